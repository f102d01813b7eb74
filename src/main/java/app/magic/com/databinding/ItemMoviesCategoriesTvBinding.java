/*
 * Binds the item_movies_categories_tv layout into final fields: the same four views and IDs that
 * ItemMoviesCategoriesPhoneBinding uses, taken from a separate layout resource. inflate creates
 * the view tree and hands its root to bind. bind searches for each view in turn and throws as soon
 * as one is missing. A holder only exists once all four were found and the root has been cast to
 * LinearLayout.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ItemMoviesCategoriesTvBinding implements ViewBinding {
  /**
   * Root of the item, given back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView imgCategoryIcon;

  @NonNull
  public final ConstraintLayout linearMovieCategoryItem;

  @NonNull
  public final TextView tvMovieCategoryNameItem;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ItemMoviesCategoriesTvBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull ImageView imgCategoryIcon, @NonNull ConstraintLayout linearMovieCategoryItem,
      @NonNull TextView tvMovieCategoryNameItem) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgCategoryIcon = imgCategoryIcon;
    this.linearMovieCategoryItem = linearMovieCategoryItem;
    this.tvMovieCategoryNameItem = tvMovieCategoryNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviesCategoriesTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesCategoriesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach false makes the call return the item root rather than the parent. bind needs
    // that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_movies_categories_tv, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesCategoriesTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.countTv;
      // The generic lookup is cast to TextView on assignment, so a view of another type under this
      // ID throws ClassCastException.
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgCategoryIcon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      // Order matters for the error. If countTv exists but this view and the name view do not, the
      // message names linear_movie_category_item.
      id = R.id.linear_movie_category_item;
      ConstraintLayout linearMovieCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (linearMovieCategoryItem == null) {
        break missingId;
      }

      id = R.id.tv_movie_category_name_item;
      TextView tvMovieCategoryNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieCategoryNameItem == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when all four views
      // were found.
      return new ItemMoviesCategoriesTvBinding((LinearLayout) rootView, countTv, imgCategoryIcon,
          linearMovieCategoryItem, tvMovieCategoryNameItem);
    }
    // The name comes from the ID in id when the break happened, the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
