// Stand-in backend of the project: a test/dev server, not the real service.
// Content: catalog lookups, the DTOs built from it, and the browse, detail, search and media routes.
package backend;

import com.google.gson.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;
import static backend.Store.*;
import backend.Store.*;

final class Content {
    private final Backend b;
    private final JsonObject cat;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), videos = new LinkedHashMap<>(),
            series = new LinkedHashMap<>(), seasons = new LinkedHashMap<>(), channels = new LinkedHashMap<>();
    private final byte[] secret = hex(32).getBytes(StandardCharsets.UTF_8);

    Content(Backend b) {
        this.b = b; this.cat = b.cat;
        for (JsonObject c : list(cat, "categories")) categories.put(id(c), c);
        for (JsonObject v : list(cat, "videos")) videos.put(id(v), v);
        for (JsonObject s : list(cat, "series")) {
            series.put(id(s), s);
            for (JsonObject season : list(s, "seasons")) {
                seasons.put(id(season), season);
                int n = 0;
                for (JsonObject e : list(season, "episodes")) {
                    merge(e, o("cat", cid(s), "series", id(s), "season", id(season), "episode", ++n));
                    for (String k : List.of("date", "desc", "genre", "lang", "rating", "tags", "cast")) if (!e.has(k) && s.has(k)) e.add(k, s.get(k));
                    videos.put(id(e), e);
                }
            }
        }
        for (JsonObject c : list(cat, "channels")) channels.put(id(c), c);
    }

    JsonObject video(int id) { return videos.get(id); }
    private static int cid(JsonObject x) { return num(x, "cat", 0); }
    private boolean episode(JsonObject v) { return v.has("series"); }
    private List<JsonObject> standalone() { return videos.values().stream().filter(v -> !episode(v)).collect(Collectors.toList()); }
    private int views(JsonObject v) { return num(v, "views", 0) + b.st.viewCounts.getOrDefault(id(v), 0); }
    private boolean free(JsonObject v) { return "free".equalsIgnoreCase(str(v, "type")); }

    /** The category and every category below it. */
    Set<Integer> tree(int root) {
        Set<Integer> s = new HashSet<>(List.of(root));
        for (JsonObject c : categories.values()) if (num(c, "parent", 0) == root) s.addAll(tree(id(c)));
        return s;
    }
    private int root(int catId) {
        JsonObject c = categories.get(catId);
        return c == null || num(c, "parent", 0) == 0 ? catId : root(num(c, "parent", 0));
    }
    private List<JsonObject> videosIn(int catId) {
        Set<Integer> t = tree(catId);
        return standalone().stream().filter(v -> t.contains(cid(v))).toList();
    }
    private List<JsonObject> seriesIn(int catId) {
        Set<Integer> t = tree(catId);
        return series.values().stream().filter(s -> t.contains(cid(s))).toList();
    }
    private static <T> List<T> page(List<T> l, String start, String limit) {
        int s = start == null ? 0 : Math.max(0, toInt(start, "start")), n = limit == null ? l.size() : Math.max(0, toInt(limit, "limit"));
        return s >= l.size() ? List.of() : l.subList(s, Math.min(l.size(), s + n));
    }
    private static List<Integer> ids(JsonObject j, String k) {
        List<Integer> l = new ArrayList<>();
        if (j.has(k)) for (JsonElement e : j.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    // ---- DTOs -------------------------------------------------------------------------------

    private static String img(String key, String kind) { return "{base}img/" + key + "_" + kind + ".png"; }
    private String vkey(JsonObject v) { return "v" + id(v); }

    private JsonObject card(JsonObject x, String key, String type, String url) {
        return o("video_id", id(x), "video_title", str(x, x.has("title") ? "title" : "name"), "cat_id", cid(x),
                "content_type", type, "description", str(x, "desc"), "video_note", str(x, "genre"), "image", img(key, "h"),
                "poster_image_1", img(key, "v"), "poster_image_2", img(key, "b"), "release_date", str(x, "date"), "type", str(x, "type"), "video_url", url);
    }
    JsonObject videoDto(JsonObject v) { return card(v, vkey(v), episode(v) ? "episode" : "video", "{base}media/vod/" + id(v) + "/index.m3u8"); }
    private JsonObject seriesAsVideo(JsonObject s) { return card(s, "s" + id(s), "series", ""); }
    JsonObject seriesDto(JsonObject s) {
        String k = "s" + id(s);
        return o("id", id(s), "series_id", id(s), "name", str(s, "name"), "cat_id", cid(s),
                "no_of_season", list(s, "seasons").size(), "image", img(k, "h"), "poster_image_1", img(k, "v"), "poster_image_2", img(k, "b"));
    }
    private JsonArray cast(JsonObject x) {
        List<JsonElement> l = new ArrayList<>();
        JsonObject c = x.has("cast") ? x.getAsJsonObject("cast") : new JsonObject();
        for (String k : c.keySet()) l.add(o("serial", String.valueOf(l.size() + 1), "title", k, "value", str(c, k)));
        return arr(l);
    }
    /** The VideoDetailDto keys shared by videos, episodes and series, added to a card. */
    private JsonObject detail(JsonObject d, JsonObject x, String key, String trailer, int views) {
        String made = str(x, "date") + " 10:00:00";
        merge(d, o("cat_name", str(categories.get(cid(x)), "name"), "casting_info", cast(x), "access_control", str(x, "type"),
                "genre", str(x, "genre"), "language", str(x, "lang"), "rating", num(x, "rating", 0), "tags", x.has("tags") ? x.get("tags") : new JsonArray(),
                "total_view", views, "trailer_url", trailer, "preview_url", trailer, "horizontal_image_url", img(key, "h"),
                "horizontal_large_image_url", img(key, "b"), "vertical_image_url", img(key, "v"), "created_at", made, "updated_at", made,
                "content_position", 1, "status", 1, "show_in_home", "1", "home_content", "1", "slider_status", "0"));
        return d;
    }
    private JsonObject detailDto(JsonObject v) {
        int id = id(v);
        String url = "{base}media/vod/" + id + "/index.m3u8", dur = str(v, "duration");
        return merge(detail(videoDto(v), v, vkey(v), "{base}media/trailer/" + id + "/index.m3u8", views(v)),
                o("Video_url", url, "reference_Video_url", url, "duration", dur, "total_duration", dur, "total_running_duration", dur,
                        "country", str(cat, "country"), "series_id", num(v, "series", 0), "season_id", num(v, "season", 0), "episode", num(v, "episode", 0)));
    }
    /** A series record: VideoDetailDto keys plus the id/name keys of a series record. */
    private JsonObject seriesDetail(JsonObject s) {
        int id = id(s), eps = 0, views = 0;
        for (JsonObject season : list(s, "seasons")) for (JsonObject e : list(season, "episodes")) { eps++; views += views(videos.get(id(e))); }
        JsonObject d = merge(seriesAsVideo(s), seriesDto(s));
        put(d, "country", str(s, "country")); put(d, "no_of_episode", eps);
        return detail(d, s, "s" + id, "{base}media/trailer/s" + id + "/index.m3u8", views);
    }
    private JsonObject seasonDto(JsonObject season) {
        return o("id", id(season), "name", str(season, "name"), "no_of_episode", list(season, "episodes").size());
    }
    private JsonObject episodeDto(JsonObject e) {
        int id = id(e);
        return o("video_id", id, "video_title", str(e, "title"), "cat_id", cid(e), "duration", num(e, "seconds", 0),
                "poster_image_1", img(vkey(e), "v"), "poster_image_2", img(vkey(e), "b"), "release_date", str(e, "date"),
                "type", str(e, "type"), "Video_url", "{base}media/vod/" + id + "/index.m3u8", "video_note", "Episode " + num(e, "episode", 0),
                "description", str(e, "desc"));
    }
    private List<JsonObject> episodesOf(int seasonId) {
        return videos.values().stream().filter(v -> num(v, "season", -1) == seasonId).map(this::episodeDto).toList();
    }
    JsonObject categoryDto(JsonObject c) { return o("id", str(c, "id"), "name", str(c, "name"), "image", "{base}img/c" + str(c, "id") + "_h.png"); }

    JsonObject channelDto(JsonObject c, User u) {
        int id = id(c);
        String ident = str(c, "identifier"), created = str(c, "created");
        return o("channel_id", id, "name", str(c, "name"), "cat_id", cid(c), "access_control", str(c, "access"),
                "base", "{host}", "iphone_base", "{host}", "content_position", String.valueOf(id), "content_type", "channel",
                "counter_url", "live_" + ident, "created_at", created, "updated_at", created, "curl_token_url", "{base}appv2/get/cfToken",
                "description", str(c, "desc"), "start_time", str(c, "start"), "end_time", str(c, "end"), "time", str(c, "start") + " - " + str(c, "end"),
                "home_content", "1", "identifier", ident, "logo", "{base}img/ch" + id + "_l.png", "poster", "{base}img/ch" + id + "_b.png",
                "playable_url", "{base}media/live/" + ident + "/index.m3u8", "primary_source", "{base}media/live/" + ident + "/index.m3u8",
                "secondery_source", "{base}live/" + ident + "/index.m3u8", "player_type", "hls", "rating", num(c, "rating", 0),
                "slider_status", "1", "status", "1", "type", "live", "type_id", 1, "country", str(c, "country"),
                "tags", c.has("tags") ? c.get("tags") : new JsonArray(), "casting_info", cast(c),
                "isAccessible", "free".equalsIgnoreCase(str(c, "access")) || b.st.subscribed(u));
    }

    private JsonArray videoList(List<JsonObject> vs) { return arr(vs, this::videoDto); }

    private JsonObject section(String title, int catId, String view, List<JsonObject> vs, List<JsonObject> ss) {
        return o("title", title, "cat_id", catId, "series_id", 0, "view_type", view, "device_type", "2,11", "banner_image_url", "",
                "banner_clickable_url", "", "content", videoList(vs), "series", arr(ss, this::seriesDto));
    }
    /** One VideoSectionDto from a home-section spec of the catalog. */
    private JsonObject section(JsonObject spec, User u) {
        List<JsonObject> vs = spec.has("flag") ? flagged(str(spec, "flag"), null, u) : spec.has("cat") ? videosIn(cid(spec)) : List.of();
        // A section of a category's series is that category's (its see-all list asks for them by it).
        int catId = spec.has("series_of") && !spec.has("cat") ? num(spec, "series_of", 0) : cid(spec);
        JsonObject s = section(str(spec, "title"), catId, str(spec, "view_type"), page(vs, "0", spec.has("max") ? str(spec, "max") : null),
                spec.has("series_of") ? seriesIn(num(spec, "series_of", 0)) : List.of());
        if (spec.has("device_type")) put(s, "device_type", str(spec, "device_type"));
        if (spec.has("banner")) merge(s, o("banner_image_url", "{base}img/" + str(spec, "banner") + "_b.png", "banner_clickable_url", str(spec, "url")));
        return s;
    }

    /** Videos for a see-all flag. */
    List<JsonObject> flagged(String flag, String id, User u) {
        List<JsonObject> all = standalone();
        switch (flag.toLowerCase()) {
            case "trending": return ids(cat, "trending").stream().map(videos::get).filter(Objects::nonNull).toList();
            case "recent": all.sort(Comparator.comparing((JsonObject v) -> str(v, "date")).reversed()); return all;
            case "popular": all.sort(Comparator.comparingInt(this::views).reversed()); return all;
            case "favlist": return u == null ? List.of() : u.favourites.stream().map(videos::get).filter(Objects::nonNull).toList();
            case "ymal": {
                if (id == null) return all;
                int n = toInt(id, "id");
                JsonObject v = videos.get(n);
                int c = v != null ? cid(v) : n;
                List<JsonObject> l = videosIn(c).stream().filter(x -> x != v).toList();
                if (l.isEmpty()) l = videosIn(root(c)).stream().filter(x -> x != v).toList();
                return l;
            }
            case "seeall": {
                if (id == null) return all;
                int c = toInt(id, "cat_id");
                if (!categories.containsKey(c)) throw new Fail(404, "No category " + c);
                return videosIn(c);
            }
            default: throw new Fail(400, "Unknown flag " + flag + " (seeall, recent, popular, trending, favlist, ymal)");
        }
    }

    // ---- routes -----------------------------------------------------------------------------

    void routes() {
        b.on("GET", "appv2/getfront/home", r -> {
            User u = b.optUser(r);
            String dt = String.valueOf(r.deviceType());
            List<JsonObject> specs = list(cat, "home_sections").stream()
                    .filter(s -> str(s, "device_type").isEmpty() || Arrays.asList(str(s, "device_type").split(",")).contains(dt)).toList();
            List<JsonObject> sections = page(specs, r.q("start"), r.q("limit")).stream().map(s -> section(s, u)).toList();
            List<JsonElement> sliders = new ArrayList<>();
            for (JsonObject s : list(cat, "sliders")) {
                String type = str(s, "content_type"); int id = num(s, "content_id", 0);
                JsonObject x = type.equals("series") ? series.get(id) : type.equals("channels") ? channels.get(id) : videos.get(id);
                if (x == null) continue;
                String key = (type.equals("series") ? "s" : type.equals("channels") ? "ch" : "v") + id;
                sliders.add(o("banner_image", img(key, "b"), "cat_id", cid(x), "content_id", id, "content_type", type,
                        "type", type.equals("channels") ? str(x, "access") : str(x, "type"), "title", str(x, type.equals("video") ? "title" : "name")));
            }
            List<JsonObject> menus = list(cat, "menus").stream().map(m -> o("content_id", num(m, "content_id", 0), "name", str(m, "name"), "type", str(m, "type"),
                    "image_url", "{base}img/m_" + str(m, "type") + str(m, "content_id") + "_l.png")).toList();
            List<JsonObject> roots = categories.values().stream().filter(c -> num(c, "parent", 0) == 0).map(this::categoryDto).toList();
            JsonObject out = o("menu", arr(menus), "slider", arr(sliders), "category", arr(roots), "section", arr(sections), "totalSection", specs.size());
            return o("status", "success", "message", "OK", "output", out, "flash_ad", cat.get("flash_ad"), "country", country(),
                    "app_version", num(cat, "app_version", 152));
        });
        b.on("GET", "appv2/get/series/category/*", r -> {
            int c = toInt(r.params.get(0), "category_id");
            if (!categories.containsKey(c)) throw new Fail(404, "No category " + c);
            return ok(arr(seriesIn(c), this::seriesDto));
        });
        b.on("GET", "appv2/getfront/search", r -> {
            String k = r.q("keyword") == null ? "" : r.q("keyword").trim().toLowerCase();
            if (k.isEmpty()) return ok(o("videos", new JsonArray()), "Type something to search");
            List<JsonObject> hits = new ArrayList<>();
            standalone().stream().filter(v -> str(v, "title").toLowerCase().contains(k)).map(this::videoDto).forEach(hits::add);
            series.values().stream().filter(s -> str(s, "name").toLowerCase().contains(k)).map(this::seriesAsVideo).forEach(hits::add);
            List<JsonObject> p = page(hits, r.q("offset"), "20");
            return ok(o("videos", arr(p)), p.isEmpty() ? "No results for \"" + k + "\"" : hits.size() + " result(s)");
        });
        b.on("GET", "appv2/getFront/seeAll", r -> {
            String flag = r.q("flag") == null ? "seeall" : r.q("flag");
            User u = b.optUser(r);
            if (u == null && flag.equalsIgnoreCase("favlist") && r.q("userId") != null) u = b.st.users.get(toInt(r.q("userId"), "userId"));
            List<JsonObject> vs = flagged(flag, r.q("cat_id", "catId", "category_id", "videoId", "video_id", "id"), u);
            String start = r.q("start", "offset"), limit = r.q("limit");
            if (limit == null && r.q("offset") != null) limit = "20";
            return ok(o("videos", videoList(page(vs, start, limit))));
        });
        H cf = r -> {
            User u = b.user(r);
            String type = r.q("type") == null ? "" : r.q("type");
            boolean free;
            if (type.equals("vod")) {
                String tid = r.q("tid", "video_id", "videoId");
                JsonObject v = tid == null ? null : videos.get(toInt(tid, "tid"));
                if (v == null) throw new Fail(404, "No video " + tid);
                free = free(v);
            } else if (type.equals("token")) {
                String ch = r.q("channel_id");
                JsonObject c = ch == null ? null : channels.get(toInt(ch, "channel_id"));
                if (c == null) throw new Fail(404, "No channel " + ch);
                free = "free".equalsIgnoreCase(str(c, "access"));
            } else throw new Fail(400, "type must be vod (with tid) or token (with channel_id)");
            if (!free && !b.st.subscribed(u)) throw new Fail(403, o("status", "error", "message", "A subscription is required for this content", "output", ""));
            return ok(signedCookie(r.base));
        };
        b.on("GET", "appv2/get/cfToken", cf);
        b.on("GET", "appv2/get/publicCFToken", r -> {
            String tid = r.q("video_id", "videoId");
            JsonObject v = tid == null ? null : videos.get(toInt(tid, "video_id"));
            boolean trailer = r.q("trailer_url") != null;
            // A free channel's stream asks by its channel id.
            JsonObject ch = v == null && tid != null ? channels.get(toInt(tid, "video_id")) : null;
            if (ch != null && !trailer) {
                if (!"free".equalsIgnoreCase(str(ch, "access"))) throw new Fail(403, o("status", "error", "message", "This channel is not free", "output", ""));
                return ok(signedCookie(r.base));
            }
            if (v == null && !trailer) throw new Fail(404, "No video " + tid);
            if (!trailer && !free(v)) throw new Fail(403, o("status", "error", "message", "This video is not free", "output", ""));
            return ok(signedCookie(r.base));
        });
        b.on("GET", "appv2/getFront/channel", r -> {
            User u = b.optUser(r);
            String id = r.q("channel_id");
            JsonObject c = id == null ? channels.values().iterator().next() : channels.get(toInt(id, "channel_id"));
            if (c == null) throw new Fail(404, "No channel " + id);
            List<JsonObject> rel = videosIn(cid(c));
            if (rel.isEmpty()) rel = flagged("trending", null, u);
            return ok(o("current_channel", channelDto(c, u), "all_channel", arr(channels.values(), x -> channelDto(x, u)),
                    "related_content", videoList(rel)));
        });
        b.on("GET", "appv2/getFront/highlightsUnified", r -> {
            String rootId = r.q("root_category_id"), catId = r.q("cat_id"), title = r.q("title");
            boolean known = rootId != null && categories.containsKey(toInt(rootId, "root_category_id"));
            Set<Integer> in = known ? tree(toInt(rootId, "root_category_id")) : categories.keySet();
            // The chips: every highlight category under the top category of the one asked for.
            Set<Integer> chips = known ? tree(root(toInt(rootId, "root_category_id"))) : categories.keySet();
            Map<Integer, List<JsonObject>> byCat = new LinkedHashMap<>();
            for (int id : ids(cat, "highlights")) {
                JsonObject v = videos.get(id);
                if (v != null && chips.contains(cid(v))) byCat.computeIfAbsent(cid(v), k -> new ArrayList<>()).add(v);
            }
            List<JsonElement> cats = new ArrayList<>(), sections = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : byCat.entrySet()) {
                JsonObject c = categories.get(e.getKey());
                cats.add(categoryDto(c));
                if (!in.contains(e.getKey())) continue;
                if (catId != null && toInt(catId, "cat_id") != e.getKey()) continue;
                if (title != null && !title.equalsIgnoreCase(str(c, "name"))) continue;
                sections.add(section(str(c, "name"), e.getKey(), "horizontal_large", page(e.getValue(), r.q("start"), r.q("limit")), List.of()));
            }
            return ok(o("category", arr(cats), "section", arr(sections)));
        });
        b.on("GET", "appv2/getfront/detail/series/*", r -> seriesResponse(toInt(r.params.get(0), "series_id"), r));
        b.on("GET", "appv2/getFront/season/*/video/list", r -> {
            int id = toInt(r.params.get(0), "season_id");
            if (!seasons.containsKey(id)) throw new Fail(404, "No season " + id);
            return ok(arr(page(episodesOf(id), r.q("start"), r.q("limit"))));
        });
        b.on("GET", "appv2/getFront/detail", r -> {
            String q = r.q("videoId", "video_id");
            if (q == null) throw new Fail(400, "videoId is required");
            int id = toInt(q, "videoId");
            JsonObject v = videos.get(id);
            if (v == null) {
                if (series.containsKey(id)) return seriesResponse(id, r);
                // The TV opens a live channel's detail (watch now) by the channel's id.
                JsonObject c = channels.get(id);
                if (c == null) throw new Fail(404, "No video " + id);
                String live = str(channelDto(c, b.optUser(r)), "playable_url");
                return ok(o("video", merge(detail(card(c, "ch" + id, "channel", live), c, "ch" + id, "", 0), o("Video_url", live, "type", str(c, "access"))),
                        "seasons", new JsonArray(), "episodes", new JsonArray(), "related_content", videoList(videosIn(cid(c)))));
            }
            JsonObject out = o("video", detailDto(v));
            List<JsonObject> rel;
            if (episode(v)) {
                JsonObject s = series.get(num(v, "series", 0));
                out.add("series", seriesDetail(s));
                out.add("seasons", arr(list(s, "seasons"), this::seasonDto));
                out.add("episodes", arr(episodesOf(num(v, "season", 0))));
                rel = relatedTo(s);
            } else {
                out.add("seasons", new JsonArray()); out.add("episodes", new JsonArray());
                rel = flagged("ymal", String.valueOf(id), null).stream().map(this::videoDto).toList();
            }
            out.add("related_content", arr(page(rel, r.q("start"), r.q("limit"))));
            return ok(out);
        });
        b.on("GET", "appv2/getfront/categoryPageData", r -> {
            String q = r.q("root_category_id");
            Integer rootId = null;
            try { if (q != null) rootId = Integer.parseInt(q.trim()); } catch (NumberFormatException e) { /* e.g. a country code: all roots */ }
            final Integer rt = rootId != null && categories.containsKey(rootId) ? rootId : null;
            List<JsonObject> cs = categories.values().stream().filter(c -> num(c, "parent", 0) == (rt == null ? 0 : rt)).toList(), shown = cs;
            if (rt != null && cs.isEmpty()) {
                // A category without sub-categories (a chip of its parent's page): its siblings stay
                // the chips and it is the one section.
                int parent = num(categories.get(rt), "parent", 0);
                cs = categories.values().stream().filter(c -> num(c, "parent", 0) == parent).toList();
                shown = List.of(categories.get(rt));
            }
            List<JsonElement> sections = new ArrayList<>();
            for (JsonObject c : shown) {
                int id = id(c);
                List<JsonObject> vs = videosIn(id), ss = seriesIn(id);
                if (vs.isEmpty() && ss.isEmpty()) continue;
                sections.add(section(str(c, "name"), id, vs.isEmpty() ? "vertical" : "horizontal_small", vs, ss));
            }
            return ok(o("category", arr(cs, this::categoryDto), "section", arr(sections)));
        });
        b.on("GET", "appv2/getFront/viewUpdate", r -> {
            String q = r.q("videoId", "video_id");
            JsonObject v = q == null ? null : videos.get(toInt(q, "videoId"));
            if (v == null) throw new Fail(404, "No video " + q);
            b.st.viewCounts.merge(id(v), 1, Integer::sum);
            return ok(o("insertId", ++b.st.views, "message", "Views: " + views(v)));
        });
        b.on("GET", "appv2/getFront/getLiveViewCount", r -> {
            String name = r.q("counterName") == null ? "" : r.q("counterName");
            boolean known = channels.values().stream().anyMatch(c -> name.equals(str(c, "identifier")) || name.equals("live_" + str(c, "identifier")));
            if (!known) throw new Fail(404, o("status", "error", "message", "No live counter " + name, "count", "0"));
            Map<String, Long> seen = b.st.liveViewers.computeIfAbsent(name.replaceFirst("^live_", ""), k -> new HashMap<>());
            long now = now();
            String who = r.header("x-access-token").isEmpty() ? r.ex.getRemoteAddress().getAddress().getHostAddress() + "|" + r.header("User-Agent") : r.header("x-access-token");
            seen.put(who, now);
            seen.values().removeIf(t -> t < now - 60_000);
            return o("status", "success", "count", String.valueOf(seen.size()));
        });
        b.on("GET", "appv2/getFront/getCountryData", r -> {
            String country = country();
            User u = b.optUser(r);
            return ok(o("series", arr(series.values().stream().filter(s -> available(s, country)).map(this::seriesDto).toList()),
                    "channels", arr(channels.values().stream().filter(c -> available(c, country)).map(c -> channelDto(c, u)).toList())));
        });
        b.on("GET", "img/*", r -> Backend.Resp.of("image/png", image(r.params.get(0).replaceFirst("\\.png$", ""))));
        H media = r -> {
            String p = r.params.get(0);
            if (p.endsWith(".m3u8")) {
                boolean live = r.path.startsWith("live") || p.startsWith("live/");
                // Every playlist here names the same single 6-second segment seg0.ts with media
                // sequence 0; a live one just omits #EXT-X-ENDLIST, so a player keeps reloading an
                // unchanging list, whereas an HLS live playlist adds segments over time.
                String pl = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\nseg0.ts\n" + (live ? "" : "#EXT-X-ENDLIST\n");
                return Backend.Resp.of("application/vnd.apple.mpegurl", pl.getBytes(StandardCharsets.UTF_8));
            }
            // In this stub each segment is an empty video/mp2t body, so a player gets a playlist
            // but no picture or sound; a real HLS segment carries MPEG-TS media data.
            return Backend.Resp.of("video/mp2t", new byte[0]);
        };
        b.on("GET", "media/**", media);
        b.on("GET", "live/**", media);
    }

    /** The caller's country, as the real server finds it: the setting backend.country, BD unless set. */
    private static String country() { return System.getProperty("backend.country", "BD"); }

    private static boolean available(JsonObject x, String country) {
        return str(x, "country").isEmpty() || Arrays.asList(str(x, "country").split(",")).contains(country);
    }

    private JsonObject seriesResponse(int id, Backend.Req r) {
        JsonObject s = series.get(id);
        if (s == null) throw new Fail(404, "No series " + id);
        List<JsonObject> ss = list(s, "seasons");
        return ok(o("series", seriesDetail(s), "seasons", arr(ss, this::seasonDto),
                "episodes", arr(ss.isEmpty() ? List.of() : page(episodesOf(num(ss.get(0), "id", 0)), r.q("start"), r.q("limit"))),
                "related_content", arr(relatedTo(s))));
    }

    /** Videos and other series under the same root category as a series. */
    private List<JsonObject> relatedTo(JsonObject s) {
        List<JsonObject> rel = new ArrayList<>();
        videosIn(root(cid(s))).stream().map(this::videoDto).forEach(rel::add);
        series.values().stream().filter(x -> x != s && root(cid(x)) == root(cid(s))).map(this::seriesAsVideo).forEach(rel::add);
        return rel;
    }

    /** Signed-cookie values "Policy=..&Signature=..&Key-Pair-Id=..", fresh for every call (HMAC over a policy with a 10-minute expiry). */
    private String signedCookie(String base) throws Exception {
        String policy = "{\"resource\":\"" + base + "media/*\",\"expires\":" + (now() / 1000 + 600) + ",\"nonce\":\"" + hex(8) + "\"}";
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String p = enc.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return "Policy=" + p + "&Signature=" + enc.encodeToString(mac.doFinal(p.getBytes(StandardCharsets.UTF_8)))
                + "&Key-Pair-Id=K" + new String(secret, 0, 12, StandardCharsets.UTF_8).toUpperCase();
    }

    /** A PNG of one colour picked from the name; the size follows the suffix (_v poster, _b banner, _l logo, else 16:9). */
    private byte[] image(String name) throws Exception {
        int w = 480, h = 270;
        if (name.endsWith("_v")) { w = 240; h = 360; } else if (name.endsWith("_b")) { w = 960; h = 400; } else if (name.endsWith("_l")) { w = h = 160; }
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.8f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
