/*
 * Gives typed access to the views of the item_series_search_phone layout. inflate creates the tree
 * and passes it to bind. bind casts the root and looks up the three required children by id,
 * throwing on the first one that is absent, so an instance always holds four non-null views plus
 * the root.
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

public final class ItemSeriesSearchPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemMovieCard;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final CardView seriesCard;

  private ItemSeriesSearchPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMovieCard, @NonNull ImageView movieImage,
      @NonNull TextView movieName, @NonNull CardView seriesCard) {
    this.rootView = rootView;
    this.itemMovieCard = itemMovieCard;
    this.movieImage = movieImage;
    this.movieName = movieName;
    this.seriesCard = seriesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesSearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesSearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_series_search_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesSearchPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, without a missing-view message.
      ConstraintLayout itemMovieCard = (ConstraintLayout) rootView;

      // Lookups go in a fixed order: movieImage, then movieName, then seriesCard. The first null
      // ends the block with id still set to that view.
      id = R.id.movieImage;
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.seriesCard;
      CardView seriesCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesCard == null) {
        break missingId;
      }

      return new ItemSeriesSearchPhoneBinding((ConstraintLayout) rootView, itemMovieCard,
          movieImage, movieName, seriesCard);
    }
    // The int id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
