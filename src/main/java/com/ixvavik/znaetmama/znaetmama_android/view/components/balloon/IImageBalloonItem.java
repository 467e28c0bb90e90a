/*
 * Fills a map balloon with text and two images, then releases it.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.balloon;

public interface IImageBalloonItem {
    void setText(String text);
    void setBattery(int image);
    void setType(int image);
    void onDestroy();
}
