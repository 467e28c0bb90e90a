/*
 * Holds the login screen's view and passes it to the dependency graph. It then builds a
 * LoginPresenter from that view plus an account, an auth model and a code manager, which come from
 * the graph this module extends rather than from this module. The view parameter of
 * provideLoginPresenter is filled through provideView, so the presenter talks to the exact view
 * given to the constructor.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.login.LoginPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the login screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {LoginActivity.class}
)
public class LoginModule {

    private ILoginView view;

    // Each module instance is bound to the single view it receives here.
    public LoginModule(ILoginView view) {
        this.view = view;
    }

    @Provides
    public ILoginView provideView() {
        return view;
    }

    @Provides
    public ILoginPresenter provideLoginPresenter(ILoginView view,
                                                 IUserAccount userAccount,
                                                 IAuthModel authModel,
                                                 ICodeManager codeManager) {
        // No scope annotation is present, so each request creates a fresh presenter with the same
        // view.
        return new LoginPresenter(view, userAccount, authModel, codeManager);
    }
}
