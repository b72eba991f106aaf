/*
 * Drives TeacherOnlinActivity for course 1 against the test server's store. One test signs in as
 * user 3 and posts text, a recorded voice clip and a picked picture, checking each in the
 * liveContents records and each media file in server.store.media, then ends the live. The other
 * signs in as user 1, for whom the end button is gone, plays a clip and starts a 5.0 tip that is
 * never paid. Both tests go through enter, and posts re-reads the course's records on every call,
 * so its count follows each new post.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.TeacherOnlinActivity;

import org.junit.Test;

import java.util.List;

/** A live room, as the teacher who posts and ends it, and as a student who listens and tips. */
public class LiveRoomTest extends LiveSteps {

    /**
     * Passes the course through the "id" extra and returns only once "人参与" shows, so the room's
     * content has loaded before any check.
     */
    private TeacherOnlinActivity enter(long course) {
        TeacherOnlinActivity live = start(TeacherOnlinActivity.class, "id", course);
        waitShows(live, "人参与");
        return live;
    }

    /**
     * Counts every liveContents record of course 1. The voice clip is expected as the fifth record
     * (index 4), after the records already there and the text post.
     */
    private List<JSONObject> posts() {
        return records("liveContents", "courseId", 1);
    }

    @Test
    public void teacherPostsTextVoiceAndPictureThenEnds() throws Exception {
        signIn(3);
        TeacherOnlinActivity live = enter(1);
        assertTrue(shows(live, "大家好，今天我们学习色彩搭配。"));

        click(live, R.id.relv_childe_text);
        EditText edit = (EditText) live.findViewById(R.id.dir_broad_edtext);
        shadowOf(live).setCurrentFocus(edit);
        edit.setText("先画一个太阳");
        // Fires IME_ACTION_SEND on the field itself, the same path a keyboard's send key takes.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitShows(live, "先画一个太阳");

        grantStorage();
        click(live, R.id.relv_childe_voice);
        View recorder = popup();
        click(recorder, R.id.btn_comment_record);
        // Real time passes and the looper clock advances by 2.1 s, so the clip has a length, and
        // the check below asks for a duration of at least 2.
        Thread.sleep(2100);
        idle(2100);
        click(recorder, R.id.btn_comment_record);
        click(recorder, R.id.rl_recoder_send);
        waitFor("voice post", () -> posts().size() == 5);
        JSONObject voice = posts().get(4);
        assertEquals(1, voice.getIntValue("type"));
        assertTrue(voice.getIntValue("duration") >= 2);
        // Stripping the media host from the post's content leaves the path under which the
        // uploaded file sits in server.store.media.
        assertTrue(server.store.media.containsKey(voice.getString("content").replace("http://images.media.example", "")));

        click(live, R.id.relv_childe_pictures);
        pickPicture(live, 1);
        waitFor("picture post", () -> posts().size() == 6);
        // Pictures are type 2, voice clips type 1, and this is the sixth record.
        assertEquals(2, posts().get(5).getIntValue("type"));
        assertTrue(server.store.media.containsKey(posts().get(5).getString("content").replace("http://images.media.example", "")));

        click(live, R.id.img_off);
        tapText(dialog("您确定要结束直播吗"), "结束直播");
        // Ending must be confirmed in the dialog. The store's course then turns to status 1, and
        // only after that does fram_id_prise show.
        waitFor("end", () -> server.store.get("liveCourses", 1).getIntValue("status") == 1);
        waitFor("ended", () -> live.findViewById(R.id.fram_id_prise).getVisibility() == View.VISIBLE);
    }

    @Test
    public void studentListensAndTipsButTheTipStaysUnpaid() {
        signIn(1);
        TeacherOnlinActivity live = enter(1);
        assertTrue(shows(live, "大家好，今天我们学习色彩搭配。"));
        // User 1 is not the room's teacher, so the end button is hidden.
        assertEquals(View.GONE, live.findViewById(R.id.img_off).getVisibility());

        // Playing the clip labelled 3" writes one read mark for user 1, pinned to content 4.
        tapText(live, "3\"");
        waitFor("read mark", () -> records("liveReads", "userId", 1).size() == 1);
        assertEquals(4, records("liveReads", "userId", 1).get(0).getIntValue("contentId"));

        click(live, R.id.btn_prise);
        clickInDialog("￥5.0");
        waitFor("tip order", () -> records("orders", "userId", 1).size() == 1);
        JSONObject order = records("orders", "userId", 1).get(0);
        assertEquals("tip", order.getString("kind"));
        assertEquals(5.0, order.getDoubleValue("price"), 0);
        // After settling, the order stays unpaid and the count still reads "0人赞赏".
        settle();
        assertEquals(false, order.getBooleanValue("paid"));
        assertTrue(shows(live, "0人赞赏"));
    }
}
