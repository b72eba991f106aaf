/*
 * Walks through the painting feed on the main screen and the painting detail screen it opens. Each
 * test checks both the views and the rows kept in the test server's store. Most tests sign in as a
 * seeded user, launch the main screen and reach a painting through openFromFeed. openFromFeed
 * finds the painting's row by id with position and taps it. Ids, counts and texts in the
 * assertions follow the seeded data; for example, the latest tab starts with painting 12, and a
 * second page adds three rows. The QR test writes its own image and passes its path through a
 * system property, which it clears afterwards.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.io.FileOutputStream;

import android.support.v7.widget.RecyclerView;

import com.daltedor.yixiuge.view.activity.ImagesDetailActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;

/** The painting feed and what is done on a painting. */
public class WorksFeedTest extends WorksSteps {

    /**
     * Reads the id of the NewsFragBean at an adapter position, so the list must be one of the
     * painting feeds.
     */
    private static long id(ListView list, int position) {
        return WorksSteps.<NewsFragBean>item(list, position).id;
    }

    /** The latest, hot and following tabs, the banner on top, and a second page. */
    @Test
    public void feedTabsShowLatestHotFollowingAndPage() {
        signIn(4);
        MainActivity main = launch();
        ListView latest = view(fragment(main, PaintingFragment.class).getView(), R.id.newsFragListView);
        // The first page holds ten rows, newest first, so painting 12 is at the top.
        waitForRows(latest, 10);
        assertEquals(10, latest.getAdapter().getCount());
        assertEquals(12, id(latest, 0));
        assertTrue(texts(latest).contains("风筝"));
        ConvenientBanner banner = view(latest.getChildAt(0), R.id.homeBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());

        SmartRefreshLayout swipe = view(fragment(main, PaintingFragment.class).getView(), R.id.news_frag_swipe);
        // Loading more appends the next page: ten rows become thirteen, ending with paintings 2
        // and 1 at positions 11 and 12.
        swipe.autoLoadmore();
        idle(2000);
        waitItems(latest, 13);
        assertEquals(2, id(latest, 11));
        assertEquals(1, id(latest, 12));

        ListView hot = view(fragment(main, PaintingFragmentHot.class).getView(), R.id.newsFragListView);
        waitForRows(hot, 10);
        // The hot tab uses its own order: 12, then 7, then 11.
        assertEquals(12, id(hot, 0));
        assertEquals(7, id(hot, 1));
        assertEquals(11, id(hot, 2));

        ListView following = view(fragment(main, PaintingFragmentAttention.class).getView(), R.id.newsFragListView);
        // The following tab shows only the two paintings, 10 and 4, that belong to the authors
        // user 4 follows.
        waitForRows(following, 2);
        assertEquals(2, following.getAdapter().getCount());
        assertEquals(10, id(following, 0));
        assertEquals(4, id(following, 1));
        assertTrue(texts(following).contains("我的城市"));
    }

    /**
     * Finds the adapter position of a painting id by a linear scan. It returns -1 while the
     * adapter is unset or the id isn't loaded yet, so openFromFeed can poll it.
     */
    private static int position(ListView list, long dynamicId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (id(list, i) == dynamicId) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a feed row and follows it to the painting's detail, with its first replies in. */
    private PaittingDetailActivity openFromFeed(MainActivity main, long dynamicId) {
        ListView latest = view(fragment(main, PaintingFragment.class).getView(), R.id.newsFragListView);
        // The feed loads after launch, so this waits for the painting to appear. The position is
        // looked up again afterwards because the lambda's result isn't kept.
        waitFor("painting " + dynamicId + " in the feed", () -> position(latest, dynamicId) >= 0);
        int position = position(latest, dynamicId);
        tapItem(latest, position);
        PaittingDetailActivity detail = follow(main, PaittingDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        // Callers use getChildAt on this list, so the wait requires an adapter and at least one
        // child row.
        waitFor("the painting", () -> comments.getAdapter() != null && comments.getChildCount() > 0);
        return detail;
    }

    /**
     * A painting's detail, more comments, the related paintings and its picture full screen;
     * the older detail screen as the moment list opens it (with no painting).
     */
    @Test
    public void detailShowsCommentsRelatedAndPicture() {
        signIn(1);
        MainActivity main = launch();
        PaittingDetailActivity detail = openFromFeed(main, 7);
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        assertTrue(shows(detail, "雨后的彩虹"));
        assertTrue(shows(detail, "加油"));
        assertTrue(shows(detail, "阿明 回复 王老师: 好的老师"));
        // One header row for the painting plus the first five comments. Child 5, the fifth comment
        // row, carries the load_more control that brings in a sixth.
        assertEquals(1 + 5, comments.getAdapter().getItemCount());
        click(comments.getChildAt(5), R.id.load_more);
        waitItems(comments, 1 + 6);
        waitShows(detail, "彩虹的颜色真鲜艳");

        RecyclerView related = detail.findViewById(R.id.recyclerView_news);
        waitShows(detail, "风筝");
        // Scrolling far down brings the later related paintings into view so their text can be
        // found.
        related.scrollBy(0, 10000);
        waitShows(detail, "春天的花园");

        // Child 0 is the painting header. Tapping its picture opens the full-screen viewer, whose
        // 1/1 counter matches the painting's single image.
        click(comments.getChildAt(0), R.id.product_pic);
        ImagesDetailActivity pictures = follow(detail, ImagesDetailActivity.class);
        assertTrue(shows(pictures, "1/1"));

        // The older detail screen is started with no extras, as the moment list does, and still
        // shows its title.
        NewsDetailActivity older = start(NewsDetailActivity.class);
        assertTrue(shows(older, "作品详情"));
    }

    /** A text comment and a reply on a painting; the comment earns the daily gold. */
    @Test
    public void commentAndReplyOnPainting() {
        signIn(2);
        PaittingDetailActivity detail = openFromFeed(launch(), 12);
        type(detail, R.id.et_comment_input, "颜色真漂亮");
        click(detail, R.id.btn_comment);
        waitToast("评论成功");
        // A successful send clears the input box.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment_input)).getText().toString());
        waitShows(detail, "颜色真漂亮");
        // The stored comment must belong to painting 12 and to user 2, the signed-in user.
        JSONObject comment = last(records("dynamicComments", "dynamicId", 12));
        assertEquals("颜色真漂亮", comment.getString("content"));
        assertEquals(2, comment.getLongValue("userId"));
        // This first comment adds exactly one gold record for user 2.
        waitFor("the gold", () -> records("goldRecords", "userId", 2).size() == 1);

        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        // Tapping a comment author's name switches the box to reply mode, which shows in the hint.
        // After the reply is sent, the hint goes back to the default.
        tapText(comments, "王老师");
        assertEquals("回复 王老师", String.valueOf(((EditText) detail.findViewById(R.id.et_comment_input)).getHint()));
        type(detail, R.id.et_comment_input, "谢谢老师");
        click(detail, R.id.btn_comment);
        waitShows(detail, "小美 回复 王老师: 谢谢老师");
        assertEquals("说点什么吧", String.valueOf(((EditText) detail.findViewById(R.id.et_comment_input)).getHint()));
        // The reply is stored with replyUserId 3, the author whose name was tapped.
        assertEquals(3, last(records("dynamicComments", "dynamicId", 12)).getLongValue("replyUserId"));
    }

    /** The comment box refuses an empty comment. */
    @Test
    public void emptyCommentIsRefused() {
        signIn(2);
        PaittingDetailActivity detail = openFromFeed(launch(), 12);
        click(detail, R.id.btn_comment);
        // The refusal appears only as a toast. After settle, the count is still the four seeded
        // comments, which shows nothing was stored.
        assertEquals("评论内容不能为空", toast());
        settle();
        assertEquals(4, records("dynamicComments", "dynamicId", 12).size());
    }

    /** A teacher records a voice comment; the clip goes to OSS and the comment names it. */
    @Test
    public void teacherSendsVoiceComment() {
        grantStorage();
        signIn(3);
        PaittingDetailActivity detail = openFromFeed(launch(), 11);
        // Records three seconds of voice. The stored duration is 3, and type 1 marks the comment
        // as a voice comment rather than text.
        recordVoiceComment(detail, 3000);
        waitFor("the voice comment", () -> records("dynamicComments", "dynamicId", 11).size() == 2);
        JSONObject comment = last(records("dynamicComments", "dynamicId", 11));
        assertEquals(1, comment.getIntValue("type"));
        assertEquals(3, comment.getIntValue("duration"));
        String url = comment.getString("content");
        assertTrue(url, url.matches("http://images.cdn.example/radio/.+\\.mp3"));
        assertTrue(server.store.media.get(url.substring(url.indexOf('/', 7))).length > 0);
        // The list should hold the header plus two comments: the seeded one and the new voice
        // comment.
        waitFor("the comment row", () -> ((RecyclerView) detail.findViewById(R.id.recyclerView_comment))
                .getAdapter().getItemCount() == 1 + 2);
    }

    /** Praise a painting and a comment, then see who praised it. */
    @Test
    public void praisePaintingAndCommentThenSeeWho() {
        signIn(4);
        PaittingDetailActivity detail = openFromFeed(launch(), 12);
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        click(comments.getChildAt(0), R.id.iv_praise_num);
        // Praising the painting raises its count to three: two seeded praises plus user 4's.
        waitShows(detail, "点赞 3");
        assertEquals(3, records("dynamicPraises", "dynamicId", 12).size());
        assertEquals(4, last(records("dynamicPraises", "dynamicId", 12)).getLongValue("userId"));

        click(comments.getChildAt(1), R.id.iv_praise_num);
        waitFor("the comment praise", () -> records("commentPraises", "userId", 4).size() == 1);
        // Child 1 is the first comment, which is comment 5 in the seeded data.
        assertEquals(5, records("commentPraises", "userId", 4).get(0).getLongValue("commentId"));

        click(comments.getChildAt(0), R.id.tv_detail_praise);
        PraiseListActivity who = follow(detail, PraiseListActivity.class);
        GridView grid = who.findViewById(R.id.gl_news_praise_grid);
        // The praise list grid shows all three users who praised the painting.
        waitItems(grid, 3);
    }

    /** Delete my painting from the feed, my comment and my painting from the detail. */
    @Test
    public void deleteMyPaintingAndComment() {
        signIn(1);
        MainActivity main = launch();
        ListView latest = view(fragment(main, PaintingFragment.class).getView(), R.id.newsFragListView);
        waitForRows(latest, 10);
        // The row's delete control opens a dialog, and its confirm button sends the delete.
        // Afterwards painting 11 is the top row and painting 12 is gone from the store.
        click(latest.getChildAt(0), R.id.tv_news_publish_delete);
        clickInDialog(R.id.tv_pop_delete);
        waitFor("the row to go", () -> id(latest, 0) == 11);
        assertNull(server.store.find("dynamics", 12));

        PaittingDetailActivity detail = openFromFeed(main, 11);
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        // The first comment on painting 11 is user 1's own comment 4. Once it is deleted, only the
        // header row remains.
        click(comments.getChildAt(1), R.id.tv_pro_comment_deltet);
        waitFor("the comment to go", () -> server.store.find("dynamicComments", 4) == null);
        waitItems(comments, 1);

        // Painting 9 belongs to user 1, so its header offers delete through a popup. The detail
        // screen closes once the painting is removed.
        PaittingDetailActivity mine = openFromFeed(main, 9);
        click(((RecyclerView) mine.findViewById(R.id.recyclerView_comment)).getChildAt(0), R.id.tv_news_delete);
        click(popup(), R.id.tv_pop_delete);
        waitFor("the detail to close", mine::isFinishing);
        assertNull(server.store.find("dynamics", 9));
    }

    /** Follow a painting's author from its detail. */
    @Test
    public void followAuthorFromDetail() {
        signIn(2);
        PaittingDetailActivity detail = openFromFeed(launch(), 10);
        View follow = view(((RecyclerView) detail.findViewById(R.id.recyclerView_comment)).getChildAt(0), R.id.img_follow);
        // The follow button shows because user 2 doesn't follow the author yet. After the tap,
        // user 2 has two follow rows, the new one targeting user 3, and the button hides.
        assertEquals(View.VISIBLE, follow.getVisibility());
        click(follow);
        waitFor("the follow", () -> records("follows", "userId", 2).size() == 2);
        assertEquals(3, last(records("follows", "userId", 2)).getLongValue("targetId"));
        waitFor("the button to go", () -> view(((RecyclerView) detail.findViewById(R.id.recyclerView_comment))
                .getChildAt(0), R.id.img_follow).getVisibility() == View.GONE);
    }

    /** Share a painting from the feed to a WeChat friend, and from its detail to Moments. */
    @Test
    public void sharePaintingToWechat() {
        signIn(2);
        MainActivity main = launch();
        ListView latest = view(fragment(main, PaintingFragment.class).getView(), R.id.newsFragListView);
        waitForRows(latest, 10);
        click(latest.getChildAt(0), R.id.ll_share);
        clickInDialog("微信好友");
        // shared(n) reads the n-th recorded share, so the feed share is 0 and the detail share is
        // 1. Each title names the painting's author.
        ShareSDK.Shared share = shared(0);
        assertEquals(Wechat.NAME, share.platform);
        assertEquals("小画家的作品", share.params.getTitle());

        PaittingDetailActivity detail = openFromFeed(main, 10);
        click(((RecyclerView) detail.findViewById(R.id.recyclerView_comment)).getChildAt(0), R.id.ll_share);
        clickInDialog("朋友圈");
        share = shared(1);
        assertEquals(WechatMoments.NAME, share.platform);
        assertEquals("王老师的作品", share.params.getTitle());
    }

    /** The feed's scan button reads a QR code with the camera; the main screen shows its text. */
    @Test
    public void scanQrCodeFromFeed() throws Exception {
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // Encodes the text into a 200×200 matrix and paints it pixel by pixel: black where a
        // module is set, white otherwise.
        BitMatrix matrix = new QRCodeWriter().encode("http://www.app.example/course/1", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // PNG is lossless, so the quality value of 100 doesn't change the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's path is set for the capture screen to read. The finally block clears it so
        // other tests don't pick it up.
        System.setProperty("zxing.capture.file", qr.getPath());
        try {
            signIn(1);
            MainActivity main = launch();
            click(fragment(main, PaintingFragment.class).getView(), R.id.imgBtn_publish);
            // The scan button starts the capture screen for a result. The test starts that intent
            // itself, then feeds the capture screen's result code and intent back into main.
            ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
            CaptureActivity camera = start(CaptureActivity.class, scan.intent);
            // The capture screen has finished by the time it is checked, so its result is already
            // set when it is handed to main.
            assertTrue(camera.isFinishing());
            shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            assertEquals("扫描结果为：http://www.app.example/course/1", toast());
        } finally {
            System.clearProperty("zxing.capture.file");
        }
    }

}
