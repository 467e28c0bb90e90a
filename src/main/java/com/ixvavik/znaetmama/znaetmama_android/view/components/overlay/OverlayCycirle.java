/*
 * Draws a translucent filled circle with a gray outline around the first item of an overlay. The
 * radius is given in meters and converted to pixels at that item's position on each draw. draw
 * runs the default rendering first and then paints the circle on top.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvavik.znaetmama.znaetmama_android.R;

import java.util.List;

import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayIRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class OverlayCycirle extends OverlayIRender {
    Overlay mOverlay;
    float mRadius;
    Context mContext;

    public OverlayCycirle(Overlay overlay, float radius, Context context) {
        mRadius = radius;
        mOverlay = overlay;
        mContext = context;
    }

    /**
     * Earth's radius in meters, used to turn the radius in meters into degrees.
     */
    private static final double EARTH_RADIUS = 6378100.0;
    @Override
    public void draw(Canvas canvas, OverlayItem overlayItem) {
        super.draw(canvas, overlayItem);
        Paint strokePaint = new Paint();
        strokePaint.setColor(mContext.getResources().getColor(R.color.cGrayLine));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        Paint fillPaint = new Paint();
        fillPaint.setColor(mContext.getResources().getColor(R.color.cGrayDarkTransparence));
        fillPaint.setStyle(Paint.Style.FILL);

        List<OverlayItem> oi = mOverlay.getOverlayItems();
        // Only the first item is used, so the overlay must hold at least one item or get(0)
        // throws.
        ScreenPoint p1 = mOverlay.getMapController().getScreenPoint(oi.get(0).getGeoPoint());

        Path strokePath = new Path();
        Path fillPath = new Path();
        float radiusFloat = convertMetersToPixels(oi.get(0).getGeoPoint().getLat(), oi.get(0).getGeoPoint().getLon(), mRadius);
        strokePath.addCircle(p1.getX(), p1.getY(), radiusFloat, Path.Direction.CCW);
        fillPath.addCircle(p1.getX(), p1.getY(), radiusFloat, Path.Direction.CCW);
        // The fill is drawn before the stroke, so the outline stays on top of it.
        canvas.drawPath(fillPath, fillPaint);
        canvas.save();
        canvas.drawPath(strokePath, strokePaint);
        canvas.restore();
    }

    /**
     * Offsets the point by the radius in degrees, projects both points to the screen and measures
     * the gap. For 100 m at latitude 60, lng1 = 100 / (6378100 × 0.5) ≈ 3.14e-5 rad, about 0.0018
     * degrees. Because of the cosine, the same meters need a larger longitude offset toward the
     * poles.
     */
    private float convertMetersToPixels(double lat, double lng, double radiusInMeters) {
        double lat1 = radiusInMeters / EARTH_RADIUS;
        double lng1 = radiusInMeters / (EARTH_RADIUS * Math.cos(Math.PI * lat / 180.0));
        double lat2 = lat + 180.0 * lat1 / Math.PI;
        double lng2 = lng + 180.0 * lng1 / Math.PI;

        GeoPoint start = new GeoPoint(lat, lng);
        GeoPoint circle = new GeoPoint(lat2, lng2);
        ScreenPoint startPoint = mOverlay.getMapController().getScreenPoint(start);
        ScreenPoint circlePoint = mOverlay.getMapController().getScreenPoint(circle);
        // Only the horizontal gap is returned, and abs keeps it positive whichever way the offset
        // lies on screen.
        return  Math.abs(startPoint.getX() - circlePoint.getX());
    }
}
