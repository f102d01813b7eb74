/*
 * Binds views in a Choose screen's layout to the fields of a Choose instance and routes clicks on
 * seven of those views to its handler methods. unbind undoes both steps. The constructor looks up
 * each view by resource ID under a root view, casts it to the field's type and, for each clickable
 * view, attaches a listener and keeps a private reference to that view. unbind must run at most
 * once after construction: it nulls the target's fields, then uses the private references to
 * detach the listeners.
 */
package app.magic.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Choose_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null; a null value marks the bindings as
   * already cleared.
   */
  private Choose target;

  /**
   * This and the six fields below hold only the views that got click listeners. They stay
   * reachable after the target's fields are nulled, so unbind can still detach each listener.
   */
  private View live;

  private View movies;

  private View series;

  private View last_update;

  private View img_setting_choose;

  private View reloadIcon;

  private View extra_category_layout;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found. The
   * target's window must exist when this runs.
   */
  public Choose_ViewBinding(Choose target) {
    this(target, target.getWindow().getDecorView());
  }

  public Choose_ViewBinding(final Choose target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the ID is missing under source, and the
    // exception message contains the description string. castView then fails if the view is not a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.live, "field 'live' and method 'GoLive'");
    target.live = Utils.castView(view, R.id.live, "field 'live'", ConstraintLayout.class);
    live = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap calls GoLive only once. The anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.movies, "field 'movies' and method 'GoMovies'");
    target.movies = Utils.castView(view, R.id.movies, "field 'movies'", ConstraintLayout.class);
    movies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.series, "field 'series' and method 'GoSeries'");
    target.series = Utils.castView(view, R.id.series, "field 'series'", ConstraintLayout.class);
    series = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoSeries();
      }
    });
    view = Utils.findRequiredView(source, R.id.last_update, "field 'last_update' and method 'GoLastUpdate'");
    target.last_update = Utils.castView(view, R.id.last_update, "field 'last_update'", ConstraintLayout.class);
    last_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoLastUpdate();
      }
    });
    // iconsLayout is bound without a click handler, so no private reference is kept for it.
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_setting_choose, "field 'img_setting_choose' and method 'showCustomizeSettings'");
    target.img_setting_choose = Utils.castView(view, R.id.img_setting_choose, "field 'img_setting_choose'", ConstraintLayout.class);
    img_setting_choose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCustomizeSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.reloadIcon, "field 'reloadIcon' and method 'reload'");
    target.reloadIcon = Utils.castView(view, R.id.reloadIcon, "field 'reloadIcon'", TextView.class);
    reloadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    // homeLayout is kept as a plain View with no cast, so any view type with this ID is accepted.
    target.homeLayout = Utils.findRequiredView(source, R.id.homeLayout, "field 'homeLayout'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.liveIcon, "field 'liveIcon'", ImageView.class);
    target.moviesIcon = Utils.findRequiredViewAsType(source, R.id.moviesIcon, "field 'moviesIcon'", ImageView.class);
    target.seriesIcon = Utils.findRequiredViewAsType(source, R.id.seriesIcon, "field 'seriesIcon'", ImageView.class);
    target.lastUpdateIcon = Utils.findRequiredViewAsType(source, R.id.lastUpdateIcon, "field 'lastUpdateIcon'", ImageView.class);
    target.liveName = Utils.findRequiredViewAsType(source, R.id.liveName, "field 'liveName'", TextView.class);
    target.moviesName = Utils.findRequiredViewAsType(source, R.id.moviesName, "field 'moviesName'", TextView.class);
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", TextView.class);
    target.lastUpdateName = Utils.findRequiredViewAsType(source, R.id.lastUpdateName, "field 'lastUpdateName'", TextView.class);
    target.upComingRv = Utils.findRequiredViewAsType(source, R.id.upComingRv, "field 'upComingRv'", RecyclerView.class);
    target.upComingLabel = Utils.findRequiredViewAsType(source, R.id.upComingLabel, "field 'upComingLabel'", TextView.class);
    target.upComingLayout = Utils.findRequiredViewAsType(source, R.id.upComingLayout, "field 'upComingLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.errorMessageText, "field 'errorMessageText'", TextView.class);
    target.retryIcon = Utils.findRequiredViewAsType(source, R.id.retryIcon, "field 'retryIcon'", ImageView.class);
    // The layout ID extra_category_layout is bound to the differently named field
    // extraCategoryLayout. The private reference follows the ID name.
    view = Utils.findRequiredView(source, R.id.extra_category_layout, "field 'extraCategoryLayout' and method 'openExtraCategory'");
    target.extraCategoryLayout = Utils.castView(view, R.id.extra_category_layout, "field 'extraCategoryLayout'", ConstraintLayout.class);
    extra_category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExtraCategory();
      }
    });
    target.extraCategoryName = Utils.findRequiredViewAsType(source, R.id.extraCategoryName, "field 'extraCategoryName'", TextView.class);
    // The ID expire_date fills the field expireDate.
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    Choose target = this.target;
    // A second unbind call fails here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, a repeated call
    // still reports the bindings as cleared.
    this.target = null;

    target.live = null;
    target.movies = null;
    target.series = null;
    target.last_update = null;
    target.iconsLayout = null;
    target.img_setting_choose = null;
    target.reloadIcon = null;
    target.loadingView = null;
    target.homeLayout = null;
    target.contentLayout = null;
    target.liveIcon = null;
    target.moviesIcon = null;
    target.seriesIcon = null;
    target.lastUpdateIcon = null;
    target.liveName = null;
    target.moviesName = null;
    target.seriesName = null;
    target.lastUpdateName = null;
    target.upComingRv = null;
    target.upComingLabel = null;
    target.upComingLayout = null;
    target.errorLayout = null;
    target.errorMessageText = null;
    target.retryIcon = null;
    target.extraCategoryLayout = null;
    target.extraCategoryName = null;
    target.expireDate = null;

    // Removing each listener stops the views from calling back into the detached screen. It also
    // drops the listener's captured reference to the screen while the views themselves are still
    // alive.
    live.setOnClickListener(null);
    live = null;
    movies.setOnClickListener(null);
    movies = null;
    series.setOnClickListener(null);
    series = null;
    last_update.setOnClickListener(null);
    last_update = null;
    img_setting_choose.setOnClickListener(null);
    img_setting_choose = null;
    reloadIcon.setOnClickListener(null);
    reloadIcon = null;
    extra_category_layout.setOnClickListener(null);
    extra_category_layout = null;
  }
}
