/*
 * Connects the row with id linear_series_category_item to the view holder's clicked() through
 * ButterKnife's debouncing click listener, which drops rapid repeat clicks. unbind works once: the
 * first call removes the listener and drops both references so the holder and view can be
 * released, and a second call throws IllegalStateException.
 */
package app.magic.com.ui.lastUpdate;

import android.view.View;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterLastUpdate.SeriesCategoriesViewHolder target;

  private View view;

  public AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding(
      final AdapterLastUpdate.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_series_category_item, "method 'clicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
