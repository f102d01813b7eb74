/*
 * Immutable value for a subtitle download: all five fields are final and only the constructor sets
 * them. Season and episode numbers are kept as text.
 */
package app.magic.com.data.model;

/**
 * What the subtitle download asks for: the title, the chosen language and its file.
 */
public class SubtitleBody {

    private final String name;
    private final String seasonNum;
    private final String episodeNumber;
    private final String languageCode;
    private final String fileId;

    /**
     * No checks are made, so null or empty arguments pass through unchanged to the getters.
     */
    public SubtitleBody(String name, String seasonNum, String episodeNumber, String languageCode, String fileId) {
        this.name = name;
        this.seasonNum = seasonNum;
        this.episodeNumber = episodeNumber;
        this.languageCode = languageCode;
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNum() {
        return seasonNum;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getFileId() {
        return fileId;
    }
}
