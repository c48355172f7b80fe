/*
 * Registers the attendance routes on the given BackendServer; each handler reads the caller's user
 * and the request's args or JSON body, and answers through ok, fail or a map with its own code.
 * All state is kept in the server's shared lists, so each call scans them again: sign appends a
 * record stamped with the current time, and the record, calendar and team views rebuild their
 * answers from the attends list through attends and days. Presence is taken from today's last
 * record per project, so the order in which records are appended decides who counts as signed in.
 * autoReceive, and matchByTeam with type 1, sign the worker out elsewhere with notCount set, and
 * days skips those records. Times are yyyy-MM-dd HH:mm:ss strings that are compared as text, so
 * date prefixes and string order take the place of date arithmetic.
 */
package stubserver;

import static stubserver.BackendServer.*;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): the attendance tab, face sign-in, fences and
 * spots, statistics, make-up time, tracks. "attendRules" (seed) holds a project's attendance settings: fence
 * ([lat, lng] points, bd09ll), spots ({spotName, lat, lng, attendRange} in metres), hasAttendInElc, hasOutAttend,
 * hasPhoneAttend, canRailAttend (false: the fence must be redrawn); an own project's single spot is its
 * lat/lng/attendRange. A project's notice is the tab's notice; a team's replaceLeader is who stands in for its leader.
 * "attends" holds the sign records ({userUid, projectJid, direction "1" in / "0" out, attendTime, attendSourceType...}),
 * "makeUps" the make-up applications (examineType 0 pending, 5 agreed, 10 refused), "blackApps" the fake-location apps,
 * "tracks" the uploaded tracks. A face matches when the uploaded photo equals the user's comparison photo (faceUrl, else
 * the real-name portrait) byte for byte.
 */
final class AttendanceRoutes {

    private AttendanceRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET /workmateapp/project/getInfoBySelected", r -> {
            Map<String, Object> p = current(s, r);
            if (p == null) return ok(null);
            Map<String, Object> rule = rule(s, p), t = team(s, str(p, "jid"), uid(r)), leader = t == null ? null : s.userBy("userUid", str(t, "leader"));
            boolean exited = !((List<?>) p.get("workers")).contains(uid(r));
            Map<String, Object> d = obj("projectJid", p.get("jid"), "projectName", p.get("projectName"), "projectAddress", p.get("projectAddress"),
                    "corpName", p.get("corpName"), "payRoll", p.get("payRoll"), "payRollType", p.get("payRollType"), "ruleInTime", p.get("ruleInTime"),
                    "ruleOutTime", p.get("ruleOutTime"), "state", exited ? 2 : 1, "onJob", !exited, "teamLeader", t != null && str(t, "leader").equals(uid(r)),
                    "hasPhoneAttend", !Boolean.FALSE.equals(rule.get("hasPhoneAttend")), "hasOutAttend", Boolean.TRUE.equals(rule.get("hasOutAttend")),
                    "canRailAttend", !Boolean.FALSE.equals(rule.get("canRailAttend")), "hasAttendInElc", Boolean.TRUE.equals(rule.get("hasAttendInElc")),
                    "workerElcRailList", fence(rule), "projectAttendSpotList", spots(rule, str(p, "jid")), "notice", p.get("notice"));
            if (t != null) d.putAll(obj("teamJid", t.get("jid"), "teamName", t.get("teamName"), "workType", t.get("teamWorkerType"),
                    "workTypeStr", t.get("teamWorkerTypeStr"), "teamLeaderName", t.get("teamLeaderName"), "teamLeaderPhone", str(leader, "phone")));
            return ok(d);
        });
        s.route("GET /workmateapp/attend/recordList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : attends(s, uid(r), r.arg("projectJid"), today())) rows.add(rec(a));
            String last = rows.isEmpty() ? "" : str((Map<String, Object>) rows.get(rows.size() - 1), "direction");
            Map<String, Object> res = obj("code", 0, "result", true);
            res.put("data", obj("result", last.isEmpty() ? 0 : last.equals("1") ? 1 : 2,
                    "msg", last.isEmpty() ? "今日未签到" : last.equals("1") ? "已签入，工作中" : "今日已签出", "workerAttendance", rows));
            return res;
        });
        // the projects other than this one where the worker is still signed in
        s.route("POST /workmateapp/attend/check", r -> ok(signedInElsewhere(s, uid(r), r.arg("projectJid"))));
        s.route("POST /workmateapp/attend/autoReceive", r -> {
            for (Map<String, Object> a : (List<Map<String, Object>>) GSON.fromJson(new String(r.body, "UTF-8"), List.class)) {
                if (present(s, uid(r), str(a, "projectJid"))) sign(s, uid(r), str(a, "projectJid"), "0", 30, obj("notCount", true));
            }
            return ok(true);
        });
        s.route("POST /workmateapp/attend/match", r -> {
            Map<String, Object> p = current(s, r), rule = p == null ? null : rule(s, p);
            if (p == null || !str(p, "jid").equals(r.arg("projectJid"))) return fail("您不在该项目中");
            if (!Boolean.TRUE.equals(rule.get("hasOutAttend")) && !inRange(rule, str(p, "jid"), r.json)) return obj("code", 3, "msg", "您当前不在考勤范围内，无法打卡");
            String refused = faceRefused(s, r.user, r.arg("imgUrl"));
            if (refused != null) return obj("code", 2, "msg", refused);
            sign(s, uid(r), str(p, "jid"), r.arg("direction"), 10, r.json);
            return ok(obj("success", true, "score", 100.0));
        });
        // team sign: the leader's scan is matched against the faces of the team's workers
        s.route("POST /workmateapp/attend/checkByTeam", r -> {
            Map<String, Object> w = teamWorker(s, r.arg("projectJid"), r.arg("teamJid"), r.arg("imgUrl"));
            if (w == null) return fail("未识别到本班组工人，请重新扫描");
            return signedInElsewhere(s, uid(w), r.arg("projectJid")).isEmpty() ? ok(null) : obj("code", 2, "msg", "该工人在其他项目务工中");
        });
        s.route("POST /workmateapp/attend/matchByTeam", r -> {
            Map<String, Object> w = teamWorker(s, r.arg("projectJid"), r.arg("teamJid"), r.arg("imgUrl"));
            if (w == null) return fail("未识别到本班组工人，请重新扫描");
            if (r.arg("type").equals("1")) for (Map<String, Object> a : signedInElsewhere(s, uid(w), r.arg("projectJid"))) {
                sign(s, uid(w), str(a, "projectJid"), "0", 30, obj("notCount", true));
            }
            sign(s, uid(w), r.arg("projectJid"), r.arg("direction"), 11, r.json);
            return ok(obj("workerName", w.get("name")));
        });
        s.route("GET /workmateapp/attend/calendar", r -> {
            Map<String, double[]> all = days(s, uid(r), r.arg("projectJid"), "");
            List<Object> list = new ArrayList<>();
            double monthWork = 0, total = 0;
            for (Map.Entry<String, double[]> e : all.entrySet()) {
                total += e.getValue()[0];
                if (!e.getKey().startsWith(r.arg("yearMonth"))) continue;
                monthWork += e.getValue()[0];
                list.add(obj("attendDate", e.getKey(), "attendState", (int) e.getValue()[1], "hasOverTime", false));
            }
            return ok(obj("attendMonthCalendarLists", list, "monthProjectWorkingDayNumber", list.size(), "monthProjectWorkedNumber", monthWork,
                    "projectWorkingDayNumber", all.size(), "projectWorkedNumber", total));
        });
        s.route("GET /workmateapp/attend/historyRecordList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : attends(s, uid(r), r.arg("projectJid"), r.arg("date"))) rows.add(rec(a));
            return ok(rows);
        });
        s.route("GET /workmateapp/attend/recordListByTeamLeader", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid")), t = team(s, r.arg("projectJid"), uid(r));
            if (p == null || t == null || !str(t, "leader").equals(uid(r))) return fail("您不是该项目的班组长");
            List<Object> rows = new ArrayList<>();
            for (Object w : (List<?>) t.get("workers")) {
                Map<String, Object> u = s.userBy("userUid", String.valueOf(w));
                List<Object> list = new ArrayList<>();
                for (String day : days(s, String.valueOf(w), r.arg("projectJid"), r.arg("month")).keySet()) {
                    List<Map<String, Object>> recs = attends(s, String.valueOf(w), r.arg("projectJid"), day);
                    String in = null, out = null;
                    for (Map<String, Object> a : recs) if (str(a, "direction").equals("1") && in == null) in = time(a); else if (str(a, "direction").equals("0")) out = time(a);
                    list.add(obj("attendDate", day, "firstInTime", in, "lastOutTime", out,
                            "attendSourceType", recs.isEmpty() ? null : recs.get(recs.size() - 1).get("attendSourceType")));
                }
                rows.add(obj("workerUid", w, "workerName", str(u, "name"), "headImgUrl", str(u, "avatar"), "projectUid", p.get("jid"), "teamUid", t.get("jid"),
                        "ruleInTime", p.get("ruleInTime"), "ruleOutTime", p.get("ruleOutTime"), "countNumber", list.size(), "workerAttendList", list));
            }
            return ok(rows);
        });
        s.route("GET /workmateapp/worker/detail", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            if (p == null) return fail("项目不存在");
            Map<String, Object> rule = rule(s, p), t = team(s, str(p, "jid"), uid(r));
            return ok(obj("projectJid", p.get("jid"), "projectName", p.get("projectName"), "workerJid", uid(r), "workerName", r.user.get("name"),
                    "teamJid", t == null ? null : t.get("jid"), "teamLeader", t != null && str(t, "leader").equals(uid(r)),
                    "hasReplaceTeamLeader", t != null && str(t, "replaceLeader").equals(uid(r)),
                    "hasOutAttend", Boolean.TRUE.equals(rule.get("hasOutAttend")), "hasPhoneAttend", !Boolean.FALSE.equals(rule.get("hasPhoneAttend")),
                    "ruleInTime", p.get("ruleInTime"), "ruleOutTime", p.get("ruleOutTime"), "workTypeStr", t == null ? null : t.get("teamWorkerTypeStr")));
        });
        s.route("POST /workmateapp/workerElcRail/getAttendInElc", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            return p == null ? fail("项目不存在") : ok(obj("jid", p.get("jid"), "hasAttendInElc", Boolean.TRUE.equals(rule(s, p).get("hasAttendInElc"))));
        });
        s.route("GET /workmateapp/workerElcRail/list", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            return ok(p == null ? new ArrayList<>() : fence(rule(s, p)));
        });
        s.route("GET /workmateapp/projectattendspot/list", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            return ok(p == null ? new ArrayList<>() : spots(rule(s, p), str(p, "jid")));
        });
        s.route("POST /workmateapp/system/listBlackByType", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : s.list("blackApps")) if (str(a, "type").equals(r.arg("type"))) rows.add(a);
            return ok(rows);
        });
        s.route("POST /workmateapp/attend/uploadWorkerLocus", r -> {
            Map<String, Object> t = new LinkedHashMap<>(r.json);
            t.putAll(obj("userUid", uid(r), "createDate", now()));
            s.list("tracks").add(t);
            return ok(true);
        });
        s.route("POST /workmateapp/supplement/apply", r -> {
            String date = r.arg("attendDate");
            if (project(s, r.arg("projectJid")) == null) return fail("项目不存在");
            if (date.isEmpty() || date.compareTo(today()) >= 0) return fail("只能补过去日期的进出场时间");
            if (r.arg("remark").trim().isEmpty()) return fail("请填写补工原因");
            if (r.arg("inTime").compareTo(r.arg("outTime")) >= 0) return fail("出场时间需晚于进场时间");
            Map<String, Object> old = makeUp(s, r);
            if (old != null && ((Number) old.get("examineType")).intValue() != 10) return fail("该日期已申请补工");
            s.list("makeUps").remove(old);
            s.list("makeUps").add(obj("jid", UUID.randomUUID().toString().replace("-", ""), "userUid", uid(r), "projectJid", r.arg("projectJid"),
                    "attendDate", date, "inTime", r.arg("inTime"), "outTime", r.arg("outTime"), "remark", r.arg("remark").trim(), "examineType", 0, "createDate", now()));
            return ok(null);
        });
        s.route("POST /workmateapp/supplement/detail", r -> ok(makeUp(s, r)));
        s.route("POST /workmateapp/supplement/recordList", r -> {
            List<Object> rows = new ArrayList<>();
            String month = r.arg("date").length() >= 7 ? r.arg("date").substring(0, 7) : r.arg("date");
            for (Map<String, Object> m : s.list("makeUps")) {
                if (!str(m, "userUid").equals(uid(r)) || !str(m, "projectJid").equals(r.arg("projectJid")) || !str(m, "attendDate").startsWith(month)) continue;
                int type = ((Number) m.get("examineType")).intValue();
                rows.add(0, obj("attendDate", m.get("attendDate"), "createDate", m.get("createDate"), "examineType", type,
                        "examineTypeStr", type == 0 ? "待审核" : type == 5 ? "已同意" : "不同意"));
            }
            int size = Integer.parseInt(r.arg("size")), current = Integer.parseInt(r.arg("current")), from = Math.min(rows.size(), (current - 1) * size);
            return ok(obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(), "current", current, "size", size));
        });
        s.route("POST /app/mallapp/mmAdvertisement/getAdvertisementImg", r -> ok(s.list("advertisements")));
        s.route("POST /workmateapp/snapshot/detail/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("snapshots")) {
                Map<String, Object> nick = null;
                for (Map<String, Object> u : s.list("insUsers")) if (str(u, "userUid").equals(str(p, "createId"))) nick = u;
                rows.add(obj("content", p.get("content"), "createDate", p.get("createDate"), "mediaList", p.get("media"), "nickName", str(nick, "nickName"),
                        "head", str(s.userBy("userUid", str(p, "createId")), "avatar"), "tag", InsRoutes.tags(s, p)));
            }
            return ok(rows);
        });
    }

    private static String uid(Req r) { return str(r.user, "userUid"); }

    private static String uid(Map<String, Object> user) { return str(user, "userUid"); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }

    private static String today() { return now().substring(0, 10); }

    private static String time(Map<String, Object> a) { return str(a, "attendTime").substring(11); }

    private static Map<String, Object> project(BackendServer s, String jid) {
        for (Map<String, Object> p : s.list("projects")) if (str(p, "jid").equals(jid)) return p;
        return null;
    }

    /** The user's chosen project while the user works or worked there, else the first project the user works in. */
    private static Map<String, Object> current(BackendServer s, Req r) {
        Map<String, Object> p = project(s, str(r.user, "selectedProject"));
        if (p != null && (((List<?>) p.get("workers")).contains(uid(r)) || p.get("exited") instanceof List && ((List<?>) p.get("exited")).contains(uid(r)))) return p;
        for (Map<String, Object> q : s.list("projects")) if (((List<?>) q.get("workers")).contains(uid(r))) return q;
        return null;
    }

    private static Map<String, Object> rule(BackendServer s, Map<String, Object> p) {
        for (Map<String, Object> a : s.list("attendRules")) if (str(a, "projectJid").equals(str(p, "jid"))) return a;
        return p.get("lat") == null ? obj() : obj("spots", Arrays.asList(obj("spotName", p.get("spotName"), "lat", p.get("lat"), "lng", p.get("lng"),
                "attendRange", p.get("attendRange"))));
    }

    private static Map<String, Object> team(BackendServer s, String projectJid, String uid) {
        for (Map<String, Object> t : s.list("teams")) if (str(t, "projectJid").equals(projectJid) && ((List<?>) t.get("workers")).contains(uid)) return t;
        return null;
    }

    private static List<Object> fence(Map<String, Object> rule) {
        List<Object> out = new ArrayList<>();
        if (rule.get("fence") != null) for (Object pt : (List<?>) rule.get("fence")) {
            out.add(obj("lat", ((List<?>) pt).get(0), "lng", ((List<?>) pt).get(1), "fenceCoordType", "bd09ll"));
        }
        return out;
    }

    private static List<Object> spots(Map<String, Object> rule, String projectJid) {
        List<Object> out = new ArrayList<>();
        if (rule.get("spots") != null) for (Object o : (List<?>) rule.get("spots")) {
            Map<String, Object> sp = new LinkedHashMap<>((Map<String, Object>) o);
            sp.putAll(obj("jid", projectJid + "_" + out.size(), "projectJid", projectJid, "spotCoordType", "bd09ll",
                    "attendRange", ((Number) sp.get("attendRange")).intValue()));
            out.add(sp);
        }
        return out;
    }

    /** Inside a spot's circle, or inside the fence when the project counts the fence. */
    private static boolean inRange(Map<String, Object> rule, String projectJid, Map<String, Object> at) {
        double lat = ((Number) at.get("lat")).doubleValue(), lng = ((Number) at.get("lng")).doubleValue();
        for (Object o : spots(rule, projectJid)) {
            Map<?, ?> sp = (Map<?, ?>) o;
            double la = Math.toRadians(((Number) sp.get("lat")).doubleValue()), dLat = Math.toRadians(lat) - la;
            double dLng = Math.toRadians(lng - ((Number) sp.get("lng")).doubleValue());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= ((Number) sp.get("attendRange")).doubleValue()) return true;
        }
        boolean in = false;
        List<?> f = rule.get("fence") == null ? new ArrayList<>() : (List<?>) rule.get("fence");
        for (int i = 0, j = f.size() - 1; i < f.size(); j = i++) {
            double yi = ((Number) ((List<?>) f.get(i)).get(0)).doubleValue(), xi = ((Number) ((List<?>) f.get(i)).get(1)).doubleValue();
            double yj = ((Number) ((List<?>) f.get(j)).get(0)).doubleValue(), xj = ((Number) ((List<?>) f.get(j)).get(1)).doubleValue();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in && Boolean.TRUE.equals(rule.get("hasAttendInElc"));
    }

    /** Null when the uploaded photo (an OSS key under the app's bucket) is the user's comparison photo, else why not. */
    private static String faceRefused(BackendServer s, Map<String, Object> user, String imgUrl) {
        Map<?, ?> auth = (Map<?, ?>) user.get("auth");
        String url = str(user, "faceUrl").isEmpty() ? auth == null ? "" : String.valueOf(auth.get("realPhoto")) : str(user, "faceUrl");
        byte[] face = url.isEmpty() || url.equals("null") ? null : s.objects.get(URI.create(url).getPath()), img = s.objects.get("/jtg-web" + imgUrl);
        if (face == null) return "未找到您的人脸对比照，请先更换对比照";
        return img != null && Arrays.equals(face, img) ? null : "人脸比对不一致，请本人刷脸";
    }

    private static Map<String, Object> teamWorker(BackendServer s, String projectJid, String teamJid, String imgUrl) {
        for (Map<String, Object> t : s.list("teams")) {
            if (!str(t, "jid").equals(teamJid) || !str(t, "projectJid").equals(projectJid)) continue;
            for (Object w : (List<?>) t.get("workers")) {
                Map<String, Object> u = s.userBy("userUid", String.valueOf(w));
                if (u != null && faceRefused(s, u, imgUrl) == null) return u;
            }
        }
        return null;
    }

    /** The user's records, in the order made, of one project (any project for "") on days starting with the prefix. */
    private static List<Map<String, Object>> attends(BackendServer s, String uid, String projectJid, String day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.list("attends")) {
            if (str(a, "userUid").equals(uid) && (projectJid.isEmpty() || str(a, "projectJid").equals(projectJid)) && str(a, "attendTime").startsWith(day)) out.add(a);
        }
        return out;
    }

    private static Map<String, Object> rec(Map<String, Object> a) {
        return obj("jid", a.get("jid"), "direction", a.get("direction"), "attendTime", a.get("attendTime"), "attendSourceType", a.get("attendSourceType"));
    }

    private static void sign(BackendServer s, String uid, String projectJid, String direction, int sourceType, Map<String, Object> with) {
        Map<String, Object> a = new LinkedHashMap<>(with);
        a.putAll(obj("jid", UUID.randomUUID().toString().replace("-", ""), "userUid", uid, "projectJid", projectJid, "direction", direction,
                "attendTime", now(), "attendSourceType", sourceType));
        s.list("attends").add(a);
    }

    /** Whether the user's last record of today in the project is a sign-in. */
    static boolean present(BackendServer s, String uid, String projectJid) {
        List<Map<String, Object>> today = attends(s, uid, projectJid, today());
        return !today.isEmpty() && str(today.get(today.size() - 1), "direction").equals("1");
    }

    /** One record per project where the user's last record of today is a sign-in, other than the given project. */
    private static List<Map<String, Object>> signedInElsewhere(BackendServer s, String uid, String projectJid) {
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        for (Map<String, Object> a : attends(s, uid, "", today())) last.put(str(a, "projectJid"), a);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : last.values()) if (str(a, "direction").equals("1") && !str(a, "projectJid").equals(projectJid)) out.add(obj("jid", a.get("jid"), "projectJid", a.get("projectJid")));
        return out;
    }

    /**
     * Per day with records or an agreed make-up (in the month prefix): {work, attendState}. A day signed in and out
     * counts one work unit (state 0), a day with only one side none (state 1), an agreed make-up one (state 2).
     */
    private static Map<String, double[]> days(BackendServer s, String uid, String projectJid, String month) {
        Map<String, double[]> out = new java.util.TreeMap<>();
        for (Map<String, Object> a : attends(s, uid, projectJid, month)) {
            if (Boolean.TRUE.equals(a.get("notCount"))) continue;
            double[] d = out.computeIfAbsent(str(a, "attendTime").substring(0, 10), k -> new double[] {0, 1, 0});
            d[2] = (int) d[2] | (str(a, "direction").equals("1") ? 1 : 2);
            if (d[2] == 3) { d[0] = 1; d[1] = 0; }
        }
        for (Map<String, Object> m : s.list("makeUps")) {
            if (str(m, "userUid").equals(uid) && str(m, "projectJid").equals(projectJid) && str(m, "attendDate").startsWith(month)
                    && ((Number) m.get("examineType")).intValue() == 5 && !out.containsKey(str(m, "attendDate"))) out.put(str(m, "attendDate"), new double[] {1, 2, 3});
        }
        return out;
    }

    private static Map<String, Object> makeUp(BackendServer s, Req r) {
        for (Map<String, Object> m : s.list("makeUps")) {
            if (str(m, "userUid").equals(uid(r)) && str(m, "projectJid").equals(r.arg("projectJid")) && str(m, "attendDate").equals(r.arg("attendDate"))) return m;
        }
        return null;
    }
}
