/*
 * Gives the support screen's graph two bindings. The view comes from the constructor argument. The
 * SupportPresenter is made from that view with the user account and auth model, both expected from
 * the graph this module is added to.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.SupportPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the support screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {SupportFragment.class}
)
public class SupportModule {

    // The same object is returned from every provideView call.
    private ISupportView view;

    public SupportModule(ISupportView view) {
        this.view = view;
    }

    @Provides
    public ISupportView provideView() {
        return view;
    }

    // Not marked singleton, so each injection of ISupportPresenter creates a new presenter.
    @Provides
    public ISupportPresenter provideSupportPresenter(ISupportView view,
                                                     IUserAccount userAccount,
                                                     IAuthModel authModel) {
        return new SupportPresenter(view, userAccount, authModel);
    }
}
