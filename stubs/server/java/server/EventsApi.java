// Server stand-in (the app's own server can't be had): the Events area's endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.CoursesApi.avatar;
import static server.CoursesApi.first;
import static server.CoursesApi.nick;
import static server.CoursesApi.now;
import static server.CoursesApi.o;
import static server.CoursesApi.paged;
import static server.CoursesApi.pair;
import static server.CoursesApi.share;
import static server.CoursesApi.uid;
import static server.CoursesApi.userOf;

/**
 * Activities (type 0 course, 1 card collecting, 2 PK contest), the cards of the card activity (a
 * "userCards" row per card held; activity/getCard in WorksApi draws them), PK entries with their votes
 * ("votes" rows, one per user and entry: model pk here, homeworkRank for student works) and 1-v-1
 * battles between entries.
 */
public class EventsApi {
    static void register(StubServer s) {
        s.route("activity/list", EventsApi::list);
        s.route("activity/detail", EventsApi::detail);
        s.route("activity/card", EventsApi::card);
        s.route("activity/giveCard", EventsApi::giveCard);
        s.route("activity/pk/getList", EventsApi::pkList);
        s.route("activity/pk/getMyList", EventsApi::pkMyList);
        s.route("activity/pk/upload", EventsApi::pkUpload);
        s.route("activity/pk/vote", EventsApi::vote);
        s.route("activity/pk/share", EventsApi::pkShare);
        s.route("activity/pk/shareNew", EventsApi::pkShareNew);
        s.route("activity/pk/rankList", EventsApi::rankList);
        s.route("activity/pk/pk", EventsApi::battle);
    }

    static boolean ended(JSONObject a) {
        return a.getLongValue("endAt") <= now();
    }

    static Object list(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject a : CoursesApi.all(r.store, "activities")) {
            list.add(o("id", a.getLongValue("id"), "type", a.getIntValue("type"), "title", a.getString("title"),
                    "hasEnded", ended(a), "poster", a.getString("poster")));
        }
        return Store.ok(o("list", list));
    }

    /** The rules and the milliseconds left before the activity ends. */
    static Object detail(Req r) {
        JSONObject a = r.store.get("activities", r.num("activity"));
        JSONArray rules = new JSONArray();
        for (Object t : a.getJSONArray("rules")) {
            rules.add(o("text", t));
        }
        return Store.ok(o("id", a.getLongValue("id"), "title", a.getString("title"), "poster", a.getString("poster"),
                "activityTime", a.getString("activityTime"), "endtime", Math.max(0, a.getLongValue("endAt") - now()) * 1000,
                "hasEnded", ended(a), "list", rules));
    }

    // ---- cards ----

    static JSONObject cardActivity(Store st) {
        JSONObject a = first(st.where("activities", "type", 1));
        if (a == null) {
            throw new Req.Fail(404, "没有集卡活动");
        }
        return a;
    }

    static List<JSONObject> held(Store st, long userId, long cardId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject uc : st.where("userCards", "userId", userId)) {
            if (uc.getLongValue("cardId") == cardId) {
                out.add(uc);
            }
        }
        return out;
    }

    static Object card(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject a = cardActivity(st);
        JSONArray pictures = new JSONArray();
        int kinds = 0;
        List<JSONObject> cards = st.where("cards", "activityId", a.getLongValue("id"));
        for (JSONObject c : cards) {
            int n = held(st, uid(user), c.getLongValue("id")).size();
            kinds += n > 0 ? 1 : 0;
            pictures.add(o("id", c.getLongValue("id"), "title", c.getString("name"), "picture", c.getString("picture"), "number", n));
        }
        String message = kinds == cards.size() ? "恭喜集齐全部卡片，可以领取奖励啦！" : "已集齐" + kinds + "张，还差" + (cards.size() - kinds) + "张";
        return Store.ok(o("activityId", a.getLongValue("id"), "message", message, "pictures", pictures));
    }

    /** Gives one of my cards away: it leaves my set now, and the share carries the link that hands it over. */
    static Object giveCard(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject c = st.get("cards", r.num("card"));
        JSONObject gift;
        synchronized (st) {
            List<JSONObject> mine = held(st, uid(user), c.getLongValue("id"));
            if (mine.isEmpty()) {
                return Store.fail(400, "您还没有这张卡片");
            }
            st.remove("userCards", mine.get(0).getLongValue("id"));
            gift = st.insert("cardGifts", o("fromUserId", uid(user), "cardId", c.getLongValue("id"),
                    "code", st.newToken().substring(0, 12), "toUserId", 0, "createtime", now()));
        }
        return Store.ok(share(st, "/share/card/" + gift.getString("code") + ".html", nick(user) + "送你一张「" + c.getString("name") + "」卡",
                "集齐五张卡片赢好礼，快来领取吧！", c.getString("picture")));
    }

    // ---- PK ----

    /** The PK contest now running (the newest one not ended), or the newest one. */
    static JSONObject currentPk(Store st) {
        JSONObject best = null;
        for (JSONObject a : st.where("activities", "type", 2)) {
            if (best == null || ended(best) && !ended(a) || ended(best) == ended(a) && a.getLongValue("id") > best.getLongValue("id")) {
                best = a;
            }
        }
        if (best == null) {
            throw new Req.Fail(404, "没有PK活动");
        }
        return best;
    }

    static JSONObject pkActivity(Req r) {
        return r.num("activity") > 0 ? r.store.get("activities", r.num("activity")) : currentPk(r.store);
    }

    static List<JSONObject> entries(Store st, long activityId) {
        return st.where("pkEntries", "activityId", activityId);
    }

    /** Entries by votes, most first (the older one first on a tie). */
    static List<JSONObject> ranked(Store st, long activityId) {
        List<JSONObject> list = new ArrayList<>(entries(st, activityId));
        list.sort((a, b) -> a.getIntValue("votes") != b.getIntValue("votes") ? b.getIntValue("votes") - a.getIntValue("votes")
                : Long.compare(a.getLongValue("id"), b.getLongValue("id")));
        return list;
    }

    static int rank(Store st, JSONObject e) {
        return ranked(st, e.getLongValue("activityId")).indexOf(e) + 1;
    }

    static boolean voted(Store st, JSONObject user, String model, long target) {
        if (user == null) {
            return false;
        }
        for (JSONObject v : st.where("votes", "targetId", target)) {
            if (model.equals(v.getString("model")) && v.getLongValue("userId") == uid(user)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject myEntry(Store st, JSONObject user, long activityId) {
        return user == null ? null : pair(st, "pkEntries", "activityId", activityId, "userId", uid(user));
    }

    static boolean battled(Store st, long a, long b) {
        return pair(st, "pkBattles", "entryId", a, "pkEntryId", b) != null || pair(st, "pkBattles", "entryId", b, "pkEntryId", a) != null;
    }

    static JSONArray sizes(JSONArray pictures) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < pictures.size(); i++) {
            out.add("600x800");
        }
        return out;
    }

    static JSONObject entryItem(Store st, JSONObject user, JSONObject e) {
        JSONObject u = userOf(st, e.getLongValue("userId"));
        JSONObject mine = myEntry(st, user, e.getLongValue("activityId"));
        return o("id", e.getLongValue("id"), "userId", u.getLongValue("id"), "avatar", avatar(u), "username", nick(u),
                "votes", e.getIntValue("votes"), "rank", rank(st, e), "hasVoted", voted(st, user, "pk", e.getLongValue("id")),
                "picture", e.getJSONArray("pictures"), "size", sizes(e.getJSONArray("pictures")), "content", e.getString("content"),
                "hasBattled", mine != null && battled(st, mine.getLongValue("id"), e.getLongValue("id")));
    }

    /**
     * type 0: newest entries first, paged by "border" (an entry id); type 1: by votes, paged by "borderId"
     * (the number of entries already shown). Each page carries the contest's title, text and state.
     */
    static Object pkList(Req r) {
        Store st = r.store;
        JSONObject user = r.user();
        JSONObject a = pkActivity(r);
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        if (r.num("type") == 1) {
            List<JSONObject> all = ranked(st, a.getLongValue("id"));
            int from = (int) Math.min(all.size(), Math.max(0, r.num("borderId")));
            for (JSONObject e : all.subList(from, Math.min(all.size(), from + 10))) {
                list.add(entryItem(st, user, e));
            }
            data.put("borderId", (float) (from + list.size()));
            data.put("border", from + list.size());
        } else {
            JSONObject cursor = new JSONObject();
            long border = r.num("border", r.num("borderId"));
            for (JSONObject e : paged(entries(st, a.getLongValue("id")), border, 10, cursor)) {
                list.add(entryItem(st, user, e));
            }
            data.put("border", cursor.getIntValue("borderId"));
            data.put("borderId", cursor.getFloatValue("borderId"));
        }
        data.put("list", list);
        data.put("id", a.getLongValue("id"));
        data.put("title", a.getString("title"));
        data.put("content", a.getString("content"));
        data.put("starttime", Math.max(0, a.getLongValue("endAt") - now()) * 1000);
        data.put("hasEnded", ended(a));
        data.put("hasUploaded", myEntry(st, user, a.getLongValue("id")) != null);
        return Store.ok(data);
    }

    /** type 0: my entries in the running contest; type 1 with movie: my student works for that lesson. */
    static Object pkMyList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONArray list = new JSONArray();
        if (r.num("type") == 1 && r.param("movie") != null) {
            for (JSONObject w : st.where("studentWorks", "userId", uid(user))) {
                if (w.getLongValue("movie") == r.num("movie")) {
                    JSONObject item = WorksApi.workView(st, w, user);
                    item.put("username", nick(user));
                    item.put("dynamicId", w.getLongValue("id"));
                    item.put("picture", w.getJSONArray("pictures"));
                    list.add(item);
                }
            }
        } else {
            JSONObject mine = myEntry(st, user, currentPk(st).getLongValue("id"));
            if (mine != null) {
                list.add(entryItem(st, user, mine));
            }
        }
        return Store.ok(o("list", list));
    }

    /**
     * Enters my picture in the running contest; a second upload replaces my entry's picture. An entry is
     * a painting: its record in "dynamics" has the entry's id. data is the entry id.
     */
    static Object pkUpload(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject a = currentPk(st);
        if (ended(a)) {
            return Store.fail(400, "活动已结束");
        }
        JSONArray pictures = r.json == null || r.json.getJSONArray("pictures") == null ? new JSONArray() : r.json.getJSONArray("pictures");
        if (pictures.isEmpty()) {
            return Store.fail(400, "请上传作品");
        }
        synchronized (st) {
            JSONObject e = myEntry(st, user, a.getLongValue("id"));
            if (e == null) {
                JSONObject painting = st.insert("dynamics", WorksApi.post(r, user));
                e = o("id", painting.getLongValue("id"), "activityId", a.getLongValue("id"), "userId", uid(user), "votes", 0);
                st.table("pkEntries").add(e);
            } else {
                st.get("dynamics", e.getLongValue("id")).putAll(WorksApi.post(r, user));
            }
            e.put("content", r.str("content").trim());
            e.put("pictures", pictures);
            e.put("createtime", now());
            return Store.ok(e.getLongValue("id"));
        }
    }

    /**
     * One vote per user and entry: a PK entry ("dynamic") while its contest runs, or a student work
     * ("homework", model homeworkRank). A second vote answers 550.
     */
    static Object vote(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        String model;
        JSONObject target;
        if (r.param("homework") != null) {
            model = "homeworkRank";
            target = st.get("studentWorks", r.num("homework"));
        } else {
            model = "pk";
            target = st.get("pkEntries", r.num("dynamic"));
            if (ended(st.get("activities", target.getLongValue("activityId")))) {
                return Store.fail(400, "活动已结束");
            }
        }
        synchronized (st) {
            if (voted(st, user, model, target.getLongValue("id"))) {
                return Store.fail(550, "已投票");
            }
            st.insert("votes", o("model", model, "targetId", target.getLongValue("id"), "userId", uid(user),
                    "createTime", System.currentTimeMillis()));
            if (model.equals("pk")) {
                target.put("votes", target.getIntValue("votes") + 1);
            }
        }
        return Store.ok(o("votes", model.equals("pk") ? target.getIntValue("votes") : WorksApi.votes(st, target)));
    }

    static Object pkShare(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject a = currentPk(st);
        return Store.ok(share(st, "/share/pk/" + a.getLongValue("id") + "-" + uid(user) + ".html", a.getString("title"),
                nick(user) + "邀请你参加" + a.getString("title") + "，快来投票吧！", a.getString("poster")));
    }

    /** Canvassing votes for one entry (or for the contest when the id names none). */
    static Object pkShareNew(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject e = st.find("pkEntries", r.num("id"));
        if (e == null) {
            return pkShare(r);
        }
        JSONObject a = st.get("activities", e.getLongValue("activityId"));
        JSONObject u = userOf(st, e.getLongValue("userId"));
        JSONArray pics = e.getJSONArray("pictures");
        return Store.ok(share(st, "/share/pkEntry/" + e.getLongValue("id") + "-" + uid(user) + ".html",
                "请为" + nick(u) + "的作品投票", a.getString("title") + "：" + nick(u) + "的作品已获得" + e.getIntValue("votes") + "票",
                pics.isEmpty() ? a.getString("poster") : pics.getString(0)));
    }

    static JSONObject battleItem(Store st, JSONObject user, JSONObject b) {
        JSONObject e1 = st.find("pkEntries", b.getLongValue("entryId"));
        JSONObject e2 = st.find("pkEntries", b.getLongValue("pkEntryId"));
        if (e1 == null || e2 == null) {
            return null;
        }
        JSONObject u1 = userOf(st, e1.getLongValue("userId"));
        JSONObject u2 = userOf(st, e2.getLongValue("userId"));
        return o("id", b.getLongValue("id"), "userId", u1.getLongValue("id"), "avatar", avatar(u1), "username", nick(u1),
                "NickName", nick(u1), "votes", e1.getIntValue("votes"), "rank", rank(st, e1), "dynamicId", e1.getLongValue("id"),
                "picture", e1.getJSONArray("pictures"), "pictures", e1.getJSONArray("pictures"), "size", sizes(e1.getJSONArray("pictures")),
                "hasVoted", voted(st, user, "pk", e1.getLongValue("id")),
                "pk_userId", u2.getLongValue("id"), "pk_avatar", avatar(u2), "pk_username", nick(u2), "pk_votes", e2.getIntValue("votes"),
                "pk_dynamicId", e2.getLongValue("id"), "pk_picture", e2.getJSONArray("pictures"),
                "pk_hasVoted", voted(st, user, "pk", e2.getLongValue("id")));
    }

    /** The battles of the running contest, newest first; mine=true keeps those with one of my entries. */
    static Object rankList(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        boolean mine = Boolean.parseBoolean(r.str("mine"));
        List<JSONObject> battles = new ArrayList<>();
        for (JSONObject b : st.where("pkBattles", "activityId", currentPk(st).getLongValue("id"))) {
            JSONObject e1 = st.find("pkEntries", b.getLongValue("entryId"));
            JSONObject e2 = st.find("pkEntries", b.getLongValue("pkEntryId"));
            if (!mine || e1 != null && e1.getLongValue("userId") == uid(user) || e2 != null && e2.getLongValue("userId") == uid(user)) {
                battles.add(b);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject b : paged(battles, r.num("borderId"), 10, data)) {
            JSONObject item = battleItem(st, user, b);
            if (item != null) {
                list.add(item);
            }
        }
        data.put("list", list);
        return Store.ok(data);
    }

    /** share/share with model Pk: a 1-v-1 battle ("A vs B"), shown with the challenger's picture. */
    static Object battleShare(Req r) {
        Store st = r.store;
        JSONObject b = st.get("pkBattles", r.num("id"));
        JSONObject e1 = st.get("pkEntries", b.getLongValue("entryId"));
        JSONObject e2 = st.get("pkEntries", b.getLongValue("pkEntryId"));
        JSONObject a = st.get("activities", b.getLongValue("activityId"));
        String title = nick(userOf(st, e1.getLongValue("userId"))) + " vs " + nick(userOf(st, e2.getLongValue("userId")));
        JSONArray pics = e1.getJSONArray("pictures");
        return Store.ok(share(st, "/share/Pk/" + b.getLongValue("id") + ".html", title,
                a.getString("title") + "：快来为我们投票吧！", pics.isEmpty() ? a.getString("poster") : pics.getString(0)));
    }

    /** Challenges another entry of the running contest with my own entry (one battle per pair). */
    static Object battle(Req r) {
        Store st = r.store;
        JSONObject user = r.requireUser();
        JSONObject other = st.get("pkEntries", r.num("dynamic"));
        JSONObject a = st.get("activities", other.getLongValue("activityId"));
        if (ended(a)) {
            return Store.fail(400, "活动已结束");
        }
        JSONObject mine = myEntry(st, user, a.getLongValue("id"));
        if (mine == null) {
            return Store.fail(400, "请先上传参赛作品");
        }
        if (mine.getLongValue("id") == other.getLongValue("id")) {
            return Store.fail(400, "不能和自己PK");
        }
        JSONObject b;
        synchronized (st) {
            b = pair(st, "pkBattles", "entryId", mine.getLongValue("id"), "pkEntryId", other.getLongValue("id"));
            if (b == null) {
                b = pair(st, "pkBattles", "entryId", other.getLongValue("id"), "pkEntryId", mine.getLongValue("id"));
            }
            if (b == null) {
                b = st.insert("pkBattles", o("activityId", a.getLongValue("id"), "entryId", mine.getLongValue("id"),
                        "pkEntryId", other.getLongValue("id"), "userId", uid(user), "createtime", now()));
            }
        }
        JSONObject u2 = userOf(st, other.getLongValue("userId"));
        JSONArray list = new JSONArray();
        list.add(o("id", b.getLongValue("id"), "avatar", avatar(user), "username", nick(user)));
        list.add(o("id", b.getLongValue("id"), "avatar", avatar(u2), "username", nick(u2)));
        return Store.ok(o("shareId", b.getLongValue("id"), "list", list));
    }
}
