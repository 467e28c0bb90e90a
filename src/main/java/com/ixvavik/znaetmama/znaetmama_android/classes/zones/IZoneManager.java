package com.ixvavik.znaetmama.znaetmama_android.classes.zones;

import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;

/**
 * Holds the zone the add/edit wizard works on, shared by its steps.
 */
public interface IZoneManager {
    /**
     * The zone being edited; never null.
     */
    GeoZone getZone();

    /**
     * ADD or EDIT while the wizard runs; null after flush().
     */
    ModificationType getType();
    void addNewZone();

    /**
     * Starts editing a copy of the zone, so that the original stays unchanged until the edit is
     * saved.
     */
    void editZone(GeoZone zone);

    /**
     * Called once the saved copy was added to the selected child's zones: drops an edited
     * original, marks the child's zones as modified and starts a new empty zone.
     */
    void flush();
}
