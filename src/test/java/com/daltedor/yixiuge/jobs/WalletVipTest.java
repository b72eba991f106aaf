package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.view.activity.DoubleEvlevenActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.VipInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** W1 buying VIP: the order is made, the billing stand-in leaves it unpaid and no VIP is granted. */
public class WalletVipTest extends WalletSteps {

    /** Test-only billing that reports every Alipay payment as done, with the order string as its result. */
    static class PaidAlipay extends PayManager {
        @Override
        public void toAliPay(String orderInfo, PayManager.YxgPayListener listener) {
            Map<String, String> raw = new HashMap<>();
            raw.put("resultStatus", "9000");
            raw.put("result", orderInfo);
            listener.onPaySuccess(raw);
        }
    }

    private static void billing(PayManager instance) throws Exception {
        Field f = PayManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, instance);
    }

    @After
    public void unpaidBillingAgain() throws Exception {
        billing(null);
    }

    private static void payWith(int rowId) {
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        frame();
    }

    private JSONObject onlyOrder() {
        waitFor("order", () -> server.store.table("orders").size() == 1);
        settle();
        return server.store.table("orders").getJSONObject(0);
    }

    @Test
    public void wechatFromMeTabStaysUnpaid() {
        MainActivity main = meTab(1);
        meClick(main, R.id.vip_open);
        final VipInfoActivity vip = follow(main, VipInfoActivity.class);
        waitFor("packages", () -> shows(vip, "¥78.0"));
        click(vip, R.id.ll_pay_layout);
        assertTrue(dialogShows("￥78.0"));
        payWith(R.id.weixin_pay_layout);
        JSONObject order = onlyOrder();
        assertEquals("vip", order.getString("kind"));
        assertEquals(2, order.getIntValue("target"));
        assertFalse(order.getBooleanValue("paid"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(vip.isFinishing());
        assertEquals(0, server.store.get("users", 1).getLongValue("vipEnd"));
    }

    /** Even when the payment SDK says paid, the server's check decides: unpaid, so no VIP. */
    @Test
    public void paidAlipayStillNeedsTheServer() throws Exception {
        billing(new PaidAlipay());
        signIn(1);
        final VipInfoActivity vip = start(VipInfoActivity.class);
        waitFor("packages", () -> shows(vip, "¥78.0"));
        rows(vip, R.id.recyclerview_vip_package);
        ((RecyclerView) vip.findViewById(R.id.recyclerview_vip_package)).getLayoutManager().findViewByPosition(2).performClick();
        assertTrue(shows(vip, "¥258.0"));
        click(vip, R.id.ll_pay_layout);
        payWith(R.id.zhifyb_pay_layout);
        JSONObject order = onlyOrder();
        assertEquals(3, order.getIntValue("target"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("status check", vip::isFinishing);
        assertFalse(server.store.table("orders").getJSONObject(0).getBooleanValue("paid"));
        assertEquals(0, server.store.get("users", 1).getLongValue("vipEnd"));
    }

    @Test
    public void promotionOpensVip() {
        signIn(1);
        DoubleEvlevenActivity promo = start(DoubleEvlevenActivity.class);
        click(promo, R.id.img_back);
        follow(promo, VipInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(promo.isFinishing());
    }
}
