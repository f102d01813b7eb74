/*
 * Answers the app's panel, backend and recording requests on the loopback address from the bundled
 * panel-data.json and the clock, not from a live catalogue or real media. handle routes each
 * request by path. Responses are built per request from that data, so the catalogue never changes
 * while the server runs. Stream, image, APK and recording bodies are small generated byte arrays
 * that carry a label or a path-derived colour, not real video, artwork or an installable package.
 * Recordings exist only in memory and are lost when the process ends.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the servers the app talks to and that cannot be had here: the Xtream-style panel
 * (player_api.php and the /live, /movie, /series stream URLs), the app's backend (remote config with
 * the update keys and the APK, the home rows, media info, subtitles) and the recording server
 * (/zal/process.php and the recorded files). Every answer is worked out from the request and the data
 * file panel-data.json beside this class. It binds the loopback address only and runs on daemon
 * threads, so it ends with the program that started it.
 *
 * Run: main (port from system property standin.port or env STANDIN_PORT, default 8090).
 * Settings: system property standin.update.version (remote config currentVersionName, default "1.0.6",
 * the app's own version, so no update is offered), standin.update.force (forceUpdate, default "false").
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String DATA = "/standin/server/panel-data.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    /** Running recordings: user -> [stream id, start millis]. */
    private final Map<String, long[]> recordings = new ConcurrentHashMap<>();
    /** Finished recordings: file name -> bytes. */
    private final Map<String, byte[]> records = new ConcurrentHashMap<>();

    private StandInServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        StandInServer s = new StandInServer(http, executor, loadData());
        http.createContext("/", s::handle);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        String port = System.getProperty("standin.port", System.getenv("STANDIN_PORT"));
        StandInServer s = start(port == null || port.isEmpty() ? 8090 : Integer.parseInt(port));
        System.out.println("Stand-in server at " + s.baseUrl() + " (remote config: " + s.baseUrl() + "/remote-config)");
        new CountDownLatch(1).await();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(DATA);
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs" + DATA));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> q = parseQuery(uri.getRawQuery());
            JsonObject body = readBody(ex, q);
            String[] parts = path.substring(1).split("/");
            if (path.equals("/player_api.php")) {
                json(ex, 200, playerApi(q));
            } else if (parts.length == 4 && (parts[0].equals("live") || parts[0].equals("movie") || parts[0].equals("series"))) {
                stream(ex, parts);
            } else if (path.equals("/remote-config")) {
                json(ex, 200, remoteConfig());
            } else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.equals("/zal/process.php")) {
                json(ex, 200, record(q));
            } else if (path.startsWith("/records/") && records.containsKey(path.substring(9))) {
                send(ex, 200, "video/mp4", records.get(path.substring(9)));
            } else if (path.equals("/api/media/movie-info") || path.equals("/api/media/series-info")) {
                JsonObject info = mediaInfo(path.endsWith("series-info"), values(q, body));
                json(ex, info == null ? 404 : 200, info == null ? error("not found") : info);
            } else if (path.equals("/api/subtitles/get-subtitles-languages")) {
                json(ex, 200, subtitleLanguages(values(q, body)));
            } else if (path.equals("/api/subtitles/download")) {
                json(ex, 200, subtitleDownload(values(q, body)));
            } else if (path.equals("/api/football/today")) {
                json(ex, 200, matches());
            } else if (path.equals("/api/media/upcoming")) {
                json(ex, 200, upcoming(values(q, body)));
            } else {
                json(ex, 404, error("not found: " + path));
            }
        } catch (RuntimeException e) {
            json(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Query parameters; tolerates "?&", keys without values and unknown keys. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A POST body: JSON object, or form fields (merged into the query map). */
    private static JsonObject readBody(HttpExchange ex, Map<String, String> q) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        if (!text.isEmpty()) {
            q.putAll(parseQuery(text));
        }
        return new JsonObject();
    }

    /** Query, form and JSON body values in one map (JSON values as strings). */
    private static Map<String, String> values(Map<String, String> q, JsonObject body) {
        Map<String, String> all = new HashMap<>(q);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                all.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return all;
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(String username) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user when the password matches, else null. */
    private JsonObject login(String username, String password) {
        JsonObject u = user(username);
        return u != null && u.get("password").getAsString().equals(password) ? u : null;
    }

    private static boolean expired(JsonObject u) {
        return Long.parseLong(u.get("exp_date").getAsString()) * 1000L < System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- player_api.php

    private JsonElement playerApi(Map<String, String> q) {
        JsonObject u = login(q.get("username"), q.get("password"));
        String action = q.get("action");
        if (u == null) {
            JsonObject info = new JsonObject();
            info.addProperty("auth", 0);
            JsonObject o = new JsonObject();
            o.add("user_info", info);
            return o;
        }
        if (action == null || action.isEmpty()) {
            return loginAnswer(u);
        }
        if (expired(u)) {
            JsonObject info = new JsonObject();
            info.addProperty("status", "Expired");
            JsonObject o = new JsonObject();
            o.add("user_info", info);
            return o;
        }
        String cat = q.get("category_id");
        switch (action) {
            case "get_live_categories":
                return categories("live_categories");
            case "get_vod_categories":
                return categories("vod_categories");
            case "get_series_categories":
                return categories("series_categories");
            case "get_live_streams":
                return liveStreams(cat);
            case "get_vod_streams":
                return vodStreams(cat);
            case "get_series":
                return seriesList(cat);
            case "get_simple_data_table":
                return epg(q.get("stream_id"));
            case "get_vod_info":
                return vodInfo(q.get("vod_id"));
            case "get_series_info":
                return seriesInfo(q.get("series_id"));
            default:
                return error("unknown action: " + action);
        }
    }

    private JsonObject loginAnswer(JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("username", u.get("username").getAsString());
        info.addProperty("password", u.get("password").getAsString());
        info.addProperty("message", "");
        info.addProperty("auth", 1);
        info.addProperty("status", expired(u) ? "Expired" : "Active");
        info.addProperty("exp_date", u.get("exp_date").getAsString());
        info.addProperty("is_trial", "0");
        info.addProperty("active_cons", String.valueOf(recordings.containsKey(u.get("username").getAsString()) ? 1 : 0));
        info.addProperty("created_at", u.get("created_at").getAsString());
        info.addProperty("max_connections", u.get("max_connections").getAsString());
        JsonArray formats = new JsonArray();
        formats.add("ts");
        info.add("allowed_output_formats", formats);
        long now = System.currentTimeMillis();
        JsonObject server = new JsonObject();
        server.addProperty("url", "127.0.0.1");
        server.addProperty("port", String.valueOf(this.server.getAddress().getPort()));
        server.addProperty("https_port", "");
        server.addProperty("server_protocol", "http");
        server.addProperty("rtmp_port", "");
        server.addProperty("timezone", java.util.TimeZone.getDefault().getID());
        server.addProperty("timestamp_now", now / 1000);
        server.addProperty("time_now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        JsonObject o = new JsonObject();
        o.add("user_info", info);
        o.add("server_info", server);
        return o;
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("category_id", c.get("category_id").getAsString());
            o.addProperty("category_name", c.get("category_name").getAsString());
            o.addProperty("parent_id", 0);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> items(String key, String cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (cat == null || cat.isEmpty() || o.get("category_id").getAsString().equals(cat)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : items(key, null)) {
            if (o.get(idKey).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private String icon(String kind, JsonElement id) {
        return baseUrl() + "/images/" + kind + "/" + id.getAsString() + ".png";
    }

    private JsonArray liveStreams(String cat) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonObject c : items("channels", cat)) {
            JsonObject o = new JsonObject();
            o.addProperty("num", ++num);
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("stream_type", c.get("type").getAsString());
            o.addProperty("stream_id", c.get("stream_id").getAsInt());
            o.addProperty("stream_icon", icon("live", c.get("stream_id")));
            o.addProperty("epg_channel_id", c.get("epg_channel_id").getAsString());
            o.addProperty("added", c.get("added").getAsString());
            o.addProperty("category_id", c.get("category_id").getAsString());
            o.addProperty("custom_sid", "");
            o.addProperty("tv_archive", c.get("tv_archive").getAsInt());
            o.addProperty("direct_source", "");
            o.addProperty("tv_archive_duration", c.get("tv_archive").getAsInt() == 1 ? 3 : 0);
            out.add(o);
        }
        return out;
    }

    private JsonArray vodStreams(String cat) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonObject m : items("movies", cat)) {
            JsonObject o = new JsonObject();
            o.addProperty("num", ++num);
            o.addProperty("name", m.get("name").getAsString());
            o.addProperty("stream_type", "movie");
            o.addProperty("stream_id", m.get("stream_id").getAsInt());
            o.addProperty("stream_icon", icon("movie", m.get("stream_id")));
            o.addProperty("rating", m.get("rating").getAsString());
            o.addProperty("rating_5based", Float.parseFloat(m.get("rating").getAsString()) / 2);
            o.addProperty("added", m.get("added").getAsString());
            o.addProperty("category_id", m.get("category_id").getAsString());
            o.addProperty("container_extension", m.get("container_extension").getAsString());
            o.addProperty("custom_sid", "");
            o.addProperty("direct_source", "");
            out.add(o);
        }
        return out;
    }

    private JsonArray backdrops(String kind, JsonElement id) {
        JsonArray a = new JsonArray();
        a.add(baseUrl() + "/images/" + kind + "/" + id.getAsString() + "-backdrop.png");
        return a;
    }

    private JsonObject seriesInfoObject(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s.get("name").getAsString());
        o.addProperty("cover", icon("series", s.get("series_id")));
        o.addProperty("plot", s.get("plot").getAsString());
        o.addProperty("cast", String.join(", ", strings(s.getAsJsonArray("cast"))));
        o.addProperty("director", "");
        o.addProperty("genre", s.get("genre").getAsString());
        o.addProperty("releaseDate", s.get("releaseDate").getAsString());
        o.addProperty("last_modified", s.get("added").getAsString());
        o.addProperty("rating", s.get("rating").getAsString());
        o.addProperty("rating_5based", Float.parseFloat(s.get("rating").getAsString()) / 2);
        o.add("backdrop_path", backdrops("series", s.get("series_id")));
        o.addProperty("youtube_trailer", s.get("youtube_trailer").getAsString());
        o.addProperty("episode_run_time", String.valueOf(s.getAsJsonObject("seasons").entrySet().iterator().next()
                .getValue().getAsJsonArray().get(0).getAsJsonObject().get("duration_secs").getAsInt() / 60));
        o.addProperty("category_id", s.get("category_id").getAsString());
        return o;
    }

    private JsonArray seriesList(String cat) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonObject s : items("series", cat)) {
            JsonObject o = new JsonObject();
            o.addProperty("num", ++num);
            o.addProperty("series_id", s.get("series_id").getAsInt());
            for (Map.Entry<String, JsonElement> e : seriesInfoObject(s).entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            out.add(o);
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String duration(int secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    /** Programmes of one channel in slots around now: two before the current one, five after. */
    private JsonObject epg(String streamId) {
        // The guide here is generated, not read from a schedule. It gives eight slots of
        // slot_minutes each, the current one plus two before and five after, and each slot's title
        // cycles through the data's titles by slot number. Every listing therefore repeats in a
        // fixed rotation.
        JsonArray list = new JsonArray();
        JsonObject c = streamId == null ? null : find("channels", "stream_id", streamId);
        if (c != null) {
            JsonObject epg = c.getAsJsonObject("epg");
            long slot = epg.get("slot_minutes").getAsLong() * 60;
            List<String> titles = strings(epg.getAsJsonArray("titles"));
            long now = System.currentTimeMillis() / 1000;
            long current = now / slot;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (long n = current - 2; n <= current + 5; n++) {
                long start = n * slot;
                long stop = start + slot;
                JsonObject p = new JsonObject();
                p.addProperty("id", String.valueOf(c.get("stream_id").getAsLong() * 100000000L + n % 100000000L));
                p.addProperty("epg_id", c.get("stream_id").getAsString());
                p.addProperty("title", titles.get((int) (n % titles.size())));
                p.addProperty("lang", "en");
                p.addProperty("start", f.format(new Date(start * 1000)));
                p.addProperty("end", f.format(new Date(stop * 1000)));
                p.addProperty("description", titles.get((int) (n % titles.size())) + " on " + c.get("name").getAsString());
                p.addProperty("channel_id", c.get("epg_channel_id").getAsString());
                p.addProperty("start_timestamp", String.valueOf(start));
                p.addProperty("stop_timestamp", String.valueOf(stop));
                p.addProperty("now_playing", n == current ? 1 : 0);
                p.addProperty("has_archive", c.get("tv_archive").getAsInt() == 1 && stop <= now ? 1 : 0);
                list.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("epg_listings", list);
        return o;
    }

    private JsonObject vodInfo(String vodId) {
        JsonObject m = vodId == null ? null : find("movies", "stream_id", vodId);
        if (m == null) {
            return new JsonObject();
        }
        JsonObject info = new JsonObject();
        info.addProperty("tmdb_id", m.get("tmdb_id").getAsString());
        info.addProperty("name", m.get("name").getAsString());
        info.addProperty("o_name", m.get("name").getAsString());
        info.addProperty("cover_big", icon("movie", m.get("stream_id")));
        info.addProperty("movie_image", icon("movie", m.get("stream_id")));
        info.addProperty("releasedate", m.get("releasedate").getAsString());
        info.addProperty("youtube_trailer", m.get("youtube_trailer").getAsString());
        info.addProperty("director", "");
        info.addProperty("actors", String.join(", ", strings(m.getAsJsonArray("cast"))));
        info.addProperty("cast", String.join(", ", strings(m.getAsJsonArray("cast"))));
        info.addProperty("description", m.get("plot").getAsString());
        info.addProperty("plot", m.get("plot").getAsString());
        info.addProperty("genre", m.get("genre").getAsString());
        info.add("backdrop_path", backdrops("movie", m.get("stream_id")));
        info.addProperty("duration_secs", m.get("duration_secs").getAsInt());
        info.addProperty("duration", duration(m.get("duration_secs").getAsInt()));
        info.addProperty("rating", m.get("rating").getAsString());
        JsonObject movie = new JsonObject();
        movie.addProperty("stream_id", m.get("stream_id").getAsInt());
        movie.addProperty("name", m.get("name").getAsString());
        movie.addProperty("added", m.get("added").getAsString());
        movie.addProperty("category_id", m.get("category_id").getAsString());
        movie.addProperty("container_extension", m.get("container_extension").getAsString());
        movie.addProperty("custom_sid", "");
        movie.addProperty("direct_source", "");
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("movie_data", movie);
        return o;
    }

    private JsonObject seriesInfo(String seriesId) {
        JsonObject s = seriesId == null ? null : find("series", "series_id", seriesId);
        if (s == null) {
            return new JsonObject();
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("seasons").entrySet()) {
            JsonArray list = new JsonArray();
            int num = 0;
            for (JsonElement e : season.getValue().getAsJsonArray()) {
                JsonObject ep = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("duration_secs", ep.get("duration_secs").getAsInt());
                info.addProperty("duration", duration(ep.get("duration_secs").getAsInt()));
                info.addProperty("movie_image", icon("episode", ep.get("id")));
                info.addProperty("plot", ep.get("title").getAsString());
                info.addProperty("rating", s.get("rating").getAsString());
                info.addProperty("releasedate", s.get("releaseDate").getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("id", ep.get("id").getAsString());
                o.addProperty("episode_num", ++num);
                o.addProperty("title", ep.get("title").getAsString());
                o.addProperty("container_extension", ep.get("container_extension").getAsString());
                o.add("info", info);
                o.addProperty("custom_sid", "");
                o.addProperty("added", s.get("added").getAsString());
                o.addProperty("season", Integer.parseInt(season.getKey()));
                o.addProperty("direct_source", "");
                list.add(o);
            }
            episodes.add(season.getKey(), list);
            JsonObject se = new JsonObject();
            se.addProperty("season_number", Integer.parseInt(season.getKey()));
            se.addProperty("name", "Season " + season.getKey());
            se.addProperty("episode_count", list.size());
            se.addProperty("cover", icon("series", s.get("series_id")));
            seasons.add(se);
        }
        JsonObject o = new JsonObject();
        o.add("seasons", seasons);
        o.add("info", seriesInfoObject(s));
        o.add("episodes", episodes);
        return o;
    }

    // ---------------------------------------------------------------- streams and files

    /** The series entry holding an episode id, with the episode as second element. */
    private JsonObject[] episode(String id) {
        for (JsonObject s : items("series", null)) {
            for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("seasons").entrySet()) {
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return new JsonObject[]{s, e.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** /live|movie|series/U/P/ID.EXT: the account must be valid and not expired, the id known. */
    private void stream(HttpExchange ex, String[] parts) throws IOException {
        // A real panel would serve the channel's or file's actual media. This serves media() bytes
        // labelled with the kind, id and name. A live channel repeats twenty packets every 100 ms
        // until the client disconnects. A movie or episode holds back its last byte for
        // duration_secs, so the response takes the full running time while carrying almost no
        // content.
        JsonObject u = login(decode(parts[1]), decode(parts[2]));
        if (u == null || expired(u)) {
            json(ex, 403, error("access denied"));
            return;
        }
        int dot = parts[3].lastIndexOf('.');
        String id = dot < 0 ? parts[3] : parts[3].substring(0, dot);
        String ext = dot < 0 ? "ts" : parts[3].substring(dot + 1);
        JsonObject item;
        if (parts[0].equals("live")) {
            item = find("channels", "stream_id", id);
        } else if (parts[0].equals("movie")) {
            item = find("movies", "stream_id", id);
        } else {
            JsonObject[] e = episode(id);
            item = e == null ? null : e[1];
        }
        if (item == null) {
            json(ex, 404, error("unknown stream " + id));
            return;
        }
        String label = parts[0] + " " + id + " " + (item.has("name") ? item.get("name") : item.get("title")).getAsString();
        byte[] body = media(ext, label, 20);
        if (parts[0].equals("live")) {
            // A live stream never ends on its own: its packets come at a steady pace until the player leaves.
            ex.getResponseHeaders().set("Content-Type", contentType(ext));
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                while (true) {
                    out.write(body);
                    out.flush();
                    Thread.sleep(100);
                }
            } catch (IOException e) {
                return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A movie or an episode lasts its running time: its last byte comes when that is over, so a
        // player reading it plays until then.
        ex.getResponseHeaders().set("Content-Type", contentType(ext));
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body, 0, body.length - 1);
            out.flush();
            Thread.sleep(item.get("duration_secs").getAsLong() * 1000);
            out.write(body, body.length - 1, 1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "ts":
                return "video/mp2t";
            case "mkv":
                return "video/x-matroska";
            default:
                return "video/" + ext;
        }
    }

    /** Small media bytes: MPEG-TS null packets for .ts, else a container header; the label is carried inside. */
    static byte[] media(String ext, String label, int packets) {
        // The output is not decodable video. For ts it gives packets that carry the label text
        // after the 4-byte header. For any other extension it gives a 4-byte Matroska signature
        // for mkv, or a 20-byte ftyp box otherwise, followed by one free box per packet that holds
        // the label. Each ts packet is 188 bytes, so 20 packets come to 3760 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] text = label.getBytes(StandardCharsets.UTF_8);
        if (ext.equals("ts")) {
            for (int p = 0; p < packets; p++) {
                byte[] packet = new byte[188];
                packet[0] = 0x47;
                packet[1] = 0x1F;
                packet[2] = (byte) 0xFF;
                packet[3] = (byte) (0x10 | (p & 0x0F));
                System.arraycopy(text, 0, packet, 4, Math.min(text.length, 184));
                out.write(packet, 0, 188);
            }
            return out.toByteArray();
        }
        if (ext.equals("mkv")) {
            out.write(new byte[]{0x1A, 0x45, (byte) 0xDF, (byte) 0xA3}, 0, 4);
        } else {
            byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'};
            out.write(ftyp, 0, ftyp.length);
        }
        for (int p = 0; p < packets; p++) {
            int size = 8 + text.length;
            out.write(new byte[]{(byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size, 'f', 'r', 'e', 'e'}, 0, 8);
            out.write(text, 0, text.length);
        }
        return out.toByteArray();
    }

    /** A small zip laid out as an APK, naming the version that remote config offers. */
    private static byte[] apk() throws IOException {
        // The result is an unsigned zip with only a plain-text AndroidManifest.xml and a
        // MANIFEST.MF. It is not a real Android package, whose manifest is binary XML and which
        // carries signatures, so it cannot be installed. It only reports the version that remote
        // config offers.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"app.magic.com\" android:versionName=\""
                    + System.getProperty("standin.update.version", "1.0.6") + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A plain 16x16 PNG whose colour follows the image path. */
    private static byte[] image(String path) throws IOException {
        // Every image URL gives the same kind of answer, whatever the path names: a solid 16x16
        // square, not a poster, logo or photo. Only the hue changes, taken from the low 8 bits of
        // the path's hash code.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFF) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- backend

    private JsonObject remoteConfig() {
        // These values come only from system properties, with defaults of version 1.0.6 and no
        // forced update. They do not come from any stored release. forceUpdate is sent as a
        // string, and versionApk points back at this server's /apk/ path.
        String version = System.getProperty("standin.update.version", "1.0.6");
        JsonObject o = new JsonObject();
        o.addProperty("baseUrl", baseUrl());
        o.addProperty("currentVersionName", version);
        o.addProperty("forceUpdate", System.getProperty("standin.update.force", "false"));
        o.addProperty("versionApk", baseUrl() + "/apk/magic-" + version + ".apk");
        return o;
    }

    /**
     * activecode=USER&url=STREAM_URL[&action=1]: action=1 starts a recording of that live stream for the
     * user; without it the user's recording stops and its file is offered at /records/NAME.mp4.
     */
    private JsonObject record(Map<String, String> q) {
        String user = q.get("activecode");
        if (user == null || user(user) == null) {
            return error("unknown activation code");
        }
        if ("1".equals(q.get("action"))) {
            String url = q.get("url");
            String[] parts = url == null ? new String[0] : URI.create(url).getPath().substring(1).split("/");
            if (parts.length != 4 || !parts[0].equals("live")
                    || find("channels", "stream_id", parts[3].replaceAll("\\..*", "")) == null) {
                return error("unknown stream");
            }
            recordings.put(user, new long[]{Long.parseLong(parts[3].replaceAll("\\..*", "")), System.currentTimeMillis()});
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("url", null);
            return o;
        }
        long[] rec = recordings.remove(user);
        if (rec == null) {
            return error("no recording running");
        }
        long seconds = (System.currentTimeMillis() - rec[1]) / 1000;
        String name = user + "_" + rec[0] + "_" + rec[1];
        // The file is not a capture of the channel. It is ts media() bytes labelled with the
        // stream id and the elapsed seconds. Its size is 10 packets plus 10 per second, capped at
        // 600 seconds. For example, 30 seconds gives 310 packets of 188 bytes, which is 58280
        // bytes.
        byte[] bytes = media("ts", "record " + rec[0] + " " + seconds + "s", 10 + (int) Math.min(seconds, 600) * 10);
        records.put(name + ".mp4", bytes);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("url", baseUrl() + "/records/" + name + ".mp4");
        o.addProperty("filesize", bytes.length);
        return o;
    }

    /** The movie or series a request names: by id, tmdb id or exact name in any of its values. */
    private JsonObject item(boolean series, Map<String, String> values) {
        for (JsonObject o : items(series ? "series" : "movies", null)) {
            String id = o.get(series ? "series_id" : "stream_id").getAsString();
            for (String v : values.values()) {
                if (v.equals(id) || v.equalsIgnoreCase(o.get("name").getAsString())
                        || (!series && v.equals(o.get("tmdb_id").getAsString()))) {
                    return o;
                }
            }
        }
        return null;
    }

    private JsonObject mediaInfo(boolean series, Map<String, String> values) {
        JsonObject m = item(series, values);
        if (m == null) {
            return null;
        }
        String kind = series ? "series" : "movie";
        JsonElement id = m.get(series ? "series_id" : "stream_id");
        JsonObject o = new JsonObject();
        o.addProperty("cover_image", baseUrl() + "/images/" + kind + "/" + id.getAsString() + "-backdrop.png");
        o.addProperty("genre", m.get("genre").getAsString());
        o.addProperty("plot", m.get("plot").getAsString());
        o.addProperty("youtube_trailer", m.get("youtube_trailer").getAsString());
        JsonArray cast = new JsonArray();
        for (String name : strings(m.getAsJsonArray("cast"))) {
            JsonObject c = new JsonObject();
            c.addProperty("name", name);
            c.addProperty("image", baseUrl() + "/images/cast/" + name.replace(' ', '_') + ".png");
            cast.add(c);
        }
        o.add("cast", cast);
        JsonArray episodes = new JsonArray();
        if (series) {
            int secs = 0;
            for (Map.Entry<String, JsonElement> season : m.getAsJsonObject("seasons").entrySet()) {
                int num = 0;
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    JsonObject ep = new JsonObject();
                    ep.addProperty("season", season.getKey());
                    ep.addProperty("episode_num", ++num);
                    ep.addProperty("title", e.getAsJsonObject().get("title").getAsString());
                    ep.addProperty("image", icon("episode", e.getAsJsonObject().get("id")));
                    episodes.add(ep);
                    secs = e.getAsJsonObject().get("duration_secs").getAsInt();
                }
            }
            o.addProperty("duration", secs / 60 + " min");
        } else {
            o.addProperty("duration", duration(m.get("duration_secs").getAsInt()));
        }
        o.add("episodes", episodes);
        return o;
    }

    private static final Map<String, String> LANGUAGES = new HashMap<>();

    static {
        LANGUAGES.put("en", "English");
        LANGUAGES.put("ar", "Arabic");
        LANGUAGES.put("fr", "French");
        LANGUAGES.put("de", "German");
    }

    /** Languages of the movie or series named; file ids are ITEM-LANG[-SEASON-EPISODE]. */
    private JsonObject subtitleLanguages(Map<String, String> values) {
        JsonObject m = item(false, values);
        boolean series = m == null;
        if (series) {
            m = item(true, values);
        }
        JsonArray list = new JsonArray();
        if (m != null) {
            String season = first(values, "season", "season_num", "season_number");
            String episode = first(values, "episode", "episode_num", "episode_number");
            String suffix = series && season != null && episode != null ? "-" + season + "-" + episode : "";
            for (String lang : m.getAsJsonObject("subtitles").keySet()) {
                JsonObject l = new JsonObject();
                l.addProperty("language_name", LANGUAGES.getOrDefault(lang, lang));
                l.addProperty("language_code", lang);
                l.addProperty("file_id", m.get(series ? "series_id" : "stream_id").getAsString() + "-" + lang + suffix);
                list.add(l);
            }
        }
        JsonObject o = new JsonObject();
        o.add("languages", list);
        return o;
    }

    /** SRT text for a file id from subtitleLanguages, or for the item and language named. */
    private JsonObject subtitleDownload(Map<String, String> values) {
        String fileId = first(values, "file_id", "fileId", "file");
        String lang = first(values, "language", "language_code");
        if (fileId == null && lang != null) {
            for (JsonElement l : subtitleLanguages(values).getAsJsonArray("languages")) {
                if (l.getAsJsonObject().get("language_code").getAsString().equals(lang)) {
                    fileId = l.getAsJsonObject().get("file_id").getAsString();
                }
            }
        }
        JsonObject o = new JsonObject();
        String[] f = fileId == null ? new String[0] : fileId.split("-");
        JsonObject m = f.length < 2 ? null : find(f.length == 4 ? "series" : "movies", f.length == 4 ? "series_id" : "stream_id", f[0]);
        if (m == null && f.length == 2) {
            m = find("series", "series_id", f[0]);
        }
        JsonElement lines = m == null ? null : m.getAsJsonObject("subtitles").get(f[1]);
        if (lines == null) {
            o.add("subtitle", null);
            return o;
        }
        StringBuilder srt = new StringBuilder();
        List<String> cues = new ArrayList<>();
        cues.add(m.get("name").getAsString() + (f.length == 4 ? " S" + f[2] + " E" + f[3] : ""));
        cues.addAll(strings(lines.getAsJsonArray()));
        for (int i = 0; i < cues.size(); i++) {
            srt.append(i + 1).append('\n').append(srtTime(i * 3)).append(" --> ").append(srtTime(i * 3 + 2))
                    .append('\n').append(cues.get(i)).append("\n\n");
        }
        o.addProperty("subtitle", srt.toString());
        return o;
    }

    private static String srtTime(int secs) {
        return duration(secs) + ",000";
    }

    /** Matches with kick-off hours from now in the data; each names the channel that shows it. */
    private JsonObject matches() {
        JsonArray list = new JsonArray();
        // Kick-off times are relative to the current hour, not to real fixtures, so every match in
        // the data is always today. A match's status counts as live for two hours after kick-off
        // and as finished after that.
        long now = System.currentTimeMillis() / 1000 / 3600 * 3600;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject c = find("channels", "stream_id", m.get("channel_id").getAsString());
            long kickoff = now + m.get("kickoff_hours_from_now").getAsLong() * 3600;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.get("id").getAsInt());
            o.addProperty("channel_id", m.get("channel_id").getAsInt());
            o.addProperty("channel_name", c.get("name").getAsString());
            o.addProperty("home_team", m.get("home_team").getAsString());
            o.addProperty("away_team", m.get("away_team").getAsString());
            o.addProperty("home_logo", baseUrl() + "/images/team/" + m.get("home_team").getAsString().replace(' ', '_') + ".png");
            o.addProperty("away_logo", baseUrl() + "/images/team/" + m.get("away_team").getAsString().replace(' ', '_') + ".png");
            o.addProperty("league", m.get("league").getAsString());
            o.addProperty("start_time", f.format(new Date(kickoff * 1000)));
            o.addProperty("time", f.format(new Date(kickoff * 1000)).substring(11));
            o.addProperty("timestamp", kickoff);
            long since = System.currentTimeMillis() / 1000 - kickoff;
            o.addProperty("status", since < 0 ? "upcoming" : since < 7200 ? "live" : "finished");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("matches", list);
        return o;
    }

    /** Newest movies and series (by added), at most limit of them, under the key "data". */
    private JsonObject upcoming(Map<String, String> values) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : items("movies", null)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "movie");
            o.addProperty("stream_id", m.get("stream_id").getAsInt());
            o.addProperty("container_extension", m.get("container_extension").getAsString());
            o.addProperty("title", m.get("name").getAsString());
            o.addProperty("poster", icon("movie", m.get("stream_id")));
            o.addProperty("category_id", m.get("category_id").getAsString());
            o.addProperty("release_date", m.get("releasedate").getAsString());
            o.addProperty("rating", m.get("rating").getAsString());
            o.addProperty("added", m.get("added").getAsString());
            all.add(o);
        }
        for (JsonObject s : items("series", null)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "series");
            o.addProperty("stream_id", s.get("series_id").getAsInt());
            o.addProperty("container_extension", "");
            o.addProperty("title", s.get("name").getAsString());
            o.addProperty("poster", icon("series", s.get("series_id")));
            o.addProperty("category_id", s.get("category_id").getAsString());
            o.addProperty("release_date", s.get("releaseDate").getAsString());
            o.addProperty("rating", s.get("rating").getAsString());
            o.addProperty("added", s.get("added").getAsString());
            all.add(o);
        }
        all.sort((a, b) -> Long.compare(b.get("added").getAsLong(), a.get("added").getAsLong()));
        String limit = first(values, "limit");
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(0, Math.min(all.size(), limit == null ? all.size() : Integer.parseInt(limit)))) {
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", list);
        return o;
    }
}
