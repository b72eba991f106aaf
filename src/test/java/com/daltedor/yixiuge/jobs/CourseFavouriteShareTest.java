/*
 * Checks the course screen's star button, share menu and share-to-earn card as user 1. star()
 * reads which drawable resource the star image was made from, so the icon can be compared with
 * R.mipmap.shoucan for the empty star and hasshoucan for the filled one. Each star tap is checked
 * by its toast, by the courseCollects record and by the icon. Shares are read back through
 * shared(index).
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.InvationSendActivity;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** Favourite and unfavourite a course; share it to a friend, and its share-to-earn card. */
public class CourseFavouriteShareTest extends CourseSteps {

    /**
     * Returns the resource id the star's current drawable was created from, read through its
     * Robolectric shadow.
     */
    private static int star(CourseDetailActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.imageButton_right_03)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starTogglesTheFavourite() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        assertEquals(R.mipmap.shoucan, star(detail));
        pause();
        click(detail, R.id.imageButton_right_03);
        waitToast("收藏课程成功");
        assertNotNull(record("courseCollects", "userId", 1, "courseId", 1));
        // The icon is waited for instead of being read at once, since it may change after the
        // toast.
        waitFor("filled star", () -> star(detail) == R.mipmap.hasshoucan);

        pause();
        click(detail, R.id.imageButton_right_03);
        waitToast("取消收藏课程成功");
        // The second tap removes the record and brings back the empty star.
        assertNull(record("courseCollects", "userId", 1, "courseId", 1));
        waitFor("empty star", () -> star(detail) == R.mipmap.shoucan);
    }

    @Test
    public void theStarKeepsTheShownTab() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        // With the 简介 tab shown, a star tap must leave the pager where it is.
        showTab(detail, "简介", R.id.tv_course_title);
        pause();
        click(detail, R.id.imageButton_right_03);
        waitToast("收藏课程成功");
        waitFor("filled star", () -> star(detail) == R.mipmap.hasshoucan);
        // settle() lets pending work run, so a late page change would still be caught by the
        // assert.
        settle();
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.courseDetailViewPager)).getCurrentItem());
    }

    @Test
    public void shareToAFriendAndTheShareToEarnCard() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        // This course shows a share reward, which the card opened below also describes.
        waitShows(detail, "分享赚￥99.0");
        pause();
        click(detail, R.id.imageButton_right_02);
        clickInDialog("微信好友");
        // The first recorded share went to WeChat friends and carries the course title.
        ShareSDK.Shared share = shared(0);
        assertEquals(Wechat.NAME, share.platform);
        assertEquals("水彩花卉十讲", share.params.getTitle());

        pause();
        click(detail, R.id.play_share);
        InvationSendActivity card = follow(detail, InvationSendActivity.class);
        // The card shows the reward for each invited friend and the sharing user's name, 小画家,
        // above the recommendation.
        waitShows(card, "每成功邀请一名好友，即可获得9.90，累计叠加");
        waitShows(card, "小画家\n推荐您学习");
    }
}
