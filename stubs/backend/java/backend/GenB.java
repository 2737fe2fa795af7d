// Stand-in backend of the project: a test/dev server, not the real service.
// GenB: the older app version's own API (its Utils.Urls), mounted under genb/: the profile routes its
// profile edit and phone verification screens call. Users and tokens are the server's own (x-access-token,
// 422 when missing or bad).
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

    void routes() {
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
