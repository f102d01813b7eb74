/*
 * Binds the seven login-screen views into AuthLoginActivity's fields by id when constructed, and
 * sets them all back to null in unbind. The one-argument constructor looks the views up in the
 * activity's decor view, so it must run after setContentView.
 */
package app.magic.com.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for the login screen's seven views.
 */
public class AuthLoginActivity_ViewBinding implements Unbinder {
  private AuthLoginActivity target;

  @UiThread
  public AuthLoginActivity_ViewBinding(AuthLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLoginActivity_ViewBinding(AuthLoginActivity target, View source) {
    // Kept only so that unbind can clear the fields of this same activity.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", ProgressBar.class);
    target.loginCard = Utils.findRequiredViewAsType(source, R.id.login_card, "field 'loginCard'", LinearLayout.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etPassword = null;
    target.etUsername = null;
    target.loadingAnimation = null;
    target.loginCard = null;
    target.tvMacAddress = null;
    target.tvAppVersion = null;
  }
}
