/*
 * Map overlay that passes its drawing to MyOverlayIRender. compareTo returns 0, so it ranks equal
 * to any other overlay.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.overlay;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

public class MyPathOverlay extends Overlay {
    public MyPathOverlay(MapController mapController) {
        super(mapController);
        setIRender(new MyOverlayIRender(this));
    }

    @Override
    public int compareTo(Object another) {
        return 0;
    }
}
