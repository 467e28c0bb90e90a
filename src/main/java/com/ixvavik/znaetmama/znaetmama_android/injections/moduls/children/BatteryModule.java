/*
 * Supplies the battery consumption screen with its view and presenter on top of the app graph. The
 * screen passes itself in as the view, and the presenter is built from that view plus the app-wide
 * account, child manager and child model.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.battery.BatteryConsumptionPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.battery.IBatteryConsumptionPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.battery.BatteryConsumptionActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the battery consumption screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {BatteryConsumptionActivity.class}
)
public class BatteryModule {

    // Held so the graph can hand this exact view to the presenter; it is whatever the constructor
    // received, including null.
    private IBatteryConsumptionView view;

    public BatteryModule(IBatteryConsumptionView view) {
        this.view = view;
    }

    @Provides
    public IBatteryConsumptionView provideView() {
        return view;
    }

    @Provides
    public IBatteryConsumptionPresenter provideBatteryConsumptionPresenter(IUserAccount userAccount,
                                                                           IBatteryConsumptionView view,
                                                                           IChildManager childManager,
                                                                           IChildModel childModel) {
        // With no scope annotation, every request builds a new presenter, while the account and
        // child manager it receives are AppModule singletons.
        return new BatteryConsumptionPresenter(userAccount, view, childManager, childModel);
    }
}
