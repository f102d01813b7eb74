/*
 * Gson wrapper for the matches call. A missing success key reads as false, and matches is null
 * rather than empty.
 */
package app.magic.com.data.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeMatchResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("matches")
    private List<HomeMatchModel> matches;

    public HomeMatchResponse() {
    }

    public boolean getSuccess() {
        return success;
    }

    public List<HomeMatchModel> getMatches() {
        return matches;
    }
}
