// Stand-in backend of the project: a test/dev server, not the real service.
// GenB: the older app version's own API (its Utils.Urls), mounted under genb/: the profile routes its
// profile edit and phone verification screens call, and the live channel with its curl token (its channel
// details, watch counter and subscription info; the curl-token service it asks for the stream's address is
// mounted under streamsite/). Users and tokens are the server's own (x-access-token, 422 when missing or bad).
package backend;

import com.google.gson.*;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;
import static backend.Store.*;
import backend.Store.*;

final class GenB {
    private final Backend b;
    private final Store st;
    /** The phone number each user confirmed last (by user id). */
    private final Map<Integer, String> verifiedPhone = new HashMap<>();
    private int uploads;

    GenB(Backend b) { this.b = b; this.st = b.st; }

    private boolean verified(User u) { return !u.mobile.isEmpty() && u.mobile.equals(verifiedPhone.get(u.id)); }

    /** The user record of this API version. */
    private JsonObject userDto(User u) {
        return o("id", String.valueOf(u.id), "email", u.email, "first_name", u.firstName, "phone", u.mobile, "gender", u.gender,
                "pro_pic", u.proPic, "oauth_provider", u.provider, "oauth_uid", u.oauthUid, "verified_status", verified(u) ? "yes" : "no");
    }

    private static void own(User u, String id) {
        if (id != null && !id.equals(String.valueOf(u.id))) throw new Fail(403, "id does not match the logged-in user");
    }

    /** A multipart/form-data body: its text fields, and "<name>.filename" for each file part. */
    private static Map<String, String> multipart(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.header("Content-Type"));
        if (!m.find()) throw new Fail(400, "A multipart/form-data body is required");
        Map<String, String> fields = new LinkedHashMap<>();
        for (String part : r.body.split("--" + Pattern.quote(m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) fields.put(name.group(1) + ".filename", file.group(1));
            else fields.put(name.group(1), value);
        }
        return fields;
    }

    private static final java.text.SimpleDateFormat DAY_TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static { DAY_TIME.setTimeZone(ZONE); }

    private static boolean free(JsonObject channel) { return "free".equalsIgnoreCase(str(channel, "access")); }

    private JsonObject channel(String id) {
        for (JsonObject c : list(b.cat, "channels")) if (String.valueOf(id(c)).equals(id)) return c;
        throw new Fail(404, "No channel " + id);
    }

    /** A channel as this API version gives it: its player type is curl_token; the counter is a full address. */
    private JsonObject channelDto(JsonObject c) {
        String ident = str(c, "identifier");
        return o("channel_id", String.valueOf(id(c)), "name", str(c, "name"), "cat_id", String.valueOf(num(c, "cat", 0)),
                "type", free(c) ? "free" : "paid", "identifier", ident, "base", "{host}", "curl_token_url", "{host}",
                "counter_url", "{base}genb/liveCounter/" + ident, "description", str(c, "desc"), "logo", "img/ch" + id(c) + "_l.png",
                "player_type", "curl_token", "primary_source", "{base}media/live/" + ident + "/index.m3u8",
                "secondery_source", "{base}live/" + ident + "/index.m3u8", "start_time", str(c, "start"), "end_time", str(c, "end"));
    }

    void routes() {
        // A channel's details, with the catalog's (sports) highlights.
        b.on("GET", "genb/getFront/channel", r -> {
            b.user(r);
            JsonObject c = channel(r.q("channel_id"));
            List<JsonElement> highlights = new ArrayList<>();
            for (JsonElement e : b.cat.has("highlights") ? b.cat.getAsJsonArray("highlights") : new JsonArray()) {
                JsonObject v = b.content.video(e.getAsInt());
                if (v != null) highlights.add(b.content.videoDto(v));
            }
            return ok(o("current_channel", arr(List.of(channelDto(c))), "highlights", arr(highlights)));
        });
        // How many watched the channel within the last minute (each viewer by address and agent): a bare number.
        b.on("GET", "genb/liveCounter/*", r -> {
            String ident = r.params.get(0);
            if (list(b.cat, "channels").stream().noneMatch(c -> ident.equals(str(c, "identifier")))) throw new Fail(404, "No live counter " + ident);
            Map<String, Long> seen = st.liveViewers.computeIfAbsent(ident, k -> new HashMap<>());
            long now = now();
            seen.put(r.ex.getRemoteAddress().getAddress().getHostAddress() + "|" + r.header("User-Agent"), now);
            seen.values().removeIf(t -> t < now - 60_000);
            return Resp.of("text/plain; charset=utf-8", String.valueOf(seen.size()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // The user's running subscription: output holds it, or is empty when there is none.
        b.on("GET", "genb/subscriptioninfo", r -> {
            User u = b.user(r);
            own(u, r.q("userId"));
            Sub s = st.currentSub(u.id);
            boolean on = st.subscribed(u);
            JsonArray out = new JsonArray();
            if (on) out.add(o("user_id", String.valueOf(u.id), "package_id", String.valueOf(s.packageId), "package_name", s.packageName,
                    "start_subscription", DAY_TIME.format(new Date(s.start)), "end_subscription", DAY_TIME.format(new Date(s.expire))));
            return o("status", "success", "message", "OK", "subscription", on ? "active" : "none", "output", out);
        });
        // The curl-token service: the stream address of a channel on the base host it names, for a user who may
        // watch it (a free channel, or a running subscription).
        b.on("GET", "streamsite/get/curltokenurl", r -> {
            User u = b.user(r);
            own(u, r.q("user_id"));
            String ident = r.q("identifier"), base = r.q("base");
            JsonObject c = list(b.cat, "channels").stream().filter(x -> str(x, "identifier").equals(ident)).findFirst()
                    .orElseThrow(() -> new Fail(404, "No channel " + ident));
            if (base == null || r.q("curl_token_url") == null) throw new Fail(400, "base and curl_token_url are required");
            if (!free(c) && !st.subscribed(u)) throw new Fail(403, "A subscription is required for this channel");
            return o("status", "success", "url", "http://" + base + "/media/live/" + ident + "/index.m3u8");
        });
        b.on("GET", "genb/get/userverify", r -> {
            User u = b.user(r);
            return o("status", "success", "message", "OK", "verify", verified(u) ? "yes" : "no");
        });
        // Profile update: name, phone and gender, and a new picture when the avatar part is sent.
        b.on("POST", "genb/insert/img", r -> {
            User u = b.user(r);
            Map<String, String> f = multipart(r);
            own(u, f.get("id"));
            String name = f.getOrDefault("first_name", "").trim(), phone = f.getOrDefault("phone", "").trim(), gender = f.getOrDefault("gender", "").trim();
            if (name.isEmpty()) throw new Fail(400, "first_name is required");
            u.firstName = name;
            if (!phone.isEmpty()) u.mobile = msisdn(phone);
            if (!gender.isEmpty()) u.gender = gender;
            String pic = f.get("avatar.filename");
            if (pic != null) {
                int dot = pic.lastIndexOf('.');
                u.proPic = "uploads/profile/" + u.id + "_" + (++uploads) + (dot < 0 ? ".jpg" : pic.substring(dot));
            }
            return ok(userDto(u), "Profile updated");
        });
        // The phone number a phone login confirmed becomes the user's verified number.
        b.on("POST", "genb/insert/userUpdate", r -> {
            User u = b.user(r);
            own(u, r.f("id"));
            String n = msisdn(r.f("phone"));
            if (n.length() < 10 || n.length() > 15) throw new Fail(400, "A valid phone number is required");
            u.mobile = n;
            if ("yes".equals(r.f("verified_status"))) verifiedPhone.put(u.id, n);
            return ok(userDto(u), "User updated");
        });
    }
}
