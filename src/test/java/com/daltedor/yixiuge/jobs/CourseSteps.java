package com.daltedor.yixiuge.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.VideoView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.component.SwipeListLayout;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment;

/** Shared steps of the course area's tests. */
public abstract class CourseSteps extends AppTestBase {

    /** The launcher, then the main screen on the course-category tab. */
    protected MainActivity mainOnClassifyTab() {
        MainActivity main = openMain();
        click(main, R.id.layout_turtrial);
        return main;
    }

    /** Taps the row of the list whose view shows the text. */
    protected static void clickRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (viewWithText(list.getAdapter().getView(i, null, list), text) != null) {
                tapItem(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Swipes the row open as a finger would, showing its buttons. */
    protected static void swipeOpen(View row) {
        ((SwipeListLayout) row.findViewById(R.id.sll_main)).setStatus(SwipeListLayout.Status.Open, false);
        frame();
    }

    /** The server's record of the table whose two fields hold the two values, or null. */
    protected com.alibaba.fastjson.JSONObject record(String table, String f1, Object v1, String f2, Object v2) {
        for (com.alibaba.fastjson.JSONObject r : records(table, f1, v1)) {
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

    /** Signs the user in and opens the course through the category tab's first arts tile (course 1). */
    protected CourseDetailActivity openCourse(long userId, int tileId, String title) {
        if (userId != 0) {
            signIn(userId);
        }
        MainActivity main = mainOnClassifyTab();
        waitShows(main, title);
        click(fragment(main, ClassifyFragment.class).getView(), tileId);
        CourseDetailActivity detail = follow(main, CourseDetailActivity.class);
        waitShows(detail, title);
        return detail;
    }

    /** Waits until the list (laid out whole, as in a scrolling page) shows the number of rows. */
    protected static void waitRows(final RecyclerView list, final int count) {
        waitItems(list, count);
        waitFor(count + " rows shown", () -> list.getChildCount() == count);
    }

    /** Taps the course page's own join button (the lists' footers hold one of the same id). */
    protected static void join(CourseDetailActivity detail) {
        click(detail.findViewById(R.id.frame_all), R.id.bt_join);
    }

    protected static ListView catalog(CourseDetailActivity detail) {
        final CourseCatalogFragment f = fragment(detail, CourseCatalogFragment.class);
        waitFor("catalogue", () -> f.getView() != null
                && ((ListView) f.getView().findViewById(R.id.catalog_list)).getAdapter().getCount() > 1);
        return (ListView) f.getView().findViewById(R.id.catalog_list);
    }

    /** The video view inside the course page's player. */
    protected static VideoView video(CourseDetailActivity detail) {
        return find(detail.findViewById(R.id.videoView), VideoView.class);
    }

    /** Whether an activity of the class was started (the queue of started activities is used up). */
    protected static boolean wasStarted(Activity from, Class<? extends Activity> cls) {
        boolean found = false;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            found |= i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }
}
