/*
 * One language offered for a title, parsed by Gson: a display name, a language code and the id of
 * its file. Each is null when its key is missing.
 */
package app.magic.com.data.model;

import com.google.gson.annotations.SerializedName;

public class SubtitleLanguageModel {

    @SerializedName("language_name")
    private String languageName;

    @SerializedName("language_code")
    private String languageCode;

    @SerializedName("file_id")
    private String fileId;

    public SubtitleLanguageModel() {
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getFileId() {
        return fileId;
    }
}
