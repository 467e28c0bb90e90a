/*
 * Holds the recovery screen's view, passes it to the dependency graph, and creates a
 * RecoveryPresenter from it plus an account and an auth model. This module does not provide the
 * account or the auth model, so they come from the graph it is added to. The view parameter of
 * provideRecoveryPresenter is resolved through provideView, so the presenter receives the
 * constructor's view.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.IRecoveryPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.RecoveryPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.RecoveryActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the password recovery screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {RecoveryActivity.class}
)
public class RecoveryModule {

    private IRecoveryView view;

    // A module instance serves only this one view.
    public RecoveryModule(IRecoveryView view) {
        this.view = view;
    }

    @Provides
    public IRecoveryView provideView() {
        return view;
    }

    @Provides
    public IRecoveryPresenter provideRecoveryPresenter(IRecoveryView view,
                                                       IUserAccount userAccount,
                                                       IAuthModel authModel) {
        // There is no scope annotation, so each request creates a new presenter.
        return new RecoveryPresenter(view, userAccount, authModel);
    }
}
