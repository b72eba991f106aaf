package com.daltedor.yixiuge.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.VideoView;
import android.widget.TextView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment;
import com.daltedor.yixiuge.view.activity.SplashActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Shared steps of the course area's tests. */
public abstract class CourseSteps extends AppTestBase {

    /** The launcher, then the main screen on the course-category tab. */
    protected MainActivity mainOnClassifyTab() {
        MainActivity main = follow(start(SplashActivity.class), MainActivity.class);
        click(main, R.id.layout_turtrial);
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    protected static void waitShows(final Activity activity, final String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(activity, text);
            }
        });
    }

    protected static void waitToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The first view under root showing the text (exactly). */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String text) {
        View v = viewWithText(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        frame();
    }

    protected static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        frame();
    }

    /** Taps the row of the list whose view shows the text. */
    protected static void clickRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (viewWithText(list.getAdapter().getView(i, null, list), text) != null) {
                clickItem(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view showing the text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog shown for " + text);
        }
        View v = viewWithText(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("the dialog shows no " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        frame();
    }

    /** The server's record of the table whose two fields hold the two values, or null. */
    protected com.alibaba.fastjson.JSONObject record(String table, String f1, Object v1, String f2, Object v2) {
        for (com.alibaba.fastjson.JSONObject r : server.store.where(table, f1, v1)) {
            if (String.valueOf(r.get(f2)).equals(String.valueOf(v2))) {
                return r;
            }
        }
        return null;
    }

    /** Whether a row of the list shows the text. */
    protected static boolean rowShows(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (viewWithText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The bound view of one row of a recycler list (made by its adapter, so the list needs no layout). */
    @SuppressWarnings("unchecked")
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        android.support.v7.widget.RecyclerView.Adapter a = list.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** Lets more than the half second pass (by the wall clock it reads) that the double-tap guard wants between taps. */
    protected static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        frame();
    }

    /** Signs the user in and opens the course through the category tab's first arts tile (course 1). */
    protected CourseDetailActivity openCourse(long userId, int tileId, String title) {
        if (userId != 0) {
            signIn(userId);
        }
        MainActivity main = mainOnClassifyTab();
        waitShows(main, title);
        fragment(main, ClassifyFragment.class).getView().findViewById(tileId).performClick();
        CourseDetailActivity detail = follow(main, CourseDetailActivity.class);
        waitShows(detail, title);
        return detail;
    }

    protected static ListView catalog(CourseDetailActivity detail) {
        final CourseCatalogFragment f = fragment(detail, CourseCatalogFragment.class);
        waitFor("catalogue", () -> f.getView() != null
                && ((ListView) f.getView().findViewById(R.id.catalog_list)).getAdapter().getCount() > 1);
        return (ListView) f.getView().findViewById(R.id.catalog_list);
    }

    /** The video view inside the course page's player. */
    protected static VideoView video(CourseDetailActivity detail) {
        return find((ViewGroup) detail.findViewById(R.id.videoView), VideoView.class);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(ViewGroup root, Class<T> cls) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (cls.isInstance(v)) {
                return (T) v;
            }
            if (v instanceof ViewGroup) {
                T t = find((ViewGroup) v, cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Whether an activity of the class was started (the queue of started activities is used up). */
    protected static boolean wasStarted(Activity from, Class<? extends Activity> cls) {
        boolean found = false;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            found |= i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    /** The activity of the class started last (others started meanwhile, like the feed's advert, are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> cls) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }
}
