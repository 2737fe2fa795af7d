// Stand-in backend of the project: a test/dev server, not the real service.
// Backend: the HTTP server, routing, JSON helpers, tokens, login, TV pairing and favourites.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

import static backend.Store.*;
import backend.Store.*;

public final class Backend {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    /** A request: method, path, query, headers and body. */
    static final class Req {
        String method, path, body, base, host; Map<String, String> query = new HashMap<>(); List<String> params = new ArrayList<>();
        HttpExchange ex; JsonObject json; Map<String, String> form;
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v.trim(); }
        String q(String... keys) { for (String k : keys) { String v = query.get(k); if (v != null && !v.isEmpty()) return v; } return null; }
        JsonObject json() {
            if (json == null) {
                try { JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body); json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
                catch (JsonParseException e) { throw new Fail(400, "Body is not valid JSON"); }
            }
            return json;
        }
        Map<String, String> form() { if (form == null) form = parseQuery(body); return form; }
        /** A body field, from a JSON body or a form body. */
        String f(String... keys) {
            if (body.trim().startsWith("{")) { for (String k : keys) { String v = str(json(), k); if (!v.isEmpty()) return v; } return null; }
            for (String k : keys) { String v = form().get(k); if (v != null && !v.isEmpty()) return v; }
            return null;
        }
        int deviceType() {
            String v = q("device_type"); if (v == null) v = header("device_type");
            try { return Integer.parseInt(v.trim()); } catch (Exception e) { return 2; }
        }
    }

    /** A non-JSON or non-200 answer. */
    static final class Resp {
        int status = 200; String type = "application/json; charset=utf-8"; byte[] bytes; String text; JsonElement json;
        static Resp json(int status, JsonElement j) { Resp r = new Resp(); r.status = status; r.json = j; return r; }
        static Resp of(String type, byte[] b) { Resp r = new Resp(); r.type = type; r.bytes = b; return r; }
        static Resp html(String s) { Resp r = new Resp(); r.type = "text/html; charset=utf-8"; r.text = s; return r; }
    }

    /** Thrown to answer with an error status and body. */
    static final class Fail extends RuntimeException {
        final int status; final JsonObject body;
        Fail(int status, String message) { this(status, o("status", "error", "message", message)); }
        Fail(int status, JsonObject body) { super(str(body, "message")); this.status = status; this.body = body; }
    }

    interface H { Object handle(Req r) throws Exception; }
    private record Route(String method, String[] parts, H h) {}

    final Store st = new Store();
    final JsonObject cat;
    final Content content;
    final Payments payments;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server, tls;

    private Backend(JsonObject catalog) {
        this.cat = catalog;
        this.content = new Content(this);
        this.payments = new Payments(this);
        authRoutes();
        content.routes();
        payments.routes();
        new GenB(this).routes();
        GenA genA = new GenA(this);
        new AdServer(this, genA).routes();
        genA.routes();
        new BranchApi(this).routes();
    }

    // ---- public API -------------------------------------------------------------------------

    public static Backend start(int port) throws IOException {
        String path = System.getProperty("backend.catalog", "stubs/backend/catalog.json");
        JsonObject c = JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        Backend b = new Backend(c);
        b.server = HttpServer.create(new InetSocketAddress(port), 0);
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        b.server.start();
        b.tls = BranchApi.listen(b::serve, b.server.getExecutor());
        return b;
    }

    public String baseUrl() { return "http://localhost:" + server.getAddress().getPort() + "/"; }
    /** The https address Branch's routes answer on (BranchApi); clientTls trusts its certificate. */
    public String branchUrl() { return "https://localhost:" + tls.getAddress().getPort() + "/"; }
    public static javax.net.ssl.SSLContext clientTls() { return BranchApi.clientTls(); }
    public void stop() { server.stop(0); tls.stop(0); }
    public synchronized void setTokenTtlMillis(long ttl) { st.tokenTtl = ttl; }
    public synchronized void setGatewayPaid(boolean paid) { st.gatewayPaid = paid; }
    /** Issues a redeem code for a package; the stand-in knows no code until a test issues one. */
    public synchronized void addRedeemCode(String code, int packageId) { st.redeemCodes.put(code.trim().toUpperCase(), packageId); }
    /** The app version the home reply names; one above the app's own asks the app to update. */
    public synchronized void setAppVersion(int version) { cat.addProperty("app_version", version); }
    /** The last OTP or PIN this server sent to the number, or null. */
    public synchronized String lastOtp(String msisdn) { return st.lastSent.get(msisdn(msisdn)); }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + b.baseUrl() + " (API under " + b.baseUrl() + "appv2/; Branch's API on " + b.branchUrl() + ")");
    }

    // ---- serving ----------------------------------------------------------------------------

    void on(String method, String path, H h) { routes.add(new Route(method, path.toLowerCase().split("/"), h)); }

    private void serve(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req();
            r.ex = ex; r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null || host.isBlank() ? "localhost:" + server.getAddress().getPort() : host.trim();
            r.base = "http://" + r.host + "/";
            out = dispatch(r);
            if (out.json != null) out.text = G.toJson(out.json).replace("{base}", r.base).replace("{host}", r.host);
        } catch (Fail f) {
            out = Resp.json(f.status, f.body); out.text = G.toJson(f.body);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject j = o("status", "error", "message", "Server error: " + e);
            out = Resp.json(500, j); out.text = G.toJson(j);
        }
        byte[] b = out.text != null ? out.text.getBytes(StandardCharsets.UTF_8) : out.bytes;
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private Resp dispatch(Req r) throws Exception {
        String[] parts = r.path.toLowerCase().split("/");
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (rt.parts.length != parts.length && !(rt.parts[rt.parts.length - 1].equals("**") && parts.length >= rt.parts.length)) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < rt.parts.length && ok; i++) {
                if (rt.parts[i].equals("**")) { params.add(String.join("/", Arrays.copyOfRange(r.path.split("/"), i, parts.length))); break; }
                if (rt.parts[i].equals("*")) params.add(r.path.split("/")[i]);
                else ok = rt.parts[i].equals(parts[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.params = params;
            Object res;
            synchronized (this) { res = rt.h.handle(r); }
            return res instanceof Resp x ? x : Resp.json(200, (JsonElement) res);
        }
        throw pathKnown ? new Fail(405, "Method " + r.method + " not allowed on /" + r.path) : new Fail(404, "No route /" + r.path);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            m.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
        }
        return m;
    }
    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---- JSON helpers -----------------------------------------------------------------------

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }
    static void put(JsonObject j, String k, Object v) {
        if (v != null) j.add(k, v instanceof JsonElement e ? e : G.toJsonTree(v));
    }
    static JsonObject merge(JsonObject into, JsonObject from) { from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue())); return into; }
    static JsonArray arr(Collection<? extends JsonElement> items) { JsonArray a = new JsonArray(); items.forEach(a::add); return a; }
    static <T> JsonArray arr(Collection<T> items, java.util.function.Function<T, ? extends JsonElement> f) { JsonArray a = new JsonArray(); for (T x : items) a.add(f.apply(x)); return a; }
    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int num(JsonObject j, String k, int def) {
        try { String s = str(j, k); return s.isEmpty() ? def : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
    }
    static int id(JsonObject j) { return num(j, "id", 0); }
    static double dbl(JsonObject j, String k) {
        try { String s = str(j, k); return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }
    static int toInt(String s, String name) {
        try { return (int) Double.parseDouble(s.trim()); } catch (Exception e) { throw new Fail(400, "Parameter " + name + " must be a number"); }
    }
    static JsonObject ok(Object output) { return o("status", "success", "message", "OK", "output", output); }
    static JsonObject ok(Object output, String message) { return o("status", "success", "message", message, "output", output); }
    static JsonObject done(String message) { return o("status", "success", "message", message); }
    static List<JsonObject> list(JsonObject j, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = j.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    // ---- users and tokens -------------------------------------------------------------------

    /** The user behind x-access-token; 422 when it is missing, unknown or expired. */
    User user(Req r) {
        String t = r.header("x-access-token");
        if (t.isEmpty()) throw new Fail(422, o("code", "TokenEmpty", "status", "error", "message", "Login required: no access token"));
        Access a = st.access.get(t);
        Session s = a == null ? null : st.sessionById(a.sessionId);
        User u = s == null ? null : st.users.get(s.userId);
        if (u == null) throw new Fail(422, o("code", "JsonWebTokenError", "status", "error", "message", "Invalid access token"));
        if (a.expiry < now()) throw new Fail(422, o("code", "TokenExpiredError", "status", "error", "message", "Access token expired"));
        return u;
    }

    /** The user behind a valid token, or null for guests and bad tokens (public routes). */
    User optUser(Req r) {
        try { return r.header("x-access-token").isEmpty() ? null : user(r); } catch (Fail f) { return null; }
    }

    JsonObject userDto(User u) {
        return o("id", String.valueOf(u.id), "first_name", u.firstName, "last_name", u.lastName, "email", u.email, "mobile", u.mobile,
                "username", u.email.isEmpty() ? u.mobile : u.email, "oauth_provider", u.provider, "oauth_uid", u.oauthUid,
                "pro_pic", u.proPic, "gender", u.gender, "gener_1", "", "gener_2", "", "address", "", "user_level", "user",
                "verification_code", "", "verified_status", "yes", "last_login", date(u.lastLogin),
                "connected_tv", connected(u));
    }

    static JsonObject connected(User u) { return o("names", u.tvNames, "total", u.tvNames.size()); }

    JsonObject loginResponse(User u, boolean tv, String device) {
        String[] t = st.login(u, tv, device);
        return o("status", "success", "message", "Logged in", "app_version", num(cat, "app_version", 152),
                "output", userDto(u), "token", t[0], "refreshToken", t[1]);
    }

    private void authRoutes() {
        on("POST", "appv2/login/requestOTP", r -> {
            String m = r.f("mobile", "msisdn", "phone");
            String n = msisdn(m);
            if (n.length() < 10 || n.length() > 15) throw new Fail(400, "A valid mobile number is required");
            Code c = new Code();
            c.value = st.send("OTP", m, 6); c.expiry = now() + st.otpTtl;
            st.otps.put(n, c);
            return done("OTP sent to " + m);
        });
        on("POST", "appv2/login", r -> {
            String mobile = r.f("mobile"), otp = r.f("otp");
            if (mobile == null || otp == null) throw new Fail(400, "mobile and otp are required");
            if (!checkOtp(mobile, otp)) {
                Code c = st.otps.get(msisdn(mobile));
                if (c != null && ++c.attempts >= 5) st.otps.remove(msisdn(mobile));
                throw new Fail(400, c == null ? "No OTP was requested for this number, or it expired" : "Invalid OTP");
            }
            String n = msisdn(mobile);
            st.otps.remove(n);
            User u = st.users.values().stream().filter(x -> x.mobile.equals(n)).findFirst().orElse(null);
            if (u == null) { u = st.newUser(); u.mobile = n; u.firstName = "User " + n.substring(n.length() - 4); }
            return loginResponse(u, false, "");
        });
        on("POST", "appv2/insert/register", r -> {
            JsonObject b = r.json();
            JsonObject login = path(b, "parent", "user_login");
            JsonElement pd = path(b, "child") == null ? null : path(b, "child").get("personal_details");
            JsonObject pers = pd == null ? null : pd.isJsonArray() ? (pd.getAsJsonArray().size() > 0 ? pd.getAsJsonArray().get(0).getAsJsonObject() : null) : pd.getAsJsonObject();
            String email = str(login, "email"), uid = str(login, "oauth_uid"), provider = str(login, "oauth_provider");
            if (login == null || (email.isEmpty() && uid.isEmpty())) throw new Fail(400, "parent.user_login needs an email or an oauth_uid");
            User u = st.users.values().stream().filter(x -> (!uid.isEmpty() && uid.equals(x.oauthUid) && provider.equals(x.provider))
                    || (!email.isEmpty() && email.equalsIgnoreCase(x.email))).findFirst().orElse(null);
            if (u == null) { u = st.newUser(); u.email = email; u.oauthUid = uid; u.provider = provider.isEmpty() ? "rabbithole" : provider; }
            if (pers != null) {
                if (!str(pers, "first_name").isEmpty()) u.firstName = str(pers, "first_name");
                u.lastName = str(pers, "last_name"); u.proPic = str(pers, "pro_pic"); u.gender = str(pers, "gender");
                if (!str(pers, "phone").isEmpty()) u.mobile = msisdn(str(pers, "phone"));
            }
            if (u.firstName.isEmpty()) u.firstName = str(login, "username").isEmpty() ? email : str(login, "username");
            return loginResponse(u, false, "");
        });
        on("GET", "appv2/refreshToken", r -> {
            String rt = r.q("refreshToken");
            Session s = rt == null ? null : st.sessions.get(rt);
            if (s == null || s.refreshExpiry < now() || !st.users.containsKey(s.userId))
                throw new Fail(401, o("status", "error", "code", "InvalidRefreshToken", "message", "Refresh token is unknown, expired or logged out"));
            return o("status", "success", "token", st.issueAccess(s));
        });
        on("GET", "appv2/logout", r -> {
            Session s = st.sessions.get(r.q("refreshToken") == null ? "" : r.q("refreshToken"));
            if (s == null) return done("Already logged out");
            st.endSession(s);
            return done("Logged out");
        });
        on("POST", "appv2/delete/user", r -> {
            User u = user(r);
            String id = r.f("user_id", "userId", "id");
            if (id != null && !id.equals(String.valueOf(u.id))) throw new Fail(403, "You can only delete your own account");
            st.deleteUser(u);
            return done("Account deleted");
        });
        // TV pairing: the TV asks for a code, a logged-in phone binds it, the TV polls until bound.
        on("POST", "appv2/auth/generateTVToken", r -> {
            JsonObject di = r.json().has("deviceInfo") && r.json().get("deviceInfo").isJsonObject() ? r.json().getAsJsonObject("deviceInfo") : null;
            TvCode c = new TvCode();
            do c.code = alnum(6); while (st.tvCodes.containsKey(c.code));
            c.expiry = now() + st.tvTtl;
            String brand = str(di, "Brand");
            c.deviceName = (brand.isEmpty() ? "Android" : brand) + " TV";
            st.tvCodes.values().removeIf(x -> x.expiry < now() && x.userId == null);
            st.tvCodes.put(c.code, c);
            return ok(o("token", c.code, "ttl", st.tvTtl / 1000), "Enter this code on your phone");
        });
        on("POST", "appv2/auth/verifyTVToken", r -> {
            User u = user(r);
            TvCode c = st.tvCodes.get(str(r.json(), "token").trim().toUpperCase());
            if (c == null || c.expiry < now()) throw new Fail(400, "The TV code is wrong or has expired");
            if (c.userId != null && c.userId != u.id) throw new Fail(409, "This TV code was already used by another account");
            if (c.userId == null) {
                String name = c.deviceName;
                for (int i = 2; u.tvNames.contains(name); i++) name = c.deviceName + " (" + i + ")";
                c.userId = u.id; c.deviceName = name; u.tvNames.add(name);
            }
            return ok(o("connected_tv", connected(u)), "TV connected");
        });
        on("POST", "appv2/auth/authenticateTV", r -> {
            String code = str(r.json(), "token").trim().toUpperCase();
            TvCode c = st.tvCodes.get(code);
            JsonObject no = o("app_version", num(cat, "app_version", 152), "token", "", "refreshToken", "");
            if (c == null || (c.userId == null && c.expiry < now()))
                throw new Fail(400, merge(no, o("status", "error", "message", "The TV code is unknown or expired")));
            User u = c.userId == null ? null : st.users.get(c.userId);
            if (u == null) return merge(no, o("status", "pending", "message", "Waiting for a phone to confirm the code"));
            st.tvCodes.remove(code);
            return loginResponse(u, true, c.deviceName);
        });
        on("GET", "appv2/auth/logoutTV", r -> {
            User u = user(r);
            int n = 0;
            for (Session s : new ArrayList<>(st.sessions.values())) if (s.userId == u.id && s.tv) { st.endSession(s); n++; }
            st.tvCodes.values().removeIf(c -> c.userId != null && c.userId == u.id);
            u.tvNames.clear();
            return ok("Disconnected " + n + " TV session(s)");
        });
        on("POST", "appv2/insert/updateFavorite", r -> {
            User u = user(r);
            String uid = r.f("user_id"), vid = r.f("video_id"), code = r.f("code");
            if (uid != null && !uid.equals(String.valueOf(u.id))) throw new Fail(403, "user_id does not match the logged-in user");
            if (vid == null || code == null) throw new Fail(400, "video_id and code are required");
            int id = toInt(vid, "video_id");
            if (content.video(id) == null) throw new Fail(404, "No video " + id);
            switch (code.trim()) {
                case "1" -> u.favourites.add(id);
                case "0" -> u.favourites.remove(id);
                default -> throw new Fail(400, "code must be 1 (add) or 0 (remove)");
            }
            List<JsonElement> favs = new ArrayList<>();
            for (int f : u.favourites) favs.add(o("video_id", f));
            return ok(arr(favs), code.trim().equals("1") ? "Added to favourites" : "Removed from favourites");
        });
    }

    private boolean checkOtp(String mobile, String otp) {
        Code c = st.otps.get(msisdn(mobile));
        return c != null && c.expiry >= now() && c.value.equals(otp.trim());
    }

    static JsonObject path(JsonObject j, String... keys) {
        for (String k : keys) {
            if (j == null || !j.has(k) || !j.get(k).isJsonObject()) return null;
            j = j.getAsJsonObject(k);
        }
        return j;
    }
}
