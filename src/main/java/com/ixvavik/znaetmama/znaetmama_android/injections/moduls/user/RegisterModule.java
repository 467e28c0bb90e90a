/*
 * Holds the registration screen's view, passes it to the dependency graph, and builds a
 * RegisterPresenter from it plus an account, an auth model and a code manager. This module does
 * not provide the last three, so they come from the graph it extends. The view parameter of
 * provideRegisterPresenter is filled through provideView, so the presenter works with the
 * constructor's view.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.register.IRegisterPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.register.RegisterPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView;
import com.ixvavik.znaetmama.znaetmama_android.view.register.RegisterActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the registration screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {RegisterActivity.class}
)
public class RegisterModule {

    private IRegisterView view;

    // Each module instance serves only the view passed here.
    public RegisterModule(IRegisterView view) {
        this.view = view;
    }

    @Provides
    public IRegisterView provideView() {
        return view;
    }

    @Provides
    public IRegisterPresenter provideRegisterPresenter(IRegisterView view,
                                                       IUserAccount userAccount,
                                                       IAuthModel authModel,
                                                       ICodeManager codeManager) {
        // No scope annotation, so every request yields a new presenter sharing the one stored
        // view.
        return new RegisterPresenter(view, userAccount, authModel, codeManager);
    }
}
