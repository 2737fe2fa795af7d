package com.ixrorel.rabbithole.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.testing.StubBackend;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A logged-in session of the older app version against the stand-in backend: the user signs up
 * (as a Google user) and SessionManager holds what that version's login stored. Urls reads the
 * address of the backend's genb/ API from rabbithole.genb.baseUrl, set here before Urls loads.
 */
final class GenBSession {
    private static final OkHttpClient HTTP = new OkHttpClient();
    final String email;
    final String uid;
    final String token;

    GenBSession(Context context, String email, String firstName, String gender) throws IOException, JSONException {
        String base = StubBackend.get().baseUrl();
        System.setProperty("rabbithole.genb.baseUrl", base + "genb/");
        this.email = email;
        this.uid = "g-" + email;
        JSONObject out = signIn(firstName, gender);
        token = out.getString("token");
        SessionManager.start(context);
        SessionManager s = SessionManager.getInstance();
        s.logout();
        JSONObject user = out.getJSONObject("output");
        s.setLoggedIn(true);
        s.setToken(token);
        s.setUserId(user.getString("id"));
        s.setEmail(user.getString("email"));
        s.setName(user.getString("first_name"));
        s.setPhone(user.getString("mobile"));
        s.setGender(user.getString("gender"));
        s.setOauthProvider(user.getString("oauth_provider"));
        s.setOauthId(user.getString("oauth_uid"));
        s.setProfileUrl(user.getString("pro_pic"));
    }

    /** Signs in again and gives the user record the server holds now. */
    JSONObject serverUser() throws IOException, JSONException {
        return signIn(null, null).getJSONObject("output");
    }

    /** GET of a genb/ route with this session's token: the answer's body. */
    JSONObject get(String route) throws IOException, JSONException {
        Request request = new Request.Builder().url(StubBackend.get().baseUrl() + "genb/" + route).header("x-access-token", token).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    private JSONObject signIn(String firstName, String gender) throws IOException, JSONException {
        JSONObject body = new JSONObject().put("parent", new JSONObject().put("user_login",
                new JSONObject().put("email", email).put("oauth_uid", uid).put("oauth_provider", "google")));
        if (firstName != null) {
            body.put("child", new JSONObject().put("personal_details", new JSONObject().put("first_name", firstName).put("gender", gender)));
        }
        Request request = new Request.Builder().url(StubBackend.get().baseUrl() + "appv2/insert/register")
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** Runs the main thread until the condition holds (the screens hear their answers there). */
    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
