package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Steps the wallet area's tests share: the signed-in start to the me tab, lists and toasts. */
public abstract class WalletSteps extends AppTestBase {

    /** Signs the user in, starts the launcher and opens the me tab. */
    protected MainActivity meTab(long userId) {
        signIn(userId);
        SplashActivity splash = start(SplashActivity.class);
        MainActivity main = follow(splash, MainActivity.class);
        click(main, R.id.layout_uesr_center);
        settle();
        return main;
    }

    /** Taps an entry of the me tab's header (the first item of its list). */
    protected static void meClick(MainActivity main, int id) {
        rows(main, R.id.recyclerview_product_list);
        View v = main.findViewById(R.id.recyclerview_product_list).findViewById(id);
        assertTrue("no view " + main.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        frame();
    }

    /** The texts of every row the list shows. */
    protected static List<String> rows(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    /** A view of the list's row at the position, the list laid out first. */
    protected static View rowView(Activity activity, int listId, int position, int id) {
        rows(activity, listId);
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("no row " + position, row != null);
        return row.findViewById(id);
    }

    /** Whether the dialog shown last holds the text. */
    protected static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        for (String t : texts(d.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the dialog", found != null);
        found.performClick();
        frame();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    /** Hands the result the finished activity set back to the one that started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        frame();
    }

    protected static void toast(String expected) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
