/*
 * Serves the wage-card and salary routes from in-memory lists held by the server, always filtered
 * to the requesting user's userUid. Projects, banks, wage sheets and teams come from the seed.
 * Card, binding, complaint and temporary-salary handlers add or edit those maps in place, so later
 * calls see the changes. Paged routes slice their rows with page, which reads the "current" and
 * "size" arguments. Results are wrapped by ok or fail, and the face route adds its own compare
 * result.
 */
package stubserver;

import static stubserver.BackendServer.*;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Routes of one area of the back-end stand-in (see BackendServer). */
final class WageRoutes {

    private WageRoutes() {
    }

    /** Wage bank cards: banks and projects (with their "workers" userUids) come from the seed; cards and bindings are added. */
    static void register(BackendServer s) {
        salaryRoutes(s);
        s.route("POST /app/wk/app/bindCard/countBindCard", r -> {
            int bound = 0;
            for (Map<String, Object> p : projects(s, r)) if (binding(s, r, str(p, "jid")) != null) bound++;
            return ok(obj("cardCount", cards(s, r, "").size(), "bindCount", bound, "unbindCount", projects(s, r).size() - bound,
                    "projectCount", projects(s, r).size()));
        });
        s.route("GET /app/wk/bankinfo/upload/list", r -> ok(s.list("banks")));
        s.route("POST /wk/app/bindCard/addBankCard", r -> {
            String number = r.arg("payRollBankCardNumber");
            if (r.arg("payRollBankName").isEmpty()) return fail("请选择绑定的银行");
            if (number.length() < 8) return fail("请输入正确的银行卡号");
            for (Map<String, Object> c : s.list("cards")) if (str(c, "cardNumber").equals(number)) return fail("该银行卡已添加");
            s.list("cards").add(obj("jid", UUID.randomUUID().toString(), "userUid", str(r.user, "userUid"), "bankName", r.arg("payRollBankName"),
                    "bankCode", r.arg("payRollTopBankCode"), "cardNumber", number, "cardType", 1));
            return ok(true);
        });
        s.route("POST /wk/app/bindCard/listBankCard", r -> ok(page(r, cards(s, r, r.arg("specialBankCode")))));
        s.route("POST /wk/app/bindCard/updateCard", r -> {
            Map<String, Object> c = card(s, r, r.arg("jid"));
            if (c == null) return fail("银行卡不存在");
            if (r.arg("payRollBankCardNumber").length() < 8) return fail("请输入正确的银行卡号");
            c.put("cardNumber", r.arg("payRollBankCardNumber"));
            if (!r.arg("payRollBankName").isEmpty()) c.put("bankName", r.arg("payRollBankName"));
            if (!r.arg("payRollTopBankCode").isEmpty()) c.put("bankCode", r.arg("payRollTopBankCode"));
            return ok(null);
        });
        // code 1: the app shows the reason in a dialog
        s.route("POST /wk/app/bindCard/deleteCard", r -> {
            Map<String, Object> c = card(s, r, r.arg("jid"));
            if (c == null) return fail("银行卡不存在");
            for (Map<String, Object> b : s.list("bindings")) if (str(b, "bankJid").equals(str(c, "jid"))) return fail("该银行卡已绑定项目，请先解绑");
            s.list("cards").remove(c);
            return ok(true);
        });
        // projectType "1" bound, "2" unbound, else all; cardNumber is the card's last four digits
        s.route("POST /wk/app/bindCard/listProjectBindCard", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : projects(s, r)) {
                Map<String, Object> b = binding(s, r, str(p, "jid")), c = b == null ? null : card(s, r, str(b, "bankJid"));
                if (r.arg("projectType").equals(c == null ? "1" : "2")) continue;
                Map<String, Object> row = obj("jid", p.get("jid"), "projectName", p.get("projectName"), "specialBankCode", p.get("specialBankCode"),
                        "specialBankName", p.get("specialBankName"), "specialBindDesc", p.get("specialBindDesc"));
                if (c != null) {
                    String n = str(c, "cardNumber");
                    row.putAll(obj("bindProjectJid", b.get("jid"), "bankName", c.get("bankName"), "cardNumber", n.substring(n.length() - 4), "cardType", c.get("cardType")));
                }
                rows.add(row);
            }
            return ok(page(r, rows));
        });
        s.route("POST /wk/app/bindCard/projectBindCard", r -> bind(s, r, r.arg("bankJid"), r.arg("projectJid")) ? ok(null) : fail("银行卡或项目不存在"));
        s.route("POST /wk/app/bindCard/projectUnBindCard", r -> s.list("bindings").removeIf(b -> str(b, "jid").equals(r.arg("bindProjectJid"))
                && str(b, "userUid").equals(str(r.user, "userUid"))) ? ok(null) : fail("绑定不存在"));
        s.route("POST /wk/app/bindCard/icbcOpenAccount", r -> ok("<html><body><h3>工行开户</h3><p>" + str(r.user, "name") + "</p></body></html>"));
        s.route("POST /app/wk/bankcardbind/project/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : projects(s, r)) {
                Map<String, Object> b = binding(s, r, str(p, "jid"));
                rows.add(obj("projectJid", p.get("jid"), "projectName", p.get("projectName"), "time", p.get("time"),
                        "hasBind", b != null && str(b, "bankJid").equals(r.arg("bankJid"))));
            }
            Map<String, Object> res = obj("code", 0, "msg", "ok", "result", true);
            res.put("data", rows);
            return res;
        });
        s.route("POST /app/wk/bankcardbind/bind/project", r -> {
            for (Object jid : (List<?>) r.json.get("projectJids")) if (!bind(s, r, r.arg("bankJid"), String.valueOf(jid))) return fail("银行卡或项目不存在");
            return ok(true);
        });
    }

    private static List<Map<String, Object>> cards(BackendServer s, Req r, String bankCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.list("cards")) {
            if (str(c, "userUid").equals(str(r.user, "userUid")) && (bankCode.isEmpty() || str(c, "bankCode").equals(bankCode))) out.add(c);
        }
        return out;
    }

    private static Map<String, Object> card(BackendServer s, Req r, String jid) {
        for (Map<String, Object> c : cards(s, r, "")) if (str(c, "jid").equals(jid)) return c;
        return null;
    }

    private static List<Map<String, Object>> projects(BackendServer s, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.list("projects")) if (((List<?>) p.get("workers")).contains(str(r.user, "userUid"))) out.add(p);
        return out;
    }

    /** The user's binding of a card to that project, or null. */
    private static Map<String, Object> binding(BackendServer s, Req r, String projectJid) {
        for (Map<String, Object> b : s.list("bindings")) {
            if (str(b, "projectJid").equals(projectJid) && str(b, "userUid").equals(str(r.user, "userUid"))) return b;
        }
        return null;
    }

    /** Binds the user's card to one of the user's projects, replacing the project's earlier card. */
    private static boolean bind(BackendServer s, Req r, String bankJid, String projectJid) {
        boolean mine = false;
        for (Map<String, Object> p : projects(s, r)) mine |= str(p, "jid").equals(projectJid);
        if (card(s, r, bankJid) == null || !mine) return false;
        s.list("bindings").remove(binding(s, r, projectJid));
        s.list("bindings").add(obj("jid", UUID.randomUUID().toString(), "userUid", str(r.user, "userUid"), "projectJid", projectJid, "bankJid", bankJid));
        return true;
    }

    /** One page (body "current" from 1, "size") of rows as the app's page beans. */
    private static Map<String, Object> page(Req r, List<?> rows) {
        int size = Integer.parseInt(r.arg("size")), from = Math.min(rows.size(), (Integer.parseInt(r.arg("current")) - 1) * size);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(),
                "current", Integer.parseInt(r.arg("current")), "size", size);
    }

    // ---------------------------------------------------------------- salaries
    // Seed: "wageWorkers" (a worker's entry and exit in a project), "wageSheets" (a worker's monthly pay: salaryJid is the
    // project's payroll of that month, jid the worker's row in it; payState 5 paid; workerConfirmState 0 pending, 1
    // confirmed, 2 auto-confirmed; sent for confirmation once it has a submitConfirmDate), "temporarySalaries" (status 1
    // pending, 2 agreed, 3 returned; "records" are the approvals, newest first).
    private static final String[] STATUS = {"", "待审批", "已同意", "已退回"};
    private static final String[] SHEET = {"jid", "salaryJid", "projectJid", "salaryMonth", "signedDays", "protocolSalary",
            "protocolSalaryType", "planSalaryAmount", "salaryAmount", "payState", "workerConfirmState"};

    private static void salaryRoutes(BackendServer s) {
        s.route("POST /app/wk/salarydetailworker/confirm/count", r -> {
            int n = 0;
            for (Map<String, Object> w : sheets(s, r, "")) if (toConfirm(w) && num(w, "workerConfirmState") == 0) n++;
            return ok(n);
        });
        s.route("POST /app/wk/salarydetailworker/confirm/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : sheets(s, r, "")) {
                if (!toConfirm(w)) continue;
                Map<String, Object> row = pick(w, "jid", "salaryJid", "projectJid", "salaryMonth", "submitConfirmDate", "reason",
                        "workerConfirmState", "workerConfirmTime", "planSalaryAmount", "salaryAmount");
                row.put("text", str(project(s, str(w, "projectJid")), "projectName") + str(w, "salaryMonth").replace("-", "年") + "月工资：出勤"
                        + num(w, "signedDays") + "天，应发" + money(w, "planSalaryAmount") + "元，实发" + money(w, "salaryAmount") + "元");
                rows.add(row);
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "submitConfirmDate")).reversed());
            return ok(page(r, rows));
        });
        // confirmType 0: face, compared with the worker's registered face; 1: the worker's signature image
        s.route("POST /app/wk/salarydetailworker/confirm/face", r -> {
            Map<String, Object> w = sheet(s, r, "jid", r.arg("salaryDetailWorkerJid"));
            if (w == null || !toConfirm(w)) return unconfirmed("工资单不存在");
            if (num(w, "workerConfirmState") != 0) return unconfirmed("该工资单已确认");
            byte[] img = image(r.arg("imgBase64"));
            if (img == null) return unconfirmed(r.arg("confirmType").equals("1") ? "签名图片无效，请重新签名" : "未检测到人脸，请重新扫描");
            String refused = r.arg("confirmType").equals("1") ? null : faceRefused(s, r.user, img);
            if (refused != null) return unconfirmed(refused);
            w.putAll(obj("workerConfirmState", 1, "workerConfirmTime", now(), "confirmType", r.arg("confirmType"), "confirmImg", r.arg("imgBase64")));
            return ok(obj("success", true, "score", 100));
        });
        s.route("POST /app/wk/salarydetailcomplain", r -> {
            Map<String, Object> w = sheet(s, r, "jid", r.arg("salaryId"));
            if (w == null) return fail("工资单不存在");
            if (r.arg("content").trim().isEmpty()) return fail("请输入您想要投诉的内容");
            s.list("wageComplaints").add(obj("jid", UUID.randomUUID().toString(), "salaryDetailWorkerJid", w.get("jid"), "userUid", uid(r),
                    "content", r.arg("content"), "createDate", now()));
            return ok(true);
        });
        s.route("POST /app/wk/salarydetailworker/salary/all/project/detail", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : s.list("wageWorkers")) {
                String pj = str(e, "projectJid");
                if (!str(e, "userUid").equals(uid(r))) continue;
                double paid = 0, unpaid = 0;
                for (Map<String, Object> w : sheets(s, r, pj)) {
                    if (num(w, "payState") == 5) paid += dbl(w, "salaryAmount"); else unpaid += dbl(w, "planSalaryAmount");
                }
                Map<String, Object> team = team(s, pj, uid(r)), corp = first(s, "complaintCorps", "projectJid", pj);
                Map<String, Object> leader = team == null ? null : s.userBy("userUid", str(team, "leader"));
                rows.add(obj("jid", pj + "_" + uid(r), "workerJid", uid(r), "projectJid", pj, "projectName", str(project(s, pj), "projectName"),
                        "contractorCorpName", corp == null ? null : corp.get("firstCorpName"), "laborSubcontract", corp == null ? null : corp.get("corpName"),
                        "teamLeader", team == null ? null : team.get("teamLeaderName"), "teamLeaderPhone", leader == null ? null : leader.get("phone"),
                        "entryTime", e.get("entryTime"), "exitTime", e.get("exitTime"), "onJob", str(e, "exitTime").isEmpty() ? 1 : 0,
                        "salaryAmountNum", paid, "notPayAmountNum", unpaid));
            }
            return ok(page(r, rows));
        });
        s.route("POST /app/wk/salarydetailworker/getDataByProjectWorker", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : sheets(s, r, r.arg("projectJid"))) rows.add(pick(w, SHEET));
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "salaryMonth")).reversed());
            return ok(page(r, rows));
        });
        s.route("POST /app/wk/salarydetailworker/getDataBySalaryId", r -> {
            Map<String, Object> w = sheet(s, r, "salaryJid", r.arg("salaryId"));
            if (w == null) return fail("工资单不存在");
            Map<String, Object> d = pick(w, SHEET);
            d.putAll(obj("month", w.get("salaryMonth"), "payDate", w.get("payDate"), "projectName", str(project(s, str(w, "projectJid")), "projectName")));
            return ok(d);
        });
        // the agreed temporary standards of the project that apply in that month
        s.route("POST /app/wk/salarytemporarychange/listData", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : temps(s, r)) {
                if (num(t, "status") != 2 || !str(t, "projectJid").equals(r.arg("projectJid")) || str(t, "startDate").substring(0, 7).compareTo(r.arg("month")) > 0
                        || str(t, "endDate").substring(0, 7).compareTo(r.arg("month")) < 0) continue;
                Map<String, Object> a = records(t).get(0);
                rows.add(obj("jid", t.get("jid"), "applyDate", t.get("createDate"), "approvedDate", a.get("createDate"), "name", a.get("createName"),
                        "payRollDay", t.get("payRoll"), "content", t.get("content")));
            }
            return ok(page(r, rows));
        });
        s.route("POST /wk/salarytemporarychange/page/gy", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : temps(s, r)) if (str(t, "status").equals(r.arg("type"))) rows.add(temp(s, t, false));
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "createDate")).reversed());
            return ok(page(r, rows));
        });
        s.route("POST /wk/salarytemporarychange/detail", r -> {
            for (Map<String, Object> t : temps(s, r)) if (str(t, "jid").equals(r.arg("jid"))) return ok(temp(s, t, true));
            return fail("记录不存在");
        });
        // source 1 applies, source 2 applies again with a returned one (jid)
        s.route("POST /wk/salarytemporarychange/saveData", r -> {
            String start = r.arg("startDate"), end = r.arg("endDate");
            boolean mine = false;
            for (Map<String, Object> p : projects(s, r)) mine |= str(p, "jid").equals(r.arg("projectJid"));
            if (!mine) return fail("请选择项目");
            if (dbl(r.json, "payRoll") <= 0) return fail("请输入临时工资标准");
            if (start.isEmpty() || end.isEmpty() || start.compareTo(end) > 0) return fail("请选择正确的起止时间");
            if (r.arg("content").trim().isEmpty()) return fail("请输入申请理由");
            Map<String, Object> t = null;
            if (r.arg("source").equals("2")) {
                for (Map<String, Object> x : temps(s, r)) if (str(x, "jid").equals(r.arg("jid")) && num(x, "status") == 3) t = x;
                if (t == null) return fail("只能重新发起已退回的申请");
            } else {
                s.list("temporarySalaries").add(t = obj("jid", UUID.randomUUID().toString(), "userUid", uid(r), "records", new ArrayList<>()));
            }
            t.putAll(obj("projectJid", r.arg("projectJid"), "payRoll", dbl(r.json, "payRoll"), "type", num(r.json, "type"), "startDate", start,
                    "endDate", end, "content", r.arg("content"), "status", 1, "createDate", now()));
            return ok(null);
        });
        // the on-job projects (the given one first) whose name has the keyword
        s.route("GET /wk/salarytemporarychange/getCurrentProject", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : projects(s, r)) {
                if (str(p, "projectName").contains(r.arg("keyword"))) {
                    rows.add(obj("projectJid", p.get("jid"), "projectName", p.get("projectName"), "sort", str(p, "jid").equals(r.arg("projectJid")) ? 0 : 1));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "sort")));
            return ok(page(r, rows));
        });
    }

    private static Map<String, Object> temp(BackendServer s, Map<String, Object> t, boolean full) {
        Map<String, Object> d = pick(t, "jid", "projectJid", "payRoll", "type", "startDate", "endDate", "createDate", "status", "content");
        d.putAll(obj("projectName", str(project(s, str(t, "projectJid")), "projectName"), "statusStr", STATUS[num(t, "status")]));
        if (!full) return d;
        Map<String, Object> u = s.userBy("userUid", str(t, "userUid")), team = team(s, str(t, "projectJid"), str(t, "userUid"));
        @SuppressWarnings("unchecked") Map<String, Object> auth = (Map<String, Object>) u.get("auth");
        String card = str(auth, "identityCard");
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> a : records(t)) {
            Map<String, Object> x = pick(a, "jid", "status", "createId", "createName", "createDate", "content");
            x.putAll(obj("salaryTemporaryChangeJid", t.get("jid"), "statusStr", STATUS[num(a, "status")]));
            records.add(x);
        }
        d.putAll(obj("workerJid", u.get("userUid"), "workerName", u.get("name"), "sex", str(auth, "sex"), "headImgUrl", u.get("avatar"),
                "age", card.length() < 10 ? 0 : LocalDate.now().getYear() - Integer.parseInt(card.substring(6, 10)),
                "workType", str(team, "teamWorkerTypeStr"), "teamName", str(team, "teamName"), "recordVoList", records));
        return d;
    }

    /** Null when the face is the worker's comparison photo (faceUrl, else the real-name portrait), else why not. */
    private static String faceRefused(BackendServer s, Map<String, Object> user, byte[] img) {
        @SuppressWarnings("unchecked") Map<String, Object> auth = (Map<String, Object>) user.get("auth");
        String url = str(user, "faceUrl").isEmpty() ? str(auth, "realPhoto") : str(user, "faceUrl");
        byte[] face = url.isEmpty() ? null : s.objects.get(URI.create(url).getPath());
        if (face == null) return "未找到您的人脸对比照，请先更换对比照";
        // A face passes here only when the uploaded image bytes equal the stored comparison photo
        // byte for byte, and a pass always reports score 100. A face-recognition service compares
        // the faces themselves rather than the file bytes, so a new photo of the same person is
        // refused here.
        return Arrays.equals(face, img) ? null : "人脸比对不一致，请本人刷脸";
    }

    /** The bytes of a Base64 image, or null if they do not decode as one. */
    private static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null ? bytes : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The face-compare answer of a refused confirmation. */
    private static Map<String, Object> unconfirmed(String msg) {
        Map<String, Object> m = fail(msg);
        m.put("data", obj("success", false, "failmsg", msg, "score", 0));
        return m;
    }

    private static List<Map<String, Object>> sheets(BackendServer s, Req r, String projectJid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : s.list("wageSheets")) {
            if (str(w, "userUid").equals(uid(r)) && (projectJid.isEmpty() || str(w, "projectJid").equals(projectJid))) out.add(w);
        }
        return out;
    }

    private static Map<String, Object> sheet(BackendServer s, Req r, String field, String value) {
        for (Map<String, Object> w : sheets(s, r, "")) if (str(w, field).equals(value)) return w;
        return null;
    }

    private static List<Map<String, Object>> temps(BackendServer s, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.list("temporarySalaries")) if (str(t, "userUid").equals(uid(r))) out.add(t);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> t) {
        return (List<Map<String, Object>>) t.get("records");
    }

    private static Map<String, Object> project(BackendServer s, String jid) {
        return first(s, "projects", "jid", jid);
    }

    private static Map<String, Object> first(BackendServer s, String list, String field, String value) {
        for (Map<String, Object> m : s.list(list)) if (str(m, field).equals(value)) return m;
        return null;
    }

    /** The user's team in that project, or null. */
    private static Map<String, Object> team(BackendServer s, String projectJid, String uid) {
        for (Map<String, Object> t : s.list("teams")) {
            if (str(t, "projectJid").equals(projectJid) && t.get("workers") instanceof List && ((List<?>) t.get("workers")).contains(uid)) return t;
        }
        return null;
    }

    private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = obj();
        for (String k : keys) if (m.containsKey(k)) out.put(k, m.get(k));
        return out;
    }

    private static boolean toConfirm(Map<String, Object> w) {
        return !str(w, "submitConfirmDate").isEmpty();
    }

    private static String uid(Req r) {
        return str(r.user, "userUid");
    }

    private static double dbl(Map<String, Object> m, String k) {
        return str(m, k).isEmpty() ? 0 : Double.parseDouble(str(m, k));
    }

    private static int num(Map<String, Object> m, String k) {
        return (int) dbl(m, k);
    }

    private static String money(Map<String, Object> m, String k) {
        return String.format("%.2f", dbl(m, k));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
