/*
 * Shows a fixed list of search results, inflating whatever item layout the caller passes and
 * loading each image with Glide behind a placeholder. The useMovieCard flag decides which view ids
 * VH looks up, so it must match the layout: movie layouts provide movieImage and movieName, the
 * card layout cardImage and cardName. Every layout needs itemMovieCard as the clickable root. Taps
 * send the bound item to the listener.
 */
package app.magic.com.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class GlobalSearchAdapter extends RecyclerView.Adapter<GlobalSearchAdapter.VH> {

    private final Context context;
    private final List<SearchResultItem> items;
    private final OnItemClickListener listener;
    private final int layoutResId;
    private final boolean useMovieCard;

    public interface OnItemClickListener {
        void onItemClick(SearchResultItem item);
    }

    /**
     * Defaults to the generic card layout and its card view ids.
     */
    public GlobalSearchAdapter(Context context, List<SearchResultItem> items, OnItemClickListener listener) {
        this(context, items, listener, R.layout.item_search_result_card, false);
    }

    public GlobalSearchAdapter(Context context, List<SearchResultItem> items,
            OnItemClickListener listener, int layoutResId, boolean useMovieCard) {
        this.context = context;
        // The list is kept by reference and no change is ever notified, which is why the activity
        // sets a new adapter for each search.
        this.items = items;
        this.listener = listener;
        this.layoutResId = layoutResId;
        this.useMovieCard = useMovieCard;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new VH(v, useMovieCard);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        SearchResultItem item = items.get(position);

        holder.name.setText(item.name);

        Glide.with(context)
                .load(item.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .into(holder.image);

        // Set on every bind so a recycled holder reports the item it now shows; with a null
        // listener taps do nothing.
        holder.card.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        ConstraintLayout card;

        VH(@NonNull View itemView, boolean isMovieCard) {
            super(itemView);
            // Looked up in both branches, so the id must exist in every item layout used with this
            // adapter.
            card = itemView.findViewById(R.id.itemMovieCard);
            if (isMovieCard) {
                image = itemView.findViewById(R.id.movieImage);
                name = itemView.findViewById(R.id.movieName);
            } else {
                image = itemView.findViewById(R.id.cardImage);
                name = itemView.findViewById(R.id.cardName);
            }
        }
    }
}
