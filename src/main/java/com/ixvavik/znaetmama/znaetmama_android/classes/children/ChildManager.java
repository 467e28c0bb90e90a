package com.ixvavik.znaetmama.znaetmama_android.classes.children;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps children in insertion order in an ArrayList. The selection is kept as a child id, so it
 * still points at the right object after the list has been reloaded with new objects.
 */
public class ChildManager implements IChildManager {
    private Application mApplication;
    private List<Child> mList;
    private List<IChildManagerListener> mListeners;
    private Integer mSelectedId;
    private boolean mIsListModified;

    public ChildManager(Application application) {
        mApplication = application;
        mList = new ArrayList<>();
        mListeners = new ArrayList<>();
    }

    @Override
    public List<Child> getList() {
        // The live list, not a copy.
        return mList;
    }

    @Override
    public Child getSelectedChild() {
        if (mSelectedId != null) {
            for (Child c : mList) {
                if (c.getId() == mSelectedId) {
                    return c;
                }
            }
        }
        if (mList.isEmpty()) {
            return null;
        }
        Child first = mList.get(0);
        mSelectedId = first.getId();
        return first;
    }

    @Override
    public void setSelectedChild(Child child) {
        mSelectedId = child == null ? null : child.getId();
    }

    @Override
    public void addChild(Child child) {
        mList.add(child);
    }

    @Override
    public void removeChild(int id) {
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getId() == id) {
                mList.remove(i);
            }
        }
    }

    @Override
    public void clearList() {
        // The selected id is kept, so the same child is selected again after a reload.
        mList.clear();
        mIsListModified = false;
    }

    @Override
    public boolean IsListModified() {
        // Read once: only the next screen shows the local list as it is; later ones reload it.
        boolean modified = mIsListModified;
        mIsListModified = false;
        return modified;
    }

    @Override
    public void notifyDataChanged() {
        mIsListModified = true;
        // A copy, because listeners may remove themselves while being told.
        for (IChildManagerListener listener : new ArrayList<>(mListeners)) {
            listener.onDataChanged();
        }
    }

    @Override
    public void setOnDataChangedListener(IChildManagerListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeOnDataChangedListener(IChildManagerListener listener) {
        mListeners.remove(listener);
    }
}
