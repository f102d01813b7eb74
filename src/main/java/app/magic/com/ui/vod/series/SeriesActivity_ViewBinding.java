/*
 * Binds SeriesActivity's views to its fields and routes clicks on the search icon and the four
 * navigation views to the activity's handlers. The constructor mixes required lookups, which throw
 * when the id is absent, with optional ones, which leave the field null. For every view that gets
 * a listener it also keeps its own reference, so that unbind can detach the listener. unbind nulls
 * every bound field, removes each listener it set, and throws if called a second time.
 */
package app.magic.com.ui.vod.series;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeriesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the guard against a second unbind.
   */
  private SeriesActivity target;

  /**
   * Kept here as well as on the activity because unbind nulls the activity's field before it
   * removes this listener.
   */
  private View viewImgSearchSeries;

  private View viewNavHome;

  private View viewNavLive;

  private View viewNavMovies;

  private View viewNavSeries;

  public SeriesActivity_ViewBinding(SeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
    this.target = target;

    target.rv_Series = Utils.findRequiredViewAsType(source, R.id.rv_Series, "field 'rv_Series'", RecyclerView.class);
    target.rv_SeriesCategories = Utils.findRequiredViewAsType(source, R.id.rv_SeriesCategories, "field 'rv_SeriesCategories'", RecyclerView.class);
    View view;
    // Bound as a plain View, since only a click is needed; a tap calls showSearch, and the
    // debouncing listener drops repeat taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.img_search_series, "field 'img_search_series' and method 'showSearch'");
    target.img_search_series = view;
    viewImgSearchSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearch();
      }
    });
    target.ed_search_series = Utils.findRequiredViewAsType(source, R.id.ed_search_series, "field 'ed_search_series'", EditText.class);
    target.rv_search_series = Utils.findRequiredViewAsType(source, R.id.rv_search_series, "field 'rv_search_series'", RecyclerView.class);
    target.linearSeriesSearch = Utils.findRequiredViewAsType(source, R.id.linearSeriesSearch, "field 'linearSeriesSearch'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.navSearchBox = Utils.findRequiredViewAsType(source, R.id.navSearchBox, "field 'navSearchBox'", EditText.class);
    // Plain findViewById, so a layout without navHome leaves the field null and attaches no
    // listener; navLive, navMovies and navSeries follow the same pattern.
    view = source.findViewById(R.id.navHome);
    target.navHome = view;
    if (view != null) {
      // Set only when a listener is attached, so unbind's null check covers exactly the views that
      // received one.
      viewNavHome = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNavHome();
        }
      });
    }
    view = source.findViewById(R.id.navLive);
    target.navLive = view;
    if (view != null) {
      viewNavLive = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNavLive();
        }
      });
    }
    view = source.findViewById(R.id.navMovies);
    target.navMovies = view;
    if (view != null) {
      viewNavMovies = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNavMovies();
        }
      });
    }
    view = source.findViewById(R.id.navSeries);
    target.navSeries = view;
    if (view != null) {
      viewNavSeries = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNavSeries();
        }
      });
    }
    // Optional lookups return null when the id is absent but still fail if a view with that id has
    // a different type.
    target.sortSeriesBtn = Utils.findOptionalViewAsType(source, R.id.sort_series_btn, "field 'sortSeriesBtn'", LinearLayout.class);
    target.tvSortLabel = Utils.findOptionalViewAsType(source, R.id.tv_sort_label, "field 'tvSortLabel'", TextView.class);
    target.tvAllSeriesCount = Utils.findOptionalViewAsType(source, R.id.tv_all_series_count, "field 'tvAllSeriesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Series = null;
    target.rv_SeriesCategories = null;
    target.img_search_series = null;
    target.ed_search_series = null;
    target.rv_search_series = null;
    target.linearSeriesSearch = null;
    target.loading = null;
    target.navSearchBox = null;
    target.navHome = null;
    target.navLive = null;
    target.navMovies = null;
    target.navSeries = null;
    target.sortSeriesBtn = null;
    target.tvSortLabel = null;
    target.tvAllSeriesCount = null;

    // No null check is needed: the search icon is required, so the constructor either set this
    // reference or threw.
    viewImgSearchSeries.setOnClickListener(null);
    viewImgSearchSeries = null;
    if (viewNavHome != null) {
      viewNavHome.setOnClickListener(null);
      viewNavHome = null;
    }
    if (viewNavLive != null) {
      viewNavLive.setOnClickListener(null);
      viewNavLive = null;
    }
    if (viewNavMovies != null) {
      viewNavMovies.setOnClickListener(null);
      viewNavMovies = null;
    }
    if (viewNavSeries != null) {
      viewNavSeries.setOnClickListener(null);
      viewNavSeries = null;
    }
  }
}
