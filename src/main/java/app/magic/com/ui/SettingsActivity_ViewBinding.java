package app.magic.com.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.playListsTv = Utils.findRequiredViewAsType(source, R.id.playListsTv, "field 'playListsTv'", LinearLayout.class);
    target.generalInfoTv = Utils.findRequiredViewAsType(source, R.id.generalInfoTv, "field 'generalInfoTv'", LinearLayout.class);
    target.changePasswordTv = Utils.findRequiredViewAsType(source, R.id.changePasswordTv, "field 'changePasswordTv'", LinearLayout.class);
    target.lockCategoriesTv = Utils.findRequiredViewAsType(source, R.id.lockCategoriesTv, "field 'lockCategoriesTv'", LinearLayout.class);
    target.changeAppLanguageLabel = Utils.findRequiredViewAsType(source, R.id.changeAppLanguageLabel, "field 'changeAppLanguageLabel'", TextView.class);
    target.changePasswordLabel = Utils.findRequiredViewAsType(source, R.id.changePasswordLabel, "field 'changePasswordLabel'", TextView.class);
    target.generalInfoLabel = Utils.findRequiredViewAsType(source, R.id.generalInfoLabel, "field 'generalInfoLabel'", TextView.class);
    target.playListsLabel = Utils.findRequiredViewAsType(source, R.id.playListsLabel, "field 'playListsLabel'", TextView.class);
    target.changeSortLabel = Utils.findRequiredViewAsType(source, R.id.changeSortLabel, "field 'changeSortLabel'", TextView.class);
    target.lockCategoriesLabel = Utils.findRequiredViewAsType(source, R.id.lockCategoriesLabel, "field 'lockCategoriesLabel'", TextView.class);
    target.changeAppLanguageTv = Utils.findRequiredViewAsType(source, R.id.changeAppLanguageTv, "field 'changeAppLanguageTv'", LinearLayout.class);
    target.changeSortTv = Utils.findRequiredViewAsType(source, R.id.changeSortTv, "field 'changeSortTv'", LinearLayout.class);
    target.accountInfoContainer = Utils.findRequiredViewAsType(source, R.id.accountInfoContainer, "field 'accountInfoContainer'", NestedScrollView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", TextView.class);
    target.macTv = Utils.findRequiredViewAsType(source, R.id.macTv, "field 'macTv'", TextView.class);
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.appVersionTv, "field 'appVersionTv'", TextView.class);
    target.expireDateTv = Utils.findRequiredViewAsType(source, R.id.expireDateTv, "field 'expireDateTv'", TextView.class);
    target.changePlayerTv = Utils.findRequiredViewAsType(source, R.id.changePlayerTv, "field 'changePlayerTv'", LinearLayout.class);
    target.changePlayerLabel = Utils.findRequiredViewAsType(source, R.id.changePlayerLabel, "field 'changePlayerLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListsTv = null;
    target.generalInfoTv = null;
    target.changePasswordTv = null;
    target.lockCategoriesTv = null;
    target.changeAppLanguageLabel = null;
    target.changePasswordLabel = null;
    target.generalInfoLabel = null;
    target.playListsLabel = null;
    target.changeSortLabel = null;
    target.lockCategoriesLabel = null;
    target.changeAppLanguageTv = null;
    target.changeSortTv = null;
    target.accountInfoContainer = null;
    target.usernameTv = null;
    target.passwordTv = null;
    target.macTv = null;
    target.appVersionTv = null;
    target.expireDateTv = null;
    target.changePlayerTv = null;
    target.changePlayerLabel = null;
  }
}
