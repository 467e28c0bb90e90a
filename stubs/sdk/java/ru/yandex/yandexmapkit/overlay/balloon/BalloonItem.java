// Stand-in for Yandex MapKit's BalloonItem (not served by any registry here): holds the balloon's view.
package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.yandex.yandexmapkit.utils.GeoPoint;

@SuppressWarnings("rawtypes")
public class BalloonItem implements Comparable {
    protected ViewGroup model;

    /**
     * Calls inflateView(context), which subclasses override to build their own view.
     */
    public BalloonItem(Context context, GeoPoint geoPoint) {
        inflateView(context);
    }

    public void inflateView(Context context) {
        model = new FrameLayout(context);
    }

    public ViewGroup getView() {
        return model;
    }

    @Override
    public int compareTo(Object another) {
        return 0;
    }
}
