// Server stand-in (the app's own server can't be had): the Shell area's endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Start-up calls: auto login, the version check and its APK download, the activity alert,
 * gold rewards, the home page, and share contents.
 */
public class ShellApi {
    static void register(StubServer s) {
        s.route("/mobile/api/autologin", ShellApi::autoLogin);
        s.route("version/latestVersion", ShellApi::latestVersion);
        s.route("activity/alert", ShellApi::alert);
        s.route("gold/getGolds", ShellApi::getGolds);
        s.route("homepage/homepage", ShellApi::homepage);
        s.route("share/share", ShellApi::share);
    }

    /**
     * Publishes a version record (for tests): the newest record is what version/latestVersion
     * answers. Its APK is generated into media at the record's downloadUrl.
     */
    public static JSONObject addVersion(Store st, String version, String info, boolean force) {
        synchronized (st) {
            String file = "/static/yixiuge-" + version + ".apk";
            JSONObject v = new JSONObject(true);
            v.put("version", version);
            v.put("info", info);
            v.put("force", force);
            v.put("downloadUrl", "http://update.example" + file);
            st.media.put(file, Store.apk(file));
            return st.insert("versions", v);
        }
    }

    /** The stored token signs the user in again; an unknown one answers 403. */
    static Object autoLogin(Req r) {
        return Store.ok(Store.ownUser(r.requireUser()));
    }

    static Object latestVersion(Req r) {
        JSONObject newest = null;
        for (Object o : r.store.table("versions")) {
            JSONObject v = (JSONObject) o;
            if (newest == null || v.getLongValue("id") > newest.getLongValue("id")) {
                newest = v;
            }
        }
        return Store.ok(newest);
    }

    /** Whether the home screen shows the activity dialog, and for which activity. */
    static Object alert(Req r) {
        JSONObject data = new JSONObject(true);
        data.put("show", false);
        data.put("activityId", 0);
        for (Object o : r.store.table("alerts")) {
            JSONObject a = (JSONObject) o;
            data.put("show", a.getBooleanValue("show"));
            data.put("activityId", a.getLongValue("activityId"));
        }
        return Store.ok(data);
    }

    /**
     * Rewards the gold task of the channel the app sends as type (goldTasks "channel": 0 sign-in,
     * 1 study, 2 comment, 3 share, 4 join or buy a course): once a day for daily tasks, once ever
     * for the others; the course task only for a user who has joined a course. The user's golds
     * grow and a goldRecords income row is kept.
     */
    static Object getGolds(Req r) {
        JSONObject u = r.requireUser();
        int type = (int) r.num("type");
        JSONObject task = null;
        for (JSONObject t : r.store.where("goldTasks", "channel", type)) {
            task = t;
        }
        if (task == null) {
            return Store.fail(552, "没有这个任务");
        }
        if (type == 4 && r.store.where("courseJoins", "userId", u.getLongValue("id")).isEmpty()) {
            return Store.fail(552, "还没有加入课程");
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (JSONObject g : r.store.where("goldRecords", "userId", u.getLongValue("id"))) {
            if (g.getIntValue("task") == type && g.getIntValue("kind") == 1
                    && (!task.getBooleanValue("daily") || today.equals(g.getString("day")))) {
                return Store.fail(552, "今天已经领取过了");
            }
        }
        int gold = task.getIntValue("gold");
        u.put("golds", u.getIntValue("golds") + gold);
        JSONObject g = new JSONObject(true);
        g.put("userId", u.getLongValue("id"));
        g.put("kind", 1);
        g.put("task", type);
        g.put("name", task.getString("title"));
        g.put("value", gold);
        g.put("createtime", System.currentTimeMillis());
        g.put("day", today);
        r.store.insert("goldRecords", g);
        JSONObject reply = Store.ok(u.getIntValue("golds"));
        reply.put("message", "获得" + gold + "金币");
        return reply;
    }

    /**
     * The old home page: the star student (most praised works), banners, the homeworks with the
     * most works, and a page of infos (borId pages them).
     */
    static Object homepage(Req r) {
        Store st = r.store;
        JSONObject data = new JSONObject(true);
        JSONObject star = null;
        int best = -1;
        for (Object o : st.table("users")) {
            JSONObject u = (JSONObject) o;
            List<JSONObject> works = st.where("studentWorks", "userId", u.getLongValue("id"));
            int praise = 0;
            for (JSONObject w : works) {
                praise += st.where("studentWorkPraises", "studentWorkId", w.getLongValue("id")).size();
            }
            if (!works.isEmpty() && praise > best) {
                best = praise;
                star = Store.publicUser(u);
                star.put("praiseCount", praise);
                star.put("studentWorkNumber", works.size());
                star.put("title", u.getString("nickName"));
                star.put("poster", u.getString("avatar"));
                JSONArray list = new JSONArray();
                for (JSONObject w : works) {
                    JSONObject item = new JSONObject();
                    item.put("id", w.getLongValue("id"));
                    item.put("poster", first(w.getJSONArray("pictures")));
                    list.add(item);
                }
                star.put("studentWorks", list);
            }
        }
        if (star == null) {
            star = new JSONObject();
            star.put("studentWorks", new JSONArray());
        }
        data.put("star", star);
        JSONArray banners = new JSONArray();
        for (Object o : st.table("banners")) {
            JSONObject b = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", b.getLongValue("id"));
            item.put("typeId", 0);
            item.put("poster", b.getString("banner"));
            item.put("linkType", b.getIntValue("type"));
            item.put("courseId", b.getLongValue("functionId"));
            banners.add(item);
        }
        data.put("banners", banners);
        List<JSONObject> homeworks = new ArrayList<>(st.table("homeworks").toJavaList(JSONObject.class));
        homeworks.sort((a, b) -> st.where("studentWorks", "homeworkId", b.getLongValue("id")).size()
                - st.where("studentWorks", "homeworkId", a.getLongValue("id")).size());
        JSONArray great = new JSONArray();
        for (JSONObject h : homeworks) {
            JSONObject item = new JSONObject(true);
            item.put("id", h.getLongValue("id"));
            item.put("typeId", 3);
            item.put("poster", h.getString("poster"));
            item.put("title", h.getString("title"));
            item.put("introduce", h.getString("description"));
            item.put("studentWorkNumber", st.where("studentWorks", "homeworkId", h.getLongValue("id")).size());
            item.put("showTime", Store.showTime(h.getLongValue("createTime")));
            great.add(item);
        }
        data.put("greatHomeworks", great);
        JSONArray infos = new JSONArray();
        for (Object o : Store.page(st.table("infos").toJavaList(JSONObject.class), r.num("borId"), 10, data)) {
            infos.add(WorksApi.infoItem((JSONObject) o));
        }
        data.put("infos", infos);
        return Store.ok(data);
    }

    /**
     * What a share of one record sends (ShareModel: title, content, url, poster). The url is a
     * page generated into media on the www.app.example host.
     */
    static Object share(Req r) {
        Store st = r.store;
        String model = r.str("model");
        long id = r.num("id");
        JSONObject m = new JSONObject(true);
        JSONObject rec;
        switch (model) {
            case "Dynamic":
            case "StudentWork":
                rec = st.get(model.equals("Dynamic") ? "dynamics" : "studentWorks", id);
                m.put("title", st.user(rec.getLongValue("userId")).getString("nickName") + "的作品");
                m.put("content", rec.getString("content"));
                m.put("poster", first(rec.getJSONArray("pictures")));
                break;
            case "Homework":
                rec = st.get("homeworks", id);
                m.put("title", rec.getString("title"));
                m.put("content", rec.getString("description"));
                m.put("poster", rec.getString("poster"));
                break;
            case "Info":
                rec = st.get("infos", id);
                m.put("title", rec.getString("title"));
                m.put("content", rec.getString("subtitle"));
                m.put("poster", rec.getString("poster"));
                break;
            case "Pk":
                return EventsApi.battleShare(r);
            default:
                String table = model.equals("Course") ? "courses" : model.equals("MoviePage") ? "movies"
                        : model.equals("Activity") ? "activities" : null;
                if (table == null) {
                    return Store.fail(552, "不支持的分享类型");
                }
                rec = st.get(table, id);
                m.put("title", firstOf(rec, "title", "name"));
                m.put("content", firstOf(rec, "introduce", "description", "content", "title", "name"));
                m.put("poster", firstOf(rec, "poster", "banner", "picture"));
        }
        String path = "/share/" + model + "/" + id + ".html";
        m.put("url", "http://www.app.example" + path);
        st.media.put(path, ("<html><head><meta charset=\"utf-8\"><title>" + m.getString("title") + "</title></head><body><h1>"
                + m.getString("title") + "</h1><p>" + m.getString("content") + "</p><img src=\"" + m.getString("poster")
                + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
        return Store.ok(m);
    }

    static String first(JSONArray list) {
        return list == null || list.isEmpty() ? null : list.getString(0);
    }

    static String firstOf(JSONObject rec, String... keys) {
        for (String k : keys) {
            String v = rec.getString(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }
}
