/*
 * Binds a channel row by looking up each required view, storing it in the holder's fields and
 * attaching the two listeners. It keeps the holder and the clickable view so that unbind can clear
 * those fields and detach both listeners. Unbinding works once; the holder reference doubles as
 * the bound flag.
 */
package app.magic.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the row's views to the holder's fields and sends the row's clicks and long clicks to
 * play and addToFavorites.
 */
public class AdapterRadio$ChannelViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private AdapterRadio.ChannelViewHolder target;

  /**
   * Kept so unbind can remove the listeners from the same view they were set on.
   */
  private View radioChannelItemView;

  @UiThread
  public AdapterRadio$ChannelViewHolder_ViewBinding(final AdapterRadio.ChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description lists the field and both methods, so the error raised for a missing view
    // names everything that depends on it.
    view = Utils.findRequiredView(source, R.id.radioChannelItem, "field 'radioChannelItem', method 'play', and method 'addToFavorites'");
    target.radioChannelItem = Utils.castView(view, R.id.radioChannelItem, "field 'radioChannelItem'", ConstraintLayout.class);
    radioChannelItemView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, so one tap starts playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The returned flag tells Android whether the long press was consumed; addToFavorites
        // returns true, so no ordinary click follows.
        return target.addToFavorites();
      }
    });
    target.radioChannelNum = Utils.findRequiredViewAsType(source, R.id.radioChannelNum, "field 'radioChannelNum'", TextView.class);
    target.radioChannelStreamIcon = Utils.findRequiredViewAsType(source, R.id.radioChannelStreamIcon, "field 'radioChannelStreamIcon'", ImageView.class);
    target.radioChannelIcon = Utils.findRequiredViewAsType(source, R.id.radioChannelIcon, "field 'radioChannelIcon'", ImageView.class);
    target.radioChannelName = Utils.findRequiredViewAsType(source, R.id.radioChannelName, "field 'radioChannelName'", TextView.class);
    target.radioChannelFav = Utils.findRequiredViewAsType(source, R.id.radioChannelFav, "field 'radioChannelFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRadio.ChannelViewHolder target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioChannelItem = null;
    target.radioChannelNum = null;
    target.radioChannelStreamIcon = null;
    target.radioChannelIcon = null;
    target.radioChannelName = null;
    target.radioChannelFav = null;

    radioChannelItemView.setOnClickListener(null);
    radioChannelItemView.setOnLongClickListener(null);
    radioChannelItemView = null;
  }
}
