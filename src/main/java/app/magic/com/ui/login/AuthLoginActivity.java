/*
 * Logs in with a username and password and shows the device's MAC address and an app version
 * label. The button sends the trimmed fields to LiveViewModel, and this activity observes the view
 * model's connect LiveData. LOADING hides the form and disables the button, and ERROR restores
 * both with a toast. SUCCESS stores the server address, credentials and expiry in preferences,
 * then opens Choose in a cleared task.
 */
package app.magic.com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.Choose;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.UID;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AuthLoginActivity extends AppCompatActivity {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.loading_animation)
    ProgressBar loadingAnimation;
    @BindView(R.id.login_card)
    LinearLayout loginCard;
    @BindView(R.id.tv_mac_address)
    TextView tvMacAddress;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    private PreferencesHelper helper;
    private LiveViewModel     viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set locale
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);

        // Choose layout by device type
        if (ZalApp.getDeviceType(this) == ZalApp.DEVICE_TYPE_PHONE) {
            setContentView(R.layout.activity_auth_login_phone);
        } else {
            setContentView(R.layout.activity_auth_login_tv);
        }
        ButterKnife.bind(this);
        hideSystemUI();

        // Set device info
        tvMacAddress.setText("Mac Address : " + UID.getEthMac());
        // The version label is the literal text on this line, so it changes only when this line
        // does.
        tvAppVersion.setText("App Version : 1.0.6");

        // Initialize helper and ViewModel
        helper = ZalApp.getPreferencesHelper();
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // With this activity as lifecycle owner, updates stop on destruction, and a fresh observer
        // receives the latest stored value.
        viewModel.getConnectToPlayListLiveData().observe(this, this::handleLoginResponse);

        btnLogin.setOnClickListener(v -> {
            String username = etUsername.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // Both fields are trimmed and must be non-empty; if either is blank, a toast is shown
            // instead of a request.
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, R.string.empty_fields_error, Toast.LENGTH_SHORT).show();
            } else {
                viewModel.loginWithCredentials(username, password);
            }
        });

    }

    private void handleLoginResponse(Resource<LoginResponse> resource) {
        if (resource == null) return;
        switch (resource.status) {
        case LOADING:
            loginCard.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(false);
            break;
        case SUCCESS:
            loginCard.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            btnLogin.setEnabled(true);
            // Navigation needs data; a SUCCESS without data only restores the form.
            if (resource.data != null) {
                onLoginSuccess(resource.data);
            }
            break;
        case ERROR:
            loginCard.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            btnLogin.setEnabled(true);
            Toast.makeText(this, R.string.invalid_data, Toast.LENGTH_LONG).show();
            break;
        }
    }

    private void onLoginSuccess(LoginResponse data) {
        String userName = data.getUserInfo().getUsername();
        String password = data.getUserInfo().getPassword();
        String baseUrl = data.getServerInfo().getServerProtocol() + "://" + data.getServerInfo().getUrl() + ":" + data.getServerInfo().getPort();

        helper.setUrl(baseUrl);
        helper.setUserName(userName);
        helper.setPassword(password);
        helper.setExpirationDate(data.getUserInfo().getExpDate());
        Intent intent = new Intent(AuthLoginActivity.this, Choose.class);
        // NEW_TASK with CLEAR_TASK removes the login screen from the back stack before Choose
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Hides the system bars; IMMERSIVE_STICKY lets a swipe reveal them briefly before they
        // hide again.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }
}
