/*
 * Connects a SeriesViewHolder to its row layout by filling the holder's view fields and sending
 * the card's tap and long press to openPlayerActivity and SetFavorites. unbind reverses this for
 * one binding and may run only once.
 */
package app.magic.com.ui.vod.series.search;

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

public class AdapterSeriesSearch$SeriesViewHolder_ViewBinding implements Unbinder {
  private AdapterSeriesSearch.SeriesViewHolder target;

  private View itemMovieCardView;

  @UiThread
  public AdapterSeriesSearch$SeriesViewHolder_ViewBinding(final AdapterSeriesSearch.SeriesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing from the layout, and the message names everything
    // that depends on that view.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    // Kept so that unbind can detach the listeners later.
    itemMovieCardView = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, so a double tap does
    // not open the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed, and SetFavorites
        // always returns true.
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
    AdapterSeriesSearch.SeriesViewHolder target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    // Clearing the listeners drops the view's references to the holder's methods.
    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
