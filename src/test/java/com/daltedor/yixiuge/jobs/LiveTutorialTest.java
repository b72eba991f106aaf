/*
 * Puts TutorialFragment into MainActivity's frameLayout, since no screen hosts it otherwise. It
 * then follows a day entry into PerPaintActivity, checks which screen and extra each lesson item
 * opens, and switches to another day's tab.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PerPaintActivity;
import com.daltedor.yixiuge.view.fragment.TutorialFragment;

import org.junit.Test;

/**
 * The tutorials list (a fragment no screen hosts now; the main screen hosts it here), a day's
 * videos by tab, and the lessons they open (the lesson screens have their own tests).
 */
public class LiveTutorialTest extends LiveSteps {

    @Test
    public void tutorialsOpenADaysVideosAndTheirLessons() {
        signIn(1);
        MainActivity main = openMain();
        // commitNow attaches the fragment synchronously, so waiting for its text can start at
        // once.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, TutorialFragment.newInstance(new Bundle())).commitNow();
        waitShows(main, "周三·构图");
        assertTrue(shows(main, "教程"));
        tapText(main, "周三·构图");
        PerPaintActivity days = open(main, PerPaintActivity.class);
        waitShows(days, "周三·构图 示范视频");

        tapText(days, "周三·构图 图文");
        // The article screen gets only the long id 70, while the guide screen gets the whole
        // VideoList, serialized, with id 72.
        Intent article = opened(days, CourseInformationDetailActivity.class);
        assertEquals(70, article.getLongExtra("id", 0));
        tapText(days, "周三·构图 引导");
        Intent guide = opened(days, CourseGuideActivity.class);
        assertEquals(72, ((VideoList) guide.getSerializableExtra("courseGuideList")).id);

        // A different day's tab reloads the list with that day's videos.
        tapText(days, "周五·创作");
        waitShows(days, "周五·创作 示范视频");
    }
}
