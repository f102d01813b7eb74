// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served by the registry).
// fetchAndActivate fetches a JSON object of string values over HTTP, off the main thread, from the URL in system
// property remote.config.url (env REMOTE_CONFIG_URL, default http://127.0.0.1:8090/remote-config, the stand-in
// server) and activates them; the task fails when the fetch does. A fetch younger than the settings' minimum
// interval is not repeated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Values come from one plain JSON object fetched over HTTP rather than from the Firebase service,
 * and they are held only in memory, so nothing carries over to the next process and there are no
 * default values to fall back on.
 */
public class FirebaseRemoteConfig {
    private static final String DEFAULT_URL = "http://127.0.0.1:8090/remote-config";
    private static final Executor BACKGROUND = command -> {
        Thread thread = new Thread(command, "remote-config");
        thread.setDaemon(true);
        thread.start();
    };
    private static FirebaseRemoteConfig instance;

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> activeValues = Collections.emptyMap();
    private volatile Map<String, String> fetchedValues;
    private volatile long lastFetchMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * The task's result is true when the activated values differ from those active before.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(BACKGROUND, () -> {
            long now = System.currentTimeMillis();
            if (fetchedValues == null || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
                fetchedValues = fetch();
                lastFetchMillis = now;
            }
            boolean changed = !fetchedValues.equals(activeValues);
            activeValues = fetchedValues;
            return changed;
        });
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    /**
     * Only "true" and "1" count as true here; the real class also accepts "t", "yes", "y" and
     * "on", in any case.
     */
    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    private static Map<String, String> fetch() throws IOException {
        String url = System.getProperty("remote.config.url", System.getenv("REMOTE_CONFIG_URL"));
        HttpURLConnection connection = (HttpURLConnection) URI.create(url == null ? DEFAULT_URL : url).toURL().openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                Map<String, String> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
                return values;
            } catch (RuntimeException e) {
                throw new IOException("Remote config is not a JSON object of values", e);
            }
        } finally {
            connection.disconnect();
        }
    }
}
