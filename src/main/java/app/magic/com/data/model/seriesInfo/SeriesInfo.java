/*
 * Gson maps a series-info reply into an Info block with the series' descriptive fields and an
 * Episodes object that groups episode lists by season. Both top-level getters return null when the
 * reply lacks that key, and each Info getter returns null for a key that is absent. backdrop_path
 * is read as a list of strings rather than a single value.
 */
package app.magic.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * get_series_info: the series' details and its episodes by season.
 */
public class SeriesInfo {

    @SerializedName("info")
    private Info info;

    @SerializedName("episodes")
    private Episodes episodes;

    public SeriesInfo() {
    }

    public Info getInfo() {
        return info;
    }

    public Episodes getEpisodes() {
        return episodes;
    }

    /**
     * Being static and nested lets Gson create it without an outer SeriesInfo instance. With no
     * setters, its values stay as parsed.
     */
    public static class Info {
        @SerializedName("name")
        private String name;
        @SerializedName("cover")
        private String cover;
        @SerializedName("plot")
        private String plot;
        @SerializedName("cast")
        private String cast;
        @SerializedName("genre")
        private String genre;
        /**
         * Matches the camel-case key releaseDate exactly, so a key spelled any other way leaves
         * this null.
         */
        @SerializedName("releaseDate")
        private String releaseDate;
        @SerializedName("rating")
        private String rating;
        @SerializedName("backdrop_path")
        private List<String> backdropPath;
        @SerializedName("youtube_trailer")
        private String youtubeTrailer;

        public Info() {
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPlot() {
            return plot;
        }

        public String getCast() {
            return cast;
        }

        public String getGenre() {
            return genre;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }

        public List<String> getBackdropPath() {
            return backdropPath;
        }

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }
    }
}
