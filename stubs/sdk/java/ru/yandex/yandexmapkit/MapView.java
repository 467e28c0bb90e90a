// Stand-in for Yandex MapKit's MapView (not served by any registry here): keeps what the app hands it; draws no tiles.
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayIRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

public class MapView extends View {
    /**
     * Message sent to the map listeners for a single tap.
     */
    private static final int MSG_TAP = 10;

    private final MapController mMapController;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapController = new MapController(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MapController getMapController() {
        return mMapController;
    }

    // The stand-in has no built-in buttons or scale, so these settings change nothing.
    public void showZoomButtons(boolean show) {
    }

    public void showFindMeButton(boolean show) {
    }

    public void showJamsButton(boolean show) {
    }

    public void showScaleView(boolean show) {
    }

    public void showBuiltInScreenButtons(boolean show) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : mMapController.getOverlayManager().getOverlays()) {
            OverlayIRender render = overlay.getIRender();
            if (render == null) {
                continue;
            }
            for (OverlayItem item : overlay.getOverlayItems()) {
                render.draw(canvas, item);
            }
        }
    }

    /**
     * A tap goes to the overlays (top first) and, unless one of them takes it, to the map listeners
     * as MapEvent(10, x, y). A press held still for the long-press time goes to the overlays'
     * onLongPress instead. Every release ends with the overlays' onUp.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                break;
            case MotionEvent.ACTION_UP:
                List<Overlay> overlays = topFirst();
                if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                    if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        for (Overlay overlay : overlays) {
                            if (overlay.onLongPress(x, y)) {
                                break;
                            }
                        }
                    } else {
                        boolean taken = false;
                        for (Overlay overlay : overlays) {
                            if (overlay.onSingleTapUp(x, y)) {
                                taken = true;
                                break;
                            }
                        }
                        if (!taken) {
                            mMapController.dispatch(new MapEvent(MSG_TAP, x, y));
                        }
                    }
                }
                for (Overlay overlay : overlays) {
                    overlay.onUp(x, y);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private List<Overlay> topFirst() {
        List<Overlay> overlays = new ArrayList<>(mMapController.getOverlayManager().getOverlays());
        Collections.reverse(overlays);
        return overlays;
    }
}
