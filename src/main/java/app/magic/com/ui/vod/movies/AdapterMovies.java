/*
 * Shows a list of MoviesModel items as cards in a RecyclerView, picking a phone or TV layout by
 * device type and loading each poster with Glide. Clicks, long presses and focus changes go out
 * through a MoviesCallback. D-pad up and down keys are handled here: moveFocus jumps one grid row
 * of SPAN_COUNT items and needs setRecyclerView to have been called first. setScrollToPosition
 * marks one position that takes focus the next time it is bound. MoviesDiffCallback matches items
 * by stream id and compares name and favorite flag.
 */
package app.magic.com.ui.vod.movies;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.movies.MoviesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**..................................................................................................
 * A custom adapter class to handle the binding of data from the movies dataset
 * to the views in the RecyclerView, including caching, view recycling, and efficient
 * updates using DiffUtil.
 * .................................................................................................
 */
public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MoviesViewHolder> {
    private MoviesCallback moviesCallback;
    /**
     * This is the caller's own list, not a copy. Because release clears it, the caller's list is
     * emptied too.
     */
    private final List<MoviesModel> movies;
    /**
     * Holds the application context from the constructor, not the context that was passed in.
     */
    private final WeakReference<Context> contextRef;
    private final LayoutInflater inflater;
    private final RequestOptions glideOptions;
    /**
     * A value of -1 means no focus request is pending. onBindViewHolder consumes the pending
     * position.
     */
    private int scrollToPosition = -1;

    // Store weak reference to RecyclerView
    private WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Last adapter position that gained focus. While it is -1, moveFocus starts from position 0.
     */
    private int currentFocus = -1;

    /**
     * moveFocus steps this many items per row. A move stays in the same column only when the grid
     * shows this many columns.
     */
    private final int SPAN_COUNT = 4;
    /**
     * Must be called before any D-pad key reaches moveFocus, which reads this reference.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerViewRef = new WeakReference<>(recyclerView);
    }

    public AdapterMovies(List<MoviesModel> movies, Context context, MoviesCallback moviesCallback) {

        // Cache glide options once
        this.glideOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(200, 300)  // Ensure all images are loaded at the same size
                .priority(Priority.LOW)
                .dontAnimate();  // Disable transition animations

        this.movies = movies;
        // Use WeakReference explicitly with null check safety
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.moviesCallback = moviesCallback;
        this.inflater = LayoutInflater.from(context);
        // Stable ids from getItemId let RecyclerView keep views matched to items when the data
        // changes.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        Integer streamId = movies.get(position).getStreamId();
        // A null stream id maps to -1, so all such items share one id.
        return streamId != null ? streamId : -1;
    }

    @Override
    public MoviesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = contextRef.get();
        if (context == null) {
            // release clears the context, so any holder created after release throws here.
            throw new IllegalStateException("Context reference lost");
        }

        // Device type 0 selects the phone card. Any other value selects the TV card.
        int layoutResId = ZalApp.getDeviceType(context) == 0
                ? R.layout.item_movie_phone
                : R.layout.item_movie_tv;

        View view = inflater.inflate(layoutResId, parent, false);
        return new MoviesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoviesViewHolder holder, int position) {
        final MoviesModel model = movies.get(position);

        Log.e("onBindViewHolder", position + " / " + model.getName());

        // Bind data
        holder.movieVodName.setText(model.getName());
        holder.movieVodName.setSelected(true);
        Context context = contextRef.get();
        // After release the image load is skipped, and the recycled view keeps whatever image it
        // had.
        if (context != null) {
            Glide.with(context)
                    .load(model.getStreamIcon())
                    .apply(glideOptions)
                    .into(holder.movieVodImage);
        }

        // The pending position takes focus once; it is cleared so later rebinds leave focus alone.
        if (position == scrollToPosition) {
            holder.itemMovieCard.requestFocus();
            scrollToPosition = -1;
        }

        // Set focus listener
        holder.itemMovieCard.setOnFocusChangeListener((v, hasFocus) -> {
            // The live adapter position, as items inserted or removed above do not rebind this one.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (hasFocus) currentFocus = pos;

            // The callback runs for both gaining and losing focus.
            moviesCallback.MoviesFocused(model, hasFocus, pos);
        });

        // The star shows only when favorite is 1. INVISIBLE keeps its space, so the card layout
        // does not shift.
        if (model.getFavorite() == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
        }

        holder.itemMovieCard.setOnKeyListener((v, keyCode, event) -> {
            // Every action other than key-up is handled, so an auto-repeating key-down keeps
            // moving focus.
            if (event.getAction() == KeyEvent.ACTION_UP) return false;

            // Up and down are consumed so the default focus search does not move focus as well.
            // Other keys fall through to normal handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                moveFocus(true);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                moveFocus(false);
                return true;
            }
            return false;
        });
    }

    /**
     * Example: if currentFocus is 5, down targets 9. If 9 is not below getItemCount(), nothing
     * changes and focus stays where it is.
     */
    public void moveFocus(boolean down) {
        int itemCount = getItemCount();
        // With no focus yet, the first down move goes to position 4.
        if (currentFocus == -1) currentFocus = 0;
        int newFocus = down ? currentFocus + SPAN_COUNT : currentFocus - SPAN_COUNT;

        if (newFocus >= 0 && newFocus < itemCount) {
            // Use weak reference for RecyclerView
            RecyclerView recyclerView = recyclerViewRef.get();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            // findViewByPosition returns null for a position that is not currently laid out.
            View view = layoutManager.findViewByPosition(newFocus);

            if (view != null) {
                view.requestFocus();
            } else {
                // For an off-screen target, scroll first, then post the focus request so it runs
                // after the layout that creates the view.
                recyclerView.scrollToPosition(newFocus);
                final int finalFocus = newFocus;
                recyclerView.post(() -> {
                    View v = layoutManager.findViewByPosition(finalFocus);
                    if (v != null) v.requestFocus();
                });
            }

            // currentFocus is updated even if the posted request later finds no view.
            currentFocus = newFocus;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public void onViewRecycled(MoviesViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class MoviesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemMovieCard;
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        MoviesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // getAdapterPosition gives the item at this position now, not the one at bind time.
            // NO_POSITION, which appears during removal, is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                moviesCallback.MoviesClicked(movies.get(position));
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean setFavorites() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                moviesCallback.MoviesLongClicked(movies.get(position), position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
            return false;
        }
    }

    /**
     * Only marks the position for focus when it is next bound. The adapter does not scroll to it.
     */
    public void setScrollToPosition(int position) {
        this.scrollToPosition = position;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    public interface MoviesCallback {
        void MoviesClicked(MoviesModel moviesModel);
        void MoviesLongClicked(MoviesModel moviesModel, int position);
        void MoviesFocused(MoviesModel vod, boolean hasFocus, int position);
    }

    /**
     * Afterwards getItemCount is 0 and no callbacks can be delivered. RecyclerView learns of the
     * change only through a notify call.
     */
    public void release() {
        moviesCallback = null;
        movies.clear();
        contextRef.clear();
    }

    /**
     * Both lists are read by reference, so they must not change while DiffUtil is comparing them.
     */
    public static class MoviesDiffCallback extends DiffUtil.Callback {
        private final List<MoviesModel> oldList;
        private final List<MoviesModel> newList;

        public MoviesDiffCallback(List<MoviesModel> oldList,
                                  List<MoviesModel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Integer oldId = oldList.get(oldItemPosition).getStreamId();
            Integer newId = newList.get(newItemPosition).getStreamId();
            // Null ids never match, so an item with a null id is treated as removed and
            // re-inserted.
            return oldId != null && oldId.equals(newId);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MoviesModel oldMovie = oldList.get(oldItemPosition);
            MoviesModel newMovie = newList.get(newItemPosition);

            // Only name and favorite are compared, so a change to the poster URL alone does not
            // trigger a rebind.
            return Objects.equals(oldMovie.getName(), newMovie.getName())
                    && oldMovie.getFavorite() == newMovie.getFavorite();
        }
    }
}
