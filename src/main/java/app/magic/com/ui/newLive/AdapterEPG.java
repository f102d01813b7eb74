/*
 * Lists EPG programme entries for one channel, styling the first entry as the current programme
 * when the list is for today. Each row shows the title and a start–end time cut from the listing's
 * start and end strings, or a localized not-found text with a placeholder time when the title is
 * missing. On non-phone devices each bind installs a focus listener that highlights the focused
 * row and restores the row's normal style when focus leaves.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.guide.EpgListing;
import app.magic.com.ui.LocalHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AdapterEPG extends RecyclerView.Adapter<AdapterEPG.ChannelViewHolder> {

    private List<EpgListing> channels;
    private Context mContext;
    private boolean isToday;

    public AdapterEPG(Context mContext, List<EpgListing> epgListingArrayList, boolean isToday) {
        this.mContext = mContext;
        this.channels = epgListingArrayList;
        this.isToday = isToday;
    }


    @Override
    public int getItemViewType(int position) {
        // Keeps the default type, so every row uses the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the phone layout; 1, 2 and any other value get the TV layout.
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_epg_phone, parent, false));
            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_epg_tv, parent, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_epg_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        EpgListing epgListing = channels.get(position);

        // A missing title shows the localized not-found text in the current app language.
        if (epgListing.getTitle() == null) {
            holder.programmeNameTv.setText(LocalHelper.getStringLocal(mContext, R.string.programme_not_found, ZalApp.getPreferencesHelper().getLanguage()));
            holder.programmeTimeTv.setText("--:-- - --:--");
        } else {
            holder.programmeNameTv.setText(epgListing.getTitle());
            String epgTime = "";
            try {
                if (epgListing.getStart() != null && epgListing.getEnd() != null) {
                    // Takes the second space-separated token and keeps its first five characters,
                    // e.g. start "D 20:15:00" and end "D 21:00:00" give "20:15 - 21:00". Any
                    // format error leaves the time empty instead of failing the bind.
                    epgTime = epgListing.getStart().split(" ")[1].substring(0, 5) + " - " + epgListing.getEnd().split(" ")[1].substring(0, 5);
                }
            } catch (Exception ignored) {
            }

            holder.programmeTimeTv.setText(epgTime);
        }

        // Only the first row of today's list is treated as the programme on air.
        boolean isCurrentProgram = position == 0 && isToday;
        holder.epgItem.setBackgroundResource(isCurrentProgram
                ? R.drawable.epg_item_current_bg
                : R.drawable.epg_item_bg);
        holder.programmeNameTv.setTextColor(android.graphics.Color.WHITE);
        holder.programmeTimeTv.setTextColor(isCurrentProgram
                ? android.graphics.Color.WHITE
                : 0xFFAAAAAA);
        holder.epgBulletDot.setBackgroundResource(isCurrentProgram
                ? R.drawable.epg_bullet_dot_white
                : R.drawable.epg_bullet_dot);

        if (ZalApp.getDeviceType(mContext) != 0) {
            // Installed again on every bind, so a recycled holder's listener always uses this
            // position's isCurrentProgram.
            holder.epgItem.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    holder.epgItem.setBackgroundResource(R.drawable.epg_item_current_bg);
                    holder.programmeNameTv.setTextColor(android.graphics.Color.WHITE);
                    holder.programmeTimeTv.setTextColor(android.graphics.Color.WHITE);
                    holder.epgBulletDot.setBackgroundResource(R.drawable.epg_bullet_dot_white);
                } else {
                    holder.epgItem.setBackgroundResource(isCurrentProgram
                            ? R.drawable.epg_item_current_bg
                            : R.drawable.epg_item_bg);
                    holder.programmeNameTv.setTextColor(android.graphics.Color.WHITE);
                    holder.programmeTimeTv.setTextColor(isCurrentProgram
                            ? android.graphics.Color.WHITE
                            : 0xFFAAAAAA);
                    holder.epgBulletDot.setBackgroundResource(isCurrentProgram
                            ? R.drawable.epg_bullet_dot_white
                            : R.drawable.epg_bullet_dot);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller must notify the adapter after changing it.
        return channels.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.programmeTimeTv)
        TextView programmeTimeTv;
        @BindView(R.id.programmeNameTv)
        TextView programmeNameTv;
        @BindView(R.id.epgImg)
        ImageView epgImg;
        @BindView(R.id.epgItem)
        View epgItem;
        @BindView(R.id.epgBulletDot)
        View epgBulletDot;

        ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
