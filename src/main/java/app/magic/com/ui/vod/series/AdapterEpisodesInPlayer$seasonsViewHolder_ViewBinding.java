/*
 * Binds one episode row in the player's episode list: each required view is looked up in the row
 * and stored on the holder. Taps on the row go through a debouncing listener to the holder's click
 * method. unbind clears the fields and the listener, and throws if it is called a second time.
 */
package app.magic.com.ui.vod.series;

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

public class AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
  private AdapterEpisodesInPlayer.seasonsViewHolder target;

  /**
   * Held so unbind can remove the click listener from the row.
   */
  private View episodeItemView;

  @UiThread
  public AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding(
      final AdapterEpisodesInPlayer.seasonsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.episodeItem, "field 'episodeItem' and method 'click'");
    target.episodeItem = Utils.castView(view, R.id.episodeItem, "field 'episodeItem'", ConstraintLayout.class);
    episodeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.episodeImage = Utils.findRequiredViewAsType(source, R.id.episodeImage, "field 'episodeImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.keepWatching = Utils.findRequiredView(source, R.id.keep_watching, "field 'keepWatching'");
    target.episodeDuration = Utils.findRequiredViewAsType(source, R.id.episodeDuration, "field 'episodeDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEpisodesInPlayer.seasonsViewHolder target = this.target;
    // Because the target is cleared on the first unbind, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeItem = null;
    target.episodeImage = null;
    target.name = null;
    target.keepWatching = null;
    target.episodeDuration = null;

    episodeItemView.setOnClickListener(null);
    episodeItemView = null;
  }
}
