/*
 * Follows lesson 1 of book 14 from the catalogue into SaleVideoDetailActivity as user 1, who has
 * joined. It checks the video link handed to PlayFullScreenActivity and praising, sharing and
 * deleting student works found by their row text. It also checks the lesson's own share title and
 * the link to the works list. A second test, as user 2, who has not joined, expects a tap on
 * lesson 2 to show only a join-first toast.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PlayFullScreenActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;
import com.daltedor.yixiuge.view.activity.WorkListActivity;

import org.junit.Test;

import cn.sharesdk.wechat.moments.WechatMoments;

/** A joined book's lesson from its catalogue: its video, its students' works, praise, share and delete; the lesson's own share. */
public class LiveBookVideoTest extends LiveSteps {

    @Test
    public void lessonPlaysItsVideoAndShowsItsWorks() {
        signIn(1);
        SaleBookActivityTwo book = book(14, "第1课");
        tapText(book, "第1课");
        SaleVideoDetailActivity lesson = open(book, SaleVideoDetailActivity.class);
        waitShows(lesson, "讲解视频");
        assertTrue(shows(lesson, "我画的小音符"));

        tapText(lesson, "讲解视频");
        PlayFullScreenActivity player = open(lesson, PlayFullScreenActivity.class);
        // The player gets the video URL in the extra named string.
        assertEquals("http://images.media.example/video/book14_1.mp4", player.getIntent().getStringExtra("string"));

        // rowOf finds the row holding that work's title, so the praise button belongs to that
        // work; the praise is stored for work 1601 by user 1.
        click(rowOf(lesson.getWindow().getDecorView(), "我画的小音符"), R.id.ll_praise);
        waitFor("praise", () -> records("studentWorkPraises", "studentWorkId", 1601).size() == 1);
        assertEquals(1, records("studentWorkPraises", "studentWorkId", 1601).get(0).getIntValue("userId"));

        click(rowOf(lesson.getWindow().getDecorView(), "我画的小音符"), R.id.ll_share);
        clickInDialog("朋友圈");
        // shared(0) and shared(1) read the first and second share records of this test: the
        // work's, then the lesson's.
        assertEquals(WechatMoments.NAME, shared(0).platform);

        click(lesson, R.id.imageButton_right_02);
        clickInDialog("朋友圈");
        assertEquals("绘本《音符去旅行》 · 第1课", shared(1).params.getTitle());

        // Deleting asks for confirmation in a dialog; work 1602 must leave the store and then the
        // page.
        click(rowOf(lesson.getWindow().getDecorView(), "五线谱上的小鸟"), R.id.tv_news_delete);
        clickInDialog(R.id.tv_pop_delete);
        waitFor("deleted", () -> server.store.find("studentWorks", 1602) == null);
        waitFor("gone", () -> !shows(lesson, "五线谱上的小鸟"));

        click(lesson, R.id.watch_to_rank);
        WorkListActivity works = open(lesson, WorkListActivity.class);
        waitShows(works, "小美");
    }

    @Test
    public void lockedLessonAsksToJoinFirst() {
        signIn(2);
        SaleBookActivityTwo book = book(14, "第1课");
        tapText(book, "第2课");
        // Along with the toast, next must be null, so no page was started.
        assertEquals("您还没有加入学习，加入后才能观看哦", toast());
        assertNull(next(book));
    }
}
