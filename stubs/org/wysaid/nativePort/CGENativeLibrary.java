/*
 * Stand-in for the GPU filter engine (org.wysaid, a native renderer no registry serves): the
 * engine's hook for loading the images a filter config names. No filter the app builds names
 * one, so the callback is only kept.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    static LoadImageCallback loadImageCallback;
    static Object loadImageCallbackArg;

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }
}
