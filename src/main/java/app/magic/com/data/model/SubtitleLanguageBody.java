package app.magic.com.data.model;

/**
 * What the subtitle-language query asks about: a title and, for an episode, its season and number.
 */
public class SubtitleLanguageBody {

    private final String name;
    private final String seasonNum;
    private final String episodeNumber;

    public SubtitleLanguageBody(String name, String seasonNum, String episodeNumber) {
        this.name = name;
        this.seasonNum = seasonNum;
        this.episodeNumber = episodeNumber;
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
}
