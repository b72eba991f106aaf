/*
 * Starts SplashActivity, follows it to MainActivity and checks the bottom bar. Each tab layout
 * click makes one fragment class visible, the user-center tab leads to LoginActivity when no one
 * is signed in, and two back presses finish the main screen. visible scans every fragment in the
 * manager, so a tab counts as shown only when an instance of it is added and visible.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.DirectBroadcastFragment;
import com.daltedor.yixiuge.view.fragment.HomeIndexFragment;

import org.junit.Test;

/** The launcher reaches the main screen, its feed filled from the server; the bottom bar switches the tabs. */
public class StartTest extends AppTestBase {

    /**
     * Returns true at the first visible instance of cls. It returns false when there is none,
     * which includes an empty fragment list.
     */
    private static boolean visible(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashReachesMainAndTabsSwitch() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen finishes as soon as it starts and hands over to the main screen.
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(visible(main, HomeIndexFragment.class));
        // "风筝" comes from the server's feed, so this waits for the home feed to fill.
        waitShows(main, "风筝");

        click(main, R.id.layout_live_home);
        assertTrue(visible(main, DirectBroadcastFragment.class));
        // Switching tabs hides the previous fragment rather than leaving both visible.
        assertFalse(visible(main, HomeIndexFragment.class));
        click(main, R.id.layout_homework);
        assertTrue(visible(main, ActiveCenterFragment.class));
        click(main, R.id.layout_turtrial);
        assertTrue(visible(main, ClassifyFragment.class));

        // This test never signs in, so the user-center tab sends to LoginActivity instead of
        // showing a tab.
        click(main, R.id.layout_uesr_center);
        follow(main, LoginActivity.class);

        // The first back press leaves the screen open and only the second finishes it: a two-press
        // exit.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
