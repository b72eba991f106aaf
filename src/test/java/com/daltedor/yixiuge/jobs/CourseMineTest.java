/*
 * Exercises the me tab's favourites and my-courses screens, both MyCourseActivity, as user 1. Rows
 * are found by title. A course row opens the course screen and a book row opens the book screen,
 * each with the id in an extra. A swipe reveals a row's delete button: on favourites it removes
 * the courseCollects record, and on my courses it sets the courseJoins record's hidden flag.
 * onRefresh() reloads the list from the store, so a change made straight in the store shows up
 * after a refresh.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseDetailBean;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.adapter.MyCourseAdapter;

import org.junit.Test;

import java.util.List;

/** My favourites and my courses from the me tab: list, open, remove. */
public class CourseMineTest extends CourseSteps {

    @Test
    public void favouritesAndCoursesListOpenAndRemove() {
        MainActivity main = openMeTab(1);
        click(meRow(main, R.id.user_head_protect));
        MyCourseActivity favourites = follow(main, MyCourseActivity.class);
        assertTrue(shows(favourites, "我的收藏"));
        ListView list = (ListView) favourites.findViewById(R.id.my_courseListView);
        waitItems(list, 2);
        click(rowOf(list, "水彩花卉十讲"), R.id.ll_content_layout);
        // The course id goes in an extra named beanbean; 水彩花卉十讲 is course 2.
        assertEquals(2L, opened(favourites, CourseDetailActivity.class).getLongExtra("beanbean", 0));

        // a pull to refresh shows the same two favourites again
        MyCourseAdapter adapter = (MyCourseAdapter) list.getAdapter();
        List<CourseDetailBean> before = adapter.getData();
        favourites.onRefresh();
        // The wait ends when the adapter holds a new list or its count leaves two, so the assert
        // below sees reloaded data.
        waitFor("refreshed", () -> adapter.getData() != before || adapter.getCount() != 2);
        assertEquals(2, adapter.getCount());
        waitItems(list, 2); // laid out again

        // a favourite course, not only a book, can be removed
        assertEquals("取消收藏", text(rowOf(list, "绘本《小熊学画画》"), R.id.tv_delete));
        View course = rowOf(list, "水彩花卉十讲");
        // A course row's delete button only shows after a swipe, and it reads 取消收藏 just as a
        // book's does.
        swipeOpen(course);
        assertEquals("取消收藏", text(course, R.id.tv_delete));
        click(course, R.id.tv_delete);
        // The row leaves the list at once, before the store shows the record gone.
        assertEquals(1, list.getAdapter().getCount());
        waitFor("favourite removed", () -> record("courseCollects", "userId", 1, "courseId", 2) == null);

        click(main, R.id.user_head_study);
        MyCourseActivity courses = follow(main, MyCourseActivity.class);
        assertTrue(shows(courses, "我的课程"));
        ListView mine = (ListView) courses.findViewById(R.id.my_courseListView);
        waitItems(mine, 2);
        View bookRow = rowOf(mine, "绘本《音符去旅行》");
        click(bookRow, R.id.ll_content_layout);
        Intent toBook = opened(courses, SaleBookActivityTwo.class);
        // The book 绘本《音符去旅行》 is course 14 and opens the book screen.
        assertEquals(14L, toBook.getLongExtra("id", 0));
        swipeOpen(bookRow);
        assertEquals("删除", text(bookRow, R.id.tv_delete));
        click(bookRow, R.id.tv_delete);
        // Deleting from my courses keeps the join record and sets its hidden flag.
        waitFor("course hidden", () -> record("courseJoins", "userId", 1, "courseId", 14).getBooleanValue("hidden"));
        click(main, R.id.user_head_study);
        MyCourseActivity again = follow(main, MyCourseActivity.class);
        ListView left = (ListView) again.findViewById(R.id.my_courseListView);
        // Reopened, the list holds one course.
        waitItems(left, 1);
        // Deleting from my courses leaves the favourite of course 13 in place.
        assertNotNull(record("courseCollects", "userId", 1, "courseId", 13));

        // the last course is removed elsewhere: a pull to refresh empties the list
        record("courseJoins", "userId", 1, "courseId", 1).put("hidden", true);
        // Course 1's record was hidden directly in the store, and the refresh picks that up,
        // leaving the list empty.
        again.onRefresh();
        waitFor("emptied", () -> left.getAdapter().getCount() == 0);
    }
}
