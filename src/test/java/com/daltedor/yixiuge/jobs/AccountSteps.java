package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Steps the account tests share: the way from the launcher to the login screen or the me tab. */
public abstract class AccountSteps extends AppTestBase {

    /** Launcher → main screen → the me tab, which opens the login screen for a logged-out user. */
    protected LoginActivity openLogin() {
        MainActivity main = follow(start(SplashActivity.class), MainActivity.class);
        click(main, R.id.layout_uesr_center);
        return follow(main, LoginActivity.class);
    }

    /** Launcher → main screen, with the screens it opens by itself (the advert pop-up) left aside. */
    protected static MainActivity openMain() {
        MainActivity main = follow(start(SplashActivity.class), MainActivity.class);
        settle();
        while (next(main) != null) {
            continue;
        }
        return main;
    }

    /** Launcher → main screen → the me tab of the signed-in user. */
    protected MainActivity openMeTab(long userId) {
        signIn(userId);
        MainActivity main = openMain();
        click(main, R.id.layout_uesr_center);
        return main;
    }

    /** A view of the me tab's header, once the profile has loaded. */
    protected static View meRow(MainActivity main, int id) {
        UserCenterFragment me = fragment(main, UserCenterFragment.class);
        waitFor("profile", () -> ((TextView) me.getView().findViewById(R.id.tv_fans_count)).length() > 0);
        return me.getView().findViewById(id);
    }

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static void type(Activity a, int id, String text) {
        EditText e = (EditText) a.findViewById(id);
        assertNotNull(e);
        e.setText(text);
        frame();
    }

    private static long lastTap;

    /**
     * Taps the view, half a second or more after the last tap: the app's screens drop a second
     * tap within half a second (ClickUtil), which goes by the wall clock.
     */
    protected static void tap(View v) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        v.performClick();
        lastTap = System.currentTimeMillis();
        frame();
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    /** Taps the visible text view showing exactly this text. */
    protected static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no view showing " + text, v);
        tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result the opened screen finished with back to the screen that opened it. */
    protected static void returnResult(Activity opener, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        frame();
    }

    /** Puts a small PNG in the pictures folder, picks it in the image picker the opener started and returns it. */
    protected static void pickPicture(Activity opener) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "drawing.png").toPath(), Store.png(7));
        ImageGridActivity picker = follow(opener, ImageGridActivity.class);
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText(picker, "完成(1/1)");
        returnResult(opener, picker);
    }

    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the toast shows the text. */
    protected static void waitToast(final String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The SMS code the server stand-in last sent to the phone. */
    protected String smsCode(String phone) {
        waitFor("sms to " + phone, () -> server.store.smsCodes.get(phone) != null);
        return server.store.smsCodes.get(phone);
    }
}
