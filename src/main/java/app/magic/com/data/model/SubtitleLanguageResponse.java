/*
 * Gson wrapper for the languages array. getLanguages returns null, not an empty list, when the key
 * is absent.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubtitleLanguageResponse {

    @SerializedName("languages")
    private List<SubtitleLanguageModel> languages;

    public SubtitleLanguageResponse() {
    }

    public List<SubtitleLanguageModel> getLanguages() {
        return languages;
    }
}
