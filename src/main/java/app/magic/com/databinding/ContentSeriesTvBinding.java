/*
 * Wraps the series screen layout so callers reach its fourteen named child views through typed
 * fields instead of repeated id lookups. Callers either inflate the layout with one of the two
 * inflate methods or pass an existing view to bind. Both paths end in bind, which looks up every
 * required view once and builds the object through the private constructor. After that the binding
 * holds fixed references and does no further lookups, so it reflects the view tree as it stood
 * when bind ran.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ContentSeriesTvBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the passed view to ConstraintLayout, so
   * the layout's top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imgSearchSeries;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navLive;

  @NonNull
  public final TextView navMovies;

  @NonNull
  public final EditText navSearchBox;

  @NonNull
  public final TextView navSeries;

  @NonNull
  public final LinearLayout rvCategoryLayout;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final RecyclerView rvSeriesCategories;

  @NonNull
  public final LinearLayout seriesTopBar;

  @NonNull
  public final LinearLayout sortSeriesBtn;

  @NonNull
  public final TextView tvAllSeriesCount;

  @NonNull
  public final TextView tvSortLabel;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once every lookup
   * has succeeded; that is why every field can be marked non-null.
   */
  private ContentSeriesTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imgSearchSeries, @NonNull ProgressBar loading, @NonNull TextView navHome,
      @NonNull TextView navLive, @NonNull TextView navMovies, @NonNull EditText navSearchBox,
      @NonNull TextView navSeries, @NonNull LinearLayout rvCategoryLayout,
      @NonNull RecyclerView rvSeries, @NonNull RecyclerView rvSeriesCategories,
      @NonNull LinearLayout seriesTopBar, @NonNull LinearLayout sortSeriesBtn,
      @NonNull TextView tvAllSeriesCount, @NonNull TextView tvSortLabel) {
    this.rootView = rootView;
    this.imgSearchSeries = imgSearchSeries;
    this.loading = loading;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMovies = navMovies;
    this.navSearchBox = navSearchBox;
    this.navSeries = navSeries;
    this.rvCategoryLayout = rvCategoryLayout;
    this.rvSeries = rvSeries;
    this.rvSeriesCategories = rvSeriesCategories;
    this.seriesTopBar = seriesTopBar;
    this.sortSeriesBtn = sortSeriesBtn;
    this.tvAllSeriesCount = tvAllSeriesCount;
    this.tvSortLabel = tvSortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a parent until something adds it to one.
   */
  @NonNull
  public static ContentSeriesTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ContentSeriesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. The parent still supplies layout params,
    // but inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.content_series_tv, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so if a view is missing the
      // exception is thrown after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in field order and stops at the first miss. The
   * caller must pass this layout's top view: it is cast to ConstraintLayout at the end, and a view
   * of another type throws ClassCastException.
   */
  @NonNull
  public static ContentSeriesTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so when a lookup returns null, id already names the
      // view that was missing.
      id = R.id.img_search_series;
      LinearLayout imgSearchSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSeries == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navLive;
      TextView navLive = ViewBindings.findChildViewById(rootView, id);
      if (navLive == null) {
        break missingId;
      }

      id = R.id.navMovies;
      TextView navMovies = ViewBindings.findChildViewById(rootView, id);
      if (navMovies == null) {
        break missingId;
      }

      id = R.id.navSearchBox;
      EditText navSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (navSearchBox == null) {
        break missingId;
      }

      id = R.id.navSeries;
      TextView navSeries = ViewBindings.findChildViewById(rootView, id);
      if (navSeries == null) {
        break missingId;
      }

      id = R.id.rv_categoryLayout;
      LinearLayout rvCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_Series;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.rv_SeriesCategories;
      RecyclerView rvSeriesCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSeriesCategories == null) {
        break missingId;
      }

      id = R.id.seriesTopBar;
      LinearLayout seriesTopBar = ViewBindings.findChildViewById(rootView, id);
      if (seriesTopBar == null) {
        break missingId;
      }

      id = R.id.sort_series_btn;
      LinearLayout sortSeriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortSeriesBtn == null) {
        break missingId;
      }

      id = R.id.tv_all_series_count;
      TextView tvAllSeriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeriesCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ContentSeriesTvBinding((ConstraintLayout) rootView, imgSearchSeries, loading,
          navHome, navLive, navMovies, navSearchBox, navSeries, rvCategoryLayout, rvSeries,
          rvSeriesCategories, seriesTopBar, sortSeriesBtn, tvAllSeriesCount, tvSortLabel);
    }
    // Example: if loading is absent, id still holds R.id.loading, and getResourceName turns it
    // into a readable name of the form package:id/loading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
