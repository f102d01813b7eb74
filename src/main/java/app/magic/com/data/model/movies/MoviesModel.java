/*
 * Describes one movie both as Gson reads it from a VOD list reply and as Room stores it in the
 * movies table, keyed by stream_id. The is_favorite and player_time columns have no
 * SerializedName, so Gson fills them only from keys spelled exactly like their field names, and
 * otherwise they stay 0 until a setter changes them. getMovieStreamUrl joins the server URL from
 * the preferences helper with the account and this row's id and extension to build the playback
 * address.
 */
package app.magic.com.data.model.movies;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.magic.com.ZalApp;

import com.google.gson.annotations.SerializedName;

/**
 * A movie as get_vod_streams sends it.
 */
@Entity(tableName = "movies")
public class MoviesModel {

    /**
     * The 0 default keeps this NonNull key holding a value when a reply omits stream_id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "stream_id")
    @SerializedName("stream_id")
    private Integer streamId = 0;

    /** Same value as stream_id, so count(id) counts the row. */
    @ColumnInfo(name = "id")
    private Integer id;

    @ColumnInfo(name = "num")
    @SerializedName("num")
    private int num;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "stream_icon")
    @SerializedName("stream_icon")
    private String streamIcon;

    @ColumnInfo(name = "rating")
    @SerializedName("rating")
    private String rating;

    @ColumnInfo(name = "added")
    @SerializedName("added")
    private String added;

    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    private String categoryId;

    @ColumnInfo(name = "container_extension")
    @SerializedName("container_extension")
    private String containerExtension;

    /**
     * Kept as an int column and left at 0 by parsing unless the reply has a key named favorite, so
     * its value normally comes from setFavorite.
     */
    @ColumnInfo(name = "is_favorite")
    private int favorite;

    @ColumnInfo(name = "player_time")
    private int playerTime;

    public MoviesModel() {
    }

    /**
     * Builds {url}/movie/{user}/{password}/{streamId}.{ext} by plain concatenation. For example,
     * url U, user a, password b, stream 42 and extension mkv give U/movie/a/b/42.mkv. A null
     * extension ends the address in ".null".
     */
    public String getMovieStreamUrl(String userName, String password) {
        return ZalApp.getPreferencesHelper().getUrl() + "/movie/" + userName + "/" + password + "/" + streamId + "." + containerExtension;
    }

    @NonNull
    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(@NonNull Integer streamId) {
        this.streamId = streamId;
    }

    /**
     * Falls back to streamId while id is unset. For example, with stream_id 42 and id null it
     * returns 42, and after setId(7) it returns 7.
     */
    public Integer getId() {
        return id != null ? id : streamId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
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

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }
}
