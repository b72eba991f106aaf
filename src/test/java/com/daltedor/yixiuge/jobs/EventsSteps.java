package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;

import java.util.concurrent.Callable;

/** Steps shared by the Events tests: the app from its start to the activities tab, lists and their rows. */
public abstract class EventsSteps extends AppTestBase {

    /** The launcher, then the main screen. */
    protected MainActivity main() {
        return follow(start(SplashActivity.class), MainActivity.class);
    }

    /** The visible fragment of the given class in the activity. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return (F) f;
            }
        }
        fail("no visible " + cls.getSimpleName());
        return null;
    }

    /** The list under the view, once it shows at least the given number of rows. */
    protected static RecyclerView rows(final View root, int id, final int atLeast) {
        final RecyclerView rv = (RecyclerView) root.findViewById(id);
        assertNotNull("no list " + root.getResources().getResourceEntryName(id), rv);
        waitFor(atLeast + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast && rv.getChildCount() > 0;
            }
        });
        return rv;
    }

    /** The row view at the position (laid out on screen). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return h.itemView;
    }

    protected static void waitShows(final android.app.Activity a, final String text) {
        waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(a, text);
            }
        });
    }

    /** The text of the TextView with the id. */
    protected static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
