/*
 * Binds a category row holder to its views. The constructor finds each required view by id, stores
 * it in the holder's fields, and wires the row container's click to clicked and its long click to
 * onCategoryLongClicked. unbind clears the fields and both listeners. It can run once: a second
 * call finds no target and throws.
 */
package app.magic.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AdapterSeriesCategories.SeriesCategoriesViewHolder target;

  /**
   * Row container kept here so unbind can remove its listeners after the holder field is nulled.
   */
  private View linearSeriesCategoryItemView;

  public AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding(
      final AdapterSeriesCategories.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_series_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_series_category_name_item, "field 'tv_series_category_name_item'", TextView.class);
    // findRequiredView fails when the id is missing, naming the field and both methods that rely
    // on this view.
    view = Utils.findRequiredView(source, R.id.linear_series_category_item, "field 'linear_series_category_item', method 'clicked', and method 'onCategoryLongClicked'");
    target.linear_series_category_item = Utils.castView(view, R.id.linear_series_category_item, "field 'linear_series_category_item'", ConstraintLayout.class);
    linearSeriesCategoryItemView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap triggers clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // onCategoryLongClicked returns nothing, so every long click is consumed here, even when
        // it ignores the first four rows.
        target.onCategoryLongClicked();
        return true;
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.imgCategoryIcon = Utils.findRequiredViewAsType(source, R.id.imgCategoryIcon, "field 'imgCategoryIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterSeriesCategories.SeriesCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_series_category_name_item = null;
    target.linear_series_category_item = null;
    target.countTv = null;
    target.imgCategoryIcon = null;

    linearSeriesCategoryItemView.setOnClickListener(null);
    linearSeriesCategoryItemView.setOnLongClickListener(null);
    linearSeriesCategoryItemView = null;
  }
}
