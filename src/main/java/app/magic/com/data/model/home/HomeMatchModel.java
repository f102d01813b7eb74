package app.magic.com.data.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * A match of today, shown on the home screen and played on its channel.
 */
public class HomeMatchModel {

    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("home_team")
    private String homeTeam;

    @SerializedName("away_team")
    private String awayTeam;

    @SerializedName("time")
    private String time;

    public HomeMatchModel() {
    }

    public int getChannelId() {
        return channelId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getTime() {
        return time;
    }
}
