/*
 * Checks where SplashActivity sends the user at launch, depending on the login stored in
 * preferences. Each test calls firstStart, optionally stores a user name and password, starts the
 * splash screen and reads the activity started next through waitForStartedActivity. With no stored
 * login, or one the server refuses, the splash screen goes to AuthLoginActivity. With an accepted
 * login it goes to Choose, after saving the server URL and the expiration date.
 */
package app.magic.com.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.login.AuthLoginActivity;

import static app.magic.com.StartTestSupport.firstStart;
import static app.magic.com.StartTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void firstLaunchWithoutStoredLoginEndsOnLoginScreen() {
        firstStart();
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = waitForStartedActivity();
        assertEquals(AuthLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchWithStoredLoginSignsInAgainAndOpensHome() {
        firstStart();
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        prefs.setUserName("viewer");
        prefs.setPassword("watch2024");
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = waitForStartedActivity();
        assertEquals(Choose.class.getName(), next.getComponent().getClassName());
        // After signing in again, the stored URL equals the server base URL.
        assertEquals(TestSupport.server(), prefs.getUrl());
        // The expiration date the server reports is kept as the same string.
        assertEquals("2000000000", prefs.getExpirationDate());
    }

    @Test
    public void storedLoginTheServerRefusesGoesToLoginScreen() {
        firstStart();
        ZalApp.getPreferencesHelper().setUserName("viewer");
        // The password differs from the one the server accepts in the test above, so the splash
        // screen has to fall back to the login screen.
        ZalApp.getPreferencesHelper().setPassword("changed");
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = waitForStartedActivity();
        assertEquals(AuthLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
