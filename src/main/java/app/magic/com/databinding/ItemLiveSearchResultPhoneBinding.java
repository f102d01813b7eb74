/*
 * Binds the views of the item_live_search_result_phone layout into final fields: the same four
 * that ItemLiveSearchResultBinding exposes, from a separate layout resource. inflate creates the
 * layout and calls bind on its root. bind checks channelIcon, channelName and favIcon in that
 * order and stops with an exception at the first missing one. channelItem is not looked up; it is
 * the root view itself.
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

public final class ItemLiveSearchResultPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  /**
   * Refers to the root view, so channelItem and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout channelItem;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView favIcon;

  private ItemLiveSearchResultPhoneBinding(@NonNull LinearLayout rootView,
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
  public static ItemLiveSearchResultPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSearchResultPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root, which bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_live_search_result_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSearchResultPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      // Cast before the remaining lookups. A root of another class fails here with
      // ClassCastException, not with the missing-view message.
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

      return new ItemLiveSearchResultPhoneBinding((LinearLayout) rootView, channelIcon,
          channelItem, channelName, favIcon);
    }
    // The reported name is that of the ID in id at the break, which is the first of the three
    // lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
