/*
 * Live category that Gson reads from the panel and Room stores in the categories table. Only
 * fields with @SerializedName come from JSON. id, has_locked, channel_count and position are kept
 * by the app and filled through setters. equals and hashCode use only categoryId, the primary key,
 * so two objects for one category count as one in sets and maps, whatever their name, lock or
 * position.
 */
package app.magic.com.data.model.liveCategories;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity(tableName = "categories")
public class LiveCategoryModel {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    private String categoryId = "";

    /** Same value as category_id, so count(id) and getLiveCategoryById find the row. */
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "category_name")
    @SerializedName("category_name")
    private String categoryName;

    @ColumnInfo(name = "parent_id")
    @SerializedName("parent_id")
    private int parentId;

    /**
     * Lock state as an int column, set by the app and not read from JSON. It is 0 until set.
     */
    @ColumnInfo(name = "has_locked")
    private int isLocked;

    /**
     * Stored count set by the app, not read from JSON.
     */
    @ColumnInfo(name = "channel_count")
    private int channelCount;

    /** Place the user gave the category in the list. */
    @ColumnInfo(name = "position")
    private int position;

    public LiveCategoryModel() {
    }

    @Ignore
    public LiveCategoryModel(String categoryId, String categoryName, int parentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Falls back to categoryId while id is unset. For example, a parsed category with categoryId
     * "5" and a null id returns "5".
     */
    public String getId() {
        return id != null ? id : categoryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never returns null, so display and sorting code need no check.
     */
    public String getCategoryName() {
        return categoryName != null ? categoryName : "";
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only categoryId is compared; name, lock flag and position do not affect equality.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LiveCategoryModel && Objects.equals(categoryId, ((LiveCategoryModel) o).categoryId);
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(categoryId);
    }
}
