// Stand-in backend of the project: a test/dev server, not the real service.
// GenA: the oldest version's "eco" API (the view.* screens), under eco/{ecoId}/: accounts with
// passwords made by OTP (generate / verify OTP, registration, login, password reset, logout), the
// notification inbox, bookmarks, and the VOD menus, genres, carousels, sections, assets and
// channels, served from catalog.json's content plus gena.json. Errors answer {"msg": ...}.
package backend;

import com.google.gson.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static backend.Backend.*;
import static backend.Store.*;
import backend.Store.*;

final class GenA {
    /** An eco account. */
    private static final class Account {
        String id, name = "", mobile = "", email = "", password = "", socialId = "";
        int network = 1;
        final Map<String, String[]> bookmarks = new LinkedHashMap<>();   // bookmark id -> {content id, type}
        final List<JsonObject> notifications = new ArrayList<>();
    }

    private final Backend b;
    private final JsonObject data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Code> otps = new HashMap<>();
    /** Mobiles / emails whose OTP was verified, with the purpose it was asked for (0 register, 1 reset). */
    private final Map<String, Integer> verified = new HashMap<>();
    private final Map<String, Integer> otpPurpose = new HashMap<>();
    private int nextAccount = 5001, nextBookmark = 1;

    GenA(Backend b) {
        this.b = b;
        String path = System.getProperty("backend.genaData",
                Path.of(System.getProperty("backend.catalog", "stubs/backend/catalog.json")).resolveSibling("gena.json").toString());
        try {
            data = JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    private static Fail fail(int status, String msg) { return new Fail(status, o("msg", msg, "errCode", status)); }

    // ---- accounts ----------------------------------------------------------------------------

    /** The mobile or email the body names (mobile wins), trimmed and lower-cased for emails. */
    private static String key(Req r) {
        String m = r.f("mobile"), e = r.f("email");
        if (m != null && !m.isBlank()) return m.trim();
        if (e != null && !e.isBlank()) return e.trim().toLowerCase();
        throw fail(400, "A mobile number or an email is required");
    }
    private Account byKey(String k) {
        return accounts.values().stream().filter(a -> k.equals(a.mobile) || k.equals(a.email)).findFirst().orElse(null);
    }
    private String login(Account a) {
        String t = "eco." + hex(20);
        tokens.put(t, a);
        return t;
    }
    /** The account behind the "token" header; 401 when it is missing or unknown. */
    private Account account(Req r) {
        Account a = tokens.get(r.header("token"));
        if (a == null) throw fail(401, r.header("token").isEmpty() ? "Please log in first" : "Your session has expired, please log in again");
        return a;
    }
    private Account optAccount(Req r) { return r.header("token").isEmpty() ? null : account(r); }
    private static JsonObject userReply(Account a, String token, String msg) {
        return o("errCode", 0, "userId", a.id, "token", token, "msg", msg);
    }

    // ---- content -----------------------------------------------------------------------------

    private List<JsonObject> videos() { return list(b.cat, "videos"); }
    private List<JsonObject> series() { return list(b.cat, "series"); }
    private List<JsonObject> episodes() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : series()) for (JsonObject season : list(s, "seasons")) for (JsonObject e : list(season, "episodes")) {
            if (!e.has("desc")) e.addProperty("desc", str(s, "desc"));
            if (!e.has("date")) e.addProperty("date", str(s, "date"));
            if (!e.has("genre")) e.addProperty("genre", str(s, "genre"));
            l.add(e);
        }
        return l;
    }
    private JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject x : l) if (str(x, "id").equals(id)) return x;
        return null;
    }
    private static String slug(String name) { return name.trim().toLowerCase().replaceAll("[^a-z0-9]+", "-"); }
    private static boolean free(JsonObject x) { return "free".equalsIgnoreCase(str(x, "type")) || "free".equalsIgnoreCase(str(x, "access")); }
    private static String year(JsonObject x) { String d = str(x, "date"); return d.length() >= 4 ? d.substring(0, 4) : ""; }

    private Set<Integer> tree(int root) {
        Set<Integer> s = new HashSet<>(List.of(root));
        for (JsonObject c : list(b.cat, "categories")) if (num(c, "parent", 0) == root) s.addAll(tree(id(c)));
        return s;
    }
    /** The videos and series of a category and the categories below it, in catalog order. */
    private List<JsonObject> content(int cat) {
        Set<Integer> t = tree(cat);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : videos()) if (t.contains(num(v, "cat", 0))) l.add(v);
        for (JsonObject s : series()) if (t.contains(num(s, "cat", 0))) l.add(s);
        return l;
    }
    private List<JsonObject> roots() {
        return list(b.cat, "categories").stream().filter(c -> num(c, "parent", 0) == 0 && !content(id(c)).isEmpty()).toList();
    }
    private JsonObject root(String slug) {
        return roots().stream().filter(c -> slug(str(c, "name")).equals(slug)).findFirst().orElse(null);
    }

    private boolean isSeries(JsonObject x) { return x.has("seasons"); }
    private String bookmarkOf(Account a, String id, String type) {
        if (a == null) return null;
        for (Map.Entry<String, String[]> e : a.bookmarks.entrySet()) if (e.getValue()[0].equals(id) && e.getValue()[1].equals(type)) return e.getKey();
        return null;
    }

    /** One asset / series card as the list screens read it. */
    private JsonObject card(JsonObject x, Account a) {
        boolean s = isSeries(x);
        String id = str(x, "id"), key = (s ? "s" : "v") + id, bm = bookmarkOf(a, id, s ? "series" : "asset");
        JsonObject j = o("modelType", s ? "series" : "asset", s ? "seriesId" : "assetId", id,
                "assetTitle", str(x, s ? "name" : "title"), "description", str(x, "desc"),
                "posterImage1", "{base}img/" + key + "_v.png", "yearOfRelease", year(x), "locked", true, "freeContent", free(x));
        j.add("bookmarkId", bm == null ? JsonNull.INSTANCE : new JsonPrimitive(bm));
        return j;
    }

    private JsonArray profiles() { return data.has("profiles") ? data.getAsJsonArray("profiles").deepCopy() : new JsonArray(); }

    /** A video or an episode in full, as the info screens read it. */
    private JsonObject asset(JsonObject v) {
        String id = str(v, "id"), key = "v" + id;
        JsonArray cast = new JsonArray();
        if (v.has("cast") && v.get("cast").isJsonObject())
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("cast").entrySet())
                for (String name : e.getValue().getAsString().split(",\\s*")) cast.add(o("castName", name, "castType", e.getKey()));
        JsonObject j = o("modelType", "asset", "assetId", id, "assetTitle", str(v, "title"), "description", str(v, "desc"),
                "posterImage1", "{base}img/" + key + "_v.png", "posterImage2", "{base}img/" + key + "_b.png",
                "genre", str(v, "genre"), "yearOfRelease", year(v), "assetDuration", str(v, "duration"),
                "assetUrl", "{base}media/vod/" + id + "/index.m3u8", "previewUrl", "{base}media/trailer/" + id + "/index.m3u8",
                "castandcrew", cast, "locked", true, "freeContent", free(v), "profiles", profiles());
        j.add("breakInfo", JsonNull.INSTANCE);
        return j;
    }

    private JsonObject channel(JsonObject c) {
        String id = str(c, "id");
        return o("channelId", id, "channelName", str(c, "name"), "description", str(c, "desc"),
                "channelUrl", "{base}media/live/" + str(c, "identifier") + "/index.m3u8", "posterImage1", "{base}img/ch" + id + "_b.png",
                "locked", true, "freeContent", free(c), "profiles", profiles());
    }

    /** The promo pages of a list of content: the first three items. */
    private JsonArray carousels(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l.subList(0, Math.min(3, l.size()))) {
            boolean s = isSeries(x);
            a.add(o("titleText", str(x, s ? "name" : "title"), "bodyText", str(x, "desc"),
                    "imageUrl", "{base}img/" + (s ? "s" : "v") + str(x, "id") + "_b.png", "redirectName", s ? "Series" : "Asset",
                    "redirectType", "screen", "transitionDuration", "2500", "transitionType", "slide",
                    "data", o(s ? "seriesId" : "assetId", str(x, "id"))));
        }
        return a;
    }

    private JsonArray menuCategories() {
        JsonArray a = new JsonArray();
        for (JsonObject c : roots()) a.add(o("label", str(c, "name"), "redirectScreen", "vod/" + slug(str(c, "name"))));
        return a;
    }

    /** GET {eco}/{path}: a category page (vod, vod/<category>), its carousels or genres, or a genre's asset list. */
    private Object browse(Req r, String path) {
        Account a = optAccount(r);
        String[] p = path.toLowerCase().split("/");
        if (!p[0].equals("vod")) throw fail(404, "No menu " + path);
        if (p.length == 1) {
            JsonArray sections = new JsonArray();
            for (JsonObject c : roots())
                sections.add(o("id", str(c, "id"), "label", str(c, "name"), "assets", arr(content(id(c)), x -> card(x, a))));
            return o("subCategories", sections);
        }
        if (p.length == 2 && p[1].equals("carousels")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : roots()) all.addAll(content(id(c)));
            return carousels(all);
        }
        if (p.length == 2 && (p[1].equals("genres") || p[1].equals("menucategories"))) return menuCategories();
        JsonObject root = root(p[1]);
        if (root == null) throw fail(404, "No category " + p[1]);
        List<JsonObject> all = content(id(root));
        if (p.length == 2) {
            JsonArray sections = new JsonArray();
            for (JsonObject c : list(b.cat, "categories")) {
                if (num(c, "parent", 0) != id(root) || content(id(c)).isEmpty()) continue;
                sections.add(o("id", str(c, "id"), "label", str(c, "name"), "assets", arr(content(id(c)), x -> card(x, a))));
            }
            return sections.isEmpty() ? o("assets", arr(all, x -> card(x, a))) : o("subCategories", sections);
        }
        if (p.length == 3 && p[2].equals("carousels")) return carousels(all);
        if (p.length == 3 && p[2].equals("genres")) {
            JsonArray g = new JsonArray();
            new LinkedHashSet<>(all.stream().map(x -> str(x, "genre")).filter(x -> !x.isEmpty()).toList())
                    .forEach(x -> g.add(o("label", x, "redirectScreen", "vod/" + p[1] + "/genres/" + slug(x))));
            return g;
        }
        if (p.length == 4 && p[2].equals("genres")) {
            List<JsonObject> l = all.stream().filter(x -> slug(str(x, "genre")).equals(p[3])).toList();
            if (l.isEmpty()) throw fail(404, "No genre " + p[3] + " in " + p[1]);
            return arr(l, x -> card(x, a));
        }
        throw fail(404, "No menu " + path);
    }

    private JsonObject notice(JsonObject n) {
        JsonObject d = o("title", str(n, "title"), "body", str(n, "body"), "image", str(n, "image"),
                "screenName", str(n, "screenName"), "url", str(n, "url"));
        d.add("id", n.has("id") ? n.get("id") : JsonNull.INSTANCE);
        return o("data", d);
    }

    // ---- routes ------------------------------------------------------------------------------

    /** Answers keep their null members (the screens test keys such as bookmarkId with isJsonNull). */
    private static final Gson NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private void on(String method, String path, H h) {
        b.on(method, "eco/*/" + path, r -> {
            if (!r.params.get(0).equals(str(data, "eco_id"))) throw fail(404, "No eco system " + r.params.get(0));
            r.params.remove(0);
            String json = NULLS.toJson((JsonElement) h.handle(r)).replace("{base}", r.base).replace("{host}", r.host);
            return Resp.of("application/json; charset=utf-8", json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    void routes() {
        // OTP: flag 0 asks for a new account's code, flag 1 for a password reset's.
        on("POST", "generate/otp", r -> {
            String k = key(r);
            int flag = num(r.json(), "flag", 0);
            Account a = byKey(k);
            if (flag == 0 && a != null) throw fail(409, k + " is already registered, please log in");
            if (flag == 1 && a == null) throw fail(404, "No account for " + k);
            Code c = new Code();
            c.value = b.st.send("eco OTP", k, num(data, "otp_length", 4));
            c.expiry = now() + b.st.otpTtl;
            otps.put(k, c);
            otpPurpose.put(k, flag);
            verified.remove(k);
            return o("errCode", 0, "msg", "An OTP was sent to " + k);
        });
        on("POST", "verify/otp", r -> {
            String k = key(r), otp = r.f("otp");
            Code c = otps.get(k);
            if (c == null || c.expiry < now()) throw fail(400, "No OTP was requested for " + k + ", or it expired");
            if (otp == null || !c.value.equals(otp.trim())) {
                if (++c.attempts >= 5) otps.remove(k);
                throw fail(400, "Invalid OTP");
            }
            otps.remove(k);
            verified.put(k, otpPurpose.getOrDefault(k, 0));
            return o("errCode", 0, "msg", "OTP verified");
        });
        on("POST", "user/registration", r -> {
            int network = num(r.json(), "socialNetworkId", 1);
            if (network != 1) {
                // Facebook (2) / Google (3): the social id identifies the account; no password.
                String sid = r.f("socialUserId");
                if (sid == null) throw fail(400, "socialUserId is required");
                Account a = accounts.values().stream().filter(x -> x.network == network && sid.equals(x.socialId)).findFirst().orElse(null);
                if (a == null) {
                    a = newAccount(r.f("name"));
                    a.network = network; a.socialId = sid;
                    a.email = r.f("email") == null ? "" : r.f("email").toLowerCase();
                }
                return userReply(a, login(a), "Logged in");
            }
            String k = key(r), pw = r.f("password");
            if (!Integer.valueOf(0).equals(verified.get(k))) throw fail(403, "Please verify " + k + " with an OTP first");
            if (byKey(k) != null) throw fail(409, k + " is already registered, please log in");
            if (pw == null || pw.length() < 6) throw fail(400, "The password needs at least 6 characters");
            Account a = newAccount(r.f("name"));
            if (k.contains("@")) a.email = k; else a.mobile = k;
            a.password = pw;
            verified.remove(k);
            JsonObject w = data.getAsJsonObject("welcome_notification").deepCopy();
            if (w.has("free_video")) {
                w.remove("free_video");
                videos().stream().filter(GenA::free).findFirst().ifPresent(v -> w.addProperty("id", str(v, "id")));
            }
            a.notifications.add(w);
            return userReply(a, "", "Registration successful, please log in");
        });
        on("POST", "user/reset/password", r -> {
            String k = key(r), pw = r.f("password");
            Account a = byKey(k);
            if (a == null) throw fail(404, "No account for " + k);
            if (!Integer.valueOf(1).equals(verified.get(k))) throw fail(403, "Please verify " + k + " with an OTP first");
            if (pw == null || pw.length() < 6) throw fail(400, "The password needs at least 6 characters");
            a.password = pw;
            verified.remove(k);
            tokens.values().removeIf(x -> x == a);
            return userReply(a, "", "Your password was changed, please log in");
        });
        on("POST", "user/login", r -> {
            String k = key(r), pw = r.f("password");
            Account a = byKey(k);
            if (a == null || a.password.isEmpty() || pw == null || !a.password.equals(pw)) throw fail(401, "Wrong mobile / email or password");
            return userReply(a, login(a), "Logged in");
        });
        on("GET", "user", r -> {
            Account a = account(r);
            return o("errorCode", 0, "token", r.header("token"), "userObj", o("userId", a.id, "mobile", a.mobile, "email", a.email));
        });
        on("GET", "user/logout", r -> {
            tokens.remove(r.header("token"));
            return o("errCode", 0, "msg", "Logged out");
        });

        on("GET", "notifications", r -> {
            Account a = optAccount(r);
            JsonArray l = new JsonArray();
            if (a != null) for (int i = a.notifications.size() - 1; i >= 0; i--) l.add(notice(a.notifications.get(i)));
            for (JsonObject n : list(data, "notifications")) l.add(notice(n));
            return l;
        });

        on("GET", "bookmarks", r -> {
            Account a = account(r);
            JsonArray l = new JsonArray();
            for (Map.Entry<String, String[]> e : a.bookmarks.entrySet()) {
                JsonObject x = e.getValue()[1].equals("series") ? find(series(), e.getValue()[0]) : find(videos(), e.getValue()[0]);
                if (x != null) l.add(o("bookmarkId", e.getKey(), "content", card(x, a)));
            }
            return l;
        });
        on("POST", "bookmark", r -> {
            Account a = account(r);
            String id = r.f("contentId"), type = r.f("type");
            if (id == null || type == null) throw fail(400, "contentId and type are required");
            JsonObject x = type.equals("series") ? find(series(), id) : type.equals("asset") ? find(videos(), id) : null;
            if (x == null) throw fail(404, "No " + type + " " + id);
            String bm = bookmarkOf(a, id, type);
            if (bm == null) { bm = "bm" + nextBookmark++; a.bookmarks.put(bm, new String[]{id, type}); }
            return o("msg", "Bookmarked", "bookmark", o("_id", bm, "contentId", id, "type", type));
        });
        on("DELETE", "bookmarks/*", r -> {
            Account a = account(r);
            if (a.bookmarks.remove(r.params.get(0)) == null) throw fail(404, "No bookmark " + r.params.get(0));
            return o("msg", "Bookmark removed");
        });

        on("GET", "vod/assets/*", r -> {
            String id = r.params.get(0);
            JsonObject v = find(videos(), id);
            if (v == null) v = find(episodes(), id);
            if (v == null) throw fail(404, "No asset " + id);
            return asset(v);
        });
        on("GET", "channels/*", r -> {
            JsonObject c = find(list(b.cat, "channels"), r.params.get(0));
            if (c == null) throw fail(404, "No channel " + r.params.get(0));
            return channel(c);
        });
        // The menu paths (vod, vod/<category>, its carousels / genres, a genre) come last: they match any path.
        on("GET", "**", r -> browse(r, r.params.get(0)));
    }

    private Account newAccount(String name) {
        Account a = new Account();
        a.id = String.valueOf(nextAccount++);
        a.name = name == null ? "" : name;
        accounts.put(a.id, a);
        return a;
    }
}
