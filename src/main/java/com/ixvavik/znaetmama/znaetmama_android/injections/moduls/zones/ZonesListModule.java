/*
 * Provides the zones list screen's view and presenter to a Dagger 1 graph extending AppModule, for
 * injection into ZonesListActivity. The view supplied at construction flows through provideView
 * back into the presenter, along with user account, child and zone services from the parent graph.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.ZonesListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity;

import dagger.Module;
import dagger.Provides;

@Module(
    addsTo = AppModule.class,
    injects = ZonesListActivity.class
)
public class ZonesListModule {

    /**
     * Assigned only by the constructor and returned as is by provideView.
     */
    private IZonesListView view;

    public ZonesListModule(IZonesListView view) {
        this.view = view;
    }

    @Provides public IZonesListView provideView() {
        return view;
    }

    @Provides public IZonesListPresenter provideZoneListPresenter(IZonesListView view, IUserAccount user,
            IChildModel model, IChildManager manager, IZoneManager zoneManager) {
        // Returns a newly constructed presenter on every call.
        return new ZonesListPresenter(view, user, model, manager, zoneManager);
    }
}
