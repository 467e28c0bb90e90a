/*
 * Contract the child-info screen implements so its presenter can fill in one child's details, open
 * the related screens, and switch between the ad and the zones button.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.info;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;

public interface IInfoView {

    void showInfo(Child child);

    void navigateToEdit();

    void navigateToMain(Boolean gsm);

    void navigateToTarif();

    void navigateToOperator();

    void navigateToCall(String phone);

    void navigateToSms(String phone);

    void navigateToZoneList();

    void navigateToList();

    void showDialog();

    void showAdAndHideZones();

    void hideAdAndShowZones();
}
