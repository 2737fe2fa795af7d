// Stand-in backend of the project: a test/dev server, not the real service.
// AdServer: what the oldest version's player (ExoPlayerHLS) reads besides the eco API: the stream tokens of a
// content item (eco/{ecoId}/stream/{type}/{id}/tokens), the token-checked streams they open (stream/media/...),
// the VMAP of an asset's ad breaks (GenA puts it in the asset's breakInfo), and the ad server's VAST answers,
// ad media and tracking posts, built from gena.json's "ads" per request. Errors answer {"msg": ...}.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static backend.Backend.*;
import static backend.Store.*;

public final class AdServer {
    /** A stream token: the content it opens and its window (ms since the epoch). */
    private record Token(String type, String contentId, long start, long end) {}

    /** The length of each stream token's window: five minutes unless a test's own call sets it. */
    private static long window = 5 * 60_000L;
    private static final List<Map<String, String>> trackingPosts = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> streamed = Collections.synchronizedList(new ArrayList<>());

    private final Backend b;
    private final GenA genA;
    private final JsonObject ads;
    private final Map<String, Token> tokens = new HashMap<>();

    AdServer(Backend b, GenA genA) {
        this.b = b;
        this.genA = genA;
        this.ads = genA.data().getAsJsonObject("ads");
    }

    /** The tracking posts the ad server received, oldest first: each one's query parameters. */
    public static List<Map<String, String>> trackingPosts() {
        synchronized (trackingPosts) { return new ArrayList<>(trackingPosts); }
    }

    /** The token-checked stream requests served, oldest first: "path|stream token". */
    public static void setTokenWindow(long millis) {
        window = millis;
    }

    public static List<String> streamed() {
        synchronized (streamed) { return new ArrayList<>(streamed); }
    }

    private static Fail fail(int status, String msg) { return new Fail(status, o("msg", msg, "errCode", status)); }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The VMAP of a content item's ad breaks (gena.json ads.breaks): one ad tag per break, on this ad server,
     * {base}{tenant}/{publisher}/{adspace}/{contentId}-{break number}.xml.
     */
    static String vmap(JsonObject data, String contentId) {
        JsonObject ads = data.getAsJsonObject("ads");
        StringBuilder s = new StringBuilder("<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">");
        List<JsonObject> breaks = list(ads, "breaks");
        for (int i = 0; i < breaks.size(); i++) {
            JsonObject br = breaks.get(i);
            s.append("<vmap:AdBreak timeOffset=\"").append(xml(str(br, "offset"))).append("\" breakType=\"linear\" breakId=\"")
                    .append(xml(str(br, "id"))).append("\"><vmap:AdSource id=\"").append(xml(str(br, "id"))).append("-ad\"")
                    .append(" allowMultipleAds=\"false\" followRedirects=\"true\"><vmap:AdTagURI templateType=\"vast3\"><![CDATA[")
                    .append("{base}").append(str(ads, "tenant")).append('/').append(str(ads, "publisher")).append('/')
                    .append(str(ads, "adspace")).append('/').append(contentId).append('-').append(i + 1).append(".xml")
                    .append("]]></vmap:AdTagURI></vmap:AdSource></vmap:AdBreak>");
        }
        return s.append("</vmap:VMAP>").toString();
    }

    /** One break's answer: the creative the rotation gives this content and break, as a VAST 3 linear ad. */
    private String vast(Req r, String contentId, int breakNo, boolean hls) {
        List<JsonObject> creatives = list(ads, "creatives");
        JsonObject c = creatives.get(Math.floorMod(contentId.hashCode() + breakNo, creatives.size()));
        String id = str(c, "id"), tenant = str(ads, "tenant");
        int seconds = num(c, "seconds", 6);
        String media = hls ? r.base + "media/ads/" + id + "/index.m3u8" : r.base + tenant + "/media/" + id + ".mp4";
        String tracking = r.base + tenant + "/track?event=impression&contentId=" + contentId + "&break=" + breakNo;
        return "<Ads><Ad adId=\"" + xml(id) + "\"><TrackingEvents><TrackingUrl>" + xml(tracking) + "</TrackingUrl></TrackingEvents>"
                + "<Video maxDuration=\"" + seconds + "\" minDuration=\"" + seconds + "\" version=\"3.0\"><VAST>3.0</VAST>"
                + "<Ad id=\"" + xml(id) + "\"><InLine><AdSystem version=\"1.0\">" + xml(tenant) + "</AdSystem>"
                + "<AdTitle>" + xml(str(c, "title")) + "</AdTitle><Description>" + xml(str(c, "advertiser")) + "</Description>"
                + "<Creatives><Creative adID=\"" + xml(id) + "\"><Linear><Duration>"
                + String.format("00:%02d:%02d", seconds / 60, seconds % 60) + "</Duration>"
                + "<MediaFiles><MediaFile>" + xml(media) + "</MediaFile></MediaFiles>"
                + "<VideoClicks><ClickThrough>" + xml(str(c, "click")) + "</ClickThrough><ClickTracking>"
                + xml(r.base + tenant + "/track?event=click&adId=" + id) + "</ClickTracking></VideoClicks>"
                + "</Linear></Creative></Creatives></InLine></Ad></Video></Ad></Ads>";
    }

    /** A progressive ad file: an MP4 header whose movie header (mvhd) tells the creative's length. */
    private static byte[] mp4(int seconds) throws IOException {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(mvhd);
        d.writeInt(108); d.writeBytes("mvhd"); d.writeInt(0); d.writeInt(0); d.writeInt(0);
        d.writeInt(1000); d.writeInt(seconds * 1000); d.writeInt(0x00010000); d.writeShort(0x0100);
        d.write(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) d.writeInt(m);
        d.write(new byte[24]); d.writeInt(2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(16); o.writeBytes("ftypisom"); o.writeInt(512);
        o.writeInt(8 + mvhd.size()); o.writeBytes("moov"); o.write(mvhd.toByteArray());
        return out.toByteArray();
    }

    private JsonObject content(String type, String id) {
        List<JsonObject> l = new ArrayList<>();
        if (type.equals("channel")) {
            l.addAll(list(b.cat, "channels"));
        } else {
            l.addAll(list(b.cat, "videos"));
            for (JsonObject s : list(b.cat, "series")) for (JsonObject season : list(s, "seasons")) l.addAll(list(season, "episodes"));
        }
        return l.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
    }

    /** The token of the request's "Authorization: Bearer" header, if it opens this stream now. */
    private boolean opens(Token t, String path) {
        long now = now();
        if (t == null || now < t.start - 60_000 || now > t.end) return false;
        String[] p = path.split("/");
        if (p.length < 2) return false;
        if (p[0].equals("vod")) return !t.type.equals("channel") && t.contentId.equals(p[1]);
        JsonObject c = content("channel", t.contentId);
        return p[0].equals("live") && t.type.equals("channel") && c != null && str(c, "identifier").equals(p[1]);
    }

    void routes() {
        // A content item's stream tokens: three back-to-back windows from now, for a signed-in account and
        // free content only (the eco app sells nothing, so paid content stays locked).
        b.on("GET", "eco/*/stream/*/*/tokens", r -> {
            if (!r.params.get(0).equals(str(genA.data(), "eco_id"))) throw fail(404, "No eco system " + r.params.get(0));
            genA.accountId(r);
            String type = r.params.get(1), id = r.params.get(2);
            JsonObject c = content(type, id);
            if (c == null) throw fail(404, "No " + type + " " + id);
            if (!GenA.free(c)) throw fail(403, "Subscribe to watch " + str(c, type.equals("channel") ? "name" : "title"));
            com.google.gson.JsonArray l = new com.google.gson.JsonArray();
            long start = now() - 60_000;
            for (int i = 0; i < 3; i++, start += window) {
                Token t = new Token(type, id, start, start + window);
                String value = "st." + hex(16);
                tokens.put(value, t);
                l.add(o("startWindow", String.valueOf(t.start), "streamToken", value, "endWindow", String.valueOf(t.end)));
            }
            return l;
        });
        // The eco streams: the same playlists as media/..., to the bearer of a stream token for that content.
        b.on("GET", "stream/media/**", r -> {
            String p = r.params.get(0), auth = r.header("Authorization");
            String value = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            if (!opens(tokens.get(value), p)) throw fail(401, "A valid stream token is required");
            streamed.add(p + "|" + value);
            if (!p.endsWith(".m3u8")) return Resp.of("video/mp2t", new byte[0]);
            String pl = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\nseg0.ts\n"
                    + (p.startsWith("live/") ? "" : "#EXT-X-ENDLIST\n");
            return Resp.of("application/vnd.apple.mpegurl", pl.getBytes(StandardCharsets.UTF_8));
        });
        String tenant = str(ads, "tenant");
        b.on("POST", tenant + "/track", r -> {
            trackingPosts.add(new LinkedHashMap<>(r.query));
            return o("msg", "Tracked");
        });
        b.on("GET", tenant + "/media/*", r -> {
            String file = r.params.get(0);
            JsonObject c = list(ads, "creatives").stream().filter(x -> (str(x, "id") + ".mp4").equals(file)).findFirst().orElse(null);
            if (c == null) throw fail(404, "No ad media " + file);
            return Resp.of("video/mp4", mp4(num(c, "seconds", 6)));
        });
        // One break's ad: {publisher}/{adspace}/{contentId}-{break}.xml; hls=true asks for HLS media, else MP4.
        b.on("GET", tenant + "/*/*/*", r -> {
            String file = r.params.get(2);
            if (!r.params.get(0).equals(str(ads, "publisher")) || !r.params.get(1).equals(str(ads, "adspace"))
                    || !file.matches("[^-/]+-\\d+\\.xml")) throw fail(404, "No ad tag " + r.path);
            String contentId = file.substring(0, file.lastIndexOf('-'));
            int breakNo = Integer.parseInt(file.substring(file.lastIndexOf('-') + 1, file.length() - 4));
            if (breakNo > list(ads, "breaks").size()) throw fail(404, "No break " + breakNo + " for " + contentId);
            return Resp.of("application/xml; charset=utf-8", vast(r, contentId, breakNo, "true".equals(r.q("hls"))).getBytes(StandardCharsets.UTF_8));
        });
    }
}
