/*
 * Shows a list of favorite items of mixed types as image cards, picking a phone or TV card layout
 * by device type. Items arrive through setCategories. A tap or long press on a card is matched to
 * the item at the holder's current position, and that item goes to the ICategoriesCallback given
 * in the constructor.
 */
package app.magic.com.ui.favorite;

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
import app.magic.com.ZalApp;
import app.magic.com.data.model.favorite.FavoriteItem;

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

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.SeriesCategoriesViewHolder> {

    private Context mContext;
    private List<FavoriteItem> categories = new ArrayList<>();
    private ICategoriesCallback iCategoriesCallback;
    private int scrollToPosition;
    private Boolean focus = true;

    public FavoriteAdapter(Context context, ICategoriesCallback iCategoriesCallback) {
        mContext = context;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    /**
     * Receives the tapped item; long presses go to ItemclickedLong instead.
     */
    public interface ICategoriesCallback {
        void Itemclicked(FavoriteItem favoriteItem);
        void ItemclickedLong(FavoriteItem favoriteItem);
    }

    @NonNull
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        int deviceType = ZalApp.getDeviceType(mContext);
        View v;
        // Type 0 gets the phone layout; types 1 and 2, and any other value, get the TV layout.
        switch (deviceType) {
            case 1:
            case 2:
            default:
                v = LayoutInflater.from(mContext)
                        .inflate(R.layout.last_update_item_tv, viewGroup, false);
                return new SeriesCategoriesViewHolder(v);

            case 0:
                v = LayoutInflater.from(mContext)
                        .inflate(R.layout.last_update_item_phone, viewGroup, false);
                return new SeriesCategoriesViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesCategoriesViewHolder holder, int position) {
        FavoriteItem item = categories.get(position);

        // The scale type is reset on each bind because holders are reused, and live items fit the
        // whole image instead of being cropped. getType must not return null here.
        holder.profile_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.getType().equals("live")) holder.profile_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // The NONE disk strategy and skipMemoryCache are chained after apply, so they override the
        // options' ALL setting, and each bind loads the image again.
        Glide.with(mContext)
                .load(item.getImg())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(holder.profile_image);

        holder.nameTV.setText(item.getName());
        // The favorite marker is shown on every card.
        holder.imgMovieFav.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setCategories(List<FavoriteItem> items) {
        categories = items;
        notifyDataSetChanged();
    }


    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieImage)
        ImageView profile_image;
        @BindView(R.id.imgMovieFav)
        ImageView imgMovieFav;
        @BindView(R.id.movieName)
        TextView nameTV;
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemMovieCard;

        SeriesCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void clicked() {
            // NO_POSITION means the holder is no longer bound to an item, so the event is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.Itemclicked(categories.get(position));
        }

        @OnLongClick(R.id.itemMovieCard)
        void longClicked(){
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.ItemclickedLong(categories.get(position));
        }
    }
}
