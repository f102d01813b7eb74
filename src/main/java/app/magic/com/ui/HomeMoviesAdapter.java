/*
 * Shows the upcoming movies and series of the home row, one card per HomeMovieModel with a poster
 * and a title. Each bind loads the poster through Glide and sets fresh listeners that send clicks
 * and focus changes, with the current position, to the HomeMoviesCallBack. The list is the
 * caller's reference, so later changes need a notify call to show.
 */
package app.magic.com.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.home.HomeMovieModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home row of upcoming movies and series: poster and title; click and focus go to the callback.
 */
public class HomeMoviesAdapter extends RecyclerView.Adapter<HomeMoviesAdapter.MovieViewHolder> {

    /**
     * The list is held by reference and is not copied.
     */
    private final List<HomeMovieModel> movies;
    private final Context mContext;
    private final HomeMoviesCallBack callBack;

    public HomeMoviesAdapter(List<HomeMovieModel> movies, Context mContext, HomeMoviesCallBack callBack) {
        this.movies = movies;
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This shares item_search_result_card with the matches row. Here both its image and its
        // name are filled.
        return new MovieViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_result_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        HomeMovieModel movie = movies.get(position);
        holder.name.setText(movie.getTitle());
        // Glide ties the load to mContext's lifecycle and shows default_icon until the poster
        // arrives. Loading into a recycled view replaces that view's earlier request.
        Glide.with(mContext).load(movie.getPoster()).placeholder(R.drawable.default_icon).into(holder.image);
        // Rebinding replaces the listener, so a reused card reports the movie it currently shows.
        holder.itemView.setOnClickListener(v -> callBack.MoviesClicked(movie));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                callBack.MoviesFocused(movie, hasFocus, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public interface HomeMoviesCallBack {
        void MoviesClicked(HomeMovieModel movie);

        void MoviesFocused(HomeMovieModel movie, Boolean focused, int pos);
    }

    static class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind.
            image = itemView.findViewById(R.id.cardImage);
            name = itemView.findViewById(R.id.cardName);
        }
    }
}
