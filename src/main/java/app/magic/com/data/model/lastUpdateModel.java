/*
 * Room entity and Gson model at once. uid has no JSON name, and Room assigns it on insert while it
 * is 0. type and name come from the JSON.
 */
package app.magic.com.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A "last update" row of a content type.
 */
@Entity(tableName = "lastUpdate")
public class lastUpdateModel {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    public lastUpdateModel() {
    }
}
