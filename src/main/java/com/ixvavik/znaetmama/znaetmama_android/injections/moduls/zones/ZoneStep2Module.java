/*
 * Supplies the zone step 2 screen's view and presenter to a Dagger 1 graph layered on AppModule,
 * for injection into ZonesStep2Activity. The caller passes its view into the constructor, and the
 * presenter method receives that same view through the graph. It also gets account, child, zone
 * and icon services, which come from the parent graph.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.ZoneStep2Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep2Activity;

import dagger.Module;
import dagger.Provides;

@Module(
    addsTo = AppModule.class,
    injects = ZonesStep2Activity.class
)
public class ZoneStep2Module {
    /**
     * Set once in the constructor; every provideView call returns this same object.
     */
    private IZoneStep2View view;

    public ZoneStep2Module(IZoneStep2View view) {
        this.view = view;
    }

    @Provides public IZoneStep2View provideView(){
        return this.view;
    }

    @Provides public IZoneStep2Presenter provideZoneStep2Presenter(IZoneStep2View view,
            IUserAccount user, IChildModel model, IChildManager manager, IZoneManager zoneManager,
            IIconManager iconManager) {
        // A new presenter is built on every call, since the method keeps no reference to the one
        // it returns.
        return new ZoneStep2Presenter(view, user, model, manager, zoneManager, iconManager);
    }
}
