package stubserver;

import static stubserver.BackendServer.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): projects, joining by code, own projects, teams.
 * A user's state in a project: 1 if in its "workers", 2 if in its "exited", else that of the user's entry in
 * "projectApplies" (0 applying, 10 rejected), or 0 for an own project under review. The chosen project is the
 * user's "selectedProject".
 */
final class ProjectRoutes {

    private ProjectRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST /workmateapp/project/listByCondition", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("projects")) {
                int state = state(s, r, p);
                if (state < 0 || !r.arg("state").equals("-1") && !r.arg("state").equals(String.valueOf(state))
                        || !str(p, "projectName").contains(r.arg("keyword"))) continue;
                Map<String, Object> row = obj("projectJid", p.get("jid"), "projectName", p.get("projectName"), "state", state,
                        "onJob", state == 1, "hasSelect", str(p, "jid").equals(str(r.user, "selectedProject")),
                        "projectWorkerJid", p.get("jid") + "_" + str(r.user, "userUid"), "sourceType", p.containsKey("creator") ? 4 : 1);
                for (String k : new String[] {"corpName", "projectAddress", "payRoll", "payRollType", "ruleInTime", "ruleOutTime"}) {
                    if (p.containsKey(k)) row.put(k, p.get(k));
                }
                rows.add(row);
            }
            return ok(rows);
        });
        s.route("POST /workmateapp/project/selected", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            int state = p == null ? -1 : state(s, r, p);
            if (state != 1 && state != 2) return fail("您不在该项目中");
            r.user.put("selectedProject", p.get("jid"));
            return ok(true);
        });
        s.route("GET /workmateapp/project/getInfoByCode", r -> {
            for (Map<String, Object> p : s.list("projects")) {
                if (!str(p, "code").isEmpty() && str(p, "code").equals(r.arg("appProjectCode"))) {
                    return ok(obj("jid", p.get("jid"), "name", p.get("projectName"), "linkMan", p.get("linkMan")));
                }
            }
            return fail("未找到该项目码对应的项目");
        });
        s.route("POST /workmateapp/project/getTeamList", r -> ok(page(r, teams(s, "projectJid", r.arg("projectJid")))));
        s.route("GET /workmateapp/system/getDictItemByType", r -> ok("work_type".equals(r.arg("type")) ? s.list("workTypes") : new ArrayList<>()));
        s.route("POST /workmateapp/project/apply", r -> {
            Map<String, Object> p = project(s, r.arg("projectJid"));
            if (p == null) return fail("项目不存在");
            int state = state(s, r, p);
            if (state == 1) return fail("您已在该项目中");
            if (state == 0) return fail("您已申请加入该项目，请等待审核");
            s.list("projectApplies").removeIf(a -> str(a, "projectJid").equals(str(p, "jid")) && str(a, "userUid").equals(str(r.user, "userUid")));
            Map<String, Object> apply = obj("projectJid", p.get("jid"), "userUid", str(r.user, "userUid"), "state", 0);
            for (String k : new String[] {"teamJid", "teamName", "workType", "workTypeStr", "remark"}) apply.put(k, r.arg(k));
            s.list("projectApplies").add(apply);
            return ok(true);
        });
        s.route("POST /workmateapp/project/insertByOwn", r -> {
            if (r.arg("name").isEmpty() || r.arg("areaCode").isEmpty()) return fail("项目名称和地区不能为空");
            String jid = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> p = obj("jid", jid, "projectName", r.arg("name"), "projectAddress", r.arg("address"),
                    "creator", str(r.user, "userUid"), "workers", new ArrayList<>(), "ruleInTime", r.arg("inTime"), "ruleOutTime", r.arg("outTime"));
            for (String k : new String[] {"areaCode", "areaCodeStr", "spotName", "attendName", "attendRange", "lat", "lng"}) p.put(k, r.json.get(k));
            s.list("projects").add(p);
            return ok(jid);
        });
        s.route("POST /app/workmateapp/project/addOwnApply", r -> {
            if (!(r.json.get("voiceList") instanceof List) || ((List<?>) r.json.get("voiceList")).isEmpty()) return fail("请录制关于项目的语音");
            Map<String, Object> apply = obj("userUid", str(r.user, "userUid"));
            apply.putAll(r.json);
            s.list("freeProjectApplies").add(apply);
            return ok(null);
        });
        s.route("GET /admin/areacity/tree", r -> ok(s.list("regions")));
        s.route("POST /wk/team/page/myteam", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : teams(s, "", "")) {
                if (!((List<?>) t.get("workers")).contains(str(r.user, "userUid"))) continue;
                Map<String, Object> p = project(s, str(t, "projectJid"));
                rows.add(obj("teamJid", t.get("jid"), "teamName", t.get("teamName"), "projectJid", t.get("projectJid"),
                        "projectName", p == null ? "" : p.get("projectName"), "workerNumber", ((List<?>) t.get("workers")).size(),
                        "hasTeamLeader", str(t, "leader").equals(str(r.user, "userUid")), "teamHasExit", Boolean.TRUE.equals(t.get("hasExit"))));
            }
            return ok(page(r, rows));
        });
        s.route("GET /wk/team/{jid}", r -> {
            List<Map<String, Object>> t = teams(s, "jid", r.arg("jid"));
            return t.isEmpty() ? fail("班组不存在") : ok(t.get(0));
        });
        s.route("POST /workmateapp/worker/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : teams(s, "projectJid", r.arg("projectJid"))) {
                if (!r.arg("teamJid").isEmpty() && !str(t, "jid").equals(r.arg("teamJid"))) continue;
                for (Object uid : (List<?>) t.get("workers")) {
                    Map<String, Object> u = s.userBy("userUid", String.valueOf(uid));
                    rows.add(obj("jid", t.get("projectJid") + "_" + uid, "workerJid", uid, "workerName", str(u, "name"), "headImgUrl", u == null ? null : u.get("avatar"),
                            "projectJid", t.get("projectJid"), "teamJid", t.get("jid"), "teamName", t.get("teamName"), "workerTypeStr", t.get("teamWorkerTypeStr"),
                            "hasPresent", AttendanceRoutes.present(s, String.valueOf(uid), str(t, "projectJid"))));
                }
            }
            return ok(page(r, rows));
        });
    }

    private static Map<String, Object> project(BackendServer s, String jid) {
        for (Map<String, Object> p : s.list("projects")) if (str(p, "jid").equals(jid)) return p;
        return null;
    }

    /** The user's state in the project (see above), or -1 if the user has nothing to do with it. */
    private static int state(BackendServer s, Req r, Map<String, Object> p) {
        String uid = str(r.user, "userUid");
        if (((List<?>) p.get("workers")).contains(uid)) return 1;
        if (p.get("exited") instanceof List && ((List<?>) p.get("exited")).contains(uid)) return 2;
        for (Map<String, Object> a : s.list("projectApplies")) {
            if (str(a, "projectJid").equals(str(p, "jid")) && str(a, "userUid").equals(uid)) return ((Number) a.get("state")).intValue();
        }
        return str(p, "creator").equals(uid) ? 0 : -1;
    }

    /** Teams whose field equals the value (all teams for an empty field). */
    private static List<Map<String, Object>> teams(BackendServer s, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.list("teams")) if (field.isEmpty() || str(t, field).equals(value)) out.add(t);
        return out;
    }

    /** One page (body "current" from 1, "size") of rows as the app's page beans. */
    private static Map<String, Object> page(Req r, List<?> rows) {
        int size = Integer.parseInt(r.arg("size")), current = Integer.parseInt(r.arg("current"));
        int from = Math.min(rows.size(), (current - 1) * size);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(), "current", current, "size", size);
    }
}
