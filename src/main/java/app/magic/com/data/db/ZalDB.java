/*
 * Room database over ten entity tables, with Converters registered so that list and EpisodeInfo
 * fields fit in text columns. Callers reach the tables only through the ZalDao that getDao
 * returns. Going from version 1 to 2, MIGRATION_1_2 creates the channelSeries table. Room needs
 * that migration handed to its builder to open a version-1 database without a destructive
 * fallback.
 */
package app.magic.com.data.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.magic.com.data.model.favorite.ChannelSeries;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.lastUpdateModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;

/**
 * The app's database: the panel's catalogue and the user's favourites.
 */
@Database(entities = {LiveCategoryModel.class, ChannelModel.class, MoviesModel.class, MoviesCategoriesModel.class,
        SeriesModel.class, SeriesCategoriesModel.class, EpisodeModel.class, FavoriteCategory.class,
        lastUpdateModel.class, ChannelSeries.class}, version = 2, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class ZalDB extends RoomDatabase {

    // Room generates the implementation. It is the one access object for every table.
    public abstract ZalDao getDao();

    /**
     * Version 2 added the channelSeries table.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The columns, NOT NULL flags and composite key must match ChannelSeries exactly: int
            // strId, non-null catId and type. Otherwise Room's schema check rejects the migrated
            // database. IF NOT EXISTS makes a rerun harmless.
            database.execSQL("CREATE TABLE IF NOT EXISTS `channelSeries` (`strId` INTEGER NOT NULL, `catId` TEXT NOT NULL, "
                    + "`type` TEXT NOT NULL, PRIMARY KEY(`strId`, `catId`, `type`))");
        }
    };
}
