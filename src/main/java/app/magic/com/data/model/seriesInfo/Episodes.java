/*
 * Gson fills one list per season key from the episodes object of a series-info reply, putting keys
 * "1" to "30" into _1 to _30 through their SerializedName. A season absent from the reply leaves
 * its field null, so each get_N result must be checked for null before use. Season keys above 30,
 * or any key that is not one of those thirty, have no field and are skipped during parsing.
 */
package app.magic.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The episodes of get_series_info, keyed by season number "1".."30"; SeriesRepository reads
 * each season through its get_N method.
 */
public class Episodes {

    /**
     * Holds season 1's entries in the order of the reply's array, and stays null when the reply
     * has no "1" key.
     */
    @SerializedName("1")
    private List<SeasonEpisodes> _1;

    @SerializedName("2")
    private List<SeasonEpisodes> _2;

    @SerializedName("3")
    private List<SeasonEpisodes> _3;

    @SerializedName("4")
    private List<SeasonEpisodes> _4;

    @SerializedName("5")
    private List<SeasonEpisodes> _5;

    @SerializedName("6")
    private List<SeasonEpisodes> _6;

    @SerializedName("7")
    private List<SeasonEpisodes> _7;

    @SerializedName("8")
    private List<SeasonEpisodes> _8;

    @SerializedName("9")
    private List<SeasonEpisodes> _9;

    @SerializedName("10")
    private List<SeasonEpisodes> _10;

    @SerializedName("11")
    private List<SeasonEpisodes> _11;

    @SerializedName("12")
    private List<SeasonEpisodes> _12;

    @SerializedName("13")
    private List<SeasonEpisodes> _13;

    @SerializedName("14")
    private List<SeasonEpisodes> _14;

    @SerializedName("15")
    private List<SeasonEpisodes> _15;

    @SerializedName("16")
    private List<SeasonEpisodes> _16;

    @SerializedName("17")
    private List<SeasonEpisodes> _17;

    @SerializedName("18")
    private List<SeasonEpisodes> _18;

    @SerializedName("19")
    private List<SeasonEpisodes> _19;

    @SerializedName("20")
    private List<SeasonEpisodes> _20;

    @SerializedName("21")
    private List<SeasonEpisodes> _21;

    @SerializedName("22")
    private List<SeasonEpisodes> _22;

    @SerializedName("23")
    private List<SeasonEpisodes> _23;

    @SerializedName("24")
    private List<SeasonEpisodes> _24;

    @SerializedName("25")
    private List<SeasonEpisodes> _25;

    @SerializedName("26")
    private List<SeasonEpisodes> _26;

    @SerializedName("27")
    private List<SeasonEpisodes> _27;

    @SerializedName("28")
    private List<SeasonEpisodes> _28;

    @SerializedName("29")
    private List<SeasonEpisodes> _29;

    /**
     * Season 30 is the highest key mapped, so a reply's season 31 has no field to go into.
     */
    @SerializedName("30")
    private List<SeasonEpisodes> _30;

    /**
     * Gson uses this empty constructor, so every season starts as null rather than as an empty
     * list.
     */
    public Episodes() {
    }

    /**
     * Returns the field itself, so changing the returned list changes what later get_1 calls
     * return.
     */
    public List<SeasonEpisodes> get_1() {
        return _1;
    }

    public List<SeasonEpisodes> get_2() {
        return _2;
    }

    public List<SeasonEpisodes> get_3() {
        return _3;
    }

    public List<SeasonEpisodes> get_4() {
        return _4;
    }

    public List<SeasonEpisodes> get_5() {
        return _5;
    }

    public List<SeasonEpisodes> get_6() {
        return _6;
    }

    public List<SeasonEpisodes> get_7() {
        return _7;
    }

    public List<SeasonEpisodes> get_8() {
        return _8;
    }

    public List<SeasonEpisodes> get_9() {
        return _9;
    }

    public List<SeasonEpisodes> get_10() {
        return _10;
    }

    public List<SeasonEpisodes> get_11() {
        return _11;
    }

    public List<SeasonEpisodes> get_12() {
        return _12;
    }

    public List<SeasonEpisodes> get_13() {
        return _13;
    }

    public List<SeasonEpisodes> get_14() {
        return _14;
    }

    public List<SeasonEpisodes> get_15() {
        return _15;
    }

    public List<SeasonEpisodes> get_16() {
        return _16;
    }

    public List<SeasonEpisodes> get_17() {
        return _17;
    }

    public List<SeasonEpisodes> get_18() {
        return _18;
    }

    public List<SeasonEpisodes> get_19() {
        return _19;
    }

    public List<SeasonEpisodes> get_20() {
        return _20;
    }

    public List<SeasonEpisodes> get_21() {
        return _21;
    }

    public List<SeasonEpisodes> get_22() {
        return _22;
    }

    public List<SeasonEpisodes> get_23() {
        return _23;
    }

    public List<SeasonEpisodes> get_24() {
        return _24;
    }

    public List<SeasonEpisodes> get_25() {
        return _25;
    }

    public List<SeasonEpisodes> get_26() {
        return _26;
    }

    public List<SeasonEpisodes> get_27() {
        return _27;
    }

    public List<SeasonEpisodes> get_28() {
        return _28;
    }

    public List<SeasonEpisodes> get_29() {
        return _29;
    }

    /**
     * No method takes a season number, so going through seasons 1 to 30 means calling each get_N
     * by name.
     */
    public List<SeasonEpisodes> get_30() {
        return _30;
    }
}
