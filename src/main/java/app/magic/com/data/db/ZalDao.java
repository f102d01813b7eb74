/*
 * Declares the Room data access for the app's tables: live categories and channels, movie and
 * series categories, movies, series, episodes, favorite categories and last-update records. Room
 * generates the implementation from the annotations and binds parameters by name, so their order
 * in a signature need not match the SQL. Methods returning LiveData query off the calling thread
 * and emit again whenever a table they read changes; the others run synchronously on the calling
 * thread. The default replace methods clear a table and then bulk-insert into it.
 */
package app.magic.com.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.favorite.FavoriteItem;
import app.magic.com.data.model.lastUpdateModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

@Dao
public interface ZalDao {

    //----_Zal_----
    //----_Category_----
    @Insert (onConflict = OnConflictStrategy.IGNORE)
    public void insertCategory(LiveCategoryModel... liveCategoryModels);

    /**
     * LiveData query: observers get all rows again after any write to categories.
     */
    @Query("SELECT * FROM categories")
    public LiveData<List<LiveCategoryModel>> getAllCategories();

    @Update
    void updateCategory(LiveCategoryModel... categories);

    @Query("DELETE FROM categories")
    void clearCategories();

    /**
     * The clear and the insert run as two separate calls on the calling thread. insertCategory
     * uses IGNORE, and since the table was just emptied, IGNORE only drops duplicate keys inside
     * the array and keeps the first of them, e.g. two entries with the same key give one row. An
     * empty array leaves the table empty.
     */
    default void replaceCategories(LiveCategoryModel[] categories) {
        clearCategories();
        insertCategory(categories);
    }

    /**
     * count(id) counts only non-null id values, so rows with a null id are left out of the total.
     */
    @Query("select count(id) from categories")
    int getLiveCategoryCount();

    /**
     * Matches the id column, while the lock and count updates in this interface match category_id.
     * Returns null when no row matches.
     */
    @Query("select * from categories where id=:category_id")
    LiveCategoryModel getLiveCategoryById(String category_id);

    /**
     * Sets the lock flag by category_id. updateLiveCategories runs the same statement.
     */
    @Query("UPDATE categories SET has_locked = :lock WHERE category_id = :category_id")
    void updateLiveCategoryLock(String category_id, int lock);

    /**
     * Same statement as updateMoviesCategory(String, int) and updateMoviesCategoryLock. The next
     * one likewise equals updateSeriesCategory(String, int) and updateSeriesCategoryLock.
     */
    @Query("UPDATE vodcategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateMovieCategories(String category_id, int lock);

    @Query("UPDATE seriescategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateSeriesCategories(String category_id, int lock);

    /**
     * Only rows whose lock flag is 1 are returned. Any other value, including null, is left out.
     */
    @Query("SELECT * FROM vodcategories WHERE has_locked = 1")
    List<MoviesCategoriesModel> getMoviesLockCategories();

    @Query("SELECT * FROM seriescategories WHERE has_locked = 1")
    List<SeriesCategoriesModel> getSeriesLockCategories();

    @Query("SELECT * FROM categories WHERE has_locked = 1")
    List<LiveCategoryModel> getLockedList();

    @Query("UPDATE vodcategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateMoviesCategory(String category_id, int lock);

    @Query("UPDATE seriescategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateSeriesCategory(String category_id, int lock);

    @Query("SELECT * FROM categories")
    List<LiveCategoryModel> getLiveCategories();

    @Update
    void updateLiveCategory(LiveCategoryModel... liveCategoriesModels);

    @Update
    void updateMoviesCategory(MoviesCategoriesModel... categories);

    @Update
    void updateSeriesCategory(SeriesCategoriesModel... categories);

    @Query("UPDATE categories SET has_locked = :lock WHERE category_id = :category_id")
    void updateLiveCategories(String category_id, int lock);

    /**
     * Moves a channel to another category by stream_id. If several rows share that stream_id, all
     * of them change.
     */
    @Query("UPDATE channels SET category_id = :category_id WHERE stream_id = :stream_id")
    void updateChannelCategory(String category_id, int stream_id);

    //----_Category_----
    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND num = :channelNumber")
    ChannelModel getChannelByCategoryID(String categoryID, String channelNumber);

    /**
     * Room binds by name, so streamId can come first in the signature although the SQL tests
     * category_id first.
     */
    @Query("SELECT * FROM channels WHERE category_id =:categoryId AND stream_id=:streamId")
    ChannelModel getChannelById(int streamId, String categoryId);
    // {{   Live ------------ Channels -------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertChannel(ChannelModel... channelModels);

    /**
     * Matched by primary key. insertChannel, by contrast, uses REPLACE, which deletes a
     * conflicting row and inserts the incoming one, so stored values such as favorite flags on
     * that row are overwritten.
     */
    @Update
    void updateChannel(ChannelModel... channelModels);

    /**
     * Writes is_favorite. The radio queries below read the separate is_favorites column, which
     * this does not change.
     */
    @Query("UPDATE channels SET is_favorite = :favorite WHERE stream_id = :stream_id")
    void updateChannelFavorite(int stream_id, int favorite);

    /**
     * Returns recently played radio rows from every category.
     */
    @Query("SELECT * FROM channels WHERE is_recently_played = 1 AND chType = 'radio_streams' ")
    List<ChannelModel> getRecentlyPlayedRadio(); //getRecentlyPlayed is boolean with value 1 or 0.

    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND is_favorites = 1 AND chType = 'radio_streams'")
    List<ChannelModel> getFavouritesPlayedRadio(String categoryID); //get Favourite is boolean with value 1 or 0.

    /**
     * has_locked is compared with the string passed in.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryId AND has_locked = :lock")
    List<ChannelModel> getListChannelsByCategoryId(String categoryId, String lock);

    @Query("SELECT * FROM channels WHERE category_id = :categoryId")
    public LiveData<List<ChannelModel>> getAllChannels(String categoryId);

    @Query("SELECT * FROM channels")
    public List<ChannelModel> getAllChannels();

    @Query("SELECT * FROM channels WHERE category_id = :categoryId")
    public List<ChannelModel> getAllChannelsForChannelNumberSearch(String categoryId);

    @Query("DELETE FROM channels")
    void clearChannels();

    /**
     * Resets the favorite flag to 0 on every channel; the channel rows themselves stay.
     */
    @Query("UPDATE channels SET is_favorite = 0 WHERE is_favorite IS NOT NULL")
    void clearAllChannelFavorites();
    /**
     * The int channelNumber fills num by name binding. As in getChannelByCategoryID, when several
     * rows match, Room returns the first, and when none match it returns null.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND num = :channelNumber")
    ChannelModel getChannelsForChannelNumberSearch(int channelNumber, String categoryID);

    /**
     * Runs clearChannels and then insertChannel as separate calls. The table was just emptied, so
     * REPLACE only matters for duplicate keys inside the array, where the last one wins.
     */
    default void replaceChannels(ChannelModel[] channelModels) {
        clearChannels();
        insertChannel(channelModels);
    }

    /**
     * Despite the name, returns only the recently played radio rows of that category.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND is_recently_played = 1 AND chType = 'radio_streams' ")
    List<ChannelModel> getAllRadioChannels(String categoryID); // getRecentlyPlayed is boolean with value 1 or 0.

    /**
     * LiveData of one category's favourite radio rows, emitted again on any write to channels.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND is_favorites = 1 AND chType = 'radio_streams' ")
    LiveData<List<ChannelModel>> getAllRadioItems(String categoryID);

    /**
     * Adding 0 makes SQLite compare CHANNEL_NUMBER as a number, e.g. the values '10', '2' and '9'
     * come out as 2, 9, 10 instead of the text order 10, 2, 9. Despite the name, this sorts
     * ascending, the same as the next query.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryId ORDER BY CHANNEL_NUMBER + 0 ASC")
    public List<ChannelModel> getAllChannelsForChannelNumberSearchUnsorted(String categoryId);

    @Query("SELECT * FROM channels WHERE category_id = :categoryId ORDER BY CHANNEL_NUMBER + 0 ASC")
    public List<ChannelModel> getAllChannelsForChannelNumberSearchAsc(String categoryId);

    /**
     * Descending form of the numeric sort: the example values come out as 10, 9, 2.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryId ORDER BY CHANNEL_NUMBER + 0 DESC")
    public List<ChannelModel> getAllChannelsForChannelNumberSearchDesc(String categoryId);

    /**
     * locked is bound as a string and compared with has_locked. The three list forms that follow
     * differ only in ordering.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND has_locked = :locked")
    public LiveData<List<ChannelModel>> getChannelsByCategoryId(String categoryID, String locked);

    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND has_locked = :locked")
    public List<ChannelModel> getChannelsByCategoryUnsorted(String categoryID, String locked);

    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND has_locked = :locked ORDER BY CHANNEL_NUMBER + 0 ASC")
    public List<ChannelModel> getChannelsByCategoryAsc(String categoryID, String locked);

    @Query("SELECT * FROM channels WHERE category_id = :categoryID AND has_locked = :locked ORDER BY CHANNEL_NUMBER + 0 DESC")
    public List<ChannelModel> getChannelsByCategoryDesc(String categoryID, String locked);

    /**
     * Counts over all categories and types. getChannelCountByCategory and
     * getChannelsCountByCategoryId run the same per-category count.
     */
    @Query("select count(id) from channels")
    int getTotalChannelCount();

    @Query("SELECT count(id) FROM channels where category_id=:category_id")
    int getChannelCountByCategory(String category_id);

    /**
     * The radio queries above test this column for 1.
     */
    @Query("UPDATE channels SET is_recently_played = :recently_played WHERE stream_id = :stream_id")
    void updateRadioChannelRecentlyPlayed(int stream_id, int recently_played);

    @Query("UPDATE channels SET is_favorites = :favorite WHERE stream_id = :stream_id")
    void updateRadioChannelFavourites(int stream_id, int favorite);

    @Query("select count(id) from channels where category_id=:category_id")
    int getChannelsCountByCategoryId(String category_id);

    /**
     * Room expands the list into one bound parameter per id. An empty list matches no rows.
     */
    @Query("SELECT * FROM channels WHERE stream_id IN (:streamIds) AND category_id = :categoryId")
    List<ChannelModel> getChannelsByStreamIds(List<Integer> streamIds, String categoryId);

    /**
     * Channel rows are mapped into FavoriteItem by matching column names.
     */
    @Query("SELECT * FROM channels WHERE chType = :type AND stream_id IN (:streamIds)")
    LiveData<List<FavoriteItem>> getFavoriteList(String type, List<Integer> streamIds);

    // ----- Series ------
    // ----- Series ------
    @Query("SELECT DISTINCT season_number FROM episodes")
    List<Integer> getSeason();

    /**
     * Distinct season numbers of one series. The query has no ORDER BY, so their order is not
     * fixed.
     */
    @Query("SELECT DISTINCT season_number FROM episodes WHERE series_id = :series_id")
    List<Integer> getSeason(Integer series_id);

    @Query("SELECT * FROM episodes")
    LiveData<List<EpisodeModel>> getAllEpisodes();

    /**
     * REPLACE overwrites a stored category that has the same key with the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSeriesCategory(SeriesCategoriesModel... seriesCategoryModels);

    /**
     * REPLACE overwrites a stored series row, including its is_favorite and player_time columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSeries(SeriesModel... seriesModels);

    @Query("DELETE FROM episodes")
    void clearEpisodes();

    /**
     * Despite the parameter name, this filters by series_id. GROUP BY id returns one row per
     * episode id.
     */
    @Query("SELECT * FROM episodes WHERE series_id = :seasonId GROUP BY id")
    List<EpisodeModel> getEpisodesBySeason(Integer seasonId);

    @Query("SELECT * FROM channels WHERE stream_id =:streamId")
    ChannelModel getChannelByStreamId(int streamId);

    @Query("SELECT * FROM series")
    public List<SeriesModel> getAllSeries();

    /**
     * Returns null when no series has that id.
     */
    @Query("SELECT * FROM series WHERE series_id = :seriesId")
    SeriesModel getSeriesById(int seriesId);

    @Query("SELECT * FROM series WHERE category_id = :categoryID ORDER BY num ASC")
    List<SeriesModel> getListSeriesByCategoryId(String categoryID);

    @Query("select count(id) from series where category_id=:category_id")
    int getSeriesCountByCategoryId(String category_id);

    @Query("SELECT * FROM categories")
    LiveData<List<LiveCategoryModel>> getCategories();

    @Query("DELETE FROM series")
    void clearSeries();

    /**
     * Same IN expansion as the channel lookups: an empty id list yields an empty list.
     */
    @Query("SELECT * FROM series WHERE series_id IN (:seriesIds)")
    LiveData<List<SeriesModel>> getSeriesByIds(List<Integer> seriesIds);

    @Update
    void updateSeries(SeriesModel... seriesModels);

    /**
     * Clears series and then inserts with REPLACE, so for duplicate keys in the array the last one
     * is kept. Favorite and player_time values of the cleared rows are not carried over.
     */
    default void replaceSeries(SeriesModel[] seriesModels) {
        clearSeries();
        insertSeries(seriesModels);
    }

    /**
     * IGNORE keeps existing episode rows, so SeriesRepository can insert a full episode list
     * without losing stored player times.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertEpisodes(EpisodeModel... episodes);

    /**
     * Here seasonId is again the series id, and season_number picks the season.
     */
    @Query("SELECT * FROM episodes WHERE series_id = :seasonId and season_number=:seasonNumber")
    List<EpisodeModel> getEpisodesBySeason(Integer seasonId, Integer seasonNumber);

    @Query("SELECT * FROM episodes WHERE series_id = :seriesId")
    List<EpisodeModel> getSeriesEpisodes(Integer seriesId);

    /**
     * Same query as getSeriesEpisodes. SeriesRepository uses it to take a snapshot of player times
     * before inserting.
     */
    @Query("SELECT * FROM episodes WHERE series_id = :seriesId")
    List<EpisodeModel> getSeriesEpisodesForUpdate(Integer seriesId);

    /**
     * Changes only the player_time of the episode with this id. An unknown id changes nothing.
     */
    @Query("UPDATE episodes SET player_time = :playerTime WHERE id = :id")
    void updateEpisode(int id, int playerTime);

    @Query("UPDATE series SET is_favorite = :favorite WHERE series_id = :seriesId")
    void updateSeries(int seriesId, int favorite);

    @Query("select * from episodes where id=:episodeId")
    EpisodeModel getEpisodeById(Integer episodeId);

    /**
     * Reads only four columns, so the other SeriesModel fields are not filled from the row.
     */
    @Query("SELECT series_id, title, category_id, cover FROM series WHERE is_favorite = 1  ORDER BY num ASC")
    List<SeriesModel> getFavoriteSeries();

    @Query("SELECT * FROM series WHERE is_favorite = 1  ORDER BY num ASC")
    LiveData<List<SeriesModel>> getSeriesFav();
    // ----- Series ------
    // ----- Series ------

    // ----- Movie ------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertMoviesCategory(MoviesCategoriesModel... moviesCategoryModels);

    /**
     * REPLACE overwrites a stored movie row, including its is_favorite and player_time columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertMovies(MoviesModel... moviesModels);

    @Query("SELECT * FROM movies WHERE stream_id = :streamId")
    MoviesModel getMovieById(int streamId);

    @Query("SELECT * FROM vodcategories")
    List<MoviesCategoriesModel> getMoviesCategories();

    @Query("SELECT * FROM vodcategories")
    LiveData<List<MoviesCategoriesModel>> getAllMoviesCategories();

    /**
     * Writes the flag by stream_id. MoviesRepository instead writes the whole entity through
     * updateMovies.
     */
    @Query("UPDATE movies SET is_favorite = :favorite WHERE stream_id = :stream_id")
    void updateMovieFav(int stream_id, int favorite);

    /**
     * Sets player_time. clearPlayerTime(int, int) below runs the same statement.
     */
    @Query("UPDATE movies SET player_time = :playerTime WHERE stream_id = :streamId")
    void updateMovie(int streamId, int playerTime);

    @Query("select count(id) from vodcategories")
    int getMoviesCategoryCount();

    /**
     * An empty id list yields no rows. The LiveData emits again on any write to movies.
     */
    @Query("SELECT * FROM movies WHERE stream_id IN (:movieIds)")
    LiveData<List<MoviesModel>> getMoviesByIds(List<Integer> movieIds);

    @Query("select count(id) from movies where category_id=:category_id")
    int getMoviesCountByCategoryId(String category_id);

    @Query("SELECT * FROM movies WHERE category_id = :categoryID ORDER BY num ASC")
    List<MoviesModel> getListMoviesByCategoryId(String categoryID);

    @Query("SELECT * FROM movies")
    public List<MoviesModel> getAllMovies();

    @Query("SELECT * FROM movies ORDER BY num ASC")
    List<MoviesModel> getListMovies();

    @Query("SELECT * FROM movies WHERE is_favorite = 1  ORDER BY num ASC")
    public List<MoviesModel> getFavoriteMovies();

    @Query("SELECT * FROM movies WHERE is_favorite = 1  ORDER BY num ASC")
    public LiveData<List<MoviesModel>> getMoviesFav();

    /**
     * Returns the first 20 movies of a category, in num order.
     */
    @Query("SELECT * FROM movies WHERE category_id = :categoryID ORDER BY num ASC LIMIT 20")
    List<MoviesModel> getListMoviesByCategoryIdLimit(String categoryID);

    /**
     * Same rows as getRecentlyMovies: every movie with a positive player time.
     */
    @Query("SELECT * FROM movies WHERE player_time > 0")
    List<MoviesModel> getAllMoviesWithPlayerTime();

    @Query("SELECT * FROM series WHERE player_time > 0")
    List<SeriesModel> getAllSeriesWithPlayerTime();

    /**
     * Matched by primary key. MoviesRepository queues this on its executor for favorite changes.
     */
    @Update
    void updateMovies(MoviesModel... moviesModels);

    @Query("DELETE FROM movies")
    void clearMovies();

    @Query("DELETE FROM vodcategories")
    void clearMoviesCategories();

    /**
     * Resets a series' player time to 0. The movie overload below takes the value to set.
     */
    @Query("UPDATE series SET player_time = 0 WHERE series_id = :seriesId")
    void clearPlayerTime(int seriesId);

    @Query("UPDATE movies SET player_time = :playerTime WHERE stream_id = :movieId")
    void clearPlayerTime(int movieId, int playerTime);

    @Query("SELECT * FROM movies WHERE player_time > 0")
    List<MoviesModel> getRecentlyMovies();

    @Query("SELECT * FROM series WHERE player_time > 0")
    List<SeriesModel> getRecentlySeries();

    /**
     * Clears movies and then inserts with REPLACE. An empty array leaves the table empty, and
     * favorite and player time values of the cleared rows are not kept.
     */
    default void replaceMovies(MoviesModel[] moviesModels) {
        clearMovies();
        insertMovies(moviesModels);
    }

    /**
     * Same clear-then-insert pattern for movie categories, so lock flags of the cleared rows are
     * replaced by the incoming values.
     */
    default void replaceMoviesCategories(MoviesCategoriesModel[] categories) {
        clearMoviesCategories();
        insertMoviesCategory(categories);
    }

    // ----- Movie ------
    // ----- Movie ------

    @Query("SELECT * FROM seriescategories")
    List<SeriesCategoriesModel> getSeriesCategories();

    /**
     * LiveData form of getSeriesCategories, emitted again on any write to seriescategories.
     */
    @Query("SELECT * FROM seriescategories")
    LiveData<List<SeriesCategoriesModel>> getAllSeriesCategories();

    @Query("select count(id) from seriescategories")
    int getSeriesCategoryCount();

    @Query("UPDATE seriescategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateSeriesCategoryLock(String category_id, int lock);

    @Query("UPDATE vodcategories SET has_locked = :lock WHERE category_id = :category_id")
    void updateMoviesCategoryLock(String category_id, int lock);

    @Query("DELETE FROM seriescategories")
    void clearSeriesCategories();

    /**
     * Like the other replace methods: a clear, then a REPLACE insert in which the last duplicate
     * key in the array wins.
     */
    default void replaceSeriesCategories(SeriesCategoriesModel[] categories) {
        clearSeriesCategories();
        insertSeriesCategory(categories);
    }

    //----_Category_----

    //----_FAV_---//----_FAV_---

    @Query("SELECT * FROM favoriteCategory WHERE type = :type")
    public LiveData<List<FavoriteCategory>> getFavoriteCategory(String type);

    /**
     * Favorite channels of every type, read synchronously.
     */
    @Query("SELECT * FROM channels WHERE is_favorite = 1")
    public List<ChannelModel> getFavoriteListForSync();

    /**
     * Uses is_favorite, so radio rows marked only in is_favorites are not included.
     */
    @Query("SELECT * FROM channels WHERE is_favorite = 1 AND chType = :type")
    List<ChannelModel> getFavoriteList(String type);


    /**
     * Deletes by primary key only.
     */
    @Delete
    void deleteFavoriteCategory(FavoriteCategory favCategory);

    /**
     * Both repositories queue this after changing the category's id list in memory. A category
     * with no stored row is not inserted.
     */
    @Update
    void updateFavoriteCategory(FavoriteCategory... favoriteCategories);

    /**
     * REPLACE overwrites a stored category that has the same key, including its id list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertFavoriteCategory(FavoriteCategory... favoriteCategory);

    @Query("SELECT * FROM favoriteCategory WHERE type = :type")
    public List<FavoriteCategory> getFavoriteCategorySync(String type);

    @Query("DELETE FROM favoriteCategory")
    void clearFavoriteCategories();

    /**
     * Returns null when no category has that catId.
     */
    @Query("SELECT * FROM favoriteCategory WHERE catID = :catId")
    FavoriteCategory getFavCategoryByIdSync(int catId);

    /**
     * Inner join: channels with no channelSeries row of type 'channel' for this catId are left
     * out. The join matches channels.id, not stream_id.
     */
    @Query("SELECT * FROM channels INNER JOIN channelSeries on channels.id = channelSeries.strId WHERE channelSeries.catId=:catId AND channelSeries.type = 'channel'")
    LiveData<List<ChannelModel>> getFavoriteChannels(String catId);

    //----_FAV_---//----_FAV_---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertLastUpdate(lastUpdateModel... lastUpdateModels);

    @Query("DELETE FROM lastUpdate")
    void clearLastUpdate();


    /**
     * One LiveData list per type, emitted again whenever lastUpdate changes.
     */
    @Query("SELECT * FROM lastUpdate where type=:type")
    LiveData<List<lastUpdateModel>> getLastUpdateByType(String type);

    /**
     * Returns the type of every row, with repeats if a type is stored more than once.
     */
    @Query("SELECT type FROM lastUpdate")
    List<String> getLastUpdateType();

    //----_By type, counts and order (values bound as parameters)_----

    @Query("SELECT * FROM channels WHERE chType = :type")
    List<ChannelModel> getChannelsByType(String type);

    /**
     * Same numeric sort as the per-category queries, applied across one channel type.
     */
    @Query("SELECT * FROM channels WHERE chType = :type ORDER BY CHANNEL_NUMBER + 0 ASC")
    List<ChannelModel> getChannelsByTypeAsc(String type);

    @Query("SELECT * FROM channels WHERE chType = :type ORDER BY CHANNEL_NUMBER + 0 DESC")
    List<ChannelModel> getChannelsByTypeDesc(String type);

    @Query("SELECT * FROM channels WHERE stream_id IN (:streamIds) AND chType = :type")
    List<ChannelModel> getChannelsByStreamIdsAndType(List<Integer> streamIds, String type);

    /**
     * Returns null when no row matches. When several match, Room returns the first.
     */
    @Query("SELECT * FROM channels WHERE stream_id = :streamId AND chType = :type")
    ChannelModel getChannelByStreamIdAndType(int streamId, String type);

    /**
     * Returns a single row although the filter can match many. Room hands back the first match.
     */
    @Query("SELECT * FROM channels WHERE category_id = :categoryId AND chType = :type")
    ChannelModel getChannelByCategoryAndType(String categoryId, String type);

    /**
     * num is bound as an int here, while getChannelByCategoryID binds it as a string.
     */
    @Query("SELECT * FROM channels WHERE num = :channelNumber AND chType = :type")
    ChannelModel getChannelByNumberAndType(int channelNumber, String type);

    /**
     * Stores the count passed in by the caller. It is not recomputed from the channels table here.
     */
    @Query("UPDATE categories SET channel_count = :count WHERE category_id = :category_id")
    void updateLiveCategoryCount(String category_id, int count);

    @Query("UPDATE vodcategories SET channel_count = :count WHERE category_id = :category_id")
    void updateMoviesCategoryCount(String category_id, int count);

    @Query("UPDATE seriescategories SET channel_count = :count WHERE category_id = :category_id")
    void updateSeriesCategoryCount(String category_id, int count);

    /**
     * Writes the position of one live category. None of the category queries in this interface
     * order by it.
     */
    @Query("UPDATE categories SET position = :position WHERE category_id = :category_id")
    void updateLiveCategoryPosition(String category_id, int position);
}
