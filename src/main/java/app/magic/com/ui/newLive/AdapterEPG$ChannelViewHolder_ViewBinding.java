/*
 * Binds an EPG row holder to its inflated layout: the constructor finds the row container, time
 * and title texts, image and bullet dot and stores them on the holder. No listeners are attached
 * here; the adapter adds focus handling itself. unbind nulls all five fields and throws if the
 * bindings were already cleared.
 */
package app.magic.com.ui.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterEPG$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterEPG.ChannelViewHolder target;

  public AdapterEPG$ChannelViewHolder_ViewBinding(AdapterEPG.ChannelViewHolder target,
      View source) {
    this.target = target;

    // The row and dot are bound as plain views because only their backgrounds are changed.
    target.epgItem = Utils.findRequiredView(source, R.id.epgItem, "field 'epgItem'");
    target.programmeTimeTv = Utils.findRequiredViewAsType(source, R.id.programmeTimeTv, "field 'programmeTimeTv'", TextView.class);
    target.programmeNameTv = Utils.findRequiredViewAsType(source, R.id.programmeNameTv, "field 'programmeNameTv'", TextView.class);
    target.epgImg = Utils.findRequiredViewAsType(source, R.id.epgImg, "field 'epgImg'", ImageView.class);
    target.epgBulletDot = Utils.findRequiredView(source, R.id.epgBulletDot, "field 'epgBulletDot'");
  }

  @Override
  public void unbind() {
    AdapterEPG.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epgItem = null;
    target.programmeTimeTv = null;
    target.programmeNameTv = null;
    target.epgImg = null;
    target.epgBulletDot = null;
  }
}
