/*
 * Room entity for the channels table and Gson target for the panel's stream list at once. JSON
 * supplies the @SerializedName fields. id, CHANNEL_NUMBER, normalized_name and the four int flags
 * are kept only by the app and must be set through setters. stream_id is the primary key and the
 * only field equals and hashCode use, so a freshly parsed copy and a stored copy of one stream
 * match even if their flags differ. getChannelStreamUrl joins a base address, credentials and the
 * stream id into a playable path.
 */
package app.magic.com.data.model.liveChannels;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A live or radio channel as get_live_streams sends it; stream_type is kept in chType.
 */
@Entity(tableName = "channels")
public class ChannelModel {

    /**
     * Starts at 0 so the non-null key has a value before Gson fills it.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "stream_id")
    @SerializedName("stream_id")
    private Integer streamId = 0;

    /** Same value as stream_id, so count(id) counts the row. */
    @ColumnInfo(name = "id")
    private Integer id;

    /**
     * The panel's channel number. It is boxed, so a missing num stays null rather than 0.
     */
    @ColumnInfo(name = "num")
    @SerializedName("num")
    private Integer num;

    /** Copy of num, for the ORDER BY CHANNEL_NUMBER queries. */
    @ColumnInfo(name = "CHANNEL_NUMBER")
    private Integer channelNumber;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * Not read from JSON. It stays null unless set before the row is stored.
     */
    @ColumnInfo(name = "normalized_name")
    private String normalizedName;

    /**
     * The JSON key is stream_type but the column is chType, the name FavoriteItem's field reads.
     */
    @ColumnInfo(name = "chType")
    @SerializedName("stream_type")
    private String chType;

    @ColumnInfo(name = "stream_icon")
    @SerializedName("stream_icon")
    private String streamIcon;

    @ColumnInfo(name = "epg_channel_id")
    @SerializedName("epg_channel_id")
    private String epgChannelId;

    @ColumnInfo(name = "added")
    @SerializedName("added")
    private String added;

    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    private String categoryId;

    /**
     * tv_archive value from the panel. It is 0 when the key is absent.
     */
    @ColumnInfo(name = "tv_archive")
    @SerializedName("tv_archive")
    private int tvArchive;

    /**
     * This flag and the next three int flags have no JSON key, so a freshly parsed channel has all
     * four at 0 until the app sets them.
     */
    @ColumnInfo(name = "is_favorite")
    private int favorite;

    /** Radio favourite flag, apart from the channel favourite. */
    @ColumnInfo(name = "is_favorites")
    private int radioFavorite;

    /**
     * Recently-played flag kept by the app.
     */
    @ColumnInfo(name = "is_recently_played")
    private int recentlyPlayed;

    /**
     * Lock flag kept by the app, stored in the has_locked column.
     */
    @ColumnInfo(name = "has_locked")
    private int locked;

    public ChannelModel() {
    }

    /**
     * Plain concatenation with no encoding or trimming. Base B, user u, password p and stream 42
     * give B/live/u/p/42.ts. baseUrl must not end in a slash, and a null part becomes the text
     * null.
     */
    public String getChannelStreamUrl(String baseUrl, String userName, String password) {
        return baseUrl + "/live/" + userName + "/" + password + "/" + streamId + ".ts";
    }

    @NonNull
    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(@NonNull Integer streamId) {
        this.streamId = streamId;
    }

    /**
     * Falls back to streamId while id is unset, so stream 42 with a null id still returns 42.
     */
    public Integer getId() {
        return id != null ? id : streamId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * Prefers the stored copy and falls back to num, so an object straight from JSON still reports
     * the panel's number.
     */
    public Integer getChannelNumber() {
        return channelNumber != null ? channelNumber : num;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    public String getChType() {
        return chType;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }

    /**
     * Empty instead of null, so callers always get a string.
     */
    public String getStreamIcon() {
        return streamIcon != null ? streamIcon : "";
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getRadioFavorite() {
        return radioFavorite;
    }

    public void setRadioFavorite(int radioFavorite) {
        this.radioFavorite = radioFavorite;
    }

    public int getRecentlyPlayed() {
        return recentlyPlayed;
    }

    public void setRecentlyPlayed(int recentlyPlayed) {
        this.recentlyPlayed = recentlyPlayed;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    /**
     * Only streamId is compared, matching the primary key; name, category and flags are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelModel && Objects.equals(streamId, ((ChannelModel) o).streamId);
    }

    /**
     * Hashes the same field that equals uses. Objects.hashCode also copes with a null streamId.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(streamId);
    }
}
