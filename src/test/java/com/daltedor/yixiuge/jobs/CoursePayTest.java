/*
 * Drives the paid-course flow end to end through the CourseSteps helpers and checks both the
 * screens and the server's stored records. openPaymentDialog brings user 1 to the payment dialog,
 * and each payment test then reads the dialog's texts and user 1's orders. Billing success is set
 * through the static TestPayment.pays flag, which only aPaidOrderOpensTheCourse sets to true. The
 * two introduction tests go through the 简介 tab instead: one checks that the price shows there, the
 * other that the footer join button creates neither an order nor a join.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.TestPayment;
import com.daltedor.yixiuge.view.activity.CouponActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.fragment.CourseIntroduceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Buying a paid course, with a coupon; billing answers unpaid, so the course stays locked unless paid. */
public class CoursePayTest extends CourseSteps {

    /**
     * Opens the course as user 1, taps the page's own join button and confirms the dialog's 加入
     * choice. It returns only once the payment dialog lists the 精品课8折 coupon, so callers may read
     * the dialog at once.
     */
    private CourseDetailActivity openPaymentDialog() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        pause();
        join(detail);
        clickInDialog("加入");
        waitFor("payment dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("精品课8折"));
        return detail;
    }

    private List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private List<JSONObject> orders() {
        return records("orders", "userId", 1L);
    }

    @Test
    public void couponLowersThePriceButTheOrderStaysUnpaid() {
        CourseDetailActivity detail = openPaymentDialog();
        // Before any coupon is picked, the dialog shows the list price 99.0 and 79.2, which is
        // 99.0 × 0.8 under the preselected coupon.
        assertTrue(dialogTexts().contains("99.0"));
        assertTrue(dialogTexts().contains("79.2"));

        // the coupon row opens the coupon list; the nine-tenths coupon is picked instead
        pause();
        clickInDialog(R.id.relv_allid);
        CouponActivity coupons = open(detail, CouponActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupon);
        waitItems(list, 2);
        // With the 0.9 coupon the total becomes 99.0 × 0.9 = 89.1, while 99.0 stays shown as the
        // list price.
        clickRow(list, "精品课9折  0.9");
        returnResult(detail, coupons);
        assertTrue(dialogTexts().contains("精品课9折"));
        assertTrue(dialogTexts().contains("￥99.0"));
        assertTrue(dialogShows("￥89.1"));

        pause();
        clickInDialog(R.id.weixin_pay_layout);
        // Billing answers unpaid here. The single order is stored with the discounted price and
        // coupon 1 but is not paid. No join record exists for course 2, and the title image still
        // covers the player.
        waitFor("order", () -> orders().size() == 1);
        settle();
        JSONObject order = orders().get(0);
        assertEquals(89.1, order.getDoubleValue("price"), 0.001);
        assertEquals(1L, order.getLongValue("userCoupon"));
        assertFalse(order.getBooleanValue("paid"));
        assertNull(record("courseJoins", "userId", 1, "courseId", 2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.big_titleimage).getVisibility());
    }

    @Test
    public void aPaidOrderOpensTheCourse() {
        CourseDetailActivity detail = openPaymentDialog();
        pause();
        // Set before the tap so that the billing reply reports the order as paid.
        TestPayment.pays = true;
        clickInDialog(R.id.weixin_pay_layout);
        waitToast("该课程已加入我的课程");
        assertNotNull(record("courseJoins", "userId", 1, "courseId", 2));
        // No other coupon was picked, so the stored price is the 8折 figure of 79.2.
        assertEquals(79.2, orders().get(0).getDoubleValue("price"), 0.001);
        waitFor("player shown", () -> detail.findViewById(R.id.big_titleimage).getVisibility() == View.GONE);
    }

    @Test
    public void theIntroductionShowsTheCoursePrice() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        showTab(detail, "简介", R.id.tv_course_title);
        CourseIntroduceFragment intro = fragment(detail, CourseIntroduceFragment.class);
        waitFor("introduction", () -> intro != null && intro.getView() != null);
        assertNotNull(viewWithText(intro.getView(), "￥99.0"));
    }

    @Test
    public void theIntroductionsJoinButtonDoesNotOpenAPaidCourse() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        showTab(detail, "简介", R.id.tv_course_title);
        CourseIntroduceFragment intro = fragment(detail, CourseIntroduceFragment.class);
        waitFor("introduction", () -> intro != null && intro.getView() != null);
        pause();
        ListView related = (ListView) intro.getView().findViewById(R.id.listView);
        waitFor("related courses", () -> related.getAdapter() != null);
        // the join button sits in the list's footer, under the related courses
        click(intro.getView(), R.id.bt_join);
        settle();
        // The footer button must leave the course locked: there is no join and no order, and the
        // title image is still shown.
        assertNull(record("courseJoins", "userId", 1, "courseId", 2));
        assertTrue(orders().isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.big_titleimage).getVisibility());
    }
}
