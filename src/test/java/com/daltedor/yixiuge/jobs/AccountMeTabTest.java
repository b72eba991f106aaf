package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;

import org.junit.Test;

/** A7: the me tab shows the signed-in user's summary, counts and posts. */
public class AccountMeTabTest extends AccountSteps {

    @Test
    public void meTabShowsProfileCountsAndPosts() {
        MainActivity main = openMeTab(1);
        UserCenterFragment me = fragment(main, UserCenterFragment.class);
        waitFor("profile", () -> shows(main, "小画家"));
        TextView fans = (TextView) me.getView().findViewById(R.id.tv_fans_count);
        TextView focus = (TextView) me.getView().findViewById(R.id.tv_focus_count);
        TextView posts = (TextView) me.getView().findViewById(R.id.tv_dynamic_count);
        assertEquals("1", fans.getText().toString());
        assertEquals("2", focus.getText().toString());
        assertEquals("5", posts.getText().toString());
        assertTrue(shows(main, "广东省") && shows(main, "120金币") && shows(main, "喜欢画画"));
        RecyclerView list = (RecyclerView) me.getView().findViewById(R.id.recyclerview_product_list);
        waitFor("posts", () -> list.getAdapter().getItemCount() == 1 + 5);
        list.scrollToPosition(1);
        frame();
        assertTrue(shows(main, "风筝"));
    }
}
