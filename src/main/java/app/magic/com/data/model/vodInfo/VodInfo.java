/*
 * Gson reads only the info object of a movie-details reply, and top-level keys with no matching
 * field are skipped. getInfo returns null when info is missing, and each Info getter returns null
 * for an absent key.
 */
package app.magic.com.data.model.vodInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * get_vod_info: the movie's details.
 */
public class VodInfo {

    @SerializedName("info")
    private Info info;

    public VodInfo() {
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The release-date key here is all lower case, unlike releaseDate in SeriesInfo.Info, so the
     * two classes parse different keys.
     */
    public static class Info {
        @SerializedName("tmdb_id")
        private String tmdbId;
        @SerializedName("releasedate")
        private String releasedate;
        /**
         * Must arrive as a JSON array: Gson throws a syntax error if the reply gives a plain
         * string for a List field.
         */
        @SerializedName("backdrop_path")
        private List<String> backdropPath;
        @SerializedName("genre")
        private String genre;
        @SerializedName("plot")
        private String plot;
        @SerializedName("rating")
        private String rating;
        @SerializedName("duration")
        private String duration;
        @SerializedName("youtube_trailer")
        private String youtubeTrailer;

        public Info() {
        }

        public String getTmdbId() {
            return tmdbId;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public List<String> getBackdropPath() {
            return backdropPath;
        }

        public String getGenre() {
            return genre;
        }

        public String getPlot() {
            return plot;
        }

        public String getRating() {
            return rating;
        }

        public String getDuration() {
            return duration;
        }

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }
    }
}
