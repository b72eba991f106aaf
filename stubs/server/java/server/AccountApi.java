// Server stand-in (the app's own server can't be had): the Account area's endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sign-in, registration, password and phone, profile, follows, messages, feedback, search and
 * uploads. Users are "users" records: id, userName (the phone), password (as the app sends it:
 * plain), token, nickName, avatar, type (0 student, 1 teacher), sex, birthday, province, city,
 * introduce, golds, balance, vipStart, vipEnd, wechatOpenId, qqOpenId.
 */
public class AccountApi {
    static void register(StubServer s) {
        s.route("user/login", AccountApi::login);
        s.route("user/isRegist", AccountApi::isRegist);
        s.route("sms/send", AccountApi::sendSms);
        s.route("user/regist", AccountApi::regist);
        s.route("user/wechatLogin", r -> thirdLogin(r, "wechatOpenId"));
        s.route("qq/login", r -> thirdLogin(r, "qqOpenId"));
        s.route("/mobile/api/openlogin", AccountApi::openLogin);
        s.route("/sns/oauth2/access_token", AccountApi::wechatAccessToken);
        s.route("/sns/userinfo", AccountApi::wechatUserInfo);
        s.route("user/password", AccountApi::password);
        s.route("user/bindPhone", AccountApi::bindPhone);
        s.route("user/logout", AccountApi::logout);
        s.route("user/homepage", AccountApi::homepage);
        s.route("user/submitUserInfo", AccountApi::submitUserInfo);
        s.route("/mobile/api/updateUserImg", AccountApi::updateUserImg);
        s.route("user/feedback", AccountApi::feedback);
        s.route("message/typeList", AccountApi::messageTypes);
        s.route("message/list", AccountApi::messageList);
        s.route("message/homepageList", AccountApi::homepageMessages);
        s.route("user/fanList", r -> followList(r, true));
        s.route("user/concernedList", r -> followList(r, false));
        s.route("user/concern", AccountApi::concern);
        s.route("user/cancelConcern", AccountApi::cancelConcern);
        s.route("homepage/search", AccountApi::search);
        s.route("user/studentWorks", AccountApi::studentWorks);
        s.route("/image/gok4", AccountApi::upload);
        s.route("image/gok4", AccountApi::upload);
        s.route("/moments/listPost", AccountApi::momentList);
        s.route("/moments/delPost", AccountApi::momentDelete);
    }

    // ---- sign-in and registration ----

    static Object login(Req r) {
        JSONObject u = r.store.userByPhone(r.str("phone"));
        if (u == null || !r.str("password").equals(u.getString("password"))) {
            return Store.fail(552, "手机号或密码错误");
        }
        return Store.ok(signIn(r.store, u));
    }

    /** Gives the user a token if they have none (logged out) and returns their own record. */
    static JSONObject signIn(Store st, JSONObject u) {
        if (u.getString("token") == null || u.getString("token").isEmpty()) {
            u.put("token", st.newToken());
        }
        return Store.ownUser(u);
    }

    static Object isRegist(Req r) {
        JSONObject data = new JSONObject();
        data.put("isRegist", r.store.userByPhone(r.str("phone")) != null);
        return Store.ok(data);
    }

    /** The code goes to the stand-in's log and is kept for the check; the app reads "success". */
    static Object sendSms(Req r) {
        String phone = r.str("phone");
        JSONObject reply;
        if (!phone.matches("1\\d{10}")) {
            reply = Store.fail(552, "手机号格式不正确");
            reply.put("success", false);
        } else {
            r.store.sendSms(phone);
            reply = Store.ok(null);
            reply.put("success", true);
            reply.put("message", "验证码发送成功");
        }
        return reply;
    }

    /** HTTP 550 for a registered phone, 551 for a wrong code (the app's register subscriber). */
    static Object regist(Req r) {
        String phone = r.str("phone");
        if (r.store.userByPhone(phone) != null) {
            throw new Req.Fail(550, "您已经注册");
        }
        if (!r.store.checkSms(phone, r.str("code"))) {
            throw new Req.Fail(551, "验证码不正确");
        }
        JSONObject u = newUser("用户" + phone.substring(phone.length() - 4));
        u.put("userName", phone);
        u.put("password", r.str("password"));
        r.store.insert("users", u);
        return Store.ok(signIn(r.store, u));
    }

    static JSONObject newUser(String nickName) {
        JSONObject u = new JSONObject(true);
        u.put("nickName", nickName);
        u.put("type", 0);
        u.put("sex", 0);
        u.put("golds", 0);
        u.put("balance", 0);
        u.put("createTime", System.currentTimeMillis());
        return u;
    }

    /** WeChat or QQ sign-in: the user who signed in with that openId before, or a new one. */
    static Object thirdLogin(Req r, String idField) {
        String openId = r.str("openId");
        if (openId.isEmpty()) {
            return Store.fail(552, "授权信息不完整");
        }
        return Store.ok(signIn(r.store, thirdUser(r.store, idField, openId, r.str("nickName"), r.str("avatar"),
                r.str("sex"), r.str("province"), r.str("city"))));
    }

    static JSONObject thirdUser(Store st, String idField, String openId, String nickName, String avatar, String sex,
                                String province, String city) {
        List<JSONObject> found = st.where("users", idField, openId);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JSONObject u = newUser(nickName.isEmpty() ? "新用户" : nickName);
        u.put(idField, openId);
        u.put("avatar", avatar);
        u.put("sex", appSex(sex));
        u.put("province", province);
        u.put("city", city);
        return st.insert("users", u);
    }

    /**
     * The app's sex codes (AlterGenderActivity): 1 boy, 2 girl, 0 not given. The sign-in profile
     * gives ShareSDK's gender (0 male, 1 female, 2 unknown) or a letter or word.
     */
    static int appSex(String gender) {
        switch (gender) {
            case "0":
            case "m":
            case "男":
                return 1;
            case "1":
            case "f":
            case "女":
                return 2;
            default:
                return 0;
        }
    }

    /** The old form sign-in (user.third_open_id and the profile). */
    static Object openLogin(Req r) {
        String openId = r.str("user.third_open_id");
        if (openId.isEmpty()) {
            return Store.fail(552, "授权信息不完整");
        }
        return Store.ok(signIn(r.store, thirdUser(r.store, "wechatOpenId", openId, r.str("user.showName"),
                r.str("user.picImg"), r.str("user.sex"), "", "")));
    }

    /**
     * The WeChat stand-in's first step: an authorization code becomes an access token for an
     * openid. The openid is the sign-in stand-in's WeChat userId setting when it is given, else
     * one made from the code; the token is kept in wechatTokens.
     */
    static Object wechatAccessToken(Req r) {
        String code = r.str("code");
        if (code.isEmpty()) {
            JSONObject err = new JSONObject();
            err.put("errcode", 40029);
            err.put("errmsg", "invalid code");
            return err;
        }
        JSONObject t = new JSONObject(true);
        t.put("access_token", r.store.newToken());
        t.put("expires_in", 7200);
        t.put("refresh_token", r.store.newToken());
        t.put("openid", System.getProperty("sharesdk.wechat.userId", "wx" + Integer.toHexString(code.hashCode())));
        t.put("scope", "snsapi_userinfo");
        t.put("unionid", System.getProperty("sharesdk.wechat.unionid", t.getString("openid")));
        r.store.insert("wechatTokens", (JSONObject) t.clone());
        return t;
    }

    /**
     * The WeChat stand-in's profile for an access token and openid. The app reads this reply as a
     * sign-in, so it carries both the WeChat profile fields and the signed-in user
     * (statusCode, message, data).
     */
    static Object wechatUserInfo(Req r) {
        JSONObject token = null;
        for (JSONObject t : r.store.where("wechatTokens", "access_token", r.str("access_token"))) {
            token = t;
        }
        if (token == null || !token.getString("openid").equals(r.str("openid"))) {
            JSONObject err = Store.fail(552, "invalid access_token");
            err.put("errcode", 40001);
            return err;
        }
        String nickName = System.getProperty("sharesdk.wechat.userName", "微信用户");
        String avatar = System.getProperty("sharesdk.wechat.userIcon", "");
        String sex = System.getProperty("sharesdk.wechat.gender", "0");
        JSONObject u = thirdUser(r.store, "wechatOpenId", token.getString("openid"), nickName, avatar, sex, "", "");
        JSONObject reply = Store.ok(signIn(r.store, u));
        reply.put("openid", token.getString("openid"));
        reply.put("nickname", nickName);
        reply.put("sex", appSex(sex));
        reply.put("headimgurl", avatar);
        reply.put("unionid", token.getString("unionid"));
        return reply;
    }

    /**
     * Resets the password of the phone's account with an SMS code (no sign-in needed). A refusal
     * is an HTTP error, as for user/regist: the app takes any reply it gets as success.
     */
    static Object password(Req r) {
        JSONObject u = r.store.userByPhone(r.str("phone"));
        if (u == null) {
            throw new Req.Fail(552, "该手机号未注册");
        }
        if (!r.store.checkSms(r.str("phone"), r.str("code"))) {
            throw new Req.Fail(551, "验证码不正确");
        }
        if (r.str("password").isEmpty()) {
            throw new Req.Fail(552, "请输入密码");
        }
        u.put("password", r.str("password"));
        return Store.ok(null);
    }

    /** Binds a new phone (and password) to the signed-in account after checking its SMS code. */
    static Object bindPhone(Req r) {
        JSONObject u = r.requireUser();
        String phone = r.str("phone");
        JSONObject other = r.store.userByPhone(phone);
        if (other != null && other != u) {
            return Store.fail(552, "该手机号已被绑定");
        }
        if (!r.store.checkSms(phone, r.str("code"))) {
            return Store.fail(551, "验证码不正确");
        }
        u.put("userName", phone);
        if (!r.str("password").isEmpty()) {
            u.put("password", r.str("password"));
        }
        JSONObject reply = Store.ok(Store.ownUser(u));
        reply.put("message", "绑定成功");
        return reply;
    }

    /** The token stops working. */
    static Object logout(Req r) {
        JSONObject u = r.requireUser();
        u.remove("token");
        return Store.ok(null);
    }

    // ---- profile ----

    /** A user's home page summary (UserHomePageBean); user 0 means the signed-in user. */
    static Object homepage(Req r) {
        JSONObject me = r.user();
        long id = r.num("user");
        if (id == 0 && me != null) {
            id = me.getLongValue("id");
        }
        Store st = r.store;
        JSONObject u = st.get("users", id);
        boolean mine = me != null && me.getLongValue("id") == id;
        JSONObject data = new JSONObject(true);
        data.put("userInfo", mine ? Store.ownUser(u) : Store.publicUser(u));
        data.put("myBalance", mine ? u.getDoubleValue("balance") : 0);
        data.put("corcernNumber", st.where("follows", "userId", id).size());
        data.put("fansNumber", st.where("follows", "targetId", id).size());
        data.put("dynamicNumber", st.where("dynamics", "userId", id).size());
        JSONArray works = new JSONArray();
        for (Object o : Store.page(st.where("studentWorks", "userId", id), 0, 10, data)) {
            works.add(WorksApi.workTile(st, (JSONObject) o, me));
        }
        data.put("studentWorks", works);
        data.put("concerned", me != null && follows(st, me.getLongValue("id"), id));
        data.put("myfans", me != null && follows(st, id, me.getLongValue("id")));
        data.put("newMessage", mine ? unread(st, id, null).size() : 0);
        data.put("vipStart", u.getLongValue("vipStart"));
        data.put("vipEnd", u.getLongValue("vipEnd"));
        data.put("type", u.getIntValue("type"));
        data.put("vip", u.getLongValue("vipEnd") > System.currentTimeMillis() ? 1 : 0);
        return Store.ok(data);
    }

    /**
     * Saves the profile fields the app sends (nickName only when given; a nickname another user
     * has is refused). The reply's data is the saved user.
     */
    static Object submitUserInfo(Req r) {
        JSONObject u = r.requireUser();
        String nick = r.param("nickName");
        if (nick != null) {
            nick = nick.trim();
            for (JSONObject other : r.store.where("users", "nickName", nick)) {
                if (other != u) {
                    JSONObject reply = Store.fail(552, "昵称已被使用");
                    reply.put("success", false);
                    return reply;
                }
            }
            if (nick.isEmpty()) {
                JSONObject reply = Store.fail(552, "昵称不能为空");
                reply.put("success", false);
                return reply;
            }
            u.put("nickName", nick);
        }
        for (String k : new String[]{"avatar", "province", "city", "introduce"}) {
            if (r.param(k) != null) {
                u.put(k, r.param(k));
            }
        }
        if (r.param("sex") != null) {
            u.put("sex", (int) r.num("sex"));
        }
        if (r.param("birthday") != null) {
            u.put("birthday", r.num("birthday"));
        }
        JSONObject reply = Store.ok(Store.ownUser(u));
        reply.put("success", true);
        reply.put("message", "修改成功");
        return reply;
    }

    /** The old avatar call (user.token, user.picImg). */
    static Object updateUserImg(Req r) {
        JSONObject u = r.requireUser();
        u.put("avatar", r.str("user.picImg"));
        JSONObject reply = Store.ok(Store.ownUser(u));
        reply.put("success", true);
        return reply;
    }

    static Object feedback(Req r) {
        JSONObject u = r.requireUser();
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Store.fail(500, "内容不能为空");
        }
        JSONObject f = new JSONObject(true);
        f.put("userId", u.getLongValue("id"));
        f.put("content", content);
        f.put("createTime", System.currentTimeMillis());
        r.store.insert("feedbacks", f);
        return Store.ok(null);
    }

    /**
     * Multipart upload of a file part: its bytes are kept in media and the reply names its
     * address ({error: 0, url}).
     */
    static Object upload(Req r) {
        if (r.files.isEmpty()) {
            JSONObject reply = new JSONObject(true);
            reply.put("error", 1);
            reply.put("message", "没有文件");
            return reply;
        }
        byte[] bytes = r.files.values().iterator().next();
        String path = "/images/" + UUID.randomUUID().toString() + ".jpg";
        r.store.media.put(path, bytes);
        JSONObject reply = new JSONObject(true);
        reply.put("error", "0");
        reply.put("message", "上传成功");
        reply.put("url", "http://images.app.example" + path);
        return reply;
    }

    // ---- messages ----

    /**
     * Leaves a message for owner about what actor did (no message to oneself). messageType: 1
     * notice, 2 praise, 3 comment, 4 reply; entityType 0 a dynamic, 1 a student work.
     */
    static void message(Store st, long owner, JSONObject actor, int messageType, String content, long entityId,
                        int entityType, String picture) {
        if (actor != null && actor.getLongValue("id") == owner) {
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("ownerId", owner);
        m.put("userId", actor == null ? 0 : actor.getLongValue("id"));
        m.put("messageType", messageType);
        m.put("content", content);
        m.put("entityId", entityId);
        m.put("entityType", entityType);
        m.put("picture", picture);
        m.put("read", false);
        m.put("createTime", System.currentTimeMillis());
        st.insert("messages", m);
    }

    /** The unread messages of a user, of the given types (all when null). */
    static List<JSONObject> unread(Store st, long owner, int[] types) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st.where("messages", "ownerId", owner)) {
            if (!m.getBooleanValue("read") && (types == null || contains(types, m.getIntValue("messageType")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The message types a list of one category shows: comments include replies. */
    static int[] types(int messageType) {
        return messageType == 3 ? new int[]{3, 4} : new int[]{messageType};
    }

    static boolean contains(int[] a, int v) {
        for (int x : a) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    /** A message as MessageDetailBean: the actor's avatar, name and teacher mark (none for a notice). */
    static JSONObject messageView(Store st, JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.putAll(m);
        if (m.getLongValue("userId") > 0) {
            JSONObject actor = st.user(m.getLongValue("userId"));
            o.put("avatar", actor.getString("avatar"));
            o.put("nickName", actor.getString("nickName"));
            o.put("teacher", actor.getIntValue("type") == 1);
        }
        o.put("showTime", Store.showTime(m.getLongValue("createTime")));
        return o;
    }

    static Object messageTypes(Req r) {
        JSONObject u = r.requireUser();
        JSONArray list = new JSONArray();
        for (Object o : r.store.table("messageTypes")) {
            JSONObject t = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("name", t.getString("name"));
            item.put("logo", t.getString("logo"));
            item.put("messageType", t.getIntValue("messageType"));
            item.put("unread", unread(r.store, u.getLongValue("id"), types(t.getIntValue("messageType"))).size());
            list.add(item);
        }
        return Store.ok(list);
    }

    /** One category's messages, newest first, paged by borderId; the page is marked read. */
    static Object messageList(Req r) {
        JSONObject u = r.requireUser();
        int[] types = types((int) r.num("messageType"));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : r.store.where("messages", "ownerId", u.getLongValue("id"))) {
            if (contains(types, m.getIntValue("messageType"))) {
                mine.add(m);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(mine, r.num("borderId"), 10, data)) {
            list.add(messageView(r.store, (JSONObject) o));
            ((JSONObject) o).put("read", true);
        }
        data.put("list", list);
        return Store.ok(data);
    }

    /** The unread praises, comments and replies on my works (data is the array); now read. */
    static Object homepageMessages(Req r) {
        JSONObject u = r.requireUser();
        List<JSONObject> news = unread(r.store, u.getLongValue("id"), new int[]{2, 3, 4});
        news.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        JSONArray list = new JSONArray();
        for (JSONObject m : news) {
            list.add(messageView(r.store, m));
            m.put("read", true);
        }
        return Store.ok(list);
    }

    // ---- follows ----

    static boolean follows(Store st, long userId, long targetId) {
        for (JSONObject f : st.where("follows", "userId", userId)) {
            if (f.getLongValue("targetId") == targetId) {
                return true;
            }
        }
        return false;
    }

    /** A user row of the fans / follow / search lists, seen by me. */
    static JSONObject userRow(Store st, JSONObject u, JSONObject me) {
        JSONObject row = new JSONObject(true);
        row.put("userId", u.getLongValue("id"));
        row.put("avatar", u.getString("avatar"));
        row.put("nickName", u.getString("nickName"));
        row.put("content", u.getString("introduce"));
        long myId = me == null ? 0 : me.getLongValue("id");
        row.put("hasConcerned", follows(st, myId, u.getLongValue("id")));
        row.put("myFans", follows(st, myId, u.getLongValue("id")) && follows(st, u.getLongValue("id"), myId));
        return row;
    }

    /** The fans (or the followed users) of `user` (0: me), filtered by keyword, paged by borderId. */
    static Object followList(Req r, boolean fans) {
        JSONObject me = r.requireUser();
        long id = r.num("user") == 0 ? me.getLongValue("id") : r.num("user");
        String keyword = r.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : r.store.where("follows", fans ? "targetId" : "userId", id)) {
            JSONObject other = r.store.user(f.getLongValue(fans ? "userId" : "targetId"));
            if (keyword.isEmpty() || String.valueOf(other.getString("nickName")).contains(keyword)) {
                rows.add(f);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(rows, r.num("borderId"), (int) r.num("number", 10), data)) {
            JSONObject f = (JSONObject) o;
            list.add(userRow(r.store, r.store.user(f.getLongValue(fans ? "userId" : "targetId")), me));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    static Object concern(Req r) {
        JSONObject me = r.requireUser();
        JSONObject target = r.store.get("users", r.num("user"));
        if (target == me) {
            return Store.fail(552, "不能关注自己");
        }
        if (!follows(r.store, me.getLongValue("id"), target.getLongValue("id"))) {
            JSONObject f = new JSONObject(true);
            f.put("userId", me.getLongValue("id"));
            f.put("targetId", target.getLongValue("id"));
            f.put("createTime", System.currentTimeMillis());
            r.store.insert("follows", f);
        }
        JSONObject reply = Store.ok(null);
        reply.put("message", "关注成功");
        return reply;
    }

    static Object cancelConcern(Req r) {
        JSONObject me = r.requireUser();
        long target = r.num("user");
        for (JSONObject f : r.store.where("follows", "userId", me.getLongValue("id"))) {
            if (f.getLongValue("targetId") == target) {
                r.store.remove("follows", f.getLongValue("id"));
            }
        }
        JSONObject reply = Store.ok(null);
        reply.put("message", "取消成功");
        return reply;
    }

    /** Users whose nickname holds the keyword, paged by borderId (the user id). */
    static Object search(Req r) {
        JSONObject me = r.user();
        String keyword = r.str("keyword").trim();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.store.table("users")) {
            JSONObject u = (JSONObject) o;
            if (!keyword.isEmpty() && String.valueOf(u.getString("nickName")).contains(keyword)) {
                found.add(u);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(found, r.num("borderId"), 12, data)) {
            JSONObject row = userRow(r.store, (JSONObject) o, me);
            row.put("borderId", ((JSONObject) o).getLongValue("id"));
            list.add(row);
        }
        data.put("list", list);
        return Store.ok(data);
    }

    /** A user's homework works as tiles (HomeWorkUserCenter), paged by borderId. */
    static Object studentWorks(Req r) {
        JSONObject me = r.user();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(r.store.where("studentWorks", "userId", r.num("user")), r.num("borderId"),
                (int) r.num("number", 10), data)) {
            list.add(WorksApi.workTile(r.store, (JSONObject) o, me));
        }
        data.put("studentWorks", list);
        return Store.ok(data);
    }

    // ---- the old "moments" calls ----

    /** A user's posts, by page number (page.currentPage from 1, page.pageSize). */
    static Object momentList(Req r) {
        JSONObject me = r.user();
        List<JSONObject> posts = new ArrayList<>(r.store.where("dynamics", "userId", r.num("user.userId")));
        posts.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        long size = r.num("page.pageSize", 10);
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.pageByOffset(posts, (r.num("page.currentPage", 1) - 1) * size, (int) size, data)) {
            list.add(WorksApi.dynamicView(r.store, (JSONObject) o, me, false));
        }
        data.put("list", list);
        JSONObject reply = Store.ok(data);
        reply.put("success", true);
        return reply;
    }

    /** Deletes my post (post.id); the reply's "success" tells the app. */
    static Object momentDelete(Req r) {
        JSONObject me = r.requireUser();
        JSONObject d = r.store.find("dynamics", r.num("post.id"));
        JSONObject reply = new JSONObject(true);
        if (d == null || d.getLongValue("userId") != me.getLongValue("id")) {
            reply.put("success", false);
            reply.put("message", d == null ? "动态不存在" : "只能删除自己的动态");
        } else {
            WorksApi.deleteDynamic(r.store, d);
            reply.put("success", true);
            reply.put("message", "删除成功");
        }
        return reply;
    }
}
