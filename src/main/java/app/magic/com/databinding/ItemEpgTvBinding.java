/*
 * Binds the TV version of a programme guide entry, giving typed access to its five named views.
 * bind looks up the ids in field order, throws for the first missing one, and otherwise passes
 * them to the private constructor. The fields and flow match ItemEpgPhoneBinding, and only the
 * inflated layout differs.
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

public final class ItemEpgTvBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts the given view to LinearLayout, so this layout's top view must
   * be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so only View members apply to it.
   */
  @NonNull
  public final View epgBulletDot;

  @NonNull
  public final ImageView epgImg;

  @NonNull
  public final LinearLayout epgItem;

  @NonNull
  public final TextView programmeNameTv;

  @NonNull
  public final TextView programmeTimeTv;

  /**
   * Private, so every instance comes from bind with all fields found.
   */
  private ItemEpgTvBinding(@NonNull LinearLayout rootView, @NonNull View epgBulletDot,
      @NonNull ImageView epgImg, @NonNull LinearLayout epgItem, @NonNull TextView programmeNameTv,
      @NonNull TextView programmeTimeTv) {
    this.rootView = rootView;
    this.epgBulletDot = epgBulletDot;
    this.epgImg = epgImg;
    this.epgItem = epgItem;
    this.programmeNameTv = programmeNameTv;
    this.programmeTimeTv = programmeTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the entry unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the entry root itself.
    View root = inflater.inflate(R.layout.item_epg_tv, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id first, so a failed lookup leaves id set to the view that was
      // missing.
      id = R.id.epgBulletDot;
      View epgBulletDot = ViewBindings.findChildViewById(rootView, id);
      if (epgBulletDot == null) {
        break missingId;
      }

      id = R.id.epgImg;
      ImageView epgImg = ViewBindings.findChildViewById(rootView, id);
      if (epgImg == null) {
        break missingId;
      }

      id = R.id.epgItem;
      LinearLayout epgItem = ViewBindings.findChildViewById(rootView, id);
      if (epgItem == null) {
        break missingId;
      }

      id = R.id.programmeNameTv;
      TextView programmeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (programmeNameTv == null) {
        break missingId;
      }

      id = R.id.programmeTimeTv;
      TextView programmeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (programmeTimeTv == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemEpgTvBinding((LinearLayout) rootView, epgBulletDot, epgImg, epgItem,
          programmeNameTv, programmeTimeTv);
    }
    // Resolves the id to a readable name of the form package:id/entry. If epgImg were missing,
    // that entry would be epgImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
