/*
 * Connects VodZalPlayer's twenty view fields to the views of its inflated layout and later lets
 * them go. Binding happens once, in a constructor, which looks up each id under a root view and
 * casts the result to the field's type. unbind() is the matching one-time teardown. Between the
 * two calls the instance holds the target, so unbind() works only after construction and only
 * once.
 */
package app.magic.com.ui.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the annotated view fields of VodZalPlayer; every one is required. No click listeners are
 * set, so unbind only clears the fields.
 */
public class VodZalPlayer_ViewBinding implements Unbinder {
  /**
   * The bound screen. The constructor sets it and unbind() nulls it; unbind() uses that null to
   * detect a second call.
   */
  private VodZalPlayer target;

  /**
   * Uses the window's decor view as the lookup root, so it can only be used after setContentView
   * has inflated the layout. Before that, the first required lookup throws.
   */
  public VodZalPlayer_ViewBinding(VodZalPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, for example an inflated layout not yet attached to a window. A lookup
   * that finds no view with the id, or finds one of another class, throws. The layout must
   * therefore contain all twenty ids with matching widget types.
   */
  public VodZalPlayer_ViewBinding(VodZalPlayer target, View source) {
    this.target = target;

    target.movieName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieName'", TextView.class);
    target.movieYear = Utils.findRequiredViewAsType(source, R.id.movieYear, "field 'movieYear'", TextView.class);
    target.movieDesc = Utils.findRequiredViewAsType(source, R.id.movieDesc, "field 'movieDesc'", TextView.class);
    target.movieCast = Utils.findRequiredViewAsType(source, R.id.movieCast, "field 'movieCast'", TextView.class);
    target.trailerBtn = Utils.findRequiredViewAsType(source, R.id.trailerBtn, "field 'trailerBtn'", LinearLayout.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
    target.dateAdded = Utils.findRequiredViewAsType(source, R.id.dateAdded, "field 'dateAdded'", TextView.class);
    target.llStars = Utils.findRequiredViewAsType(source, R.id.llStars, "field 'llStars'", LinearLayout.class);
    target.movieGenre = Utils.findRequiredViewAsType(source, R.id.movieGenre, "field 'movieGenre'", TextView.class);
    target.favouriteBtn = Utils.findRequiredViewAsType(source, R.id.favouriteBtn, "field 'favouriteBtn'", ConstraintLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.favLabel = Utils.findRequiredViewAsType(source, R.id.favLabel, "field 'favLabel'", TextView.class);
    target.castRv = Utils.findRequiredViewAsType(source, R.id.castRv, "field 'castRv'", RecyclerView.class);
    target.movieTime = Utils.findRequiredViewAsType(source, R.id.movieTime, "field 'movieTime'", TextView.class);
    // The field and the id have different names: movieVodImage is filled from R.id.movieImage.
    // Check both sides before renaming either one.
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.posterThumb = Utils.findRequiredViewAsType(source, R.id.posterThumb, "field 'posterThumb'", ImageView.class);
    target.rv_Seasons = Utils.findRequiredViewAsType(source, R.id.rv_Seasons, "field 'rv_Seasons'", RecyclerView.class);
    target.rv_Episodes = Utils.findRequiredViewAsType(source, R.id.rv_Episodes, "field 'rv_Episodes'", RecyclerView.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
    target.vodInfoContainer = Utils.findRequiredViewAsType(source, R.id.vodInfoContainer, "field 'vodInfoContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the view fields are nulled.
    // A repeat call then fails at the check above.
    VodZalPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieName = null;
    target.movieYear = null;
    target.movieDesc = null;
    target.movieCast = null;
    target.trailerBtn = null;
    target.castLayout = null;
    target.dateAdded = null;
    target.llStars = null;
    target.movieGenre = null;
    target.favouriteBtn = null;
    target.favIcon = null;
    target.favLabel = null;
    target.castRv = null;
    target.movieTime = null;
    target.movieVodImage = null;
    target.posterThumb = null;
    target.rv_Seasons = null;
    target.rv_Episodes = null;
    target.progressInfo = null;
    target.vodInfoContainer = null;
  }
}
