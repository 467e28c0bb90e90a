package com.ixvavik.znaetmama.znaetmama_android.classes.children;

import java.util.List;

/**
 * Holds the shared, in-memory child list, the selected child and the listeners told about local
 * changes.
 */
public interface IChildManager {
    List<Child> getList();

    /**
     * The child last selected, found again by its id after a reload; the first child when that id
     * is not in the list; null for an empty list.
     */
    Child getSelectedChild();
    void setSelectedChild(Child child);
    void addChild(Child child);

    /**
     * Removes the child with that id (not an index).
     */
    void removeChild(int id);

    /**
     * Empties the list before a reload; IsListModified() reads false afterwards.
     */
    void clearList();

    /**
     * True once after a local change was announced with notifyDataChanged; reading it clears it.
     */
    boolean IsListModified();
    void notifyDataChanged();
    void setOnDataChangedListener(IChildManagerListener listener);
    void removeOnDataChangedListener(IChildManagerListener listener);
}
