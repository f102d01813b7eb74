package app.magic.com.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.ui.login.AuthLoginActivity;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Logs in through the login screen against the stand-in server and opens home as the app does. */
abstract class HomeTestBase {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Logs in as the app's login screen does and returns the Choose it starts, created. */
    static ActivityController<Choose> login(String user, String pass) {
        // The login screen reaches the panel through the host remote config gives.
        TestSupport.waitUntil(() -> ZalApp.getPreferencesHelper().getAppBaseUrl() != null);
        // The preferences outlive a test's database: home must wait for this login's own sync.
        ZalApp.getPreferencesHelper().setDataIsLoaded(false);
        AuthLoginActivity login = Robolectric.buildActivity(AuthLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Choose.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Choose.class, next).setup();
    }

    /** Logs in and waits until home has synced and shows its tiles. */
    static Choose home(String user, String pass) {
        Choose choose = login(user, pass).get();
        View home = choose.findViewById(R.id.homeLayout);
        TestSupport.waitUntil(() -> home.getVisibility() == View.VISIBLE && ZalApp.getPreferencesHelper().getIFDataLoaded());
        return choose;
    }

    static Intent next(Activity a) {
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static View dialogView(int id) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** Runs a database read off the main thread, as Room requires. */
    static <T> T q(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
