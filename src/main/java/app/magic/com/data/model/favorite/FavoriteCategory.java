/*
 * Room entity for a user-made group. channelsIds is stored as a single JSON text column through
 * Converters. To add or remove an id, change the list and then write the whole row back. type
 * keeps groups of different content apart.
 */
package app.magic.com.data.model.favorite;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite group the user made ("grp_" + catID): the stream ids of its channels, movies or
 * series, by type.
 */
@Entity(tableName = "favoriteCategory")
public class FavoriteCategory {

    /**
     * Stays 0 until the row is inserted. With autoGenerate, Room treats 0 as unset and assigns the
     * id, so a new group's catID is known only after the insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "catID")
    private int catID;

    @ColumnInfo(name = "category_name")
    private String categoryName;

    @ColumnInfo(name = "type")
    private String type;

    /**
     * Starts empty rather than null, so a group built in code can take ids at once.
     */
    @ColumnInfo(name = "channels_ids")
    private List<Integer> channelsIds = new ArrayList<>();

    public FavoriteCategory() {
    }

    @Ignore
    public FavoriteCategory(String categoryName, String type) {
        this.categoryName = categoryName;
        this.type = type;
    }

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces a null list lazily, for example after setChannelsIds(null), so callers can add to
     * the result directly. Changes to the returned list change the entity itself.
     */
    public List<Integer> getChannelsIds() {
        if (channelsIds == null) {
            channelsIds = new ArrayList<>();
        }
        return channelsIds;
    }

    public void setChannelsIds(List<Integer> channelsIds) {
        this.channelsIds = channelsIds;
    }
}
