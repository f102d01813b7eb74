/*
 * Holds typed, final references to the child views of the content_series_phone layout, whose root
 * is a ConstraintLayout. Either inflate overload inflates the layout and hands the view to bind.
 * bind looks up each required child by id and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id. The fields are set once in the
 * private constructor and read directly afterwards, and getRoot returns the view bind was given.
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

public final class ContentSeriesPhoneBinding implements ViewBinding {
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
   * Private; bind is the only caller and passes only views it has already found to be non-null.
   */
  private ContentSeriesPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imgSearchSeries, @NonNull ProgressBar loading,
      @NonNull TextView navHome, @NonNull TextView navLive, @NonNull TextView navMovies,
      @NonNull EditText navSearchBox, @NonNull TextView navSeries,
      @NonNull LinearLayout rvCategoryLayout, @NonNull RecyclerView rvSeries,
      @NonNull RecyclerView rvSeriesCategories, @NonNull LinearLayout seriesTopBar,
      @NonNull LinearLayout sortSeriesBtn, @NonNull TextView tvAllSeriesCount,
      @NonNull TextView tvSortLabel) {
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

  @NonNull
  public static ContentSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent LayoutParams and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static ContentSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; when attaching
    // is requested it happens separately, just after.
    View root = inflater.inflate(R.layout.content_series_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the view already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast during construction throws ClassCastException;
   * a child view whose type differs from its field's type throws ClassCastException at its lookup.
   */
  @NonNull
  public static ContentSeriesPhoneBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Field names come from snake_case ids by dropping each underscore and upper-casing the
      // letter after it, as img_search_series becomes imgSearchSeries and rv_categoryLayout
      // becomes rvCategoryLayout.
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

      return new ContentSeriesPhoneBinding((ConstraintLayout) rootView, imgSearchSeries, loading,
          navHome, navLive, navMovies, navSearchBox, navSeries, rvCategoryLayout, rvSeries,
          rvSeriesCategories, seriesTopBar, sortSeriesBtn, tvAllSeriesCount, tvSortLabel);
    }
    // id is the id whose lookup failed: if img_search_series is found but loading is missing, the
    // name resolved here ends in id/loading and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so it names the
    // required view in terms of the layout's own ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
