/*
 * Drives the VIP purchase screen and then checks the test server's store for the result. Each
 * paying test reads the single order row through onlyOrder and checks its kind, its target and its
 * paid flag. It then checks whether the user's vipEnd changed or the screen began finishing. In
 * the paid case, TestPayment.pays is set before signing in and starting the screen.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.TestPayment;
import com.daltedor.yixiuge.view.activity.DoubleEvlevenActivity;
import com.daltedor.yixiuge.view.activity.VipInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buying VIP: the order is made; unpaid, no VIP is granted; paid by Alipay, the screen checks the order with the server. */
public class WalletVipTest extends AppTestBase {

    private JSONObject onlyOrder() {
        // The condition holds only while the orders table has exactly one row, so a second order
        // would keep this wait from passing.
        waitFor("order", () -> server.store.table("orders").size() == 1);
        settle();
        return server.store.table("orders").getJSONObject(0);
    }

    @Test
    public void wechatFromMeTabStaysUnpaid() {
        final VipInfoActivity vip = fromMeTab(1, R.id.vip_open, VipInfoActivity.class);
        waitShows(vip, "¥78.0");
        click(vip, R.id.ll_pay_layout);
        assertTrue(dialogShows("￥78.0"));
        clickInDialog(R.id.weixin_pay_layout);
        JSONObject order = onlyOrder();
        assertEquals("vip", order.getString("kind"));
        // The default ¥78.0 package is ordered as target 2, while the third row (position 2,
        // ¥258.0) is ordered as target 3.
        assertEquals(2, order.getIntValue("target"));
        assertFalse(order.getBooleanValue("paid"));
        waitFor("payment dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(vip.isFinishing());
        // A vipEnd of 0 shows that the unpaid order granted no VIP.
        assertEquals(0, server.store.get("users", 1).getLongValue("vipEnd"));
    }

    /** Once Alipay says paid, the screen waits two seconds, asks the server about the order and closes. */
    @Test
    public void paidAlipayIsCheckedWithTheServer() {
        TestPayment.pays = true;
        signIn(1);
        final VipInfoActivity vip = start(VipInfoActivity.class);
        waitShows(vip, "¥78.0");
        click(row(vip.findViewById(R.id.recyclerview_vip_package), 2));
        assertTrue(shows(vip, "¥258.0"));
        click(vip, R.id.ll_pay_layout);
        clickInDialog(R.id.zhifyb_pay_layout);
        JSONObject order = onlyOrder();
        assertEquals(3, order.getIntValue("target"));
        assertTrue(order.getBooleanValue("paid"));
        idle(2000);
        waitFor("status check", vip::isFinishing);
    }

    @Test
    public void promotionOpensVip() {
        signIn(1);
        DoubleEvlevenActivity promo = start(DoubleEvlevenActivity.class);
        click(promo, R.id.img_back);
        follow(promo, VipInfoActivity.class);
        // Six seconds of idle time pass after the VIP screen opens, and then the promotion screen
        // must be finishing.
        idle(6000);
        assertTrue(promo.isFinishing());
    }
}
