/*
 * Covers homework assignments in the circle tab, the works submitted to a homework, a single
 * work's detail, and a lesson's works with their ranking and voting. homeworks switches the circle
 * to its homework tab and waits for rows. openHomework and openWork build on it, and each waits
 * for its list to hold more than the header row before returning. Counts and ids follow the seeded
 * store; for example, homework 102 is listed first, and detail list positions are counted with the
 * header row at 0.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.fragment.CircleFragment;
import com.daltedor.yixiuge.view.fragment.HomeWorkFragment;

import org.junit.Test;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.daltedor.yixiuge.view.activity.WorkListActivity;
import com.daltedor.yixiuge.view.adapter.StudentWorkListFragmentAdapter;

import java.util.Arrays;

import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;

/** Homework and student works. */
public class WorksHomeworkTest extends WorksSteps {

    /** The circle's homework tab, with its rows in. */
    static ListView homeworks(MainActivity main) {
        // Reuses the circle lookup from WorksPublishTest. The second radio button selects the
        // homework tab, and settle runs before the fragment's list is fetched.
        CircleFragment circle = WorksPublishTest.circle(main);
        click(circle.getView(), R.id.title_rbo_two);
        settle();
        ListView list = view(fragment(main, HomeWorkFragment.class).getView(), R.id.homeWorkListView);
        // Waits for the two seeded homeworks.
        waitForRows(list, 2);
        return list;
    }

    static WorkDetailActivity openHomework(MainActivity main, int position) {
        ListView list = homeworks(main);
        tapItem(list, position);
        WorkDetailActivity detail = follow(main, WorkDetailActivity.class);
        ListView works = detail.findViewById(R.id.workDetailListView);
        // The works have arrived only when the list holds more than the single header row.
        waitFor("the works", () -> works.getAdapter().getCount() > 1);
        return detail;
    }

    /** The homework assignments, newest first. */
    @Test
    public void browseHomeworks() {
        signIn(1);
        ListView list = homeworks(launch());
        assertEquals(2, list.getAdapter().getCount());
        // Newest first, so 102 comes before 101.
        assertEquals(102, ((HomeWorkBean) list.getAdapter().getItem(0)).id);
        assertTrue(texts(list).contains("四季的树"));
        assertTrue(texts(list).contains("画一画你的家人"));
    }

    /** The homework list pages: dragged to its end, it shows the homeworks after the first ten. */
    @Test
    public void homeworksPageOnDragToEnd() {
        // Ten more homeworks by user 3, with rising createTime, bring the total to twelve, which
        // is more than one page of ten.
        for (int i = 1; i <= 10; i++) {
            JSONObject h = new JSONObject();
            h.put("userId", 3);
            h.put("title", "练习" + i);
            h.put("poster", "http://images.example/seed/hw1.png");
            h.put("movie", 900 + i);
            h.put("createTime", 1733000000000L + i);
            server.store.insert("homeworks", h);
        }
        signIn(1);
        ListView list = homeworks(launch());
        waitItems(list, 10);
        // The inserted homeworks get ids 103 to 112, and the newest, 112, leads the first page of
        // ten.
        assertEquals(112, ((HomeWorkBean) list.getAdapter().getItem(0)).id);
        dragToEnd(list);
        // Dragging to the end loads the next page, which holds the two seeded homeworks: 102 at
        // position 10 and 101 at 11.
        waitItems(list, 12);
        assertEquals(102, ((HomeWorkBean) list.getAdapter().getItem(10)).id);
        assertEquals(101, ((HomeWorkBean) list.getAdapter().getItem(11)).id);
    }

    /**
     * A homework's works (hot ones first); praise one, share one and the homework,
     * delete my own.
     */
    @Test
    public void homeworkWorksPraiseShareDelete() {
        signIn(2);
        WorkDetailActivity detail = openHomework(launch(), 1);
        ListView works = detail.findViewById(R.id.workDetailListView);
        assertTrue(shows(detail, "王老师"));
        assertTrue(shows(detail, "画一画你的家人"));
        assertTrue(shows(detail, "热门作品"));
        // One homework header plus four works, hot works first; position 1 holds work 1.
        assertEquals(1 + 2 + 2, works.getAdapter().getCount());
        assertEquals(1, ((HomeWorkDetailProduction) works.getAdapter().getItem(1)).id);
        assertTrue(texts(works).contains("我的爸爸妈妈"));

        // shownRow indexes the rows on screen. Praising row 2 leaves two praises on work 2.
        click(shownRow(works, 2), R.id.ll_praiseBtn);
        waitToast("赞成功");
        assertEquals(2, records("studentWorkPraises", "studentWorkId", 2).size());

        click(shownRow(works, 1), R.id.ll_share);
        clickInDialog("微信好友");
        assertEquals("小画家的作品", shared(0).params.getTitle());
        // Row 0 is the homework header, so this share is titled with the homework's name.
        click(shownRow(works, 0), R.id.iv_share_num);
        clickInDialog("朋友圈");
        assertEquals("画一画你的家人", shared(1).params.getTitle());

        // Row 3 holds user 2's own work, work 2. Once it is deleted, the list drops to the header
        // and three works.
        click(shownRow(works, 3), R.id.tv_news_publish_delete);
        click(popup(), R.id.tv_pop_delete);
        waitFor("the delete", () -> server.store.find("studentWorks", 2) == null);
        waitItems(works, 1 + 3);
    }

    private static ProductionDetailActivity openWork(MainActivity main, int position) {
        WorkDetailActivity homework = openHomework(main, 1);
        ListView works = homework.findViewById(R.id.workDetailListView);
        tapItem(works, position);
        ProductionDetailActivity detail = follow(homework, ProductionDetailActivity.class);
        ListView list = detail.findViewById(R.id.productionListView);
        // The production list starts with the work's header, so more than one item means the rest
        // of the detail has loaded.
        waitFor("the work", () -> list.getAdapter().getCount() > 1);
        return detail;
    }

    /** A work's detail with teachers' comments apart; comment, praise it and a comment, delete. */
    @Test
    public void studentWorkCommentPraiseDelete() {
        signIn(1);
        ProductionDetailActivity detail = openWork(launch(), 1);
        ListView list = detail.findViewById(R.id.productionListView);
        assertTrue(shows(detail, "我的爸爸妈妈"));
        // Teacher comments get their own section at row 1, apart from the latest comments at row
        // 2.
        assertTrue(texts(shownRow(list, 1)).contains("老师评论"));
        assertTrue(texts(shownRow(list, 2)).contains("最新评论"));
        assertTrue(texts(shownRow(list, 2)).contains("好温馨"));

        type(detail, R.id.et_comment_input, "谢谢老师");
        click(detail, R.id.btn_comment);
        // Sending a comment adds a row, giving the header plus three rows.
        waitItems(list, 1 + 3);
        assertEquals("谢谢老师", last(records("studentWorkComments", "studentWorkId", 1)).getString("content"));

        click(shownRow(list, 0), R.id.iv_praise_num);
        // Praising the work brings work 1 to three praises. Praising the comment in row 2 adds one
        // comment praise tagged with the studentWork model.
        waitFor("the praise", () -> records("studentWorkPraises", "studentWorkId", 1).size() == 3);
        click(shownRow(list, 2), R.id.iv_praise_num);
        waitFor("the comment praise", () -> records("commentPraises", "model", "studentWork").size() == 1);

        click(shownRow(list, 0), R.id.tv_detail_praise);
        PraiseListActivity who = follow(detail, PraiseListActivity.class);
        GridView grid = who.findViewById(R.id.gl_news_praise_grid);
        waitItems(grid, 3);

        // The new comment's id is read before the delete because the wait below looks the comment
        // up by that id.
        long mine = last(records("studentWorkComments", "studentWorkId", 1)).getLongValue("id");
        click(shownRow(list, 2), R.id.tv_pro_comment_deltet);
        click(popup(), R.id.tv_pop_delete);
        waitFor("the comment to go", () -> server.store.find("studentWorkComments", mine) == null);

        // Deleting the work from its header needs no popup here, and the screen closes.
        click(shownRow(list, 0), R.id.tv_news_delete);
        waitFor("the work to go", detail::isFinishing);
        assertNull(server.store.find("studentWorks", 1));
    }

    /** A teacher's voice comment on a work. */
    @Test
    public void teacherVoiceCommentOnWork() {
        grantStorage();
        signIn(3);
        ProductionDetailActivity detail = openWork(launch(), 2);
        recordVoiceComment(detail, 4000);
        waitFor("the voice comment", () -> records("studentWorkComments", "studentWorkId", 2).size() == 2);
        JSONObject voice = last(records("studentWorkComments", "studentWorkId", 2));
        assertEquals(1, voice.getIntValue("type"));
        assertEquals(4, voice.getIntValue("duration"));
        String url = voice.getString("content");
        assertTrue(server.store.media.containsKey(url.substring(url.indexOf('/', 7))));
    }

    /** A lesson's student works and their ranking; a vote moves a work up, a second tap sends no second vote. */
    @Test
    public void lessonWorksRankingAndVote() {
        signIn(4);
        // Started directly, with lesson id 1 passed as a long extra.
        WorkListActivity lesson = start(WorkListActivity.class, "id", 1L);
        ViewPager pager = lesson.findViewById(R.id.classifyDetailViewPager);
        // Page 0 of the pager holds the works list; page 1 holds the ranking.
        RecyclerView works = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitItems(works, 2);
        settle();
        assertTrue(texts(works).contains("小美"));
        assertTrue(texts(works).contains("0票"));

        click(works.getChildAt(0), R.id.bt_give_ticket);
        // One vote for work 2, by user 4, under the homeworkRank model.
        waitFor("the vote", () -> records("votes", "targetId", 2).size() == 1);
        assertEquals(4, records("votes", "targetId", 2).get(0).getLongValue("userId"));
        assertEquals("homeworkRank", records("votes", "targetId", 2).get(0).getString("model"));
        assertTrue(texts(works.getChildAt(0)).contains("已投票"));
        // A second tap after voting must store no further vote. The count stays at one, and the
        // row shows one vote.
        click(works.getChildAt(0), R.id.bt_give_ticket);
        settle();
        assertEquals(1, records("votes", "targetId", 2).size());
        assertTrue(texts(works.getChildAt(0)).contains("1票"));

        pager.setCurrentItem(1);
        settle();
        // The ranking list is reached through the adapter's fragments list after switching to page
        // 1.
        RecyclerView ranking = ((StudentWorkListFragmentAdapter) pager.getAdapter()).fragments.get(1).getView()
                .findViewById(R.id.recyclerView);
        waitItems(ranking, 2);
        settle();
        // The top ranked row shows first place, 小美 and one vote.
        assertTrue(texts(ranking.getChildAt(0)).containsAll(Arrays.asList("第1名", "小美", "1票")));
    }

}
