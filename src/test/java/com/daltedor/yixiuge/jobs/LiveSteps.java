package com.daltedor.yixiuge.jobs;

import android.graphics.ImageDecoder;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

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

    /** The book's page, once it shows the text. */
    protected static SaleBookActivityTwo book(long id, String text) {
        SaleBookActivityTwo book = start(SaleBookActivityTwo.class, "id", id);
        waitShows(book, text);
        return book;
    }
}
