package app.magic.com.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.magic.com.R;

/**
 * Lets the user pick how to sign in: username and password (AuthLoginActivity) or an activation
 * code (AuthActivationActivity). Started by Choose on logout and on retry.
 */
public class AuthSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_selection);

        findViewById(R.id.btn_user_login).setOnClickListener(v ->
                startActivity(new Intent(this, AuthLoginActivity.class)));
        findViewById(R.id.btn_activation_login).setOnClickListener(v ->
                startActivity(new Intent(this, AuthActivationActivity.class)));
        findViewById(R.id.btn_user_login).requestFocus();
    }
}
