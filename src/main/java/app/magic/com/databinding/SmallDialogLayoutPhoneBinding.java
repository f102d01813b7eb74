/*
 * Gives typed access to the views of the small_dialog_layout_phone layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind. bind casts the root into
 * frameSmallDialog, then resolves ten children in a fixed order: two ImageViews, three
 * LinearLayouts and five TextViews. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource. Only bind reaches the private constructor, so once an
 * instance exists, every field holds a view that was present in the tree.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class SmallDialogLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameSmallDialog;

  /**
   * This field and those below come from children found by id under the root, in the order bind
   * searches them.
   */
  @NonNull
  public final ImageView imgSmallDialogFavorite;

  @NonNull
  public final ImageView imgSmallDialogViewMode;

  @NonNull
  public final LinearLayout linearSmallDialogFavorite;

  @NonNull
  public final LinearLayout linearSmallDialogInfo;

  @NonNull
  public final LinearLayout linearSmallDialogViewMode;

  @NonNull
  public final TextView tvSmallDialogChannelAddToFavorites;

  @NonNull
  public final TextView tvSmallDialogChannelInfo;

  @NonNull
  public final TextView tvSmallDialogChannelName;

  @NonNull
  public final TextView tvSmallDialogChannelViewMode;

  @NonNull
  public final TextView tvSmallDialogClose;

  private SmallDialogLayoutPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameSmallDialog, @NonNull ImageView imgSmallDialogFavorite,
      @NonNull ImageView imgSmallDialogViewMode, @NonNull LinearLayout linearSmallDialogFavorite,
      @NonNull LinearLayout linearSmallDialogInfo, @NonNull LinearLayout linearSmallDialogViewMode,
      @NonNull TextView tvSmallDialogChannelAddToFavorites,
      @NonNull TextView tvSmallDialogChannelInfo, @NonNull TextView tvSmallDialogChannelName,
      @NonNull TextView tvSmallDialogChannelViewMode, @NonNull TextView tvSmallDialogClose) {
    this.rootView = rootView;
    this.frameSmallDialog = frameSmallDialog;
    this.imgSmallDialogFavorite = imgSmallDialogFavorite;
    this.imgSmallDialogViewMode = imgSmallDialogViewMode;
    this.linearSmallDialogFavorite = linearSmallDialogFavorite;
    this.linearSmallDialogInfo = linearSmallDialogInfo;
    this.linearSmallDialogViewMode = linearSmallDialogViewMode;
    this.tvSmallDialogChannelAddToFavorites = tvSmallDialogChannelAddToFavorites;
    this.tvSmallDialogChannelInfo = tvSmallDialogChannelInfo;
    this.tvSmallDialogChannelName = tvSmallDialogChannelName;
    this.tvSmallDialogChannelViewMode = tvSmallDialogChannelViewMode;
    this.tvSmallDialogClose = tvSmallDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallDialogLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root element's layout_ attributes unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallDialogLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching is done separately
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.small_dialog_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallDialogLayoutPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException immediately instead of a missing-view error.
      FrameLayout frameSmallDialog = (FrameLayout) rootView;

      // Each step stores the id before searching, so when a lookup returns null the block exits
      // with id pointing at that view.
      id = R.id.img_smallDialog_favorite;
      ImageView imgSmallDialogFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallDialogFavorite == null) {
        break missingId;
      }

      id = R.id.img_smallDialog_ViewMode;
      ImageView imgSmallDialogViewMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallDialogViewMode == null) {
        break missingId;
      }

      // The three LinearLayout lookups come after both images. If an image and a LinearLayout are
      // both missing, the reported name is the image's.
      id = R.id.linear_smallDialog_Favorite;
      LinearLayout linearSmallDialogFavorite = ViewBindings.findChildViewById(rootView, id);
      if (linearSmallDialogFavorite == null) {
        break missingId;
      }

      id = R.id.linear_smallDialog_Info;
      LinearLayout linearSmallDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearSmallDialogInfo == null) {
        break missingId;
      }

      id = R.id.linear_smallDialog_ViewMode;
      LinearLayout linearSmallDialogViewMode = ViewBindings.findChildViewById(rootView, id);
      if (linearSmallDialogViewMode == null) {
        break missingId;
      }

      // The five TextView lookups run last. If tv_smallDialog_Close is the only view absent, every
      // earlier lookup still runs and the message names that id.
      id = R.id.tv_smallDialog_Channel_AddToFavorites;
      TextView tvSmallDialogChannelAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDialogChannelAddToFavorites == null) {
        break missingId;
      }

      id = R.id.tv_smallDialog_Channel_Info;
      TextView tvSmallDialogChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDialogChannelInfo == null) {
        break missingId;
      }

      id = R.id.tv_smallDialog_ChannelName;
      TextView tvSmallDialogChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDialogChannelName == null) {
        break missingId;
      }

      id = R.id.tv_smallDialog_Channel_ViewMode;
      TextView tvSmallDialogChannelViewMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDialogChannelViewMode == null) {
        break missingId;
      }

      id = R.id.tv_smallDialog_Close;
      TextView tvSmallDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDialogClose == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; that cast already succeeded for
      // frameSmallDialog, so it cannot fail here.
      return new SmallDialogLayoutPhoneBinding((FrameLayout) rootView, frameSmallDialog,
          imgSmallDialogFavorite, imgSmallDialogViewMode, linearSmallDialogFavorite,
          linearSmallDialogInfo, linearSmallDialogViewMode, tvSmallDialogChannelAddToFavorites,
          tvSmallDialogChannelInfo, tvSmallDialogChannelName, tvSmallDialogChannelViewMode,
          tvSmallDialogClose);
    }
    // The String reuses the label's name without conflict, because Java keeps labels and variables
    // apart. getResourceName gives a readable resource name for the int id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
