/*
 * Connects a MoviesActivity's view fields and click handlers to views found under a source view,
 * and undoes that connection in unbind. The constructor looks up each id in turn. Required lookups
 * go through Utils.findRequiredView. The four nav views and the last three optional fields may
 * come back null when the layout lacks them. The search icon and any nav view that is found get
 * debounced click listeners that call back into the activity. The binding keeps its own references
 * to those clickable views so that unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package app.magic.com.ui.vod.movies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoviesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MoviesActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's field is nulled first, so this
   * separate reference is needed.
   */
  private View imgSearchMoviesView;

  /**
   * Stays null when the layout has no navHome view, which is why unbind checks it before
   * detaching.
   */
  private View navHomeView;

  private View navLiveView;

  private View navMoviesView;

  private View navSeriesView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MoviesActivity_ViewBinding(MoviesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
    this.target = target;

    target.rv_Movies = Utils.findRequiredViewAsType(source, R.id.rv_Movies, "field 'rv_Movies'", RecyclerView.class);
    target.rv_MoviesCategories = Utils.findRequiredViewAsType(source, R.id.rv_MoviesCategories, "field 'rv_MoviesCategories'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the showSearch click handler, so the view must exist in
    // every layout this activity uses.
    view = Utils.findRequiredView(source, R.id.img_search_movies, "field 'img_search_movies' and method 'showSearch'");
    target.img_search_movies = view;
    imgSearchMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch();
      }
    });
    target.ed_search_movies = Utils.findRequiredViewAsType(source, R.id.ed_search_movies, "field 'ed_search_movies'", EditText.class);
    target.rv_search_movies = Utils.findRequiredViewAsType(source, R.id.rv_search_movies, "field 'rv_search_movies'", RecyclerView.class);
    target.linearMoviesSearch = Utils.findRequiredViewAsType(source, R.id.linearMoviesSearch, "field 'linearMoviesSearch'", ConstraintLayout.class);
    target.imgMovies = Utils.findRequiredViewAsType(source, R.id.imgMovies, "field 'imgMovies'", ImageView.class);
    target.navSearchBox = Utils.findRequiredViewAsType(source, R.id.navSearchBox, "field 'navSearchBox'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // Plain findViewById is used, so a layout without this id leaves target.navHome null and
    // attaches no listener.
    view = source.findViewById(R.id.navHome);
    target.navHome = view;
    if (view != null) {
      navHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavHome();
        }
      });
    }
    view = source.findViewById(R.id.navLive);
    target.navLive = view;
    if (view != null) {
      navLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavLive();
        }
      });
    }
    view = source.findViewById(R.id.navMovies);
    target.navMovies = view;
    if (view != null) {
      navMoviesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavMovies();
        }
      });
    }
    view = source.findViewById(R.id.navSeries);
    target.navSeries = view;
    if (view != null) {
      navSeriesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavSeries();
        }
      });
    }
    // Optional lookups, so these three fields can be null and callers must check before use.
    target.sortMoviesBtn = Utils.findOptionalViewAsType(source, R.id.sort_movies_btn, "field 'sortMoviesBtn'", LinearLayout.class);
    target.tvSortLabel = Utils.findOptionalViewAsType(source, R.id.tv_sort_label, "field 'tvSortLabel'", TextView.class);
    target.tvAllCount = Utils.findOptionalViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoviesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Movies = null;
    target.rv_MoviesCategories = null;
    target.img_search_movies = null;
    target.ed_search_movies = null;
    target.rv_search_movies = null;
    target.linearMoviesSearch = null;
    target.imgMovies = null;
    target.navSearchBox = null;
    target.loading = null;
    target.navHome = null;
    target.navLive = null;
    target.navMovies = null;
    target.navSeries = null;
    target.sortMoviesBtn = null;
    target.tvSortLabel = null;
    target.tvAllCount = null;

    // No null check here, because the constructor's required lookup always stored a view in this
    // field.
    imgSearchMoviesView.setOnClickListener(null);
    imgSearchMoviesView = null;
    if (navHomeView != null) {
      navHomeView.setOnClickListener(null);
      navHomeView = null;
    }
    if (navLiveView != null) {
      navLiveView.setOnClickListener(null);
      navLiveView = null;
    }
    if (navMoviesView != null) {
      navMoviesView.setOnClickListener(null);
      navMoviesView = null;
    }
    if (navSeriesView != null) {
      navSeriesView.setOnClickListener(null);
      navSeriesView = null;
    }
  }
}
