package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import server.StubServer;

/** Steps shared by the live, book, tutorial and publishing job tests (on a tall screen, so lists show whole). */
@Config(qualifiers = "h1600dp")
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

    /**
     * Test-only payment (listed in robolectric.properties): the app's PayManager, which always
     * answers unpaid, unless a test sets pays; then a payment succeeds at once and its order is
     * marked paid on the server, as the payment provider's notice would.
     */
    @Implements(PayManager.class)
    public static class TestPayment {
        public static boolean pays;
        @RealObject
        private PayManager real;

        @Implementation
        protected void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                               PayManager.YxgPayListener listener) {
            if (pays) {
                paid(prepayId.substring("prepay".length()), listener);
            } else {
                reflector(Direct.class, real).toWxPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener);
            }
        }

        @Implementation
        protected void toAliPay(String orderInfo, PayManager.YxgPayListener listener) {
            if (pays) {
                paid(orderInfo.replaceAll(".*out_trade_no=([A-Za-z0-9]+).*", "$1"), listener);
            } else {
                reflector(Direct.class, real).toAliPay(orderInfo, listener);
            }
        }

        private static void paid(String orderCode, final PayManager.YxgPayListener listener) {
            for (JSONObject order : StubServer.store().where("orders", "orderCode", orderCode)) {
                order.put("paid", true);
            }
            final HashMap<String, String> result = new HashMap<String, String>();
            result.put("resultStatus", "9000");
            result.put("result", "out_trade_no=" + orderCode);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaySuccess(result));
        }

        @Resetter
        public static void reset() {
            pays = false;
        }

        @ForType(PayManager.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                         PayManager.YxgPayListener listener);

            @org.robolectric.util.reflector.Direct
            void toAliPay(String orderInfo, PayManager.YxgPayListener listener);
        }
    }

    /** Payments stay unpaid; the player (Robolectric's MediaPlayer) plays any clip as one second of sound. */
    @Before
    public void setUpHosts() {
        TestPayment.pays = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void unpaidAgain() {
        TestPayment.pays = false;
    }

    protected MainActivity openMain() {
        SplashActivity splash = start(SplashActivity.class);
        return follow(splash, MainActivity.class);
    }

    /**
     * The screen the given one opens next, once it is opened (the home screen's advert, opened on
     * its own once the version check is back, is passed over).
     */
    protected static <T extends Activity> T open(final Activity from, Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitFor("a screen opened from " + from.getClass().getSimpleName(), () -> (next[0] = opened(from)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return start(expected, next[0]);
    }

    /** The intent of the screen the given one opened last (the advert passed over), or null. */
    protected static Intent opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().endsWith(".ADPopActivity")) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The list row (the child of a RecyclerView or ListView) that shows the text. */
    protected static View rowOf(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no text " + text, v);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Puts a small picture in the device's pictures folder, where the image picker looks. */
    protected static void putPicture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The image picker the screen opened: picks its first picture and hands the result back. */
    protected static void pickFirstPicture(Activity from) {
        Intent pick = opened(from);
        assertNotNull("no picker opened", pick);
        ImageGridActivity picker = start(ImageGridActivity.class, pick);
        GridView grid = findFirst(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tapText(picker, "完成");
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        frame();
    }

    protected static <V extends View> V findFirst(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The showing dialog (the last one opened) that holds the text: its window's views. */
    protected static View dialog(final String text) {
        return dialog(text, 0);
    }

    /** The showing dialog (the last one opened) that holds the view: its window's views. */
    protected static View dialog(final int id) {
        return dialog(null, id);
    }

    private static View dialog(final String text, final int id) {
        final View[] found = new View[1];
        waitFor("dialog with " + (text != null ? text : "view " + id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                View root = shown.get(i).getWindow().getDecorView();
                if (shown.get(i).isShowing() && (text != null ? viewWithText(root, text) != null : root.findViewById(id) != null)) {
                    found[0] = root;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the clock run on (timers, recordings) by the given milliseconds. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first visible view under root whose text is the given text, else whose text contains it, or null. */
    protected static View viewWithText(View root, String text) {
        View v = find(root, text, true);
        return v != null ? v : find(root, text, false);
    }

    private static View find(View root, String text, boolean whole) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (whole ? t.equals(text) : t.contains(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text, whole);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view holding it that takes clicks, or its list item. */
    protected static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                frame();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        frame();
    }

    protected static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    protected static void waitForText(final Activity a, final String text) {
        waitFor(text, () -> shows(a, text));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected List<JSONObject> rows(String table, String field, Object value) {
        return server.store.where(table, field, value);
    }
}
