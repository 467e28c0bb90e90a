/*
 * Supplies the pages of a view pager: a fixed five pages, each a new ManualFragment told through
 * its argument bundle which page it is and that it shows the payment manual. The pager adapter
 * base calls getCount for the page total and getItem for each page.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.ManualType;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.manual.ManualFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView;

public class ProPresenter extends FragmentStatePagerAdapter implements IProPresenter {

    private IProView mView;
    private IUserAccount mUser;
    private IAuthModel mModel;

    public ProPresenter(IProView view, IUserAccount user, IAuthModel model, FragmentManager fm) {
        super(fm);
        mView = view;
        mUser = user;
        mModel = model;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call. For position 2 the bundle holds position=2 and
        // manual set to the PAY value, so every page shows the same manual at a different index.
        Fragment fragment = new ManualFragment();
        if(fragment != null) {
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putInt("manual", ManualType.PAY.getValue());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed page count, so getItem receives positions 0 through 4.
        return 5;
    }
}
