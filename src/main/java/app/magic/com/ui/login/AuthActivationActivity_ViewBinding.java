/*
 * Wires the four views of AuthActivationActivity by id into its fields and clears them on unbind.
 * Every lookup is required, so each layout used by the activity must have all four ids.
 */
package app.magic.com.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthActivationActivity_ViewBinding implements Unbinder {
  private AuthActivationActivity target;

  @UiThread
  public AuthActivationActivity_ViewBinding(AuthActivationActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivationActivity_ViewBinding(AuthActivationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etActivationCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.activationCard = Utils.findRequiredViewAsType(source, R.id.activation_card, "field 'activationCard'", LinearLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivationActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivationCode = null;
    target.btnLogin = null;
    target.activationCard = null;
    target.loadingAnimation = null;
  }
}
