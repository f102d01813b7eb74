/*
 * Holds typed, final references to the child views of the content_series_info_tv layout, whose
 * root is a ConstraintLayout, so callers reach those views without repeated id lookups. Both
 * inflate overloads inflate that layout and pass the new view to bind. bind can also be called on
 * a view inflated elsewhere. bind finds every required child by id under the root and calls the
 * private constructor only when all of them exist; otherwise it throws, naming the first id it
 * could not find. After construction the fields never change, and getRoot returns the view the
 * lookups started from.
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

public final class ContentSeriesInfoTvBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it was given; it is private, so the root
   * is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView dateAdded;

  @NonNull
  public final TextView episodesLabel;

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
  public final TextView movieCast;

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
  public final ConstraintLayout playNowBtn;

  @NonNull
  public final ImageView posterThumb;

  @NonNull
  public final ProgressBar progressInfo;

  @NonNull
  public final LinearLayout ratingRow;

  /**
   * Field names follow the ids with the underscore dropped, so rvEpisodes is bound from
   * R.id.rv_Episodes and rvSeasons from R.id.rv_Seasons; renaming an id in the layout changes
   * which lookup in bind must be edited.
   */
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final LinearLayout seasonsEpisodesRow;

  @NonNull
  public final TextView seasonsLabel;

  @NonNull
  public final LinearLayout trailerBtn;

  @NonNull
  public final TextView trailerLabel;

  @NonNull
  public final NestedScrollView vodInfoContainer;

  private ContentSeriesInfoTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBand, @NonNull Guideline backdropSpacer,
      @NonNull LinearLayout buttonsRow, @NonNull LinearLayout castLayout,
      @NonNull RecyclerView castRv, @NonNull Guideline contentEndGuide,
      @NonNull Guideline contentStartGuide, @NonNull TextView dateAdded,
      @NonNull TextView episodesLabel, @NonNull ImageView favIcon, @NonNull TextView favLabel,
      @NonNull ConstraintLayout favouriteBtn, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout llStars, @NonNull LinearLayout metaRow, @NonNull TextView movieCast,
      @NonNull TextView movieDesc, @NonNull TextView movieGenre, @NonNull ImageView movieImage,
      @NonNull TextView movieName, @NonNull TextView movieTime, @NonNull TextView movieYear,
      @NonNull ConstraintLayout playNowBtn, @NonNull ImageView posterThumb,
      @NonNull ProgressBar progressInfo, @NonNull LinearLayout ratingRow,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvSeasons,
      @NonNull LinearLayout seasonsEpisodesRow, @NonNull TextView seasonsLabel,
      @NonNull LinearLayout trailerBtn, @NonNull TextView trailerLabel,
      @NonNull NestedScrollView vodInfoContainer) {
    this.rootView = rootView;
    this.actionBand = actionBand;
    this.backdropSpacer = backdropSpacer;
    this.buttonsRow = buttonsRow;
    this.castLayout = castLayout;
    this.castRv = castRv;
    this.contentEndGuide = contentEndGuide;
    this.contentStartGuide = contentStartGuide;
    this.dateAdded = dateAdded;
    this.episodesLabel = episodesLabel;
    this.favIcon = favIcon;
    this.favLabel = favLabel;
    this.favouriteBtn = favouriteBtn;
    this.infoPanel = infoPanel;
    this.llStars = llStars;
    this.metaRow = metaRow;
    this.movieCast = movieCast;
    this.movieDesc = movieDesc;
    this.movieGenre = movieGenre;
    this.movieImage = movieImage;
    this.movieName = movieName;
    this.movieTime = movieTime;
    this.movieYear = movieYear;
    this.playNowBtn = playNowBtn;
    this.posterThumb = posterThumb;
    this.progressInfo = progressInfo;
    this.ratingRow = ratingRow;
    this.rvEpisodes = rvEpisodes;
    this.rvSeasons = rvSeasons;
    this.seasonsEpisodesRow = seasonsEpisodesRow;
    this.seasonsLabel = seasonsLabel;
    this.trailerBtn = trailerBtn;
    this.trailerLabel = trailerLabel;
    this.vodInfoContainer = vodInfoContainer;
  }

  /**
   * Satisfies ViewBinding by returning the exact view bind received, already cast to
   * ConstraintLayout; this is the view to attach or show, and all public fields point to views
   * inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ContentSeriesInfoTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView without a check and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ContentSeriesInfoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of
    // parent; passing parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.content_series_info_tv, parent, false);
    // Attaching by hand keeps the value passed to bind the layout root whether or not the view is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after all lookups have succeeded; each child id is searched among the views
   * under it.
   */
  @NonNull
  public static ContentSeriesInfoTvBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block and is reported below.
    int id;
    // The order of checks decides which id is reported when several are absent: if actionBand and
    // backdropSpacer are found but buttonsRow and castLayout are both missing, the break happens
    // with id equal to R.id.buttonsRow and castLayout is never searched.
    missingId: {
      id = R.id.actionBand;
      // ViewBindings.findChildViewById returns null when no view under rootView has the id; its
      // generic return type is checked at this assignment, so a view that has the id but is not a
      // LinearLayout throws ClassCastException here instead of taking the missing-id path, and the
      // same holds for each lookup below.
      LinearLayout actionBand = ViewBindings.findChildViewById(rootView, id);
      if (actionBand == null) {
        break missingId;
      }

      id = R.id.backdropSpacer;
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

      id = R.id.dateAdded;
      TextView dateAdded = ViewBindings.findChildViewById(rootView, id);
      if (dateAdded == null) {
        break missingId;
      }

      id = R.id.episodesLabel;
      TextView episodesLabel = ViewBindings.findChildViewById(rootView, id);
      if (episodesLabel == null) {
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

      id = R.id.movieCast;
      TextView movieCast = ViewBindings.findChildViewById(rootView, id);
      if (movieCast == null) {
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

      id = R.id.playNowBtn;
      ConstraintLayout playNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (playNowBtn == null) {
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

      id = R.id.rv_Episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_Seasons;
      RecyclerView rvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasons == null) {
        break missingId;
      }

      id = R.id.seasonsEpisodesRow;
      LinearLayout seasonsEpisodesRow = ViewBindings.findChildViewById(rootView, id);
      if (seasonsEpisodesRow == null) {
        break missingId;
      }

      id = R.id.seasonsLabel;
      TextView seasonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonsLabel == null) {
        break missingId;
      }

      id = R.id.trailerBtn;
      LinearLayout trailerBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when no lookup broke out of the block, so every argument is non-null; the
      // arguments follow the constructor's parameter order.
      return new ContentSeriesInfoTvBinding((ConstraintLayout) rootView, actionBand, backdropSpacer,
          buttonsRow, castLayout, castRv, contentEndGuide, contentStartGuide, dateAdded,
          episodesLabel, favIcon, favLabel, favouriteBtn, infoPanel, llStars, metaRow, movieCast,
          movieDesc, movieGenre, movieImage, movieName, movieTime, movieYear, playNowBtn,
          posterThumb, progressInfo, ratingRow, rvEpisodes, rvSeasons, seasonsEpisodesRow,
          seasonsLabel, trailerBtn, trailerLabel, vodInfoContainer);
    }
    // id still holds the id whose lookup returned null, because each step sets id before
    // searching; getResourceName turns it into a package:type/entry name, so in the buttonsRow
    // example above the message ends in id/buttonsRow.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required child therefore fails at bind time with a named id, rather than
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
