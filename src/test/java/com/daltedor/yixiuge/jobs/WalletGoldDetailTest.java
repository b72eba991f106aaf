/*
 * Starting from user 1's gold screen, opens DetailAccountActivity, checks the balance of 120 and
 * the income rows, then moves to the expense page and checks its three rows.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.DetailAccountActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;

import org.junit.Test;

import java.util.List;

/** The gold income and expense log. */
public class WalletGoldDetailTest extends AppTestBase {

    @Test
    public void incomeAndExpense() {
        final MyGoldMoneyActivity gold = fromMeTab(1, R.id.user_money, MyGoldMoneyActivity.class);
        waitShows(gold, "每日签到");
        click(gold, R.id.linear_to_account);
        final DetailAccountActivity detail = follow(gold, DetailAccountActivity.class);
        assertTrue(shows(detail, "120"));
        // The income rows load after the screen, so the test waits for "加入课程" before checking the
        // "20" next to it.
        waitFor("income", () -> rowTexts(detail, R.id.recycler_pay_in_come).contains("加入课程"));
        assertTrue(rowTexts(detail, R.id.recycler_pay_in_come).contains("20"));

        // Clicking the tab layout's second child goes through the tab's own click handling, and
        // the pager moving to item 1 confirms the switch.
        click(((ViewGroup) detail.findViewById(R.id.common_tablayout)).getChildAt(1));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.content_view_pager)).getCurrentItem());
        waitFor("expense", () -> rowTexts(detail, R.id.recycler_pay_out).contains("兑换：卡通铅笔套装"));
        List<String> out = rowTexts(detail, R.id.recycler_pay_out);
        // The expense page holds exactly three row texts, one of them the amount "100".
        assertEquals(3, out.size());
        assertTrue(out.contains("100"));
    }
}
