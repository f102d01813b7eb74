/*
 * Room query result, not an entity. Result columns map onto fields by their @ColumnInfo names, so
 * a query must return stream_id, name, stream_icon and chType under exactly those names. Fields
 * whose column is absent stay null.
 */
package app.magic.com.data.model.favorite;

import androidx.room.ColumnInfo;

/**
 * A row of the favourites list, read from the channels table.
 */
public class FavoriteItem {

    @ColumnInfo(name = "stream_id")
    private Integer streamId;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "stream_icon")
    private String img;

    @ColumnInfo(name = "chType")
    private String type;

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * A null type reads as empty, so callers can compare it without a null check.
     */
    public String getType() {
        return type != null ? type : "";
    }

    public void setType(String type) {
        this.type = type;
    }
}
