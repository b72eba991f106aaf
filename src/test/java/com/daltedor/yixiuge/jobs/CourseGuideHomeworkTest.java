/*
 * Opens lesson pages from course 1's catalog as user 1. The guide test steps through a landscape
 * lesson of three steps with the right and left arrows and checks the counter text. It then opens
 * homework submission and checks the CommitBean passed along. The homework test praises and shares
 * a classmate's work from the list, and opens the publish screen for the course's homework.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity;

import org.junit.Test;

import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;

/** Step through a guide lesson; the classmates' homework of a lesson: see, praise, share, submit. */
public class CourseGuideHomeworkTest extends CourseSteps {

    @Test
    public void guideStepsForwardAndBack() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        clickRow(catalog(detail), "第3课 分步引导");
        CourseGuideActivity guide = follow(detail, CourseGuideActivity.class);
        // The guide asks for landscape and starts on step 1.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, guide.getRequestedOrientation());
        assertTrue(shows(guide, "少儿素描入门 第1步"));
        click(guide, R.id.guide_right);
        assertEquals("2/3", text(guide, R.id.tv_num));
        // Two more right taps from 2/3 leave the counter at 3/3, so it does not go past the last
        // step.
        click(guide, R.id.guide_right);
        click(guide, R.id.guide_right);
        assertEquals("3/3", text(guide, R.id.tv_num));
        // The left arrow goes back one step, from 3/3 to 2/3.
        click(guide, R.id.guide_left_icon);
        assertEquals("2/3", text(guide, R.id.tv_num));

        click(guide, R.id.img_commit_homework);
        Intent homework = opened(guide, CourseCatalogHomeWorkActivity.class);
        // The extra is named id but holds a CommitBean; its listId is 3, matching 第3课.
        assertEquals(3, ((CommitBean) homework.getSerializableExtra("id")).listId);
    }

    @Test
    public void classmatesHomeworkPraiseShareSubmit() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        clickRow(catalog(detail), "课后作业");
        CourseCatalogHomeWorkActivity works = follow(detail, CourseCatalogHomeWorkActivity.class);
        ListView list = (ListView) works.findViewById(R.id.workDetailListView);
        waitItems(list, 1);
        // The first classmate work is titled 我的第一张素描.
        assertTrue(rowShows(list, "我的第一张素描"));

        click(shownRow(list, 0), R.id.ll_praiseBtn);
        waitToast("赞成功");
        // The praise is stored for work 501 and user 1.
        assertNotNull(record("studentWorkPraises", "studentWorkId", 501, "userId", 1));
        // Header views come before the items, so the first item sits at getHeaderViewsCount(). Its
        // praise list ends with the new praise, which carries user 1's avatar.
        List<PostPraiseBean> praises = ((HomeWorkDetailProduction) list.getItemAtPosition(list.getHeaderViewsCount())).praiseList;
        assertEquals("http://images.example/seed/avatar1.png", praises.get(praises.size() - 1).avatar);

        click(shownRow(list, 0), R.id.ll_share);
        clickInDialog("微信好友");
        // Sharing the work to WeChat friends is the first recorded share.
        assertEquals(Wechat.NAME, shared(0).platform);

        click(works, R.id.work_detail_add);
        // The add button opens the publish screen with the title 提交作业 and workId 5.
        Intent publish = opened(works, PublishActivity.class);
        assertEquals("提交作业", publish.getStringExtra("homeWorkTitle"));
        assertEquals(5L, publish.getLongExtra("workId", 0));
    }
}
