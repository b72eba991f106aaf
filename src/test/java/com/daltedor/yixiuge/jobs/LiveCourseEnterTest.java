/*
 * Drives live courses from the main screen's live tab into LiveRoomDetailActivity as user 2. A
 * free course joins with a toast, opens TeacherOnlinActivity and stores one join. A paid course
 * creates an order of kind live; without TestPayment.pays it opens nothing and stays unpaid. With
 * the flag set, the join tap opens the live page.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.TestPayment;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.TeacherOnlinActivity;

import org.junit.Test;

/** The live tab lists the live courses; a free one is joined and entered. */
public class LiveCourseEnterTest extends LiveSteps {

    /**
     * Waits for the lecturer label, so later taps and checks hit a loaded room.
     */
    private LiveRoomDetailActivity openRoom(String title) {
        MainActivity main = openMain();
        click(main, R.id.layout_live_home);
        waitShows(main, title);
        tapText(main, title);
        LiveRoomDetailActivity room = open(main, LiveRoomDetailActivity.class);
        waitShows(room, "讲师：");
        return room;
    }

    @Test
    public void freeCourseIsJoinedAndEntered() {
        signIn(2);
        LiveRoomDetailActivity room = openRoom("直播：儿童画色彩搭配");
        assertTrue(shows(room, "31 人参与"));
        click(room, R.id.bt_join);
        // The toast is polled for until it appears before its text is checked.
        waitFor("join", () -> toast() != null);
        assertEquals("加入成功", toast());
        open(room, TeacherOnlinActivity.class);
        assertEquals(1, records("liveJoins", "userId", 2).size());
    }

    @Test
    public void paidCourseStaysLockedWhileUnpaid() {
        signIn(2);
        LiveRoomDetailActivity room = openRoom("直播：钢琴考级冲刺");
        click(room, R.id.bt_join);
        // Polls until the join tap's order is stored, then settles so any page that would open has
        // had the chance.
        waitFor("order", () -> !server.store.table("orders").isEmpty());
        settle();
        assertNull(next(room));
        assertEquals(false, records("orders", "userId", 2).get(0).getBooleanValue("paid"));
        assertEquals("live", records("orders", "userId", 2).get(0).getString("kind"));
    }

    @Test
    public void paidCourseOpensOncePaid() {
        signIn(2);
        TestPayment.pays = true;
        LiveRoomDetailActivity room = openRoom("直播：钢琴考级冲刺");
        click(room, R.id.bt_join);
        TeacherOnlinActivity live = open(room, TeacherOnlinActivity.class);
        waitShows(live, "人赞赏");
    }
}
