/*
 * Binds one horizontal category row for phone screens and exposes its eight named views as typed
 * fields. The row's top view is a LinearLayout, and among its descendants are a LinearLayout and a
 * ConstraintLayout with their own ids. Both inflate methods end in bind, which looks up each id
 * once in field order, throws for the first one missing, and otherwise builds the binding through
 * the private constructor.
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

public final class ItemLiveCategoriesPhoneHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the row must be rooted in
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPlaying;

  /**
   * Found by id under the root, so it is a descendant of the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * A ConstraintLayout inside the row, held separately from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView tvMovieCategoryCount;

  @NonNull
  public final TextView tvMovieCategoryNameItem;

  /**
   * Private, so only bind builds instances, and only after all eight lookups succeed.
   */
  private ItemLiveCategoriesPhoneHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull ImageView imgFav, @NonNull ImageView imgPlaying,
      @NonNull LinearLayout layout, @NonNull ConstraintLayout layout2, @NonNull ImageView lockImg,
      @NonNull TextView tvMovieCategoryCount, @NonNull TextView tvMovieCategoryNameItem) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.imgFav = imgFav;
    this.imgPlaying = imgPlaying;
    this.layout = layout;
    this.layout2 = layout2;
    this.lockImg = lockImg;
    this.tvMovieCategoryCount = tvMovieCategoryCount;
    this.tvMovieCategoryNameItem = tvMovieCategoryNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCategoriesPhoneHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCategoriesPhoneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root; attaching happens separately
    // afterwards.
    View root = inflater.inflate(R.layout.item_live_categories_phone_horizontal, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCategoriesPhoneHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a miss leaves id naming the absent view
      // when the block is left.
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgPlaying;
      ImageView imgPlaying = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaying == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The lookup's target type is ConstraintLayout, matching the field.
      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.tv_movie_category_count;
      TextView tvMovieCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_movie_category_name_item;
      TextView tvMovieCategoryNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieCategoryNameItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root of another type throws
      // ClassCastException at this cast.
      return new ItemLiveCategoriesPhoneHorizontalBinding((LinearLayout) rootView, categoryIcon,
          imgFav, imgPlaying, layout, layout2, lockImg, tvMovieCategoryCount,
          tvMovieCategoryNameItem);
    }
    // Example: if lockImg is the first absent view, id holds R.id.lockImg, and the message ends
    // with a name of the form package:id/lockImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids after it in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
