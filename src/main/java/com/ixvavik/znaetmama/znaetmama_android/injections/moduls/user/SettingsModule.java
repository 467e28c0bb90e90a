/*
 * Supplies the settings screen's graph. The view given to the constructor is returned as
 * ISettingsView. The presenter is built from that view plus the user account and auth model, which
 * this module does not provide and so must come from the graph it is added to.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.SettingsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.SettingsFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the settings screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {SettingsFragment.class}
)
public class SettingsModule {

    // Held for the module's lifetime; provideView hands back this same object on every request.
    private ISettingsView view;

    public SettingsModule(ISettingsView view) {
        this.view = view;
    }

    @Provides
    public ISettingsView provideView() {
        return view;
    }

    // Not marked singleton, so each injection of ISettingsPresenter builds a new
    // SettingsPresenter.
    @Provides
    public ISettingsPresenter provideSettingsPresenter(ISettingsView view,
                                                       IUserAccount userAccount,
                                                       IAuthModel authModel) {
        return new SettingsPresenter(view, userAccount, authModel);
    }
}
