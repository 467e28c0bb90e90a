/*
 * Keeps icons in an ArrayList that starts empty. addIcon appends in call order and does not check
 * for duplicates or null. clearList empties the list, and getIconList hands out that same list.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.icons;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class IconManager implements IIconManager{
    private Application mApplication;
    private List<Icon> mList;

    public IconManager(Application application) {
        mApplication = application;
        mList = new ArrayList<>();
    }

    @Override
    public List<Icon> getIconList() {
        // Returns the backing list itself, so changes made through it change this manager's
        // contents.
        return mList;
    }

    @Override
    public void addIcon(Icon icon) {
        mList.add(icon);
    }

    public void clearList() {
        mList.clear();
    }

}
