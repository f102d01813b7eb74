/*
 * Renders a list of series models as cards, each showing a name, a cover loaded with Glide, and a
 * favorite marker. Clicks, long clicks and focus changes are reported through SeriesCallback with
 * the row's current adapter position. The row layout is chosen from the device type, and stable
 * ids come from seriesId. SeriesDiffCallback compares two lists by id and then by name plus
 * favorite flag. The context is held weakly: after release(), binding does nothing and row
 * creation falls back to the parent's context.
 */
package app.magic.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.series.SeriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {
    /**
     * Held weakly so the adapter does not keep the caller's context alive; release() clears it.
     */
    private final WeakReference<Context> contextRef;
    /**
     * The caller's list is stored as given, so changes the caller makes to it are read directly on
     * the next bind or click.
     */
    private final List<SeriesModel> series;
    /**
     * Position whose row requests focus when bound; -1 matches no row, so nothing takes focus
     * until setScrollToPosition is called.
     */
    private int scrollToPosition = -1;
    private final SeriesCallback seriesCallback;

    /**
     * One options object is shared by every bind: covers are decoded at 200x300 in RGB_565 without
     * animation, and the transformed result is cached on disk.
     */
    private final RequestOptions glideOptions = new RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .format(DecodeFormat.PREFER_RGB_565) // по-лека памет
            .override(200, 300)                  // фиксиран размер на изображението
            .priority(Priority.LOW)
            .dontAnimate();

    // Интерфейс за кликване
    public interface SeriesCallback {
        void SeriesClicked(SeriesModel vodModel);
        void SeriesLongClicked(SeriesModel vodModel, int position);
        void SeriesFocused(SeriesModel vodModel, Boolean focus, int position);
    }

    public AdapterSeries(List<SeriesModel> series, Context context, SeriesCallback seriesCallback) {
        this.series = series;
        this.contextRef = new WeakReference<>(context);
        this.seriesCallback = seriesCallback;
        // Stable ids let RecyclerView keep a row's view matched to its series across data changes;
        // getItemId supplies them.
        setHasStableIds(true);
    }

    // стабилно ID по seriesId
    @Override
    public long getItemId(int position) {
        // Example: seriesId 42 gives item id 42, while a null seriesId gives NO_ID, so that row
        // has no stable identity.
        Integer id = series.get(position).getSeriesId();
        return id != null ? id : RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = contextRef.get();
        if (context == null) {
            // Only reached once the weak context has been cleared, for example after release();
            // the row is then inflated with the list's own context, as the holder needs its views.
            context = parent.getContext();
        }
        // Any nonzero device type selects the TV row layout; 0 selects the phone layout.
        int deviceType = ZalApp.getDeviceType(context);
        int itemLayout = (deviceType != 0) ? R.layout.item_series_tv : R.layout.item_series_phone;

        View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        Context context = contextRef.get();
        // Without a context Glide cannot be started, so the holder keeps whatever it showed at its
        // previous bind.
        if (context == null) return;

        SeriesModel vodModel = series.get(position);
        holder.movieVodName.setText(vodModel.getName());
        // Selecting the text view lets a marquee-ellipsized name scroll without the view having
        // focus.
        holder.movieVodName.setSelected(true);

        // Зареждане на изображението с Glide
        Glide.with(context)
                .load(vodModel.getCover())
                .apply(glideOptions)
                .into(holder.movieVodImage);

        // scrollToPosition is never reset here, so every later rebind of that position requests
        // focus again.
        if (position == this.scrollToPosition) {
            holder.itemMovieCard.requestFocus();
        }

        // The position is read at focus time, as rows inserted or removed above do not rebind
        // this one. The listener is replaced on every bind and removed on recycle.
        holder.itemMovieCard.setOnFocusChangeListener((view, hasFocus) -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && seriesCallback != null) {
                seriesCallback.SeriesFocused(vodModel, hasFocus, pos);
            }
        });

        // Only a favorite value of 1 shows the marker; INVISIBLE instead of GONE keeps its space,
        // so the row layout does not shift.
        holder.imgVodMovieFav.setVisibility(vodModel.getFavorite() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onViewRecycled(@NonNull SeriesViewHolder holder) {
        // Освобождаване на ресурси, ако е необходимо
        super.onViewRecycled(holder);
        // Clearing the listener stops a recycled holder from reporting focus for the model
        // captured at its previous bind.
        holder.itemMovieCard.setOnFocusChangeListener(null);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return series != null ? series.size() : 0;
    }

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

        SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // getAdapterPosition returns NO_POSITION while the row is pending removal or a layout
            // update, and such clicks are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && seriesCallback != null) {
                seriesCallback.SeriesClicked(series.get(position));
            }
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && seriesCallback != null) {
                seriesCallback.SeriesLongClicked(series.get(position), position);
                return true;
            }
            return false;
        }
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    public void release() {
        // contextRef is assigned once in the constructor and is final, so this check always
        // passes.
        if (contextRef != null) {
            // From here on onBindViewHolder returns early for every row and onCreateViewHolder
            // inflates with the parent's context.
            contextRef.clear(); // Изчистваме WeakReference
        }
    }

    // DiffUtil callback за сравняване на списъци със сериали
    public static class SeriesDiffCallback extends DiffUtil.Callback {
        private final List<SeriesModel> oldList;
        private final List<SeriesModel> newList;

        public SeriesDiffCallback(List<SeriesModel> oldList, List<SeriesModel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            SeriesModel oldItem = oldList.get(oldItemPosition);
            SeriesModel newItem = newList.get(newItemPosition);
            // A null old id never matches, so a series without an id is treated as removed and
            // reinserted. Example: ids 7 and 7 match, null and null do not.
            return oldItem.getSeriesId() != null &&
                   oldItem.getSeriesId().equals(newItem.getSeriesId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            SeriesModel oldItem = oldList.get(oldItemPosition);
            SeriesModel newItem = newList.get(newItemPosition);
            
            // Only name and favorite flag are compared, so a changed cover alone does not rebind
            // the row; favorite 0 to 1 does, which updates the marker.
            return Objects.equals(oldItem.getName(), newItem.getName()) &&
                   oldItem.getFavorite() == newItem.getFavorite();
        }
    }
}
