/*
 * Shows a series' episodes as rows in the player, each with a title, a duration, a resume marker
 * and an image. Each bind reads one episode from the list given at construction. The image comes
 * from a separately supplied list of episode images, matched by season and episode number, and
 * falls back to the series image. A tap records the row as the selected episode and reports it
 * through the callback; on a later bind, the selected row requests focus.
 */
package app.magic.com.ui.vod.series;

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
import app.magic.com.data.model.IMDBEpisodeModel;
import app.magic.com.data.model.series.Episodes.EpisodeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AdapterEpisodesInPlayer extends RecyclerView.Adapter<AdapterEpisodesInPlayer.seasonsViewHolder> {
    public static ImageView imageViews;
    private List<EpisodeModel> episodes;
    private List<IMDBEpisodeModel> imdbEpisodeModels;
    private Context mContext;
    private Boolean seasons = false;
    private SeasonCallback seasonCallback;
    /**
     * The row to focus on bind, where -1 means none; it is set by a tap or by setSelectedEpisode.
     */
    int selectedEpisode = -1;
    private String seriesImage;

    private String currentView = "menu_epis";

    public AdapterEpisodesInPlayer(Context mContext, List<EpisodeModel> episodes, SeasonCallback seasonCallback) {
        this.mContext = mContext;
        this.episodes = episodes;
        this.seasonCallback = seasonCallback;
    }

    /**
     * Only stores the data; rows already on screen keep their images until they are bound again.
     */
    public void updateEpisodeImageList(List<IMDBEpisodeModel> imdbEpisodeModels, String seriesImage) {
        this.seriesImage = seriesImage;
        this.imdbEpisodeModels = imdbEpisodeModels;
    }


    @NonNull
    @Override
    public seasonsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Device type 0 gets the phone layout; every other value gets the TV layout.
        int value = ZalApp.getDeviceType(mContext);
        switch (value) {
            case 0:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_episode_phone, parent, false));
            case 1:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_episode_tv, parent, false));
            case 2:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_episode_tv, parent, false));
            default:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_episode_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull seasonsViewHolder holder, int position) {
        EpisodeModel episodeModel = episodes.get(position);
        holder.name.setText(episodeModel.getTitle());
        holder.name.setSelected(true);
        if (selectedEpisode == position) {
            // Focus is taken when the selected row is bound, so changing the selection has no
            // visible effect until that row is redrawn.
            holder.episodeItem.requestFocus();
        }
        // The resume marker shows when the saved time is above zero and, divided by 1000 to
        // compare with the duration in seconds, differs from the full length. For example, 95000
        // gives 95, which differs from 2400, so the marker shows; 2400000 gives 2400, so it hides.
        if (episodeModel.getPlayerTime() > 0 && ((episodeModel.getPlayerTime() / 1000) != (episodeModel.getInfo().getDurationSecs()))) {
            holder.keepWatching.setVisibility(View.VISIBLE);
        } else {
            holder.keepWatching.setVisibility(View.GONE);
        }

        // The duration text shows only when info exists and its duration is non-empty; otherwise
        // the view is removed from the layout.
        if (episodeModel.getInfo() != null && episodeModel.getInfo().getDuration() != null && !episodeModel.getInfo().getDuration().isEmpty()) {
            holder.episodeDuration.setText(episodeModel.getInfo().getDuration());
            holder.episodeDuration.setVisibility(View.VISIBLE);
        } else {
            holder.episodeDuration.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        if (imdbEpisodeModels != null) {

            IMDBEpisodeModel matchingEpisode = null;
            for (IMDBEpisodeModel episode : imdbEpisodeModels) {
                // The season is compared as text against the episode's season converted to a
                // string, and the episode number with ==; the first match wins.
                if (episode.getSeason().equals(episodeModel.getSeason().toString()) && episode.getEpisodeNum()==(episodeModel.getEpisodeNum())) {
                    matchingEpisode = episode;
                    break;
                }
            }
            String imageUrl;
            // A missing match or an empty image URL falls back to the series image.
            if(matchingEpisode != null && matchingEpisode.getImage() != null && !matchingEpisode.getImage().isEmpty()) {
                imageUrl = matchingEpisode.getImage();
            } else {
                imageUrl = seriesImage;
            }

            // The diskCacheStrategy(NONE) call after apply replaces the ALL set in options, and
            // the memory cache is skipped, so each bind loads the image again.
            Glide.with(mContext).load(imageUrl).apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(holder.episodeImage);
        } else {
            // With no episode image list at all, every row shows the series image.
            Glide.with(mContext).load(seriesImage).apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(holder.episodeImage);
        }


    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    public void setSeasons(Boolean seasons) {
        this.seasons = seasons;
    }

    public int getSelectedEpisode() {
        return selectedEpisode;
    }

    public void setSelectedEpisode(int selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.episodeItem)
        ConstraintLayout episodeItem;
        @BindView(R.id.episodeImage)
        ImageView episodeImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.keep_watching)
        View keepWatching;
        @BindView(R.id.episodeDuration)
        TextView episodeDuration;

        seasonsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.episodeItem)
        void click() {
            // The selection is stored before the callback, so getSelectedEpisode already returns
            // the clicked row inside it. Right after the list is refilled there is no position (-1)
            // until the next layout, and the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            selectedEpisode = position;
            seasonCallback.episodeClicked(episodes.get(position), position);
        }
    }

    /**
     * Receives the tapped episode and its position in the episode list.
     */
    public interface SeasonCallback {
        void episodeClicked(EpisodeModel episodeModel, int position);
    }
}
