/*
 * Gives typed access to the views of the small_dialog_layout_tv layout, with the same ids, field
 * types and search order as the phone dialog binding. inflate builds the tree and passes its
 * FrameLayout root to bind. bind casts that root, then looks up ten required children one after
 * another. The first child that is absent stops binding with a NullPointerException carrying its
 * resource name. Every field of a finished instance therefore holds a view found in the tree.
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

public final class SmallDialogLayoutTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameSmallDialog;

  /**
   * This field and those below are children resolved by id under the root, in the sequence bind
   * checks them.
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

  private SmallDialogLayoutTvBinding(@NonNull FrameLayout rootView,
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
  public static SmallDialogLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallDialogLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; adding happens in the next
    // step. A null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.small_dialog_layout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallDialogLayoutTvBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of the wrong type fails with ClassCastException
      // before any child is searched.
      FrameLayout frameSmallDialog = (FrameLayout) rootView;

      // id is updated before every search, so a null result leaves it naming exactly the view that
      // was not found.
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

      // The LinearLayout lookups follow the two images. With both img_smallDialog_ViewMode and
      // linear_smallDialog_Info absent, only the image id appears in the message.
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

      // The TextView lookups come last, so a missing text view is reported only once all images
      // and LinearLayouts were found.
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

      // Casting the root again is safe at this point, because the same cast already succeeded at
      // the start of the block.
      return new SmallDialogLayoutTvBinding((FrameLayout) rootView, frameSmallDialog,
          imgSmallDialogFavorite, imgSmallDialogViewMode, linearSmallDialogFavorite,
          linearSmallDialogInfo, linearSmallDialogViewMode, tvSmallDialogChannelAddToFavorites,
          tvSmallDialogChannelInfo, tvSmallDialogChannelName, tvSmallDialogChannelViewMode,
          tvSmallDialogClose);
    }
    // The label and the String share a name, which is legal since Java keeps labels in their own
    // namespace. The message carries the resource name rather than the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
