/*
 * Gson fills one entry of a season's episode list with its id as text, episode number, title,
 * extension and nested info. getInfo returns null when the entry has no info, unlike
 * EpisodeModel.getInfo.
 */
package app.magic.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

/**
 * One episode as get_series_info lists it under its season.
 */
public class SeasonEpisodes {

    /**
     * Text here while EpisodeModel keys on an Integer, so copying it across needs a conversion
     * such as Integer.parseInt.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("episode_num")
    private Integer episodeNum;

    @SerializedName("title")
    private String title;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("info")
    private EpisodeInfo info;

    public SeasonEpisodes() {
    }

    public String getId() {
        return id;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public String getTitle() {
        return title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public EpisodeInfo getInfo() {
        return info;
    }
}
