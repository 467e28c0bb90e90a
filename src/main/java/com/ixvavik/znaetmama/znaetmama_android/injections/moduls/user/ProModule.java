/*
 * Holds the Pro fragment's view and a support FragmentManager, passes both to the dependency
 * graph, and builds a ProPresenter from them plus an account and an auth model supplied by the
 * graph it extends. Dagger fills the view and fragmentManager parameters of provideProPresenter
 * through provideView and provideFragmentManager. The presenter therefore receives exactly the two
 * objects given to the constructor.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.ProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.ProFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the Pro screen; the presenter pages with the given fragment manager.
 */
@Module(
        addsTo = AppModule.class,
        injects = {ProFragment.class}
)
public class ProModule {

    private IProView view;
    // Kept only so provideFragmentManager can expose it as a graph binding.
    private FragmentManager fragmentManager;

    // Both objects are stored as given. Whatever is passed here, including null, is what the
    // presenter later receives.
    public ProModule(IProView view, FragmentManager fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @Provides
    public IProView provideView() {
        return view;
    }

    @Provides
    public FragmentManager provideFragmentManager() {
        return fragmentManager;
    }

    @Provides
    public IProPresenter provideProPresenter(IProView view,
                                             IUserAccount userAccount,
                                             IAuthModel authModel,
                                             FragmentManager fragmentManager) {
        // No scope annotation, so every request yields a new presenter built from the stored view
        // and fragment manager.
        return new ProPresenter(view, userAccount, authModel, fragmentManager);
    }
}
