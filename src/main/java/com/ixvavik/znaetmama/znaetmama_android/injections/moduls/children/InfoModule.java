/*
 * Supplies the child's card screen with its view and an InfoPresenter built from that view, the
 * app-wide account and the child manager.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.info.InfoPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the child's card.
 */
@Module(
        addsTo = AppModule.class,
        injects = {InfoActivity.class}
)
public class InfoModule {

    // Returned unchanged by provideView, so the presenter and any other consumer share the one
    // view the screen passed in.
    private IInfoView view;

    public InfoModule(IInfoView view) {
        this.view = view;
    }

    @Provides
    public IInfoView provideView() {
        return view;
    }

    @Provides
    public IInfoPresenter provideInfoPresenter(IInfoView view,
                                               IUserAccount userAccount,
                                               IChildManager childManager) {
        // Unscoped, so each injection builds a fresh presenter; the account and child manager come
        // from AppModule and are shared.
        return new InfoPresenter(view, userAccount, childManager);
    }
}
