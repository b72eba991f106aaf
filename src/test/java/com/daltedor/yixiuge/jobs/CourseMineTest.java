package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;

import org.junit.Test;

/** C12: my favourites and my courses from the me tab: list, open, remove. */
public class CourseMineTest extends CourseSteps {

    @Test
    public void favouritesAndCoursesListOpenAndRemove() {
        MainActivity main = openMeTab(1);
        click(meRow(main, R.id.user_head_protect));
        MyCourseActivity favourites = follow(main, MyCourseActivity.class);
        assertTrue(shows(favourites, "我的收藏"));
        ListView list = (ListView) favourites.findViewById(R.id.my_courseListView);
        waitItems(list, 2);
        rowOf(list, "水彩花卉十讲").findViewById(R.id.ll_content_layout).performClick();
        assertEquals(2L, opened(favourites, CourseDetailActivity.class).getLongExtra("beanbean", 0));
        View book = rowOf(list, "绘本《小熊学画画》").findViewById(R.id.tv_delete);
        assertTrue(book.getVisibility() == View.VISIBLE && "取消收藏".equals(((android.widget.TextView) book).getText().toString()));
        book.performClick();
        assertEquals(1, list.getAdapter().getCount());
        waitFor("favourite removed", () -> record("courseCollects", "userId", 1, "courseId", 13) == null);

        click(main, R.id.user_head_study);
        MyCourseActivity courses = follow(main, MyCourseActivity.class);
        assertTrue(shows(courses, "我的课程"));
        ListView mine = (ListView) courses.findViewById(R.id.my_courseListView);
        waitItems(mine, 2);
        View bookRow = rowOf(mine, "绘本《音符去旅行》");
        click(bookRow, R.id.ll_content_layout);
        Intent toBook = opened(courses, SaleBookActivityTwo.class);
        assertEquals(14L, toBook.getLongExtra("id", 0));
        click(bookRow, R.id.tv_delete);
        waitFor("course hidden", () -> record("courseJoins", "userId", 1, "courseId", 14).getBooleanValue("hidden"));
        click(main, R.id.user_head_study);
        MyCourseActivity again = follow(main, MyCourseActivity.class);
        ListView left = (ListView) again.findViewById(R.id.my_courseListView);
        waitItems(left, 1);
        assertNull(record("courseCollects", "userId", 1, "courseId", 13));
    }
}
