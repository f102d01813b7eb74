/*
 * Lists the movies whose names contain the search text. The full list passed in is only read as
 * the search source. The rows come from a separate filtered list, which starts empty, so nothing
 * appears until a filter with non-empty text publishes results. getFilter builds the matches off
 * the main thread, and publishResults swaps them in and redraws. Taps and long presses look up
 * their movie in that same filtered list and hand it to the callback.
 */
package app.magic.com.ui.vod.movies.search;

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
import app.magic.com.data.model.movies.MoviesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterMoviesSearch extends RecyclerView.Adapter<AdapterMoviesSearch.MoviesViewHolder> implements Filterable {

    private List<MoviesModel> movies;
    /**
     * The list the rows show; every position used for binding, counting and clicks indexes into
     * it.
     */
    private List<MoviesModel> FilteredData;
    private Context mContext;
    private MoviesSearchCallback iSearchCallback;

    public AdapterMoviesSearch(List<MoviesModel> cMovies, Context mContext, MoviesSearchCallback callback) {
        this.movies = cMovies;
        this.mContext = mContext;
        this.iSearchCallback = callback;
        this.FilteredData = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the filter's thread; the shown list is replaced in publishResults.
                List<MoviesModel> result;
                // An empty query clears the results instead of showing every movie.
                if (charString.isEmpty()) {
                    result = new ArrayList<>();
                } else {
                    List<MoviesModel> filteredList = new ArrayList<>();
                    // This is a case-insensitive substring match on the name: the query "man"
                    // keeps both "Iron Man" and "Superman".
                    for (MoviesModel row : movies) {
                        /* Here you can map any field that you need in the charSequence.*/
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; because the whole list is replaced, a full refresh is
                // used rather than item-level changes.
                FilteredData = (List<MoviesModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public MoviesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Device type 0 gets the phone row layout; 1, 2 and any other value get the TV layout.
        int value = ZalApp.getDeviceType(mContext);
        switch (value) {
            case 0:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_phone, parent, false));
            case 1:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_tv, parent, false));
            case 2:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_tv, parent, false));
            default:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_tv, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull MoviesViewHolder holder, int position) {
        MoviesModel movie = FilteredData.get(position);
        // Sets the background's alpha to 200 out of 255, leaving it slightly see-through.
        holder.movieLinear.getBackground().setAlpha(200);

        holder.movieVodName.setText(movie.getName());
        // The selected state is what lets a TextView with marquee ellipsizing scroll a long name.
        holder.movieVodName.setSelected(true);

        // dontAnimate shows the poster without a cross-fade; a new request into a recycled row's
        // image view replaces the earlier one.
        Glide.with(mContext).load(movie.getStreamIcon())
                .dontAnimate()
                .into(holder.movieVodImage);


    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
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


        MoviesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // The position is read at click time, so it refers to the filtered list as it is now.
            // Until the layout after a filter result there is none (-1), and the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            MoviesModel obj = FilteredData.get(position);
            iSearchCallback.SearchMoviesClicked(obj);

        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            int position = getAdapterPosition();
            // With no position, the press is still reported as consumed, so it does not turn into
            // a click.
            if (position == RecyclerView.NO_POSITION) return true;
            MoviesModel obj = FilteredData.get(position);
            iSearchCallback.SearchMoviesLongClicked(obj, position);
            return true;
        }

    }

    /**
     * Receives the chosen movie; the long-press call also gets its position in the filtered list,
     * not in the full one.
     */
    public interface MoviesSearchCallback {
        void SearchMoviesClicked(MoviesModel movie);

        void SearchMoviesLongClicked(MoviesModel movie, int position);
    }

}
