/*
 * Describes a series both as Gson reads it from a series list reply and as Room keeps it in the
 * series table keyed by series_id. is_favorite, player_time and selected_episode have no
 * SerializedName, so their values come from the setters rather than from the reply. getFavorite
 * turns a null favorite into 0, while getPlayerTime and getSelectedEpisod pass null through to the
 * caller.
 */
package app.magic.com.data.model.series;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A series as get_series sends it. Its name is kept in the title column. All fields but the
 * four that getFavoriteSeries selects are boxed, so that query can leave them null.
 */
@Entity(tableName = "series")
public class SeriesModel {

    /**
     * The 0 default keeps this NonNull key holding a value when a reply omits series_id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "series_id")
    @SerializedName("series_id")
    private Integer seriesId = 0;

    /** Same value as series_id, so count(id) counts the row. */
    @ColumnInfo(name = "id")
    private Integer id;

    @ColumnInfo(name = "num")
    @SerializedName("num")
    private Integer num;

    @ColumnInfo(name = "title")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "cover")
    @SerializedName("cover")
    private String cover;

    @ColumnInfo(name = "plot")
    @SerializedName("plot")
    private String plot;

    @ColumnInfo(name = "genre")
    @SerializedName("genre")
    private String genre;

    @ColumnInfo(name = "rating")
    @SerializedName("rating")
    private String rating;

    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    private String categoryId;

    /** Public: Room reads it directly, as getFavorite gives 0 for null. */
    @ColumnInfo(name = "is_favorite")
    public Integer favorite;

    @ColumnInfo(name = "player_time")
    private Integer playerTime;

    @ColumnInfo(name = "selected_episode")
    private Integer selectedEpisod;

    public SeriesModel() {
    }

    @NonNull
    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(@NonNull Integer seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Returns seriesId while id is unset. For example, seriesId 15 with id null gives 15.
     */
    public Integer getId() {
        return id != null ? id : seriesId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Unboxes with a 0 fallback, so a row whose is_favorite is null reads as 0 instead of throwing
     * a NullPointerException on unboxing.
     */
    public int getFavorite() {
        return favorite != null ? favorite : 0;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    /**
     * May return null because there is no default here, so callers must check before unboxing to
     * int.
     */
    public Integer getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(Integer playerTime) {
        this.playerTime = playerTime;
    }

    /**
     * Returns null until set, like getPlayerTime, so it needs the same null check before unboxing.
     */
    public Integer getSelectedEpisod() {
        return selectedEpisod;
    }

    public void setSelectedEpisod(Integer selectedEpisod) {
        this.selectedEpisod = selectedEpisod;
    }
}
