/*
 * Gives typed access to the views of the item_live_search_result layout: a channel icon, a channel
 * name, a favourite icon, and the root itself as channelItem. inflate builds the layout and hands
 * its root to bind. bind then finds the three child views in order and throws on the first one
 * absent, so any holder it returns has every field non-null.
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

public final class ItemLiveSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  /**
   * Same object as the root; bind takes it by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout channelItem;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView favIcon;

  private ItemLiveSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelIcon, @NonNull LinearLayout channelItem,
      @NonNull TextView channelName, @NonNull ImageView favIcon) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelItem = channelItem;
    this.channelName = channelName;
    this.favIcon = favIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the item root instead of the parent, which bind needs.
    // The parent, when given, still sets the layout params.
    View root = inflater.inflate(R.layout.item_live_search_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      // The root is used directly for channelItem. If it is not a LinearLayout, this cast throws
      // ClassCastException before channelName or favIcon are looked up.
      LinearLayout channelItem = (LinearLayout) rootView;

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.favIcon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      return new ItemLiveSearchResultBinding((LinearLayout) rootView, channelIcon, channelItem,
          channelName, favIcon);
    }
    // Names the ID left in id. For example, it reports favIcon when channelIcon and channelName
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
