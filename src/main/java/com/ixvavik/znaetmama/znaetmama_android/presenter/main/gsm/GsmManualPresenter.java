/*
 * Supplies a view pager with ManualFragment pages: each request builds a new fragment and hands
 * it, through its argument bundle, its page position and the GSM manual type.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.ManualType;
import com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.manual.ManualFragment;

public class GsmManualPresenter extends FragmentStatePagerAdapter {
    /**
     * Bundle key under which getItem stores the page position for ManualFragment to read.
     */
    public static final String PARAM_ITEM_POSITION = "position";
    private IUserAccount mUser;
    private IAddView mView;

    public GsmManualPresenter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ManualFragment();
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putInt(PARAM_ITEM_POSITION, position);
            args.putInt("manual", ManualType.GSM.getValue());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The pager always has three pages, so getItem is asked for positions 0, 1 and 2.
        return 3;
    }
}
