/*
 * Joins course 1 from its detail screen through the join dialog. For user 2, the join is stored,
 * gold is recorded for task 4, and the player replaces the title image. For a logged-out user, the
 * login screen opens and the courseJoins table keeps its two records. join(user, course) looks up
 * the record, while join(detail) is the step that leads to the dialog.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;

import org.junit.Test;

/** Joining a free course opens its lessons; joining asks a logged-out user to log in. */
public class CourseJoinTest extends CourseSteps {

    /**
     * Returns the courseJoins record for this user and course, or null when there is none, as the
     * asserts expect.
     */
    private Object join(long user, long course) {
        return record("courseJoins", "userId", user, "courseId", course);
    }

    @Test
    public void joiningAFreeCourseUnlocksIt() {
        CourseDetailActivity detail = openCourse(2, R.id.iv_PaintCircle_img010, "少儿素描入门");
        // User 2 has not joined course 1 before the test.
        assertNull(join(2, 1));
        pause();
        join(detail);
        clickInDialog("加入");
        waitToast("该课程已加入我的课程");
        assertNotNull(join(2, 1));
        // joining earns the course task's gold, once
        waitFor("join gold", () -> record("goldRecords", "userId", 2, "task", 4) != null);
        // The gold record for the join is worth 20.
        assertEquals(20, record("goldRecords", "userId", 2, "task", 4).getIntValue("value"));
        // Once joined, the title image is hidden and the video view is shown.
        waitFor("player shown", () -> detail.findViewById(R.id.big_titleimage).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoView).getVisibility());
    }

    @Test
    public void loggedOutJoinAsksToLogIn() {
        // User 0 opens the course without being logged in.
        CourseDetailActivity detail = openCourse(0, R.id.iv_PaintCircle_img010, "少儿素描入门");
        pause();
        join(detail);
        clickInDialog("加入");
        waitToast("您还没有登录哦!");
        opened(detail, LoginActivity.class);
        // No join is written, so the table still holds its two records.
        assertEquals(2, server.store.table("courseJoins").size());
    }
}
