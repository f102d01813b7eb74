/*
 * Logs in with an activation code alone. The button sends the trimmed code to LiveViewModel, and
 * this activity observes the view model's connect LiveData. While the request is LOADING, the form
 * is hidden and the button disabled; ERROR restores them and shows a toast. SUCCESS saves the
 * server address, credentials and expiry to preferences, then opens Choose as the only activity in
 * a new task.
 */
package app.magic.com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import butterknife.BindView;
import butterknife.ButterKnife;

public class AuthActivationActivity extends AppCompatActivity {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_activation_code)
    EditText etActivationCode;
    @BindView(R.id.loading_animation)
    ProgressBar loadingAnimation;
    @BindView(R.id.activation_card)
    LinearLayout activationCard;

    private PreferencesHelper helper;
    private LiveViewModel     viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set locale
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);

        // Choose layout by device type
        if (ZalApp.getDeviceType(this) == ZalApp.DEVICE_TYPE_PHONE) {
            setContentView(R.layout.activity_auth_activation_phone);
        } else {
            setContentView(R.layout.activity_auth_activation_tv);
        }
        ButterKnife.bind(this);
        hideSystemUI();

        helper = ZalApp.getPreferencesHelper();
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop after destruction, and a
        // new observer receives the latest stored value.
        viewModel.getConnectToPlayListLiveData().observe(this, this::handleLoginResponse);

        btnLogin.setOnClickListener(v -> {
            String code = etActivationCode.getText().toString().trim();
            // The code is trimmed first, so an entry of spaces only counts as empty and sends no
            // request.
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.empty_fields_error, Toast.LENGTH_SHORT).show();
            } else {
                viewModel.loginWithActivationCode(code);
            }
        });
    }

    private void handleLoginResponse(Resource<LoginResponse> resource) {
        if (resource == null) return;
        switch (resource.status) {
        case LOADING:
            activationCard.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(false);
            break;
        case SUCCESS:
            activationCard.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            btnLogin.setEnabled(true);
            // Navigation happens only when data is present; a SUCCESS without data just restores
            // the form.
            if (resource.data != null) onLoginSuccess(resource.data);
            break;
        case ERROR:
            activationCard.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            btnLogin.setEnabled(true);
            Toast.makeText(this, R.string.invalid_data, Toast.LENGTH_LONG).show();
            break;
        }
    }

    private void onLoginSuccess(LoginResponse data) {
        String userName = data.getUserInfo().getUsername();
        String password = data.getUserInfo().getPassword();
        String url = data.getServerInfo().getServerProtocol() + "://" + data.getServerInfo().getUrl() + ":" + data.getServerInfo().getPort();

        helper.setUrl(url);
        helper.setUserName(userName);
        helper.setPassword(password);
        helper.setExpirationDate(data.getUserInfo().getExpDate());

        Intent intent = new Intent(AuthActivationActivity.this, Choose.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from Choose cannot
        // return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars; with IMMERSIVE_STICKY, a swipe shows them only
        // briefly before they hide again.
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
