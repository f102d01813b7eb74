/*
 * Saves the Integer list and EpisodeInfo fields of Room entities as JSON text columns and reads
 * them back, using one shared Gson instance. Each from/to pair must stay inverse, so a stored
 * value reads back as it was written.
 */
package app.magic.com.data.db;

import androidx.room.TypeConverter;

import app.magic.com.data.model.seriesInfo.EpisodeInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores id lists and episode info as JSON text. Lists come back as mutable ArrayLists.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromIds(List<Integer> ids) {
        return ids == null ? null : GSON.toJson(ids);
    }

    @TypeConverter
    public static List<Integer> toIds(String json) {
        // A null column gives null here. The TypeToken makes Gson build an ArrayList of Integer,
        // not a raw list of Doubles.
        List<Integer> ids = json == null ? null : GSON.fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        // Both a null column and the JSON literal null end as an empty list, so callers never
        // receive null.
        return ids != null ? ids : new ArrayList<>();
    }

    @TypeConverter
    public static String fromInfo(EpisodeInfo info) {
        return info == null ? null : GSON.toJson(info);
    }

    @TypeConverter
    public static EpisodeInfo toInfo(String json) {
        // Unlike toIds, a null column stays null here.
        return json == null ? null : GSON.fromJson(json, EpisodeInfo.class);
    }
}
