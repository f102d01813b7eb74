/*
 * Connects a search result row's view holder to its inflated layout. The constructor finds the
 * required channel name view, casts it into the holder's field, keeps it for later and gives it a
 * debounced click listener that calls the holder's clicked method. Unbind clears the field and
 * removes the listener, and it can be called only once.
 */
package app.magic.com.ui.live.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.searchViewHolder target;

  private View view7f0b011f;

  @UiThread
  public AdapterSearch$searchViewHolder_ViewBinding(final AdapterSearch.searchViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.channelName, "field 'channelName' and method 'clicked'");
    target.channelName = Utils.castView(view, R.id.channelName, "field 'channelName'", TextView.class);
    view7f0b011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearch.searchViewHolder target = this.target;
    // The target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;

    view7f0b011f.setOnClickListener(null);
    view7f0b011f = null;
  }
}
