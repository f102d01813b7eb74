/*
 * Gson wrapper for the playlist list. success is false and data is null when their keys are
 * missing.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<PlaylistModel> data;

    public PlaylistResponse() {
    }

    public boolean getSuccess() {
        return success;
    }

    public List<PlaylistModel> getData() {
        return data;
    }
}
