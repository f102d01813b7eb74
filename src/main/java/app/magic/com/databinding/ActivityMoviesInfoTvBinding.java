/*
 * Binds the views of the activity_movies_info_tv layout to typed final fields, so callers reach
 * each one without their own lookups. The two inflate overloads read the layout and pass its root
 * to bind. bind looks up 27 child ids one after another and builds the binding only when every
 * lookup returned a view. The first id without a view stops the search and is named in a
 * NullPointerException, so a caller gets either a fully filled binding or an exception, never a
 * partial one.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ActivityMoviesInfoTvBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is the same object passed to bind, cast to ConstraintLayout,
   * and getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup came back non-null, so no field is null on a built
   * instance.
   */
  @NonNull
  public final LinearLayout actionBand;

  @NonNull
  public final Guideline backdropSpacer;

  @NonNull
  public final LinearLayout buttonsRow;

  @NonNull
  public final LinearLayout castLayout;

  @NonNull
  public final RecyclerView castRv;

  @NonNull
  public final Guideline contentEndGuide;

  @NonNull
  public final Guideline contentStartGuide;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView favLabel;

  @NonNull
  public final ConstraintLayout favouriteBtn;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final LinearLayout metaRow;

  @NonNull
  public final TextView movieDesc;

  @NonNull
  public final TextView movieGenre;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieTime;

  @NonNull
  public final TextView movieYear;

  @NonNull
  public final ConstraintLayout playBtn;

  @NonNull
  public final TextView playLabel;

  @NonNull
  public final ImageView posterThumb;

  @NonNull
  public final ProgressBar progressInfo;

  @NonNull
  public final LinearLayout ratingRow;

  @NonNull
  public final ConstraintLayout trailerBtn;

  @NonNull
  public final TextView trailerLabel;

  @NonNull
  public final NestedScrollView vodInfoContainer;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so
   * swapping arguments in the return statement would still compile but wire views to the wrong
   * fields.
   */
  private ActivityMoviesInfoTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBand, @NonNull Guideline backdropSpacer,
      @NonNull LinearLayout buttonsRow, @NonNull LinearLayout castLayout,
      @NonNull RecyclerView castRv, @NonNull Guideline contentEndGuide,
      @NonNull Guideline contentStartGuide, @NonNull ImageView favIcon, @NonNull TextView favLabel,
      @NonNull ConstraintLayout favouriteBtn, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout llStars, @NonNull LinearLayout metaRow, @NonNull TextView movieDesc,
      @NonNull TextView movieGenre, @NonNull ImageView movieImage, @NonNull TextView movieName,
      @NonNull TextView movieTime, @NonNull TextView movieYear, @NonNull ConstraintLayout playBtn,
      @NonNull TextView playLabel, @NonNull ImageView posterThumb, @NonNull ProgressBar progressInfo,
      @NonNull LinearLayout ratingRow, @NonNull ConstraintLayout trailerBtn,
      @NonNull TextView trailerLabel, @NonNull NestedScrollView vodInfoContainer) {
    this.rootView = rootView;
    this.actionBand = actionBand;
    this.backdropSpacer = backdropSpacer;
    this.buttonsRow = buttonsRow;
    this.castLayout = castLayout;
    this.castRv = castRv;
    this.contentEndGuide = contentEndGuide;
    this.contentStartGuide = contentStartGuide;
    this.favIcon = favIcon;
    this.favLabel = favLabel;
    this.favouriteBtn = favouriteBtn;
    this.infoPanel = infoPanel;
    this.llStars = llStars;
    this.metaRow = metaRow;
    this.movieDesc = movieDesc;
    this.movieGenre = movieGenre;
    this.movieImage = movieImage;
    this.movieName = movieName;
    this.movieTime = movieTime;
    this.movieYear = movieYear;
    this.playBtn = playBtn;
    this.playLabel = playLabel;
    this.posterThumb = posterThumb;
    this.progressInfo = progressInfo;
    this.ratingRow = ratingRow;
    this.trailerBtn = trailerBtn;
    this.trailerLabel = trailerLabel;
    this.vodInfoContainer = vodInfoContainer;
  }

  /**
   * Returns the stored root instead of inflating again, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityMoviesInfoTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesInfoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while false keeps the
    // root detached. Attaching is then done only by the explicit addView below, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.activity_movies_info_tv, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id this throws, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks ids in the order written below and stops at the first with no view. For example, if
   * both castRv and movieYear are absent, id still holds R.id.castRv when the block is left, so
   * only castRv is reported.
   */
  @NonNull
  public static ActivityMoviesInfoTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label and the later String local share the name missingId without clashing, because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.actionBand;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast at this assignment, so a view carrying the id but of another
      // class throws ClassCastException here instead of breaking out as missing.
      LinearLayout actionBand = ViewBindings.findChildViewById(rootView, id);
      if (actionBand == null) {
        break missingId;
      }

      id = R.id.backdropSpacer;
      // Guideline is a View subclass, so it is found and type-checked the same way as the visible
      // widgets.
      Guideline backdropSpacer = ViewBindings.findChildViewById(rootView, id);
      if (backdropSpacer == null) {
        break missingId;
      }

      id = R.id.buttonsRow;
      LinearLayout buttonsRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRow == null) {
        break missingId;
      }

      id = R.id.castLayout;
      LinearLayout castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }

      id = R.id.castRv;
      RecyclerView castRv = ViewBindings.findChildViewById(rootView, id);
      if (castRv == null) {
        break missingId;
      }

      id = R.id.contentEndGuide;
      Guideline contentEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuide == null) {
        break missingId;
      }

      id = R.id.contentStartGuide;
      Guideline contentStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentStartGuide == null) {
        break missingId;
      }

      id = R.id.favIcon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.favLabel;
      TextView favLabel = ViewBindings.findChildViewById(rootView, id);
      if (favLabel == null) {
        break missingId;
      }

      id = R.id.favouriteBtn;
      ConstraintLayout favouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBtn == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.llStars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.metaRow;
      LinearLayout metaRow = ViewBindings.findChildViewById(rootView, id);
      if (metaRow == null) {
        break missingId;
      }

      id = R.id.movieDesc;
      TextView movieDesc = ViewBindings.findChildViewById(rootView, id);
      if (movieDesc == null) {
        break missingId;
      }

      id = R.id.movieGenre;
      TextView movieGenre = ViewBindings.findChildViewById(rootView, id);
      if (movieGenre == null) {
        break missingId;
      }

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

      id = R.id.movieTime;
      TextView movieTime = ViewBindings.findChildViewById(rootView, id);
      if (movieTime == null) {
        break missingId;
      }

      id = R.id.movieYear;
      TextView movieYear = ViewBindings.findChildViewById(rootView, id);
      if (movieYear == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ConstraintLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playLabel;
      TextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.posterThumb;
      ImageView posterThumb = ViewBindings.findChildViewById(rootView, id);
      if (posterThumb == null) {
        break missingId;
      }

      id = R.id.progressInfo;
      ProgressBar progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.ratingRow;
      LinearLayout ratingRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingRow == null) {
        break missingId;
      }

      id = R.id.trailerBtn;
      ConstraintLayout trailerBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerBtn == null) {
        break missingId;
      }

      id = R.id.trailerLabel;
      TextView trailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (trailerLabel == null) {
        break missingId;
      }

      id = R.id.vodInfoContainer;
      NestedScrollView vodInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoContainer == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityMoviesInfoTvBinding((ConstraintLayout) rootView, actionBand,
          backdropSpacer, buttonsRow, castLayout, castRv, contentEndGuide, contentStartGuide,
          favIcon, favLabel, favouriteBtn, infoPanel, llStars, metaRow, movieDesc, movieGenre,
          movieImage, movieName, movieTime, movieYear, playBtn, playLabel, posterThumb,
          progressInfo, ratingRow, trailerBtn, trailerLabel, vodInfoContainer);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // favIcon gives a message ending in id/favIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull result of bind holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
