package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A downloaded subtitle: the text of its file (SRT).
 */
public class SubtitleResponse {

    @SerializedName("subtitle")
    private String subtitle;

    public SubtitleResponse() {
    }

    public String getSubtitle() {
        return subtitle;
    }
}
