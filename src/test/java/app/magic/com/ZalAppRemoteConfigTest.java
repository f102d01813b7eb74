package app.magic.com;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.net.ServerSocket;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ZalApp.onCreate's remote config fetch: with the stand-in server up its baseUrl becomes the app's
 * base URL; with it down isRemoteConfigReady still turns true and the cached base URL stays. Also
 * ZalApp.setLocale, which the screens call with the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalAppRemoteConfigTest {
    private static String SERVER;

    @BeforeClass
    public static void startServer() {
        SERVER = TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void remoteConfigBaseUrlBecomesAppBaseUrl() {
        // The fetch started by onCreate reports on the main looper, which has not run yet.
        ZalApp.getPreferencesHelper().setAppBaseUrl("");
        ZalApp.isRemoteConfigReady.setValue(false);
        TestSupport.waitUntil(() -> ZalApp.isRemoteConfigReady.getValue());
        assertEquals(SERVER, ZalApp.getPreferencesHelper().getAppBaseUrl());
    }

    @Test
    public void serverDownKeepsCachedBaseUrl() throws Exception {
        ZalApp.isRemoteConfigReady.setValue(false);
        TestSupport.waitUntil(() -> ZalApp.isRemoteConfigReady.getValue());
        String cached = SERVER.replace("127.0.0.1", "localhost");
        ZalApp.getPreferencesHelper().setAppBaseUrl(cached);
        String remoteConfigUrl = System.getProperty("remote.config.url");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("remote.config.url", "http://127.0.0.1:" + closed.getLocalPort() + "/remote-config");
        }
        try {
            ZalApp.isRemoteConfigReady.setValue(false);
            ((ZalApp) RuntimeEnvironment.getApplication()).onCreate();
            TestSupport.waitUntil(() -> ZalApp.isRemoteConfigReady.getValue());
        } finally {
            System.setProperty("remote.config.url", remoteConfigUrl);
        }
        assertEquals(cached, ZalApp.getPreferencesHelper().getAppBaseUrl());
    }

    @Test
    public void setLocaleSwitchesTheStringsOfTheContext() {
        Context app = RuntimeEnvironment.getApplication();
        Locale before = Locale.getDefault();
        try {
            ZalApp.setLocale(app, "fr");
            assertEquals("TV en direct", app.getString(R.string.home_live));
        } finally {
            Locale.setDefault(before);
        }
    }
}
