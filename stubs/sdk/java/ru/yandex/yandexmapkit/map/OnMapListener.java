// Stand-in for Yandex MapKit's OnMapListener (not served by any registry here).
package ru.yandex.yandexmapkit.map;

public interface OnMapListener {
    void onMapActionEvent(MapEvent mapEvent);
}
