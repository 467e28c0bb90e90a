package rx.internal.util;

import android.os.Build;

/**
 * Test-host copy of RxJava 1's platform check. The library reads android.os.Build$VERSION through
 * the system class loader, whose android-all copy cannot initialise outside Robolectric's sandbox
 * (it throws an Error the library does not catch); this one reads it through the sandbox.
 */
public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    public static boolean isAndroid() {
        return true;
    }

    public static int getAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
