/*
 * Covers picture book 13 on SaleBookActivityTwo: reaching a book from MyCourseActivity, redeeming
 * it with a code, and buying it through OrderPayActivity. The static flag TestPayment.pays decides
 * the payment step. Without the flag the order is stored unpaid and no page opens. With it set,
 * the flow goes on to the delivery address form and the order detail. Assertions read the store's
 * orders, courseJoins and bookCodes tables.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.TestPayment;
import com.daltedor.yixiuge.view.activity.DeliveryAddressActivity;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;
import com.daltedor.yixiuge.view.activity.OrderDetailActivity;
import com.daltedor.yixiuge.view.activity.OrderPayActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A picture book, opened from my courses (as the me tab opens them); a code redeems it; buying stays unpaid unless paid, then the address and the order. */
public class LiveBookBuyTest extends LiveSteps {

    @Test
    public void bookOpensFromMyCoursesAndACodeRedeemsIt() {
        signIn(1);
        // MyCourseActivity reads the shown name, the user id as a long (1L) and the int type 2
        // from its intent, so the extras must have exactly these types.
        Intent courses = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class);
        courses.putExtra("showName", "小画家");
        courses.putExtra("userId", 1L);
        courses.putExtra("type", 2);
        MyCourseActivity mine = start(MyCourseActivity.class, courses);
        waitShows(mine, "绘本《音符去旅行》");
        tapText(mine, "绘本《音符去旅行》");
        SaleBookActivityTwo joined = open(mine, SaleBookActivityTwo.class);
        // User 1 has already joined the book listed in their courses, so its page shows the joined
        // label instead of a price.
        waitShows(joined, "已加入学习");

        // Book 13 is then opened on its own and waited on until its buy label shows; the price and
        // label are checked as one string.
        SaleBookActivityTwo book = book(13, "立即购买");
        assertTrue(shows(book, "¥68.0 立即购买"));
        tapText(book, "详情");
        waitShows(book, "320人已学习");
        assertTrue(shows(book, "一本会动的绘本，每课配讲解视频和有声画页。"));
        click(book, R.id.tv_input_code);
        // A wrong code comes first, and after settle no join row may exist for course 13. The
        // second code then joins user 1 and marks code 1 as used by that user.
        type(dialog(R.id.editContent), R.id.editContent, "BOOK99");
        clickInDialog(R.id.comment_btn);
        settle();
        assertTrue(records("courseJoins", "courseId", 13).isEmpty());
        click(book, R.id.tv_input_code);
        type(dialog(R.id.editContent), R.id.editContent, "BOOK13A");
        clickInDialog(R.id.comment_btn);
        waitShows(book, "已加入学习");
        assertEquals(1, records("courseJoins", "courseId", 13).get(0).getIntValue("userId"));
        assertEquals(1, server.store.get("bookCodes", 1).getIntValue("usedBy"));
    }

    @Test
    public void buyingWithADiscountCodeStaysUnpaid() {
        signIn(2);
        SaleBookActivityTwo book = book(13, "立即购买");
        click(book, R.id.bt_join_two);
        OrderPayActivity pay = open(book, OrderPayActivity.class);
        waitShows(pay, "绘本《小熊学画画》");
        // The discount code goes into the dialog that has a confirm button. The total drops from
        // the book's 68 to 60.00, and the stored order price is 60.0, so the order carries the
        // discounted amount.
        click(pay, R.id.tv_user_favorable);
        type(dialog("确定"), R.id.editContent, "YXG8");
        clickInDialog("确定");
        waitShows(pay, "总金额：¥60.00");
        click(pay, R.id.relative_weixin);
        waitFor("order", () -> records("orders", "userId", 2).size() == 1);
        JSONObject order = records("orders", "userId", 2).get(0);
        assertEquals(60.0, order.getDoubleValue("price"), 0);
        // settle gives any pending page start time to happen, but none may. The order stays unpaid
        // and user 2 gets no course join.
        settle();
        assertNull(next(pay));
        assertEquals(false, order.getBooleanValue("paid"));
        assertTrue(records("courseJoins", "userId", 2).isEmpty());
    }

    @Test
    public void paidBookTakesTheAddressAndShowsTheOrder() {
        signIn(2);
        // Set before the page opens, so the Alipay tap succeeds and leads on to the address form.
        TestPayment.pays = true;
        SaleBookActivityTwo book = book(13, "立即购买");
        click(book, R.id.bt_join_two);
        OrderPayActivity pay = open(book, OrderPayActivity.class);
        waitShows(pay, "绘本《小熊学画画》");
        click(pay, R.id.relative_zhifubao);
        // Advances the looper 2100 ms past the delay before the address page is expected.
        idle(2100);
        DeliveryAddressActivity address = open(pay, DeliveryAddressActivity.class);
        View form = address.getWindow().getDecorView();
        type(form, R.id.edit_user_name, "李四");
        // This first phone number has seven digits, and the first save shows the fill-in toast.
        // The eleven-digit number typed later lets the order detail open.
        type(form, R.id.edit_user_phone, "1390000");
        type(form, R.id.edit_user_wechat, "lisi");
        type(form, R.id.edit_user_adress, "人民路8号");
        // The region picker is confirmed without a choice; the district asserted at the end comes
        // from that confirmation.
        click(address, R.id.relv_adress);
        clickInDialog("确定");
        click(address, R.id.settings_logout);
        assertEquals("请完善信息", toast());
        type(form, R.id.edit_user_phone, "13900000009");
        click(address, R.id.settings_logout);
        OrderDetailActivity detail = open(address, OrderDetailActivity.class);
        waitShows(detail, "已支付");
        assertTrue(shows(detail, "绘本《小熊学画画》"));
        assertTrue(shows(detail, "¥ 68.00 元"));
        assertTrue(shows(detail, "李四"));
        JSONObject order = records("orders", "userId", 2).get(0);
        assertEquals("江苏省 常州市 新北区", order.getString("district"));
        assertEquals("人民路8号", order.getString("address"));
    }
}
