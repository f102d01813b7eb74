/*
 * Binds the content_movies_phone layout to typed view references. inflate turns the layout into a
 * view tree, and bind looks up fifteen child views by ID and hands them to the private
 * constructor, which stores them in final fields. Callers read the views through those public
 * fields and use getRoot for the ConstraintLayout at the top of the tree. An instance exists only
 * when every required view was found; otherwise bind throws before any object is built.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so the static inflate and bind methods are the only ways to get an
 * instance.
 */
public final class ContentMoviesPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMovies;

  @NonNull
  public final LinearLayout imgSearchMovies;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout moviesTopBar;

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
  public final RecyclerView rvMovies;

  @NonNull
  public final RecyclerView rvMoviesCategories;

  @NonNull
  public final LinearLayout sortMoviesBtn;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvSortLabel;

  /**
   * Only bind calls this, after all lookups succeeded. Arguments arrive in the same order as the
   * field declarations.
   */
  private ContentMoviesPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMovies,
      @NonNull LinearLayout imgSearchMovies, @NonNull ProgressBar loading,
      @NonNull LinearLayout moviesTopBar, @NonNull TextView navHome, @NonNull TextView navLive,
      @NonNull TextView navMovies, @NonNull EditText navSearchBox, @NonNull TextView navSeries,
      @NonNull LinearLayout rvCategoryLayout, @NonNull RecyclerView rvMovies,
      @NonNull RecyclerView rvMoviesCategories, @NonNull LinearLayout sortMoviesBtn,
      @NonNull TextView tvAllCount, @NonNull TextView tvSortLabel) {
    this.rootView = rootView;
    this.imgMovies = imgMovies;
    this.imgSearchMovies = imgSearchMovies;
    this.loading = loading;
    this.moviesTopBar = moviesTopBar;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMovies = navMovies;
    this.navSearchBox = navSearchBox;
    this.navSeries = navSeries;
    this.rvCategoryLayout = rvCategoryLayout;
    this.rvMovies = rvMovies;
    this.rvMoviesCategories = rvMoviesCategories;
    this.sortMoviesBtn = sortMoviesBtn;
    this.tvAllCount = tvAllCount;
    this.tvSortLabel = tvSortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMoviesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMoviesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container. Attaching is left
    // false here and done by hand below, so the view is added at most once. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_movies_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMoviesPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. Lookups run in a fixed order and only the first missing one is reported. For
    // example, if rv_Movies is absent, rv_MoviesCategories and the later views are never searched.
    missingId: {
      id = R.id.imgMovies;
      ImageView imgMovies = ViewBindings.findChildViewById(rootView, id);
      if (imgMovies == null) {
        break missingId;
      }

      id = R.id.img_search_movies;
      LinearLayout imgSearchMovies = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchMovies == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moviesTopBar;
      LinearLayout moviesTopBar = ViewBindings.findChildViewById(rootView, id);
      if (moviesTopBar == null) {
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

      id = R.id.rv_Movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.rv_MoviesCategories;
      RecyclerView rvMoviesCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvMoviesCategories == null) {
        break missingId;
      }

      id = R.id.sort_movies_btn;
      LinearLayout sortMoviesBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortMoviesBtn == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ContentMoviesPhoneBinding((ConstraintLayout) rootView, imgMovies, imgSearchMovies,
          loading, moviesTopBar, navHome, navLive, navMovies, navSearchBox, navSeries,
          rvCategoryLayout, rvMovies, rvMoviesCategories, sortMoviesBtn, tvAllCount, tvSortLabel);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view,
    // such as rv_Movies, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
