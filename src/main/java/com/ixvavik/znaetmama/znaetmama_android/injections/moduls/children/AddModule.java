/*
 * Holds the FragmentManager and IAddView supplied by its creator and exposes them, plus a newly
 * built AddPresenter, as bindings for a graph that extends AppModule and injects AddActivity. The
 * presenter method takes its arguments from the graph rather than from the fields; they are the
 * same instances only because the graph resolves those types to provideFragmentManager and
 * provideView.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.add.AddPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView;

import dagger.Module;
import dagger.Provides;

/**
 * addsTo makes this module an extension of the AppModule graph, which is where IUserAccount must
 * come from; injects limits members injection to AddActivity.
 */
@Module(addsTo = AppModule.class,injects = {AddActivity.class})
public class AddModule {

    private IAddView view;
    private FragmentManager fragmentManager;

    public AddModule(FragmentManager fragmentManager
            , IAddView view) {
        this.fragmentManager = fragmentManager;
        this.view = view;

    }

    @Provides public FragmentManager provideFragmentManager(){
        return fragmentManager;
    }
    @Provides public IAddView provideView(){
        return view;
    }
    @Provides public IAddPresenter provideAddPresenter(FragmentManager fragmentManager,
                                                                   IUserAccount userAccount,IAddView view){
        // A new AddPresenter per call; nothing in this module caches it.
        return new AddPresenter(fragmentManager , userAccount, view);
    }
}
