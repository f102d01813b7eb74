/*
 * Wires a favorite card's holder to its views. It looks up four views by id and stores them in the
 * holder's fields. It sends taps and long presses on the card to the holder's clicked and
 * longClicked methods. unbind reverses all of this and may be called only once.
 */
package app.magic.com.ui.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteAdapter$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.SeriesCategoriesViewHolder target;

  private View itemMovieCardView;

  @UiThread
  public FavoriteAdapter$SeriesCategoriesViewHolder_ViewBinding(
      final FavoriteAdapter.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'profile_image'", ImageView.class);
    target.imgMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgMovieFav'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'nameTV'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the string only describes the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'clicked', and method 'longClicked'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    itemMovieCardView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling clicked.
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
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.SeriesCategoriesViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image = null;
    target.imgMovieFav = null;
    target.nameTV = null;
    target.itemMovieCard = null;

    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
