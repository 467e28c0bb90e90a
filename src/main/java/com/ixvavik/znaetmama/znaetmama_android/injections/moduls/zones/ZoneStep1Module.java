/*
 * Backs the first step of the zone wizard. The view passed to the constructor is exposed as
 * IZoneStep1View. The presenter is assembled from that view together with the user account, child
 * model and zone manager, which the graph this module extends must supply.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.ZoneStep1Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep1Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the first step of the zone wizard.
 */
@Module(
        addsTo = AppModule.class,
        injects = {ZonesStep1Activity.class}
)
public class ZoneStep1Module {

    // Fixed at construction; every provideView call returns this same object.
    private IZoneStep1View view;

    public ZoneStep1Module(IZoneStep1View view) {
        this.view = view;
    }

    @Provides
    public IZoneStep1View provideView() {
        return view;
    }

    // Called on each presenter request, so each injection gets its own ZoneStep1Presenter sharing
    // the one view.
    @Provides
    public IZoneStep1Presenter provideZoneStep1Presenter(IZoneStep1View view,
                                                         IUserAccount userAccount,
                                                         IChildModel childModel,
                                                         IZoneManager zoneManager) {
        return new ZoneStep1Presenter(view, userAccount, childModel, zoneManager);
    }
}
