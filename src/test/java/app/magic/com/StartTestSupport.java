package app.magic.com;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.magic.com.data.sharedPreference.PreferencesHelper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Waits for the next activity the app starts, letting the app's clock run meanwhile (the intro video). */
public final class StartTestSupport {

    private StartTestSupport() {
    }

    /**
     * A first start: no login stored (ZalApp keeps its preferences helper from test to test), and remote
     * config has answered, so the app knows the server (ZalApp stores its baseUrl).
     */
    public static void firstStart() {
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        prefs.setUrl(null);
        prefs.setUserName(null);
        prefs.setPassword(null);
        prefs.setExpirationDate(null);
        TestSupport.waitUntil(() -> prefs.getAppBaseUrl() != null);
    }

    public static Intent waitForStartedActivity() {
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }
}
