/*
 * Connects a channel row's view holder to its layout. The constructor finds the row container and
 * stores it, then gives it a debounced click listener that calls play and a long-click listener
 * that returns the result of openSmallDialog. It then looks up four more required views into the
 * holder's fields. Unbind nulls all five fields and removes both listeners, and it throws if
 * called a second time.
 */
package app.magic.com.ui.live.subMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterChannels.ChannelViewHolder target;

  private View view7f0b02ca;

  @UiThread
  public AdapterChannels$ChannelViewHolder_ViewBinding(
      final AdapterChannels.ChannelViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'openSmallDialog'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    view7f0b02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning the holder's result tells Android whether the long press was consumed. A true
        // result keeps the ordinary click from firing as well.
        return target.openSmallDialog();
      }
    });
    target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterChannels.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_num_item = null;
    target.img_channel_image_item = null;
    target.img_channel_star_item = null;
    target.tv_channel_name_item = null;

    // Both listeners are removed before the reference is dropped, so the view no longer calls into
    // the cleared holder.
    view7f0b02ca.setOnClickListener(null);
    view7f0b02ca.setOnLongClickListener(null);
    view7f0b02ca = null;
  }
}
