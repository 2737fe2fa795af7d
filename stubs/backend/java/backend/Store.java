// Stand-in backend of the project: a test/dev server, not the real service.
// Store: the in-memory state (users, sessions, codes, favourites, views, subscriptions, transactions).
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Dhaka");
    static final long DAY = 86_400_000L;

    static final class User {
        int id; String mobile = "", email = "", firstName = "", lastName = "", provider = "rabbithole", oauthUid = "", proPic = "", gender = "";
        long lastLogin;
        final Set<Integer> favourites = new LinkedHashSet<>();
        final List<String> tvNames = new ArrayList<>();
    }
    static final class Session { String id, refresh, device; int userId; long refreshExpiry; boolean tv; }
    static final class Access { String sessionId; long expiry; }
    static final class Code { String value; long expiry; int attempts; }
    static final class TvCode { String code, deviceName; long expiry; Integer userId; }
    static final class Sub {
        int userId, packageId; String vendor, requestId, subscriptionId, cancellationDate = "", agreement = "";
        long start, expire; int autoRenew, nagadToken; double amount; String currency, cycle, packageName;
    }
    static final class Tx {
        int id, userId, packageId, methodType, autoRenew, attempts; long time; double amount;
        String requestId, transactionId, vendor, currency, status = "pending", payer = "", msisdn = "", pin, sec, message = "";
    }

    long tokenTtl = 3_600_000L, refreshTtl = 30 * DAY, otpTtl = 300_000L, tvTtl = 120_000L;
    boolean gatewayPaid;
    int nextUser = 1000, nextTx = 1, views;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();        // by refresh token
    final Map<String, Access> access = new HashMap<>();           // by access token
    final Map<String, Code> otps = new HashMap<>();               // by normalised msisdn
    final Map<String, String> lastSent = new HashMap<>();         // last OTP/PIN by normalised msisdn
    final Map<String, TvCode> tvCodes = new HashMap<>();
    final Map<Integer, Integer> viewCounts = new HashMap<>();
    final Map<String, Map<String, Long>> liveViewers = new HashMap<>();
    final List<Sub> subs = new ArrayList<>();
    final List<Tx> txs = new ArrayList<>();
    final Map<String, Integer> redeemCodes = new HashMap<>();    // issued code -> package id (only a test issues one)
    final Set<String> usedRedeemCodes = new HashSet<>();

    static long now() { return System.currentTimeMillis(); }
    static String hex(int bytes) {
        byte[] b = new byte[bytes]; RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RND.nextInt(10));
        return s.toString();
    }
    static String alnum(int n) {
        String a = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(a.charAt(RND.nextInt(a.length())));
        return s.toString();
    }
    static String date(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(ZONE);
        return f.format(new Date(t));
    }
    /** Digits only, with a leading 880 country code turned into the local 0 form. */
    static String msisdn(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.startsWith("880") && d.length() == 13 ? d.substring(2) : d;
    }

    String send(String kind, String number, int len) {
        String code = digits(len), key = msisdn(number);
        lastSent.put(key, code);
        System.out.println("[backend] " + kind + " for " + number + ": " + code);
        return code;
    }

    User newUser() {
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        return u;
    }

    /** Starts a session for the user; returns {access token, refresh token}. */
    String[] login(User u, boolean tv, String deviceName) {
        Session s = new Session();
        s.id = hex(8); s.refresh = "rt." + hex(24); s.userId = u.id; s.tv = tv; s.device = deviceName;
        s.refreshExpiry = now() + refreshTtl;
        sessions.put(s.refresh, s);
        u.lastLogin = now();
        return new String[]{issueAccess(s), s.refresh};
    }

    String issueAccess(Session s) {
        Access a = new Access();
        a.sessionId = s.id; a.expiry = now() + tokenTtl;
        String t = "at." + hex(24);
        access.put(t, a);
        return t;
    }

    Session sessionById(String id) {
        for (Session s : sessions.values()) if (s.id.equals(id)) return s;
        return null;
    }

    void endSession(Session s) {
        sessions.remove(s.refresh);
        access.values().removeIf(a -> a.sessionId.equals(s.id));
        User u = users.get(s.userId);
        if (s.tv && u != null) u.tvNames.remove(s.device);
    }

    void deleteUser(User u) {
        for (Session s : new ArrayList<>(sessions.values())) if (s.userId == u.id) endSession(s);
        tvCodes.values().removeIf(c -> c.userId != null && c.userId == u.id);
        subs.removeIf(s -> s.userId == u.id);
        users.remove(u.id);
    }

    /** The user's newest subscription, or null. */
    Sub currentSub(int userId) {
        Sub best = null;
        for (Sub s : subs) if (s.userId == userId && (best == null || s.start >= best.start)) best = s;
        return best;
    }

    boolean subscribed(User u) {
        Sub s = u == null ? null : currentSub(u.id);
        return s != null && s.expire > now();
    }

    Tx newTx(User u, int packageId, double amount, String currency, String vendor, int methodType, int autoRenew) {
        Tx t = new Tx();
        t.id = nextTx++; t.userId = u.id; t.packageId = packageId; t.amount = amount; t.currency = currency;
        t.vendor = vendor; t.methodType = methodType; t.autoRenew = autoRenew; t.time = now();
        t.requestId = "SR" + alnum(12); t.transactionId = "TX" + alnum(10);
        txs.add(t);
        return t;
    }

    Tx tx(String requestId) {
        for (Tx t : txs) if (t.requestId.equals(requestId)) return t;
        return null;
    }
}
