/*
 * Feeds a RecyclerView list of live channels from a full list and a filtered display list,
 * highlights one selected row, and reports row clicks and long presses through IChannelsCallback.
 * Lists from updateAllChannels or filter are diffed on one background thread against a copy of the
 * display list. The result is then swapped in and dispatched on the main thread, and a generation
 * counter drops results that a later submit has overtaken. Selection is an index into the display
 * list, and focus changes on rows scroll the focused row toward the middle of the list.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> {
    private final Context mContext;
    private final IChannelsCallback iChannelsCallback;
    /**
     * filter always searches this list, never displayList. getAllChannels hands out this internal
     * list itself.
     */
    private List<ChannelModel> allChannels; // full source list
    /**
     * Read by binding and by the click handlers. It is replaced only on the main thread when a
     * diff is dispatched, so until then getItemCount still reports the old list.
     */
    private List<ChannelModel> displayList; // filtered list
    private LinearLayoutManager layoutManager;
    /**
     * An index into displayList, set to -1 by clearSelectionAndScrollTo. Nothing here adjusts it
     * when the list changes, so after a filter it can point at a different channel.
     */
    private int clickedPosition = 0;
    private int previousPosition = 0;
    private boolean markAllAsFavorite = false;
    // Counts submitted lists; a diff is applied only if no newer list was submitted after it.
    private int submitGeneration = 0;

    /**
     * A single thread runs the diffs one at a time, in the order they were submitted.
     */
    private ExecutorService diffExecutor = Executors.newSingleThreadExecutor();
    private final android.os.Handler mainHandler =
            new android.os.Handler(android.os.Looper.getMainLooper());


    /**
     * The input is copied, so later changes the caller makes to newChannels do not reach
     * allChannels.
     */
    public void updateAllChannels(List<ChannelModel> newChannels) {
        this.allChannels = new ArrayList<>(newChannels);
        submitDisplayList(this.allChannels);
    }


    /**
     * A null or blank query restores the full list. Otherwise the match is a case-insensitive
     * substring test on the name, so "bbc" matches "BBC One". Names that are null never match, and
     * the query is not trimmed, so " bbc" also needs the space.
     */
    public void filter(String query) {
        if (query == null || query.trim().isEmpty()) {
            submitDisplayList(allChannels);
            return;
        }

        String lower = query.toLowerCase(Locale.ROOT);
        List<ChannelModel> filtered = new ArrayList<>();

        for (ChannelModel m : allChannels) {
            if (m.getName() != null &&
                    m.getName().toLowerCase(Locale.ROOT).contains(lower)) {
                filtered.add(m);
            }
        }

        submitDisplayList(filtered);
    }


    public List<ChannelModel> getAllChannels() {
        return allChannels;
    }

    /**
     * Both lists start as separate copies of list_channel and are shown without a diff.
     */
    public AdapterChannels(Context context, ArrayList<ChannelModel> list_channel, IChannelsCallback iChannelsCallback) {
        this.mContext = context;
        this.allChannels=new ArrayList<>(list_channel);
        this.displayList = new ArrayList<>(list_channel);
        this.iChannelsCallback = iChannelsCallback;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public int getScrollToPosition() {
        return clickedPosition;
    }

    /**
     * No rows are notified here, so the change shows only on rows bound afterwards.
     */
    public void setMarkAllAsFavorite(boolean markAllAsFavorite) {
        this.markAllAsFavorite = markAllAsFavorite;
    }

    /**
     * Both the old and the new row are rebound so the highlight moves. Moving from 3 to 7, for
     * example, redraws row 3 with the normal background and row 7 with the yellow one, then
     * scrolls to 7.
     */
    public void setScrollToPosition(int scrollToPosition) {
        int oldPosition = clickedPosition;
        clickedPosition = scrollToPosition;
        previousPosition=oldPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(scrollToPosition);
        scrollToPosition(scrollToPosition);
    }

    public void clearSelectionAndScrollTo(int scrollToPosition) {
        previousPosition = clickedPosition;
        clickedPosition = -1;
        notifyItemChanged(previousPosition);
        notifyItemChanged(clickedPosition);
        // A negative target is clamped to 0 before scrolling.
        scrollToPosition(Math.max(scrollToPosition, 0));
    }

    private void scrollToPosition(int scrollToPosition) {
        if (layoutManager != null) {
            // The offset centres the row: half the list height minus half an item height. A list
            // 1000 px tall with 100 px items gives 450. When the list is not laid out or is
            // shorter than an item, the result is 0 or less and 50 is used.
            int scrollY = (layoutManager.getHeight() / 2) - (mContext.getResources().getDimensionPixelSize(R.dimen.live_channel_item_height) / 2);
            if (scrollY <= 0) scrollY = 50;
            layoutManager.scrollToPositionWithOffset(scrollToPosition, scrollY);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView must use a LinearLayoutManager. Until this runs, layoutManager is null
        // and scrollToPosition does nothing.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Device type 0 gets the phone row layout and any other value gets the TV layout. Both
        // must contain every id the holder binds.
        int layoutId = ZalApp.getDeviceType(mContext) == 0
                ? R.layout.item_channel_sub_menu_phone
                : R.layout.item_channel_sub_menu_tv;
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ChannelModel channel = displayList.get(position);

        holder.tv_channel_name_item.setText(channel.getName());
        holder.tv_channel_num_item.setText(String.valueOf(channel.getNum()));
        Log.e("onBindViewHolder/", String.valueOf(channel.getName()));
        // The star appears for a channel whose favorite flag is 1, or for every row while
        // markAllAsFavorite is set.
        holder.img_channel_star_item.setVisibility(
                (channel.getFavorite() == 1 || markAllAsFavorite) ? View.VISIBLE : View.GONE);
        holder.tv_archive.setVisibility(
                channel.getTvArchive() == 1 ? View.VISIBLE : View.GONE);

        String icon = channel.getStreamIcon();
        // Rows without an icon hide the image view entirely rather than showing the placeholder.
        if (icon != null && !icon.isEmpty()) {
            holder.img_channel_image_item.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(icon)
                    .apply(new RequestOptions()
                            .centerInside()
                            .placeholder(R.drawable.default_icon)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.img_channel_image_item);
        } else {
            holder.img_channel_image_item.setVisibility(View.GONE);
        }

        boolean isSelected = clickedPosition == position;
        Drawable bg = ContextCompat.getDrawable(mContext,
                isSelected
                        ? R.drawable.item_live_yellow_bg
                        : R.drawable.item_channel_style_normal);

        holder.linear_channel_item.setBackground(bg);

        // Text and star colours are set on every bind because a recycled holder keeps whatever the
        // focus listener last applied.
        int white = ContextCompat.getColor(mContext, R.color.colorWhite);
        holder.tv_channel_name_item.setTextColor(white);
        holder.tv_channel_num_item.setTextColor(white);
        holder.img_channel_star_item.setColorFilter(white, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * Schedules a diff from the current display list to newList and applies it later on the main
     * thread; callers get no result back.
     */
    private void submitDisplayList(List<ChannelModel> newList) {
        // onDetachedFromRecyclerView shuts the executor down, so a submit after that needs a new
        // one.
        if (diffExecutor.isShutdown()) {
            diffExecutor = Executors.newSingleThreadExecutor();
        }

        // Both lists are copied so the background diff reads lists that nothing else modifies
        // while it runs.
        final List<ChannelModel> oldList = new ArrayList<>(displayList);
        final List<ChannelModel> updatedList = new ArrayList<>(newList);
        // If submits A and B get generations 1 and 2 and A's result posts after B was submitted,
        // A's check sees 1 against 2 and its result is dropped.
        final int generation = ++submitGeneration;

        try {
            diffExecutor.execute(() -> {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                        new DiffUtil.Callback() {

                            @Override
                            public int getOldListSize() {
                                return oldList.size();
                            }

                            @Override
                            public int getNewListSize() {
                                return updatedList.size();
                            }

                            @Override
                            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                // A row with a null stream id never matches, so it is dispatched
                                // as a removal and an insertion, not an update.
                                Integer oldId = oldList.get(oldItemPosition).getStreamId();
                                Integer newId = updatedList.get(newItemPosition).getStreamId();
                                return oldId != null && oldId.equals(newId);
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                ChannelModel oldItem = oldList.get(oldItemPosition);
                                ChannelModel newItem = updatedList.get(newItemPosition);

                                // Only the favorite flag, the archive flag and the name are
                                // compared. A change limited to the number or icon is therefore
                                // not dispatched, and that row is not rebound.
                                return oldItem.getFavorite() == newItem.getFavorite()
                                        && oldItem.getTvArchive() == newItem.getTvArchive()
                                        && Objects.equals(oldItem.getName(), newItem.getName());
                            }
                        });

                // Swap the list on the main thread before dispatching the diff
                mainHandler.post(() -> {
                    // A newer submit was diffed from displayList as it is now, so this older diff
                    // is dropped instead of changing displayList under it.
                    if (generation != submitGeneration) return;
                    displayList = updatedList;
                    result.dispatchUpdatesTo(this);
                });
            });
        } catch (RejectedExecutionException ignored) {}
    }

    /**
     * Both methods receive the display-list item and its position in displayList at the time of
     * the event.
     */
    public interface IChannelsCallback {
        void playChannel(ChannelModel model, int position);
        void longClickChannel(ChannelModel model, int position);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.tv_archive)
        ImageView tv_archive;
        @BindView(R.id.img_play)
        ImageView img_play;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // On focus the row gets the focused background, which takes precedence over the
            // selection highlight. On losing focus it gets the selected or normal background.
            linear_channel_item.setOnFocusChangeListener((view, hasFocus) -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder has no adapter position, for example while its item
                // is being removed.
                if (position == RecyclerView.NO_POSITION) return;

                int white = ContextCompat.getColor(mContext, R.color.colorWhite);

                if (hasFocus) {
                    // Scroll to the focused position
                    scrollToPosition(position);

                    // Set colors for focused state
                    tv_channel_num_item.setTextColor(white);
                    tv_channel_name_item.setTextColor(white);
                    img_channel_star_item.setColorFilter(white, android.graphics.PorterDuff.Mode.SRC_IN);

                    // Apply focused background
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.item_channel_style_focused));
                } else {
                    // Reset to normal state
                    boolean isSelected = clickedPosition == position;

                    tv_channel_num_item.setTextColor(white);
                    tv_channel_name_item.setTextColor(white);
                    img_channel_star_item.setColorFilter(white, android.graphics.PorterDuff.Mode.SRC_IN);

                    // Apply appropriate background based on selection state
                    Drawable bg = ContextCompat.getDrawable(mContext, isSelected ?
                            R.drawable.item_live_yellow_bg :
                            R.drawable.item_channel_style_normal);
                    linear_channel_item.setBackground(bg);
                }
            });
        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            int position = getAdapterPosition();
            // The tap is ignored when the holder has no adapter position or the position is beyond
            // the current displayList.
            if (position == RecyclerView.NO_POSITION || position >= displayList.size()) return;

            previousPosition = clickedPosition;
            clickedPosition = position;
            // The callback runs before the rows are notified. The old row then loses the highlight
            // and the clicked row gains it.
            iChannelsCallback.playChannel(displayList.get(position), position);
            notifyItemChanged(previousPosition);
            notifyItemChanged(clickedPosition);
        }

        @OnLongClick(R.id.linear_channel_item)
        void longClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= displayList.size()) return;
            // Unlike play, a long press leaves the selection unchanged.
            iChannelsCallback.longClickChannel(displayList.get(position), position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // shutdownNow discards diffs that have not started. A later submitDisplayList creates a
        // new executor.
        diffExecutor.shutdownNow();
    }
}
