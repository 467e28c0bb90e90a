/*
 * Keeps the one zone the add/edit wizard works on. addNewZone or editZone starts a session and
 * sets the mode, and the steps change getZone() in place. After the caller adds the saved zone to
 * the selected child, flush() removes an edited original and resets to an empty zone with no mode.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;

/**
 * Keeps the wizard's zone. flush() replaces the reference instead of clearing the old object,
 * because callers still read the saved zone afterwards.
 */
public class ZoneManager implements IZoneManager {
    private IChildManager mChildManager;
    private GeoZone mZone;
    private GeoZone mOriginal;
    private ModificationType mType;

    public ZoneManager(IChildManager childManager) {
        mChildManager = childManager;
        mZone = new GeoZone();
    }

    @Override
    public GeoZone getZone() {
        return mZone;
    }

    @Override
    public ModificationType getType() {
        return mType;
    }

    @Override
    public void addNewZone() {
        mZone = new GeoZone();
        // New zones start with icon id 1 and enabled, so getIconId() reads "1" until a step picks
        // another.
        mZone.setIconId(1);
        mZone.setStatus(true);
        mOriginal = null;
        mType = ModificationType.ADD;
    }

    @Override
    public void editZone(GeoZone zone) {
        try {
            mZone = (GeoZone) zone.clone();
            // The original is kept for flush(). List.remove matches by equals, which GeoZone does
            // not override, so flush() removes only this very object and never the clone that the
            // caller added.
            mOriginal = zone;
            mType = ModificationType.EDIT;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void flush() {
        Child child = mChildManager.getSelectedChild();
        if (child != null) {
            // Without a selected child nothing is removed or marked, but the reset below still
            // happens.
            if (mType == ModificationType.EDIT && mOriginal != null) {
                child.getZones().remove(mOriginal);
            }
            child.setZonesModified(true);
        }
        mZone = new GeoZone();
        mOriginal = null;
        mType = null;
    }
}
