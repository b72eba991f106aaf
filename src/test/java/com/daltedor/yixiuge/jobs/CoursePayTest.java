package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CouponActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.fragment.CourseIntroduceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** C5: buying a paid course, with a coupon; billing answers unpaid, so the course stays locked unless paid. */
public class CoursePayTest extends CourseSteps {

    private CourseDetailActivity openPaymentDialog() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        pause();
        click(detail, R.id.bt_join);
        clickInDialog("加入");
        waitFor("payment dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("精品课8折"));
        return detail;
    }

    private List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private List<JSONObject> orders() {
        return server.store.where("orders", "userId", 1L);
    }

    @Test
    public void couponLowersThePriceButTheOrderStaysUnpaid() {
        CourseDetailActivity detail = openPaymentDialog();
        assertTrue(dialogTexts().contains("99.0"));
        assertTrue(dialogTexts().contains("79.2"));

        // the coupon row opens the coupon list; the nine-tenths coupon is picked instead
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.relv_allid).performClick();
        Intent toCoupons = started(detail, CouponActivity.class);
        CouponActivity coupons = start(CouponActivity.class, toCoupons);
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupon);
        waitFor("coupons", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        clickRow(list, "精品课9折  0.9");
        assertTrue(coupons.isFinishing());
        shadowOf(detail).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        frame();
        assertTrue(dialogTexts().contains("精品课9折"));
        assertTrue(dialogTexts().contains("￥99.0"));

        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pay_layout).performClick();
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
    public void aPaidOrderOpensTheCourse() throws Exception {
        CourseDetailActivity detail = openPaymentDialog();
        pause();
        Object unpaid = PaidBilling.on(server.store);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pay_layout).performClick();
            waitToast("该课程已加入我的课程");
        } finally {
            PaidBilling.off(unpaid);
        }
        assertNotNull(record("courseJoins", "userId", 1, "courseId", 2));
        assertEquals(79.2, orders().get(0).getDoubleValue("price"), 0.001);
        waitFor("player shown", () -> detail.findViewById(R.id.big_titleimage).getVisibility() == View.GONE);
    }

    @Test
    public void theIntroductionsJoinButtonDoesNotOpenAPaidCourse() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_imgright010, "水彩花卉十讲");
        CourseIntroduceFragment intro = fragment(detail, CourseIntroduceFragment.class);
        waitFor("introduction", () -> intro != null && intro.getView() != null);
        pause();
        ListView related = (ListView) intro.getView().findViewById(R.id.listView);
        waitFor("related courses", () -> related.getAdapter() != null);
        // the join button sits in the list's footer, under the related courses
        related.getAdapter().getView(related.getAdapter().getCount() - 1, null, related).findViewById(R.id.bt_join).performClick();
        settle();
        assertNull(record("courseJoins", "userId", 1, "courseId", 2));
        assertTrue(orders().isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.big_titleimage).getVisibility());
    }
}
