/*
 * Wraps the item_series_categories_phone layout: a count label, a category icon, a
 * ConstraintLayout and a series name under a LinearLayout root. inflate builds the layout and
 * calls bind on it; bind can also be called on a root that is already inflated. bind looks up the
 * four views in order and throws at the first absent one. The private constructor thus receives
 * only non-null views.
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

public final class ItemSeriesCategoriesPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView imgCategoryIcon;

  /**
   * Looked up by the linear_series_category_item ID and typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearSeriesCategoryItem;

  @NonNull
  public final TextView tvSeriesCategoryNameItem;

  /**
   * Called only by bind, after all four lookups succeed.
   */
  private ItemSeriesCategoriesPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView imgCategoryIcon,
      @NonNull ConstraintLayout linearSeriesCategoryItem,
      @NonNull TextView tvSeriesCategoryNameItem) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgCategoryIcon = imgCategoryIcon;
    this.linearSeriesCategoryItem = linearSeriesCategoryItem;
    this.tvSeriesCategoryNameItem = tvSeriesCategoryNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction, the same instance each time.
    return rootView;
  }

  @NonNull
  public static ItemSeriesCategoriesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesCategoriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this item's root, which bind expects. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_series_categories_phone, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesCategoriesPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.countTv;
      // Any view under this ID that is not a TextView throws ClassCastException at this assignment
      // rather than the missing-view error.
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgCategoryIcon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      // Checked third. If countTv and imgCategoryIcon are present but this view is not, the
      // message names linear_series_category_item.
      id = R.id.linear_series_category_item;
      ConstraintLayout linearSeriesCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (linearSeriesCategoryItem == null) {
        break missingId;
      }

      id = R.id.tv_series_category_name_item;
      TextView tvSeriesCategoryNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCategoryNameItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the top view is not a LinearLayout.
      return new ItemSeriesCategoriesPhoneBinding((LinearLayout) rootView, countTv, imgCategoryIcon,
          linearSeriesCategoryItem, tvSeriesCategoryNameItem);
    }
    // id still holds the ID of the missing view, so the message reads like
    // package:id/tv_series_category_name_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
