/*
 * Shows the live channels that match a typed query and reports the tapped one through a callback.
 * The full channel list is kept as given. The Filter scans it on a worker thread for names that
 * contain the query, ignoring case, and publishResults swaps the matches into the displayed list
 * and refreshes every row. Binding, the item count and clicks all read the displayed list, so
 * positions refer to matches and not to the full list.
 */
package app.magic.com.ui.live.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {

    private List<ChannelModel> channels;
    /**
     * Matches currently shown. It starts empty, so the list shows nothing until a filter publishes
     * results.
     */
    private List<ChannelModel> FilteredData;
    private Context mContext;
    private ISearchCallback iSearchCallback;


    public AdapterSearch(List<ChannelModel> model, Context ctx, ISearchCallback iSearchCallback) {
        channels = model;
        mContext = ctx;
        this.iSearchCallback = iSearchCallback;
        FilteredData = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the worker thread; FilteredData is only replaced in publishResults.
                List<ChannelModel> results;
                // An empty query yields no rows rather than every channel.
                if (charString.isEmpty()) {
                    results = new ArrayList<>();
                } else {
                    List<ChannelModel> filteredList = new ArrayList<>();
                    // For example, the query "news" keeps a channel named "World NEWS" because
                    // both sides are lowercased before the contains check.
                    for (ChannelModel row : channels) {

                        // case-insensitive match on the channel name
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // This runs on the UI thread, so replacing the list and calling
                // notifyDataSetChanged here keeps the item count and the rows in step.
                FilteredData = (List<ChannelModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public AdapterSearch.searchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterSearch.searchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel_search, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSearch.searchViewHolder holder, final int i) {
        final ChannelModel model = FilteredData.get(i);
        // Shows the channel number and name joined by a dash, for example "12 - Sports".
        holder.channelName.setText(model.getNum() + " - " + model.getName());
        // The focus listener is replaced on every bind, so a recycled row colors itself from its
        // current binding: white when focused, gray otherwise.
        holder.channelName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.channelName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

            } else
                holder.channelName.setTextColor(mContext.getResources().getColor(R.color.colorGray));


        });

    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
    }


    /***************************
     * Callback
     **************************/
    public interface ISearchCallback {
        void SearchChannelClicked(ChannelModel model);
    }

    /*****************************************
     * VIEW HOLDERS
     *******************************************/
    class searchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channelName)
        TextView channelName;

        searchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.channelName)
        void clicked() {
            int position = getAdapterPosition();
            // A row that is being removed or is not yet laid out has no adapter position, so the
            // click is dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            ChannelModel model = FilteredData.get(position);
            iSearchCallback.SearchChannelClicked(model);
        }
    }
}
