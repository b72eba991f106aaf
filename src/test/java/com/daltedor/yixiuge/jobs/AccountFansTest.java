/*
 * Checks the fans and following lists opened from rows of the me tab, for user 3's fans and user
 * 1's followings, against the follows table of the stub server. A list is opened by tapping a
 * me-tab row, then the test waits for adapter rows and draws a frame, so child views exist before
 * they are clicked or searched. Following back, unfollowing after a confirming popup and searching
 * by name are each checked on screen and, where data changes, in the store.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My fans and the users I follow, from the me tab: follow back, unfollow. */
public class AccountFansTest extends AccountSteps {

    /**
     * frame() runs only after the adapter has rows, before callers reach child views by index with
     * getChildAt.
     */
    private FansActivity openList(MainActivity main, int row) {
        tap(meRow(main, row));
        FansActivity fans = follow(main, FansActivity.class);
        ListView list = (ListView) fans.findViewById(R.id.fansListView);
        waitFor("rows", () -> list.getAdapter().getCount() > 0);
        frame();
        return fans;
    }

    @Test
    public void followBackAFan() {
        FansActivity fans = openList(openMeTab(3), R.id.ll_fans);
        assertTrue(shows(fans, "我的粉丝") && shows(fans, "小画家") && shows(fans, "阿明"));
        ListView list = (ListView) fans.findViewById(R.id.fansListView);
        // The test does not depend on the order of the two fans: the row is found from the bean,
        // row 0 if item 0 is 阿明, otherwise row 1.
        int row = "阿明".equals(((FansBean) list.getAdapter().getItem(0)).nickName) ? 0 : 1;
        click(list.getChildAt(row), R.id.tv_follow);
        waitToast("关注成功");
        // User 3 following back 阿明 stores a follows record with targetId 4; the list keeps two
        // rows, the row now reading 相互关注.
        assertEquals(4, records("follows", "userId", 3).get(0).getLongValue("targetId"));
        waitShows(fans, "相互关注");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void unfollowAfterConfirming() {
        FansActivity following = openList(openMeTab(1), R.id.ll_focus);
        assertTrue(shows(following, "我的关注") && shows(following, "已关注"));
        tapText(following, "相互关注");
        // The confirmation is a popup window, fetched from the application's shadow as the latest
        // one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView(), R.id.tv_pop_delete);
        waitToast("取消成功");
        assertFalse(pop.isShowing());
        // User 1 followed two users, so one follows record and one row remain after the unfollow.
        assertEquals(1, records("follows", "userId", 1).size());
        ListView list = (ListView) following.findViewById(R.id.fansListView);
        waitItems(list, 1);
        waitFor("the row gone", () -> !shows(following, "小美"));
    }

    @Test
    public void searchTheFollowingList() {
        FansActivity following = openList(openMeTab(1), R.id.ll_focus);
        EditText search = (EditText) following.findViewById(R.id.et_fans_search);
        type(following, R.id.et_fans_search, "王");
        // Focus is put on the search field before the search editor action is sent; only 王老师 must
        // then remain.
        shadowOf(following).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) following.findViewById(R.id.fansListView);
        waitFor("the followed teacher alone", () -> list.getAdapter().getCount() == 1 && shows(following, "王老师")
                && !shows(following, "小美"));
    }
}
