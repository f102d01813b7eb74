/*
 * Grid adapter for movie search results. Each item shows the movie name and a poster that Glide
 * loads with a placeholder, and a tap passes that item's movie to the listener. setMovies replaces
 * the whole list and redraws every item. The caller chooses the item layout, which must contain
 * the three view ids the holder looks up.
 */
package app.magic.com.ui.vod.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.movies.MoviesModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MovieSearchAdapter
        extends RecyclerView.Adapter<MovieSearchAdapter.VH> {

    public interface OnMovieClickListener {
        void onClick(MoviesModel movie);
    }

    private final Context context;
    private List<MoviesModel> movies;
    private final OnMovieClickListener listener;
    private final int itemLayoutResId;

    public MovieSearchAdapter(
            Context context,
            List<MoviesModel> movies,
            OnMovieClickListener listener,
            int itemLayoutResId
    ) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
        this.itemLayoutResId = itemLayoutResId;
    }

    /**
     * The list is stored by reference, and the full refresh rebinds every visible item.
     */
    public void setMovies(List<MoviesModel> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(itemLayoutResId, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MoviesModel m = movies.get(position);

        holder.name.setText(m.getName());

        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk. The
        // placeholder is shown while the poster loads.
        Glide.with(context)
                .load(m.getStreamIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .into(holder.image);

        // The position is read at tap time, so the movie matches the item's current place in the
        // list.
        holder.card.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onClick(movies.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the activity always passes a list, possibly empty.
        return movies.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        View card;
        ImageView image;
        TextView name;

        VH(View itemView) {
            super(itemView);

            // findViewById returns null if the chosen layout lacks an id, and binding would then
            // fail.
            card = itemView.findViewById(R.id.itemMovieCard);
            image = itemView.findViewById(R.id.movieImage);
            name = itemView.findViewById(R.id.movieName);
        }
    }
}
