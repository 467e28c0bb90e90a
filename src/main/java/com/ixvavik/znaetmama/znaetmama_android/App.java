package com.ixvavik.znaetmama.znaetmama_android;

import android.app.Application;

import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;

import dagger.ObjectGraph;

/**
 * Holds the app-wide object graph; screens extend it with their own modules.
 */
public class App extends Application {

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(new AppModule(this));
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }
}
