/*
 * Binds the phone movie-info layout to typed references for its root ConstraintLayout and 27
 * required child views. These include three Guidelines and the NestedScrollView container as well
 * as buttons, text, images and a RecyclerView. The two inflate overloads create the tree and hand
 * it to bind. bind resolves every child by ID in a fixed order and throws on the first one it
 * cannot find, so a binding is either complete or never created. The private constructor only
 * stores what bind found, and the final fields keep those references unchanged afterwards.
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

public final class ActivityMoviesInfoPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and returned only by getRoot, per the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field holds a view that bind found non-null. Because the fields are final,
   * callers may use them without null checks for as long as they hold the binding.
   */
  @NonNull
  public final LinearLayout actionBand;

  /**
   * Guidelines are views in the tree like any other, so bind requires them as well. Removing or
   * renaming one in the layout makes bind throw just as a missing button would.
   */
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

  /**
   * The scroll container is itself a required lookup target. Views nested inside it are still
   * reachable because the lookup searches the whole subtree under the root.
   */
  @NonNull
  public final NestedScrollView vodInfoContainer;

  /**
   * Private so that instances come only from bind, which supplies 27 views it has already found;
   * each argument is stored in its matching field without further checks.
   */
  private ActivityMoviesInfoPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBand, @NonNull Guideline backdropSpacer,
      @NonNull LinearLayout buttonsRow, @NonNull LinearLayout castLayout,
      @NonNull RecyclerView castRv, @NonNull Guideline contentEndGuide,
      @NonNull Guideline contentStartGuide, @NonNull ImageView favIcon, @NonNull TextView favLabel,
      @NonNull ConstraintLayout favouriteBtn, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout llStars, @NonNull LinearLayout metaRow, @NonNull TextView movieDesc,
      @NonNull TextView movieGenre, @NonNull ImageView movieImage, @NonNull TextView movieName,
      @NonNull TextView movieTime, @NonNull TextView movieYear, @NonNull ConstraintLayout playBtn,
      @NonNull TextView playLabel, @NonNull ImageView posterThumb,
      @NonNull ProgressBar progressInfo, @NonNull LinearLayout ratingRow,
      @NonNull ConstraintLayout trailerBtn, @NonNull TextView trailerLabel,
      @NonNull NestedScrollView vodInfoContainer) {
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
   * Returns the exact view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout params from a
   * container and the caller must place it.
   */
  @NonNull
  public static ActivityMoviesInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while keeping attachToRoot false lets it build layout params
    // for the root from that parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_movies_info_phone, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesInfoPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a failed lookup it still holds that ID, which is
    // how the error message knows which view was missing.
    int id;
    // Labeled block used as a jump target: every failed lookup breaks out to the error path, while
    // the return inside is reached only when all 27 lookups succeed.
    missingId: {
      id = R.id.actionBand;
      // findChildViewById searches every descendant of rootView, not rootView itself, so deeply
      // nested views such as those under vodInfoContainer are found. A null result means no
      // descendant has this ID.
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

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws a ClassCastException here instead of the missing-view message.
      return new ActivityMoviesInfoPhoneBinding((ConstraintLayout) rootView, actionBand,
          backdropSpacer, buttonsRow, castLayout, castRv, contentEndGuide, contentStartGuide,
          favIcon, favLabel, favouriteBtn, infoPanel, llStars, metaRow, movieDesc, movieGenre,
          movieImage, movieName, movieTime, movieYear, playBtn, playLabel, posterThumb,
          progressInfo, ratingRow, trailerBtn, trailerLabel, vodInfoContainer);
    }
    // Maps the failing numeric ID back to its resource name. For example, if lookups succeed
    // through favLabel but favouriteBtn is absent, id equals R.id.favouriteBtn and the message
    // ends with app.magic.com:id/favouriteBtn. Lookups after the failing one are never attempted,
    // so only the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
