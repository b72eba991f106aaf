/*
 * Submits feedback as user 2 from the me tab, first with blanks only, which is refused by a toast,
 * then with padded text, which is stored trimmed under the user's id.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.FeedBackActivity;

import org.junit.Test;

/** Send feedback from the me tab. */
public class AccountFeedbackTest extends AccountSteps {

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() {
        FeedBackActivity feedback = fromMeTab(2, R.id.user_head_advice, FeedBackActivity.class);
        type(feedback, R.id.et_feedback, "   ");
        tap(feedback, R.id.btn_submit);
        assertEquals("您还没有输入!", toast());

        type(feedback, R.id.et_feedback, " 希望多一些水彩课 ");
        // The counter reads 8/500 for the eight characters left once the padding is trimmed, and
        // must go back to 0/500 when the submission clears the field.
        assertTrue(shows(feedback, "8/500"));
        tap(feedback, R.id.btn_submit);
        waitToast("授理成功");
        assertEquals("希望多一些水彩课", server.store.table("feedbacks").getJSONObject(0).getString("content"));
        assertEquals(2, server.store.table("feedbacks").getJSONObject(0).getLongValue("userId"));
        waitShows(feedback, "0/500");
    }
}
