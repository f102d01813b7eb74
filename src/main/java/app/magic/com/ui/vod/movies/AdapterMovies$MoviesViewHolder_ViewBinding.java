/*
 * Connects a MoviesViewHolder's fields to views found by id in its item view, and sends taps and
 * long presses on the card to the holder's openPlayerActivity and setFavorites methods. unbind
 * undoes all of this and can succeed only once per binding.
 */
package app.magic.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterMovies$MoviesViewHolder_ViewBinding implements Unbinder {
  private AdapterMovies.MoviesViewHolder target;

  private View itemMovieCardView;

  public AdapterMovies$MoviesViewHolder_ViewBinding(final AdapterMovies.MoviesViewHolder target, View source) {
    this.target = target;

    View view;
    // The card is looked up once and used three ways: it is cast into the holder field, kept for
    // unbind, and given both listeners.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'setFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    itemMovieCardView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the player
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The long-press result is passed back unchanged, so the press is consumed only when
        // setFavorites returns true.
        return target.setFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterMovies.MoviesViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    // Clearing the listeners on the kept card removes the anonymous listeners that point back at
    // the holder.
    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
