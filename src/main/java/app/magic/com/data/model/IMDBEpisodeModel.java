/*
 * Gson-parsed image of one episode, identified by a season given as text and an int episode
 * number. A missing episode_num reads as 0.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

public class IMDBEpisodeModel {

    @SerializedName("season")
    private String season;

    @SerializedName("episode_num")
    private int episodeNum;

    @SerializedName("image")
    private String image;

    public IMDBEpisodeModel() {
    }

    public String getSeason() {
        return season;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public String getImage() {
        return image;
    }
}
