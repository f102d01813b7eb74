/*
 * Binds the views of an AdapterSearch.searchViewHolder. The constructor finds the row layout, the
 * number and name texts and four image views in the row view and stores them on the holder. It
 * also sends taps and long presses on the row layout to the holder's clicked and LongClick
 * methods. unbind nulls every holder field and removes both listeners from the kept row view; a
 * second call throws IllegalStateException because the target is already cleared.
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

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.searchViewHolder target;

  /**
   * Kept so unbind can clear the row's listeners after the holder fields are nulled.
   */
  private View view2131428042;

  public AdapterSearch$searchViewHolder_ViewBinding(final AdapterSearch.searchViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id throws here with a message naming the field and
    // both methods.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'clicked', and method 'LongClick'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    view2131428042 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning true consumes the long press, so the click listener does not also fire on
        // release.
        target.LongClick();
        return true;
      }
    });
    target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.tv_archive = Utils.findRequiredViewAsType(source, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterSearch.searchViewHolder target = this.target;
    // The target is nulled before the fields, so only the first unbind clears anything and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_num_item = null;
    target.img_channel_image_item = null;
    target.img_channel_star_item = null;
    target.tv_channel_name_item = null;
    target.tv_archive = null;
    target.img_play = null;

    view2131428042.setOnClickListener(null);
    view2131428042.setOnLongClickListener(null);
    view2131428042 = null;
  }
}
