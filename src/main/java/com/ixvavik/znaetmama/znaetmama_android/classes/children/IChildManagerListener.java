package com.ixvavik.znaetmama.znaetmama_android.classes.children;

/**
 * Told when the shared child list has changed locally.
 */
public interface IChildManagerListener {
    void onDataChanged();
}
