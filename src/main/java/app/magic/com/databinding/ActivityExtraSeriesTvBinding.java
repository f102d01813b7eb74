/*
 * Gives typed references to the views of the activity_extra_series_tv layout. It uses the same
 * ids, field names and view classes as the phone series binding but a separate layout resource.
 * Callers inflate through either inflate method or bind an existing tree. bind looks up the five
 * children in a fixed order and throws a NullPointerException naming the first missing id, so a
 * returned binding never holds null.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

/**
 * The class shares no type with the phone series binding beyond ViewBinding, so code handling both
 * layouts cannot treat one as the other.
 */
public final class ActivityExtraSeriesTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearchSeries;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout rvCategoryLayout;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final RecyclerView rvSeriesCategories;

  private ActivityExtraSeriesTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearchSeries, @NonNull ProgressBar loading,
      @NonNull LinearLayout rvCategoryLayout, @NonNull RecyclerView rvSeries,
      @NonNull RecyclerView rvSeriesCategories) {
    this.rootView = rootView;
    this.imgSearchSeries = imgSearchSeries;
    this.loading = loading;
    this.rvCategoryLayout = rvCategoryLayout;
    this.rvSeries = rvSeries;
    this.rvSeriesCategories = rvSeriesCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraSeriesTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraSeriesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; the
    // parent, when given, supplies only layout params.
    View root = inflater.inflate(R.layout.activity_extra_series_tv, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraSeriesTvBinding bind(@NonNull View rootView) {
    int id;
    // Leaving by break skips the return, so the lines after the block run only when a lookup found
    // nothing.
    missingId: {
      id = R.id.img_search_series;
      ImageView imgSearchSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSeries == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though all
      // children were found.
      return new ActivityExtraSeriesTvBinding((ConstraintLayout) rootView, imgSearchSeries, loading,
          rvCategoryLayout, rvSeries, rvSeriesCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
