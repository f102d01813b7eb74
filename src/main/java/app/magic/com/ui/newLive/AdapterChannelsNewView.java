/*
 * Shows live channels in a RecyclerView, inflating a phone or TV card by device type, and filters
 * them by name. The full list stays in originalChannels and the shown list in filteredChannels.
 * getFilter hands out a ChannelFilter: it matches names against originalChannels in the
 * background, then passes the result to updateListAsync. That method diffs old and new lists on
 * one background thread and swaps the list on the main thread. updateData replaces the shown list
 * at once and advances listGeneration so that any pending diff is discarded. Holders report clicks
 * and long clicks with the current item and position to IChannelsCallback.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdapterChannelsNewView extends RecyclerView.Adapter<AdapterChannelsNewView.ChannelViewHolder>
        implements Filterable {

    /**
     * The filter always searches this list; nothing here changes it after construction, so
     * updateData does not widen later searches.
     */
    private final ArrayList<ChannelModel> originalChannels;
    /**
     * Backs item count, binding and click lookups; changed only by the posted swap in
     * updateListAsync and by updateData.
     */
    private final ArrayList<ChannelModel> filteredChannels;
    private final Context mContext;
    private final IChannelsCallback iChannelsCallback;
    /**
     * A single worker runs diffs one at a time, in the order they were requested.
     */
    private final ExecutorService filterExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Position in filteredChannels of the highlighted row; -1 means none.
     */
    private int scrollToPosition = -1;
    /**
     * Set by the first getFilter call and never reset; from then on binding no longer moves focus
     * to the highlighted row.
     */
    private boolean searchMode = false;
    private boolean markAllAsFavorite = false;
    // Counts diffs begun and updateData calls; only the latest diff is applied.
    private int listGeneration = 0;

    public AdapterChannelsNewView(Context mContext, ArrayList<ChannelModel> models, IChannelsCallback iChannelsCallback) {
        this.mContext = mContext;
        // Copies, so later changes to the caller's list do not reach the adapter.
        this.originalChannels = new ArrayList<>(models);
        this.filteredChannels = new ArrayList<>(models);
        this.iChannelsCallback = iChannelsCallback;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Captured so setScrollToPosition can scroll; stays null until the adapter is attached.
        layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Device type 0 gets the phone card; every other value gets the TV card.
        if (ZalApp.getDeviceType(mContext) == 0)
            layout = R.layout.item_channel_card_phone;
        else
            layout = R.layout.item_channel_card_tv;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.bind(filteredChannels.get(position));
        // A recycled card may still wear the background of the row it showed before.
        holder.itemChannelCard.setBackgroundResource(scrollToPosition == position ?
                R.drawable.item_live_yellow_bg : R.drawable.item_channel_style_normal);
        if (scrollToPosition == position && !searchMode) {
            holder.itemChannelCard.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }


    @Override
    public Filter getFilter() {
        // Side effect: asking for a filter switches the adapter into search mode.
        searchMode = true;
        return new ChannelFilter(this);
    }

    private static class ChannelFilter extends Filter {
        /**
         * A weak reference keeps a pending filter from holding the adapter alive; once it is gone,
         * both filter steps do nothing.
         */
        private final WeakReference<AdapterChannelsNewView> adapterRef;

        ChannelFilter(AdapterChannelsNewView adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            AdapterChannelsNewView adapter = adapterRef.get();
            if (adapter == null) return null;

            // A null constraint counts as empty, and an empty query returns every channel.
            // Example: " News " becomes "news" and matches "BBC News".
            String query = (constraint != null) ? constraint.toString().trim().toLowerCase() : "";
            List<ChannelModel> filteredList = new ArrayList<>();

            if (query.isEmpty()) {
                filteredList.addAll(adapter.originalChannels);
            } else {
                for (ChannelModel channel : adapter.originalChannels) {
                    if (channel.getName().toLowerCase().contains(query)) {
                        filteredList.add(channel);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            AdapterChannelsNewView adapter = adapterRef.get();
            // results is null when performFiltering found the adapter already gone.
            if (adapter == null || results == null) return;

            List<ChannelModel> newList = (List<ChannelModel>) results.values;
            adapter.updateListAsync(newList);
        }
    }

    private void updateListAsync(List<ChannelModel> newList) {
        // The diff runs on the single background thread, so diffs finish in the order they were
        // requested. The swap is posted to the main thread so the list and its notifications
        // change together. A result published after clear() is dropped.
        if (filterExecutor.isShutdown()) return;
        // The diff starts from a copy of the shown list taken here on the main thread.
        final List<ChannelModel> oldList = new ArrayList<>(filteredChannels);
        // Each diff gets its own number, so a newer request or an updateData call can outdate it.
        final int generation = ++listGeneration;
        filterExecutor.execute(() -> {
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return oldList.size();
                }

                @Override
                public int getNewListSize() {
                    return newList != null ? newList.size() : 0;
                }

                @Override
                public boolean areItemsTheSame(int oldPos, int newPos) {
                    // Bounds checks return false, treating out-of-range positions as different
                    // items.
                    if (newList == null || oldPos >= oldList.size() || newPos >= newList.size()) {
                        return false;
                    }
                    // Rows with the same stream id count as the same item, so DiffUtil reports
                    // moves and changes instead of remove plus insert.
                    return Objects.equals(oldList.get(oldPos).getStreamId(), newList.get(newPos).getStreamId());
                }

                @Override
                public boolean areContentsTheSame(int oldPos, int newPos) {
                    if (newList == null || oldPos >= oldList.size() || newPos >= newList.size()) {
                        return false;
                    }
                    // When ChannelModel.equals reports a difference, the row is rebound.
                    return oldList.get(oldPos).equals(newList.get(newPos));
                }
            });

            mainHandler.post(() -> {
                // Dropped when a newer diff began from the list as it is now, or updateData
                // replaced the list.
                if (generation != listGeneration) return;
                filteredChannels.clear();
                filteredChannels.addAll(newList);
                // Dispatched only after the swap, so the notified positions match the list the
                // adapter now serves.
                diffResult.dispatchUpdatesTo(AdapterChannelsNewView.this);
            });
        });
    }

    public void setScrollToPosition(int position) {
        this.scrollToPosition = position;
        // Only scrolls; visible rows are not rebound, so the highlight and focus come from
        // onBindViewHolder when a row is next bound.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    public void setMarkAllAsFavorite(boolean markAllAsFavorite) {
        // Read only in bind, so rows already shown keep their icon until rebound.
        this.markAllAsFavorite = markAllAsFavorite;
    }

    public void clear() {
        // Queued and running diffs are dropped and pending main-thread swaps removed. After this
        // call any further filter result is dropped.
        filterExecutor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemChannelCard;
        @BindView(R.id.movieImage)
        ImageView img_channel_image_item;
        @BindView(R.id.movieName)
        TextView tv_channel_name_item;
        @BindView(R.id.imgMovieFav)
        ImageView imgMovieFav;

        @OnClick(R.id.itemMovieCard)
        void play() {
            // getAdapterPosition is NO_POSITION while the row is being removed or laid out, so
            // stale clicks are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                iChannelsCallback.openChannel(filteredChannels.get(position), position);
            }
        }

        @OnLongClick(R.id.itemMovieCard)
        void longClick() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                iChannelsCallback.longClickChannel(filteredChannels.get(position), position);
            }
        }

        ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            // Set once per holder; it reads scrollToPosition and the current position at focus
            // time, so it keeps working after recycling.
            itemChannelCard.setOnFocusChangeListener((v, hasFocus) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                if (hasFocus) {
                    itemChannelCard.setBackgroundResource(R.drawable.item_channel_style_focused);
                    tv_channel_name_item.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));

                } else {
                    // When focus leaves, the highlighted row returns to the yellow background and
                    // the others take vod_item_focus, a different drawable from the one bind sets.
                    itemChannelCard.setBackgroundResource(scrollToPosition == getAdapterPosition() ?
                            R.drawable.item_live_yellow_bg : R.drawable.vod_item_focus);
                    tv_channel_name_item.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                }
            });
        }

        void bind(ChannelModel channel) {
            tv_channel_name_item.setText(channel.getName());

            if (imgMovieFav != null) {
                // The favourite icon shows when the channel's favorite flag is 1 or when every
                // channel is marked as favourite.
                imgMovieFav.setVisibility((channel.getFavorite() == 1 || markAllAsFavorite) ? View.VISIBLE : View.GONE);
            }
            // The channel image is hidden on every row.
            img_channel_image_item.setVisibility(View.GONE);
        }
    }

    public interface IChannelsCallback {
        void openChannel(ChannelModel streams, int position);

        void longClickChannel(ChannelModel channelModel, int position);
    }

    private void focusView(ImageView view, boolean isFocus) {
        // Tints the icon white when focused and in the accent colour otherwise.
        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(),
                isFocus ? R.color.colorWhite : R.color.colorAccent)));
    }

    public void updateData(List<ChannelModel> newList) {
        // Bumping the counter makes any diff still in flight drop its result instead of
        // overwriting this list.
        listGeneration++;
        filteredChannels.clear();
        filteredChannels.addAll(newList);
        notifyDataSetChanged();
    }

    public List<ChannelModel> getData() {
        // Returns the live backing list, not a copy; changing it bypasses change notifications.
        return filteredChannels;
    }
}
