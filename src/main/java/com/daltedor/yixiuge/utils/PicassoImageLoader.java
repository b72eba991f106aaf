/*
 * Fits the image picker's ImageLoader to Glide: images load center-cropped into the view, and
 * clearing empties Glide's memory cache.
 */
package com.daltedor.yixiuge.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 图片选择器的图片加载器, loading with Glide.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // The application instance is used because no activity is passed here.
        Glide.get(AppApplication.getInstance()).clearMemory();
    }
}
