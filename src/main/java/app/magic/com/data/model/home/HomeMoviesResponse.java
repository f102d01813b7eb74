/*
 * Gson wrapper whose data array binds to homeMovies. With the keys absent, the list is null and
 * success is false.
 */
package app.magic.com.data.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeMoviesResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<HomeMovieModel> homeMovies;

    public HomeMoviesResponse() {
    }

    public boolean getSuccess() {
        return success;
    }

    public List<HomeMovieModel> getHomeMovies() {
        return homeMovies;
    }
}
