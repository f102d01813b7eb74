/*
 * Shows favourite movies as cards. setCategories swaps in the list and redraws. onCreateViewHolder
 * chooses a phone or tv row layout from the device type, and onBindViewHolder fills in the poster
 * and name for a position. Taps and long presses are mapped back to the MoviesModel at the
 * holder's current position and passed to the ICategoriesCallback given to the constructor. The
 * list starts empty, so no rows appear until setCategories runs.
 */
package app.magic.com.ui.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FavoriteMoviesAdapter extends RecyclerView.Adapter<FavoriteMoviesAdapter.SeriesCategoriesViewHolder> {
    private Context mContext;
    /**
     * This holds the caller's list itself, not a copy. Positions from RecyclerView index straight
     * into it, so later edits by the caller need another notify call before they show.
     */
    private List<MoviesModel> categories = new ArrayList<>();
    private ICategoriesCallback iCategoriesCallback;
    private int scrollToPosition;
    private Boolean focus=true;

    public FavoriteMoviesAdapter(Context mContext, ICategoriesCallback iCategoriesCallback)
    {
        this.mContext=mContext;
        this.iCategoriesCallback=iCategoriesCallback ;


    }
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 0 inflates the phone row; 1, 2 and any other value inflate the tv row. Both layouts must
        // contain the four ids the holder binds, or binding throws.
        switch(ZalApp.getDeviceType(mContext)){
            case (1):
            case (2):
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_tv, viewGroup, false));
            case (0):
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_phone, viewGroup, false));
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_tv, viewGroup, false));
        }
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieImage)
        ImageView profile_image;
        @BindView(R.id.movieName)
        TextView nameTV;
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemMovieCard;
        @BindView(R.id.imgMovieFav)
        ImageView imgMovieFav;

        SeriesCategoriesViewHolder(View view)
    {
        super(view);
        // The lookup happens once per holder, so recycled rows reuse the found views instead of
        // searching again on every bind.
        ButterKnife.bind(this, view);

    }
        @OnClick(R.id.itemMovieCard)
        void clicked(){
            // The item is looked up by its current adapter position. Right after setCategories or
            // while the row is removed there is none (-1) until the next layout, and the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.movieClicked(categories.get(position));
        }
        @OnLongClick(R.id.itemMovieCard)
        void longClicked(){
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.ItemclickedLong(categories.get(position));
        }
    }


    @Override
    public void onBindViewHolder(SeriesCategoriesViewHolder holder, int position) {
        MoviesModel movie = categories.get(position);
        holder.profile_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These are set on every bind because a recycled holder keeps whatever its previous row
        // left.
        holder.imgMovieFav.setVisibility(View.VISIBLE);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // The later diskCacheStrategy(NONE) and skipMemoryCache(true) override the disk setting in
        // options, so each bind loads the icon again. default_icon shows while loading and stays
        // if the load fails.
        Glide.with(mContext)
                .load(movie.getStreamIcon())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(holder.profile_image);
        holder.nameTV.setText(movie.getName());
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Receives the movie behind a tapped or long-pressed card. Both calls come from the card's
     * listeners on the main thread.
     */
    public interface ICategoriesCallback{
        void movieClicked(MoviesModel movie);
        void ItemclickedLong(MoviesModel movie);
    }
    public void setScrollToPosition(int position){
        this.scrollToPosition=position;
    }

    public Boolean getFocus()
    {
        return focus;
    }

    public void setFocus(Boolean focus)
    {
        this.focus=focus;
    }

    /**
     * The list must not be null, because getItemCount calls size() on it. notifyDataSetChanged
     * rebinds every visible row, and that is why a tap right after this finds no adapter position.
     */
    public void setCategories(List<MoviesModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }
}
