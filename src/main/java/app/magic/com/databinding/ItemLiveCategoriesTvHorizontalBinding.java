/*
 * Holds typed references to the views of the item_live_categories_tv_horizontal layout, so callers
 * reach them without searching the tree again. A holder comes only from inflate, which builds the
 * layout and passes its root to bind, or from bind on a root built elsewhere. bind looks up eight
 * views in a fixed order and throws on the first one it cannot find. As a result, every holder it
 * returns has all fields set, and its root is a LinearLayout because bind casts it to one.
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

public final class ItemLiveCategoriesTvHorizontalBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPlaying;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView tvMovieCategoryCount;

  @NonNull
  public final TextView tvMovieCategoryNameItem;

  /**
   * Private, so every instance passes through bind after each view has been found non-null.
   */
  private ItemLiveCategoriesTvHorizontalBinding(@NonNull LinearLayout rootView,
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
    // The same view that inflate built or that bind was given, on every call.
    return rootView;
  }

  @NonNull
  public static ItemLiveCategoriesTvHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its layout
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCategoriesTvHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The call then returns the new item root rather
    // than the parent, while a non-null parent still supplies layout params; the root is added by
    // hand below.
    View root = inflater.inflate(R.layout.item_live_categories_tv_horizontal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCategoriesTvHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If both imgFav and lockImg are absent, the error names imgFav,
      // the earlier one.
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

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLiveCategoriesTvHorizontalBinding((LinearLayout) rootView, categoryIcon,
          imgFav, imgPlaying, layout, layout2, lockImg, tvMovieCategoryCount,
          tvMovieCategoryNameItem);
    }
    // id still holds the ID that failed. getResourceName turns it into a name of the form
    // package:id/lockImg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
