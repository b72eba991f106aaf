package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.daltedor.yixiuge.R;

import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MomentListActivity;
import com.daltedor.yixiuge.view.activity.UserDynamicListActivity;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;

/** A14: one user's dynamics, in the painting list and in the older moments list (each opened by its own intent). */
public class AccountDynamicsTest extends AccountSteps {

    /**
     * PaintingFragment keeps the listed user in a static field; the home feeds of later tests in
     * this JVM must start as a fresh app's do.
     */
    @After
    public void forgetTheListedUser() throws Exception {
        Field userId = PaintingFragment.class.getDeclaredField("userId");
        userId.setAccessible(true);
        userId.setLong(null, 0);
    }

    @Test
    public void aUsersDynamicsInBothLists() {
        MainActivity main = openMeTab(1);
        Intent intent = new Intent(main, UserDynamicListActivity.class).putExtra("showName", "小美").putExtra("userId", 2L);
        UserDynamicListActivity paintings = start(UserDynamicListActivity.class, intent);
        waitShows(paintings, "雪人");
        assertTrue(shows(paintings, "评画") && !shows(paintings, "风筝"));

        intent = new Intent(main, MomentListActivity.class).putExtra("showName", "小美").putExtra("userId", 2L);
        MomentListActivity moments = start(MomentListActivity.class, intent);
        // The moments list asks the old API for her posts; its mapper (MomentListDataMapper)
        // turns every reply into an empty list, so the list stays empty once the reply is in.
        assertTrue(shows(moments, "小美的动态"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) moments.findViewById(R.id.mom_list_swipe);
        waitFor("reply", () -> swipe.isRefreshing());
        waitFor("reply", () -> !swipe.isRefreshing());
        assertEquals(0, ((ListView) moments.findViewById(R.id.momListView)).getAdapter().getCount());
    }
}
