package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import server.Store;

/** Steps of the live, book, tutorial and publishing job tests. */
public abstract class LiveSteps extends AppTestBase {

    /**
     * Robolectric host side (listed in robolectric.properties): ImageDecoder reads a picture file
     * too (its SDK 35 file-descriptor entry has no shadow), as MediaStore's insertImage needs.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
                throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileInputStream in = new FileInputStream(fd);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return nCreate(bytes.toByteArray(), 0, bytes.size(), preferAnimation, src);
        }
    }

    /** Presses the view long as a finger would (see reachable). */
    protected static void longPress(View v) {
        reachable(v);
        v.performLongClick();
        frame();
    }

    /**
     * The base's pickPicture, but the picture is tapped once its thumbnail shows (the picker loads
     * it in the background), as a user waits for it.
     */
    protected static void pickPicture(Activity from, int limit) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "picture.png").toPath(), Store.png(7));
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen opened for a result", pick);
        ImageGridActivity picker = open(from, ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        waitFor("thumbnail", () -> grid.getChildCount() > 0 && find(grid.getChildAt(0), ImageView.class).getDrawable() != null);
        tapItem(grid, 0);
        tapText(picker, "完成(1/" + limit + ")");
        shadowOf(from).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        frame();
    }

    /**
     * Turns the book page's pager to the tab, tapping the tab again while the view isn't on the
     * screen (the page's reload on resume turns the pager back to the catalogue). Robolectric
     * draws no frames, so the pager's draw-time step (computeScroll) is run here.
     */
    protected static void openTab(final Activity book, final String tab, final int id) {
        waitFor(tab + " tab", () -> {
            if (book.findViewById(id).getGlobalVisibleRect(new Rect())) {
                return true;
            }
            tapText(book, tab);
            find(book.getWindow().getDecorView(), ViewPager.class).computeScroll();
            return false;
        });
    }

    /** The book's page, once it shows the text. */
    protected static SaleBookActivityTwo book(long id, String text) {
        SaleBookActivityTwo book = start(SaleBookActivityTwo.class, "id", id);
        waitShows(book, text);
        return book;
    }
}
