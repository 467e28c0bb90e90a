/*
 * Keeps the IMainView given at construction and exposes it, along with a new MainPresenter built
 * from that view and three objects from the parent graph, to a graph that extends AppModule and
 * injects MainFragment. The graph supplies provideChildPresenter's parameters, so its view
 * argument is the one that provideView returns.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.MainPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.MainFragment;

import dagger.Module;
import dagger.Provides;

/**
 * IUserAccount, IChildModel and IChildManager are not provided here and must come from the
 * AppModule graph this module is added to.
 */
@Module(addsTo = AppModule.class,injects = {MainFragment.class})
public class ChildModule {

    private IMainView view;

    public ChildModule(IMainView view) {
        this.view = view;
    }

    @Provides public IMainView provideView(){
        return this.view;
    }
    @Provides public IMainPresenter provideChildPresenter(IMainView view, IUserAccount userAcount
            , IChildModel childModel, IChildManager childManager){
        // Each call constructs a separate MainPresenter; no instance is kept.
        return new MainPresenter(view,userAcount, childModel, childManager);
    }
}
