/*
 * Describes one episode both as Gson reads it from an episode list reply and as Room keeps it in
 * the episodes table keyed by the episode id. The JSON key season lands in the season_number
 * column, and player_time has no SerializedName, so it normally comes from setPlayerTime. Equality
 * and hashing look only at id, so the same episode fetched twice matches in sets and lists even if
 * other fields differ. getName and getInfo never return null: they substitute an empty string or
 * an empty EpisodeInfo.
 */
package app.magic.com.data.model.series.Episodes;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.magic.com.data.model.seriesInfo.EpisodeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One episode of a series, keyed by the panel's episode id.
 */
@Entity(tableName = "episodes")
public class EpisodeModel {

    /**
     * The 0 default keeps this NonNull key holding a value when a reply omits id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private Integer id = 0;

    @ColumnInfo(name = "series_id")
    @SerializedName("series_id")
    private Integer seriesId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "image")
    @SerializedName("image")
    private String image;

    @ColumnInfo(name = "title")
    @SerializedName("title")
    private String title;

    @ColumnInfo(name = "container_extension")
    @SerializedName("container_extension")
    private String containerExtension;

    @ColumnInfo(name = "url")
    @SerializedName("url")
    private String url;

    @ColumnInfo(name = "episode_num")
    @SerializedName("episode_num")
    private Integer episodeNum;

    /**
     * The JSON key is season, but SQL on this table must use the column name season_number.
     */
    @ColumnInfo(name = "season_number")
    @SerializedName("season")
    private Integer season;

    @ColumnInfo(name = "info")
    @SerializedName("info")
    private EpisodeInfo info;

    /**
     * Gson fills this only from a key spelled playerTime, so after parsing it is 0 until
     * setPlayerTime sets it.
     */
    @ColumnInfo(name = "player_time")
    private int playerTime;

    public EpisodeModel() {
    }

    /**
     * Builds an episode in code with every field but playerTime. The int arguments seriesId and
     * season are boxed on assignment, so this constructor can't leave those two null. Room ignores
     * it and uses the empty constructor with the setters.
     */
    @Ignore
    public EpisodeModel(Integer id, int seriesId, String name, String image, String title, String containerExtension,
                        String url, Integer episodeNum, int season, EpisodeInfo info) {
        this.id = id;
        this.seriesId = seriesId;
        this.name = name;
        this.image = image;
        this.title = title;
        this.containerExtension = containerExtension;
        this.url = url;
        this.episodeNum = episodeNum;
        this.season = season;
        this.info = info;
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Returns "" when no name was parsed or set.
     */
    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(Integer episodeNum) {
        this.episodeNum = episodeNum;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    /**
     * Returns a fresh EpisodeInfo when none is stored, with 0 and null values. That object is not
     * kept in the field, so changes to it are lost on the next call.
     */
    public EpisodeInfo getInfo() {
        return info != null ? info : new EpisodeInfo();
    }

    public void setInfo(EpisodeInfo info) {
        this.info = info;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }

    /**
     * Compares only id through Objects.equals. Two episodes with id 7 but different titles are
     * equal, and two with null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EpisodeModel && Objects.equals(id, ((EpisodeModel) o).id);
    }

    /**
     * Hashes id alone, matching equals, so equal episodes give the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
