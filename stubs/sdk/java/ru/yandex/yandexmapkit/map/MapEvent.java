// Stand-in for Yandex MapKit's MapEvent (not served by any registry here): a message code with the screen point.
package ru.yandex.yandexmapkit.map;

public class MapEvent {
    private final int mMsg;
    private final float mX;
    private final float mY;

    /**
     * The stand-in MapView sends msg 10 for a single tap, with the tap's view coordinates.
     */
    public MapEvent(int msg, float x, float y) {
        mMsg = msg;
        mX = x;
        mY = y;
    }

    public int getMsg() {
        return mMsg;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
