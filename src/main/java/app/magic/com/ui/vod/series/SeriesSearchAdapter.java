/*
 * Shows series as a grid of cards, each with a name and a cover image, and reports taps to a
 * listener. setSeries replaces the whole list and redraws every item. The caller chooses the item
 * layout, so any layout passed in needs views with the ids itemMovieCard, movieImage and
 * movieName.
 */
package app.magic.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.series.SeriesModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SeriesSearchAdapter extends RecyclerView.Adapter<SeriesSearchAdapter.VH> {
    private final int itemLayoutResId;
    public interface OnSeriesClickListener { void onClick(SeriesModel series); }

    private final OnSeriesClickListener listener;
    private final Context context;
    /**
     * Held by reference, not copied; it must not be null, since getItemCount calls size on it.
     */
    private List<SeriesModel> seriesList;

    public SeriesSearchAdapter(Context context, List<SeriesModel> list,
                               OnSeriesClickListener listener, int itemLayoutResId) {
        this.context = context;
        this.seriesList = list;
        this.listener = listener;
        this.itemLayoutResId = itemLayoutResId;
    }

    public void setSeries(List<SeriesModel> list) {
        this.seriesList = list;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(itemLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        SeriesModel series = seriesList.get(position);
        holder.name.setText(series.getName());

        // Loads the cover asynchronously and caches both the source and the decoded image on disk,
        // showing default_icon while loading or when there is no cover.
        Glide.with(context)
                .load(series.getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .into(holder.image);

        // The position is read when the tap happens, not when the item is bound, so a tap after
        // the list changes reports the series now at that slot. NO_POSITION appears while an item
        // is being removed or the data is being reset.
        holder.card.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null)
                listener.onClick(seriesList.get(pos));
        });
    }

    @Override
    public int getItemCount() { return seriesList.size(); }

    static class VH extends RecyclerView.ViewHolder {
        View      card;
        ImageView image;
        TextView  name;

        VH(View v) {
            super(v);
            // Looked up by id in whichever layout the adapter was given; if an id is missing, the
            // field is null and binding that holder fails.
            card  = v.findViewById(R.id.itemMovieCard);
            image = v.findViewById(R.id.movieImage);
            name  = v.findViewById(R.id.movieName);
        }
    }
}
