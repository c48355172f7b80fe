package stubserver;

import static stubserver.BackendServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): posts ("Ins", 工地随拍) and sales sign-ins.
 * "snapTags" and "snapReports" (seed) are the tag and report options ({name, value}); "insUsers" maps a userUid to
 * its post nickname; "snapshots" hold the posts (tag names, media paths, "likes" as userUids); "snapComments" the
 * comments and replies; "snapMessages" the likes and comments a post owner has not read; "signProjects" (seed) the
 * projects whose "workers" may sign in with a post; "salesSigns" those sign-ins.
 */
final class InsRoutes {

    private InsRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET /workmateapp/snapshot/user/info", r -> {
            Map<String, Object> u = insUser(s, uid(r));
            return ok(u == null ? null : obj("snapUserSid", u.get("snapUserSid")));
        });
        s.route("POST /workmateapp/snapshot/user/insert", r -> {
            String name = r.arg("nickName").trim();
            if (name.isEmpty()) return fail("请输入您的昵称");
            if (s.list("insUsers").stream().anyMatch(u -> str(u, "nickName").equals(name))) return fail("该昵称已被使用");
            Map<String, Object> u = insUser(s, uid(r));
            if (u == null) s.list("insUsers").add(u = obj("userUid", uid(r), "snapUserSid", id()));
            u.put("nickName", name);
            return ok(obj("snapUserSid", u.get("snapUserSid")));
        });
        s.route("GET /workmateapp/snapshot/tag", r -> ok(s.list("snapTags")));
        s.route("GET /workmateapp/snapshot/tag/num", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.list("snapTags")) {
                long n = s.list("snapshots").stream().filter(p -> ((List<?>) p.get("tag")).contains(t.get("name"))).count();
                rows.add(obj("shotTagId", t.get("name"), "shotTagValue", t.get("value"), "shotTagNum", n));
            }
            return ok(rows);
        });
        s.route("POST /workmateapp/snapshot/publish", r -> {
            if (insUser(s, uid(r)) == null) return fail("请先创建昵称");
            if (r.arg("content").trim().isEmpty()) return fail("请输入您想要发布的文字");
            List<Object> media = new ArrayList<>();
            if (r.json.get("media") != null) for (Object m : (List<?>) r.json.get("media")) media.add(str(map(m), "url"));
            s.list("snapshots").add(0, obj("shotSid", id(), "createId", uid(r), "content", r.arg("content"), "address", r.arg("address"),
                    "tag", r.json.get("tag") == null ? new ArrayList<>() : r.json.get("tag"), "media", media, "likes", new ArrayList<>(), "createDate", now()));
            return ok(null);
        });
        s.route("POST /workmateapp/snapshot/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("snapshots")) {
                if (r.arg("showMine").equals("true") && !mine(r, p) || !r.arg("shotTagId").isEmpty() && !((List<?>) p.get("tag")).contains(r.arg("shotTagId"))) continue;
                Map<String, Object> row = post(s, r, p);
                List<Object> media = new ArrayList<>();
                for (Object url : (List<?>) p.get("media")) media.add(obj("url", url));
                row.putAll(obj("shotSid", p.get("shotSid"), "mediaList", media, "isMine", mine(r, p)));
                rows.add(row);
            }
            return ok(page(r, rows));
        });
        s.route("GET /workmateapp/snapshot/detail", r -> {
            Map<String, Object> p = snapshot(s, r.arg("shotSid"));
            if (p == null) return fail("该随手拍已经被删除");
            Map<String, Object> d = post(s, r, p);
            d.putAll(obj("mediaList", p.get("media"), "isUser", mine(r, p)));
            return ok(d);
        });
        s.route("POST /workmateapp/snapshot/like/list", r -> {
            Map<String, Object> p = snapshot(s, r.arg("shotSid"));
            List<Object> rows = new ArrayList<>();
            if (p != null) for (Object liker : (List<?>) p.get("likes")) rows.add(obj("head", str(s.userBy("userUid", (String) liker), "avatar")));
            return p == null ? fail("该随手拍已经被删除") : ok(rows);
        });
        // a like toggles; code 1 tells the app the post is gone
        s.route("POST /workmateapp/snapshot/like", r -> {
            Map<String, Object> p = snapshot(s, r.arg("shotSid"));
            if (p == null) return fail("该随手拍已经被删除");
            @SuppressWarnings("unchecked") List<Object> likes = (List<Object>) p.get("likes");
            if (!likes.remove(uid(r))) {
                likes.add(uid(r));
                notify(s, r, p, null);
            }
            return ok(null);
        });
        s.route("POST /workmateapp/snapshot/comment", r -> comment(s, r, r.arg("shotSid"), "", ""));
        s.route("POST /workmateapp/snapshot/reply", r -> comment(s, r, r.arg("shotSid"), r.arg("sourceCommentId"), r.arg("parentCommentId")));
        s.route("POST /workmateapp/snapshot/comment/list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : s.list("snapComments")) if (str(c, "shotSid").equals(r.arg("shotSid"))) all.add(c);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (!str(c, "sourceCommentId").isEmpty()) continue;
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> reply : all) if (str(reply, "sourceCommentId").equals(str(c, "snapCommentSid"))) children.add(commentRow(s, r, reply));
                Map<String, Object> row = commentRow(s, r, c);
                row.put("childCommentList", children);
                rows.add(row);
            }
            return ok(page(r, rows));
        });
        s.route("POST /workmateapp/snapshot/comment/delete", r -> {
            String sid = r.arg("snapCommentSid");
            if (!s.list("snapComments").removeIf(c -> str(c, "snapCommentSid").equals(sid) && str(c, "createId").equals(uid(r)))) return fail("评论不存在");
            s.list("snapComments").removeIf(c -> str(c, "sourceCommentId").equals(sid));
            return obj("code", 0, "msg", "删除成功");
        });
        s.route("POST /workmateapp/snapshot/delete", r -> {
            Map<String, Object> p = snapshot(s, r.arg("shotSid"));
            if (p == null || !mine(r, p)) return fail("该随手拍已经被删除");
            s.list("snapshots").remove(p);
            s.list("snapComments").removeIf(c -> str(c, "shotSid").equals(str(p, "shotSid")));
            return ok(null);
        });
        s.route("GET /snap/app/v1/snapcommon/report", r -> ok(s.list("snapReports")));
        s.route("PUT /snap/app/v1/snapshot/report/{insId}", r -> {
            if (snapshot(s, r.arg("insId")) == null) return fail("该随手拍已经被删除");
            s.list("snapReportRecords").add(obj("shotSid", r.arg("insId"), "userUid", uid(r), "reportType", r.arg("reportType"), "createDate", now()));
            return ok(null);
        });
        s.route("POST /workmateapp/snapshot/user/homepage", r -> {
            Map<String, Object> u = s.userBy("userUid", r.arg("userId"));
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> p : s.list("snapshots")) {
                if (str(p, "createId").equals(r.arg("userId"))) posts.add(obj("shotSid", p.get("shotSid"), "content", p.get("content"),
                        "address", p.get("address"), "createDate", p.get("createDate"), "mediaList", p.get("media"), "tag", tags(s, p)));
            }
            Map<String, Object> home = obj("createId", r.arg("userId"), "head", str(u, "avatar"), "nickName", str(insUser(s, r.arg("userId")), "nickName"),
                    "snapShotVosList", page(r, posts).get("records"));
            return ok(obj("records", u == null ? new ArrayList<>() : java.util.Collections.singletonList(home), "current", Integer.parseInt(r.arg("current"))));
        });
        s.route("POST /workmateapp/snapshot/msg/noReadNum", r -> ok(obj("hasNewMessage", !unread(s, r, "").isEmpty())));
        // lists the unread messages (of one user when likeUserUid is given) and marks them read
        s.route("POST /snap/app/v1/snapshot/noRead", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : unread(s, r, r.arg("likeUserUid"))) {
                m.put("read", true);
                rows.add(obj("nickName", str(insUser(s, str(m, "fromUid")), "nickName"), "head", str(s.userBy("userUid", str(m, "fromUid")), "avatar"),
                        "comment", m.get("comment"), "shotSid", m.get("shotSid"), "createDate", m.get("createDate")));
            }
            return ok(rows);
        });
        s.route("GET /snap/signproject/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("signProjects")) {
                if (((List<?>) p.get("workers")).contains(uid(r))) rows.add(obj("projectJid", p.get("projectJid"), "projectName", p.get("projectName"),
                        "teamJid", p.get("teamJid"), "teamName", p.get("teamName"), "hasCheck", false));
            }
            return obj("result", true, "code", 0, "data", rows);
        });
        s.route("POST /workmateapp/snapshot/business/sign", r -> {
            if (s.list("signProjects").stream().noneMatch(p -> str(p, "projectJid").equals(r.arg("projectJid")) && ((List<?>) p.get("workers")).contains(uid(r)))) {
                return fail("请选择签到的项目");
            }
            List<Object> media = new ArrayList<>();
            if (r.json.get("media") != null) for (Object m : (List<?>) r.json.get("media")) media.add(obj("sid", id(), "url", str(map(m), "url")));
            s.list("salesSigns").add(0, obj("sid", id(), "createId", uid(r), "nickName", str(insUser(s, uid(r)), "nickName"), "content", r.arg("content"),
                    "address", r.arg("address"), "lat", r.json.get("lat"), "lng", r.json.get("lng"), "projectJid", r.arg("projectJid"),
                    "teamJid", r.arg("teamJid"), "medias", media, "createDate", now()));
            return ok(null);
        });
        s.route("POST /snap/signsnapshot/mySign", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> sign : s.list("salesSigns")) if (str(sign, "createId").equals(uid(r))) rows.add(sign);
            return ok(page(r, rows));
        });
    }

    private static Object comment(BackendServer s, Req r, String shotSid, String sourceId, String parentId) {
        Map<String, Object> p = snapshot(s, shotSid);
        if (p == null) return fail("该随手拍已经被删除");
        if (insUser(s, uid(r)) == null) return fail("请先创建昵称");
        if (r.arg("comment").isEmpty()) return fail("请输入评论的内容");
        s.list("snapComments").add(obj("snapCommentSid", id(), "shotSid", shotSid, "createId", uid(r), "comment", r.arg("comment"),
                "sourceCommentId", sourceId, "parentCommentId", parentId, "createDate", now()));
        notify(s, r, p, r.arg("comment"));
        return ok(null);
    }

    /** A comment row; a reply names the author of the comment it answers. */
    private static Map<String, Object> commentRow(BackendServer s, Req r, Map<String, Object> c) {
        Map<String, Object> row = obj("snapCommentSid", c.get("snapCommentSid"), "sourceCommentId", c.get("sourceCommentId"), "comment", c.get("comment"),
                "createDate", c.get("createDate"), "createId", c.get("createId"), "head", str(s.userBy("userUid", str(c, "createId")), "avatar"),
                "nickName", str(insUser(s, str(c, "createId")), "nickName"), "isUserComment", str(c, "createId").equals(uid(r)));
        for (Map<String, Object> parent : s.list("snapComments")) {
            if (!str(c, "sourceCommentId").isEmpty() && str(parent, "snapCommentSid").equals(str(c, "parentCommentId"))) {
                row.put("replayNickName", str(insUser(s, str(parent, "createId")), "nickName"));
            }
        }
        return row;
    }

    /** The fields the list and the detail share. */
    private static Map<String, Object> post(BackendServer s, Req r, Map<String, Object> p) {
        long comments = s.list("snapComments").stream().filter(c -> str(c, "shotSid").equals(str(p, "shotSid"))).count();
        List<?> likes = (List<?>) p.get("likes");
        return obj("content", p.get("content"), "createDate", p.get("createDate"), "createId", p.get("createId"),
                "head", str(s.userBy("userUid", str(p, "createId")), "avatar"), "nickName", str(insUser(s, str(p, "createId")), "nickName"),
                "tag", tags(s, p), "likenum", likes.size(), "commnum", comments, "isLike", likes.contains(uid(r)));
    }

    /** The post's tag values, ";"-separated. */
    static String tags(BackendServer s, Map<String, Object> p) {
        List<String> values = new ArrayList<>();
        for (Map<String, Object> t : s.list("snapTags")) if (((List<?>) p.get("tag")).contains(t.get("name"))) values.add(str(t, "value"));
        return String.join(";", values);
    }

    private static void notify(BackendServer s, Req r, Map<String, Object> p, String comment) {
        if (mine(r, p)) return;
        s.list("snapMessages").add(obj("toUid", p.get("createId"), "fromUid", uid(r), "shotSid", p.get("shotSid"), "comment", comment,
                "createDate", now(), "read", false));
    }

    private static List<Map<String, Object>> unread(BackendServer s, Req r, String fromUid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.list("snapMessages")) {
            if (str(m, "toUid").equals(uid(r)) && !Boolean.TRUE.equals(m.get("read")) && (fromUid.isEmpty() || str(m, "fromUid").equals(fromUid))) out.add(m);
        }
        return out;
    }

    private static Map<String, Object> snapshot(BackendServer s, String shotSid) {
        for (Map<String, Object> p : s.list("snapshots")) if (str(p, "shotSid").equals(shotSid)) return p;
        return null;
    }

    private static Map<String, Object> insUser(BackendServer s, String userUid) {
        for (Map<String, Object> u : s.list("insUsers")) if (str(u, "userUid").equals(userUid)) return u;
        return null;
    }

    private static boolean mine(Req r, Map<String, Object> p) { return str(p, "createId").equals(uid(r)); }

    private static String uid(Req r) { return str(r.user, "userUid"); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    private static String id() { return UUID.randomUUID().toString().replace("-", ""); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** One page (args "current" from 1, "size") of rows as the app's page beans. */
    private static Map<String, Object> page(Req r, List<?> rows) {
        int size = Integer.parseInt(r.arg("size")), current = Integer.parseInt(r.arg("current"));
        int from = Math.min(rows.size(), (current - 1) * size);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(), "current", current, "size", size);
    }
}
