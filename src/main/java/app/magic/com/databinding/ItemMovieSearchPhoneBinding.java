/*
 * Wraps the item_movie_search_phone layout, whose ConstraintLayout root doubles as itemMovieCard,
 * with a movie image, a movie name and a CardView. inflate builds the layout and hands the root to
 * bind. bind casts the root, then looks up the three children in order and throws naming the first
 * one missing. Only a holder with all fields non-null is ever constructed.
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

public final class ItemMovieSearchPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemMovieCard;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final CardView seriesCard;

  private ItemMovieSearchPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMovieSearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the item root, not the parent. The parent,
    // when non-null, still decides the layout params.
    View root = inflater.inflate(R.layout.item_movie_search_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSearchPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any view is checked.
      ConstraintLayout itemMovieCard = (ConstraintLayout) rootView;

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

      // A view with this ID that is not a CardView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.seriesCard;
      CardView seriesCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesCard == null) {
        break missingId;
      }

      return new ItemMovieSearchPhoneBinding((ConstraintLayout) rootView, itemMovieCard, movieImage,
          movieName, seriesCard);
    }
    // id holds the last ID tried. If only seriesCard is absent, the message names seriesCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
