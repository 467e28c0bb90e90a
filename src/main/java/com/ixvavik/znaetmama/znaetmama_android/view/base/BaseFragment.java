package com.ixvavik.znaetmama.znaetmama_android.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvavik.znaetmama.znaetmama_android.App;

import java.util.List;

/**
 * Injects the fragment on every onCreate (a re-added instance gets fresh presenters).
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Object> modules = getModules();
        // No modules means nothing to inject.
        if (modules != null && !modules.isEmpty()) {
            ((App) getActivity().getApplication()).getObjectGraph().plus(modules.toArray()).inject(this);
        }
    }

    protected abstract List<Object> getModules();
}
