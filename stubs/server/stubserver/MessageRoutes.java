package stubserver;

import static stubserver.BackendServer.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes of one area of the back-end stand-in (see BackendServer): the message tab. Seed "messages":
 * the system notices ({umSid, userUid, name, descs, createTime, hasRead: 1 read / 2 unread}); the coin
 * and trade notices ("goldMessages", "tradeMessages") are written by ShopRoutes. Also the level and
 * coin figures of the user info, from the user's "exp"/"currGoldNum" and the seed's "fairies" levels.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET /admin/umsmsg/gy/pages", r -> {
            List<Map<String, Object>> rows = mine(s, "messages", r);
            int size = Integer.parseInt(r.arg("size")), from = Math.min(rows.size(), (Integer.parseInt(r.arg("current")) - 1) * size);
            return ok(obj("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size()));
        });
        s.route("POST /admin/umsmsg/read/umsid", r -> {
            for (Map<String, Object> m : mine(s, "messages", r)) if (str(m, "umSid").equals(r.arg("umSid"))) m.put("hasRead", 1);
            return ok(null);
        });
        s.route("POST /app/mallapp/umsmsg/msg/clear", r -> {
            s.list("messages").removeAll(mine(s, "messages", r));
            return ok(null);
        });
        s.route("POST /app/mallapp/umsmsg/msg/getMsgNum", r -> {
            int n = 0;
            for (String list : new String[] {"messages", "goldMessages", "tradeMessages"}) for (Map<String, Object> m : mine(s, list, r)) if (unread(m)) n++;
            return ok(n);
        });
        s.route("POST /app/mallapp/umsmsg/msg/getNewGoldMsg", r -> latest(mine(s, "goldMessages", r)));
        s.route("POST /app/mallapp/umsmsg/msg/getNewProdectMsg", r -> latest(mine(s, "tradeMessages", r)));
    }

    /** The user info's level and coin fields (UserInfoResponse.DataBean) for that user. */
    static Map<String, Object> levelInfo(BackendServer s, Map<String, Object> u) {
        long exp = num(u, "exp");
        List<Map<String, Object>> levels = s.list("fairies");
        int i = 0;
        while (i < levels.size() - 1 && exp >= num(levels.get(i + 1), "expMin")) i++;
        Map<String, Object> cur = levels.isEmpty() ? obj("name", "", "expMin", 0L) : levels.get(i), next = levels.isEmpty() ? cur : levels.get(Math.min(i + 1, levels.size() - 1));
        long nextMin = next == cur ? num(cur, "expMax") : num(next, "expMin");
        return obj("currentLevelName", cur.get("name"), "nextLevelName", next.get("name"), "currExpValue", exp, "currLevelMinExp", num(cur, "expMin"),
                "nextLevelMinExp", nextMin, "diffValue", Math.max(0, nextMin - exp), "currGoldNum", str(u, "currGoldNum").isEmpty() ? "0" : str(u, "currGoldNum"));
    }

    /** DrawerMsgResponse: the newest notice of the list and whether any is unread (empty data when none). */
    private static Object latest(List<Map<String, Object>> rows) {
        if (rows.isEmpty()) return ok(null);
        return ok(obj("sysUmsMsg", rows.get(0), "hasUnRead", rows.stream().anyMatch(MessageRoutes::unread)));
    }

    private static boolean unread(Map<String, Object> m) {
        return !"1".equals(str(m, "hasRead"));
    }

    private static long num(Map<String, Object> m, String key) {
        return str(m, key).isEmpty() ? 0 : (long) Double.parseDouble(str(m, key));
    }

    private static List<Map<String, Object>> mine(BackendServer s, String list, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.list(list)) if (str(m, "userUid").equals(str(r.user, "userUid"))) out.add(m);
        return out;
    }
}
