/*
 * Checks where the activities list leads, both from the main screen and from the messages screen's
 * activity row. Signed-in rows open an ActiveRuleActivity that shows the activity's rules and date
 * range, plus an ended notice once the activity is over. A contest row opened while logged out
 * goes to login instead.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.ActiveCenterActivity;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;

import org.junit.Test;

/** The activities tab lists the stored activities; a card activity opens its own rules and countdown. */
public class EventsBrowseTest extends EventsSteps {

    @Test
    public void activitiesTabListsThemAndOpensTheRules() {
        signIn(1);
        MainActivity main = openMain();
        RecyclerView list = activities(main);
        // Five activities are stored. Positions are zero-based, so row 2 is activity 3 and row 0
        // is activity 1.
        assertEquals(5, list.getAdapter().getItemCount());
        // activity 3 has ended, activity 1 runs
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_hide).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_hide).getVisibility());

        // The running activity's rules page shows its stored date range.
        click(row(list, 0));
        ActiveRuleActivity rules = follow(main, ActiveRuleActivity.class);
        waitShows(rules, "集齐五张不同的卡片可领取奖励");
        assertTrue(shows(rules, "2018.06.26 - 2029.12.31"));

        click(row(list, 4)); // the ended card activity 5
        rules = follow(main, ActiveRuleActivity.class);
        waitShows(rules, "集齐五张卡片可兑换画册");
        assertTrue(shows(rules, "2017.12.01 - 2018.01.31"));
        assertTrue(shows(rules, "活动已结束"));
    }

    /**
     * No signIn call comes before openMain, so opening the contest in row 1 must lead to
     * LoginActivity.
     */
    @Test
    public void aContestAsksALoggedOutUserToLogIn() {
        MainActivity main = openMain();
        click(row(activities(main), 1));
        follow(main, LoginActivity.class);
    }

    /** The activities page the messages screen's activity row opens lists and opens them the same way. */
    @Test
    public void messagesActivityRowOpensTheActivitiesPage() {
        signIn(1);
        MessageActivity messages = start(MessageActivity.class);
        // Once four rows are present, row 3 of the messages list is the activity entry. On the
        // page it opens, row 1 leads to the four-tab contest page.
        click(row(rows(messages.getWindow().getDecorView(), R.id.recyclerView, 4), 3));
        ActiveCenterActivity page = follow(messages, ActiveCenterActivity.class);
        RecyclerView list = rows(page.getWindow().getDecorView(), R.id.id_message_recyclerView, 4);
        click(row(list, 1));
        follow(page, PkDescriptionActivityFour.class);
    }
}
