/*
 * Exchanges gold for goods as user 1, who holds 120 gold. shop opens ShopManagerActivity from the
 * gold screen and waits for the goods, and exchange taps a row's exchange button, confirms an
 * address in MyReceiverAddress and passes the address screen's result back with returnResult. The
 * tests then check the user's gold, the goods' inventory, the exchanges records and the list rows.
 * The exchange from row 3 costs 100 gold, while row 1's goods cost more than the gold held.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.ExchangeRecorderActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress;
import com.daltedor.yixiuge.view.activity.ShopManagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Collections;

/** Exchanging gold for goods sent to an address, and the exchange records. */
public class WalletShopTest extends AppTestBase {

    private ShopManagerActivity shop() {
        final MyGoldMoneyActivity gold = fromMeTab(1, R.id.user_money, MyGoldMoneyActivity.class);
        waitShows(gold, "每日签到");
        click(gold, R.id.linear_to_shop);
        final ShopManagerActivity shop = follow(gold, ShopManagerActivity.class);
        // Waits for a known item so the goods rows are loaded before any row is tapped.
        waitFor("goods", () -> rowTexts(shop, R.id.recycler_shop).contains("24色水彩笔"));
        assertTrue(shows(shop, "120"));
        return shop;
    }

    /** Sends the goods of the row to the address the list picks first (the default one). */
    private void exchange(ShopManagerActivity shop, int row) {
        click(row(shop.findViewById(R.id.recycler_shop), row), R.id.bt_exchange);
        final MyReceiverAddress addresses = follow(shop, MyReceiverAddress.class);
        waitFor("addresses", () -> rowTexts(addresses, R.id.recycleview_address_list).contains("张三"));
        // address_ok is clicked without tapping a row, so the address the list picks first is
        // used.
        click(addresses, R.id.address_ok);
        // Delivers the address screen's result back to the shop, which then sends the exchange.
        returnResult(shop, addresses);
    }

    @Test
    public void exchangeThenRecords() {
        final ShopManagerActivity shop = shop();
        exchange(shop, 3);
        waitFor("exchanged", () -> dialogShows("兑换成功"));
        clickInDialog("确定");
        // 120 − 100 = 20, and the store holds the same value.
        waitFor("new gold", () -> "20".equals(text(shop, R.id.tv_set_gold_money_shop)));
        assertEquals(20, server.store.get("users", 1).getIntValue("golds"));
        // The goods of row 3 are goods 1 in the store, whose inventory drops by one to 19.
        assertEquals(19, server.store.get("goods", 1).getIntValue("inventory"));
        // The new exchange is record index 1, after user 1's earlier one, and it uses address 1,
        // the first in the list.
        assertEquals(1L, records("exchanges", "userId", 1).get(1).getLongValue("addressId"));

        click(shop, R.id.go_to_next_records);
        final ExchangeRecorderActivity records = follow(shop, ExchangeRecorderActivity.class);
        // Two rows of the same goods: the earlier exchange and the new one.
        waitFor("records", () -> Collections.frequency(rowTexts(records, R.id.recycler_exchange_recorder), "卡通铅笔套装") == 2);
    }

    /** The goods go to the address tapped, even after the list has scrolled its first row out and back. */
    @Test
    public void exchangeToTheTappedAddress() {
        // Eight more addresses make nine in all, enough for the list to scroll its first row out
        // of view.
        for (int i = 0; i < 8; i++) {
            JSONObject a = new JSONObject();
            a.put("userId", 1);
            a.put("name", "收件人" + i);
            a.put("phone", "1390000000" + i);
            a.put("district", "江苏省 常州市 新北区");
            a.put("address", "河海路" + i + "号");
            server.store.insert("addresses", a);
        }
        final ShopManagerActivity shop = shop();
        click(row(shop.findViewById(R.id.recycler_shop), 3), R.id.bt_exchange);
        final MyReceiverAddress addresses = follow(shop, MyReceiverAddress.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.recycleview_address_list);
        // Waits until all nine rows are in the adapter.
        waitItems(list, 9);
        click(row(list, 2));
        // The tapped row's name is read before scrolling, while row 2 is still bound to that
        // address.
        String chosen = text(row(list, 2), R.id.tv_name);
        dragToEnd(list);
        // After dragging to the end, row 0 is fetched again, so the top rows are bound anew before
        // confirming.
        row(list, 0);
        click(addresses, R.id.address_ok);
        returnResult(shop, addresses);
        waitFor("exchanged", () -> dialogShows("兑换成功"));
        // The exchange's addressId must be that of the tapped row's address, looked up by name.
        assertEquals(records("addresses", "name", chosen).get(0).getLongValue("id"),
                records("exchanges", "userId", 1).get(1).getLongValue("addressId"));
    }

    /** After a pull for more, the list reloaded by an exchange lists each of the goods once. */
    @Test
    public void exchangeAfterLoadMore() {
        final ShopManagerActivity shop = shop();
        ((SmartRefreshLayout) shop.findViewById(R.id.shop_refresh)).autoLoadmore();
        idle(2000);
        settle();
        exchange(shop, 3);
        waitFor("exchanged", () -> dialogShows("兑换成功"));
        clickInDialog("确定");
        waitFor("new gold", () -> "20".equals(text(shop, R.id.tv_set_gold_money_shop)));
        settle();
        // Counting rows that start with "还剩" gives one per goods, four in all, after the reload
        // the exchange triggers.
        assertEquals(4, rowTexts(shop, R.id.recycler_shop).stream().filter(t -> t.startsWith("还剩")).count());
    }

    /** A pull for more lists no goods twice; the server refuses goods dearer than the gold held, and the screen shows why. */
    @Test
    public void notEnoughGold() {
        ShopManagerActivity shop = shop();
        ((SmartRefreshLayout) shop.findViewById(R.id.shop_refresh)).autoLoadmore();
        idle(2000);
        settle();
        // Four such rows after loading more means the extra page added no duplicates.
        assertEquals(4, rowTexts(shop, R.id.recycler_shop).stream().filter(t -> t.startsWith("还剩")).count());
        exchange(shop, 1);
        waitToast("金币不足");
        assertEquals(120, server.store.get("users", 1).getIntValue("golds"));
        // The refused exchange leaves the gold at 120 and goods 3's inventory at 2.
        assertEquals(2, server.store.get("goods", 3).getIntValue("inventory"));
    }
}
