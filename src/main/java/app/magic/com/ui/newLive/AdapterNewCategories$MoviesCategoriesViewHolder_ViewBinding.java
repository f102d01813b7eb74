/*
 * Binds the views of an AdapterNewCategories.MoviesCategoriesViewHolder. The constructor finds the
 * category name text, the row layout and the count text in the row view and stores them on the
 * holder, then sends taps and long presses on the row layout to the holder's clicked and
 * onCategoryLongClicked methods. unbind reverses this by nulling the holder fields and removing
 * both listeners; it works once per binding, and a second call throws.
 */
package app.magic.com.ui.newLive;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterNewCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterNewCategories.MoviesCategoriesViewHolder target;

  /**
   * Keeps the row layout so unbind can detach its click and long-click listeners after the
   * holder's fields are nulled.
   */
  private View view2131428044;

  public AdapterNewCategories$MoviesCategoriesViewHolder_ViewBinding(final AdapterNewCategories.MoviesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // One required lookup serves the field and both listeners, so a layout without this id fails
    // here with a message naming all three.
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item', method 'clicked', and method 'onCategoryLongClicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", ConstraintLayout.class);
    view2131428044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onCategoryLongClicked();
        // Returning true consumes the long press, so the click listener does not also fire when
        // the press is released.
        return true;
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterNewCategories.MoviesCategoriesViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.linear_movie_category_item = null;
    target.countTv = null;

    view2131428044.setOnClickListener(null);
    view2131428044.setOnLongClickListener(null);
    view2131428044 = null;
  }
}
