// Server stand-in (the app's own server can't be had): the Courses area's endpoints.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Courses (kind 0), picture books (kind 1) and daily tutorials (kind 2) in "courses", their lessons in
 * "movies", live courses in "liveCourses". Joining, favourites, comments, praise and drafts are records;
 * a paid course or book is only opened by a join, which no payment ever makes (orders stay unpaid).
 */
public class CoursesApi {
    static void register(StubServer s) {
        s.route("course/homepage", CoursesApi::homepage);
        s.route("course/listByCategory", CoursesApi::listByCategory);
        s.route("course/list", CoursesApi::list);
        s.route("course/search", CoursesApi::search);
        s.route("course/getCourseDetail", CoursesApi::courseDetail);
        s.route("course/getVideoList", CoursesApi::videoList);
        s.route("course/coursePerDay", CoursesApi::coursePerDay);
        s.route("course/join", CoursesApi::join);
        s.route("course/payDetail", CoursesApi::payDetail);
        s.route("coupon/list", CoursesApi::couponList);
        s.route("course/joinNew", CoursesApi::joinNew);
        s.route("course/discountInfo", CoursesApi::discountInfo);
        s.route("course/orderMessage", CoursesApi::orderMessage);
        s.route("order/address", CoursesApi::orderAddress);
        s.route("course/collect", CoursesApi::collect);
        s.route("course/unCollect", CoursesApi::unCollect);
        s.route("course/shareCard", CoursesApi::shareCard);
        s.route("course/getCourseComment", CoursesApi::courseComments);
        s.route("course/submitComment", CoursesApi::submitComment);
        s.route("course/movie/detail", CoursesApi::movieDetail);
        s.route("course/movie/detail/commentList", CoursesApi::movieCommentList);
        s.route("course/movie/praise", CoursesApi::moviePraise);
        s.route("course/movie/comment/praise", CoursesApi::movieCommentPraise);
        s.route("course/movie/submitComment", CoursesApi::movieSubmitComment);
        s.route("course/movie/deleteComment", CoursesApi::movieDeleteComment);
        s.route("course/movie/share", CoursesApi::movieShare);
        s.route("course/movie/upload", CoursesApi::movieUpload);
        s.route("course/movie/delete", CoursesApi::movieDelete);
        s.route("course/book/getDetailNew", CoursesApi::bookDetailNew);
        s.route("course/book/getDetail", CoursesApi::bookDetail);
        s.route("course/book/getCatalog", CoursesApi::bookCatalog);
        s.route("course/book/getVideoDetail", CoursesApi::bookVideoDetail);
        s.route("course/book/codeJoin", CoursesApi::codeJoin);
        s.route("course/book/submitComment", CoursesApi::bookSubmitComment);
        s.route("course/book/deleteComment", CoursesApi::bookDeleteComment);
        s.route("course/book/share", CoursesApi::bookShare);
        s.route("course/book/shareVideo", CoursesApi::bookShareVideo);
        s.route("user/myCourses", CoursesApi::myCourses);
        s.route("user/myCollectCourses", CoursesApi::myCollects);
        s.route("user/deleteMyCourse", CoursesApi::deleteMyCourse);
        s.route("user/collectionShare", CoursesApi::collectionShare);
        s.route("liveCourse/list", CoursesApi::liveList);
        s.route("liveCourse/detail", CoursesApi::liveDetail);
        s.route("liveCourse/freeJoin", CoursesApi::liveFreeJoin);
        s.route("liveCourse/join", CoursesApi::liveJoin);
        s.route("liveCourse/content", CoursesApi::liveContent);
        s.route("liveCourse/deleteContent", CoursesApi::liveDeleteContent);
        s.route("liveCourse/read", CoursesApi::liveRead);
        s.route("liveCourse/finish", CoursesApi::liveFinish);
        s.route("liveCourse/upload", CoursesApi::liveUpload);
        s.route("liveCourse/tip", CoursesApi::liveTip);
        s.route("liveCourse/tipPay", CoursesApi::liveTipPay);
        s.route("liveCourse/share", CoursesApi::liveShare);
    }

    // ---- small helpers shared with EventsApi and WalletApi ----

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** How the app shows a time (Store.showTime); the times here are in seconds. */
    static String showTime(long seconds) {
        return Store.showTime(seconds * 1000);
    }

    static long uid(JSONObject user) {
        return user == null ? 0 : user.getLongValue("id");
    }

    /** A user record by id (Store's stand-in for one that is gone). */
    static JSONObject userOf(Store st, long id) {
        return st.user(id);
    }

    static String nick(JSONObject u) {
        String n = u.getString("nickName");
        return n == null || n.isEmpty() ? "用户" + u.getLongValue("id") : n;
    }

    static String avatar(JSONObject u) {
        String a = u.getString("avatar");
        return a == null ? "" : a;
    }

    static List<JSONObject> all(Store st, String table) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (st) {
            for (Object r : st.table(table)) {
                out.add((JSONObject) r);
            }
        }
        return out;
    }

    /** Store.page as a list of records. */
    static List<JSONObject> paged(List<JSONObject> records, long borderId, int pageSize, JSONObject reply) {
        List<JSONObject> out = new ArrayList<>();
        for (Object r : Store.page(records, borderId, pageSize, reply)) {
            out.add((JSONObject) r);
        }
        return out;
    }

    static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record of table whose two fields hold the two values, or null. */
    static JSONObject pair(Store st, String table, String f1, Object v1, String f2, Object v2) {
        for (JSONObject r : st.where(table, f1, v1)) {
            if (String.valueOf(r.get(f2)).equals(String.valueOf(v2))) {
                return r;
            }
        }
        return null;
    }

    /** Keeps a generated HTML page on the media port and returns its address. */
    static String page(Store st, String path, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        synchronized (st) {
            st.media.put(path, html.getBytes(StandardCharsets.UTF_8));
        }
        return "http://www.app.example" + path;
    }

    /** The {title, content, url, poster} the share calls answer, with the page it points to. */
    static JSONObject share(Store st, String path, String title, String content, String poster) {
        return o("title", title, "content", content, "url", page(st, path, title, "<p>" + content + "</p>"), "poster", poster);
    }

    static JSONObject reply(int code, String message, Object data) {
        JSONObject o = Store.fail(code, message);
        o.put("data", data);
        return o;
    }

    // ---- courses ----

    static JSONObject course(Req r) {
        return r.store.get("courses", r.num("course"));
    }

    static int students(Store st, JSONObject c) {
        return c.getIntValue("studentNumber") + st.where("courseJoins", "courseId", c.getLongValue("id")).size();
    }

    static boolean isTeacher(Store st, JSONObject user, JSONObject c) {
        for (Object t : c.getJSONArray("teachers")) {
            JSONObject teacher = st.find("teachers", ((Number) t).longValue());
            if (teacher != null && teacher.getLongValue("userId") == uid(user)) {
                return true;
            }
        }
        return false;
    }

    static boolean joined(Store st, JSONObject user, JSONObject c) {
        return user != null && (pair(st, "courseJoins", "userId", uid(user), "courseId", c.getLongValue("id")) != null
                || isTeacher(st, user, c) || WalletApi.paid(st, uid(user), "course", c.getLongValue("id")));
    }

    static void addJoin(Store st, long userId, long courseId) {
        synchronized (st) {
            if (pair(st, "courseJoins", "userId", userId, "courseId", courseId) == null) {
                st.insert("courseJoins", o("userId", userId, "courseId", courseId, "createtime", now(), "hidden", false));
            }
        }
    }

    static String option(Store st, String group, int id) {
        for (JSONObject op : st.where("courseOptions", "group", group)) {
            if (op.getIntValue("optId") == id) {
                return op.getString("value");
            }
        }
        return "";
    }

    static JSONArray options(Store st, String group, int category) {
        JSONArray out = new JSONArray();
        if (group.equals("subCategory")) {
            out.add(o("id", 0, "value", "全部"));
        }
        for (JSONObject op : st.where("courseOptions", "group", group)) {
            if (category == 0 || op.getIntValue("category") == category) {
                out.add(o("id", op.getIntValue("optId"), "value", op.getString("value")));
            }
        }
        return out;
    }

    /** One course as the list screens read it (tiles, category and search lists, related courses, my courses). */
    static JSONObject card(Store st, JSONObject c) {
        JSONObject t = c.getJSONArray("teachers").isEmpty() ? null : st.find("teachers", c.getJSONArray("teachers").getLongValue(0));
        return o("id", c.getLongValue("id"), "courseId", c.getLongValue("id"), "typeId", 1, "type", c.getIntValue("kind"),
                "title", c.getString("title"), "poster", c.getString("poster"), "introduce", c.getString("description"),
                "studentNumber", students(st, c), "degree", c.getIntValue("degree"), "price", c.getDoubleValue("price"),
                "vipPrice", c.getDoubleValue("vipPrice"), "nickName", t == null ? "" : t.getString("name"),
                "avatar", t == null ? "" : t.getString("picPath"));
    }

    static JSONArray cards(Store st, List<JSONObject> courses) {
        JSONArray out = new JSONArray();
        for (JSONObject c : courses) {
            out.add(card(st, c));
        }
        return out;
    }

    static List<JSONObject> ofKind(Store st, int kind) {
        return st.where("courses", "kind", kind);
    }

    static Object homepage(Req r) {
        Store st = r.store;
        JSONArray banners = new JSONArray();
        for (JSONObject banner : all(st, "courseBanners")) {
            JSONObject c = st.find("courses", banner.getLongValue("courseId"));
            banners.add(o("id", banner.getLongValue("id"), "typeId", 0, "poster", banner.getString("poster"),
                    "courseId", banner.getLongValue("courseId"), "title", c == null ? "" : c.getString("title")));
        }
        JSONObject data = o("banners", banners);
        String[] names = {"arts", "music", "dance"};
        for (int cat = 1; cat <= 3; cat++) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : ofKind(st, 0)) {
                if (c.getIntValue("category") == cat) {
                    list.add(c);
                }
            }
            data.put(names[cat - 1], cards(st, list));
        }
        data.put("subCategory", options(st, "subCategory", 0));
        for (String g : new String[]{"age", "purpose", "price", "difficulty"}) {
            data.put(g, options(st, g, 0));
        }
        data.put("list", cards(st, ofKind(st, 0)));
        return Store.ok(data);
    }

    /** Category screens: 1 art, 2 music, 3 dance; 25..27 are the same categories' level tests (purpose 2). */
    static Object listByCategory(Req r) {
        Store st = r.store;
        int category = (int) r.num("category");
        int purpose = 0;
        if (category > 24) {
            category -= 24;
            purpose = 2;
        }
        JSONObject data = o("subCategory", options(st, "subCategory", category));
        for (String g : new String[]{"age", "purpose", "price", "difficulty"}) {
            data.put(g, options(st, g, 0));
        }
        data.put("list", cards(st, filter(st, category, (int) r.num("subCategory"), 0, purpose, 0, 0)));
        return Store.ok(data);
    }

    static List<JSONObject> filter(Store st, int category, int sub, int age, int purpose, int difficulty, int price) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : ofKind(st, 0)) {
            if ((category == 0 || c.getIntValue("category") == category) && (sub == 0 || c.getIntValue("subCategory") == sub)
                    && (age == 0 || c.getIntValue("age") == age) && (purpose == 0 || c.getIntValue("purpose") == purpose)
                    && (difficulty == 0 || c.getIntValue("difficulty") == difficulty)
                    && (price == 0 || (price == 1) == (c.getDoubleValue("price") == 0))) {
                out.add(c);
            }
        }
        return out;
    }

    static Object list(Req r) {
        Store st = r.store;
        int category = (int) r.num("category");
        int purpose = (int) r.num("purpose");
        if (category > 24) {
            category -= 24;
            purpose = 2;
        }
        List<JSONObject> found = filter(st, category, (int) r.num("subCategory"), (int) r.num("age"), purpose,
                (int) r.num("difficulty"), (int) r.num("price"));
        JSONObject data = new JSONObject(true);
        data.put("list", cards(st, paged(found, r.num("borderId"), (int) r.num("number", 10), data)));
        return Store.ok(data);
    }

    static Object search(Req r) {
        Store st = r.store;
        r.user();
        String keyword = r.str("keyword").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : ofKind(st, 0)) {
            if (c.getString("title").contains(keyword) || c.getString("description").contains(keyword)) {
                found.add(c);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", cards(st, paged(found, r.num("borderId"), (int) r.num("number", 12), data)));
        return Store.ok(data);
    }

    static JSONArray teachers(Store st, JSONObject c) {
        JSONArray out = new JSONArray();
        for (Object t : c.getJSONArray("teachers")) {
            JSONObject teacher = st.find("teachers", ((Number) t).longValue());
            if (teacher != null) {
                out.add(o("id", teacher.getLongValue("id"), "name", teacher.getString("name"), "title", teacher.getString("title"),
                        "introduction", teacher.getString("introduction"), "picPath", teacher.getString("picPath"),
                        "avatar", teacher.getString("picPath")));
            }
        }
        return out;
    }

    /** The lessons of a course: published ones, oldest first. */
    static List<JSONObject> lessons(Store st, long courseId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st.where("movies", "courseId", courseId)) {
            if (!m.getBooleanValue("draft")) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(a.getLongValue("id"), b.getLongValue("id")));
        return out;
    }

    static boolean locked(Store st, JSONObject user, JSONObject m) {
        JSONObject c = st.find("courses", m.getLongValue("courseId"));
        return !m.getBooleanValue("free") && (c == null || !joined(st, user, c));
    }

    static String articleUrl(Store st, JSONObject m) {
        String body = m.getString("article");
        return page(st, "/pages/movie/" + m.getLongValue("id") + ".html", m.getString("name"), body == null ? "" : body);
    }

    /** One lesson as VideoList reads it; a locked lesson carries no address or content. */
    static JSONObject lesson(Store st, JSONObject user, JSONObject m) {
        boolean lock = locked(st, user, m);
        JSONObject v = o("id", m.getLongValue("id"), "type", m.getIntValue("type"), "name", m.getString("name"),
                "poster", m.getString("poster"), "viewNumber", String.valueOf(m.getIntValue("viewNumber")),
                "duration", m.getLongValue("duration"), "hasCommit", hasCommit(st, user, m.getLongValue("id")), "islock", lock);
        if (!lock) {
            int type = m.getIntValue("type");
            v.put("url", type == 2 || type == 3 ? articleUrl(st, m) : m.getString("url"));
            if (m.getString("content") != null) {
                v.put("content", m.getString("content"));
            }
        }
        return v;
    }

    /** Whether the user handed in homework for the lesson (a "studentWorks" record of the lesson, see WorksApi). */
    static boolean hasCommit(Store st, JSONObject user, long movieId) {
        return user != null && pair(st, "studentWorks", "userId", uid(user), "movie", movieId) != null;
    }

    static String earn(JSONObject c) {
        return String.format("%.2f", c.getDoubleValue("price") * 0.1);
    }

    /** The course page's age is the number alone ("3-6", "13+"): the app adds " 岁小朋友" itself. */
    static Object courseDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject c = course(r);
        JSONArray related = new JSONArray();
        for (Object id : c.getJSONArray("related")) {
            JSONObject rc = st.find("courses", ((Number) id).longValue());
            if (rc != null) {
                related.add(card(st, rc));
            }
        }
        JSONArray videos = new JSONArray();
        for (JSONObject m : lessons(st, c.getLongValue("id"))) {
            videos.add(lesson(st, user, m));
        }
        return Store.ok(o("id", c.getLongValue("id"), "title", c.getString("title"), "poster", c.getString("poster"),
                "join", joined(st, user, c), "earn", earn(c),
                "hasCollected", user != null && pair(st, "courseCollects", "userId", uid(user), "courseId", c.getLongValue("id")) != null,
                "price", c.getDoubleValue("price"), "vipPrice", c.getDoubleValue("vipPrice"), "studentNumber", students(st, c),
                "degree", c.getIntValue("degree"), "age", option(st, "age", c.getIntValue("age")).replace("岁以上", "+").replace("岁", ""),
                "purpose", option(st, "purpose", c.getIntValue("purpose")), "description", c.getString("description"),
                "relatedCourses", related, "teacher", teachers(st, c), "videos", videos));
    }

    static Object videoList(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject c = course(r);
        List<JSONObject> list = lessons(st, c.getLongValue("id"));
        if (r.param("asc") != null && !Boolean.parseBoolean(r.str("asc"))) {
            java.util.Collections.reverse(list);
        }
        JSONArray out = new JSONArray();
        for (JSONObject m : list) {
            out.add(lesson(st, user, m));
        }
        return Store.ok(out);
    }

    static JSONArray perDay(Store st) {
        JSONArray out = new JSONArray();
        for (JSONObject c : ofKind(st, 2)) {
            out.add(o("id", c.getLongValue("id"), "name", c.getString("title"), "studentNumber", students(st, c),
                    "picUrl", c.getString("poster")));
        }
        return out;
    }

    static Object coursePerDay(Req r) {
        return Store.ok(perDay(r.store));
    }

    /** Joins a free course; a paid one is joined only through a paid order, which the stand-in never has. */
    static Object join(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        if (isTeacher(st, user, c)) {
            return Store.ok(o("join", true));
        }
        if (c.getDoubleValue("price") > 0 && !joined(st, user, c)) {
            return Store.fail(400, "请先购买课程");
        }
        addJoin(st, uid(user), c.getLongValue("id"));
        return Store.ok(o("join", true));
    }

    /** The user's unused coupon with the largest discount (the smallest price factor) for the course's degree, or null. */
    static JSONObject bestCoupon(Store st, long userId, int degree) {
        JSONObject best = null;
        for (JSONObject cp : st.where("userCoupons", "userId", userId)) {
            if (!cp.getBooleanValue("used") && cp.getIntValue("courseDegree") == degree
                    && (best == null || cp.getDoubleValue("discount") < best.getDoubleValue("discount"))) {
                best = cp;
            }
        }
        return best;
    }

    static Object payDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        double price = c.getDoubleValue("price");
        JSONObject cp = bestCoupon(st, uid(user), c.getIntValue("degree"));
        return Store.ok(o("courseId", c.getLongValue("id"), "courseDegree", c.getIntValue("degree"), "price", price,
                "finalPrice", cp == null ? price : Math.round(price * cp.getDoubleValue("discount") * 100) / 100.0,
                "couponName", cp == null ? null : cp.getString("name"), "userCouponId", cp == null ? 0 : cp.getLongValue("id")));
    }

    /** enable 1: unused coupons, 0: used ones; courseDegree narrows to one degree of course. */
    static Object couponList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        boolean enable = r.num("enable", 1) == 1;
        JSONArray out = new JSONArray();
        for (JSONObject cp : st.where("userCoupons", "userId", uid(user))) {
            if (cp.getBooleanValue("used") != enable
                    && (r.param("courseDegree") == null || cp.getIntValue("courseDegree") == r.num("courseDegree"))) {
                out.add(o("id", cp.getLongValue("id"), "name", cp.getString("name"), "discount", cp.getDoubleValue("discount"),
                        "courseDegree", cp.getIntValue("courseDegree")));
            }
        }
        return Store.ok(out);
    }

    static JSONObject discountCode(Store st, String code) {
        return code == null || code.isEmpty() ? null : first(st.where("discountCodes", "code", code));
    }

    /**
     * Orders a course or book: type 1 answers the WeChat pay parameters, other types the Alipay order string.
     * A coupon or discount code lowers the price; when nothing is left to pay the user joins at once (201).
     */
    static Object joinNew(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        if (joined(st, user, c)) {
            return reply(201, "已加入", "");
        }
        double price = c.getDoubleValue("price");
        JSONObject coupon = null;
        if (r.num("userCoupon") > 0) {
            coupon = st.get("userCoupons", r.num("userCoupon"));
            if (coupon.getLongValue("userId") != uid(user) || coupon.getBooleanValue("used")
                    || coupon.getIntValue("courseDegree") != c.getIntValue("degree")) {
                return Store.fail(400, "优惠券不可用");
            }
            price *= coupon.getDoubleValue("discount");
        }
        if (!r.str("discountCode").isEmpty()) {
            JSONObject code = discountCode(st, r.str("discountCode"));
            if (code == null) {
                return Store.fail(552, "折扣码无效");
            }
            price -= code.getDoubleValue("discount");
        }
        if (price <= 0) {
            if (coupon != null) {
                coupon.put("used", true);
            }
            addJoin(st, uid(user), c.getLongValue("id"));
            return reply(201, "已加入", "");
        }
        JSONObject order = WalletApi.newOrder(st, uid(user), "course", c.getLongValue("id"), c.getString("title"), price,
                (int) r.num("type"));
        order.put("userCoupon", coupon == null ? 0 : coupon.getLongValue("id"));
        order.put("discountCode", r.str("discountCode"));
        return Store.ok(WalletApi.payParams(order));
    }

    static Object discountInfo(Req r) {
        r.requireUser();
        JSONObject code = discountCode(r.store, r.str("discountCode"));
        if (code == null) {
            return Store.fail(552, "折扣码无效");
        }
        return Store.ok(o("code", code.getString("code"), "price", code.getIntValue("discount")));
    }

    static Object orderMessage(Req r) {
        r.requireUser();
        JSONObject c = course(r);
        return Store.ok(o("id", c.getLongValue("id"), "title", c.getString("title"), "poster", c.getString("poster"),
                "price", c.getDoubleValue("price"), "discountPrice", c.getDoubleValue("discountPrice")));
    }

    /**
     * Keeps the delivery address of an order and answers the order as the order detail screen shows it.
     * The order is named by its code (WeChat) or inside the Alipay result the app hands back.
     */
    static Object orderAddress(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        String code = r.str("orderCode");
        String result = r.str("result");
        if (result.startsWith("{")) {
            result = JSON.parseObject(result).toJSONString();
        }
        int at = result.indexOf("out_trade_no");
        if (code.isEmpty() && at >= 0) {
            code = result.substring(at).replaceAll("^out_trade_no\\W*", "").replaceAll("[^A-Za-z0-9].*$", "");
        }
        JSONObject order = first(st.where("orders", "orderCode", code));
        if (order == null || order.getLongValue("userId") != uid(user)) {
            return Store.fail(404, "订单不存在");
        }
        for (String k : new String[]{"name", "phone", "district", "address", "wechat"}) {
            order.put(k, r.str(k));
        }
        return Store.ok(o("title", order.getString("title"), "status", order.getBooleanValue("paid") ? "已支付" : "未支付",
                "price", order.getDoubleValue("price"), "code", order.getString("orderCode"), "username", r.str("name"),
                "phone", r.str("phone"), "purchaseTime", order.getLongValue("createtime") * 1000));
    }

    static Object collect(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        synchronized (st) {
            if (pair(st, "courseCollects", "userId", uid(user), "courseId", c.getLongValue("id")) == null) {
                st.insert("courseCollects", o("userId", uid(user), "courseId", c.getLongValue("id"), "createtime", now()));
            }
        }
        return Store.ok(o("hasCollected", true));
    }

    static Object unCollect(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject found = pair(st, "courseCollects", "userId", uid(user), "courseId", r.num("course"));
        if (found != null) {
            st.remove("courseCollects", found.getLongValue("id"));
        }
        return Store.ok(o("hasCollected", false));
    }

    /** The share-to-earn card: the sharer, the course and a QR picture (PNG) of the page its code leads to. */
    static Object shareCard(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        String path = "/share/course/" + c.getLongValue("id") + "-" + uid(user);
        String url = page(st, path + ".html", c.getString("title"),
                "<p>" + nick(user) + " 邀请你学习《" + c.getString("title") + "》</p>");
        synchronized (st) {
            st.media.put(path + ".png", qrPng(url));
        }
        return Store.ok(o("title", c.getString("title"), "avatar", avatar(user), "nickName", nick(user),
                "price", earn(c), "codeUrl", "http://www.app.example" + path + ".png"));
    }

    /** A QR code of the text as a PNG (the referral card's code, course/shareCard). */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject commentItem(Store st, JSONObject cm) {
        JSONObject u = userOf(st, cm.getLongValue("userId"));
        JSONArray pics = cm.getJSONArray("pictures");
        return o("id", cm.getLongValue("id"), "userId", u.getLongValue("id"), "avatar", avatar(u), "nickName", nick(u),
                "content", cm.getString("content"), "showTime", showTime(cm.getLongValue("createtime")),
                "picture", pics == null ? new JSONArray() : pics, "pictures", pics == null ? new JSONArray() : pics);
    }

    static JSONArray commentItems(Store st, List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (JSONObject cm : list) {
            out.add(commentItem(st, cm));
        }
        return out;
    }

    static Object courseComments(Req r) {
        Store st = r.store;
        r.user();
        JSONObject c = course(r);
        JSONObject data = new JSONObject(true);
        data.put("comments", commentItems(st, paged(st.where("courseComments", "courseId", c.getLongValue("id")),
                r.num("borderId"), 10, data)));
        return Store.ok(data);
    }

    static Object addComment(Req r, boolean withPictures) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        if (!joined(st, user, c)) {
            return Store.fail(400, "加入课程后才能评价");
        }
        if (r.str("content").trim().isEmpty()) {
            return Store.fail(400, "评论内容不能为空");
        }
        JSONArray pics = withPictures && r.json != null && r.json.getJSONArray("pictures") != null
                ? r.json.getJSONArray("pictures") : new JSONArray();
        JSONObject cm = st.insert("courseComments", o("courseId", c.getLongValue("id"), "userId", uid(user),
                "content", r.str("content"), "pictures", pics, "createtime", now()));
        return Store.ok(commentItem(st, cm));
    }

    static Object submitComment(Req r) {
        return addComment(r, false);
    }

    // ---- picture-text lessons and published tutorials ----

    static JSONObject movieCommentItem(Store st, JSONObject user, JSONObject cm) {
        JSONObject u = userOf(st, cm.getLongValue("userId"));
        JSONObject item = o("id", cm.getLongValue("id"), "userId", u.getLongValue("id"), "avatar", avatar(u), "nickName", nick(u),
                "content", cm.getString("content"), "showTime", showTime(cm.getLongValue("createtime")),
                "praiseNumber", st.where("movieCommentPraises", "commentId", cm.getLongValue("id")).size(),
                "hasPraised", user != null && pair(st, "movieCommentPraises", "commentId", cm.getLongValue("id"), "userId", uid(user)) != null);
        if (cm.getLongValue("replyUserId") > 0) {
            item.put("replyUserId", cm.getLongValue("replyUserId"));
            item.put("replyNickName", nick(userOf(st, cm.getLongValue("replyUserId"))));
        }
        return item;
    }

    static JSONObject movieComments(Store st, JSONObject user, long movieId, long borderId) {
        JSONObject data = new JSONObject(true);
        JSONArray out = new JSONArray();
        for (JSONObject cm : paged(st.where("movieComments", "movieId", movieId), borderId, 10, data)) {
            out.add(movieCommentItem(st, user, cm));
        }
        data.put("commentList", out);
        return data;
    }

    static Object movieDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject m = st.get("movies", r.num("movie"));
        if (locked(st, user, m)) {
            return Store.fail(400, "请先加入课程");
        }
        m.put("viewNumber", m.getIntValue("viewNumber") + 1);
        long id = m.getLongValue("id");
        JSONObject comments = movieComments(st, user, id, 0);
        return Store.ok(o("id", id, "title", m.getString("name"), "url", articleUrl(st, m), "readNumber", m.getIntValue("viewNumber"),
                "praiseNumber", st.where("moviePraises", "movieId", id).size(),
                "commentNumber", st.where("movieComments", "movieId", id).size(),
                "hasPraised", user != null && pair(st, "moviePraises", "movieId", id, "userId", uid(user)) != null,
                "borderId", comments.getLongValue("borderId"), "commentList", comments.getJSONArray("commentList")));
    }

    static Object movieCommentList(Req r) {
        Store st = r.store;
        JSONObject m = st.get("movies", r.num("movie"));
        return Store.ok(movieComments(st, r.user(), m.getLongValue("id"), r.num("borderId")));
    }

    static Object moviePraise(Req r) {
        JSONObject user = r.requireUser();
        return praiseOnce(r.store, user, "moviePraises", "movieId", r.store.get("movies", r.num("movie")));
    }

    static Object movieCommentPraise(Req r) {
        JSONObject user = r.requireUser();
        return praiseOnce(r.store, user, "movieCommentPraises", "commentId", r.store.get("movieComments", r.num("comment")));
    }

    /** The user's praise of target, recorded in table under key once; the reply holds the new count. */
    static Object praiseOnce(Store st, JSONObject user, String table, String key, JSONObject target) {
        long id = target.getLongValue("id");
        synchronized (st) {
            if (pair(st, table, key, id, "userId", uid(user)) != null) {
                return Store.fail(550, "已点赞");
            }
            st.insert(table, o(key, id, "userId", uid(user), "createtime", now()));
        }
        return Store.ok(o("praiseNumber", st.where(table, key, id).size()));
    }

    static Object movieSubmitComment(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject m = st.get("movies", r.num("movie"));
        if (locked(st, user, m)) {
            return Store.fail(400, "请先加入课程");
        }
        JSONObject cm = st.insert("movieComments", o("movieId", m.getLongValue("id"), "userId", uid(user),
                "content", r.str("content"), "replyUserId", r.num("replyUserId"), "createtime", now()));
        return Store.ok(movieCommentItem(st, user, cm));
    }

    static Object movieDeleteComment(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject cm = st.get("movieComments", r.num("comment"));
        if (cm.getLongValue("userId") != uid(user)) {
            return Store.fail(400, "只能删除自己的评论");
        }
        st.remove("movieComments", cm.getLongValue("id"));
        return Store.ok(null);
    }

    static Object movieShare(Req r) {
        Store st = r.store;
        r.requireUser();
        JSONObject m = st.get("movies", r.num("movie"));
        return Store.ok(share(st, "/share/movie/" + m.getLongValue("id") + ".html", m.getString("name"),
                "来艺休哥一起学：" + m.getString("name"), m.getString("poster")));
    }

    static boolean teacherUser(Store st, JSONObject user) {
        return user.getIntValue("type") == 1 || !st.where("teachers", "userId", uid(user)).isEmpty();
    }

    /**
     * A teacher's narrated slides for a daily tutorial: type 0 keeps a draft, type 2 publishes. The pages
     * (picture, voice, duration) are kept as the lesson content {"v":false,"list":[...]}.
     */
    static Object movieUpload(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        if (!teacherUser(st, user)) {
            return Store.fail(403, "该功能仅艺休哥认证教师可用");
        }
        JSONObject c = course(r);
        JSONArray pages = r.json == null || r.json.getJSONArray("content") == null ? new JSONArray() : r.json.getJSONArray("content");
        boolean draft = r.num("type") == 0;
        JSONObject m = r.num("id") > 0 ? st.find("movies", r.num("id")) : null;
        if (m == null || m.getLongValue("userId") != uid(user) || !m.getBooleanValue("draft")) {
            m = st.insert("movies", new JSONObject(true));
        }
        m.put("courseId", c.getLongValue("id"));
        m.put("userId", uid(user));
        m.put("type", 4);
        m.put("name", r.str("title"));
        m.put("poster", r.str("poster"));
        m.put("content", JSON.toJSONString(o("v", false, "list", pages)));
        m.put("free", true);
        m.put("draft", draft);
        m.put("viewNumber", 0);
        m.put("createtime", now());
        return Store.ok(o("id", m.getLongValue("id"), "message", draft ? "已保存到草稿箱" : "发布成功", "list", perDay(st)));
    }

    static Object movieDelete(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject m = st.get("movies", r.num("movie"));
        if (m.getLongValue("userId") != uid(user)) {
            return Store.fail(400, "只能删除自己的课程");
        }
        st.remove("movies", m.getLongValue("id"));
        return Store.ok(null);
    }

    // ---- picture books ----

    static Object bookDetailNew(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject c = course(r);
        boolean join = joined(st, user, c);
        JSONArray related = new JSONArray();
        for (Object id : c.getJSONArray("related")) {
            JSONObject rc = st.find("courses", ((Number) id).longValue());
            if (rc != null) {
                related.add(card(st, rc));
            }
        }
        JSONArray videos = new JSONArray();
        boolean hasVideo = false;
        for (JSONObject m : lessons(st, c.getLongValue("id"))) {
            JSONObject group = null;
            for (Object g : videos) {
                if (((JSONObject) g).getString("title").equals(m.getString("section"))) {
                    group = (JSONObject) g;
                }
            }
            if (group == null) {
                group = o("title", m.getString("section"), "list", new JSONArray());
                videos.add(group);
            }
            group.getJSONArray("list").add(o("id", m.getLongValue("id"), "title", m.getString("name"),
                    "subTitle", m.getString("subTitle"), "poster", m.getString("poster"), "isfree", m.getBooleanValue("free"),
                    "islock", locked(st, user, m), "viewNumber", m.getIntValue("viewNumber")));
            hasVideo = true;
        }
        JSONArray joinList = new JSONArray();
        for (JSONObject j : st.where("courseJoins", "courseId", c.getLongValue("id"))) {
            JSONObject u = userOf(st, j.getLongValue("userId"));
            joinList.add(o("id", j.getLongValue("id"), "user", u.getLongValue("id"), "avatar", avatar(u)));
        }
        return Store.ok(o("id", c.getLongValue("id"), "title", c.getString("title"), "poster", c.getString("poster"),
                "cover", c.getString("cover"), "earn", earn(c), "price", c.getDoubleValue("price"), "subTitle", c.getString("subTitle"),
                "description", c.getString("description"),
                "hasCollected", user != null && pair(st, "courseCollects", "userId", uid(user), "courseId", c.getLongValue("id")) != null,
                "join", join, "discountPrice", c.getDoubleValue("discountPrice"), "age", option(st, "age", c.getIntValue("age")),
                "degree", c.getIntValue("degree"), "studentNumber", students(st, c), "vipPrice", c.getDoubleValue("vipPrice"),
                "hasVideo", hasVideo, "relatedCourses", related, "videos", videos, "joinList", joinList));
    }

    static Object bookDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject c = course(r);
        JSONObject data = o("id", c.getLongValue("id"), "title", c.getString("title"), "poster", c.getString("poster"),
                "cover", c.getString("cover"), "earn", earn(c), "price", c.getDoubleValue("price"), "subTitle", c.getString("subTitle"),
                "description", c.getString("description"),
                "hasCollected", user != null && pair(st, "courseCollects", "userId", uid(user), "courseId", c.getLongValue("id")) != null,
                "join", joined(st, user, c));
        data.put("comments", commentItems(st, paged(st.where("courseComments", "courseId", c.getLongValue("id")),
                r.num("borderId"), 10, data)));
        return Store.ok(data);
    }

    static Object bookCatalog(Req r) {
        Store st = r.store;
        JSONObject c = course(r);
        JSONArray out = new JSONArray();
        for (JSONObject m : lessons(st, c.getLongValue("id"))) {
            JSONObject group = null;
            for (Object g : out) {
                if (((JSONObject) g).getString("title").equals(m.getString("section"))) {
                    group = (JSONObject) g;
                }
            }
            if (group == null) {
                group = o("title", m.getString("section"), "list", new JSONArray());
                out.add(group);
            }
            group.getJSONArray("list").add(o("type", m.getIntValue("type"), "value", m.getString("name"), "id", m.getLongValue("id")));
        }
        return Store.ok(out);
    }

    /** type 0: the lesson's parts and its student works; type 1: its narrated slides. A locked lesson shows no parts. */
    static Object bookVideoDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject m = st.get("movies", r.num("movie"));
        JSONObject c = st.get("courses", m.getLongValue("courseId"));
        boolean lock = locked(st, user, m);
        JSONArray parts = m.getJSONArray("parts") == null ? new JSONArray() : m.getJSONArray("parts");
        if (r.num("type") == 1) {
            if (lock) {
                return Store.fail(400, "请先加入学习");
            }
            for (Object p : parts) {
                if (((JSONObject) p).getString("content") != null) {
                    return Store.ok(o("id", m.getLongValue("id"), "title", m.getString("name"), "content", ((JSONObject) p).getString("content")));
                }
            }
            return Store.ok(o("id", m.getLongValue("id"), "title", m.getString("name"), "content", ""));
        }
        JSONArray videoList = new JSONArray();
        if (!lock) {
            for (Object p : parts) {
                JSONObject part = (JSONObject) p;
                JSONObject v = o("id", part.getLongValue("id"), "type", part.getIntValue("type"), "name", part.getString("name"),
                        "poster", part.getString("poster"), "duration", part.getLongValue("duration"), "islock", false);
                if (part.getString("url") != null) {
                    v.put("url", part.getString("url"));
                }
                if (part.getString("content") != null) {
                    v.put("content", part.getString("content"));
                }
                videoList.add(v);
            }
            m.put("viewNumber", m.getIntValue("viewNumber") + 1);
        }
        JSONArray works = new JSONArray();
        for (JSONObject w : st.where("studentWorks", "movie", m.getLongValue("id"))) {
            works.add(WorksApi.workView(st, w, user));
        }
        return Store.ok(o("id", m.getLongValue("id"), "course", c.getLongValue("id"), "poster", m.getString("poster"),
                "content", c.getString("description"), "title", m.getString("name"), "join", joined(st, user, c),
                "videoList", videoList, "homeworkList", works));
    }

    static Object codeJoin(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = course(r);
        synchronized (st) {
            JSONObject code = first(st.where("bookCodes", "code", r.str("code").trim()));
            if (code == null || code.getLongValue("courseId") != c.getLongValue("id") || code.getLongValue("usedBy") != 0) {
                return Store.fail(400, "兑换码无效");
            }
            code.put("usedBy", uid(user));
        }
        addJoin(st, uid(user), c.getLongValue("id"));
        return Store.ok(o("join", true));
    }

    static Object bookSubmitComment(Req r) {
        return addComment(r, true);
    }

    static Object bookDeleteComment(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject cm = st.get("courseComments", r.num("id"));
        if (cm.getLongValue("userId") != uid(user)) {
            return Store.fail(400, "只能删除自己的评论");
        }
        st.remove("courseComments", cm.getLongValue("id"));
        return Store.ok(null);
    }

    static Object bookShare(Req r) {
        Store st = r.store;
        r.requireUser();
        JSONObject c = course(r);
        return Store.ok(share(st, "/share/book/" + c.getLongValue("id") + ".html", c.getString("title"),
                c.getString("description"), c.getString("poster")));
    }

    static Object bookShareVideo(Req r) {
        Store st = r.store;
        r.requireUser();
        JSONObject m = st.get("movies", r.num("movie"));
        JSONObject c = st.get("courses", m.getLongValue("courseId"));
        return Store.ok(share(st, "/share/bookVideo/" + r.num("movie") + ".html", c.getString("title") + " · " + m.getString("name"),
                c.getString("description"), m.getString("poster")));
    }

    // ---- my courses ----

    static Object myList(Req r, String table) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject j : st.where(table, "userId", uid(user))) {
            if (!j.getBooleanValue("hidden") && st.find("courses", j.getLongValue("courseId")) != null) {
                mine.add(j);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject j : paged(mine, r.num("borderId"), (int) r.num("number", 10), data)) {
            list.add(card(st, st.find("courses", j.getLongValue("courseId"))));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    static Object myCourses(Req r) {
        return myList(r, "courseJoins");
    }

    static Object myCollects(Req r) {
        return myList(r, "courseCollects");
    }

    /** Takes a course off my list; what was joined stays open. */
    static Object deleteMyCourse(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject j = pair(st, "courseJoins", "userId", uid(user), "courseId", r.num("course"));
        if (j == null) {
            return Store.fail(404, "记录不存在");
        }
        j.put("hidden", true);
        return Store.ok(null);
    }

    static Object collectionShare(Req r) {
        Store st = r.store;
        r.requireUser();
        JSONObject u = userOf(st, r.num("userId"));
        int n = st.where("courseCollects", "userId", u.getLongValue("id")).size();
        return Store.ok(share(st, "/share/collection/" + u.getLongValue("id") + ".html", nick(u) + "的收藏",
                nick(u) + "收藏了" + n + "门好课", avatar(u)));
    }

    // ---- live courses ----

    static JSONObject live(Req r) {
        return r.store.get("liveCourses", r.num("course"));
    }

    static boolean liveTeacher(JSONObject user, JSONObject lc) {
        return user != null && lc.getLongValue("teacherUserId") == uid(user);
    }

    static boolean liveJoined(Store st, JSONObject user, JSONObject lc) {
        return liveTeacher(user, lc) || user != null && (pair(st, "liveJoins", "userId", uid(user), "courseId", lc.getLongValue("id")) != null
                || WalletApi.paid(st, uid(user), "live", lc.getLongValue("id")));
    }

    static int liveStudents(Store st, JSONObject lc) {
        return lc.getIntValue("studentNumber") + st.where("liveJoins", "courseId", lc.getLongValue("id")).size();
    }

    static JSONArray liveJoinList(Store st, JSONObject lc) {
        JSONArray out = new JSONArray();
        for (JSONObject j : st.where("liveJoins", "courseId", lc.getLongValue("id"))) {
            JSONObject u = userOf(st, j.getLongValue("userId"));
            out.add(o("id", j.getLongValue("id"), "user", u.getLongValue("id"), "avatar", avatar(u)));
        }
        return out;
    }

    static Object liveList(Req r) {
        Store st = r.store;
        r.user();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject lc : paged(all(st, "liveCourses"), r.num("borderId"), 20, data)) {
            list.add(o("id", lc.getLongValue("id"), "poster", lc.getString("poster"), "title", lc.getString("title"),
                    "price", lc.getDoubleValue("price"), "studentNumber", liveStudents(st, lc), "status", lc.getIntValue("status")));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    /** isTeacher is 0 for the course's teacher (the app enters the room straight away), 1 for others. */
    static Object liveDetail(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject lc = live(r);
        JSONArray teacher = new JSONArray();
        JSONObject t = st.find("teachers", lc.getLongValue("teacherId"));
        if (t != null) {
            teacher.add(o("id", t.getLongValue("id"), "name", t.getString("name"), "avatar", t.getString("picPath"),
                    "title", t.getString("title"), "introduction", t.getString("introduction")));
        }
        return Store.ok(o("id", lc.getLongValue("id"), "title", lc.getString("title"), "poster", lc.getString("poster"),
                "description", lc.getString("description"), "price", lc.getDoubleValue("price"), "vipPrice", lc.getDoubleValue("vipPrice"),
                "studentNumber", liveStudents(st, lc), "isTeacher", liveTeacher(user, lc) ? 0 : 1, "join", liveJoined(st, user, lc),
                "status", lc.getIntValue("status"), "teacher", teacher, "joinList", liveJoinList(st, lc)));
    }

    static void addLiveJoin(Store st, long userId, long courseId) {
        synchronized (st) {
            if (pair(st, "liveJoins", "userId", userId, "courseId", courseId) == null) {
                st.insert("liveJoins", o("courseId", courseId, "userId", userId, "createtime", now()));
            }
        }
    }

    static Object liveFreeJoin(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        if (!liveJoined(st, user, lc) && lc.getDoubleValue("price") > 0
                && !WalletApi.paid(st, uid(user), "live", lc.getLongValue("id"))) {
            return Store.fail(400, "该课程需付费");
        }
        addLiveJoin(st, uid(user), lc.getLongValue("id"));
        return Store.ok(o("join", true));
    }

    /** A free or joined live course answers 201 (nothing to pay); a paid one gets an unpaid order. */
    static Object liveJoin(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        if (liveJoined(st, user, lc) || lc.getDoubleValue("price") <= 0) {
            return reply(201, "无需支付", "");
        }
        JSONObject order = WalletApi.newOrder(st, uid(user), "live", lc.getLongValue("id"), lc.getString("title"),
                lc.getDoubleValue("price"), (int) r.num("type", 1));
        return Store.ok(WalletApi.payParams(order));
    }

    static Object liveContent(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        if (!liveJoined(st, user, lc)) {
            return Store.fail(400, "请先加入直播课程");
        }
        JSONObject teacher = userOf(st, lc.getLongValue("teacherUserId"));
        JSONArray contents = new JSONArray();
        List<JSONObject> list = st.where("liveContents", "courseId", lc.getLongValue("id"));
        list.sort((a, b) -> Long.compare(a.getLongValue("id"), b.getLongValue("id")));
        for (JSONObject c : list) {
            JSONObject u = userOf(st, c.getLongValue("userId"));
            contents.add(o("id", c.getLongValue("id"), "nickName", nick(u), "avatar", avatar(u), "type", c.getIntValue("type"),
                    "content", c.getString("content"), "duration", c.getIntValue("duration"),
                    "read", pair(st, "liveReads", "contentId", c.getLongValue("id"), "userId", uid(user)) != null));
        }
        return Store.ok(o("title", lc.getString("title"), "studentNumber", liveStudents(st, lc),
                "praiseNumber", WalletApi.paidCount(st, "tip", lc.getLongValue("id")), "nickName", nick(teacher),
                "avatar", avatar(teacher), "teacher", liveTeacher(user, lc), "status", lc.getIntValue("status"),
                "joinList", liveJoinList(st, lc), "contentList", contents));
    }

    static Object liveDeleteContent(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = st.get("liveContents", r.num("content"));
        JSONObject lc = st.get("liveCourses", c.getLongValue("courseId"));
        if (!liveTeacher(user, lc)) {
            return Store.fail(403, "只有老师可以删除");
        }
        st.remove("liveContents", c.getLongValue("id"));
        return Store.ok(null);
    }

    static Object liveRead(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = st.get("liveContents", r.num("content"));
        synchronized (st) {
            if (pair(st, "liveReads", "contentId", c.getLongValue("id"), "userId", uid(user)) == null) {
                st.insert("liveReads", o("contentId", c.getLongValue("id"), "courseId", c.getLongValue("courseId"),
                        "userId", uid(user), "createtime", now()));
            }
        }
        return Store.ok(o("content", c.getLongValue("id"), "course", c.getLongValue("courseId")));
    }

    static Object liveFinish(Req r) {
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        if (!liveTeacher(user, lc)) {
            return Store.fail(403, "只有老师可以结束直播");
        }
        lc.put("status", 1);
        return Store.ok(o("status", 1));
    }

    /** The teacher posts text (type 0), a voice clip (1, with its seconds) or a picture (2) while the live runs. */
    static Object liveUpload(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        if (!liveTeacher(user, lc)) {
            return Store.fail(403, "只有老师可以发言");
        }
        if (lc.getIntValue("status") == 1) {
            return Store.fail(400, "直播已结束");
        }
        JSONObject c = st.insert("liveContents", o("courseId", lc.getLongValue("id"), "userId", uid(user),
                "type", (int) r.num("type"), "content", r.str("content"), "duration", (int) r.num("duration"), "createtime", now()));
        return Store.ok(o("id", c.getLongValue("id")));
    }

    static Object liveTip(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : all(r.store, "livePrices")) {
            out.add(p.getDoubleValue("price"));
        }
        return Store.ok(out);
    }

    static Object liveTipPay(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        double price = Double.parseDouble(r.str("price").isEmpty() ? "0" : r.str("price"));
        if (price <= 0) {
            return Store.fail(400, "请选择赞赏金额");
        }
        JSONObject order = WalletApi.newOrder(st, uid(user), "tip", lc.getLongValue("id"), "赞赏：" + lc.getString("title"),
                price, (int) r.num("type", 1));
        return Store.ok(WalletApi.payParams(order));
    }

    static Object liveShare(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject lc = live(r);
        JSONObject t = st.find("teachers", lc.getLongValue("teacherId"));
        String url = page(st, "/share/live/" + lc.getLongValue("id") + "-" + uid(user) + ".html", lc.getString("title"),
                "<p>" + nick(user) + " 邀请你参加直播《" + lc.getString("title") + "》</p>");
        return Store.ok(o("avatar", avatar(user), "nickName", nick(user), "title", lc.getString("title"),
                "price", lc.getDoubleValue("price"), "codeUrl", url, "user", t == null ? "" : t.getString("name")));
    }
}
