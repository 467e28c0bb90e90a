/*
 * Supplies new AuthModel and ChildModel instances for the IAuthModel and IChildModel keys. The
 * module is marked library, so the graph does not report these bindings when nothing uses them.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model;

import com.ixvavik.znaetmama.znaetmama_android.model.auth.AuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.ChildModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module providing the auth and child models.
 */
@Module(library = true)
public class ModelModule {
    @Provides
    public IAuthModel provideAuthModel(){
        // There is no scope annotation, so each injection point gets its own AuthModel.
        return new AuthModel();
    }
    @Provides
    public IChildModel provideChildModel(){
        return new ChildModel();
    }
}
