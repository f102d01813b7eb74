/*
 * Binds one movie search row: each required view is looked up in the inflated row and stored on
 * the holder's fields. Taps on the card go to openPlayerActivity and long presses go to
 * SetFavorites. The constructor does all the wiring at once and fails if a view id is missing or
 * has the wrong type. unbind undoes the wiring and may run only once.
 */
package app.magic.com.ui.vod.movies.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterMoviesSearch$MoviesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesSearch.MoviesViewHolder target;

  /**
   * Kept so unbind can detach both listeners from the card after the holder field has been
   * cleared.
   */
  private View itemMovieCardView;

  @UiThread
  public AdapterMoviesSearch$MoviesViewHolder_ViewBinding(
      final AdapterMoviesSearch.MoviesViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    itemMovieCardView = view;
    // Debounced, so a repeated tap that arrives before the debounce resets is dropped instead of
    // calling openPlayerActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed; when it is true,
        // the view does not also deliver a click.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMoviesSearch.MoviesViewHolder target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
