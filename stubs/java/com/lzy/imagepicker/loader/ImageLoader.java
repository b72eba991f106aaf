// Replacement for lzy ImagePicker's ImageLoader (not served by Maven), written from this app's callers (the app's PicassoImageLoader implements it).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shows the picker's thumbnails; the app supplies it through ImagePicker.setImageLoader.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
