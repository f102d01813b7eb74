/*
 * Read-only Gson model of a home-screen entry. The type string says whether streamId refers to a
 * movie or a series. A missing stream_id reads as 0, and the string fields stay null when their
 * keys are absent.
 */
package app.magic.com.data.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * An upcoming movie or series ("type") on the home screen.
 */
public class HomeMovieModel {

    @SerializedName("type")
    private String type;

    @SerializedName("stream_id")
    private int streamId;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("title")
    private String title;

    @SerializedName("poster")
    private String poster;

    @SerializedName("category_id")
    private String category_id;

    public HomeMovieModel() {
    }

    public String getType() {
        return type;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * The getter keeps the snake_case name of its field.
     */
    public String getCategory_id() {
        return category_id;
    }
}
