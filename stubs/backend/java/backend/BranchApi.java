// Stand-in backend of the project: a test/dev server, not the real service.
// BranchApi: the part of Branch's API that the Branch SDK 5.2.0 calls for the oldest version's share links: sessions
// (v1/install, v1/open, v1/close), content-view events (v2/event/standard) and links (v1/url), each link made from
// the request. Branch reaches its API over https only, so this part also listens on an https address of this machine
// (a certificate for localhost made once with the JDK's keytool under target/); the host trusts that certificate
// (clientTls). Its tokens are computed from the device's, so every start of the server knows them.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static backend.Backend.*;
import static backend.Store.*;

final class BranchApi {
    private static final Path KEYS = Path.of("target", "backend-tls.p12");
    private static final char[] PASS = "stand-in".toCharArray();

    private final Backend b;

    BranchApi(Backend b) { this.b = b; }

    /** Branch's error answer. */
    private static Fail fail(int status, String message) { return new Fail(status, o("error", o("code", status, "message", message))); }

    /** A token this server gives for the value: the same from every start of the server, so it checks its own tokens. */
    private static String token(String... of) {
        try {
            byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(("branch|" + String.join("|", of)).getBytes(StandardCharsets.UTF_8));
            return String.valueOf(new java.math.BigInteger(1, Arrays.copyOf(h, 7)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Branch key; Branch keys start with key_. */
    private static String key(JsonObject body) {
        String key = str(body, "branch_key");
        if (!key.startsWith("key_")) throw fail(400, "Invalid or missing app id, Branch key, or secret");
        return key;
    }

    /** The address this request came in on (Branch's routes answer over https). */
    private static String base(Req r) { return "https://" + r.host + "/"; }

    /**
     * A session: the device's token (the one it has, or one for its hardware id), the app install's bundle token on
     * this device, a new session id, the install's own link, and the session's data (a first session on install).
     */
    private JsonObject session(Req r, boolean install) {
        JsonObject body = r.json();
        String key = key(body), device = str(body, "randomized_device_token");
        if (device.isEmpty()) {
            String hardware = str(body, "hardware_id");
            if (hardware.isEmpty()) throw fail(400, "A hardware_id or randomized_device_token is required");
            device = token(key, "device", hardware);
        }
        String bundle = token(key, "bundle", device);
        JsonObject data = o("+clicked_branch_link", false, "+is_first_session", install);
        return o("session_id", token(key, "session", bundle, hex(8)), "randomized_bundle_token", bundle, "randomized_device_token", device,
                "link", base(r) + "a/" + key + "?%24randomized_bundle_token=" + bundle, "data", data.toString());
    }

    /** A request of an app install that opened a session here (its bundle token is the one this server gives the device): its body. */
    private static JsonObject known(Req r) {
        JsonObject body = r.json();
        if (!str(body, "randomized_bundle_token").equals(token(key(body), "bundle", str(body, "randomized_device_token")))) {
            throw fail(401, "Unknown session: the app must open a session first");
        }
        return body;
    }

    void routes() {
        b.on("POST", "v1/install", r -> session(r, true));
        b.on("POST", "v1/open", r -> session(r, false));
        b.on("POST", "v1/close", r -> { known(r); return o(); });
        // Events (a content view, BranchUniversalObject.registerView) are taken; this server shows no Branch views.
        b.on("POST", "v2/event/standard", r -> {
            JsonObject body = r.json(), user = body.getAsJsonObject("user_data");
            key(body);
            if (str(body, "name").isEmpty() || user == null || str(user, "randomized_device_token").isEmpty()) {
                throw fail(400, "An event needs a name and the device's randomized_device_token");
            }
            return o();
        });
        // A link: its address names the app's key and carries the link's analytics (channel, feature, campaign,
        // stage, tags) and its data's entries (the app's control parameters among them) as query parameters.
        b.on("POST", "v1/url", r -> {
            JsonObject body = known(r);
            StringBuilder link = new StringBuilder(base(r) + "a/" + str(body, "branch_key"));
            char sep = '?';
            for (String field : new String[]{"channel", "feature", "campaign", "stage"}) {
                if (!str(body, field).isEmpty()) { link.append(sep).append(field).append('=').append(enc(str(body, field))); sep = '&'; }
            }
            if (body.has("tags") && body.get("tags").isJsonArray()) {
                for (JsonElement tag : body.getAsJsonArray("tags")) { link.append(sep).append("tags=").append(enc(tag.getAsString())); sep = '&'; }
            }
            JsonElement data = body.get("data");
            JsonObject entries = data == null || data.isJsonNull() ? new JsonObject()
                    : data.isJsonObject() ? data.getAsJsonObject() : JsonParser.parseString(data.getAsString()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
                link.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                sep = '&';
            }
            return o("url", link.toString());
        });
    }

    private static String enc(String s) { return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8); }

    // ---- https ------------------------------------------------------------------------------

    /** This machine's certificate for localhost with its key, made once with keytool. */
    private static synchronized KeyStore keys() throws IOException, GeneralSecurityException {
        if (!Files.exists(KEYS)) {
            Files.createDirectories(KEYS.getParent());
            Path tmp = Files.createTempFile(KEYS.getParent(), "backend-tls", ".p12");
            Files.delete(tmp);
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "localhost", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", tmp.toString(), "-storepass", new String(PASS))
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            Files.move(tmp, KEYS, StandardCopyOption.ATOMIC_MOVE);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYS)) { ks.load(in, PASS); }
        return ks;
    }

    /** An https listener on a free port of this machine, answering as handler does. */
    static HttpsServer listen(HttpHandler handler, Executor executor) throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys(), PASS);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(0), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/", handler);
            s.setExecutor(executor);
            s.start();
            return s;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** A TLS context that trusts this machine's certificate: what a host that trusts the stand-in uses. */
    static SSLContext clientTls() {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("localhost", keys().getCertificate("localhost"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            return tls;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
