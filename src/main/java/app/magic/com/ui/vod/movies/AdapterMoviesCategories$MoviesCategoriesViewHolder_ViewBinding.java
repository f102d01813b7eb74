/*
 * Connects one category row's views to its view holder and sends clicks and long clicks on the row
 * container to the holder's clicked and onCategoryLongClicked methods. The constructor looks up
 * four required views by id and keeps the container so that unbind can later remove both
 * listeners. unbind clears every bound field and may run only once, because a second call finds no
 * target and throws.
 */
package app.magic.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesCategories.MoviesCategoriesViewHolder target;

  /**
   * The row container that carries both listeners, kept so unbind can detach them.
   */
  private View view7f0b02cc;

  public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(
      final AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // One lookup of the container serves the field, the click listener and the long-click
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item', method 'clicked', and method 'onCategoryLongClicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", ConstraintLayout.class);
    view7f0b02cc = view;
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
        // Returning true consumes the long press, so Android does not also fire a normal click
        // when it ends.
        return true;
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.imgCategoryIcon = Utils.findRequiredViewAsType(source, R.id.imgCategoryIcon, "field 'imgCategoryIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterMoviesCategories.MoviesCategoriesViewHolder target = this.target;
    // A null target means unbind has already run, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.linear_movie_category_item = null;
    target.countTv = null;
    target.imgCategoryIcon = null;

    view7f0b02cc.setOnClickListener(null);
    view7f0b02cc.setOnLongClickListener(null);
    view7f0b02cc = null;
  }
}
