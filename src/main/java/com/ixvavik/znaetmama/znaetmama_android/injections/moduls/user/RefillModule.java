/*
 * Holds a refill view and passes it to the dependency graph, then builds a RefillPresenter from it
 * plus an account and an auth model supplied by the graph this module extends. The module is
 * injected into BalanceFragment, which supplies the IRefillView. The view parameter of
 * provideRefillPresenter resolves through provideView, so the presenter uses the constructor's
 * view.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.refill.IRefillPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.refill.RefillPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.balance.BalanceFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the balance refill screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {BalanceFragment.class}
)
public class RefillModule {

    private IRefillView view;

    // Each module instance is bound to the single view given here.
    public RefillModule(IRefillView view) {
        this.view = view;
    }

    @Provides
    public IRefillView provideView() {
        return view;
    }

    @Provides
    public IRefillPresenter provideRefillPresenter(IRefillView view,
                                                   IUserAccount userAccount,
                                                   IAuthModel authModel) {
        // No scope annotation, so a fresh presenter is built per request.
        return new RefillPresenter(view, userAccount, authModel);
    }
}
