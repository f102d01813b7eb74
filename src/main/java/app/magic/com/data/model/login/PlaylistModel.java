/*
 * Read-only Gson model of one playlist entry: an id and a display name, plus the url, username and
 * password of its panel account. All are strings and stay null when their key is absent.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist of the device: its name and the panel account behind it.
 */
public class PlaylistModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public PlaylistModel() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
