/*
 * Gson wrapper for one channel's programme list. getEpgListings returns null when the epg_listings
 * key is missing.
 */
package app.magic.com.data.model.guide;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guide of one channel (get_simple_data_table).
 */
public class Epg {

    @SerializedName("epg_listings")
    private List<EpgListing> epgListings;

    public Epg() {
    }

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }
}
