// Stand-in backend of the project: a test/dev server, not the real service.
// Payments: plans, payment methods, subscriptions, transactions, gateway stand-ins and redeem codes.
// No gateway takes money: every one answers "unpaid" unless a test called setGatewayPaid(true).
package backend;

import com.google.gson.*;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;
import static backend.Store.*;
import backend.Store.*;

final class Payments {
    private final Backend b;
    private final Store st;

    Payments(Backend b) { this.b = b; this.st = b.st; }

    private JsonObject pkg(String id) {
        if (id == null) throw new Fail(400, "A package id is required");
        int n = toInt(id, "package id");
        for (JsonObject p : list(b.cat, "packages")) if (id(p) == n) return p;
        throw new Fail(404, "No subscription package " + id);
    }
    private List<JsonObject> methods(JsonObject p) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : p.getAsJsonArray("methods")) ids.add(e.getAsString());
        return list(b.cat, "payment_methods").stream().filter(m -> ids.contains(str(m, "id"))).toList();
    }
    private static String csv(List<JsonObject> l, String k) { return l.stream().map(m -> str(m, k)).collect(Collectors.joining(",")); }
    private static boolean on(String v) { return v != null && (v.equals("1") || v.equalsIgnoreCase("true")); }

    private JsonObject planDto(JsonObject p) {
        List<JsonObject> ms = methods(p);
        boolean bdt = str(p, "currency").equals("BDT");
        return o("id", id(p), "package_name", str(p, "name"), "amount", dbl(p, "amount"), "amount_bdt", bdt ? dbl(p, "amount") : 0.0,
                "amount_usd", dbl(p, "amount_usd"), "currency", str(p, "currency"), "cycle", str(p, "cycle"), "duration", num(p, "days", 0),
                "details", str(p, "details"), "country", str(p, "country"), "device_type", str(p, "device_type"),
                "external_package_id", str(p, "external_id"), "autoRenewStatus", num(p, "auto_renew", 0), "forceAutoRenew", num(p, "force_auto_renew", 0),
                "payment_method_id", csv(ms, "id"), "payment_method_type", csv(ms, "type"), "status", "active",
                "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00");
    }

    /** Validates a payment start and records a pending transaction. */
    private Tx begin(Req r, String vendor, int methodType, String pkgId, String methodId, String autoRenew) {
        User u = b.user(r);
        JsonObject p = pkg(pkgId);
        JsonObject m = methods(p).stream().filter(x -> num(x, "type", 0) == methodType).findFirst()
                .orElseThrow(() -> new Fail(400, "Package " + id(p) + " cannot be paid with " + vendor));
        if (methodId != null && !methodId.equals(str(m, "id"))) throw new Fail(400, "Payment method " + methodId + " is not " + vendor + " for package " + id(p));
        int renew = num(p, "force_auto_renew", 0) == 1 || (on(autoRenew) && num(p, "auto_renew", 0) == 1) ? 1 : 0;
        return st.newTx(u, id(p), dbl(p, "amount"), str(p, "currency"), vendor, methodType, renew);
    }

    private Tx owned(Req r, String requestId, String vendor) {
        User u = b.user(r);
        Tx t = requestId == null ? null : st.tx(requestId);
        if (t == null || t.userId != u.id || !t.vendor.equals(vendor)) throw new Fail(404, "No " + vendor + " payment request " + requestId);
        if (!t.status.equals("pending")) throw new Fail(409, "Payment request " + requestId + " is already " + t.status);
        return t;
    }

    /** Marks the transaction paid and gives the user the package (extending a running plan). */
    private Sub grant(Tx t) {
        JsonObject p = pkg(String.valueOf(t.packageId));
        Sub cur = st.currentSub(t.userId), s = new Sub();
        long now = now();
        s.userId = t.userId; s.packageId = t.packageId; s.vendor = t.vendor; s.requestId = t.requestId; s.subscriptionId = "SUB" + alnum(10);
        s.start = now; s.expire = Math.max(now, cur == null ? 0 : cur.expire) + num(p, "days", 0) * DAY;
        s.autoRenew = t.autoRenew; s.amount = t.amount; s.currency = t.currency; s.cycle = str(p, "cycle"); s.packageName = str(p, "name");
        s.agreement = t.vendor.equals("bkash") && t.autoRenew == 1 ? "completed" : "";
        s.nagadToken = t.vendor.equals("nagad") ? 1 : 0;
        st.subs.add(s);
        t.status = "succeeded"; t.message = "Paid";
        return s;
    }

    private void unpaid(Tx t, String message) { t.status = "failed"; t.message = message; }

    private String gatewayUrl(Tx t) { return "{base}gateway/" + t.vendor + "?tx=" + t.requestId; }

    private JsonObject infoDto(User u) {
        Sub s = st.currentSub(u.id);
        double total = st.txs.stream().filter(t -> t.userId == u.id && t.status.equals("succeeded")).mapToDouble(t -> t.amount).sum();
        boolean live = s.expire > now();
        return o("subscriptionStatus", live ? "succeeded" : "expired", "agreementStatus", s.agreement, "vendor", s.vendor,
                "autoRenewStatus", s.autoRenew, "androidPurchaseToken", s.vendor.equals("google") ? 1 : 0, "iosReceipt", 0,
                "nagadRememberToken", s.nagadToken, "amount", s.amount, "lastPayment", s.amount, "totalPayment", total, "currency", s.currency,
                "cycle", s.cycle, "duration", (s.expire - s.start) / DAY, "package_name", s.packageName,
                "startDate", date(s.start), "expireDate", date(s.expire), "nextPaymentDate", date(s.expire),
                "cancellation_date", s.cancellationDate, "subscriptionId", s.subscriptionId, "subscriptionRequestId", s.requestId);
    }

    private JsonObject historyDto(Tx t) {
        String subId = st.subs.stream().filter(s -> s.requestId.equals(t.requestId)).map(s -> s.subscriptionId).findFirst().orElse("");
        return o("id", t.id, "amount", t.amount, "storeAmount", t.amount, "currency", t.currency, "autoRenewStatus", t.autoRenew,
                "payer", t.payer.isEmpty() ? t.msisdn : t.payer, "paymentDate", date(t.time), "paymentDateTimestamp", String.valueOf(t.time),
                "paymentStatus", t.status, "subscriptionId", subId, "subscriptionRequestId", t.requestId, "transactionId", t.transactionId,
                "user_id", String.valueOf(t.userId), "vendor", t.vendor);
    }

    private Sub autoRenewing(User u, String... vendors) {
        Sub s = st.currentSub(u.id);
        if (s == null || !Arrays.asList(vendors).contains(s.vendor) || s.autoRenew != 1) return null;
        return s;
    }
    private void stopRenew(Sub s) { s.autoRenew = 0; s.cancellationDate = date(now()); }

    private String msisdnOf(String m) {
        String n = msisdn(m);
        if (n.length() != 11 || !n.startsWith("01")) throw new Fail(400, "A valid 11-digit mobile number is required");
        return n;
    }

    private static String pkgQ(Req r) { return r.q("packageid", "packageId", "package_id", "plan_id", "planId", "id"); }
    private static String methodQ(Req r) { return r.q("payment_method_id", "paymentMethodId"); }
    private static String renewQ(Req r) { return r.q("autoRenewable", "auto_renewable", "autoRenew", "auto_renew", "autoRenewStatus"); }

    void routes() {
        b.on("GET", "appv2/payment/userSubscription/getUserPlanInfov2", r -> {
            // The home screen asks on every start, guests included: a guest, like a user who never
            // had a plan, has no plan.
            if (r.header("x-access-token").isEmpty()) return o("status", "error", "message", "No active subscription");
            User u = b.user(r);
            if (st.currentSub(u.id) == null) return o("status", "error", "message", "No active subscription");
            return ok(infoDto(u), "Subscription found");
        });
        b.on("GET", "appv2/payment/userSubscription/getPaymentHistoryv2", r -> {
            User u = b.user(r);
            List<JsonElement> l = new ArrayList<>();
            for (int i = st.txs.size() - 1; i >= 0; i--) if (st.txs.get(i).userId == u.id) l.add(historyDto(st.txs.get(i)));
            return ok(arr(l));
        });
        b.on("GET", "appv2/payment/subscription/status", r -> {
            User u = b.user(r);
            return ok(st.txs.stream().anyMatch(t -> t.userId == u.id && t.status.equals("pending")));
        });
        b.on("GET", "appv2/payment/subscriptionPackage/getByParams", r -> {
            String dt = String.valueOf(r.deviceType()), country = r.q("country"), tag = r.q("tag");
            return ok(arr(list(b.cat, "packages").stream()
                    .filter(p -> Arrays.asList(str(p, "device_type").split(",")).contains(dt))
                    .filter(p -> country == null || str(p, "country").equals("ALL") || str(p, "country").equalsIgnoreCase(country))
                    .filter(p -> str(p, "tag").isEmpty() || str(p, "tag").equals(tag))
                    .map(this::planDto).toList()));
        });
        b.on("GET", "appv2/payment/paymentMethod/getPaymentMethodsByPackage", r -> {
            JsonObject p = pkg(r.q("packageid", "packageId", "package_id"));
            String dt = String.valueOf(r.deviceType());
            return ok(arr(methods(p).stream().filter(m -> Arrays.asList(str(m, "device_type").split(",")).contains(dt))
                    .map(m -> o("id", id(m), "method_name", str(m, "name"), "method_type", num(m, "type", 0), "active", "1",
                            "device_type", str(m, "device_type"), "image_url", "{base}img/pm" + str(m, "id") + "_l.png",
                            "image_url_light", "{base}img/pm" + str(m, "id") + "l_l.png")).toList()));
        });

        // Gateways that answer with a page URL: the page (served below) settles the payment.
        b.on("POST", "appv2/payment/bkashPayment/pay", r -> {
            JsonObject j = r.json();
            Tx t = begin(r, "bkash", 1, str(j, "packageId"), null, str(j, "autoRenewable"));
            return o("status", "success", "message", "Open bkashURL to pay", "bkashURL", gatewayUrl(t));
        });
        for (String[] g : new String[][]{{"nagad/pay", "nagad", "10", "GatewayPageURL"}, {"sslcommerz/session/generate", "ssl", "4", "GatewayPageURL"},
                {"robiPayment/token", "robi", "8", "redirectUrl"}})
            b.on("GET", "appv2/payment/" + g[0], r -> ok(o(g[3], gatewayUrl(begin(r, g[1], Integer.parseInt(g[2]), pkgQ(r), methodQ(r), renewQ(r))))));
        b.on("GET", "gateway/*", r -> {
            Tx t = r.q("tx") == null ? null : st.tx(r.q("tx"));
            if (t == null || !t.vendor.equals(r.params.get(0))) return Resp.html("<html><body><h3>Unknown payment</h3></body></html>");
            if (t.status.equals("pending")) {
                if (st.gatewayPaid) grant(t);
                else unpaid(t, "Payment was not completed at the " + t.vendor + " test gateway");
            }
            String back = r.base + "payment/appRedirect#status=" + t.status + "&message=" + URLEncoder.encode(t.message, StandardCharsets.UTF_8).replace("+", "%20") + "&tx=" + t.requestId;
            return Resp.html("<html><head><meta name='viewport' content='width=device-width'></head><body>"
                    + "<h3>Test " + t.vendor + " gateway</h3><p>" + t.amount + " " + t.currency + ": " + t.status + "</p>"
                    + "<p><a id='back' href='" + back + "'>Return to the app</a></p>"
                    + "<script>setTimeout(function(){location.href=document.getElementById('back').href;},300);</script></body></html>");
        });
        b.on("GET", "payment/appRedirect", r -> Resp.html("<html><body><p>Payment finished. You can return to the app.</p></body></html>"));

        // Carrier billing with a PIN sent by SMS.
        b.on("POST", "appv2/payment/blPayment/create", r -> {
            JsonObject j = r.json();
            String n = msisdnOf(str(j, "msisdn"));
            Tx t = begin(r, "bl", 9, str(j, "packageId"), null, str(j, "autoRenewable"));
            t.msisdn = n; t.pin = st.send("PIN", n, 6);
            return ok(o("subscriptionRequestId", t.requestId), "PIN sent to " + n);
        });
        b.on("POST", "appv2/payment/blPayment/verify", r -> {
            JsonObject j = r.json();
            Tx t = owned(r, str(j, "subscriptionRequestId"), "bl");
            if (!t.pin.equals(str(j, "otp").trim())) {
                if (++t.attempts >= 3) unpaid(t, "Too many wrong PINs");
                return o("status", "error", "message", t.attempts >= 3 ? "Too many wrong PINs: request cancelled" : "Invalid PIN",
                        "output", o("invalidpin", true, "pendingPayment", false));
            }
            if (st.gatewayPaid) { grant(t); return ok(o("invalidpin", false, "pendingPayment", false), "Payment successful"); }
            unpaid(t, "The operator did not complete the charge");
            return o("status", "error", "message", t.message, "output", o("invalidpin", false, "pendingPayment", false));
        });
        b.on("GET", "appv2/payment/gpPayment/getSubscriptionData", r -> {
            Tx t = begin(r, "gp", 7, pkgQ(r), methodQ(r), renewQ(r));
            JsonObject p = pkg(String.valueOf(t.packageId));
            t.sec = hex(8);
            long now = now(), end = now + num(p, "days", 0) * DAY;
            long paid = st.txs.stream().filter(x -> x.userId == t.userId && x.vendor.equals("gp") && x.status.equals("succeeded")).count();
            return ok(o("subscriptionRequestId", t.requestId, "amount", String.valueOf(t.amount), "currency", t.currency, "cycle", str(p, "cycle"),
                    "auto_renew", t.autoRenew, "auto_renew_text", t.autoRenew == 1 ? "Yes" : "No", "package_id", t.packageId, "payment_method", "7",
                    "payments", (int) paid, "sec", t.sec, "startDate", date(now), "expireDate", date(end),
                    "nextPaymentDate", t.autoRenew == 1 ? date(end) : "", "user_id", String.valueOf(t.userId), "validity", num(p, "days", 0)));
        });
        b.on("POST", "appv2/payment/gpPayment/requestForPin", r -> {
            JsonObject j = r.json();
            Tx t = owned(r, str(j, "requestid"), "gp");
            if (!str(j, "hash").equals(t.sec)) throw new Fail(400, "Invalid request hash");
            t.msisdn = msisdnOf(str(j, "msisdn")); t.pin = st.send("PIN", t.msisdn, 6); t.attempts = 0;
            return o("status", "success", "meesage", "PIN sent to " + t.msisdn);
        });
        b.on("POST", "appv2/payment/gpPayment/chargeSubscription", r -> {
            JsonObject j = r.json();
            Tx t = owned(r, str(j, "requestid"), "gp");
            if (!str(j, "hash").equals(t.sec)) throw new Fail(400, "Invalid request hash");
            if (t.pin == null) throw new Fail(400, "Request a PIN first");
            if (!t.pin.equals(str(j, "pin").trim())) {
                if (++t.attempts >= 3) unpaid(t, "Too many wrong PINs");
                return o("status", "error", "invalidpin", true, "insufficientCredit", false,
                        "message", t.attempts >= 3 ? "Too many wrong PINs: request cancelled" : "Invalid PIN");
            }
            if (st.gatewayPaid) grant(t);
            else unpaid(t, "The operator did not complete the charge");
            return o("status", st.gatewayPaid ? "success" : "failed", "invalidpin", false, "insufficientCredit", false, "message", t.message);
        });

        // Store payments the app reports itself; the store stand-in confirms them only when paid.
        b.on("POST", "appv2/payment/userSubscription/subscriptionInsertv2", r -> {
            User u = b.user(r);
            JsonObject j = r.json();
            if (!str(j, "user_id").isEmpty() && !str(j, "user_id").equals(String.valueOf(u.id))) throw new Fail(403, "user_id does not match the logged-in user");
            String vendor = str(j, "vendor").toLowerCase(), proof = vendor.equals("paypal") ? str(Backend.path(j, "paypal_payment_data"), "orderId")
                    : vendor.equals("google") ? str(Backend.path(j, "g_pay_data"), "purchaseToken") : "";
            if ((vendor.equals("paypal") || vendor.equals("google")) && proof.isEmpty())
                throw new Fail(400, vendor.equals("google") ? "g_pay_data.purchaseToken is required" : "paypal_payment_data.orderId is required");
            if (!vendor.equals("paypal") && !vendor.equals("google")) throw new Fail(400, "vendor must be GOOGLE or PAYPAL");
            String reqId = str(j, "subscriptionRequestId");
            Tx t = reqId.isEmpty() ? null : st.tx(reqId);
            if (t != null && t.userId != u.id) throw new Fail(409, "subscriptionRequestId belongs to another user");
            if (t == null) {
                JsonObject p = pkg(str(j, "package_id"));
                t = st.newTx(u, id(p), dbl(p, "amount"), str(p, "currency"), vendor, vendor.equals("google") ? 2 : 5, num(j, "autoRenewStatus", 0));
                if (!reqId.isEmpty()) t.requestId = reqId;
                t.payer = str(j, "payer"); t.transactionId = proof;
            }
            if (t.status.equals("succeeded")) return done("Subscription already saved");
            if (st.gatewayPaid) { grant(t); return done("Subscription saved"); }
            unpaid(t, vendor.equals("google") ? "Google Play did not confirm the purchase" : "PayPal did not confirm the order");
            return o("status", "error", "message", t.message);
        });
        b.on("POST", "payment/GPayPayment/savePurchaseToken", r -> {
            User u = b.user(r);
            String token = r.f("purchaseToken", "purchase_token", "token"), product = r.f("productId", "product_id", "sku", "subscriptionId");
            if (token == null) throw new Fail(400, "purchaseToken is required");
            JsonObject p = null;
            if (r.f("package_id", "packageId") != null) p = pkg(r.f("package_id", "packageId"));
            else for (JsonObject x : list(b.cat, "packages")) if (str(x, "external_id").equals(product)) p = x;
            if (p == null) throw new Fail(404, "No package for product " + product);
            Tx t = st.newTx(u, id(p), dbl(p, "amount"), str(p, "currency"), "google", 2, 1);
            t.transactionId = token;
            if (st.gatewayPaid) { grant(t); return done("Purchase token saved"); }
            unpaid(t, "Google Play did not confirm the purchase token");
            return o("status", "error", "message", t.message);
        });
        b.on("POST", "appv2/payment/redeemToken/redeem", r -> {
            User u = b.user(r);
            String code = str(r.json(), "token").trim().toUpperCase();
            if (code.length() != 16) throw new Fail(400, "A redeem code has 16 characters");
            Integer packageId = st.redeemCodes.get(code);
            if (packageId == null) throw new Fail(400, "Invalid redeem code");
            if (!st.usedRedeemCodes.add(code)) throw new Fail(409, "This redeem code was already used");
            JsonObject p = pkg(String.valueOf(packageId));
            Tx t = st.newTx(u, id(p), 0, str(p, "currency"), "redeem", 0, 0);
            t.transactionId = code;
            grant(t);
            return done("Code redeemed: " + str(p, "name"));
        });

        // Cancelling: auto-renew stops, the plan runs until it expires.
        b.on("GET", "appv2/payment/commonPaymentJob/cancelSubscription", r -> {
            User u = b.user(r);
            String id = r.q("subscriptionRequestId");
            Sub s = st.subs.stream().filter(x -> x.userId == u.id && x.requestId.equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(404, "No subscription " + id));
            if (s.autoRenew != 1) throw new Fail(400, "This subscription does not renew");
            stopRenew(s);
            return done("Auto-renewal cancelled; the plan stays active until " + date(s.expire));
        });
        b.on("GET", "appv2/payment/bkashPayment/cancelAgreement", r -> {
            Sub s = autoRenewing(b.user(r), "bkash");
            if (s == null || !s.agreement.equals("completed")) throw new Fail(400, "No active bKash agreement");
            stopRenew(s); s.agreement = "cancelled";
            return done("bKash agreement cancelled");
        });
        b.on("GET", "appv2/payment/bkashPayment/cancelTokenDC", r -> {
            User u = b.user(r);
            if (r.q("userId") != null && !r.q("userId").equals(String.valueOf(u.id))) throw new Fail(403, "userId does not match the logged-in user");
            Sub s = autoRenewing(u, "bkashdc", "bkash");
            if (s == null) throw new Fail(400, "No bKash direct-charge subscription");
            stopRenew(s); s.agreement = s.agreement.isEmpty() ? "" : "cancelled";
            return done("bKash direct charge cancelled");
        });
        b.on("GET", "appv2/payment/nagad/cancelToken", r -> {
            Sub s = st.currentSub(b.user(r).id);
            if (s == null || s.nagadToken != 1) throw new Fail(400, "No saved Nagad token");
            s.nagadToken = 0; stopRenew(s);
            return done("Nagad token removed");
        });
    }
}
