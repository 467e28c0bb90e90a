package com.ixvavik.znaetmama.znaetmama_android.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvavik.znaetmama.znaetmama_android.App;

import java.util.List;

/**
 * Injects the activity from the app graph plus its own modules before the subclass continues.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Object> modules = getModules();
        // No modules means nothing to inject.
        if (modules != null && !modules.isEmpty()) {
            ((App) getApplication()).getObjectGraph().plus(modules.toArray()).inject(this);
        }
    }

    protected abstract List<Object> getModules();
}
