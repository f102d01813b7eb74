/*
 * Gson-filled cast member of a media-info answer: a name and an image string, read-only after
 * parsing.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

public class CastModel {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    public CastModel() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
