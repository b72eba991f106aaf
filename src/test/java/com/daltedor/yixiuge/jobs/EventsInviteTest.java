package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.GiveTicketShareActivity;
import com.daltedor.yixiuge.view.activity.InvationSendActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.ShareSDK;

/** The referral card a course's share-to-earn button opens, shared to Moments as a picture; the like-card page. */
@Config(shadows = EventsInviteTest.Gallery.class)
public class EventsInviteTest extends EventsSteps {

    /** The device gallery (a host service): adding a saved picture records its path as the new entry. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            return Uri.fromFile(new File(imagePath)).toString();
        }
    }

    @Test
    public void referralCardIsSharedAsAPicture() throws Exception {
        signIn(1);
        CourseDetailActivity course = start(CourseDetailActivity.class, "beanbean", 2L);
        Field shareCard = CourseDetailActivity.class.getDeclaredField("mCourseShareBean");
        shareCard.setAccessible(true);
        // the card's reply (course/shareCard) shows nothing by itself; the course's shows the share button
        waitFor("the share card", () -> shareCard.get(course) != null && course.findViewById(R.id.play_share).isShown());
        click(course, R.id.play_share);
        InvationSendActivity card = follow(course, InvationSendActivity.class);
        assertTrue(shows(card, "每成功邀请一名好友，即可获得9.90，累计叠加"));
        assertTrue(shows(card, "小画家\n推荐您学习"));
        assertTrue(shows(card, "水彩花卉十讲"));

        // the code is a QR picture of the course's share page
        String code = ((CourseShareBean) card.getIntent().getSerializableExtra("shareModel")).getCodeUrl();
        String host = "http://www.app.example";
        BufferedImage qr = ImageIO.read(new ByteArrayInputStream(server.store.media.get(code.replace(host, ""))));
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String page = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(page, new String(server.store.media.get(page.replace(host, "")), "UTF-8").contains("水彩花卉十讲"));

        card.onWindowFocusChanged(true);
        int before = ShareSDK.SHARED.size();
        longPress(card.findViewById(R.id.img_er_code_relv));
        ShareSDK.Shared s = shared(before);
        assertEquals("WechatMoments", s.platform);
        assertNotNull(s.params.getImageData());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        assertEquals(1, saved.length);

        // The "send my like card" page (its opener in StudentWorkFragment is wired to no view) binds an empty list.
        GiveTicketShareActivity give = start(GiveTicketShareActivity.class, "id", 2L);
        assertNotNull(give.findViewById(R.id.recycle_give_ticket_share));
    }
}
