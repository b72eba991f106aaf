package com.daltedor.yixiuge.appdata.utils.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.daltedor.yixiuge.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

/**
 * 图片压缩: scales a picture down to at most 612 x 816 and writes it as a JPEG (quality 80)
 * into the "images" folder of the app's cache directory, under the source file's name.
 */
public class Compressor {
    private static volatile Compressor INSTANCE;

    private final Context context;
    private float maxWidth = 612.0f;
    private float maxHeight = 816.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 80;
    private String destinationDirectoryPath;

    private Compressor(Context context) {
        this.context = context.getApplicationContext();
        destinationDirectoryPath = this.context.getCacheDir().getPath() + File.separator + "images";
    }

    public static Compressor getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (Compressor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Compressor(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 压缩图片: the compressed file is emitted once; a picture that can't be read or written
     * ends the Observable with the error.
     */
    public Observable<File> compressToFileAsObservable(final File file) {
        return Observable.defer(new Func0<Observable<File>>() {
            @Override
            public Observable<File> call() {
                try {
                    return Observable.just(compressToFile(file));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        });
    }

    private File compressToFile(File imageFile) throws IOException {
        Bitmap bitmap = ImageUtil.getScaledBitmap(context, Uri.fromFile(imageFile), maxWidth, maxHeight, bitmapConfig);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + imageFile.getPath());
        }
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File compressed = new File(dir, imageFile.getName());
        FileOutputStream out = new FileOutputStream(compressed);
        try {
            bitmap.compress(compressFormat, quality, out);
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        return compressed;
    }
}
