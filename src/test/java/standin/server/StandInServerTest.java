/*
 * Exercises StandInServer over plain HTTP: one instance is started on port 0 before all tests and
 * stopped after them, and its base URL prefixes every request. fetch sends a GET, or a POST when a
 * JSON body is given, stores the response code in the static status field and returns the body,
 * read from the error stream for codes of 400 and above; get parses that body as JSON, and api
 * builds a player_api.php query for a user. Tests cover login and expiry, category filters, the
 * programme guide, stream access, recording and the backend JSON endpoints.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StandInServerTest {

    private static StandInServer server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
        base = server.baseUrl();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Overwritten by each fetch, so tests read it right after the call they check.
     */
    private static int status;

    private static byte[] fetch(String path, String postJson) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (postJson != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(postJson.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and waits for the answer.
        status = c.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The error stream can be null, for example when the body is empty, so the body is
            // then returned empty.
            if (in != null) {
                in.transferTo(bytes);
            }
        }
        return bytes.toByteArray();
    }

    private static JsonElement get(String path) throws Exception {
        return JsonParser.parseString(new String(fetch(path, null), StandardCharsets.UTF_8));
    }

    private static JsonElement api(String user, String pass, String rest) throws Exception {
        // rest is appended as is, so a non-empty value starts with &; an empty one makes a bare
        // login call.
        return get("/player_api.php?&username=" + user + "&password=" + pass + "&mac=00:11&rnd=7&appname=Beno%204K%20The%20One%20" + rest);
    }

    @Test
    public void loginChecksPasswordAndExpiry() throws Exception {
        JsonObject ok = api("demo", "demo123", "").getAsJsonObject();
        assertEquals(1, ok.getAsJsonObject("user_info").get("auth").getAsInt());
        assertEquals("1893456000", ok.getAsJsonObject("user_info").get("exp_date").getAsString());
        JsonObject si = ok.getAsJsonObject("server_info");
        // The server info rebuilds exactly the base URL the test connects to.
        assertEquals(base, si.get("server_protocol").getAsString() + "://" + si.get("url").getAsString() + ":" + si.get("port").getAsString());

        // A wrong password is answered with auth 0 in the JSON, not with an HTTP error.
        assertEquals(0, api("demo", "wrong", "").getAsJsonObject().getAsJsonObject("user_info").get("auth").getAsInt());

        JsonObject old = api("olduser", "old123", "").getAsJsonObject().getAsJsonObject("user_info");
        assertEquals(1, old.get("auth").getAsInt());
        // An expired account still authenticates but reports Expired, on catalogue actions as
        // well.
        assertEquals("Expired", old.get("status").getAsString());
        assertEquals("Expired", api("olduser", "old123", "&action=get_live_streams").getAsJsonObject()
                .getAsJsonObject("user_info").get("status").getAsString());
    }

    @Test
    public void catalogueIsFilteredByCategory() throws Exception {
        JsonArray all = api("demo", "demo123", "&action=get_live_streams").getAsJsonArray();
        JsonArray sports = api("demo", "demo123", "&action=get_live_streams&category_id=2").getAsJsonArray();
        // Category 2 must hold more than one stream and fewer than the whole list, so the filter
        // really narrows it.
        assertTrue(sports.size() > 1 && sports.size() < all.size());
        for (JsonElement e : sports) {
            assertEquals("2", e.getAsJsonObject().get("category_id").getAsString());
        }
        boolean radio = false;
        for (JsonElement e : all) {
            // |= keeps the flag set once any stream is of radio type.
            radio |= e.getAsJsonObject().get("stream_type").getAsString().equals("radio_streams");
        }
        assertTrue(radio);
        assertFalse(api("demo", "demo123", "&action=get_vod_categories").getAsJsonArray().isEmpty());
        for (JsonElement e : api("demo", "demo123", "&action=get_vod_streams&category_id=11").getAsJsonArray()) {
            assertEquals("11", e.getAsJsonObject().get("category_id").getAsString());
        }
        JsonObject info = api("demo", "demo123", "&action=get_series_info&series_id=301").getAsJsonObject();
        assertEquals("Harbor Police", info.getAsJsonObject("info").get("name").getAsString());
        // Episodes are keyed by the season number as a string, with three in season 2.
        assertEquals(3, info.getAsJsonObject("episodes").getAsJsonArray("2").size());
        assertTrue(info.getAsJsonObject("episodes").getAsJsonArray("1").get(0).getAsJsonObject().get("info").isJsonObject());
        assertEquals("Night Runner", api("demo", "demo123", "&action=get_vod_info&vod_id=202").getAsJsonObject()
                .getAsJsonObject("movie_data").get("name").getAsString());
    }

    @Test
    public void epgListsProgrammesAroundNow() throws Exception {
        JsonArray list = api("demo", "demo123", "&action=get_simple_data_table&stream_id=101&vv=vv").getAsJsonObject()
                .getAsJsonArray("epg_listings");
        // Seconds, to match the guide's timestamps.
        long now = System.currentTimeMillis() / 1000;
        int playing = 0;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            assertEquals("world.report", p.get("channel_id").getAsString());
            long start = Long.parseLong(p.get("start_timestamp").getAsString());
            long stop = Long.parseLong(p.get("stop_timestamp").getAsString());
            if (p.get("now_playing").getAsInt() == 1) {
                playing++;
                assertTrue(start <= now && now < stop);
            }
        }
        // Exactly one listing is playing now; an unknown stream gets an empty list rather than an
        // error.
        assertEquals(1, playing);
        assertEquals(0, api("demo", "demo123", "&action=get_simple_data_table&stream_id=999").getAsJsonObject()
                .getAsJsonArray("epg_listings").size());
    }

    @Test
    public void streamsNeedUserAndKnownId() throws Exception {
        // A live stream goes on past its first packets until the player leaves it.
        HttpURLConnection live = (HttpURLConnection) new URL(base + "/live/demo/demo123/101.ts?mac=1&appname=x").openConnection();
        assertEquals(200, live.getResponseCode());
        // readNBytes blocks until that many bytes arrive; the live stream does not end, so the
        // read is bounded and the connection closed after it.
        byte[] ts = live.getInputStream().readNBytes(188 * 60);
        live.disconnect();
        assertEquals(188 * 60, ts.length);
        // Checks the first byte of the last 188-byte block read.
        assertEquals(0x47, ts[188 * 59]);
        // Movies and episodes last their running time, so only their answer is read.
        assertEquals(200, ((HttpURLConnection) new URL(base + "/movie/demo/demo123/205.mkv").openConnection()).getResponseCode());
        assertEquals(200, ((HttpURLConnection) new URL(base + "/series/demo/demo123/3022.mkv").openConnection()).getResponseCode());
        fetch("/live/demo/demo123/999.ts", null);
        // An unknown stream id gives 404, while a wrong password or an expired account gives 403.
        assertEquals(404, status);
        fetch("/live/demo/wrong/101.ts", null);
        assertEquals(403, status);
        fetch("/live/olduser/old123/101.ts", null);
        assertEquals(403, status);
    }

    @Test
    public void recordStartsStopsAndServesFile() throws Exception {
        String rec = "/zal/process.php?activecode=viewer&url=" + base + "/live/viewer/watch2024/103.ts";
        // action=1 starts a recording, which has no file URL yet.
        JsonObject started = get(rec + "&action=1&mac=1&key=k").getAsJsonObject();
        assertEquals("success", started.get("status").getAsString());
        assertTrue(started.get("url").isJsonNull());
        // The same call without action stops it and returns the file URL and size.
        JsonObject stopped = get(rec + "&mac=1&key=k").getAsJsonObject();
        assertEquals("success", stopped.get("status").getAsString());
        String url = stopped.get("url").getAsString();
        // The returned size equals the bytes served at that URL, which is made relative by cutting
        // off the base.
        assertEquals(stopped.get("filesize").getAsLong(), fetch(url.substring(base.length()), null).length);
        // Without the mac and key parameters the call answers with an error.
        assertEquals("error", get(rec).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void backendAnswersFromData() throws Exception {
        JsonObject config = get("/remote-config").getAsJsonObject();
        assertEquals(base, config.get("baseUrl").getAsString());
        // versionApk is an absolute URL; the served file begins with the ZIP signature PK, as an
        // APK does.
        byte[] apk = fetch(config.get("versionApk").getAsString().substring(base.length()), null);
        assertArrayEquals(new byte[]{'P', 'K'}, new byte[]{apk[0], apk[1]});

        JsonObject home = get("/api/media/upcoming?limit=3&playlist_id=1").getAsJsonObject();
        assertTrue(home.get("success").getAsBoolean());
        assertEquals(3, home.getAsJsonArray("data").size());
        assertEquals(103, get("/api/football/today").getAsJsonObject().getAsJsonArray("matches").get(0)
                .getAsJsonObject().get("channel_id").getAsInt());

        // This endpoint takes its query as a JSON POST body.
        JsonObject media = JsonParser.parseString(new String(fetch("/api/media/series-info",
                "{\"playlist_id\":\"1\",\"id\":\"301\",\"name\":\"Harbor Police\",\"tmdb_id\":\"\"}"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("Maya Stone", media.getAsJsonArray("cast").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(5, media.getAsJsonArray("episodes").size());

        JsonArray langs = get("/api/subtitles/get-subtitles-languages?name=Laugh%20Track").getAsJsonObject().getAsJsonArray("languages");
        assertEquals(2, langs.size());
        // Takes the file id of the second language listed.
        String fileId = langs.get(1).getAsJsonObject().get("file_id").getAsString();
        String srt = get("/api/subtitles/download?file_id=" + fileId).getAsJsonObject().get("subtitle").getAsString();
        assertTrue(srt, srt.startsWith("1\n00:00:00,000 --> 00:00:02,000\nLaugh Track"));
        // Episode subtitles are looked up by series name, language, season and episode number.
        String episode = get("/api/subtitles/download?series_id=Harbor%20Police&language=de&season=2&episode_number=3")
                .getAsJsonObject().get("subtitle").getAsString();
        assertTrue(episode, episode.contains("Harbor Police S2 E3") && episode.contains("Sichert den Kai."));
    }
}
