/*
 * Gson fills every field from the media-info JSON. When a key is absent its value stays null, and
 * the cast and episode lists are null rather than empty, so callers must check the results of
 * getCast and getEpisodes.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media info of a movie or series: cover, texts, cast and episode images.
 */
public class IMDBResponse {

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("genre")
    private String genre;

    @SerializedName("plot")
    private String plot;

    /**
     * The only public field. It has no getter and is read directly.
     */
    @SerializedName("duration")
    public String duration;

    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    @SerializedName("cast")
    private List<CastModel> cast;

    @SerializedName("episodes")
    private List<IMDBEpisodeModel> episodes;

    public IMDBResponse() {
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public List<CastModel> getCast() {
        return cast;
    }

    public List<IMDBEpisodeModel> getEpisodes() {
        return episodes;
    }
}
