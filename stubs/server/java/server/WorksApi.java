// Server stand-in (the app's own server can't be had): the Works area's endpoints.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Paintings ("dynamics"), homework and student works, info articles, drafts and study cards.
 * Comments, praises and comment praises are records of their own (dynamicComments,
 * dynamicPraises, studentWorkComments, studentWorkPraises, infoComments, infoPraises,
 * commentPraises with a model); counts and flags are computed from them.
 */
public class WorksApi {
    static void register(StubServer s) {
        s.route("dynamic/getList", WorksApi::dynamicList);
        s.route("dynamic/detail", WorksApi::dynamicDetail);
        s.route("dynamic/detail/relatedList", WorksApi::relatedList);
        s.route("dynamic/detail/commentList", WorksApi::dynamicComments);
        s.route("dynamic/dynamicComment", r -> comment(r, DYNAMIC));
        s.route("dynamic/praise", r -> praise(r, DYNAMIC));
        s.route("dynamic/comment/praise", r -> commentPraise(r, DYNAMIC));
        s.route("dynamic/praiseList", r -> praiseList(r, DYNAMIC));
        s.route("dynamic/deleteDynamic", WorksApi::deleteDynamic);
        s.route("dynamic/deleteDynamicComment", r -> deleteComment(r, DYNAMIC, "comment"));
        s.route("dynamic/submitDynamic", WorksApi::submitDynamic);
        s.route("homework/getHomeworkList", WorksApi::homeworkList);
        s.route("homework/studentWorkDetail", WorksApi::workDetail);
        s.route("homework/studentWorkDetail/comments", WorksApi::workComments);
        s.route("homework/studentWorkComment", r -> comment(r, WORK));
        s.route("homework/studentWorkPraise", r -> praise(r, WORK));
        s.route("homework/studentWorkComment/praise", r -> commentPraise(r, WORK));
        s.route("homework/studentWorkPraiseList", r -> praiseList(r, WORK));
        s.route("homework/deleteStudentWork", WorksApi::deleteWork);
        s.route("homework/deleteStudentWorkComment", r -> deleteComment(r, WORK, "studentWorkComment"));
        s.route("homework/submitStudentWork", WorksApi::submitWork);
        s.route("homework/getStudentWorks", WorksApi::homeworkWorks);
        s.route("homework/getStudentWorksByCourse", WorksApi::courseWorks);
        s.route("homework/getRankList", WorksApi::rankList);
        s.route("homepage/infoList", WorksApi::infoList);
        s.route("homepage/infoDetail", WorksApi::infoDetail);
        s.route("info/praise", r -> praise(r, INFO));
        s.route("info/submitComment", r -> comment(r, INFO));
        s.route("info/comment/praise", r -> commentPraise(r, INFO));
        s.route("info/deleteComment", r -> deleteComment(r, INFO, "comment"));
        s.route("user/myDrafts", WorksApi::myDrafts);
        s.route("activity/getCard", WorksApi::getCard);
    }

    /** What a kind of commented / praised thing is called in the tables and the app's params. */
    static class Kind {
        final String table, param, comments, praises, model;
        final int entityType;

        Kind(String table, String param, String comments, String praises, String model, int entityType) {
            this.table = table;
            this.param = param;
            this.comments = comments;
            this.praises = praises;
            this.model = model;
            this.entityType = entityType;
        }

        String key() {
            return param + "Id";
        }
    }

    static final Kind DYNAMIC = new Kind("dynamics", "dynamic", "dynamicComments", "dynamicPraises", "dynamic", 0);
    static final Kind WORK = new Kind("studentWorks", "studentWork", "studentWorkComments", "studentWorkPraises",
            "studentWork", 1);
    static final Kind INFO = new Kind("infos", "info", "infoComments", "infoPraises", "info", 2);

    // ---- views of records as the app's beans read them ----

    static long id(JSONObject o) {
        return o.getLongValue("id");
    }

    static boolean praisedBy(Store st, Kind k, long targetId, JSONObject me) {
        if (me == null) {
            return false;
        }
        for (JSONObject p : st.where(k.praises, k.key(), targetId)) {
            if (p.getLongValue("userId") == id(me)) {
                return true;
            }
        }
        return false;
    }

    /** A comment (PostCommentBean / CommentListBean). */
    static JSONObject commentView(Store st, Kind k, JSONObject c, JSONObject me) {
        JSONObject author = st.user(c.getLongValue("userId"));
        JSONObject o = new JSONObject(true);
        o.put("id", id(c));
        o.put("userId", c.getLongValue("userId"));
        o.put("replyUserId", c.getLongValue("replyUserId"));
        o.put("nickname", author.getString("nickName"));
        o.put("nickName", author.getString("nickName"));
        o.put("avatar", author.getString("avatar"));
        if (c.getLongValue("replyUserId") > 0) {
            o.put("replyNickname", st.user(c.getLongValue("replyUserId")).getString("nickName"));
        }
        o.put("content", c.getString("content"));
        o.put("duration", c.getIntValue("duration"));
        o.put("type", c.getIntValue("type"));
        int praises = 0;
        boolean mine = false;
        for (JSONObject p : st.where("commentPraises", "commentId", id(c))) {
            if (k.model.equals(p.getString("model"))) {
                praises++;
                mine |= me != null && p.getLongValue("userId") == id(me);
            }
        }
        o.put("praiseNumber", praises);
        o.put("hasPraised", mine);
        o.put("createTime", c.getLongValue("createTime"));
        o.put("showTime", Store.showTime(c.getLongValue("createTime")));
        o.put("vip", author.getLongValue("vipEnd") > System.currentTimeMillis() ? 1 : 0);
        o.put("teacher", author.getIntValue("type") == 1);
        return o;
    }

    static List<JSONObject> comments(Store st, Kind k, long targetId) {
        return st.where(k.comments, k.key(), targetId);
    }

    /** The praising users' avatars (PostPraiseBean), newest first. */
    static JSONArray praiseAvatars(Store st, Kind k, long targetId) {
        JSONArray list = new JSONArray();
        List<JSONObject> praises = st.where(k.praises, k.key(), targetId);
        for (int i = praises.size() - 1; i >= 0; i--) {
            JSONObject u = st.user(praises.get(i).getLongValue("userId"));
            JSONObject p = new JSONObject(true);
            p.put("avatar", u.getString("avatar"));
            p.put("userId", id(u));
            list.add(p);
        }
        return list;
    }

    /** A painting as NewsFragBean / PaittingDetailBean read it. */
    static JSONObject dynamicView(Store st, JSONObject d, JSONObject me, boolean detail) {
        JSONObject author = st.user(d.getLongValue("userId"));
        JSONObject o = new JSONObject(true);
        o.putAll(d);
        o.put("avatar", author.getString("avatar"));
        o.put("nickName", author.getString("nickName"));
        o.put("teacher", author.getIntValue("type") == 1);
        o.put("showTime", Store.showTime(d.getLongValue("createTime")));
        o.put("praiseNumber", st.where("dynamicPraises", "dynamicId", id(d)).size());
        o.put("hasPraised", praisedBy(st, DYNAMIC, id(d), me));
        o.put("praiseList", praiseAvatars(st, DYNAMIC, id(d)));
        List<JSONObject> comments = comments(st, DYNAMIC, id(d));
        o.put("commentNumber", comments.size());
        o.put("hasConcerned", me != null && AccountApi.follows(st, id(me), d.getLongValue("userId")));
        JSONObject page = new JSONObject();
        JSONArray list = new JSONArray();
        for (Object c : Store.page(comments, 0, detail ? 5 : 3, page)) {
            list.add(commentView(st, DYNAMIC, (JSONObject) c, me));
        }
        o.put("commentList", list);
        if (detail) {
            o.put("borderId", page.getLongValue("borderId"));
        }
        return o;
    }

    /** A student work as HomeWorkDetailProduction reads it. */
    static JSONObject workView(Store st, JSONObject w, JSONObject me) {
        JSONObject author = st.user(w.getLongValue("userId"));
        JSONObject o = new JSONObject(true);
        o.putAll(w);
        o.put("avatar", author.getString("avatar"));
        o.put("nickName", author.getString("nickName"));
        o.put("teacher", author.getIntValue("type") == 1);
        o.put("showTime", Store.showTime(w.getLongValue("createTime")));
        o.put("praiseNumber", st.where("studentWorkPraises", "studentWorkId", id(w)).size());
        o.put("commentNumber", comments(st, WORK, id(w)).size());
        o.put("hasPraised", praisedBy(st, WORK, id(w), me));
        o.put("praiseList", praiseAvatars(st, WORK, id(w)));
        o.put("votes", votes(st, w));
        o.put("hasVoted", me != null && !votesBy(st, w, id(me)).isEmpty());
        return o;
    }

    /** A work as a tile of a user's page (HomeWorkUserCenter / UserProductionBean). */
    static JSONObject workTile(Store st, JSONObject w, JSONObject me) {
        JSONObject o = new JSONObject(true);
        o.put("id", id(w));
        o.put("poster", ShellApi.first(w.getJSONArray("pictures")));
        o.put("content", w.getString("content"));
        o.put("size", ShellApi.first(w.getJSONArray("size")));
        o.put("praiseNumber", st.where("studentWorkPraises", "studentWorkId", id(w)).size());
        o.put("hasPraised", praisedBy(st, WORK, id(w), me));
        return o;
    }

    /** The homework votes a work got (votes records of model homeworkRank). */
    static int votes(Store st, JSONObject w) {
        int n = 0;
        for (JSONObject v : st.where("votes", "targetId", id(w))) {
            if ("homeworkRank".equals(v.getString("model"))) {
                n++;
            }
        }
        return n;
    }

    static List<JSONObject> votesBy(Store st, JSONObject w, long userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : st.where("votes", "targetId", id(w))) {
            if ("homeworkRank".equals(v.getString("model")) && v.getLongValue("userId") == userId) {
                out.add(v);
            }
        }
        return out;
    }

    /** A homework as HomeWorkBean reads it. */
    static JSONObject homeworkView(Store st, JSONObject h) {
        JSONObject o = new JSONObject(true);
        o.putAll(h);
        o.put("teacherName", st.user(h.getLongValue("userId")).getString("nickName"));
        o.put("worksNumber", works(st, h).size());
        o.put("showTime", Store.showTime(h.getLongValue("createTime")));
        return o;
    }

    /** An info as a list item (InfoTitleBean / HomeFragItemBean). */
    static JSONObject infoItem(JSONObject i) {
        JSONObject o = new JSONObject(true);
        o.put("id", id(i));
        o.put("poster", i.getString("poster"));
        o.put("title", i.getString("title"));
        o.put("subtitle", i.getString("subtitle"));
        o.put("introduce", i.getString("subtitle"));
        o.put("recommend", i.getString("recommend"));
        o.put("source", i.getString("source"));
        o.put("url", infoUrl(i));
        o.put("createTime", i.getLongValue("createTime"));
        o.put("showTime", Store.showTime(i.getLongValue("createTime")));
        return o;
    }

    static String infoUrl(JSONObject i) {
        return "http://www.app.example/info/" + id(i) + ".html";
    }

    // ---- paintings ----

    /**
     * The painting feed: type 0 latest, 1 hot (most praise and comments; borderId is an offset),
     * 2 by the users I follow; `user` above 0 gives that user's paintings. The page carries the
     * feed's header: unread-message badge, the advert banner, banners and pops.
     */
    static Object dynamicList(Req r) {
        Store st = r.store;
        JSONObject me = r.user();
        long user = r.num("user");
        int type = (int) r.num("type");
        int number = (int) r.num("number", 10);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : st.table("dynamics")) {
            JSONObject d = (JSONObject) o;
            if (user > 0 ? d.getLongValue("userId") == user
                    : type != 2 || me != null && AccountApi.follows(st, id(me), d.getLongValue("userId"))) {
                list.add(d);
            }
        }
        JSONObject data = new JSONObject(true);
        List<?> page;
        if (user == 0 && type == 1) {
            list.sort((a, b) -> {
                int c = heat(st, b) - heat(st, a);
                return c != 0 ? c : Long.compare(id(b), id(a));
            });
            page = Store.pageByOffset(list, r.num("borderId"), number, data);
        } else {
            page = Store.page(list, r.num("borderId"), number, data);
        }
        JSONArray dynamics = new JSONArray();
        for (Object o : page) {
            dynamics.add(dynamicView(st, (JSONObject) o, me, false));
        }
        data.put("dynamics", dynamics);
        List<JSONObject> news = me == null ? new ArrayList<JSONObject>()
                : AccountApi.unread(st, id(me), new int[]{2, 3, 4});
        data.put("newMessage", me == null ? 0 : AccountApi.unread(st, id(me), null).size());
        data.put("messageNumber", news.size());
        data.put("messageAvatar", news.isEmpty() ? null
                : st.user(news.get(news.size() - 1).getLongValue("userId")).getString("avatar"));
        JSONObject ad = new JSONObject(true);
        ad.put("banner", null);
        ad.put("id", 0);
        for (Object o : st.table("adBanners")) {
            ad.put("banner", ((JSONObject) o).getString("banner"));
            ad.put("id", id((JSONObject) o));
        }
        data.put("bannerInfo", ad);
        data.put("banners", st.table("banners"));
        data.put("pops", st.table("pops"));
        return Store.ok(data);
    }

    static int heat(Store st, JSONObject d) {
        return st.where("dynamicPraises", "dynamicId", id(d)).size() + comments(st, DYNAMIC, id(d)).size();
    }

    /** One painting with its first comments and the first page of related paintings. */
    static Object dynamicDetail(Req r) {
        JSONObject me = r.user();
        JSONObject d = r.store.get("dynamics", r.num("dynamic"));
        JSONObject data = dynamicView(r.store, d, me, true);
        JSONObject related = new JSONObject();
        data.put("relatedList", related(r.store, d, 0, 10, related));
        data.put("relatedValue", related.getFloatValue("relatedValue"));
        return Store.ok(data);
    }

    /**
     * Paintings related to one: the others with its tag first, then the rest, newest first;
     * relatedValue is how many were given so far.
     */
    static JSONArray related(Store st, JSONObject d, float relatedValue, int number, JSONObject reply) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : st.table("dynamics")) {
            if (id((JSONObject) o) != id(d)) {
                list.add((JSONObject) o);
            }
        }
        String tag = String.valueOf(d.getString("tag"));
        list.sort((a, b) -> {
            int c = Boolean.compare(tag.equals(b.getString("tag")), tag.equals(a.getString("tag")));
            return c != 0 ? c : Long.compare(id(b), id(a));
        });
        JSONArray out = new JSONArray();
        for (Object o : Store.pageByOffset(list, (long) relatedValue, number, reply)) {
            JSONObject p = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", id(p));
            item.put("userId", p.getLongValue("userId"));
            item.put("avatar", st.user(p.getLongValue("userId")).getString("avatar"));
            item.put("nickName", st.user(p.getLongValue("userId")).getString("nickName"));
            item.put("content", p.getString("content"));
            item.put("praiseNumber", st.where("dynamicPraises", "dynamicId", id(p)).size());
            item.put("pictures", p.getJSONArray("pictures"));
            item.put("size", p.getJSONArray("size"));
            out.add(item);
        }
        reply.put("relatedValue", reply.getFloatValue("borderId"));
        reply.remove("borderId");
        return out;
    }

    static Object relatedList(Req r) {
        JSONObject d = r.store.get("dynamics", r.num("dynamic"));
        JSONObject data = new JSONObject(true);
        String value = r.str("relatedValue");
        data.put("relatedDynamics", related(r.store, d, value.isEmpty() ? 0 : Float.parseFloat(value),
                (int) r.num("number", 10), data));
        return Store.ok(data);
    }

    static Object dynamicComments(Req r) {
        JSONObject me = r.user();
        JSONObject d = r.store.get("dynamics", r.num("dynamic"));
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object c : Store.page(comments(r.store, DYNAMIC, id(d)), r.num("borderId"), (int) r.num("number", 10), data)) {
            list.add(commentView(r.store, DYNAMIC, (JSONObject) c, me));
        }
        data.put("commentList", list);
        return Store.ok(data);
    }

    /**
     * A comment (type 0 text, 1 voice: content is the audio address) or a reply (replyUserId) on
     * a painting, a work or an info. The owner (and the replied user) get a message.
     */
    static Object comment(Req r, Kind k) {
        JSONObject me = r.requireUser();
        JSONObject target = r.store.get(k.table, r.num(k.param));
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Store.fail(552, "评论内容不能为空");
        }
        long replyUserId = r.num("replyUserId");
        JSONObject c = new JSONObject(true);
        c.put(k.key(), id(target));
        c.put("userId", id(me));
        c.put("replyUserId", replyUserId);
        c.put("content", content);
        int type = (int) r.num("type");
        c.put("type", type);
        c.put("duration", (int) r.num("duration"));
        c.put("createTime", System.currentTimeMillis());
        r.store.insert(k.comments, c);
        if (k != INFO) {
            String text = type == 1 ? "[语音]" : content;
            String picture = ShellApi.first(target.getJSONArray("pictures"));
            AccountApi.message(r.store, target.getLongValue("userId"), me, 3, text, id(target), k.entityType, picture);
            if (replyUserId > 0 && replyUserId != target.getLongValue("userId")) {
                AccountApi.message(r.store, replyUserId, me, 4, text, id(target), k.entityType, picture);
            }
        }
        JSONObject reply = Store.ok(commentView(r.store, k, c, me));
        reply.put("message", "评论成功");
        return reply;
    }

    /** A praise, once per user; the owner gets a message. */
    static Object praise(Req r, Kind k) {
        JSONObject me = r.requireUser();
        JSONObject target = r.store.get(k.table, r.num(k.param));
        if (praisedBy(r.store, k, id(target), me)) {
            return Store.fail(552, "您已经赞过了");
        }
        JSONObject p = new JSONObject(true);
        p.put(k.key(), id(target));
        p.put("userId", id(me));
        p.put("createTime", System.currentTimeMillis());
        r.store.insert(k.praises, p);
        if (k != INFO) {
            AccountApi.message(r.store, target.getLongValue("userId"), me, 2, "赞了你的作品", id(target), k.entityType,
                    ShellApi.first(target.getJSONArray("pictures")));
        }
        JSONObject reply = Store.ok(r.store.where(k.praises, k.key(), id(target)).size());
        reply.put("message", "赞成功");
        return reply;
    }

    static Object commentPraise(Req r, Kind k) {
        JSONObject me = r.requireUser();
        JSONObject c = r.store.get(k.comments, r.num("comment"));
        for (JSONObject p : r.store.where("commentPraises", "commentId", id(c))) {
            if (k.model.equals(p.getString("model")) && p.getLongValue("userId") == id(me)) {
                return Store.fail(552, "您已经赞过了");
            }
        }
        JSONObject p = new JSONObject(true);
        p.put("model", k.model);
        p.put("commentId", id(c));
        p.put("userId", id(me));
        r.store.insert("commentPraises", p);
        return Store.ok(null);
    }

    /** Who praised a painting or a work (YiXiuUser rows), newest first, paged by borderId. */
    static Object praiseList(Req r, Kind k) {
        JSONObject target = r.store.get(k.table, r.num(k.param));
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(r.store.where(k.praises, k.key(), id(target)), r.num("borderId"),
                (int) r.num("number", 10), data)) {
            list.add(Store.publicUser(r.store.user(((JSONObject) o).getLongValue("userId"))));
        }
        data.put("list", list);
        return Store.ok(data);
    }

    static Object deleteDynamic(Req r) {
        JSONObject me = r.requireUser();
        JSONObject d = r.store.get("dynamics", r.num("dynamic"));
        if (d.getLongValue("userId") != id(me)) {
            return Store.fail(552, "只能删除自己的作品");
        }
        deleteDynamic(r.store, d);
        return Store.ok(null);
    }

    /** Removes a painting with its comments, praises and their messages. */
    static void deleteDynamic(Store st, JSONObject d) {
        deleteWith(st, DYNAMIC, d);
    }

    static void deleteWith(Store st, Kind k, JSONObject target) {
        for (JSONObject c : comments(st, k, id(target))) {
            deleteCommentRecord(st, k, c);
        }
        for (JSONObject p : st.where(k.praises, k.key(), id(target))) {
            st.remove(k.praises, id(p));
        }
        for (JSONObject m : st.where("messages", "entityId", id(target))) {
            if (m.getIntValue("entityType") == k.entityType) {
                st.remove("messages", id(m));
            }
        }
        st.remove(k.table, id(target));
    }

    static void deleteCommentRecord(Store st, Kind k, JSONObject c) {
        for (JSONObject p : st.where("commentPraises", "commentId", id(c))) {
            if (k.model.equals(p.getString("model"))) {
                st.remove("commentPraises", id(p));
            }
        }
        st.remove(k.comments, id(c));
    }

    /** A comment goes when its author or the owner of what it is on deletes it. */
    static Object deleteComment(Req r, Kind k, String param) {
        JSONObject me = r.requireUser();
        JSONObject c = r.store.get(k.comments, r.num(param));
        JSONObject target = r.store.find(k.table, c.getLongValue(k.key()));
        if (c.getLongValue("userId") != id(me) && (target == null || target.getLongValue("userId") != id(me))) {
            return Store.fail(552, "只能删除自己的评论");
        }
        deleteCommentRecord(r.store, k, c);
        return Store.ok(null);
    }

    /** The WIDTHxHEIGHT of a picture the media port holds ("600x800" when it can't be read). */
    static String size(Store st, String url) {
        try {
            byte[] bytes = url == null || !url.startsWith("http://") ? null
                    : st.media.get(url.substring(url.indexOf('/', 7)));
            if (bytes != null) {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
                if (img != null) {
                    return img.getWidth() + "x" + img.getHeight();
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return "600x800";
    }

    /** A posted painting or work: pictures (from the app's upload), text, voice. */
    static JSONObject post(Req r, JSONObject me) {
        JSONObject p = new JSONObject(true);
        p.put("userId", id(me));
        p.put("content", r.str("content"));
        JSONArray pictures = r.json == null || r.json.getJSONArray("pictures") == null ? new JSONArray()
                : r.json.getJSONArray("pictures");
        JSONArray size = new JSONArray();
        for (Object pic : pictures) {
            size.add(size(r.store, String.valueOf(pic)));
        }
        p.put("pictures", pictures);
        p.put("size", size);
        p.put("createTime", System.currentTimeMillis());
        return p;
    }

    /** What the app's study card after a post shows (SaveHomeWorkPictureBean's sources). */
    static JSONObject card(Store st, JSONObject me, JSONObject posted, String contentName, int number) {
        JSONObject data = new JSONObject(true);
        data.put("id", id(posted));
        data.put("nickName", me.getString("nickName"));
        data.put("avatar", me.getString("avatar"));
        data.put("content", posted.getString("content"));
        data.put("pictures", posted.getJSONArray("pictures"));
        Set<String> days = new HashSet<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (String table : new String[]{"dynamics", "studentWorks"}) {
            for (JSONObject o : st.where(table, "userId", id(me))) {
                days.add(day.format(new Date(o.getLongValue("createTime"))));
            }
        }
        data.put("studyDays", days.size());
        data.put("dynamicNumber", number);
        data.put("contentName", contentName);
        for (Object o : st.table("settings")) {
            data.put("codesPicture", ((JSONObject) o).getString("codesPicture"));
        }
        return data;
    }

    static Object submitDynamic(Req r) {
        JSONObject me = r.requireUser();
        JSONObject d = post(r, me);
        if (d.getString("content").trim().isEmpty() && d.getJSONArray("pictures").isEmpty()) {
            return Store.fail(552, "内容不能为空");
        }
        d.put("audio", r.param("audio"));
        d.put("duration", (int) r.num("duration"));
        d.put("tag", "评画");
        r.store.insert("dynamics", d);
        JSONObject reply = Store.ok(card(r.store, me, d, d.getString("tag"), r.store.where("dynamics", "userId", id(me)).size()));
        reply.put("message", "发布成功");
        return reply;
    }

    // ---- homework ----

    static Object homeworkList(Req r) {
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(r.store.table("homeworks").toJavaList(JSONObject.class), r.num("borderId"), 10, data)) {
            list.add(homeworkView(r.store, (JSONObject) o));
        }
        data.put("homeworks", list);
        return Store.ok(data);
    }

    /**
     * The homework an id names. The course screens send a lesson (movie) id, the homework screens
     * a homework id: first the homework set on that lesson, then the homework with that id, then
     * the lesson itself as a homework of its own (id 0, movie = the lesson).
     */
    static JSONObject homework(Store st, long id) {
        List<JSONObject> byMovie = st.where("homeworks", "movie", id);
        if (!byMovie.isEmpty()) {
            return byMovie.get(0);
        }
        JSONObject h = st.find("homeworks", id);
        if (h != null) {
            return h;
        }
        JSONObject m = st.find("movies", id);
        if (m == null) {
            throw new Req.Fail(404, "作业不存在");
        }
        h = new JSONObject(true);
        h.put("id", 0);
        h.put("movie", id);
        h.put("userId", m.getLongValue("userId"));
        h.put("title", m.getString("name"));
        h.put("poster", m.getString("poster"));
        h.put("description", m.getString("subTitle"));
        h.put("createTime", m.getLongValue("createtime") * 1000);
        return h;
    }

    /** The works handed in for a homework (by homework id, or by lesson for a lesson's own). */
    static List<JSONObject> works(Store st, JSONObject h) {
        return id(h) > 0 ? st.where("studentWorks", "homeworkId", id(h)) : st.where("studentWorks", "movie", h.getLongValue("movie"));
    }

    /**
     * A student work with its homework and all its comments, teachers' apart. It is also
     * remembered as the work whose comments homework/studentWorkDetail/comments pages.
     */
    static Object workDetail(Req r) {
        JSONObject me = r.user();
        JSONObject w = r.store.get("studentWorks", r.num("studentWork"));
        JSONObject data = workView(r.store, w, me);
        JSONObject h = r.store.find("homeworks", w.getLongValue("homeworkId"));
        data.put("homework", h == null ? null : homeworkView(r.store, h));
        JSONArray teachers = new JSONArray();
        JSONArray others = new JSONArray();
        List<JSONObject> all = comments(r.store, WORK, id(w));
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            (r.store.user(c.getLongValue("userId")).getIntValue("type") == 1 ? teachers : others)
                    .add(commentView(r.store, WORK, c, me));
        }
        data.put("teacherCommentList", teachers);
        data.put("commentList", others);
        return Store.ok(data);
    }

    /**
     * More comments of a work. The app sends no work id, only the cursor: the work is the one the
     * borderId comment is on, and without a cursor the detail has already given them all.
     */
    static Object workComments(Req r) {
        JSONObject me = r.user();
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        JSONObject from = r.store.find("studentWorkComments", r.num("borderId"));
        List<JSONObject> comments = new ArrayList<>();
        if (from != null) {
            for (JSONObject c : comments(r.store, WORK, from.getLongValue("studentWorkId"))) {
                if (r.store.user(c.getLongValue("userId")).getIntValue("type") != 1) {
                    comments.add(c);
                }
            }
        }
        for (Object c : Store.page(comments, r.num("borderId"), (int) r.num("number", 10), data)) {
            list.add(commentView(r.store, WORK, (JSONObject) c, me));
        }
        if (from == null) {
            data.put("borderId", r.num("borderId"));
        }
        data.put("commentList", list);
        return Store.ok(data);
    }

    static Object deleteWork(Req r) {
        JSONObject me = r.requireUser();
        JSONObject w = r.store.get("studentWorks", r.num("studentWork"));
        if (w.getLongValue("userId") != id(me)) {
            return Store.fail(552, "只能删除自己的作品");
        }
        for (JSONObject v : r.store.where("votes", "targetId", id(w))) {
            if ("homeworkRank".equals(v.getString("model"))) {
                r.store.remove("votes", id(v));
            }
        }
        deleteWith(r.store, WORK, w);
        return Store.ok(null);
    }

    static Object submitWork(Req r) {
        JSONObject me = r.requireUser();
        JSONObject h = homework(r.store, r.num("homework"));
        JSONObject w = post(r, me);
        if (w.getJSONArray("pictures").isEmpty()) {
            return Store.fail(552, "请选择图片");
        }
        w.put("homeworkId", id(h));
        if (h.getLongValue("movie") > 0) {
            w.put("movie", h.getLongValue("movie"));
        }
        r.store.insert("studentWorks", w);
        JSONObject reply = Store.ok(card(r.store, me, w, h.getString("title"), r.store.where("studentWorks", "userId", id(me)).size()));
        reply.put("message", "提交成功");
        return reply;
    }

    /**
     * A homework's works: on the first page the three most praised as hot ones, then all newest
     * first, paged by borderId; hasUploaded tells whether I have handed one in.
     */
    static Object homeworkWorks(Req r) {
        Store st = r.store;
        JSONObject me = r.user();
        JSONObject h = homework(st, r.num("homework"));
        List<JSONObject> works = works(st, h);
        JSONObject data = new JSONObject(true);
        data.put("homework", homeworkView(st, h));
        JSONArray hot = new JSONArray();
        if (r.num("borderId") == 0) {
            List<JSONObject> byPraise = new ArrayList<>(works);
            byPraise.sort((a, b) -> st.where("studentWorkPraises", "studentWorkId", id(b)).size()
                    - st.where("studentWorkPraises", "studentWorkId", id(a)).size());
            for (JSONObject w : byPraise) {
                if (hot.size() < 3 && !st.where("studentWorkPraises", "studentWorkId", id(w)).isEmpty()) {
                    hot.add(workView(st, w, me));
                }
            }
        }
        data.put("hotStudentWorks", hot);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(works, r.num("borderId"), (int) r.num("number", 10), data)) {
            list.add(workView(st, (JSONObject) o, me));
        }
        data.put("studentWorks", list);
        boolean uploaded = false;
        for (JSONObject w : works) {
            uploaded |= me != null && w.getLongValue("userId") == id(me);
        }
        data.put("hasUploaded", uploaded);
        return Store.ok(data);
    }

    /** The works handed in for the lessons (movies) of a course, newest first. */
    static Object courseWorks(Req r) {
        JSONObject me = r.user();
        List<JSONObject> works = new ArrayList<>();
        for (JSONObject m : r.store.where("movies", "courseId", r.num("course"))) {
            works.addAll(r.store.where("studentWorks", "movie", id(m)));
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(works, r.num("borderId"), (int) r.num("number", 10), data)) {
            list.add(workView(r.store, (JSONObject) o, me));
        }
        data.put("studentWorks", list);
        return Store.ok(data);
    }

    /** A homework's works by votes (RankListBean rows); borderId is how many were given so far. */
    static Object rankList(Req r) {
        Store st = r.store;
        JSONObject me = r.user();
        JSONObject h = homework(st, r.num("movie"));
        List<JSONObject> works = new ArrayList<>(works(st, h));
        works.sort((a, b) -> {
            int c = votes(st, b) - votes(st, a);
            return c != 0 ? c : Long.compare(id(a), id(b));
        });
        JSONObject data = new JSONObject(true);
        String border = r.str("borderId");
        long offset = border.isEmpty() ? 0 : (long) Float.parseFloat(border);
        JSONArray list = new JSONArray();
        int rank = (int) offset;
        for (Object o : Store.pageByOffset(works, offset, 10, data)) {
            JSONObject w = (JSONObject) o;
            JSONObject u = st.user(w.getLongValue("userId"));
            JSONObject row = new JSONObject(true);
            row.put("id", id(w));
            row.put("userId", id(u));
            row.put("avatar", u.getString("avatar"));
            row.put("username", u.getString("nickName"));
            row.put("NickName", u.getString("nickName"));
            row.put("votes", votes(st, w));
            row.put("rank", ++rank);
            row.put("dynamicId", id(w));
            row.put("pictures", w.getJSONArray("pictures"));
            row.put("picture", w.getJSONArray("pictures"));
            row.put("size", w.getJSONArray("size"));
            row.put("hasVoted", me != null && !votesBy(st, w, id(me)).isEmpty());
            list.add(row);
        }
        data.put("list", list);
        return Store.ok(data);
    }

    // ---- infos ----

    /** Infos grouped by day (InfoBean: date, list), `number` days a page; borderId is an info id. */
    static Object infoList(Req r) {
        List<JSONObject> infos = new ArrayList<>(r.store.table("infos").toJavaList(JSONObject.class));
        infos.sort((a, b) -> Long.compare(id(b), id(a)));
        long border = r.num("borderId");
        int days = (int) r.num("number", 3);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONArray groups = new JSONArray();
        JSONObject group = null;
        long last = border;
        for (JSONObject i : infos) {
            if (border > 0 && id(i) >= border) {
                continue;
            }
            String date = day.format(new Date(i.getLongValue("createTime")));
            if (group == null || !date.equals(group.getString("date"))) {
                if (groups.size() == days) {
                    break;
                }
                group = new JSONObject(true);
                group.put("date", date);
                group.put("list", new JSONArray());
                groups.add(group);
            }
            group.getJSONArray("list").add(infoItem(i));
            last = id(i);
        }
        JSONObject data = new JSONObject(true);
        data.put("infos", groups);
        data.put("borderId", last);
        return Store.ok(data);
    }

    /** An info article: counts, the comments, and its page (generated into media) as url. */
    static Object infoDetail(Req r) {
        Store st = r.store;
        JSONObject me = r.user();
        JSONObject i = st.get("infos", r.num("info"));
        i.put("readNumber", i.getIntValue("readNumber") + 1);
        String path = "/info/" + id(i) + ".html";
        st.media.put(path, ("<html><head><meta charset=\"utf-8\"><title>" + i.getString("title") + "</title></head><body><h1>"
                + i.getString("title") + "</h1><p>" + i.getString("body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        JSONObject data = new JSONObject(true);
        data.put("id", id(i));
        data.put("title", i.getString("title"));
        data.put("url", infoUrl(i));
        data.put("readNumber", i.getIntValue("readNumber"));
        data.put("praiseNumber", st.where("infoPraises", "infoId", id(i)).size());
        data.put("hasPraised", praisedBy(st, INFO, id(i), me));
        List<JSONObject> comments = comments(st, INFO, id(i));
        data.put("commentNumber", comments.size());
        JSONArray list = new JSONArray();
        for (int n = comments.size() - 1; n >= 0; n--) {
            list.add(commentView(st, INFO, comments.get(n), me));
        }
        data.put("commentList", list);
        return Store.ok(data);
    }

    // ---- drafts and cards ----

    /**
     * My lessons saved as drafts (movies with draft set, by me): MyDraftBean rows whose content is
     * the lesson's pages as JSON text {"list": [...]}.
     */
    static Object myDrafts(Req r) {
        JSONObject me = r.requireUser();
        List<JSONObject> drafts = new ArrayList<>();
        for (JSONObject m : r.store.where("movies", "userId", id(me))) {
            if (m.getBooleanValue("draft")) {
                drafts.add(m);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Object o : Store.page(drafts, r.num("borderId"), 10, data)) {
            JSONObject m = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("id", id(m));
            row.put("name", m.getString("name"));
            row.put("poster", m.getString("poster"));
            JSONObject course = r.store.find("courses", m.getLongValue("courseId"));
            row.put("courseName", course == null ? null : ShellApi.firstOf(course, "title", "name"));
            Object content = m.get("content");
            row.put("content", content instanceof String ? content : JSON.toJSONString(content));
            list.add(row);
        }
        data.put("videos", list);
        return Store.ok(data);
    }

    /**
     * Draws a study card of the running card activity (cards records of the newest activity that
     * has cards) for the signed-in user; number is how many different ones they now hold.
     */
    static Object getCard(Req r) {
        JSONObject me = r.requireUser();
        long activityId = 0;
        for (Object o : r.store.table("cards")) {
            activityId = Math.max(activityId, ((JSONObject) o).getLongValue("activityId"));
        }
        List<JSONObject> cards = r.store.where("cards", "activityId", activityId);
        if (cards.isEmpty()) {
            return Store.fail(552, "当前没有集卡活动");
        }
        JSONObject card = cards.get(new Random().nextInt(cards.size()));
        JSONObject mine = new JSONObject(true);
        mine.put("userId", id(me));
        mine.put("cardId", id(card));
        mine.put("activityId", activityId);
        mine.put("createTime", System.currentTimeMillis());
        r.store.insert("userCards", mine);
        Set<Long> kinds = new HashSet<>();
        for (JSONObject c : r.store.where("userCards", "userId", id(me))) {
            if (c.getLongValue("activityId") == activityId) {
                kinds.add(c.getLongValue("cardId"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("name", card.getString("name"));
        data.put("picture", card.getString("picture"));
        data.put("number", kinds.size());
        data.put("activityId", activityId);
        return Store.ok(data);
    }
}
