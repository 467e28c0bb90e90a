/*
 * Keeps the IMainMenuView given at construction and offers it, together with a new
 * MainMenuPresenter, to a graph that extends AppModule and injects MainMenuActivity. The graph
 * fills the presenter's view parameter through provideView, so it is the stored view; the user
 * account, child model and child manager must come from the parent graph.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.MainMenuPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import dagger.Module;
import dagger.Provides;

/**
 * addsTo makes this an extension of the AppModule graph, which must bind the three non-view
 * dependencies of provideMenuPresenter.
 */
@Module(addsTo = AppModule.class, injects = {MainMenuActivity.class})
public class MainMenuModule {

    private IMainMenuView view;

    @Provides public IMainMenuView provideView(){
        return view;
    }
    @Provides public IMainMenuPresenter provideMenuPresenter(IMainMenuView view, IUserAccount userAccount
            , IChildModel childModel, IChildManager childManager){
        // A new MainMenuPresenter is built on each call.
        return  new MainMenuPresenter(view,userAccount,childModel, childManager);
    }
    // The view has to be supplied here because this module has no other way to obtain it;
    // provideView returns it unchanged.
    public MainMenuModule(IMainMenuView view) {
        this.view = view;
    }
}
