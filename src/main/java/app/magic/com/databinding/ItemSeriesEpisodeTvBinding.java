/*
 * Gives typed access to the views of the item_series_episode_tv layout, using the same ids and
 * field types as the phone episode binding. inflate builds the view tree and hands its root to
 * bind. bind resolves each required child by id and throws on the first one that is missing. Only
 * bind calls the private constructor, so every field of an instance is non-null.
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

public final class ItemSeriesEpisodeTvBinding implements ViewBinding {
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

  private ItemSeriesEpisodeTvBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSeriesEpisodeTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesEpisodeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only; attaching happens below. A null parent
    // together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_series_episode_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesEpisodeTvBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on the first null the block exits with id naming
    // that view. With keep_watching missing, for example, the message names keep_watching even if
    // name is missing too.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, but only if the
      // first two lookups succeeded.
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

      return new ItemSeriesEpisodeTvBinding((ConstraintLayout) rootView, episodeDuration,
          episodeImage, episodeItem, episodesCard, keepWatching, name);
    }
    // The label and this String share a name without conflict, because labels have their own
    // namespace in Java. The message shows the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
