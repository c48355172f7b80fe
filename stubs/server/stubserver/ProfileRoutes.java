package stubserver;

import static stubserver.BackendServer.*;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Routes of one area of the back-end stand-in (see BackendServer). */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    /**
     * Face photos, real-name audit, phone change, account closing, news and the novel page. A photo
     * passes the face check when it decodes as an image; a face compare matches the user's stored
     * comparison photo (faceUrl, else the real-name portrait) byte for byte.
     */
    static void register(BackendServer s) {
        s.route("POST /deviceface/faceMatch/checkFace", r -> image(r.arg("image")) != null ? ok(null) : fail("未检测到人脸，请重新拍摄"));
        s.route("POST /admin/user/matchFace/{userUid}", r -> {
            Map<String, Object> u = s.userBy("userUid", r.arg("userUid"));
            String url = str(u, "faceUrl").isEmpty() ? str(auth(u), "realPhoto") : str(u, "faceUrl");
            byte[] face = url.isEmpty() ? null : s.objects.get(URI.create(url).getPath()), img = image(r.arg("image"));
            boolean same = face != null && img != null && Arrays.equals(face, img);
            return ok(obj("success", same, "failmsg", face == null ? "未找到对比照" : same ? "" : "人脸比对不一致"));
        });
        s.route("POST /wk/projectworker/faceimg", r -> {
            Map<String, Object> u = s.userBy("userUid", r.arg("userUid"));
            if (u == null || r.arg("avatarUrl").isEmpty()) return fail("照片上传失败");
            u.put("faceUrl", r.arg("avatarUrl"));
            return ok(null);
        });
        s.route("POST /admin/userrealnameaudit/auto", r -> audit(s, r, true));
        s.route("PUT /admin/userrealnameaudit/update/authType/auto", r -> audit(s, r, false));
        s.route("GET /admin/user/checkPhoneCanChange", r -> s.user(r.arg("phone")) != null ? fail("该手机号已注册") : s.sendCode(r.arg("phone")));
        s.route("PUT /admin/user/change/phoneAccount", r -> {
            if (!str(r.user, "phone").equals(r.arg("oldPhone"))) return fail("原手机号不正确");
            if (s.user(r.arg("phone")) != null) return fail("该手机号已注册");
            if (!s.useCode(r.arg("phone"), r.arg("code"))) return fail("验证码错误");
            r.user.put("phone", r.arg("phone"));
            return ok(null);
        });
        s.route("GET /admin/app/user/closeaccount", r -> s.sendCode(str(r.user, "phone")));
        s.route("POST /admin/app/user/closeaccount", r -> {
            if (!str(r.user, "phone").equals(r.arg("account"))) return fail("账号有误，请重新登录");
            if (!s.useCode(str(r.user, "phone"), r.arg("code"))) return fail("验证码错误");
            s.list("users").remove(r.user);
            s.tokens.values().removeIf(u -> u == r.user);
            return ok(null);
        });
        // articles from the state list "articles" ({id, title, pureText, createTime}), newest first as stored
        s.route("POST /api/article/recommend/list", r -> {
            List<Object> rows = new ArrayList<>();
            List<Map<String, Object>> all = s.list("articles");
            int size = Integer.parseInt(r.arg("size")), from = Math.min(all.size(), (Integer.parseInt(r.arg("current")) - 1) * size);
            for (Map<String, Object> a : all.subList(from, Math.min(all.size(), from + size))) rows.add(obj("article", a));
            return ok(obj("pageData", rows));
        });
        s.open("GET /app/api/user/login/index", r -> {
            Map<String, Object> u = s.userBy("userUid", r.arg("userUid"));
            return u == null ? new Reply(404, fail("用户不存在")) : ("<html><body><p>" + str(u, "name") + " " + str(u, "phone") + "</p></body></html>").getBytes("UTF-8");
        });
    }

    /** Real-name submission: stored on the user as "auth" with authType "3" (under review). */
    private static Object audit(BackendServer s, Req r, boolean first) {
        for (String k : new String[] {"name", "sex", "identityCard", "identityFront", "identityBack", "realPhoto"}) {
            if (r.arg(k).isEmpty()) return fail("实名信息不完整");
        }
        for (Map<String, Object> u : s.list("users")) {
            if (u != r.user && "0".equals(str(auth(u), "authType")) && str(auth(u), "identityCard").equals(r.arg("identityCard"))) {
                Map<String, Object> res = obj("code", 10005, "msg", "该身份证已被实名");
                res.put("data", obj("phone", str(u, "phone")));
                return res;
            }
        }
        if (first && "3".equals(str(auth(r.user), "authType"))) return obj("code", 10004, "msg", "该身份证信息正在审核中，请勿重复提交");
        Map<String, Object> rec = new LinkedHashMap<>(r.json);
        rec.put("authType", "3");
        rec.put("authResults", "");
        r.user.put("auth", rec);
        return ok(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> auth(Map<String, Object> user) {
        return user == null ? null : (Map<String, Object>) user.get("auth");
    }

    /** The base64 image's bytes if they decode as an image, else null. */
    private static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null ? bytes : null;
        } catch (Exception e) {
            return null;
        }
    }
}
