/*
 * Searches from the category tab's search bar and follows a result into its course page. It then
 * checks that a fresh search page lists that course among its recent entries. The search helper
 * types the keyword and fires the keyboard's search action on the same field on each call.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseSearchActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;

import org.junit.Test;

/** Search courses from the category tab; an opened result joins the recent grid. */
public class CourseSearchTest extends CourseSteps {

    /**
     * Each call replaces the field's text through setText, so a later keyword does not append to
     * an earlier one.
     */
    private static void search(CourseSearchActivity s, String keyword) {
        EditText input = (EditText) s.findViewById(R.id.search_input);
        // Robolectric's activity reports no focus of itself; typing into the field focuses it
        shadowOf(s).setCurrentFocus(input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frame();
    }

    @Test
    public void searchOpensCourseAndRemembersIt() {
        signIn(1);
        MainActivity main = mainOnClassifyTab();
        waitShows(main, "少儿素描入门");
        click(fragment(main, ClassifyFragment.class).getView(), R.id.search_bar);
        CourseSearchActivity s = follow(main, CourseSearchActivity.class);

        search(s, "入门");
        waitShows(s, "吉他弹唱入门");
        ListView results = (ListView) s.findViewById(R.id.search_gridView);
        // Exactly two courses match the keyword 入门 in the stored data.
        assertEquals(2, results.getAdapter().getCount());
        clickRow(results, "吉他弹唱入门");
        waitShows(follow(s, CourseDetailActivity.class), "吉他弹唱入门");

        search(s, "油画");
        waitFor("no result", () -> s.findViewById(R.id.tv_nosearch).getVisibility() == View.VISIBLE);

        // Only the opened course is remembered, not the unmatched keyword 油画. So the recent grid
        // holds one entry, and tapping it opens that same course.
        CourseSearchActivity again = start(CourseSearchActivity.class);
        GridView recent = (GridView) again.findViewById(R.id.grid_id);
        assertEquals(1, recent.getAdapter().getCount());
        assertTrue(shows(again, "吉他弹唱入门"));
        tapItem(recent, 0);
        waitShows(follow(again, CourseDetailActivity.class), "吉他弹唱入门");
    }
}
