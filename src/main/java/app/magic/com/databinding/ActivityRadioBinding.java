/*
 * Binds the views of the activity_radio layout to typed final fields so screen code can use them
 * without its own lookups. Both inflate overloads read the layout and pass the root to bind. bind
 * looks up 15 child ids in a fixed order, takes main from the root itself, and constructs the
 * binding only if every lookup found a view. The first missing id ends the search and is reported
 * by name in a NullPointerException, so callers get either a complete binding or an exception.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ActivityRadioBinding implements ViewBinding {
  /**
   * Same object as main, because bind casts the one root view for both; getRoot() and main are
   * interchangeable references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allChannelsTv;

  @NonNull
  public final ImageView backRadioImage;

  @NonNull
  public final ImageView currentRadioChannelImage;

  @NonNull
  public final TextView favChannelsTv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView nextRadioImage;

  @NonNull
  public final ImageView playRadioImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView radioCategoryLabel;

  @NonNull
  public final ConstraintLayout radioContainer;

  @NonNull
  public final TextView radioCurrentChannelName;

  @NonNull
  public final TextView radioListCountLabel;

  @NonNull
  public final TextView radioListLabel;

  @NonNull
  public final RecyclerView radioRv;

  @NonNull
  public final TextView recentlyChannelsTv;

  /**
   * Only bind calls this. Several neighbouring parameters share a type, such as TextView or
   * ImageView, so reordering arguments would compile but attach views to the wrong fields.
   */
  private ActivityRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allChannelsTv,
      @NonNull ImageView backRadioImage, @NonNull ImageView currentRadioChannelImage,
      @NonNull TextView favChannelsTv, @NonNull ProgressBar loadingView,
      @NonNull ConstraintLayout main, @NonNull ImageView nextRadioImage,
      @NonNull ImageView playRadioImage, @NonNull ProgressBar progress,
      @NonNull TextView radioCategoryLabel, @NonNull ConstraintLayout radioContainer,
      @NonNull TextView radioCurrentChannelName, @NonNull TextView radioListCountLabel,
      @NonNull TextView radioListLabel, @NonNull RecyclerView radioRv,
      @NonNull TextView recentlyChannelsTv) {
    this.rootView = rootView;
    this.allChannelsTv = allChannelsTv;
    this.backRadioImage = backRadioImage;
    this.currentRadioChannelImage = currentRadioChannelImage;
    this.favChannelsTv = favChannelsTv;
    this.loadingView = loadingView;
    this.main = main;
    this.nextRadioImage = nextRadioImage;
    this.playRadioImage = playRadioImage;
    this.progress = progress;
    this.radioCategoryLabel = radioCategoryLabel;
    this.radioContainer = radioContainer;
    this.radioCurrentChannelName = radioCurrentChannelName;
    this.radioListCountLabel = radioListCountLabel;
    this.radioListLabel = radioListLabel;
    this.radioRv = radioRv;
    this.recentlyChannelsTv = recentlyChannelsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without a parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // left to the explicit addView, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    // A true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw after the root was already added to parent, if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Stops at the first id with no matching view. For example, if radioRv and recentlyChannelsTv
   * are both absent, id is left at R.id.radioRv and only that name is reported.
   */
  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allChannelsTv;
      // The generic lookup result is cast at this assignment, so a view carrying the id but of
      // another class throws ClassCastException rather than breaking out as missing.
      TextView allChannelsTv = ViewBindings.findChildViewById(rootView, id);
      if (allChannelsTv == null) {
        break missingId;
      }

      id = R.id.backRadioImage;
      ImageView backRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (backRadioImage == null) {
        break missingId;
      }

      id = R.id.currentRadioChannelImage;
      ImageView currentRadioChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (currentRadioChannelImage == null) {
        break missingId;
      }

      id = R.id.favChannelsTv;
      TextView favChannelsTv = ViewBindings.findChildViewById(rootView, id);
      if (favChannelsTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup happens here, since main is the root itself. id keeps R.id.loadingView, and a
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextRadioImage;
      ImageView nextRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (nextRadioImage == null) {
        break missingId;
      }

      id = R.id.playRadioImage;
      ImageView playRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (playRadioImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioCategoryLabel;
      TextView radioCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioCategoryLabel == null) {
        break missingId;
      }

      id = R.id.radioContainer;
      ConstraintLayout radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.radioCurrentChannelName;
      TextView radioCurrentChannelName = ViewBindings.findChildViewById(rootView, id);
      if (radioCurrentChannelName == null) {
        break missingId;
      }

      id = R.id.radioListCountLabel;
      TextView radioListCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioListCountLabel == null) {
        break missingId;
      }

      id = R.id.radioListLabel;
      TextView radioListLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioListLabel == null) {
        break missingId;
      }

      id = R.id.radioRv;
      RecyclerView radioRv = ViewBindings.findChildViewById(rootView, id);
      if (radioRv == null) {
        break missingId;
      }

      id = R.id.recentlyChannelsTv;
      TextView recentlyChannelsTv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyChannelsTv == null) {
        break missingId;
      }

      // Reached only after all 15 lookups returned views.
      return new ActivityRadioBinding((ConstraintLayout) rootView, allChannelsTv, backRadioImage,
          currentRadioChannelImage, favChannelsTv, loadingView, main, nextRadioImage,
          playRadioImage, progress, radioCategoryLabel, radioContainer, radioCurrentChannelName,
          radioListCountLabel, radioListLabel, radioRv, recentlyChannelsTv);
    }
    // getResourceName yields a name of the form package:id/entry; for example, the message ends in
    // id/radioRv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
