/*
 * Connects MoviesInfoActivity's seventeen view fields to the views of its inflated layout and
 * releases them in unbind(). These cover the poster, text, favourite, play and trailer controls,
 * cast list, progress bar and scroll container. Binding happens once per instance, in a
 * constructor, and unbind() may follow only once.
 */
package app.magic.com.ui.vod.movies;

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
 * Binds MoviesInfoActivity's views; unbind() clears them. Every view is required, so both
 * activity_movies_info layouts must hold them all.
 */
public class MoviesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeat call is detected.
   */
  private MoviesInfoActivity target;

  /**
   * Searches the window's decor view, so call it only after setContentView.
   */
  public MoviesInfoActivity_ViewBinding(MoviesInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is of another class. For example, a playBtn
   * that is not a ConstraintLayout stops binding at that field.
   */
  public MoviesInfoActivity_ViewBinding(MoviesInfoActivity target, View source) {
    this.target = target;

    target.vodInfoContainer = Utils.findRequiredViewAsType(source, R.id.vodInfoContainer, "field 'vodInfoContainer'", NestedScrollView.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
    // movieVodImage is filled from R.id.movieImage. The names differ, so check both when renaming.
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ConstraintLayout.class);
    // trailerBtn is bound as a ConstraintLayout here, so the layouts must use that class for this
    // id.
    target.trailerBtn = Utils.findRequiredViewAsType(source, R.id.trailerBtn, "field 'trailerBtn'", ConstraintLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.favLabel = Utils.findRequiredViewAsType(source, R.id.favLabel, "field 'favLabel'", TextView.class);
    target.favouriteBtn = Utils.findRequiredViewAsType(source, R.id.favouriteBtn, "field 'favouriteBtn'", ConstraintLayout.class);
    target.castRv = Utils.findRequiredViewAsType(source, R.id.castRv, "field 'castRv'", RecyclerView.class);
    target.movieName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieName'", TextView.class);
    target.movieYear = Utils.findRequiredViewAsType(source, R.id.movieYear, "field 'movieYear'", TextView.class);
    target.movieGenre = Utils.findRequiredViewAsType(source, R.id.movieGenre, "field 'movieGenre'", TextView.class);
    target.movieDesc = Utils.findRequiredViewAsType(source, R.id.movieDesc, "field 'movieDesc'", TextView.class);
    target.movieTime = Utils.findRequiredViewAsType(source, R.id.movieTime, "field 'movieTime'", TextView.class);
    target.llStars = Utils.findRequiredViewAsType(source, R.id.llStars, "field 'llStars'", LinearLayout.class);
    target.posterThumb = Utils.findRequiredViewAsType(source, R.id.posterThumb, "field 'posterThumb'", ImageView.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoviesInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind() throws at the check.
    this.target = null;

    target.vodInfoContainer = null;
    target.progressInfo = null;
    target.movieVodImage = null;
    target.playBtn = null;
    target.trailerBtn = null;
    target.favIcon = null;
    target.favLabel = null;
    target.favouriteBtn = null;
    target.castRv = null;
    target.movieName = null;
    target.movieYear = null;
    target.movieGenre = null;
    target.movieDesc = null;
    target.movieTime = null;
    target.llStars = null;
    target.posterThumb = null;
    target.castLayout = null;
  }
}
