package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;

import org.junit.Test;

/** A13: a user's home page with their posts and homework, and following them from it. */
public class AccountHomePageTest extends AccountSteps {

    @Test
    public void myHomePageShowsPostsAndHomework() {
        PersonalHomePageActivity home = fromMeTab(1, R.id.my_works, PersonalHomePageActivity.class);
        waitFor("profile and posts", () -> shows(home, "小画家") && shows(home, "风筝"));
        assertTrue(shows(home, "喜欢画画"));
        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) home.findViewById(R.id.work_hot_ListView);
        waitFor("homework", () -> works.getAdapter() != null && works.getAdapter().getItemCount() > 0);
    }

    @Test
    public void followAndUnfollowFromTheirPage() {
        MainActivity main = openMeTab(4);
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new android.content.Intent(main, PersonalHomePageActivity.class).putExtra("userId", 2L));
        waitFor("profile", () -> shows(home, "小美") && shows(home, "关注"));
        tap(home, R.id.tv_follow);
        waitToast("关注成功");
        assertTrue(shows(home, "已关注"));
        assertEquals(2, records("follows", "userId", 4).size());
        tap(home, R.id.tv_follow);
        waitToast("取消成功");
        assertEquals(1, records("follows", "userId", 4).size());
    }
}
