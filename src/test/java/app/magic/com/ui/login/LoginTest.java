/*
 * Tests sign-in through Robolectric, from the chooser screen to the home screen. Each successful
 * path starts from firstStart and picks a method on AuthSelectionActivity. It then fills the form,
 * clicks login, and checks two things: that Choose is started with the task cleared, and that the
 * server URL, user, password and expiry are stored. The failure test stays on the forms. It checks
 * the toasts, that the login button stays enabled, and that nothing is started or stored.
 */
package app.magic.com.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.Choose;

import static app.magic.com.StartTestSupport.firstStart;
import static app.magic.com.StartTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        // Called for its effect before any test; assertHomeOpenedAndLoginStored compares the
        // stored URL with the value it returns.
        TestSupport.server();
    }

    /** Opens the sign-in chooser and takes the button's way to the screen it starts. */
    private static Activity chooseLogin(int button, Class<? extends Activity> expected) {
        firstStart();
        AuthSelectionActivity selection = Robolectric.buildActivity(AuthSelectionActivity.class).setup().get();
        selection.findViewById(button).performClick();
        // The intent the chooser started is replayed into a new activity, so the login screen gets
        // exactly what the chooser passed.
        Intent intent = shadowOf(selection).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void assertHomeOpenedAndLoginStored(String user, String password, String expiry) {
        // Login completes asynchronously, so the started activity is awaited rather than read at
        // once.
        Intent next = waitForStartedActivity();
        assertEquals(Choose.class.getName(), next.getComponent().getClassName());
        // The home screen must be started with CLEAR_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        assertEquals(TestSupport.server(), prefs.getUrl());
        assertEquals(user, prefs.getUserName());
        assertEquals(password, prefs.getPassword());
        assertEquals(expiry, prefs.getExpirationDate());
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void usernameAndPasswordSignInOpensHome() {
        Activity login = chooseLogin(R.id.btn_user_login, AuthLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
        login.findViewById(R.id.btn_login).performClick();

        assertHomeOpenedAndLoginStored("demo", "demo123", "1893456000");
        assertTrue(login.isFinishing());
    }

    @Test
    public void activationCodeSignInOpensHome() {
        Activity activation = chooseLogin(R.id.btn_activation_login, AuthActivationActivity.class);
        ((EditText) activation.findViewById(R.id.et_activation_code)).setText("482913");
        activation.findViewById(R.id.btn_login).performClick();

        // The activation code itself is stored as the user name; the password and expiry are those
        // of the server's activation reply.
        assertHomeOpenedAndLoginStored("482913", "FIXED_PASSWORD_PLACEHOLDER", "1900000000");
    }

    @Test
    public void emptyFieldsAndRefusedLoginsStayOnTheForm() {
        firstStart();
        Activity login = Robolectric.buildActivity(AuthLoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.et_username);
        EditText password = login.findViewById(R.id.et_password);
        String invalid = RuntimeEnvironment.getApplication().getString(R.string.invalid_data);

        // With the user name empty, the error toast appears without any request, so it is checked
        // at once.
        password.setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_fields_error), ShadowToast.getTextOfLatestToast());

        user.setText("demo");
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password is refused by the server, so the toast is awaited.
        TestSupport.waitUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_card).getVisibility());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // Cleared so that the next wait cannot match the earlier toast.
        ShadowToast.reset();
        Activity activation = Robolectric.buildActivity(AuthActivationActivity.class).setup().get();
        ((EditText) activation.findViewById(R.id.et_activation_code)).setText("000000");
        activation.findViewById(R.id.btn_login).performClick();
        TestSupport.waitUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));

        // Neither failure started an activity or stored a user.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ZalApp.getPreferencesHelper().getUserName());
    }
}
