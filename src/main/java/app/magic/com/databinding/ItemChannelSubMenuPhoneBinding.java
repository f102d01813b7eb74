/*
 * Gives typed access to the seven named views of one channel row layout for phone screens, found
 * once when the binding is built. Both inflate methods end in bind, which checks the required ids
 * in a fixed order, throws on the first one that is absent, and otherwise passes all the views to
 * the private constructor. ItemChannelSubMenuTvBinding in this document has the same fields and
 * flow but inflates a different layout.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ItemChannelSubMenuPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the row layout must have
   * that type at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChannelImageItem;

  @NonNull
  public final ImageView imgChannelStarItem;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout linearChannelItem;

  /**
   * Typed as ImageView, so it takes image setters, not text.
   */
  @NonNull
  public final ImageView tvArchive;

  @NonNull
  public final TextView tvChannelNameItem;

  @NonNull
  public final TextView tvChannelNumItem;

  /**
   * Called only from bind, after all seven lookups succeeded.
   */
  private ItemChannelSubMenuPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChannelImageItem, @NonNull ImageView imgChannelStarItem,
      @NonNull ImageView imgPlay, @NonNull LinearLayout linearChannelItem,
      @NonNull ImageView tvArchive, @NonNull TextView tvChannelNameItem,
      @NonNull TextView tvChannelNumItem) {
    this.rootView = rootView;
    this.imgChannelImageItem = imgChannelImageItem;
    this.imgChannelStarItem = imgChannelStarItem;
    this.imgPlay = imgPlay;
    this.linearChannelItem = linearChannelItem;
    this.tvArchive = tvArchive;
    this.tvChannelNameItem = tvChannelNameItem;
    this.tvChannelNumItem = tvChannelNumItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSubMenuPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSubMenuPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the row itself; any attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.item_channel_sub_menu_phone, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSubMenuPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id ends the block with id still set to it,
      // which the message below relies on.
      id = R.id.img_channel_image_item;
      ImageView imgChannelImageItem = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelImageItem == null) {
        break missingId;
      }

      id = R.id.img_channel_star_item;
      ImageView imgChannelStarItem = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelStarItem == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.linear_channel_item;
      LinearLayout linearChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (linearChannelItem == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      ImageView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_channel_name_item;
      TextView tvChannelNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNameItem == null) {
        break missingId;
      }

      id = R.id.tv_channel_num_item;
      TextView tvChannelNumItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNumItem == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChannelSubMenuPhoneBinding((LinearLayout) rootView, imgChannelImageItem,
          imgChannelStarItem, imgPlay, linearChannelItem, tvArchive, tvChannelNameItem,
          tvChannelNumItem);
    }
    // Turns the id into its resource name so the message names the view. For example, if img_play
    // is absent, the text ends with a name of the form package:id/img_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
