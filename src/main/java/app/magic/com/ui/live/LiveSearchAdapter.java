/*
 * Grid adapter for channel search results. Each row shows the channel name, its icon loaded
 * through Glide and, when the item layout has one, a favorite marker. The caller chooses the item
 * layout, and setChannels replaces the whole list. Clicks pass the channel at the row's current
 * position to the click listener. Long presses pass channel and position to the long-click
 * listener and then rebind that row, so a favorite change made by the listener shows at once.
 */
package app.magic.com.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.liveChannels.ChannelModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class LiveSearchAdapter extends RecyclerView.Adapter<LiveSearchAdapter.VH> {

    public interface OnChannelClickListener { void onClick(ChannelModel c); }
    public interface OnChannelLongClickListener { void onLongClick(ChannelModel c, int position); }

    private final Context context;
    private List<ChannelModel> channels;
    private final OnChannelClickListener listener;
    private OnChannelLongClickListener longClickListener;
    /**
     * Layout inflated for every row; the activity passes a phone variant or the larger one.
     */
    private final int itemLayoutResId;

    public LiveSearchAdapter(Context context,
                             List<ChannelModel> channels,
                             OnChannelClickListener listener,
                             int itemLayoutResId) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.itemLayoutResId = itemLayoutResId;
    }

    public void setLongClickListener(OnChannelLongClickListener l) {
        this.longClickListener = l;
    }

    /**
     * Stores the list as given and rebinds all rows.
     */
    public void setChannels(List<ChannelModel> newChannels) {
        this.channels = newChannels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutResId, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ChannelModel ch = channels.get(position);
        holder.name.setText(ch.getName());

        // Glide caches both the source and the transformed image on disk, and shows default_icon
        // while the icon loads.
        Glide.with(context)
                .load(ch.getStreamIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .into(holder.icon);

        // favIcon is null when the inflated layout has no favIcon view, and the marker is then
        // skipped.
        if (holder.favIcon != null) {
            // Only 1 means favorite and gets the filled accent icon; any other value shows the
            // grey outline.
            boolean isFav = ch.getFavorite() == 1;
            if (isFav) {
                holder.favIcon.setImageResource(R.drawable.ic_fav);
                holder.favIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
            } else {
                holder.favIcon.setImageResource(R.drawable.ic_favourite_outline);
                holder.favIcon.setColorFilter(0xFFAAAAAA);
            }
        }

        // Listeners are set again on every bind and read the position when the event happens, so a
        // row reused for another channel reports the right one.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null)
                listener.onClick(channels.get(pos));
        });

        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && longClickListener != null) {
                longClickListener.onLongClick(channels.get(pos), pos);
                // Rebinds only this row, picking up the favorite flag the listener just changed,
                // for example 1 to 0 turns the accent icon into the grey outline.
                notifyItemChanged(pos);
            }
            // The press is consumed even without a listener, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() { return channels.size(); }

    static class VH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ImageView favIcon;

        VH(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.channelIcon);
            name = itemView.findViewById(R.id.channelName);
            favIcon = itemView.findViewById(R.id.favIcon);
        }
    }
}
