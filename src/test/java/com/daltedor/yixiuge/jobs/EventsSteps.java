package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment;

/** Steps shared by the Events tests: the fragments a contest page shows, its lists, its own buttons. */
public abstract class EventsSteps extends AppTestBase {

    /** The fragment of the given class the activity shows (for a pager, its current page). */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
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
        waitFor(atLeast + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast && rv.getChildCount() > 0);
        return rv;
    }

    /** The main screen's activities tab: its list, once it shows the four activities. */
    protected static RecyclerView activities(MainActivity main) {
        click(main, R.id.layout_homework);
        return rows(shown(main, ActiveCenterFragment.class).getView(), R.id.id_message_recyclerView, 4);
    }

    /** Taps the activity's own view with the id (not a same-named one inside a fragment of it). */
    protected static void clickOwn(FragmentActivity a, int id) {
        View v = own(a.getWindow().getDecorView(), id, a);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        click(v);
    }

    private static View own(View v, int id, FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() == v) {
                return null;
            }
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id, a);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls up the list's refresh layout for the next page and waits out its delay and reply. */
    protected static void loadMore(View root) {
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) root.findViewById(R.id.classify_detail_swipe)).startLoadMore();
        idle(2100);
        settle();
    }
}
