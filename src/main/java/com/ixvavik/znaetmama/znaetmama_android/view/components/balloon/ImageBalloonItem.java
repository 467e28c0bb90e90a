/*
 * Map balloon that inflates its own layout holding a battery icon, a type icon and a date label,
 * which callers fill by resource id and text. inflateView must run before any setter, because it
 * assigns the views the setters write to. onDestroy clears those references, so no setter may be
 * called after it.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.balloon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;

import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class ImageBalloonItem extends BalloonItem implements IImageBalloonItem{
    protected ImageView mBattery;
    protected ImageView mType;
    protected TextView mDate;
    protected Context mContext;
    public ImageBalloonItem(Context context, GeoPoint geoPoint) {
        super(context, geoPoint);
        mContext = context;
    }

    @Override
    public void inflateView(Context context) {
        // The inflated layout goes into the inherited model field, with no parent view.
        model = (ViewGroup)(LayoutInflater.from(context)).inflate(R.layout.image_balloon_item, null);
        mBattery = (ImageView) model.findViewById(R.id.ivBattery);
        mType = (ImageView) model.findViewById(R.id.ivType);
        mDate = (TextView) model.findViewById(R.id.tvDateBalloon);
    }

    @Override
    public int compareTo(Object o) {
        // Returning 0 makes every balloon compare equal to any other.
        return 0;
    }

    @Override
    public void setText(String text) {
        mDate.setText(text);
    }

    @Override
    public void setBattery(int image) {
        // A resource id of 0 means no image, so the icon is hidden instead of being set to 0. Any
        // other id makes it visible again.
        if (image == 0) {
            mBattery.setVisibility(View.GONE);
        }
        else {
            mBattery.setVisibility(View.VISIBLE);
            mBattery.setImageResource(image);
        }
    }

    @Override
    public void setType(int image) {
        mType.setImageResource(image);

    }

    /**
     * Drops the views and the context; after this the setters throw NullPointerException.
     */
    public void onDestroy(){
        mType = null;
        mBattery = null;
        mDate = null;
        mContext = null;
    }
}
