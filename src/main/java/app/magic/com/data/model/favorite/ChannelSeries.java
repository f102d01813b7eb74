package app.magic.com.data.model.favorite;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The table ZalDao.getFavoriteChannels joins: a channel (strId = channels.id) in a category of a
 * type.
 */
@Entity(tableName = "channelSeries", primaryKeys = {"strId", "catId", "type"})
public class ChannelSeries {

    public int strId;

    @NonNull
    public String catId = "";

    @NonNull
    public String type = "";
}
