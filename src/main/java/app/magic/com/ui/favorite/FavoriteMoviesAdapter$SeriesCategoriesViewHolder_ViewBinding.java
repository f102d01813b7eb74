/*
 * Connects a favourite-movie row holder to its layout using ButterKnife. The constructor finds
 * four views in the row and stores them on the holder. Taps and long presses on the card go to the
 * holder's clicked and longClicked. unbind undoes all of this and can run only once.
 */
package app.magic.com.ui.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteMoviesAdapter$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so null means the binding has already been released.
   */
  private FavoriteMoviesAdapter.SeriesCategoriesViewHolder target;

  /**
   * This is kept separately so unbind can still remove the listeners after it has nulled the
   * holder's itemMovieCard.
   */
  private View itemMovieCardView;

  public FavoriteMoviesAdapter$SeriesCategoriesViewHolder_ViewBinding(
      final FavoriteMoviesAdapter.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the field text, if the row has no such id
    // or the view has another type.
    target.imgMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgMovieFav'", ImageView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'profile_image'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'nameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'clicked', and method 'longClicked'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    itemMovieCardView = view;
    // This listener drops taps that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClicked();
        // Returning true consumes the long press, so lifting the finger does not also run clicked.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteMoviesAdapter.SeriesCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMovieFav = null;
    target.profile_image = null;
    target.nameTV = null;
    target.itemMovieCard = null;

    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
