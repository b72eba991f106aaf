/*
 * Browses courses from the category tab. It waits for the tab's courses to load, then clicks the
 * banner's first page, which reaches a course through the jump screen. Next it opens the music
 * tile, narrows it to the 吉他 sub-category and opens the one course left. The steps come from
 * CourseSteps.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.ClassifyDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.JumpToDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.component.bannerview.view.CBLoopViewPager;

import org.junit.Test;

/** The category tab's tiles, a category's courses and a banner lead to a course. */
public class CourseBrowseTest extends CourseSteps {

    @Test
    public void categoryTabListsCoursesAndOpensThem() {
        MainActivity main = mainOnClassifyTab();
        waitShows(main, "少儿素描入门");
        waitShows(main, "芭蕾基本功");

        // the banner's first page is course 2, opened through the jump screen
        CBLoopViewPager pager = ((ConvenientBanner) fragment(main, ClassifyFragment.class).getView().findViewById(R.id.homeBanner)).getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen, so
            // only the first banner page is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        JumpToDetailActivity jump = follow(main, JumpToDetailActivity.class);
        waitShows(follow(jump, CourseDetailActivity.class), "水彩花卉十讲");

        click(main, R.id.sdv_Music);
        ClassifyDetailActivity music = follow(main, ClassifyDetailActivity.class);
        waitShows(music, "钢琴启蒙");
        ListView list = (ListView) music.findViewById(R.id.lv_course);
        // The music category starts with four courses, 钢琴启蒙 among them.
        assertEquals(4, list.getAdapter().getCount());
        // Choosing 吉他 reloads the list, which then holds one course.
        tapText(music, "吉他");
        // The list is looked up again and waited on, because its contents change after the filter
        // tap.
        ListView l2 = (ListView) music.findViewById(R.id.lv_course);
        waitItems(l2, 1);
        tapItem(l2, 0);
        CourseDetailActivity detail = follow(music, CourseDetailActivity.class);
        waitShows(detail, "吉他弹唱入门");
    }
}
