/*
 * Read-only Gson model of a guide entry. Every value except nowPlaying arrives as a string, so
 * callers parse numbers and times themselves.
 */
package app.magic.com.data.model.guide;

import com.google.gson.annotations.SerializedName;

/**
 * One programme of a channel's guide; start/end as "yyyy-MM-dd HH:mm:ss", timestamps in unix
 * seconds.
 */
public class EpgListing {

    @SerializedName("id")
    private String id;

    @SerializedName("epg_id")
    private String epgId;

    @SerializedName("title")
    private String title;

    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("channel_id")
    private String channelId;

    /**
     * Unix seconds as text. Parse it to a long and multiply by 1000 before comparing with
     * System.currentTimeMillis(); the stop timestamp below works the same way.
     */
    @SerializedName("start_timestamp")
    private String startTimestamp;

    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    /**
     * Flag held as an int. A missing key reads as 0.
     */
    @SerializedName("now_playing")
    private int nowPlaying;

    public EpgListing() {
    }

    public String getId() {
        return id;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public int getNowPlaying() {
        return nowPlaying;
    }
}
