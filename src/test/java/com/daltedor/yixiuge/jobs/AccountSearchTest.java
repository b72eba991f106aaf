/*
 * Searches users as user 4, starting from the home tab. A query typed into the search screen lists
 * two matching users. The test follows 小美, checks the follow in the store's follows table, then
 * opens a result and checks the profile screen's userId extra.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.SearchActivity;

import org.junit.Test;

/** Search users from the home tab, follow one, open one. */
public class AccountSearchTest extends AccountSteps {

    @Test
    public void searchFollowAndOpen() {
        signIn(4);
        MainActivity main = launch();
        tap(main, R.id.ll_setting);
        SearchActivity search = follow(main, SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("小");
        // The search runs from the keyboard's search action, so the input is given focus before
        // the action is sent.
        shadowOf(search).setCurrentFocus(input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) search.findViewById(R.id.search_gridView);
        waitFor("results", () -> shows(search, "小画家") && shows(search, "小美"));
        assertEquals(2, list.getAdapter().getCount());

        // The order of the two results is not fixed, so the row is picked by the text it shows.
        int row = texts(list.getChildAt(0)).contains("小美") ? 0 : 1;
        click(list.getChildAt(row), R.id.guanzhu);
        // User 4 ends up with two follows records, the one this click makes and one that was
        // already there.
        waitFor("followed", () -> records("follows", "userId", 4).size() == 2);

        tapItem(list, row);
        // The opened profile gets userId 2, the id of the 小美 row that was tapped.
        assertEquals(2, follow(search, PersonalHomePageActivity.class).getIntent().getLongExtra("userId", 0));
    }
}
