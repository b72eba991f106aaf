/*
 * Drives one user's dynamics through two screens against the stub server's store: the painting
 * list for user 2, the moments list for user 2 and for the signed-in user 1, and the detail page
 * reached from a moment. Each test starts an activity with an intent carrying showName and userId,
 * waits for rows or text, then taps. It checks both what the screen shows and which records remain
 * in the server's dynamics table, so a deletion is proven on the server as well as on screen.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MomentListActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.UserDynamicListActivity;

import org.junit.Test;

/** One user's dynamics, in the painting list and in the older moments list (each opened by its own intent). */
public class AccountDynamicsTest extends AccountSteps {

    /**
     * The caller's int user id, such as 2, widens to the long parameter, so the userId extra is
     * always stored as a long.
     */
    private static MomentListActivity moments(MainActivity main, String name, long userId) {
        return start(MomentListActivity.class, new Intent(main, MomentListActivity.class).putExtra("showName", name).putExtra("userId", userId));
    }

    @Test
    public void aUsersDynamicsInBothLists() {
        MainActivity main = openMeTab(1);
        // 2L keeps the extra a long; an int extra would not be returned by getLongExtra.
        Intent intent = new Intent(main, UserDynamicListActivity.class).putExtra("showName", "小美").putExtra("userId", 2L);
        UserDynamicListActivity paintings = start(UserDynamicListActivity.class, intent);
        waitShows(paintings, "雪人");
        // The list is filtered to user 2, so their painting and its review label show while the
        // kite post, which belongs to user 1, does not.
        assertTrue(shows(paintings, "评画") && !shows(paintings, "风筝"));
        // A main screen made afterwards lists everyone's paintings again.
        waitShows(openMain(), "风筝");

        // User 2's moments list is expected to hold four rows, and tapping the first must open the
        // detail of dynamic 11, passed as a serializable bean.
        MomentListActivity moments = moments(main, "小美", 2);
        assertTrue(shows(moments, "小美的动态"));
        ListView list = (ListView) moments.findViewById(R.id.momListView);
        waitItems(list, 4);
        waitShows(moments, "雪人");
        tapItem(list, 0);
        Intent detail = opened(moments, NewsDetailActivity.class);
        assertEquals(11, ((NewsFragBean) detail.getSerializableExtra("bean")).id);
    }

    @Test
    public void deleteAMomentThenRefresh() {
        MomentListActivity moments = ownMomentsShown();
        ListView list = (ListView) moments.findViewById(R.id.momListView);
        // Deleting the kite row (dynamic 12) from the five own moments leaves four rows, and the
        // record is gone from the server's table.
        click(rowOf(list, "风筝"), R.id.tv_delete_moment);
        waitItems(list, 4);
        assertNull(server.store.find("dynamics", 12));

        // Dynamic 3 is changed directly in the store, so the new text can only appear if the
        // refresh reloads from the server.
        server.store.find("dynamics", 3).put("content", "海边的日出");
        moments.onRefresh();
        list.setSelection(2); // scrolled to its row, the third
        waitShows(moments, "海边的日出");
    }

    /** One's own dynamic deleted from its detail page is gone, and the page closes. */
    @Test
    public void deleteOwnDynamicFromItsDetail() {
        MomentListActivity moments = ownMomentsShown();
        ListView list = (ListView) moments.findViewById(R.id.momListView);
        tapItem(list, list.getPositionForView(rowOf(list, "风筝")));
        NewsDetailActivity detail = follow(moments, NewsDetailActivity.class);
        // The delete entry is awaited before it is clicked, and the choice is confirmed in a
        // popup; the record of dynamic 12 vanishing and the page finishing are awaited too, since
        // both follow the server's reply.
        waitFor("the delete entry", () -> detail.findViewById(R.id.tv_news_delete) != null);
        click(detail, R.id.tv_news_delete);
        click(popup(), R.id.tv_pop_delete);
        waitFor("the delete", () -> server.store.find("dynamics", 12) == null);
        waitFor("the page closed", detail::isFinishing);
    }

    /** The signed-in user's own moments, all five shown. */
    private MomentListActivity ownMomentsShown() {
        // User 1 has five moments in the seeded data; the kite text is awaited as well, so callers
        // can find that row by its text.
        MomentListActivity moments = moments(openMeTab(1), "小画家", 1);
        waitItems((ListView) moments.findViewById(R.id.momListView), 5);
        waitShows(moments, "风筝");
        return moments;
    }
}
