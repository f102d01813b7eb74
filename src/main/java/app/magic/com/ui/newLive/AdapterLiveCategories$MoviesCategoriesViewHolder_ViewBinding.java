/*
 * Connects a MoviesCategoriesViewHolder to its row view. The constructor finds six child views by
 * id and stores them in the holder's fields. It also sends clicks and long presses on the layout
 * view to the holder's clicked and onCategoryLongClicked. unbind undoes all of this and works only
 * once per binding: it clears target first, so a second call throws.
 */
package app.magic.com.ui.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterLiveCategories.MoviesCategoriesViewHolder target;

  /**
   * Holds the layout view that received both listeners, so unbind can detach them from that same
   * object.
   */
  private View view2131427987;

  public AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding(final AdapterLiveCategories.MoviesCategoriesViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    target.tv_movie_category_count = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_count, "field 'tv_movie_category_count'", TextView.class);
    // Fetched first as a plain View so the one reference can be cast into target.layout and also
    // receive both listeners.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout', method 'clicked', and method 'onCategoryLongClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    view2131427987 = view;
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
        // Returning true consumes the long press, so releasing the finger does not also fire
        // clicked.
        return true;
      }
    });
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
    target.imgPlaying = Utils.findRequiredViewAsType(source, R.id.imgPlaying, "field 'imgPlaying'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterLiveCategories.MoviesCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.tv_movie_category_count = null;
    target.layout = null;
    target.categoryIcon = null;
    target.imgFav = null;
    target.imgPlaying = null;

    // Clearing the listeners drops the anonymous classes that still hold the holder.
    view2131427987.setOnClickListener(null);
    view2131427987.setOnLongClickListener(null);
    view2131427987 = null;
  }
}
