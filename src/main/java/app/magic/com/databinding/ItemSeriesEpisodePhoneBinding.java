/*
 * Gives typed access to the views of the item_series_episode_phone layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id, or fails on
 * the first one that is absent. The private constructor only receives views that bind has already
 * checked, so every public field is non-null once an instance exists.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ItemSeriesEpisodePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final ConstraintLayout episodeItem;

  @NonNull
  public final CardView episodesCard;

  @NonNull
  public final TextView keepWatching;

  @NonNull
  public final TextView name;

  private ItemSeriesEpisodePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeDuration, @NonNull ImageView episodeImage,
      @NonNull ConstraintLayout episodeItem, @NonNull CardView episodesCard,
      @NonNull TextView keepWatching, @NonNull TextView name) {
    this.rootView = rootView;
    this.episodeDuration = episodeDuration;
    this.episodeImage = episodeImage;
    this.episodeItem = episodeItem;
    this.episodesCard = episodesCard;
    this.keepWatching = keepWatching;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesEpisodePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesEpisodePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply, while attaching is left to the next step.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_series_episode_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesEpisodePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run in a fixed order and stop at the first null. For example, if both
    // episodeImage and name are absent, the exception names episodeImage's resource.
    missingId: {
      id = R.id.episodeDuration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.episodeImage;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      // Because this cast comes after two lookups, a root that is not a ConstraintLayout throws
      // ClassCastException only after episodeDuration and episodeImage have been found.
      ConstraintLayout episodeItem = (ConstraintLayout) rootView;

      id = R.id.episodesCard;
      CardView episodesCard = ViewBindings.findChildViewById(rootView, id);
      if (episodesCard == null) {
        break missingId;
      }

      id = R.id.keep_watching;
      TextView keepWatching = ViewBindings.findChildViewById(rootView, id);
      if (keepWatching == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSeriesEpisodePhoneBinding((ConstraintLayout) rootView, episodeDuration,
          episodeImage, episodeItem, episodesCard, keepWatching, name);
    }
    // The String shares its name with the block label; Java keeps labels and variables in separate
    // namespaces. getResourceName turns the saved int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
