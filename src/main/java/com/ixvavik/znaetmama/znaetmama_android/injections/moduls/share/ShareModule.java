/*
 * Keeps one share-Pro view and passes it to the dependency graph, then builds a ShareProPresenter
 * from that view plus an account and an auth model. This module does not provide the account or
 * the auth model, so they must come from the graph it is added to (addsTo AppModule). Dagger fills
 * the IShareProView parameter of provideShareProPresenter through provideView, so the presenter is
 * wired to the view given to the constructor.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.share;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.ShareProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the Pro purchase screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {ShareProActivity.class}
)
public class ShareModule {

    private IShareProView view;

    // Each module instance serves only the view it was built with.
    public ShareModule(IShareProView view) {
        this.view = view;
    }

    @Provides
    public IShareProView provideView() {
        return view;
    }

    // There is no scope annotation, so every injection request builds a new ShareProPresenter.
    @Provides
    public IShareProPresenter provideShareProPresenter(IShareProView view,
                                                       IUserAccount userAccount,
                                                       IAuthModel authModel) {
        return new ShareProPresenter(view, userAccount, authModel);
    }
}
