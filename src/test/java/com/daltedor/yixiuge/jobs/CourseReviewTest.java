/*
 * Opens course 1's 评价 tab as user 1 and checks the review list against course 1's courseComments
 * records, which start with one seeded review.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.fragment.CourseAppraiseFragment;

import org.junit.Test;

/** A joined learner reviews the course; an empty review is not sent. */
public class CourseReviewTest extends CourseSteps {

    @Test
    public void reviewAppearsUnderTheCourse() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        showTab(detail, "评价", R.id.appraise_list);
        CourseAppraiseFragment f = fragment(detail, CourseAppraiseFragment.class);
        ListView list = (ListView) f.getView().findViewById(R.id.appraise_list);
        waitItems(list, 1);
        assertEquals(1, records("courseComments", "courseId", 1L).size());

        // Sending while the input is empty leaves the stored count at one.
        click(f.getView(), R.id.btn_comment);
        settle();
        assertEquals(1, records("courseComments", "courseId", 1L).size());

        // A filled review is stored as the second record and, after the 评论成功 toast, shows as a
        // second row.
        type(f.getView(), R.id.et_comment_input, "线条练习很有用");
        click(f.getView(), R.id.btn_comment);
        waitToast("评论成功");
        waitItems(list, 2);
        assertEquals(2, records("courseComments", "courseId", 1L).size());
        assertTrue(rowShows(list, "线条练习很有用"));
    }
}
