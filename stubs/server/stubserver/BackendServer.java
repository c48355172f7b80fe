/*
 * Stand-in for the app's back end, which cannot be had here: a small HTTP server (JDK HttpServer and
 * Gson) on a free localhost port that serves the paths RequestManager calls, with the JSON shapes of
 * the app's entity classes. State is kept in memory, seeded from a JSON file (stubs/server/seed.json)
 * or from a test's own seed. Answers are computed from that state and the request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes are keyed "METHOD /path/{param}" with the full server path (paths the app writes without a
 * leading "/" live under "/app/"). A route added with {@link #route} needs the bearer token issued at
 * login (else HTTP 401); one added with {@link #open} does not. A handler returns the object to write
 * as JSON with status 200, or a {@link Reply} for another status.
 */
public class BackendServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** A route's code: computes the answer from the request and the server's state. */
    public interface Handler { Object handle(Req req) throws Exception; }

    /** One request: path params, query params, form fields, JSON body, raw body and the caller. */
    public static final class Req {
        public String method, path, token;
        public final Map<String, String> params = new HashMap<>(), query = new HashMap<>(), form = new HashMap<>();
        public Map<String, Object> json = new LinkedHashMap<>();
        public byte[] body;
        /** The user record the bearer token was issued to, or null. */
        public Map<String, Object> user;
        public HttpExchange exchange;

        /** Path param, query param, form field or JSON body field of that name, in this order; "" if none. */
        public String arg(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            return str(json, name);
        }
    }

    /** An answer with a status other than 200 (body may be byte[] for raw content). */
    public static final class Reply {
        public final int status;
        public final Object body;
        public Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    private static final class Route {
        final String method; final String[] parts; final Handler handler; final boolean open;
        Route(String key, Handler handler, boolean open) {
            String[] mp = key.split(" ", 2);
            this.method = mp[0]; this.parts = mp[1].split("/"); this.handler = handler; this.open = open;
        }
    }

    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Object> state;
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer http;

    /** Seed: null for {@link #DEFAULT_SEED}, a JSON text starting with "{", or a file path. */
    public BackendServer(String seed) {
        String text = seed != null && seed.trim().startsWith("{") ? seed : read(seed == null ? DEFAULT_SEED : seed);
        Map<String, Object> parsed = jsonMap(text);
        this.state = parsed == null ? new LinkedHashMap<String, Object>() : parsed;
        accountRoutes();
        fileRoutes();
        ProfileRoutes.register(this);
        AttendanceRoutes.register(this);
        ProjectRoutes.register(this);
        WageRoutes.register(this);
        ComplaintRoutes.register(this);
        InsRoutes.register(this);
        ShopRoutes.register(this);
        MessageRoutes.register(this);
    }

    // ---------------------------------------------------------------- account paths

    private void accountRoutes() {
        open("GET /admin/user/userReg/{phone}", r -> {
            if (user(r.arg("phone")) != null) return fail("该手机号已注册");
            return sendCode(r.arg("phone"));
        });
        open("POST /admin/user/userReg", r -> {
            String phone = r.arg("phone"), password = r.arg("password");
            if (phone.isEmpty() || password.isEmpty()) return fail("手机号和密码不能为空");
            if (user(phone) != null) return fail("该手机号已注册");
            if (!useCode(phone, r.arg("code"))) return fail("验证码错误");
            list("users").add(obj("phone", phone, "password", password,
                    "userUid", UUID.randomUUID().toString().replace("-", ""), "name", ""));
            return ok(null);
        });
        open("POST /auth/oauth/token", r -> {
            Map<String, Object> u = user(r.arg("username"));
            if (u == null) return new Reply(401, fail("用户不存在"));
            if (!str(u, "password").equals(r.arg("password"))) return new Reply(426, fail("用户名或密码错误"));
            String token = newToken();
            tokens.put(token, u);
            // expires_in tells the client, as OAuth 2.0 defines that field, that the access token
            // lasts 43199 seconds, yet entries in tokens are never removed, so a token here stays
            // valid until the server stops; the refresh token is never put in tokens, so using it
            // later gets no user.
            Map<String, Object> t = obj("code", 0, "msg", "ok", "access_token", token, "refresh_token", newToken(),
                    "token_type", "bearer", "expires_in", 43199, "scope", "server", "active", true);
            t.put("userId", str(u, "userUid"));
            t.put("user_uid", str(u, "userUid"));
            t.put("username", str(u, "phone"));
            return t;
        });
        open("GET /admin/user/userPasswd/{phone}", r -> {
            if (user(r.arg("phone")) == null) return fail("该手机号未注册");
            return sendCode(r.arg("phone"));
        });
        open("POST /admin/user/userPasswd", r -> {
            Map<String, Object> u = user(r.arg("phone"));
            if (u == null) return fail("该手机号未注册");
            if (r.arg("password").isEmpty()) return fail("密码不能为空");
            if (!useCode(r.arg("phone"), r.arg("code"))) return fail("验证码错误");
            u.put("password", r.arg("password"));
            return ok(1);
        });
        route("PUT /admin/user/passwd", r -> {
            if (!str(r.user, "password").equals(r.arg("oldPassword"))) return fail("原密码错误");
            if (r.arg("newPassword").isEmpty()) return fail("新密码不能为空");
            r.user.put("password", r.arg("newPassword"));
            return ok(1);
        });
        route("GET /workmateapp/worker/userInfo", r -> {
            Map<String, Object> u = r.user, auth = auth(u);
            Map<String, Object> d = obj("id", str(u, "userUid"), "name", str(u, "name"), "phone", str(u, "phone"),
                    "avatar", str(u, "avatar"), "authType", auth == null ? "1" : str(auth, "authType"));
            for (String k : new String[] {"faceUrl", "realPhoto", "identityFront", "identityBack", "creditStatus", "userType"}) {
                Object v = u.containsKey(k) ? u.get(k) : auth == null ? null : auth.get(k);
                if (v != null) d.put(k, v);
            }
            d.putAll(MessageRoutes.levelInfo(this, u));
            return ok(d);
        });
        route("PUT /admin/user/userinfo/socialImage", r -> {
            r.user.put("avatar", r.arg("socialImage"));
            return ok(true);
        });
        // result: whether the user has a real-name record (no screen reads it; they read data[0].authType:
        // "0" verified, "2" failed, "3" under review; an empty list means not verified).
        route("GET /workmateapp/worker/authInfo", r -> {
            Map<String, Object> u = r.arg("userUid").isEmpty() ? r.user : userBy("userUid", r.arg("userUid"));
            Map<String, Object> auth = auth(u);
            List<Object> data = new ArrayList<>();
            if (auth != null) {
                Map<String, Object> rec = obj("name", str(u, "name"), "phone", str(u, "phone"));
                rec.putAll(auth);
                data.add(rec);
            }
            Map<String, Object> res = obj("code", 0, "msg", "ok", "result", auth != null);
            res.put("data", data);
            return res;
        });
    }

    Object sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub sms] code for " + phone + ": " + code);
        return ok(null);
    }

    /** True if the code is the one last sent to the phone; a matched code is used up. */
    boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> auth(Map<String, Object> user) {
        return user == null ? null : (Map<String, Object>) user.get("auth");
    }

    private String newToken() { return UUID.randomUUID().toString(); }

    // ---------------------------------------------------------------- file storage

    private void fileRoutes() {
        // The OSS SDK addresses an IP endpoint path style: /<bucket>/<object key>; the app's bucket is jtg-web, its
        // keys <dir>/<yyyyMMdd>/<uuid.ext>. Signatures are not checked.
        open("PUT /jtg-web/{dir}/{date}/{name}", r -> {
            objects.put(r.path, r.body);
            // The ETag here is a name-based UUID made from the stored bytes, quoted and dashed,
            // while OSS answers a simple PUT with the uppercase hex MD5 of the content as its
            // ETag.
            r.exchange.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes(r.body) + "\"");
            return new byte[0];
        });
        // Stored bytes go back with no Content-Type header, since serve sets one only for JSON
        // answers, while OSS returns the content type the object was stored with.
        open("GET /jtg-web/{dir}/{date}/{name}", r -> objects.containsKey(r.path) ? objects.get(r.path)
                : new Reply(404, fail("no object " + r.path)));
        route("POST /admin/sys-file/upload", this::upload);
        route("POST /admin/sys-file/upload/bucket", this::upload);
    }

    /** Stores the multipart "file" part in the bucket under /jtg-web/<path or "upload">/<uuid>/<name>; answers its URL. */
    private Object upload(Req r) {
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String dir = r.arg("path").isEmpty() ? "upload" : r.arg("path").replaceAll("[^A-Za-z0-9_-]", "");
            String key = "/jtg-web/" + dir + "/" + UUID.randomUUID().toString().replace("-", "") + "/file" + ext;
            objects.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return ok(obj("url", "http://" + r.exchange.getRequestHeaders().getFirst("Host") + key));
        }
        return fail("没有上传文件");
    }

    // ---------------------------------------------------------------- state and helpers

    /** The seed/state list of that name (e.g. "users"), created empty if absent; live, not a copy. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        Object l = state.get(name);
        if (!(l instanceof List)) state.put(name, l = new ArrayList<Map<String, Object>>());
        return (List<Map<String, Object>>) l;
    }

    /** The stored user record with that phone (phone, password, userUid, name, auth...), or null. */
    public synchronized Map<String, Object> user(String phone) { return userBy("phone", phone); }

    public synchronized Map<String, Object> userBy(String field, String value) {
        for (Map<String, Object> u : list("users")) if (str(u, field).equals(value)) return u;
        return null;
    }

    /** The last verification code sent to that phone and not yet used, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> jsonMap(String json) { return GSON.fromJson(json, Map.class); }

    public static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** Ordered map from key, value, key, value... */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The BaseResponse envelope {"code":0,"msg":"ok","data":data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = obj("code", 0, "msg", "ok");
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String msg) { return obj("code", 1, "msg", msg); }

    // ---------------------------------------------------------------- routing and HTTP

    /** Adds a path that needs the bearer token. Key: "METHOD /full/path/{param}". */
    public synchronized void route(String key, Handler h) { routes.add(new Route(key, h, false)); }

    /** Adds a path open without a token. */
    public synchronized void open(String key, Handler h) { routes.add(new Route(key, h, true)); }

    public void start() { start(0); }

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public synchronized void start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /** Stops without holding the lock, which a request being served may be waiting for. */
    public void stop() {
        HttpServer server;
        synchronized (this) { server = http; http = null; }
        if (server != null) server.stop(0);
    }

    /** Base URL for the app: "http://127.0.0.1:PORT/app/". */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/"; }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object out;
        try {
            Req r = new Req();
            r.exchange = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.body = readAll(ex.getRequestBody());
            decode(ex.getRequestURI().getRawQuery(), r.query);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(r.body, StandardCharsets.UTF_8);
            if (type.contains("x-www-form-urlencoded")) decode(text, r.form);
            else if (text.trim().startsWith("{")) r.json = jsonMap(text);
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
            synchronized (this) {
                r.user = tokens.get(r.token);
                Route route = match(r);
                if (route == null) {
                    System.err.println("[stub server] no route: " + r.method + " " + r.path);
                    status = 404; out = fail("no route: " + r.method + " " + r.path);
                } else if (!route.open && r.user == null) {
                    status = 401; out = fail("unauthorized");
                } else {
                    Object res = route.handler.handle(r);
                    status = res instanceof Reply ? ((Reply) res).status : 200;
                    out = res instanceof Reply ? ((Reply) res).body : res;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500; out = fail(String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (!(out instanceof byte[])) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The route matching method and path; literal segments win over {params}. */
    private Route match(Req r) {
        String[] parts = r.path.split("/");
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        Map<String, String> bestBound = null;
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> bound = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) bound.put(p.substring(1, p.length() - 1), urlDecode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok && bound.size() < bestParams) { best = route; bestParams = bound.size(); bestBound = bound; }
        }
        if (bestBound != null) r.params.putAll(bestBound);
        return best;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(urlDecode(pair), "");
            else into.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + path, e);
        }
    }

    /** Args: port (0 picks a free one), optional seed path. Prints the URL it listens on. */
    public static void main(String[] args) {
        BackendServer server = new BackendServer(args.length > 1 ? args[1] : null);
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
