package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.UseBean;
import com.daltedor.yixiuge.view.activity.LiveInvatationActivity;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity;

import org.junit.Test;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

/** The live course's invitation card, saved to the gallery and shared to WeChat Moments by a long press. */
public class LiveInvitationCardTest extends LiveSteps {

    @Test
    public void cardShowsTheInvitationAndLongPressSharesIt() {
        signIn(2);
        UseBean course = new UseBean();
        course.id = 1;
        LiveRoomDetailActivity room = start(LiveRoomDetailActivity.class, "id", course);
        waitShows(room, "讲师：");
        // The card opens once the invitation's reply is in; until then a tap does nothing, and the user taps again.
        final Intent[] opened = new Intent[1];
        waitFor("invitation card", () -> {
            click(room, R.id.img_invatation);
            return (opened[0] = next(room)) != null;
        });
        LiveInvatationActivity card = start(LiveInvatationActivity.class, opened[0]);
        assertTrue(shows(card, "小美"));
        assertTrue(shows(card, "直播：儿童画色彩搭配"));
        assertTrue(shows(card, "讲师: 王老师"));
        assertTrue(shows(card, "费用 免费"));

        card.onWindowFocusChanged(true);
        longPress(card.findViewById(R.id.img_er_code_relv));
        assertEquals("保存成功", toast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        assertEquals(1, saved.length);
        ShareSDK.Shared share = shared(0);
        assertEquals(WechatMoments.NAME, share.platform);
        assertNotNull(share.params.getImageData());
    }
}
