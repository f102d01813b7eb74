/*
 * Request body serialized by Gson. The four annotated fields go out under their JSON names. The
 * transient baseUrl is skipped in serialization and only read back through getBaseUrl. The
 * constructor sets every field once.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the media-info request; baseUrl is where it goes and is not sent.
 */
public class IMDBMediaBody {

    private transient String baseUrl;

    @SerializedName("playlist_id")
    private String playlistId;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("tmdb_id")
    private String tmdbId;

    public IMDBMediaBody(String baseUrl, String playlistId, String id, String name, String tmdbId) {
        this.baseUrl = baseUrl;
        this.playlistId = playlistId;
        this.id = id;
        this.name = name;
        this.tmdbId = tmdbId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
