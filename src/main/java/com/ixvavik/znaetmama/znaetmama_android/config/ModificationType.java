package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * Screen and zone edit modes. getValue() is the ordinal (intent extras decode it with values()).
 * The lower-case names are the edit_geozone.php actions, so toString() is not overridden.
 */
public enum ModificationType {
    FIRST, SECOND, ADD, EDIT, remove, enable, disable;

    public int getValue() {
        return ordinal();
    }
}
