/*
 * Runs the update flow from SplashActivity against an offered version set through the
 * standin.update.version system property, which is set before all tests and cleared after them.
 * Each flow test calls firstStart(), builds the splash screen and reads the next started activity
 * with waitForStartedActivity: an install intent, the login screen or the unknown-sources settings
 * screen, depending on the installed version, the install permission and whether a user is stored.
 * The last two tests call UpdateDialog and SemanticVersion directly, for the forced-update dialog
 * and the version ordering.
 */
package app.magic.com.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.zip.ZipFile;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.ui.Choose;
import app.magic.com.ui.SplashActivity;
import app.magic.com.ui.login.AuthLoginActivity;

import static app.magic.com.StartTestSupport.firstStart;
import static app.magic.com.StartTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server's remote config offers version 1.0.7; the app is 1.0.6. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {

    @BeforeClass
    public static void offerNewerVersion() {
        TestSupport.server();
        System.setProperty("standin.update.version", "1.0.7");
    }

    @AfterClass
    public static void offerNoUpdate() {
        // Clearing the property after the class keeps the offer from reaching later test classes.
        System.clearProperty("standin.update.version");
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToInstaller() throws Exception {
        // With install permission granted, the flow goes straight from download to the installer
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        firstStart();
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent install = waitForStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        Uri apk = install.getData();
        // The APK is handed to the installer through the app's file provider, not as a raw file
        // path.
        assertEquals("app.magic.com.fileprovider", apk.getAuthority());
        // The download is stored at update/update.apk in the cache directory and must open as a
        // ZIP holding AndroidManifest.xml.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/update.apk");
        try (ZipFile zip = new ZipFile(file)) {
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
        }
    }

    @Test
    public void anInstalledVersionAsNewAsTheOfferedOneGoesOnWithoutUpdate() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionName to equal the offered one means no update is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.7";
        firstStart();
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = waitForStartedActivity();
        // With no user stored, the splash screen goes on to the login screen.
        assertEquals(new ComponentName(app, AuthLoginActivity.class), next.getComponent());
    }

    @Test
    public void withoutInstallPermissionItIsAskedForAndSkipGoesOnHome() {
        firstStart();
        // Stored credentials send Skip on to the home screen rather than to login.
        ZalApp.getPreferencesHelper().setUserName("viewer");
        ZalApp.getPreferencesHelper().setPassword("watch2024");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);
        Intent ask = waitForStartedActivity();
        // Without install permission, the flow first opens the settings screen for allowing
        // unknown sources.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());

        // The user comes back from the settings screen without allowing it: the update dialog offers Skip.
        shadowSplash.receiveResult(ask, Activity.RESULT_CANCELED, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View skip = dialog.findViewById(R.id.btn_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();

        Intent next = waitForStartedActivity();
        assertEquals(Choose.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoSkipAndCancelLeavesTheApp() {
        // Only create() is called; the dialog needs no resumed activity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The continue callback throws, so any path that goes on past a forced update fails the
        // test.
        UpdateDialog.INSTANCE.show(splash, new UpdateConfig("1.0.7", true, ""), () -> { throw new AssertionError("went on"); });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_skip).getVisibility());

        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel on a forced update finishes the splash activity, leaving the app.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Each version is compared number by number, so 10 beats 9 where a string comparison would
        // not.
        assertTrue(SemanticVersion.isNewerVersion("1.0.6", "1.0.7"));
        assertTrue(SemanticVersion.isNewerVersion("1.0.9", "1.0.10"));
        // A version with fewer parts still compares, and 1.1 counts as newer than 1.0.6.
        assertTrue(SemanticVersion.isNewerVersion("1.0.6", "1.1"));
        // A leading v is accepted.
        assertTrue(SemanticVersion.isNewerVersion("1.0.6", "v2.0.0"));
        // An equal version is not newer.
        assertTrue(!SemanticVersion.isNewerVersion("1.0.6", "1.0.6"));
        assertTrue(!SemanticVersion.isNewerVersion("1.0.6", "1.0.5"));
        assertTrue(!SemanticVersion.isNewerVersion("1.0.10", "1.0.9"));
    }
}
