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

    /**
     * Returns the interval with that value, or Now for an unknown value.
     */
    public static MapInterval fromValue(int value) {
        for (MapInterval interval : values()) {
            if (interval.getValue() == value) {
                return interval;
            }
        }
        return Now;
    }
}
