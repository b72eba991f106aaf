// Server stand-in (the app's own server can't be had): the Wallet area's endpoints.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.CoursesApi.first;
import static server.CoursesApi.now;
import static server.CoursesApi.o;
import static server.CoursesApi.paged;
import static server.CoursesApi.reply;
import static server.CoursesApi.uid;

/**
 * Orders and VIP (always unpaid: nothing here marks an order paid), the gold task list and gold spent in
 * the shop, delivery addresses, earnings and withdrawals. Gold is the user's "golds" and money the user's
 * "balance" (users records, see AccountApi); gold is earned through gold/getGolds (ShellApi), which keeps
 * "goldRecords" rows of kind 1 (income); the shop keeps rows of kind 2 (expense). "profits" itemise the
 * earnings, "cashRecords" the withdrawals.
 */
public class WalletApi {
    static void register(StubServer s) {
        s.route("user/vipPackage", WalletApi::vipPackage);
        s.route("user/buyVip", WalletApi::buyVip);
        s.route("order/result", WalletApi::orderResult);
        s.route("alipayResult/app", WalletApi::alipayResult);
        s.route("gold/getDailyList", WalletApi::dailyList);
        s.route("gold/getDetail", WalletApi::goldDetail);
        s.route("mall/getList", WalletApi::mallList);
        s.route("mall/exchange", WalletApi::exchange);
        s.route("mall/getRecord", WalletApi::exchangeRecords);
        s.route("delivery/getAddressList", WalletApi::addressList);
        s.route("delivery/addAddress", WalletApi::addAddress);
        s.route("delivery/editAddress", WalletApi::editAddress);
        s.route("delivery/deleteAddress", WalletApi::deleteAddress);
        s.route("user/myBalance", WalletApi::myBalance);
        s.route("user/profitList", WalletApi::profitList);
        s.route("user/getCash", WalletApi::getCash);
        s.route("user/getCashRecord", WalletApi::cashRecords);
    }

    // ---- orders ----

    /** A new unpaid order of one kind (course, live, tip, vip) for one target. */
    static JSONObject newOrder(Store st, long userId, String kind, long target, String title, double price, int payType) {
        String code = "YXG" + System.currentTimeMillis() + (int) (Math.random() * 900 + 100);
        return st.insert("orders", o("orderCode", code, "userId", userId, "kind", kind, "target", target, "title", title,
                "price", Math.round(price * 100) / 100.0, "payType", payType, "paid", false, "createtime", now()));
    }

    /** What the app hands the payment SDK: the WeChat parameters for pay type 1, the Alipay order string otherwise. */
    static Object payParams(JSONObject order) {
        String code = order.getString("orderCode");
        if (order.getIntValue("payType") != 1) {
            // This stub's order string has no sign or sign_type field. A real Alipay app-pay order
            // string must be signed with the merchant's private key, so the Alipay client cannot
            // complete a payment with this one.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + code + "&total_amount="
                    + order.getDoubleValue("price") + "&subject=" + order.getString("title");
        }
        // In this stub, prepayid and sign are built locally from the order code. WeChat Pay needs
        // a prepayid issued by WeChat's unified order API and a sign computed with the merchant
        // key, so a payment started with these parameters cannot go through.
        return o("appid", "wxstubapp", "partnerid", "stubpartner", "prepayid", "prepay" + code,
                "noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())), "timestamp", String.valueOf(now()),
                "package", "Sign=WXPay", "sign", Integer.toHexString(code.hashCode()), "orderCode", code);
    }

    static boolean paid(Store st, long userId, String kind, long target) {
        for (JSONObject order : st.where("orders", "userId", userId)) {
            if (order.getBooleanValue("paid") && kind.equals(order.getString("kind")) && order.getLongValue("target") == target) {
                return true;
            }
        }
        return false;
    }

    static int paidCount(Store st, String kind, long target) {
        int n = 0;
        for (JSONObject order : st.where("orders", "kind", kind)) {
            if (order.getBooleanValue("paid") && order.getLongValue("target") == target) {
                n++;
            }
        }
        return n;
    }

    static Object vipPackage(Req r) {
        Store st = r.store;
        r.user();
        JSONArray packages = new JSONArray();
        for (JSONObject p : CoursesApi.all(st, "vipPackages")) {
            packages.add(o("id", p.getIntValue("id"), "name", p.getString("name"), "months", p.getIntValue("months"),
                    "price", p.getDoubleValue("price")));
        }
        JSONArray details = new JSONArray();
        for (JSONObject d : CoursesApi.all(st, "vipDetails")) {
            details.add(o("banner", d.getString("banner")));
        }
        return Store.ok(o("vipPackage", packages, "vipDetail", details));
    }

    /** Orders a VIP package; data is a string both ways (the WeChat parameters as JSON text, or the Alipay order). */
    static Object buyVip(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject p = st.get("vipPackages", r.num("vipBuy"));
        JSONObject order = newOrder(st, uid(user), "vip", p.getLongValue("id"), "会员：" + p.getString("name"),
                p.getDoubleValue("price"), (int) r.num("type", 1));
        Object params = payParams(order);
        return Store.ok(params instanceof String ? params : JSON.toJSONString(params));
    }

    /** Whether an order is paid: 200 only for a paid order, which the stand-in never has. */
    static Object orderResult(Req r) {
        JSONObject order = first(r.store.where("orders", "orderCode", r.str("orderCode")));
        if (order == null) {
            return reply(404, "订单不存在", o("result", false));
        }
        boolean paid = order.getBooleanValue("paid");
        return reply(paid ? 200 : 400, paid ? "支付成功" : "订单未支付", o("result", paid, "orderCode", order.getString("orderCode"),
                "status", paid ? "已支付" : "未支付"));
    }

    /** The Alipay client result handed back: checked against the order it names, which stays unpaid. */
    static Object alipayResult(Req r) {
        String text = r.json == null ? "" : r.json.toJSONString();
        JSONObject order = null;
        int at = text.indexOf("out_trade_no");
        if (at >= 0) {
            String code = text.substring(at).replaceAll("^out_trade_no\\W*", "").replaceAll("[^A-Za-z0-9].*$", "");
            order = first(r.store.where("orders", "orderCode", code));
        }
        boolean paid = order != null && order.getBooleanValue("paid");
        return reply(paid ? 200 : 400, paid ? "支付成功" : "订单未支付", o("result", paid));
    }

    // ---- gold ----

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Whether gold/getGolds already rewarded the task's channel (once a day for a daily one, else once).
     * A task's "type" is what its button does in the app: 0 signs in there, 1 goes to the painting
     * feed, 2 to the courses.
     */
    static boolean finished(Store st, long userId, JSONObject task) {
        for (JSONObject g : st.where("goldRecords", "userId", userId)) {
            if (g.getIntValue("kind") == 1 && g.getIntValue("task") == task.getIntValue("channel")
                    && (!task.getBooleanValue("daily") || today().equals(g.getString("day")))) {
                return true;
            }
        }
        return false;
    }

    static Object dailyList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONArray list = new JSONArray();
        for (JSONObject t : CoursesApi.all(st, "goldTasks")) {
            list.add(o("id", t.getLongValue("id"), "gold", t.getIntValue("gold"), "title", t.getString("title"),
                    "type", t.getIntValue("type"), "finish", finished(st, uid(user), t), "act", t.getString("act"),
                    "description", t.getString("description")));
        }
        return Store.ok(o("golds", user.getIntValue("golds"), "list", list));
    }

    /** type 0: income (kind 1 rows), 1: expense (kind 2 rows); createtime in seconds as the app reads it. */
    static Object goldDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject g : st.where("goldRecords", "userId", uid(user))) {
            if (g.getIntValue("kind") == (r.num("type") == 1 ? 2 : 1)) {
                mine.add(g);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject g : paged(mine, r.num("borderId"), 10, data)) {
            list.add(o("id", g.getLongValue("id"), "name", g.getString("name"), "value", g.getIntValue("value"),
                    "createtime", g.getLongValue("createtime") / 1000));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    static JSONObject goodsItem(JSONObject g) {
        return o("id", g.getIntValue("id"), "title", g.getString("title"), "poster", g.getString("poster"),
                "price", g.getIntValue("price"), "inventory", g.getLongValue("inventory"), "orderNumber", g.getString("orderNumber"),
                "createtime", g.getLongValue("createtime"));
    }

    static Object mallList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject g : paged(CoursesApi.all(st, "goods"), r.num("borderId"), 10, data)) {
            list.add(goodsItem(g));
        }
        data.put("list", list);
        data.put("gold", user.getIntValue("golds"));
        return Store.ok(data);
    }

    /** Gold for goods: refused (500 and a message) without stock or enough gold; the goods go to one of my addresses. */
    static Object exchange(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject g = st.get("goods", r.num("goods"));
        JSONObject address = st.find("addresses", r.num("address"));
        if (address == null || address.getLongValue("userId") != uid(user)) {
            return Store.fail(500, "请选择收货地址");
        }
        synchronized (st) {
            if (g.getLongValue("inventory") <= 0) {
                return Store.fail(500, "商品库存不足");
            }
            if (user.getIntValue("golds") < g.getIntValue("price")) {
                return Store.fail(500, "金币不足");
            }
            g.put("inventory", g.getLongValue("inventory") - 1);
            user.put("golds", user.getIntValue("golds") - g.getIntValue("price"));
            st.insert("goldRecords", o("userId", uid(user), "kind", 2, "name", "兑换：" + g.getString("title"),
                    "value", g.getIntValue("price"), "createtime", System.currentTimeMillis(), "day", today()));
            st.insert("exchanges", o("userId", uid(user), "goodsId", g.getLongValue("id"), "addressId", address.getLongValue("id"),
                    "title", g.getString("title"), "poster", g.getString("poster"), "price", g.getIntValue("price"),
                    "orderNumber", g.getString("orderNumber"), "createtime", now()));
        }
        return Store.ok(o("message", "兑换成功", "gold", user.getIntValue("golds")));
    }

    static Object exchangeRecords(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject e : paged(st.where("exchanges", "userId", uid(user)), r.num("borderId"), 10, data)) {
            list.add(o("id", e.getIntValue("id"), "title", e.getString("title"), "poster", e.getString("poster"),
                    "price", e.getIntValue("price"), "gold", e.getIntValue("price"), "orderNumber", e.getString("orderNumber"),
                    "createtime", e.getLongValue("createtime")));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    // ---- delivery addresses ----

    static Object addressList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONArray list = new JSONArray();
        List<JSONObject> mine = st.where("addresses", "userId", uid(user));
        mine.sort((a, b) -> Boolean.compare(b.getBooleanValue("def"), a.getBooleanValue("def")));
        for (JSONObject a : mine) {
            list.add(o("id", a.getLongValue("id"), "name", a.getString("name"), "phone", a.getString("phone"),
                    "address", (a.getString("district") + " " + a.getString("address")).trim(), "district", a.getString("district"),
                    "detail_address", a.getString("address"), "wechat", a.getString("wechat"), "def", a.getBooleanValue("def")));
        }
        return Store.ok(o("list", list));
    }

    static boolean complete(Req r) {
        return !r.str("name").trim().isEmpty() && !r.str("phone").trim().isEmpty() && !r.str("address").trim().isEmpty();
    }

    /** Writes the address fields into a (a new record when null); a default address makes the others not default. */
    static JSONObject saveAddress(Req r, JSONObject user, JSONObject a) {
        Store st = r.store;
        synchronized (st) {
            List<JSONObject> mine = st.where("addresses", "userId", uid(user));
            boolean def = Boolean.parseBoolean(r.str("def")) || mine.isEmpty() || mine.size() == 1 && mine.get(0) == a;
            if (def) {
                for (JSONObject other : mine) {
                    other.put("def", false);
                }
            }
            if (a == null) {
                a = st.insert("addresses", o("userId", uid(user)));
            }
            for (String k : new String[]{"name", "phone", "wechat", "district", "address"}) {
                a.put(k, r.str(k));
            }
            a.put("def", def);
            return a;
        }
    }

    static Object addAddress(Req r) {
        JSONObject user = r.requireUser();
        if (!complete(r)) {
            return Store.fail(400, "请填写完整的收货信息");
        }
        return Store.ok(o("addressId", saveAddress(r, user, null).getLongValue("id")));
    }

    static Object editAddress(Req r) {
        JSONObject user = r.requireUser();
        JSONObject a = r.store.get("addresses", r.num("addressId"));
        if (a.getLongValue("userId") != uid(user)) {
            return Store.fail(404, "记录不存在");
        }
        if (!complete(r)) {
            return Store.fail(400, "请填写完整的收货信息");
        }
        return Store.ok(o("addressId", saveAddress(r, user, a).getLongValue("id")));
    }

    static Object deleteAddress(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject a = st.get("addresses", r.num("addressId"));
        if (a.getLongValue("userId") != uid(user)) {
            return Store.fail(404, "记录不存在");
        }
        synchronized (st) {
            st.remove("addresses", a.getLongValue("id"));
            List<JSONObject> rest = st.where("addresses", "userId", uid(user));
            if (a.getBooleanValue("def") && !rest.isEmpty()) {
                rest.get(0).put("def", true);
            }
        }
        return Store.ok(null);
    }

    // ---- earnings and withdrawals ----

    static Object myBalance(Req r) {
        return Store.ok(r.requireUser().getDoubleValue("balance"));
    }

    static Object profitList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONArray list = new JSONArray();
        for (JSONObject p : st.where("profits", "userId", uid(user))) {
            list.add(o("title", p.getString("title"), "count", p.getDoubleValue("count")));
        }
        return Store.ok(o("balance", user.getDoubleValue("balance"), "profitList", list));
    }

    /** A withdrawal of count yuan to the named payee: at least the minimum, at most the balance. data is the message. */
    static Object getCash(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        double count = Double.parseDouble(r.str("count").isEmpty() ? "0" : r.str("count"));
        JSONObject rule = first(CoursesApi.all(st, "cashRules"));
        double min = rule == null ? 1 : rule.getDoubleValue("min");
        String least = min == Math.floor(min) ? String.valueOf((long) min) : String.valueOf(min);
        if (r.str("username").trim().isEmpty()) {
            return reply(400, "请填写收款方姓名", "请填写收款方姓名");
        }
        synchronized (st) {
            if (count < min) {
                return reply(400, "提现金额不能低于" + least + "元", "提现金额不能低于" + least + "元");
            }
            if (count > user.getDoubleValue("balance")) {
                return reply(400, "余额不足", "余额不足");
            }
            user.put("balance", Math.round((user.getDoubleValue("balance") - count) * 100) / 100.0);
            st.insert("cashRecords", o("userId", uid(user), "price", count, "username", r.str("username"),
                    "status", "审核中", "createtime", now()));
        }
        return reply(200, "成功", "提现申请已提交，预计1-3个工作日到账");
    }

    static Object cashRecords(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        for (JSONObject c : paged(st.where("cashRecords", "userId", uid(user)), r.num("borderId"), 10, data)) {
            Date d = new Date(c.getLongValue("createtime") * 1000);
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(d);
            list.add(o("id", c.getIntValue("id"), "content", "提现到 " + c.getString("username"), "status", c.getString("status"),
                    "price", c.getDoubleValue("price"), "date", new SimpleDateFormat("yyyy-MM-dd").format(d),
                    "week", weeks[cal.get(java.util.Calendar.DAY_OF_WEEK) - 1]));
        }
        data.put("list", list);
        return Store.ok(data);
    }
}
