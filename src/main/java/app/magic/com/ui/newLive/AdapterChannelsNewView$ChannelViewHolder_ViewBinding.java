/*
 * Wires a channel card view holder to its inflated layout. The constructor looks up the card,
 * image, name and favourite-icon views, stores them on the holder, and attaches click and
 * long-click listeners to the card that call the holder's play and longClick. unbind reverses this
 * by nulling the holder's view fields and detaching both listeners. It works once per binding: a
 * second call finds the target already cleared and throws.
 */
package app.magic.com.ui.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterChannelsNewView$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterChannelsNewView.ChannelViewHolder target;

  private View itemMovieCardView;

  public AdapterChannelsNewView$ChannelViewHolder_ViewBinding(final AdapterChannelsNewView.ChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemChannelCard', method 'play', and method 'longClick'");
    target.itemChannelCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemChannelCard'", ConstraintLayout.class);
    // Kept so unbind can remove the listeners from the same view later.
    itemMovieCardView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the channel once.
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
        // Returning true consumes the long press, so no ordinary click (play) follows it.
        return true;
      }
    });
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'img_channel_image_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'tv_channel_name_item'", TextView.class);
    target.imgMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgMovieFav'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChannelsNewView.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChannelCard = null;
    target.img_channel_image_item = null;
    target.tv_channel_name_item = null;
    target.imgMovieFav = null;

    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
