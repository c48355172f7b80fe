/*
 * Registers the complaint and blacklist routes on the given BackendServer; each handler checks its
 * arguments, then reads or changes the shared complaints, unresolvedComplaints, blacklist and
 * blackAppeals lists, and answers through ok or fail. Lookups by project, complaint or blacklist
 * record go through helpers that see only the caller's own entries, so a jid belonging to another
 * user gets the not-found answer. List answers go through page, which reads current and size as
 * integers and cuts the slice off at the end of the rows.
 */
package stubserver;

import static stubserver.BackendServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): wage complaints and the blacklist.
 * "complaintCorps" (seed) holds each project's companies and managers. A complaint's status is 1 in handling,
 * 2 handled and waiting for the worker's confirmation, 3 closed; its "handlingVoList" holds the records
 * (flowType 1 handling, 2 the worker's confirmation, 3 mediation). A blacklist record's status is 0 not
 * appealed, 1 appeal under review, 2 removed, 3 appeal refused; an appeal's auditResult 1 pending, 2 granted, 3 refused.
 */
final class ComplaintRoutes {

    private ComplaintRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST /wk/workercomplaint/getWorkerInfo", r -> ok(worker(r)));
        s.route("POST /wk/workercomplaint/getProjectWorkerInfo", r -> {
            Map<String, Object> p = project(s, r, r.arg("projectJid"));
            return p == null ? fail("项目不存在") : ok(projectInfo(s, r, p));
        });
        s.route("GET /wk/workercomplaint/projectList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("projects")) {
                if (((List<?>) p.get("workers")).contains(str(r.user, "userUid"))) rows.add(obj("projectJid", p.get("jid"), "projectName", p.get("projectName")));
            }
            return ok(page(r, rows));
        });
        s.route("POST /wk/workercomplaint/save", r -> {
            Map<String, Object> p = project(s, r, r.arg("projectJid"));
            if (p == null) return fail("请选择工程项目");
            if (r.arg("labourContractorName").isEmpty() || r.arg("labourContractorPhone").isEmpty()) return fail("请填写包工头信息");
            if (r.arg("complaintContent").trim().isEmpty()) return fail("请填写投诉内容");
            Map<String, Object> c = projectInfo(s, r, p);
            c.putAll(r.json);
            c.putAll(obj("workerComplaintJid", UUID.randomUUID().toString(), "userUid", str(r.user, "userUid"), "status", 1,
                    "createDate", now(), "createName", str(r.user, "name"), "handlingVoList", new ArrayList<>()));
            s.list("complaints").add(0, c);
            return ok(true);
        });
        s.route("POST /wk/workercomplaint/page/gy", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : complaints(s, r)) if (str(c, "status").equals(r.arg("status"))) rows.add(c);
            return ok(page(r, rows));
        });
        s.route("POST /wk/workercomplaint/getDetail", r -> {
            Map<String, Object> c = complaint(s, r, r.arg("jid"));
            return c == null ? fail("投诉不存在") : ok(c);
        });
        // The worker's answer to a handled complaint: solved closes it, unsolved sends it back to handling.
        s.route("POST /wk/workercomplaint/saveResult", r -> {
            Map<String, Object> c = complaint(s, r, r.arg("complaintJid"));
            if (c == null || !str(c, "status").equals("2")) return fail("该投诉不在待确认状态");
            boolean solved = Boolean.parseBoolean(r.arg("solved"));
            if (!solved && r.arg("desc").isEmpty()) return fail("请输入未解决情况说明");
            @SuppressWarnings("unchecked") List<Object> records = (List<Object>) c.get("handlingVoList");
            records.add(obj("jid", UUID.randomUUID().toString(), "workerComplaintJid", c.get("workerComplaintJid"), "flowType", 2,
                    "flowTypeStr", "处理确认", "createName", str(r.user, "name"), "phone", str(r.user, "phone"), "createDate", now(),
                    "handlingResult", solved ? 2 : 1, "handlingResultStr", solved ? "已解决" : "未解决", "content", r.arg("desc")));
            c.put("status", solved ? 3 : 1);
            return ok(true);
        });
        s.route("GET /wk/workercomplaint/countMessage/gy", r -> {
            int n = 0;
            for (Map<String, Object> c : complaints(s, r)) if (str(c, "status").equals("2")) n++;
            return ok(n);
        });
        s.route("POST /wk/complaintunresolved/save", r -> {
            Object voices = r.json.get("voiceComplaintList");
            if (r.arg("textComplaint").trim().isEmpty() && (voices == null || ((List<?>) voices).isEmpty())) return fail("请录制语音或填写文字");
            Map<String, Object> c = obj("jid", UUID.randomUUID().toString(), "userUid", str(r.user, "userUid"), "createDate", now());
            c.putAll(r.json);
            s.list("unresolvedComplaints").add(c);
            return ok(true);
        });

        s.route("POST /app/wk/wkblacklist/app/userBlackList", r -> ok(page(r, blacklist(s, r))));
        s.route("POST /app/wk/wkblacklist/app/blackForId", r -> {
            Map<String, Object> b = black(s, r, r.arg("blackId"));
            return b == null ? fail("记录不存在") : ok(b);
        });
        s.route("POST /app/wk/wkblacklist/appealListGy", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : s.list("blackAppeals")) {
                if (str(a, "blackId").equals(r.arg("blackId")) && black(s, r, r.arg("blackId")) != null) rows.add(0, a);
            }
            return ok(page(r, rows));
        });
        s.route("POST /app/wk/wkblacklist/app/appeal", r -> {
            Map<String, Object> b = black(s, r, r.arg("blackId"));
            if (b == null) return fail("记录不存在");
            if (!str(b, "status").equals("0") && !str(b, "status").equals("3")) return fail("该记录不能申诉");
            if (r.arg("content").trim().length() < 20) return fail("理由不能少于20个字");
            Object files = r.json.get("fileList");
            if (files == null || ((List<?>) files).isEmpty()) return fail("请至少上传一张申诉证据");
            s.list("blackAppeals").add(obj("blackId", b.get("id"), "content", r.arg("content"), "fileList", files,
                    "createDate", now(), "auditResult", 1));
            b.put("status", 1);
            return ok(true);
        });
    }

    /** The caller's details as ComplaintInfoResponse.DataBean. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> worker(Req r) {
        Map<String, Object> auth = (Map<String, Object>) r.user.get("auth");
        return obj("workerName", str(r.user, "name"), "workerPhone", str(r.user, "phone"),
                "idCardNumber", str(auth, "identityCard"), "presentAddress", str(auth, "domicileAddress"));
    }

    private static Map<String, Object> projectInfo(BackendServer s, Req r, Map<String, Object> p) {
        Map<String, Object> info = worker(r);
        info.putAll(obj("projectJid", p.get("jid"), "projectName", p.get("projectName")));
        for (Map<String, Object> c : s.list("complaintCorps")) if (str(c, "projectJid").equals(str(p, "jid"))) info.putAll(c);
        return info;
    }

    /** One of the caller's projects, or null. */
    private static Map<String, Object> project(BackendServer s, Req r, String jid) {
        for (Map<String, Object> p : s.list("projects")) {
            if (str(p, "jid").equals(jid) && ((List<?>) p.get("workers")).contains(str(r.user, "userUid"))) return p;
        }
        return null;
    }

    private static List<Map<String, Object>> complaints(BackendServer s, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.list("complaints")) if (str(c, "userUid").equals(str(r.user, "userUid"))) out.add(c);
        return out;
    }

    private static Map<String, Object> complaint(BackendServer s, Req r, String jid) {
        for (Map<String, Object> c : complaints(s, r)) if (str(c, "workerComplaintJid").equals(jid)) return c;
        return null;
    }

    private static List<Map<String, Object>> blacklist(BackendServer s, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.list("blacklist")) if (str(b, "userUid").equals(str(r.user, "userUid"))) out.add(b);
        return out;
    }

    private static Map<String, Object> black(BackendServer s, Req r, String id) {
        for (Map<String, Object> b : blacklist(s, r)) if (str(b, "id").equals(id)) return b;
        return null;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** One page (arg "current" from 1, "size") of rows as the app's page beans. */
    private static Map<String, Object> page(Req r, List<?> rows) {
        int size = Integer.parseInt(r.arg("size")), from = Math.min(rows.size(), (Integer.parseInt(r.arg("current")) - 1) * size);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(),
                "current", Integer.parseInt(r.arg("current")), "size", size);
    }
}
