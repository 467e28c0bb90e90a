package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * Map intervals; getValue() is the ordinal, so an absent extra (0) reads as Now. track.toString()
 * is the "view" value sent to maps.php.
 */
public enum MapInterval {
    Now, Yesterday, Date, track;

    public int getValue() {
        return ordinal();
    }
}
