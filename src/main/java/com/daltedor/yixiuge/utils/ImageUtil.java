/*
 * Decodes a picture from a content Uri in two passes: one that reads only its size, then a
 * power-of-two subsampled decode that is drawn onto a bitmap of the exact target size. decode
 * opens and closes its own stream for each pass.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 按最大宽高缩放图片: the picture at imageUri is decoded, scaled down to fit within
     * maxWidth x maxHeight (keeping its aspect ratio; a smaller picture keeps its size) and
     * returned in the given config. null when the picture can't be read.
     */
    public static Bitmap getScaledBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight, Bitmap.Config bitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight get filled; no pixels are allocated.
        options.inJustDecodeBounds = true;
        decode(context, imageUri, options);
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        // A failed open or an unknown format leaves the size at zero or below, which ends here
        // with null.
        if (actualWidth <= 0 || actualHeight <= 0) {
            return null;
        }

        // The smaller ratio makes both sides fit: 4000x3000 into 1080x1080 gives min(0.27, 0.36) =
        // 0.27, so 1080x810.
        float scale = Math.min(maxWidth / actualWidth, maxHeight / actualHeight);
        if (scale > 1f) {
            scale = 1f;
        }
        int targetWidth = Math.max(1, Math.round(actualWidth * scale));
        int targetHeight = Math.max(1, Math.round(actualHeight * scale));

        //先按2的幂采样，减少内存
        int inSampleSize = 1;
        // Doubles the sample size while the halved decode still covers the target on both sides:
        // 4000x3000 to 1080x810 stops at 2, giving 2000x1500, since 4000/4 = 1000 is below 1080.
        while (actualWidth / (inSampleSize * 2) >= targetWidth && actualHeight / (inSampleSize * 2) >= targetHeight) {
            inSampleSize *= 2;
        }
        // New options so the bounds-only flag is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = bitmapConfig;
        Bitmap sampled = decode(context, imageUri, options);
        if (sampled == null) {
            return null;
        }

        Bitmap scaled = Bitmap.createBitmap(targetWidth, targetHeight, bitmapConfig);
        Canvas canvas = new Canvas(scaled);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The null source rect draws the whole sampled bitmap stretched into the target; the
        // filter flag smooths the scaling.
        canvas.drawBitmap(sampled, null, new Rect(0, 0, targetWidth, targetHeight), paint);
        sampled.recycle();
        return scaled;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
