/*
 * Gson fills the duration in seconds and as text, an image and a plot from an episode's info
 * object. With getters only, values stay as parsed, and an absent duration_secs reads as 0.
 */
package app.magic.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The info object of one episode in get_series_info, stored with the episode.
 */
public class EpisodeInfo {

    @SerializedName("duration_secs")
    private int durationSecs;

    @SerializedName("duration")
    private String duration;

    @SerializedName("movie_image")
    private String movieImage;

    @SerializedName("plot")
    private String plot;

    public EpisodeInfo() {
    }

    public int getDurationSecs() {
        return durationSecs;
    }

    public String getDuration() {
        return duration;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }
}
