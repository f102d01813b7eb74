/*
 * Shows a searchable list of series in a RecyclerView, where only entries whose name contains the
 * typed query, ignoring case, become rows. The full list passed in is never changed; getFilter
 * rebuilds FilteredData from it, and FilteredData alone drives the row count, binding and click
 * lookups. Rows use a phone or a TV item layout depending on ZalApp.getDeviceType. A tap or long
 * press on a row's card reports the matching series back through SeriesSearchCallback.
 */
package app.magic.com.ui.vod.series.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.series.SeriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterSeriesSearch extends RecyclerView.Adapter<AdapterSeriesSearch.SeriesViewHolder> implements Filterable{

    /**
     * Source list searched by the filter, stored as given and only read here.
     */
    private List<SeriesModel> series;
    private Context mContext;
    private SeriesSearchCallback iSearchCallback;
    /**
     * The rows currently shown. It starts empty, so the list stays blank until a non-empty query
     * has been filtered.
     */
    private List<SeriesModel> FilteredData;

    public AdapterSeriesSearch(List<SeriesModel> series, Context mContext, SeriesSearchCallback iSearchCallback) {
        this.series = series;
        this.mContext = mContext;
        this.iSearchCallback = iSearchCallback;
        this.FilteredData = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filterString = charSequence.toString();
                // Built here on the filter's thread; the shown rows are replaced in publishResults.
                List<SeriesModel> result;
                // An empty query clears the rows instead of showing every series. Filtering ""
                // therefore leaves getItemCount at 0.
                if (filterString.isEmpty()) {
                    result = new ArrayList<>();
                } else {
                    List<SeriesModel> filteredList = new ArrayList<>();
                    for (SeriesModel item : series) {
                        // Both sides are lowercased before the substring test. For example, the
                        // query "Dark" lowercases to "dark" and matches a name like "The dark
                        // Knight", which lowercases to "the dark knight".
                        if (item.getName().toLowerCase().contains(filterString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The Android Filter framework calls this on the UI thread after performFiltering.
                // The whole row list is replaced, so every visible row is rebound.
                FilteredData = (List<SeriesModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface SeriesSearchCallback {
        void SearchSeriesClicked(SeriesModel seriesDataVOD);
        void SearchSeriesLongClicked(SeriesModel seriesDataVOD, int position);
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SeriesViewHolder viewHolder;
        // Type 0 gets the phone item layout. Types 1, 2 and any other value all get the TV item
        // layout, so only 0 differs.
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                View viewPhone = LayoutInflater.from(mContext).inflate(R.layout.item_series_phone, viewGroup, false);
                viewHolder = new SeriesViewHolder(viewPhone);
                break;
            case 1:
            case 2:
                View viewTV = LayoutInflater.from(mContext).inflate(R.layout.item_series_tv, viewGroup, false);
                viewHolder = new SeriesViewHolder(viewTV);
                break;
            default:
                View viewTVBox = LayoutInflater.from(mContext).inflate(R.layout.item_series_tv, viewGroup, false);
                viewHolder = new SeriesViewHolder(viewTVBox);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int i) {
        // The position indexes the filtered rows, not the full series list.
        SeriesModel series = FilteredData.get(i);

        // Drawable alpha runs from 0 to 255, so 200 leaves the card background partly see-through.
        holder.movieLinear.getBackground().setAlpha(200);
        holder.movieVodName.setText(series.getName());
        holder.movieVodName.setSelected(true);
        Glide
                .with(mContext)
                .load(series.getCover())
                .into(holder.movieVodImage);
    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
    }

    /**
     * Holds the views of one row, which the binding class fills in when ButterKnife.bind runs.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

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

        SeriesViewHolder(@NonNull View vodView) {
            super(vodView);
            ButterKnife.bind(this, vodView);
        }
        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // getAdapterPosition gives the row's position at the time of the click. That position
            // is an index into the filtered rows shown now; until the layout after a filter result
            // there is none (-1), and the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iSearchCallback.SearchSeriesClicked(FilteredData.get(position));
        }
        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            // Returning true marks the long press as handled, so it is not followed by a normal
            // click.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;
            iSearchCallback.SearchSeriesLongClicked(FilteredData.get(position), position);
            return true;
        }
    }
}
