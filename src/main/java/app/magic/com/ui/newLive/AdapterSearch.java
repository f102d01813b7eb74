/*
 * Lists channels whose names start with a typed query and reports taps and long presses to an
 * ISearchCallback. The filter from getFilter builds the matching list from channels off the main
 * thread, and publishResults swaps it into FilteredData, which alone backs the rows; an empty
 * query yields no rows. clickedPosition marks the row that shows the play icon. scrollToPosition
 * names a row that requests focus the next time it is bound and then resets to -1. The holder's
 * click handlers set both, as indexes into the current FilteredData.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {
    /**
     * Full source list; only the filter reads it, and its channels appear only through
     * FilteredData.
     */
    private List<ChannelModel> channels;
    private Context mContext;
    /**
     * Rows on screen; it starts empty, so nothing shows until a filter publishes results.
     */
    private List<ChannelModel> FilteredData;
    private ISearchCallback iSearchCallback;
    /**
     * -1 means no row shows the play icon.
     */
    private int clickedPosition = -1;
    private int scrollToPosition = -1;

    public AdapterSearch(List<ChannelModel> channels, Context mContext, ISearchCallback iSearchCallback) {
        this.channels = channels;
        this.mContext = mContext;
        this.iSearchCallback = iSearchCallback;
        FilteredData = new ArrayList<>();
    }

    /**
     * Returns the current result list, which each published filter result replaces.
     */
    public List<ChannelModel> getFilteredData() {
        return FilteredData;
    }

    public void setScrollToPosition(int position) {
        this.scrollToPosition = position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // performFiltering runs on the Filter worker thread, so the rows are built here and
                // FilteredData is only replaced on the main thread in publishResults.
                List<ChannelModel> results;
                if (charString.isEmpty()) {
                    results = new ArrayList<>();
                } else {
                    List<ChannelModel> filteredList = new ArrayList<>();
                    for (ChannelModel channel : channels) {
                        // Case-insensitive prefix match. Example: query "bb" matches "BBC One" but
                        // not "The BBC".
                        if (channel.getName().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(channel);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the list reference rather than changing it, so a list returned earlier
                // by getFilteredData keeps the old results.
                FilteredData = (List<ChannelModel>) filterResults.values;
                // The clicked index belongs to the previous results.
                clickedPosition = -1;
                // A full refresh is needed because the result count can change.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public searchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 gets the phone layout; 1, 2 and any other value get the TV layout.
        int deviceType = ZalApp.getDeviceType(mContext);
        switch (deviceType) {
            case 0:
                return new searchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_sub_menu_phone, viewGroup, false));
            case 1:
            case 2:
            default:
                return new searchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull searchViewHolder holder, int position) {
        if (FilteredData.size() > 0) {
            ChannelModel channel = FilteredData.get(position);

            holder.tv_channel_name_item.setText(channel.getName());
            holder.tv_channel_num_item.setText(String.valueOf(channel.getNum()));

            holder.img_channel_image_item.setVisibility(View.GONE);
            if (channel.getFavorite() == 1)
                holder.img_channel_star_item.setVisibility(View.VISIBLE);
            else
                holder.img_channel_star_item.setVisibility(View.GONE);
            // Focus is requested only once; resetting to -1 stops later binds of the same row from
            // taking focus again.
            if (scrollToPosition == position) {
                holder.linear_channel_item.requestFocus();
                scrollToPosition = -1;
            }
            if (channel.getTvArchive() == 1)
                holder.tv_archive.setVisibility(View.VISIBLE);
            else
                holder.tv_archive.setVisibility(View.GONE);

            // Show/hide play icon based on selected/clicked position
            if (clickedPosition == position) {
                // clicked sets clickedPosition without notifying the adapter, so this icon
                // reflects it only when the row is next bound.
                holder.img_play.setVisibility(View.VISIBLE);
            } else {
                holder.img_play.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    class searchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;

        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;

        @BindView(R.id.tv_archive)
        ImageView tv_archive;

        @BindView(R.id.img_play)
        ImageView img_play;

        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;

        searchViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Set once per holder rather than per bind, since it only restyles whichever channel
            // the holder shows.
            linear_channel_item.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext
                            , R.drawable.item_channel_style_focused));
                    Log.i("ZalApp", "true");
                } else {
                    Log.i("ZalApp", "false");
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext
                            , R.drawable.item_channel_style_normal));
                }
            });
        }

        @OnClick(R.id.linear_channel_item)
        void clicked() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The same index drives the play icon and the next refocus; neither takes effect until
            // the row is rebound.
            clickedPosition = position;
            scrollToPosition = clickedPosition;
            iSearchCallback.SearchChannelClicked(FilteredData.get(position));
        }

        @OnLongClick(R.id.linear_channel_item)
        void LongClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // A long press only marks the row for refocus; unlike clicked, it leaves the play icon
            // where it was.
            scrollToPosition = position;
            iSearchCallback.longClickChannel(FilteredData.get(position), position);
        }
    }

    public interface ISearchCallback {
        void SearchChannelClicked(ChannelModel channel);

        void longClickChannel(ChannelModel channel, int position);
    }
}
