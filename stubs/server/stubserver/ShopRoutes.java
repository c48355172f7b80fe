package stubserver;

import static stubserver.BackendServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): find work (recruits, résumés,
 * applications), the shop (products, search history, address, orders) and coins and games.
 * Seed: "salaryScopes", "resumeWorkTypes", "recruits", "resumes", "products" (goldExRmb: the yuan that goldNum coins
 * take off), "awards", "unlockImages", "fairies".
 * Payment: an order is completed only when the payment provider has confirmed it, i.e. when
 * list("payments") holds {"orderCode": ...}; nothing here adds to it (the provider's stand-in answers
 * unpaid), only a test's own call can.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(BackendServer s) {
        Random random = new Random();
        s.route("GET /zg/salaryscope/list", r -> ok(s.list("salaryScopes")));
        s.route("GET /zg/ty/zw/list", r -> ok(s.list("resumeWorkTypes")));
        s.route("GET /workmateapp/system/treeAreaCity", r -> ok(s.list("regions")));
        s.route("POST /zg/recruit/gy/page", r -> {
            Map<String, Object> scope = find(s.list("salaryScopes"), "jid", r.arg("salaryJid"));
            List<?> jobs = (List<?>) r.json.get("recruitJobs");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("recruits")) {
                if (!r.arg("requireAreaCode").isEmpty() && !r.arg("requireAreaCode").equals(str(p, "requireAreaCode"))) continue;
                if (jobs != null && !jobs.contains(str(p, "recruitJobs"))) continue;
                if (!str(p, "recruitName").contains(r.arg("content"))) continue;
                if (scope != null && scope.containsKey("min") && ("0".equals(str(p, "salaryType"))
                        || num(p, "salaryCeiling") < num(scope, "min") || num(p, "salaryFloor") > num(scope, "max"))) continue;
                rows.add(recruit(s, r, p));
            }
            return ok(page(rows, r.arg("pageNum"), r.arg("pageSize")));
        });
        s.route("GET /zg/recruit/gy/record/{id}", r -> {
            Map<String, Object> p = find(s.list("recruits"), "jid", r.arg("id"));
            return p == null ? fail("招聘信息不存在") : ok(recruit(s, r, p));
        });
        s.route("POST /zg/recruit/gy/apply/{id}", r -> {
            if (find(s.list("recruits"), "jid", r.arg("id")) == null) return fail("招聘信息不存在");
            if (mine(s, "resumes", r).isEmpty()) return fail("请先完善您的简历");
            if (applied(s, r, r.arg("id"))) return fail("您已申请过该岗位");
            s.list("applies").add(obj("jid", id(), "userUid", uid(r), "recruitJid", r.arg("id"), "createDate", now()));
            return ok(true);
        });
        s.route("GET /zg/recruit/gy/record/page", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : mine(s, "applies", r)) {
                Map<String, Object> row = recruit(s, r, find(s.list("recruits"), "jid", str(a, "recruitJid")));
                row.put("recruitJid", row.get("jid"));
                row.put("jid", a.get("jid"));
                rows.add(row);
            }
            return ok(page(rows, r.arg("pageNum"), r.arg("pageSize")));
        });
        s.route("DELETE /zg/recruit/gy/record/delete/{id}", r -> ok(s.list("applies").removeIf(a -> str(a, "jid").equals(r.arg("id")) && str(a, "userUid").equals(uid(r)))));
        s.route("GET /zg/resume/gy/my", r -> ok(first(mine(s, "resumes", r))));
        s.route("PUT /zg/resume/gy/my", r -> {
            Map<String, Object> resume = first(mine(s, "resumes", r));
            if (resume == null) s.list("resumes").add(resume = obj("jid", id(), "userUid", uid(r), "hasOpen", true));
            for (String k : new String[] {"headImgUrl", "workerName", "workerPhone", "workerJob", "resumeAreaCode", "resumeAreaCodeStr",
                    "workerRole", "workerNumber", "brief", "resumeVersion"}) resume.put(k, r.json.get(k));
            return ok(true);
        });
        s.route("GET /zg/resume/gy/state", r -> ok(obj("hasOpen", Boolean.TRUE.equals(get(first(mine(s, "resumes", r)), "hasOpen")))));
        s.route("POST /zg/resume/gy/open", r -> {
            Map<String, Object> resume = first(mine(s, "resumes", r));
            if (resume == null) return fail("请先完善您的简历");
            resume.put("hasOpen", Boolean.parseBoolean(r.arg("on")));
            return ok((boolean) resume.get("hasOpen") ? "简历已打开" : "简历已关闭");
        });

        s.route("POST /app/mallapp/appProduct/list", r -> {
            String key = r.arg("keyword");
            if (!key.isEmpty()) {
                s.list("searchHistory").removeIf(h -> str(h, "userUid").equals(uid(r)) && str(h, "keyword").equals(key));
                s.list("searchHistory").add(0, obj("userUid", uid(r), "keyword", key));
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("products")) {
                if (str(p, "name").contains(key)) rows.add(obj("id", p.get("id"), "name", p.get("name"), "unitPrice", p.get("unitPrice"),
                        "originalPrice", p.get("originalPrice"), "windowUrl", p.get("windowUrl")));
            }
            return ok(page(rows, r.arg("current"), r.arg("size")));
        });
        s.route("POST /app/mallapp/appProduct/detail", r -> {
            Map<String, Object> p = find(s.list("products"), "id", r.arg("productId"));
            if (p == null) return obj("code", 2, "msg", "商品已下架");
            Map<String, Object> d = new LinkedHashMap<>(p);
            d.remove("pictures");
            return ok(d);
        });
        s.route("POST /app/mallapp/appProduct/detailPicture", r -> {
            Map<String, Object> p = find(s.list("products"), "id", r.arg("productId"));
            List<Object> rows = new ArrayList<>();
            if (p != null) for (Object url : (List<?>) ((Map<?, ?>) p.get("pictures")).get(r.arg("type"))) rows.add(obj("url", url));
            return ok(rows);
        });
        s.route("POST /app/mallapp/appProduct/randomDetail", r -> {
            List<Map<String, Object>> inStock = new ArrayList<>();
            for (Map<String, Object> p : s.list("products")) if (num(p, "stock") > 0) inStock.add(p);
            if (inStock.isEmpty()) return ok(null);
            Map<String, Object> p = inStock.get(random.nextInt(inStock.size()));
            return ok(obj("id", p.get("id"), "name", p.get("name"), "imgUrl", p.get("windowUrl"), "price", num(p, "unitPrice")));
        });
        s.route("GET /app/mallapp/appProduct/selectHistory", r -> {
            List<Object> keys = new ArrayList<>();
            for (Map<String, Object> h : mine(s, "searchHistory", r)) keys.add(h.get("keyword"));
            return ok(keys);
        });
        s.route("POST /app/mallapp/appProduct/cleanSelectHistory", r -> {
            s.list("searchHistory").removeIf(h -> str(h, "userUid").equals(uid(r)));
            return ok(null);
        });
        s.route("GET /app/mallapp/appProduct/receiveAddress", r -> ok(first(mine(s, "receiveAddresses", r))));
        s.route("POST /app/mallapp/appProduct/setReceiveAddress", r -> {
            s.list("receiveAddresses").removeIf(a -> str(a, "userUid").equals(uid(r)));
            Map<String, Object> a = obj("id", r.arg("id").isEmpty() ? id() : r.arg("id"), "userUid", uid(r));
            for (String k : new String[] {"name", "phone", "regionName", "countyCode", "address"}) a.put(k, r.json.get(k));
            s.list("receiveAddresses").add(a);
            return ok(null);
        });
        s.route("POST /admin/areacity/listRegionByCode", r -> {
            List<Map<String, Object>> level = r.arg("parentCode").isEmpty() ? s.list("regions") : children(s.list("regions"), r.arg("parentCode"));
            List<Object> rows = new ArrayList<>();
            if (Boolean.parseBoolean(r.arg("appendIgnoreItem"))) rows.add(obj("code", r.arg("parentCode"), "name", "全部", "firstItem", true));
            if (level != null) for (Map<String, Object> a : level) rows.add(obj("code", a.get("value"), "name", a.get("label")));
            return ok(rows);
        });
        s.route("POST /app/mallapp/pay/generateOrderCode", r -> {
            Map<String, Object> p = find(s.list("products"), "id", r.arg("productId"));
            int quantity = Integer.parseInt(r.arg("quantity"));
            if (p == null) return fail("商品已下架");
            if (quantity < 1 || quantity > num(p, "stock")) return fail("商品库存不足");
            if (num(p, "buyLimitType") == 1 && quantity > num(p, "buyLimitNum")) return fail("购买数量已达上限");
            String code = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000));
            s.list("orders").add(obj("id", id(), "orderCode", code, "userUid", uid(r), "productId", p.get("id"), "productName", p.get("name"),
                    "windowUrl", p.get("windowUrl"), "quantity", quantity, "amount", num(p, "unitPrice") * quantity, "status", "unpaid"));
            return ok(code);
        });
        s.route("POST /app/mallapp/pay/addOrder", r -> {
            Map<String, Object> o = find(mine(s, "orders", r), "orderCode", r.arg("orderCode"));
            if (o == null) return fail("订单不存在");
            if (!"unpaid".equals(o.get("status"))) return fail("订单已支付");
            if (find(s.list("payments"), "orderCode", r.arg("orderCode")) == null) return fail("支付未完成");
            Map<String, Object> p = find(s.list("products"), "id", str(o, "productId"));
            double gold = Boolean.parseBoolean(r.arg("useGold")) ? num(p, "goldExRmb") : 0;
            int coins = gold > 0 ? (int) num(p, "goldNum") : 0;
            if (coins > num(r.user, "currGoldNum")) return fail("金币不足");
            p.put("stock", (long) (num(p, "stock") - num(o, "quantity")));
            o.putAll(obj("status", "paid", "payType", r.arg("payType"), "payAmount", String.format(java.util.Locale.ROOT, "%.2f", Math.max(num(o, "amount") - gold, 0)),
                    "payTime", now(), "paidAt", System.currentTimeMillis(), "deliveryStatus", 0));
            gold(s, r, -coins, "购买" + o.get("productName") + "抵扣金币");
            s.list("tradeMessages").add(0, obj("userUid", uid(r), "createTime", now(), "name", "交易通知", "dsType", "13", "imgUrl", o.get("windowUrl"),
                    "workerApplyToProjectJid", p.get("id"), "descs", "您购买的" + o.get("productName") + "已支付成功，点击查看"));
            return ok("支付成功");
        });
        s.route("POST /app/mallapp/appOrder/orderManage", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : mine(s, "orders", r)) {
                if (!(r.arg("status").equals("2") ? "refunded" : "paid").equals(o.get("status"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(o);
                row.put("paidTime", (System.currentTimeMillis() - (long) num(o, "paidAt")) / 1000);
                rows.add(row);
            }
            return ok(page(rows, r.arg("current"), r.arg("size")));
        });
        s.route("POST /app/mallapp/appOrder/confirmReceipt", r -> {
            Map<String, Object> o = find(mine(s, "orders", r), "id", r.arg("orderId"));
            if (o == null || num(o, "deliveryStatus") != 1) return fail("订单未发货");
            o.put("deliveryStatus", 2);
            return ok(null);
        });
        s.route("POST /app/mallapp/pay/refund", r -> {
            Map<String, Object> o = find(mine(s, "orders", r), "id", r.arg("orderId"));
            if (o == null || !"paid".equals(o.get("status")) || num(o, "deliveryStatus") == 2) return fail("该订单不能退款");
            if (System.currentTimeMillis() - (long) num(o, "paidAt") > 2 * 3600 * 1000L) return fail("已超过退款时限");
            Map<String, Object> p = find(s.list("products"), "id", str(o, "productId"));
            if (p != null) p.put("stock", (long) (num(p, "stock") + num(o, "quantity")));
            o.putAll(obj("status", "refunded", "refundTime", now()));
            return ok(null);
        });

        s.route("GET /app/mallapp/mBox/getMMAwards", r -> ok(s.list("awards")));
        s.route("POST /app/mallapp/mBox/getLotter", r -> {
            Map<String, Object> a = s.list("awards").get(random.nextInt(s.list("awards").size()));
            if (num(a, "goldNum") > 0) gold(s, r, (int) num(a, "goldNum"), "抽奖获得金币");
            return ok(obj("id", a.get("id"), "awardId", a.get("id"), "goldNum", a.get("goldNum")));
        });
        s.route("GET /app/mallapp/mmAttachment/getImgs", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> img : s.list("unlockImages")) {
                if (!str(img, "imgType").equals(r.arg("imgType"))) continue;
                List<Object> open = unlocked(s, r, str(img, "imgId"));
                rows.add(obj("imgId", img.get("imgId"), "url", img.get("url"), "goldNum", img.get("goldNum"), "position", open, "hasUnlock", open.size() >= 9));
            }
            return ok(rows);
        });
        s.route("POST /app/mallapp/mmUnLockRecord/unLockPicUpdateGoldNum", r -> {
            Map<String, Object> img = find(s.list("unlockImages"), "imgId", r.arg("imgId"));
            if (img == null) return fail("图片不存在");
            List<Object> open = unlocked(s, r, r.arg("imgId"));
            List<Object> add = new ArrayList<>();
            for (Object b : (List<?>) r.json.get("position")) if (!open.contains(((Number) b).longValue()) && !add.contains(((Number) b).longValue())) add.add(((Number) b).longValue());
            int cost = (int) num(img, "goldNum") * add.size();
            if (cost > num(r.user, "currGoldNum")) return fail("金币不足");
            open.addAll(add);
            gold(s, r, -cost, "解锁图片消耗金币");
            return ok("解锁成功");
        });
        s.route("POST /app/workmateapp/worker/listGoldRecord", r -> ok(page(mine(s, "goldRecords", r), r.arg("current"), r.arg("size"))));
        s.route("POST /app/mallapp/umsmsg/msg/getGoldMsg", r -> ok(read(page(mine(s, "goldMessages", r), r.arg("current"), r.arg("size")))));
        s.route("POST /app/mallapp/umsmsg/msg/getProdectMsg", r -> ok(read(page(mine(s, "tradeMessages", r), r.arg("current"), r.arg("size")))));
        s.route("POST /app/workmateapp/worker/listFairy", r -> ok(s.list("fairies")));
    }

    /** A recruit as the app's list row / detail, with whether the caller has applied. */
    private static Map<String, Object> recruit(BackendServer s, Req r, Map<String, Object> p) {
        Map<String, Object> row = new LinkedHashMap<>(p);
        row.put("apply", applied(s, r, str(p, "jid")));
        return row;
    }

    private static boolean applied(BackendServer s, Req r, String recruitJid) {
        return find(mine(s, "applies", r), "recruitJid", recruitJid) != null;
    }

    /** The caller's unlocked block indexes of that image (live list). */
    private static List<Object> unlocked(BackendServer s, Req r, String imgId) {
        Map<String, Object> u = find(mine(s, "unlocks", r), "imgId", imgId);
        if (u == null) s.list("unlocks").add(u = obj("userUid", uid(r), "imgId", imgId, "position", new ArrayList<>()));
        @SuppressWarnings("unchecked") List<Object> open = (List<Object>) u.get("position");
        return open;
    }

    /** Changes the caller's coins and records it (direction 0 gain, 1 spend) with a coin notice. */
    private static void gold(BackendServer s, Req r, int delta, String msg) {
        if (delta == 0) return;
        r.user.put("currGoldNum", String.valueOf((long) num(r.user, "currGoldNum") + delta));
        s.list("goldRecords").add(0, obj("userUid", uid(r), "createTime", now(), "direction", delta > 0 ? 0 : 1, "msg", msg, "num", Math.abs(delta)));
        s.list("goldMessages").add(0, obj("userUid", uid(r), "createTime", now(), "name", "金币" + (delta > 0 ? "收入" : "支出"),
                "descs", msg + Math.abs(delta) + "个，当前余额" + r.user.get("currGoldNum") + "个"));
    }

    /** The children of the region with that code anywhere in the tree, or null. */
    private static List<Map<String, Object>> children(List<Map<String, Object>> tree, String code) {
        for (Map<String, Object> a : tree) {
            List<Map<String, Object>> kids = a.get("children") == null ? new ArrayList<>() : cast(a.get("children"));
            if (str(a, "value").equals(code)) return kids;
            if ((kids = children(kids, code)) != null) return kids;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cast(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static List<Map<String, Object>> mine(BackendServer s, String list, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.list(list)) if (str(m, "userUid").equals(uid(r))) out.add(m);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (str(m, key).equals(value)) return m;
        return null;
    }

    private static Map<String, Object> first(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static Object get(Map<String, Object> m, String key) {
        return m == null ? null : m.get(key);
    }

    private static double num(Map<String, Object> m, String key) {
        return str(m, key).isEmpty() ? 0 : Double.parseDouble(str(m, key));
    }

    /** One page (page from 1) of rows as the app's page beans. */
    private static Map<String, Object> page(List<?> rows, String pageNo, String size) {
        int n = Integer.parseInt(size), from = Math.min(rows.size(), (Integer.parseInt(pageNo) - 1) * n);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + n)), "total", rows.size(), "current", Integer.parseInt(pageNo), "size", n);
    }

    /** A page of notices that the user has now seen: its rows are marked read. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(Map<String, Object> page) {
        for (Map<String, Object> row : (List<Map<String, Object>>) page.get("records")) row.put("hasRead", 1);
        return page;
    }

    private static String uid(Req r) {
        return str(r.user, "userUid");
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
