/*
 * Keeps Tarif entries in an ArrayList that starts empty. addTarif appends in call order without
 * checking for duplicates or null, clearList removes every entry, and getTarifList returns the
 * live list.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.tarif;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class TarifManager implements ITarifManager {
    private Application mApplication;
    private List<Tarif> mList;

    public TarifManager(Application application) {
        mApplication = application;
        mList = new ArrayList<>();
    }

    @Override
    public List<Tarif> getTarifList() {
        // The backing list itself is returned, so edits through it change this manager's contents.
        return mList;
    }

    @Override
    public void addTarif(Tarif tarif) {
        mList.add(tarif);
    }

    public void clearList() {
        mList.clear();
    }

}
