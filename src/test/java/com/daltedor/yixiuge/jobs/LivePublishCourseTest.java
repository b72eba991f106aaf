/*
 * Teacher flows for publishing a day's narrated course as user 3, with results read from the
 * movies table by that user id. compose puts TutorialFragment on the main screen, taps publish,
 * picks the bottom option and goes on to PublishPreDayCourseActivity. fill uploads a poster,
 * submits a title, uploads a picture for the first page and records about two seconds of voice.
 * The tests then preview, publish and share, or leave and keep a draft that opens again. A last
 * test checks that user 1, who is not a teacher, gets only a notice.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseShareActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MyDraftActivity;
import com.daltedor.yixiuge.view.activity.PerPaintActivity;
import com.daltedor.yixiuge.view.activity.PublishCourseSelectActivity;
import com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity;
import com.daltedor.yixiuge.view.activity.PublishPreViewActivity;
import com.daltedor.yixiuge.view.activity.PublishUpCourseActivity;
import com.daltedor.yixiuge.view.fragment.TutorialFragment;

import org.junit.Test;

import java.util.List;

import cn.sharesdk.wechat.moments.WechatMoments;

/** A teacher composes a day's narrated course (poster, title, a page's picture and voice), previews, publishes, shares; or keeps a draft. */
public class LivePublishCourseTest extends LiveSteps {

    private int uploads;

    private PublishPreDayCourseActivity compose(String day) {
        MainActivity main = openMain();
        TutorialFragment tutorials = TutorialFragment.newInstance(new Bundle());
        // commitNow runs the transaction at once, so the fragment's view exists before waitShows
        // looks for the day's title.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, tutorials).commitNow();
        waitShows(main, day);
        click(tutorials.getView(), R.id.img_publish);
        PublishCourseSelectActivity select = open(main, PublishCourseSelectActivity.class);
        assertTrue(shows(select, day));
        // img_bottom then tv_next picks the option at the bottom of the select page and moves on
        // to composing.
        click(select, R.id.img_bottom);
        click(select, R.id.tv_next);
        return open(select, PublishPreDayCourseActivity.class);
    }

    /** Picks a picture through the view's picker and waits for its upload. */
    private void pickAndUpload(PublishPreDayCourseActivity compose, View picker) throws Exception {
        // The media count is taken before the tap, so the wait ends only on a new upload, whatever
        // files the store already holds.
        final int before = server.store.media.size();
        click(picker);
        pickPicture(compose, 1);
        waitFor("upload", () -> server.store.media.size() > before);
        settle();
    }

    private List<JSONObject> mine() {
        return records("movies", "userId", 3);
    }

    private void fill(PublishPreDayCourseActivity compose) throws Exception {
        pickAndUpload(compose, compose.findViewById(R.id.relv_back));
        EditText title = (EditText) compose.findViewById(R.id.edit_text);
        // The title is submitted as a keyboard would: focus, text, then the send editor action;
        // the draft test later relies on this title staying in place.
        shadowOf(compose).setCurrentFocus(title);
        title.setText("画一棵树");
        title.onEditorAction(EditorInfo.IME_ACTION_SEND);

        View page = row((RecyclerView) compose.findViewById(R.id.recyclerView), 0);
        pickAndUpload(compose, page.findViewById(R.id.img_camera));
        // Storage permission is granted before the recording dialog is used.
        grantStorage();
        click(page, R.id.img_play);
        View recorder = dialog(R.id.btn_comment_record);
        click(recorder, R.id.btn_comment_record);
        // Thread.sleep passes real time and idle passes the looper's time, 2100 ms each, so the
        // recording runs past two seconds; the published slide's duration is later asserted to be
        // at least 2.
        Thread.sleep(2100);
        idle(2100);
        click(recorder, R.id.btn_comment_record);
        final int before = server.store.media.size();
        // Playing the stopped recording is what uploads the voice, and the wait watches the media
        // count rise.
        click(recorder, R.id.btn_comment_record_play);
        waitFor("voice upload", () -> server.store.media.size() > before);
        settle();
    }

    @Test
    public void teacherPreviewsPublishesAndShares() throws Exception {
        signIn(3);
        PublishPreDayCourseActivity compose = compose("周三·构图");
        click(compose, R.id.tv_title_rigth);
        // Publishing before anything is filled in is refused with the submit-a-topic toast.
        assertEquals("请提交课题", toast());
        fill(compose);

        click(compose, R.id.tv_preview);
        PublishUpCourseActivity preview = open(compose, PublishUpCourseActivity.class);
        assertTrue(shows(preview, "1/1"));

        click(compose, R.id.tv_title_rigth);
        CourseShareActivity share = open(compose, CourseShareActivity.class);
        // The last movies row for user 3 is the one just published: course 17, not a draft, with
        // content JSON whose first slide in list has an mp3 voice.
        JSONObject published = mine().get(mine().size() - 1);
        assertEquals("画一棵树", published.getString("name"));
        assertEquals(17, published.getIntValue("courseId"));
        assertEquals(false, published.getBooleanValue("draft"));
        JSONObject slide = JSONObject.parseObject(published.getString("content")).getJSONArray("list").getJSONObject(0);
        assertTrue(slide.getString("voice").endsWith(".mp3"));
        assertTrue(slide.getIntValue("duration") >= 2);
        assertTrue(shows(share, "画一棵树"));

        click(share, R.id.relv_friend);
        assertEquals(WechatMoments.NAME, shared(0).platform);

        click(share, R.id.ll_setting);
        // After ll_setting on the share page, returnResult hands its result to the compose page,
        // which is expected to open PerPaintActivity listing the new course.
        returnResult(compose, share);
        PerPaintActivity days = open(compose, PerPaintActivity.class);
        waitShows(days, "画一棵树");
        // PublishPreViewActivity is only started, with no extras, to check that it opens.
        start(PublishPreViewActivity.class);
    }

    @Test
    public void leavingKeepsADraftThatOpensAgain() throws Exception {
        signIn(3);
        PublishPreDayCourseActivity compose = compose("周三·构图");
        fill(compose);
        click(compose, R.id.ll_setting);
        // Leaving through ll_setting asks in a dialog; its tv_pop_delete choice is expected to
        // store the composition as a draft and finish the page.
        clickInDialog(R.id.tv_pop_delete);
        // The last row must carry the draft flag, not merely exist.
        waitFor("draft", () -> !mine().isEmpty() && mine().get(mine().size() - 1).getBooleanValue("draft"));
        assertTrue(compose.isFinishing());

        MyDraftActivity drafts = start(MyDraftActivity.class);
        waitShows(drafts, "画一棵树");
        tapText(drafts, "画一棵树");
        PublishPreDayCourseActivity again = open(drafts, PublishPreDayCourseActivity.class);
        assertTrue(shows(again, "画一棵树"));

        // the draft's title stands: it previews with no retyping
        click(again, R.id.tv_preview);
        PublishUpCourseActivity preview = open(again, PublishUpCourseActivity.class);
        assertTrue(shows(preview, "1/1"));
    }

    @Test
    public void onlyTeachersPublish() {
        signIn(1);
        MainActivity main = openMain();
        TutorialFragment tutorials = TutorialFragment.newInstance(new Bundle());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, tutorials).commitNow();
        waitShows(main, "周三·构图");
        click(tutorials.getView(), R.id.img_publish);
        // dialog waits for the notice that only certified teachers may publish, and next must then
        // be null, so nothing started.
        dialog("该功能仅艺休哥认证教师可用，如有发布课程需要，请联系我们的微信小助手：example_helper");
        assertNull(next(main));
    }
}
