/*
 * Pager adapter that also serves as the add screen's presenter. The pager asks it for a count of
 * four pages and for each page, and it returns a new WelcomeFragment whose arguments carry that
 * page's position. getAd shows or hides the view's ad depending on whether the user account is
 * pro.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.add;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView;
import com.ixvavik.znaetmama.znaetmama_android.view.add.welcome.WelcomeFragment;

public class AddPresenter extends FragmentStatePagerAdapter implements IAddPresenter {

    /**
     * Argument key under which getItem stores the page index, e.g. 2 for the third page.
     */
    public static final String PARAM_ITEM_POSITION = "position";

    private IUserAccount mUser;
    private IAddView mView;

    public AddPresenter(FragmentManager fm, IUserAccount user, IAddView view) {
        super(fm);
        this.mUser = user;
        this.mView = view;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        fragment = new WelcomeFragment();
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putInt(PARAM_ITEM_POSITION, position);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void getAd() {
        if (mUser.isPro()) {
            mView.hideAd();
        } else {
            mView.showAd();
        }
    }

}
