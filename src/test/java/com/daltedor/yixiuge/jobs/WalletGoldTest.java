/*
 * Works user 1's gold screen, where the balance starts at 120. Signing in on row 0 raises it by 5
 * to 125 on screen, in the toast and in the users store, and writes one goldRecords row with task
 * 0. gold opens the screen from the me-tab row of a given main screen and waits for it to load, so
 * one main screen can open it twice. Row 3's button instead closes the screen and shows
 * ClassifyFragment in main.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.DetailAccountActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;

import org.junit.Test;

/** The daily gold sign-in and the tasks' ways out. */
public class WalletGoldTest extends AppTestBase {

    private MyGoldMoneyActivity gold(MainActivity main) {
        click(meRow(main, R.id.user_money));
        final MyGoldMoneyActivity gold = follow(main, MyGoldMoneyActivity.class);
        waitShows(gold, "每日签到");
        return gold;
    }

    @Test
    public void signInEarnsGold() {
        MainActivity main = openMeTab(1);
        MyGoldMoneyActivity gold = gold(main);
        assertTrue(shows(gold, "120"));
        click(row(gold.findViewById(R.id.recycleview_gold_money_list), 0), R.id.bt_sign);
        waitShows(gold, "125");
        assertEquals("获得5金币", toast());
        assertEquals(125, server.store.get("users", 1).getIntValue("golds"));
        // Sign-in is task 0, and exactly one gold record of that task exists after it.
        assertEquals(1, records("goldRecords", "task", 0).size());

        // A freshly opened screen shows bt_done on row 0, so the signed-in state comes from a new
        // load rather than the old screen.
        MyGoldMoneyActivity again = gold(main);
        View done = row(again.findViewById(R.id.recycleview_gold_money_list), 0).findViewById(R.id.bt_done);
        assertEquals(View.VISIBLE, done.getVisibility());
    }

    /** The account detail opened after signing in shows the new balance. */
    @Test
    public void detailShowsGoldAfterSignIn() {
        MyGoldMoneyActivity gold = gold(openMeTab(1));
        click(row(gold.findViewById(R.id.recycleview_gold_money_list), 0), R.id.bt_sign);
        waitShows(gold, "125");
        click(gold, R.id.linear_to_account);
        // The detail screen opened after signing in reads 125, not the starting 120.
        assertTrue(shows(follow(gold, DetailAccountActivity.class), "125"));
    }

    /** A task that is done elsewhere closes the screen and shows that tab: studying, the courses. */
    @Test
    public void studyTaskOpensCourses() {
        MainActivity main = openMeTab(1);
        MyGoldMoneyActivity gold = gold(main);
        // Row 3 is a task done elsewhere, so its button finishes the gold screen at once.
        click(row(gold.findViewById(R.id.recycleview_gold_money_list), 3), R.id.bt_sign);
        assertTrue(gold.isFinishing());
        frame();
        boolean courses = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Any visible ClassifyFragment among all the fragments makes the check pass.
            courses |= f instanceof ClassifyFragment && f.isVisible();
        }
        assertTrue(courses);
    }
}
