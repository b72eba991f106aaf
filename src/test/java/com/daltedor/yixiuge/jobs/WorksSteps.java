package com.daltedor.yixiuge.jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;

import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the works area's job tests (feed, works, homework). */
public abstract class WorksSteps extends AppTestBase {

    /**
     * Host side (listed in robolectric.properties): a started activity gets its intent through a
     * parcel, so a list extra is a copy of the list at the time of the start (the app clears its
     * list right after starting). Robolectric hands on the intent itself; this keeps the copy.
     */
    @Implements(Intent.class)
    public static class ParcelledListExtra {
        @RealObject
        private Intent real;

        @Implementation
        public Intent putStringArrayListExtra(String name, ArrayList<String> value) {
            return reflector(IntentReflector.class, real).putStringArrayListExtra(name,
                    value == null ? null : new ArrayList<String>(value));
        }

        @ForType(Intent.class)
        interface IntentReflector {
            @Direct
            Intent putStringArrayListExtra(String name, ArrayList<String> value);
        }
    }

    /**
     * Host side (listed in robolectric.properties): the camera stand-in reads its picture file with
     * BitmapFactory.decodeFile; this gives the file's real pixels, which the legacy graphics mode
     * does not.
     */
    @Implements(BitmapFactory.class)
    public static class PictureFilePixels extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String path) {
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new File(path));
                if (image == null) {
                    return null;
                }
                int w = image.getWidth();
                int h = image.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
                return bitmap;
            } catch (java.io.IOException e) {
                return null;
            }
        }
    }

    /** The list's item (what its adapter holds) at the position. */
    @SuppressWarnings("unchecked")
    protected static <T> T item(final ListView list, int position) {
        return (T) list.getAdapter().getItem(position);
    }

    /** Waits until the list holds at least `least` items and shows rows. */
    protected static void waitForRows(final ListView list, final int least) {
        waitFor(least + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= least
                && list.getChildCount() > 0);
    }

    /**
     * The device's media store (a host service): the image files of the pictures folder as
     * MediaStore.Images rows, newest first, above the "_size > ?" bound when one is asked.
     */
    public static class PicturesMediaStore extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String sort) {
            long min = selection != null && selection.contains("?") ? Long.parseLong(args[0]) : -1;
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            List<File> list = new ArrayList<>();
            for (File f : files == null ? new File[0] : files) {
                if (f.isFile() && f.length() > min) {
                    list.add(f);
                }
            }
            list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (File f : list) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case android.provider.MediaStore.Images.Media.DISPLAY_NAME:
                            row[i] = f.getName();
                            break;
                        case android.provider.MediaStore.Images.Media.DATA:
                            row[i] = f.getAbsolutePath();
                            break;
                        case android.provider.MediaStore.Images.Media.DATE_ADDED:
                            row[i] = f.lastModified() / 1000;
                            break;
                        case android.provider.MediaStore.Images.Media.SIZE:
                            row[i] = f.length();
                            break;
                        default:
                            row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/*";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A photo-sized picture (random pixels, a few hundred KB) in the gallery, seen by the media store. */
    protected static File photoInGallery(String name) throws Exception {
        org.robolectric.Robolectric.setupContentProvider(PicturesMediaStore.class, "media");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(name.hashCode());
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    protected static JSONObject last(List<JSONObject> records) {
        return records.get(records.size() - 1);
    }

    /** Records a voice comment of the given length from a detail page's comment bar (tap, tap again to stop) and sends it. */
    protected static void recordVoiceComment(Activity detail, long millis) {
        click(detail, R.id.img_comment_input_recoder);
        View recorder = popup();
        click(recorder, R.id.btn_comment_record);
        idle(millis);
        click(recorder, R.id.btn_comment_record);
        click(recorder, R.id.rl_recoder_send);
    }
}
