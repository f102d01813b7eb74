/*
 * Wires the views of one channel row into a ChannelViewHolder and later undoes that wiring. The
 * constructor looks up each required view in the row by id and stores it in a holder field. It
 * also hangs click and long-click listeners on the row container, which call the holder's play and
 * longClick. unbind clears the same fields and listeners, so it must follow the constructor and
 * can succeed only once.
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

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterChannels.ChannelViewHolder target;

  private View linearChannelItemView;

  public AdapterChannels$ChannelViewHolder_ViewBinding(final AdapterChannels.ChannelViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is not in the inflated row
    // layout. So every id here must exist in whichever layout the adapter inflates.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'longClick'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClick();
        // Returning true consumes the long press, so lifting the finger afterwards does not also
        // fire the click listener and start play.
        return true;
      }
    });
    // Kept here because unbind nulls the holder's field before detaching the listeners and still
    // needs this reference.
    linearChannelItemView = view;
    target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.tv_archive = Utils.findRequiredViewAsType(source, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChannels.ChannelViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_num_item = null;
    target.img_channel_image_item = null;
    target.img_channel_star_item = null;
    target.tv_channel_name_item = null;
    target.tv_archive = null;
    target.img_play = null;

    // Removing both listeners stops the row view from calling play or longClick on a holder whose
    // fields are now null.
    linearChannelItemView.setOnClickListener(null);
    linearChannelItemView.setOnLongClickListener(null);
    linearChannelItemView = null;
  }
}
