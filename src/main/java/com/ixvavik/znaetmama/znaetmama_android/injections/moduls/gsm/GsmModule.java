/*
 * Supplies the GSM list fragment with its view and two presenters. The list presenter works from
 * the account, child manager and child model in the app graph. The manual presenter works only
 * from the FragmentManager passed in here.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.GsmListFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the GSM list and its manual pager.
 */
@Module(
        addsTo = AppModule.class,
        injects = {GsmListFragment.class}
)
public class GsmModule {

    // Both fields are set once by the constructor and returned as they are; the caller decides
    // which FragmentManager this is.
    private FragmentManager fragmentManager;
    private IGsmListView view;

    public GsmModule(FragmentManager fragmentManager, IGsmListView view) {
        this.fragmentManager = fragmentManager;
        this.view = view;
    }

    @Provides
    public FragmentManager provideFragmentManager() {
        return fragmentManager;
    }

    @Provides
    public IGsmListView provideView() {
        return view;
    }

    @Provides
    public IGsmPresenter provideGsmPresenter(IUserAccount userAccount,
                                             IGsmListView view,
                                             IChildManager childManager,
                                             IChildModel childModel) {
        // Unscoped, so every injection point gets its own presenter, each sharing this module's
        // view.
        return new GsmPresenter(userAccount, view, childManager, childModel);
    }

    @Provides
    public GsmManualPresenter provideGsmManualPresenter(FragmentManager fragmentManager) {
        // The fragmentManager parameter is filled by provideFragmentManager above, so it is the
        // same object as the field.
        return new GsmManualPresenter(fragmentManager);
    }
}
