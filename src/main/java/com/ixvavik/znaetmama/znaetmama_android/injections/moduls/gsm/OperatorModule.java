/*
 * Supplies the operator choice screen with its view and an OperatorsPresenter built from that view
 * plus the app-wide account, child manager, child model and operator manager.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.operators.OperatorsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the operator choice screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {OperatorsActivity.class}
)
public class OperatorModule {

    // The screen passes itself in through the constructor, and provideView returns it unchanged,
    // so the presenter talks back to that same screen.
    private IOperatorsView view;

    public OperatorModule(IOperatorsView view) {
        this.view = view;
    }

    @Provides
    public IOperatorsView provideView() {
        return view;
    }

    @Provides
    public IOperatorsPresenter provideOperatorsPresenter(IOperatorsView view,
                                                         IUserAccount userAccount,
                                                         IChildManager childManager,
                                                         IChildModel childModel,
                                                         IOperatorManager operatorManager) {
        // With no scope annotation, each injection creates a new presenter, while the account,
        // child manager and operator manager it gets are the single AppModule instances.
        return new OperatorsPresenter(view, userAccount, childManager, childModel, operatorManager);
    }
}
