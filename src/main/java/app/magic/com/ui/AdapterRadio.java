/*
 * Shows radio channels as a list of rows and reports a row's focus, click and long press to a host
 * callback with the channel and its position. The host steers the rows through three positions:
 * the playing row, which requests focus on bind while requestFocus is set; the selected row, which
 * is drawn with the stream icon and its own background; and the last focused row. Setters change
 * only fields, and their effect appears when a row is next bound. The list passed to the
 * constructor is kept and edited in place by removeItem and setItems.
 */
package app.magic.com.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;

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

public class AdapterRadio extends RecyclerView.Adapter<AdapterRadio.ChannelViewHolder> {

    /**
     * currentPosition is set by play() and setCurrentPosition. selectedPosition picks the row
     * drawn as selected. currentFocusedItem is set on every focus change, whether focus is gained
     * or lost.
     */
    private Context mContext = null;
    private ArrayList<ChannelModel> channels;
    private IRadioCallback iRadioCallback;
    private int currentPosition = 0;
    private int selectedPosition = 0;

    private int currentFocusedItem = 0;

    private boolean requestFocus = true;

    /**
     * Positions outside the list are ignored. Later rows are rebound so their "#n" labels shift:
     * removing position 2 of 5 renumbers the old "#4" as "#3".
     */
    public void removeItem(int position) {

        if (position >= 0 && position < channels.size()) {
            channels.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, channels.size());
        }
    }

    public void setItems(List<ChannelModel> newList) {
        // Copied first: newList may be the adapter's own list, which clear() would empty.
        List<ChannelModel> items = new ArrayList<>(newList);
        channels.clear();
        channels.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * No notify call follows, so the heart icon shows the new value only when the row is next
     * bound.
     */
    public void setRadioFavorite(int pos, int fav) {
        channels.get(pos).setRadioFavorite(fav);
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the change notifications.
     */
    public List<ChannelModel> getData() {
        return channels;
    }

    /**
     * Shared by every icon load in onBindViewHolder.
     */
    RequestOptions options = new RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);

    public AdapterRadio(Context context, ArrayList<ChannelModel> channels, IRadioCallback iRadioCallback) {
        this.mContext = context;
        // Stored by reference, so removeItem and setItems also change the caller's list.
        this.channels = channels;
        this.iRadioCallback = iRadioCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default type is returned, so all rows share one pool of holders.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int deviceType = ZalApp.getDeviceType(mContext);
        // device type 0 uses the phone layout, every other type the TV layout
        switch (deviceType) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_radio_phone, viewGroup, false));
            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_radio_tv, viewGroup, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_radio_tv, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ChannelModel model = channels.get(position);
        // Labels count from one: position 0 shows "#1".
        holder.radioChannelNum.setText("#" + (position + 1));
        holder.radioChannelName.setText(model.getName());
        Glide.with(mContext)
                .load(model.getStreamIcon())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .apply(options)
                .into(holder.radioChannelIcon);

        // Focus is taken only while requestFocus stays true, and the flag is kept until a setter
        // changes it.
        if (position == currentPosition && requestFocus)
            holder.radioChannelItem.requestFocus();
        // The listener is replaced on each bind, so a recycled view reports the row it now shows.
        // It fires on losing focus too, so the callback and currentFocusedItem run for both cases.
        holder.radioChannelItem.setOnFocusChangeListener((v, hasFocus) -> {
            currentFocusedItem = position;
            iRadioCallback.focusRadioChannel(model, position);
            if (hasFocus) {
                // The selected row keeps the white text set below while it is focused.
                if (selectedPosition == position)
                    return;
                holder.radioChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.colorSettingBackground));
                holder.radioChannelNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorSettingBackground));
            } else {
                holder.radioChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                holder.radioChannelNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        });
        // Both branches set the background, icon visibility and colors, so a recycled view never
        // carries another row's selection look.
        if (position == selectedPosition) {
            holder.radioChannelItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_radio_style_normal));
            holder.radioChannelStreamIcon.setVisibility(View.VISIBLE);
            holder.radioChannelStreamIcon.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.colorWhite));
            holder.radioChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.radioChannelNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.radioChannelItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.categories_focus));
            holder.radioChannelStreamIcon.setVisibility(View.GONE);
            holder.radioChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.radioChannelNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }

        // Only the value 1 counts as a favorite; any other value gets the outline heart.
        if (model.getRadioFavorite() == 1)
            holder.radioChannelFav.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_love_solid));
        else
            holder.radioChannelFav.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_love_outline));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Nothing is refreshed here; the row at the new position takes focus when it is next bound.
     */
    public void setCurrentPosition(int currentPosition, boolean requestFocus) {
        this.requestFocus = requestFocus;
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getCurrentFocusedPosition() {
        return currentFocusedItem;
    }

    public void setCurrentFocusedItem(int currentFocusedItem) {
        this.currentFocusedItem = currentFocusedItem;
    }

    public void setCurrentSelectedPosition(int currentPosition) {
        this.selectedPosition = currentPosition;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    @Nullable
    public ChannelModel getItem(int pos) {
        // Returns null for a missing list or an out-of-range position, where the other accessors
        // would throw.
        if (channels == null || pos < 0 || pos >= channels.size())
            return null;

        return channels.get(pos);
    }

    /**
     * A non-static inner class, so the click handlers can read channels, the callback and
     * currentPosition.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioChannelItem)
        ConstraintLayout radioChannelItem;
        @BindView(R.id.radioChannelNum)
        TextView radioChannelNum;
        @BindView(R.id.radioChannelStreamIcon)
        ImageView radioChannelStreamIcon;
        @BindView(R.id.radioChannelIcon)
        ImageView radioChannelIcon;
        @BindView(R.id.radioChannelName)
        TextView radioChannelName;
        @BindView(R.id.radioChannelFav)
        ImageView radioChannelFav;

        ChannelViewHolder(View itemView) {
            super(itemView);
            // Fills the bound fields and attaches play and addToFavorites as the row's click and
            // long-click handlers.
            ButterKnife.bind(this, itemView);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.radioChannelItem)
        void play() {
            // Uses the live adapter position, since rows may have moved since binding. NO_POSITION
            // means the row is being removed or not yet laid out.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Marks the played row as current, while selectedPosition is left for the host to set.
            currentPosition = position;
            iRadioCallback.playRadioChannel(channels.get(position), position);
        }

        @SuppressWarnings("unused")
        @OnLongClick(R.id.radioChannelItem)
        boolean addToFavorites() {
            int position = getAdapterPosition();
            // Still returns true so the long press counts as consumed.
            if (position == RecyclerView.NO_POSITION) return true;
            iRadioCallback.addRadioChannelToFav(channels.get(position), position);
            return true;
        }
    }

    /**
     * Implemented by the host, which receives every click, focus change and long press together
     * with the row's adapter position.
     */
    public interface IRadioCallback {
        void playRadioChannel(ChannelModel model, int pos);

        void focusRadioChannel(ChannelModel model, int pos);

        void addRadioChannelToFav(ChannelModel model, int position);
    }
}
