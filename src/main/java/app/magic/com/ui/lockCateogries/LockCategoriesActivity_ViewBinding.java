/*
 * Wires the views of LockCategoriesActivity by looking each id up under a root view and writing it
 * into the activity's package-visible fields, then nulls those fields on unbind. Views the
 * activity needs in every layout are looked up as required, and views that some layouts lack are
 * looked up as optional.
 */
package app.magic.com.ui.lockCateogries;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LockCategoriesActivity_ViewBinding implements Unbinder {
  private LockCategoriesActivity target;

  @UiThread
  public LockCategoriesActivity_ViewBinding(LockCategoriesActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockCategoriesActivity_ViewBinding(LockCategoriesActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or has the wrong type, so both the phone and TV
    // layouts must contain every one of these.
    target.linearLive = Utils.findRequiredViewAsType(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
    target.linearMovies = Utils.findRequiredViewAsType(source, R.id.linearMovies, "field 'linearMovies'", LinearLayout.class);
    target.linearSeries = Utils.findRequiredViewAsType(source, R.id.linearSeries, "field 'linearSeries'", LinearLayout.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
    target.moviesText = Utils.findRequiredViewAsType(source, R.id.moviesText, "field 'moviesText'", TextView.class);
    target.seriesText = Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);
    // Optional lookups yield null when the id is absent, which is why the activity null-checks
    // these fields before use.
    target.liveIcon = Utils.findOptionalViewAsType(source, R.id.liveIcon, "field 'liveIcon'", ImageView.class);
    target.moviesIcon = Utils.findOptionalViewAsType(source, R.id.moviesIcon, "field 'moviesIcon'", ImageView.class);
    target.seriesIcon = Utils.findOptionalViewAsType(source, R.id.seriesIcon, "field 'seriesIcon'", ImageView.class);
    target.lock_category_rv = Utils.findRequiredViewAsType(source, R.id.lock_category_rv, "field 'lock_category_rv'", RecyclerView.class);
    target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.last_update_title = Utils.findRequiredViewAsType(source, R.id.last_update_title, "field 'last_update_title'", TextView.class);
    // A plain findViewById does no type check and gives null if the layout has no such id.
    target.btnOk = source.findViewById(R.id.btnOk);
    target.btnCancel = source.findViewById(R.id.btnCancel);
    target.currentTime = Utils.findOptionalViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockCategoriesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLive = null;
    target.linearMovies = null;
    target.linearSeries = null;
    target.liveText = null;
    target.moviesText = null;
    target.seriesText = null;
    target.liveIcon = null;
    target.moviesIcon = null;
    target.seriesIcon = null;
    target.lock_category_rv = null;
    target.loginLoadingView = null;
    target.last_update_title = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.currentTime = null;
  }
}
