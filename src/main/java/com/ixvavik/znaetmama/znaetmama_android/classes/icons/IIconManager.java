/*
 * Contract for an in-memory icon list: read it, append one icon, or empty it.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.icons;

import java.util.List;

public interface IIconManager {
    List<Icon> getIconList();
    void addIcon(Icon icon);

    void clearList();
}
