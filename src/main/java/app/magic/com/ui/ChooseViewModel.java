/*
 * Loads the app's live channel, series and movie catalogs from a player API through Retrofit and
 * rewrites them into the local database through the DAO. It publishes loaded, failed and
 * account-expired flags as LiveData for the UI. syncAllDataSequentially runs blocking
 * fetch-and-insert steps one after another on a single-thread executor and stops at the first
 * required step that fails. Category counts are then recomputed on the DB executor. Before a table
 * is replaced, user state such as favorites, locks, playback positions and recently played rows is
 * read, then written back after the new rows land. Home matches and movies come from the
 * repository through switchMap triggers, and single DAO lookups report back on the main thread
 * through CallbackResult.
 */
package app.magic.com.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.magic.com.ZalApp;
import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.HomeResponse;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.home.HomeMatchModel;
import app.magic.com.data.model.home.HomeMovieModel;
import app.magic.com.data.model.lastUpdateModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.magic.com.data.remote.ZalRetrofitService;
import app.magic.com.data.sharedPreference.PreferencesHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseViewModel extends ViewModel {

    /**
     * Synthetic category ids that the sync methods put ahead of the server's categories.
     * ALL_CHANNELS_ID is also special-cased when counting, so its count is the channel total
     * rather than a per-category count.
     */
    public static final String ALL_CHANNELS_ID = "-2";
    public static final String FAVORITE_ID = "-1";
    public static final String SEARCH_ID = "-3";
    public static final String CONTINUE_WATCHING_ID = "-5";
    public static final String RECENTLY_ADDED_ID = "-6";
    public static final String ADD_GROUP_ID = "-7";
    public static final String GROUP_PREFIX = "grp_";

    /**
     * Set to true when a full sync completes and to false by notifyFailureAndReturn.
     */
    private final MutableLiveData<Boolean> isDataLoaded = new MutableLiveData<>();
    /**
     * Written only through callIsDataError, about 500 ms after the failure is detected.
     */
    private final MutableLiveData<Boolean> isDataFailed = new MutableLiveData<>();
    /**
     * Set to true only when the channel request returns a JSON object whose user_info.status
     * equals "Expired", ignoring case.
     */
    private final MutableLiveData<Boolean> isAccountExpired = new MutableLiveData<>();

    public LiveData<Boolean> getDataIsLoadedLive() {
        return isDataLoaded;
    }

    public LiveData<Boolean> getIsDataFailed() {
        return isDataFailed;
    }

    public LiveData<Boolean> getIsAccountExpired() {
        return isAccountExpired;
    }

    public static String LU = "65c717062b0723d7b31e7948ed1248dc41961d4d033890011d2f584d78e9220b26f9cf792a75a59f26dcbbc3310861e1";

    public static String BL = "65c717062b0723d7b31e7948ed1248dc145c286cf3f57cc5e744cc15681c0fd1097d7aa769a0925dcc1e457270062129e49dc68667cb89373e8479e3516de428";

    public static String HL = "e3e6c18ad800029315d722a36a495c04f4a82ec4030410c4bd3fcc06f2aeb8974f17e5aa7da5ab71a27716ddee60205142a0553c9b0bf0b4c98539c07c872d8d";

    public static String CAT_IMG = "65c717062b0723d7b31e7948ed1248dc4f96f0815629ed518e3d1c7f0a975cb36de205890615f315c8435174959b3adb";

    public static String BLL = "ba150d4c4a761473ff09b6def9acad900ab8fa2c0fd8975e0cecab16c42ef8bf85180d5f3facce9e3bf4875b75b7b2ab";

    static String NEW_BASE_URL = "http://iptv.example:2095";

    /**
     * Action values passed to the Retrofit calls, one per catalog kind fetched during a sync.
     */
    private static final String CATEGORY_ACTION = "get_live_categories";
    private static final String CHANNEL_ACTION = "get_live_streams";
    private static final String SERIES_CATEGORY_ACTION = "get_series_categories";
    private static final String SERIES_ACTION = "get_series";
    private static final String MOVIES_CATEGORY_ACTION = "get_vod_categories";
    private static final String MOVIES_ACTION = "get_vod_streams";
    /**
     * Shared Gson used to turn an already parsed JsonElement into a channel list once the body is
     * known to be an array.
     */
    private static final Gson GSON = new Gson();

    /**
     * Filled by the constructor from preferences and left null when either stored credential is
     * missing.
     */
    private String userName, password, baseUrl;

    // Executor for DB work
    private final ExecutorService dbExecutor = Executors.newFixedThreadPool(3);
    /**
     * Receives the body of getHomeDataFromServer. It is not touched by the sync methods.
     */
    MutableLiveData<HomeResponse> homeResponseLiveData = new MutableLiveData<>();

    // ═══════════════════════════════════════════════════════════════
    // home page view model
    // ═══════════════════════════════════════════════════════════════
    /* Trigger to start fetching */
    private final MutableLiveData<String> matchesTrigger = new MutableLiveData<>();
    /* Public LiveData — transforms trigger into API call */
    private final LiveData<Resource<List<HomeMatchModel>>> matchesLiveData =
            Transformations.switchMap(matchesTrigger, new Function<String, LiveData<Resource<List<HomeMatchModel>>>>() {
                @Override
                public LiveData<Resource<List<HomeMatchModel>>> apply(String baseUrl) {
                    // Each new trigger value swaps in the repository's LiveData for that base URL.
                    // switchMap stops following the previous source, so only the latest request
                    // reaches observers.
                    return repository.getHomeMatches(baseUrl);
                }
            });
    /* Trigger to start fetching */
    private final MutableLiveData<String> moviesTrigger = new MutableLiveData<>();
    /* Public LiveData — transforms trigger into API call */
    private final LiveData<Resource<List<HomeMovieModel>>> moviesLiveData =
            Transformations.switchMap(moviesTrigger, new Function<String, LiveData<Resource<List<HomeMovieModel>>>>() {
                @Override
                public LiveData<Resource<List<HomeMovieModel>>> apply(String baseUrl) {
                    // Same switchMap pattern as the matches feed, driven by moviesTrigger.
                    return repository.getHomeMovies(baseUrl);
                }
            });

    /**
     * A single thread means whole syncs queued by syncAllDataSequentially run one at a time, in
     * call order.
     */
    private final ExecutorService syncExecutor = Executors.newSingleThreadExecutor();
    /**
     * Used to move flag updates from background threads onto the main thread, where setValue must
     * be called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    private final PreferencesHelper helper;
    private final LiveZalRepository repository;
    private final ZalDB db;
    private final ZalRetrofitService retrofitService;


    public ChooseViewModel() {
        // All four dependencies come from application-wide accessors, so this ViewModel needs the
        // no-argument constructor and no factory.
        helper = ZalApp.getPreferencesHelper();
        repository = LiveZalRepository.getInstance();
        db = ZalApp.getDb();
        retrofitService = ZalApp.getRetrofitService();

        // Credentials are copied only when both are present. The stored URL U becomes
        // "U/player_api.php?", which is the base every request below receives.
        if (helper.getUserName() != null && helper.getPassword() != null) {
            userName = helper.getUserName();
            password = helper.getPassword();
            baseUrl = helper.getUrl() + "/player_api.php?";
        }
    }

    /**
     * Async variant that fetches live categories, prepends an "All Channels" entry and replaces
     * the categories table. Unlike fetchAndInsertCategoriesSync, it does not read back or restore
     * locked categories.
     */
    private void getCategoryFromServer(String baseUrl, String userName, String password, String category_action) {
        // getNumber adds a fresh random value from 5 to 1000 to every request.
        retrofitService.categories(baseUrl, userName, password, category_action, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<LiveCategoryModel>>() {
                    @Override
                    public void onResponse(Call<List<LiveCategoryModel>> call, Response<List<LiveCategoryModel>> response) {
                        // A null body, for example on a non-2xx reply, is ignored here. Only a
                        // transport failure in onFailure raises the error flag.
                        List<LiveCategoryModel> categories = response.body();
                        if (categories != null) {
                            categories.add(0, new LiveCategoryModel(ALL_CHANNELS_ID,
                                    "All Channels", 0));

                            // The DB write goes to dbExecutor because Retrofit enqueue callbacks
                            // run on the Android main thread.
                            dbExecutor.execute(() -> {
                                db.getDao().replaceCategories(categories.toArray(new LiveCategoryModel[0]));
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<LiveCategoryModel>> call, Throwable t) {
                        callIsDataError(true);
                        Log.e("ChooseVM", "getCategoryFromServer failed: " + t.getMessage());
                    }
                });
    }

    private void getChannelsFromServer(String baseUrl, String userName, String password, String channel_action) {
        retrofitService.channels(baseUrl, userName, password, channel_action, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Non-2xx codes and empty bodies both count as data errors for this async
                        // path.
                        if (!response.isSuccessful() || response.body() == null) {
                            callIsDataError(true);
                            return;
                        }
                        try {
                            // The body is read to a string once and parsed generically, so its
                            // shape can be checked before typed conversion.
                            String raw = response.body().string();
                            JsonElement el = new JsonParser().parse(raw);

                            // Server returned an object instead of array.
                            // Treat as account-expired ONLY when user_info.status is "Expired".
                            // Otherwise it goes through the error path.
                            if (el.isJsonObject()) {
                                JsonObject obj = el.getAsJsonObject();
                                JsonObject userInfo = obj.has("user_info")
                                        ? obj.getAsJsonObject("user_info") : null;
                                String status = (userInfo != null && userInfo.has("status"))
                                        ? userInfo.get("status").getAsString() : "";
                                if ("Expired".equalsIgnoreCase(status)) {
                                    // Dispatch to the main thread from the async Retrofit callback
                                    mainHandler.post(() -> isAccountExpired.setValue(true));
                                } else {
                                    callIsDataError(true);
                                }
                                return;
                            }

                            // The anonymous TypeToken subclass keeps the generic
                            // List<ChannelModel> type for Gson.
                            java.lang.reflect.Type type = new TypeToken<List<ChannelModel>>() {
                            }.getType();
                            List<ChannelModel> channels = GSON.fromJson(el, type);
                            if (channels != null) {
                                Log.i("ZalApp", "Live Channels count " + channels.size());
                                insertChannels(channels);
                            }
                        } catch (Exception e) {
                            callIsDataError(true);
                            Log.e("ChooseVM", "getChannelsFromServer parse error: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callIsDataError(true);
                        Log.e("ChooseVM", "getChannelsFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Favorites and recently played rows are read before the replace because the replace
     * overwrites them with fresh server rows. Recently played rows are then reinserted, and
     * SyncFavoriteChannels queues a second dbExecutor task that writes both lists back over the
     * new rows.
     */
    private void insertChannels(List<ChannelModel> channels) {
        dbExecutor.execute(() -> {
            List<ChannelModel> favorites = db.getDao().getFavoriteListForSync();
            List<ChannelModel> recently = db.getDao().getRecentlyPlayedRadio();
            db.getDao().replaceChannels(channels.toArray(new ChannelModel[0]));
            if (recently != null && !recently.isEmpty()) {
                db.getDao().insertChannel(recently.toArray(new ChannelModel[0]));
            }
            SyncFavoriteChannels(favorites, recently);
        });
    }

    /**
     * Writes the saved rows back with updateChannel. Null or empty lists are skipped, so nothing
     * is touched when the user had no favorites or history.
     */
    private void SyncFavoriteChannels(List<ChannelModel> favorites, List<ChannelModel> recently) {
        dbExecutor.execute(() -> {
            if (favorites != null && !favorites.isEmpty())
                db.getDao().updateChannel(favorites.toArray(new ChannelModel[0]));
            if (recently != null && !recently.isEmpty())
                db.getDao().updateChannel(recently.toArray(new ChannelModel[0]));
        });
    }

    /**
     * Reads the locked categories, replaces the table, then rewrites the locked rows so their lock
     * flag survives the refresh.
     */
    private void insertCategories(List<LiveCategoryModel> categories) {
        dbExecutor.execute(() -> {
            List<LiveCategoryModel> locked = db.getDao().getLockedList();
            db.getDao().replaceCategories(categories.toArray(new LiveCategoryModel[0]));
            if (locked != null && !locked.isEmpty())
                db.getDao().updateCategory(locked.toArray(new LiveCategoryModel[0]));
        });
    }

    /**
     * Rewrites previously locked category rows. Null or empty input does nothing.
     */
    private void SyncLockedCategories(List<LiveCategoryModel> locked) {
        dbExecutor.execute(() -> {
            if (locked != null && !locked.isEmpty())
                db.getDao().updateCategory(locked.toArray(new LiveCategoryModel[0]));
        });
    }

    /**
     * Async series-category fetch. Four synthetic entries take indexes 0 to 3, so a server list of
     * N categories is stored as N+4 with Search, Continue Watching, Favorite and Recently Added
     * first.
     */
    private void getSeriesCategoriesFromServer(String baseUrl, String userName, String password, String series_category_action) {
        retrofitService.seriesCategories(baseUrl, userName, password, series_category_action, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<SeriesCategoriesModel>>() {
                    @Override
                    public void onResponse(Call<List<SeriesCategoriesModel>> call, Response<List<SeriesCategoriesModel>> response) {
                        List<SeriesCategoriesModel> result = response.body();
                        if (result != null) {
                            result.add(0, new SeriesCategoriesModel(SEARCH_ID, "Search", 0));
                            result.add(1, new SeriesCategoriesModel(CONTINUE_WATCHING_ID, "Continue Watching", 0));
                            result.add(2, new SeriesCategoriesModel(FAVORITE_ID, "Favorite", 0));
                            result.add(3, new SeriesCategoriesModel(RECENTLY_ADDED_ID, "Recently Added", 0));
                            // insertSeriesCategories queues its own dbExecutor task, so this hop
                            // only adds one more queued step.
                            dbExecutor.execute(() -> insertSeriesCategories(result));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SeriesCategoriesModel>> call, Throwable t) {
                        callIsDataError(true);
                        Log.e("ChooseVM", "getSeriesCategoriesFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Locked series categories are captured before the replace and reapplied afterwards through a
     * further queued task.
     */
    private void insertSeriesCategories(List<SeriesCategoriesModel> categories) {
        dbExecutor.execute(() -> {
            List<SeriesCategoriesModel> locked = db.getDao().getSeriesLockCategories();
            db.getDao().replaceSeriesCategories(categories.toArray(new SeriesCategoriesModel[0]));
            SyncLockedSeriesCategories(locked);
        });
    }

    /**
     * Restores lock flags on series categories. Null or empty input does nothing.
     */
    private void SyncLockedSeriesCategories(List<SeriesCategoriesModel> locked) {
        dbExecutor.execute(() -> {
            if (locked != null && !locked.isEmpty())
                db.getDao().updateSeriesCategory(locked.toArray(new SeriesCategoriesModel[0]));
        });
    }

    /**
     * Async series fetch. A null body is skipped, and a network failure raises the error flag.
     */
    private void getSeriesFromServer(String baseUrl, String userName, String password, String series_action) {
        retrofitService.series(baseUrl, userName, password, series_action, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<SeriesModel>>() {
                    @Override
                    public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                        List<SeriesModel> result = response.body();
                        if (result != null) {
                            Log.i("ZalApp", "Series count " + result.size());
                            insertSeries(result);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                        callIsDataError(true);
                        Log.e("ChooseVM", "getSeriesFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Favorites are read before replaceSeries, then re-marked by series id in a later queued task.
     */
    private void insertSeries(List<SeriesModel> series) {
        dbExecutor.execute(() -> {
            List<SeriesModel> favorites = db.getDao().getFavoriteSeries();
            db.getDao().replaceSeries(series.toArray(new SeriesModel[0]));
            SyncFavoriteSeries(favorites);
        });
    }

    /**
     * Re-marks each saved favorite by its series id with value 1, one DAO call per favorite.
     */
    private void SyncFavoriteSeries(List<SeriesModel> favorites) {
        dbExecutor.execute(() -> {
            if (favorites != null && !favorites.isEmpty())
                for (SeriesModel f : favorites) db.getDao().updateSeries(f.getSeriesId(), 1);
        });
    }

    /**
     * Uses the credential fields rather than parameters. A failure is only logged, so a missing
     * last-update list never shows the error layout.
     */
    private void getLastUpdateFromServer(String baseUrl) {
        retrofitService.lastUpdate(baseUrl, userName, password, UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<lastUpdateModel>>() {
                    @Override
                    public void onResponse(Call<List<lastUpdateModel>> call, Response<List<lastUpdateModel>> response) {
                        List<lastUpdateModel> result = response.body();
                        if (result != null) {
                            Log.i("ZalApp", "LastUpdate count " + result.size());
                            insertLastUpdate(result);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<lastUpdateModel>> call, Throwable t) {
                        Log.e("ChooseVM", "getLastUpdateFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Fetches home data and publishes it with setValue from the Retrofit callback, which Android
     * runs on the main thread. A null body or a failure leaves the LiveData unchanged.
     */
    private void getHomeDataFromServer(String baseUrl) {
        retrofitService.homeData(baseUrl, userName, password, UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        HomeResponse body = response.body();
                        if (body != null) {
                            homeResponseLiveData.setValue(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                        Log.e("ChooseVM", "getHomeDataFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Clear then insert within one task, so the table holds exactly the latest server list.
     */
    private void insertLastUpdate(List<lastUpdateModel> list) {
        dbExecutor.execute(() -> {
            db.getDao().clearLastUpdate();
            db.getDao().insertLastUpdate(list.toArray(new lastUpdateModel[0]));
        });
    }

    private void SyncLockedMoviesCategories(List<MoviesCategoriesModel> locked) {
        dbExecutor.execute(() -> {
            if (locked != null && !locked.isEmpty())
                db.getDao().updateMoviesCategory(locked.toArray(new MoviesCategoriesModel[0]));
        });
    }

    /**
     * Async movie fetch. It captures favorites and playback positions, clears and reinserts all
     * movies, writes the playback rows back, then writes the favorites last.
     */
    private void getMoviesFromServer(String baseUrl, String userName, String password, String movies_action) {
        retrofitService.movies(baseUrl, userName, password, movies_action, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<MoviesModel>>() {
                    @Override
                    public void onResponse(Call<List<MoviesModel>> call, Response<List<MoviesModel>> response) {
                        List<MoviesModel> movies = response.body();
                        if (movies != null) {
                            dbExecutor.execute(() -> {
                                List<MoviesModel> favorites = db.getDao().getFavoriteMovies();
                                List<MoviesModel> playerTimes = db.getDao().getAllMoviesWithPlayerTime();
                                db.getDao().clearMovies();
                                db.getDao().insertMovies(movies.toArray(new MoviesModel[0]));
                                db.getDao().updateMovies(playerTimes.toArray(new MoviesModel[0]));
                                if (favorites != null && !favorites.isEmpty())
                                    db.getDao().updateMovies(favorites.toArray(new MoviesModel[0]));
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<MoviesModel>> call, Throwable t) {
                        callIsDataError(true);
                        Log.e("ChooseVM", "getMoviesFromServer failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Same restore order as getMoviesFromServer, but it uses replaceMovies instead of clear plus
     * insert. Favorites are written after the playback rows, so a movie in both lists ends with
     * its favorite row.
     */
    private void insertMovies(List<MoviesModel> movies) {
        dbExecutor.execute(() -> {
            List<MoviesModel> favorites = db.getDao().getFavoriteMovies();
            List<MoviesModel> playerTimes = db.getDao().getAllMoviesWithPlayerTime();
            db.getDao().replaceMovies(movies.toArray(new MoviesModel[0]));
            db.getDao().updateMovies(playerTimes.toArray(new MoviesModel[0]));
            if (favorites != null && !favorites.isEmpty())
                db.getDao().updateMovies(favorites.toArray(new MoviesModel[0]));
        });
    }

    /**
     * Clears only the movies table, on dbExecutor.
     */
    private void clearMovies() {
        dbExecutor.execute(() -> db.getDao().clearMovies());
    }

    /**
     * Writes saved favorite movie rows back over the current table. Null or empty input does
     * nothing.
     */
    private void SyncFavoriteMovies(List<MoviesModel> favorites) {
        dbExecutor.execute(() -> {
            if (favorites != null && !favorites.isEmpty())
                db.getDao().updateMovies(favorites.toArray(new MoviesModel[0]));
        });
    }

    /**
     * Clears seven catalog tables in one task without saving favorites, locks or positions first.
     * The last-update table is not cleared here.
     */
    void clearDatabase() {
        dbExecutor.execute(() -> {
            db.getDao().clearCategories();
            db.getDao().clearChannels();
            db.getDao().clearMovies();
            db.getDao().clearMoviesCategories();
            db.getDao().clearSeries();
            db.getDao().clearSeriesCategories();
            db.getDao().clearEpisodes();
        });
    }

    /**
     * Removes favorite marks from categories and channels in one DB task.
     */
    public void clearFavorites() {
        dbExecutor.execute(() -> {
            db.getDao().clearFavoriteCategories();
            db.getDao().clearAllChannelFavorites();
        });
    }

    public LiveData<List<LiveCategoryModel>> getCategoryLiveData() {
        // Returned straight from the DAO. Observers follow whatever the DAO query emits.
        return db.getDao().getCategories();
    }

    public void AddCategoryToLocked(LiveCategoryModel category) {
        // The passed instance is changed on the caller's thread before the write is queued, so the
        // caller sees the new lock state at once.
        category.setIsLocked(1);
        dbExecutor.execute(() -> db.getDao().updateCategory(category));
    }

    public void RemoveCategoryFromLocked(LiveCategoryModel category) {
        // Mirror of AddCategoryToLocked with flag 0.
        category.setIsLocked(0);
        dbExecutor.execute(() -> db.getDao().updateCategory(category));
    }

    private int getNumber() {
        // nextInt(996) yields 0 to 995, so the result always falls between 5 and 1000. For
        // example, a draw of 0 gives 5 and a draw of 995 gives 1000.
        return new Random().nextInt(996) + 5;
    }

    public ChannelModel getChannelByCategoryID(String category_id) {
        // Runs the DAO query on the caller's thread. fetchChannelByCategoryIdAsync is the
        // dbExecutor-backed form of the same lookup.
        return db.getDao().getChannelByCategoryAndType(category_id, "live");
    }

    public List<MoviesModel> getRecentlyMovies() {
        // Synchronous counterpart of fetchRecentlyMoviesAsync.
        return db.getDao().getRecentlyMovies();
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        // Synchronous counterpart of fetchAllChannelsForSearchAsync.
        return db.getDao().getAllChannels();
    }

    public ChannelModel getChannelByStreamId(int streamId) {
        // Synchronous counterpart of fetchChannelByStreamIdAsync.
        return db.getDao().getChannelByStreamId(streamId);
    }

    public void fetchChannelByCategoryIdAsync(String categoryId, CallbackResult<ChannelModel> callback) {
        // Queries on dbExecutor and hands the channel, possibly null, to the callback on the main
        // thread.
        dbExecutor.execute(() -> {
            ChannelModel channel = db.getDao().getChannelByCategoryAndType(categoryId, "live");
            postResult(callback, channel);
        });
    }

    public void fetchRecentlyMoviesAsync(CallbackResult<List<MoviesModel>> callback) {
        // Same pattern as fetchChannelByCategoryIdAsync, returning the recently played movie list.
        dbExecutor.execute(() -> {
            List<MoviesModel> list = db.getDao().getRecentlyMovies();
            postResult(callback, list);
        });
    }

    public void fetchAllChannelsForSearchAsync(CallbackResult<List<ChannelModel>> callback) {
        // Loads every channel on dbExecutor for channel-number search and delivers the list on the
        // main thread.
        dbExecutor.execute(() -> {
            List<ChannelModel> list = db.getDao().getAllChannels();
            postResult(callback, list);
        });
    }

    public void fetchChannelByStreamIdAsync(int streamId, CallbackResult<ChannelModel> callback) {
        // Stream-id lookup on dbExecutor. The callback receives whatever the DAO returns,
        // including null.
        dbExecutor.execute(() -> {
            ChannelModel channel = db.getDao().getChannelByStreamId(streamId);
            postResult(callback, channel);
        });
    }

    /* Triggers loading of the home matches */
    public void getHomeMatches(String baseUrl) {
        // setValue requires the main thread. Setting a new value makes matchesLiveData switch to a
        // fresh repository request.
        matchesTrigger.setValue(baseUrl);
    }

    /* Observe UI states */
    public LiveData<Resource<List<HomeMatchModel>>> getHomeMatchesLiveData() {
        return matchesLiveData;
    }

    /* Triggers loading of the home movies */
    public void getHomeMovies(String baseUrl) {
        // Main-thread trigger for moviesLiveData, matching getHomeMatches.
        moviesTrigger.setValue(baseUrl);
    }

    /* Observe UI states */
    public LiveData<Resource<List<HomeMovieModel>>> getHomeMoviesLiveData() {
        return moviesLiveData;
    }

    public void getAllDataWithParams() {
        // Uses the credentials and base URL captured in the constructor. If preferences lacked
        // them, null values are passed to every request.
        syncAllDataSequentially(baseUrl, userName, password);
    }

    // Generic callback for async result on main thread
    public interface CallbackResult<T> {
        /**
         * Called by postResult on the main looper with the DAO value unchanged.
         */
        void onResult(T result);
    }

    /**
     * Recounts items per category for movies, live channels and series from the rows now in the
     * database. About 1.5 seconds after the task finishes, it sets isDataLoaded to true.
     */
    private void updateCategoriesCount() {
        dbExecutor.execute(() -> {
            // 1. Update Movies counts
            List<MoviesCategoriesModel> movieCategories = db.getDao().getMoviesCategories();
            if (movieCategories != null) {
                for (MoviesCategoriesModel cat : movieCategories) {
                    int count = db.getDao().getMoviesCountByCategoryId(cat.getCategoryId());
                    db.getDao().updateMoviesCategoryCount(cat.getCategoryId(), count);
                }
            }

            // 2. Update Live Channels counts
            List<LiveCategoryModel> liveCategories = db.getDao().getLiveCategories();
            // Read once before the loop and used only for the All Channels entry. Every other live
            // category is counted by its own id.
            int total = db.getDao().getTotalChannelCount();
            if (liveCategories != null) {
                for (LiveCategoryModel cat : liveCategories) {
                    int count;
                    if (cat.getCategoryId().equals(ALL_CHANNELS_ID)) {
                        count = total;
                    } else {
                        count = db.getDao().getChannelCountByCategory(cat.getCategoryId());
                    }
                    db.getDao().updateLiveCategoryCount(cat.getCategoryId(), count);
                }
            }

            // 3. Update Series counts
            List<SeriesCategoriesModel> seriesCategories = db.getDao().getSeriesCategories();
            if (seriesCategories != null) {
                for (SeriesCategoriesModel cat : seriesCategories) {
                    int count = db.getDao().getSeriesCountByCategoryId(cat.getCategoryId());
                    db.getDao().updateSeriesCategoryCount(cat.getCategoryId(), count);
                }
            }

            // The delayed post already runs on the main looper, so runOnUiThread executes its
            // block directly.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ThreadUtils.runOnUiThread(() -> isDataLoaded.setValue(true));
            }, 1500);
        });
    }

    /**
     * Step order matters. Channels are stored before live categories, so category counts read the
     * fresh channel table. Series and movie category counts are taken before series and movies are
     * replaced, so they reflect the earlier rows until updateCategoriesCount recounts everything
     * at the end. The return values of the series and movies steps are not checked, so a failure
     * there does not stop the sync.
     */
    public void syncAllDataSequentially(String baseUrl, String userName, String password) {

        syncExecutor.execute(() -> {
            try {
                // 1. Channels

                if (!fetchAndInsertChannelsSync(baseUrl, userName, password, CHANNEL_ACTION)) {
                    notifyFailureAndReturn();
                    return;
                }

                // 2. Categories
                if (!fetchAndInsertCategoriesSync(baseUrl, userName, password, CATEGORY_ACTION)) {
                    notifyFailureAndReturn();
                    return;
                }

                // 3. Series Categories
                if (!fetchAndInsertSeriesCategoriesSync(baseUrl, userName, password, SERIES_CATEGORY_ACTION)) {
                    notifyFailureAndReturn();
                    return;
                }

                // 4. Series

                fetchAndInsertSeriesSync(baseUrl, userName, password, SERIES_ACTION);


                // 5. Movies Categories
                if (!fetchAndInsertMoviesCategoriesSync(baseUrl, userName, password, MOVIES_CATEGORY_ACTION)) {
                    notifyFailureAndReturn();
                    return;
                }

                // 6. Movies
                fetchAndInsertMoviesSync(baseUrl, userName, password, MOVIES_ACTION);

                // Queues the recount on dbExecutor and returns at once. isDataLoaded is therefore
                // posted as true right away and again after the recount's delay.
                updateCategoriesCount();
                mainHandler.post(() -> isDataLoaded.setValue(true));

            } catch (Exception e) {
                // Any unchecked exception in the steps ends up on the same failure path as a step
                // returning false.
                e.printStackTrace();
                notifyFailureAndReturn();
            }
        });
    }

    /**
     * Reports failure through isDataLoaded(false) and isDataFailed, which shows the error layout.
     */
    private void notifyFailureAndReturn() {
        // Posts isDataLoaded as false and raises isDataFailed. A failing step may already have
        // called callIsDataError, so the failed flag can be posted twice with the same value. An
        // expired account also passes through here, so both the expired and failed flags end up
        // true.
        mainHandler.post(() -> isDataLoaded.setValue(false));
        callIsDataError(true);
    }

    /**
     * Blocking variant that runs on the sync thread. Its DB work runs inline rather than on
     * dbExecutor, so it finishes before the next step starts. It returns false on a non-2xx reply,
     * an object body or an exception.
     */
    private boolean fetchAndInsertChannelsSync(String baseUrl, String userName, String password, String action) {
        Call<ResponseBody> call = retrofitService.channels(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                // Read body as string and determine whether it's an object (e.g. user_info with status) or an array
                String raw = response.body().string();
                JsonElement el = new JsonParser().parse(raw);
                if (el.isJsonObject()) {
                    // Inspect "user_info" for status === "Expired"
                    JsonObject obj = el.getAsJsonObject();
                    String status = "";
                    if (obj.has("user_info") && obj.getAsJsonObject("user_info").has("status")) {
                        status = obj.getAsJsonObject("user_info").get("status").getAsString();
                    }
                    Log.e("ChooseVM", "channels sync: server returned object, status=" + status);
                    // Expired account fires the dedicated expired flow;
                    // anything else goes through the generic error path.
                    if ("Expired".equalsIgnoreCase(status)) {
                        mainHandler.post(() -> isAccountExpired.setValue(true));
                    } else {
                        callIsDataError(true);
                    }
                    return false;
                }

                // Otherwise it's expected to be an array of ChannelModel
                java.lang.reflect.Type type = new TypeToken<List<ChannelModel>>() {
                }.getType();
                // Gson fails here on an array whose elements do not fit ChannelModel. The catch
                // block below turns that into a failure result.
                List<ChannelModel> channels = GSON.fromJson(el, type);

                // Pre-compute normalized names on this background thread
                normalizeChannelNames(channels);

                // Order: read favorites and recent rows, replace the table, reinsert the recent
                // rows, then update the favorites. Doing the reads after the replace would lose
                // those marks.
                if (channels != null) {
                    List<ChannelModel> favorites = db.getDao().getFavoriteListForSync();
                    List<ChannelModel> recently = db.getDao().getRecentlyPlayedRadio();
                    db.getDao().replaceChannels(channels.toArray(new ChannelModel[0]));
                    if (recently != null && !recently.isEmpty())
                        db.getDao().insertChannel(recently.toArray(new ChannelModel[0]));
                    if (favorites != null && !favorites.isEmpty())
                        db.getDao().updateChannel(favorites.toArray(new ChannelModel[0]));
                }
                // True also when Gson yields null, for example for a JSON null body. In that case
                // the table is left as it was.
                return true;
            } else {
                // No error flag is set here. The caller's notifyFailureAndReturn raises it.
                Log.e("ChooseVM", "channels sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "channels sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Pre-computes the lowercased, diacritic-stripped form of each channel name
     * (all combining marks removed after NFD normalization).
     */
    public static void normalizeChannelNames(List<ChannelModel> channels) {
        // Example: " Café TV " splits é into e plus a combining accent under NFD. \p{M} strips the
        // accent, lowercasing gives " cafe tv ", and trim gives "cafe tv". Null lists and null
        // names are skipped.
        if (channels == null) return;
        for (ChannelModel ch : channels) {
            String name = ch.getName();
            if (name == null) continue;
            String normalized = java.text.Normalizer.normalize(name, java.text.Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "")
                    .toLowerCase()
                    .trim();
            ch.setNormalizedName(normalized);
        }
    }

    /**
     * Prepends Search and All Channels, so a server list of N categories is stored as N+2. Each
     * entry's count is taken from the channel table that step 1 has just filled.
     */
    private boolean fetchAndInsertCategoriesSync(String baseUrl, String userName, String password, String action) {
        Call<List<LiveCategoryModel>> call = retrofitService.categories(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<List<LiveCategoryModel>> response = call.execute();
            if (response.isSuccessful()) {
                List<LiveCategoryModel> categories = response.body();
                if (categories != null) {
                    categories.add(0, new LiveCategoryModel(SEARCH_ID,
                            "Search/بحث", 0));
                    categories.add(1,
                            new LiveCategoryModel(ALL_CHANNELS_ID,
                                    "All Channels/كل القنوات", 0));

                    for (LiveCategoryModel cat : categories) {
                        int count;
                        if (cat.getCategoryId().equals(ALL_CHANNELS_ID)) {
                            // The All Channels entry has no channels of its own id, so it takes
                            // the overall channel total instead.
                            count = db.getDao().getTotalChannelCount();
                        } else {
                            count = db.getDao().getChannelCountByCategory(cat.getCategoryId());
                        }
                        cat.setChannelCount(count);
                    }

                    // Captured before the replace so the user's locks can be written back over the
                    // fresh rows.
                    List<LiveCategoryModel> locked = db.getDao().getLockedList();
                    db.getDao().replaceCategories(categories.toArray(new LiveCategoryModel[0]));
                    // An empty server list has no index 2, so there is nothing to log then.
                    if (categories.size() > 2)
                        Log.e("insertCategory", categories.get(2).getCategoryName());
                    if (locked != null && !locked.isEmpty())
                        db.getDao().updateCategory(locked.toArray(new LiveCategoryModel[0]));
                }
                return true;
            } else {
                Log.e("ChooseVM", "categories sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "categories sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Adds the four synthetic series entries at indexes 0 to 3. This step clears and inserts
     * rather than replacing. Counts here come from the series table left by the previous sync.
     */
    private boolean fetchAndInsertSeriesCategoriesSync(String baseUrl, String userName, String password, String action) {
        Call<List<SeriesCategoriesModel>> call = retrofitService.seriesCategories(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<List<SeriesCategoriesModel>> response = call.execute();
            if (response.isSuccessful()) {
                List<SeriesCategoriesModel> categories = response.body();
                if (categories != null) {
                    categories.add(0, new SeriesCategoriesModel(SEARCH_ID, "Search", 0));
                    categories.add(1, new SeriesCategoriesModel(CONTINUE_WATCHING_ID, "Continue Watching", 0));
                    categories.add(2, new SeriesCategoriesModel(FAVORITE_ID, "Favorite", 0));
                    categories.add(3, new SeriesCategoriesModel(RECENTLY_ADDED_ID, "Recently Added", 0));

                    for (SeriesCategoriesModel cat : categories) {
                        int count = db.getDao().getSeriesCountByCategoryId(cat.getCategoryId());
                        cat.setChannelCount(count);
                    }

                    // Locks are read first, then the table is wiped and refilled, then the locks
                    // are written back.
                    List<SeriesCategoriesModel> locked = db.getDao().getSeriesLockCategories();
                    db.getDao().clearSeriesCategories();
                    db.getDao().insertSeriesCategory(categories.toArray(new SeriesCategoriesModel[0]));
                    if (locked != null && !locked.isEmpty())
                        db.getDao().updateSeriesCategory(locked.toArray(new SeriesCategoriesModel[0]));
                }
                return true;
            } else {
                Log.e("ChooseVM", "series categories sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "series categories sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * A null or empty list leaves the current series rows untouched and still returns true.
     * Otherwise playback rows are restored first and favorites are re-marked by id last.
     */
    private boolean fetchAndInsertSeriesSync(String baseUrl, String userName, String password, String action) {
        Call<List<SeriesModel>> call = retrofitService.series(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<List<SeriesModel>> response = call.execute();
            if (response.isSuccessful()) {
                List<SeriesModel> series = response.body();
                if (series != null && !series.isEmpty()) {
                    List<SeriesModel> favorites = db.getDao().getFavoriteSeries();
                    List<SeriesModel> playerTimes = db.getDao().getAllSeriesWithPlayerTime();
                    db.getDao().clearSeries();
                    db.getDao().insertSeries(series.toArray(new SeriesModel[0]));
                    Log.e("Count/insertSeries", String.valueOf(series.size()));
                    if (playerTimes != null && !playerTimes.isEmpty())
                        db.getDao().updateSeries(playerTimes.toArray(new SeriesModel[0]));
                    if (favorites != null && !favorites.isEmpty())
                        for (SeriesModel f : favorites) db.getDao().updateSeries(f.getSeriesId(), 1);
                }
                return true;
            } else {
                Log.e("ChooseVM", "series sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "series sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Adds the same four synthetic entries as the series categories. Counts reflect the movies
     * table before step 6 replaces it.
     */
    private boolean fetchAndInsertMoviesCategoriesSync(String baseUrl, String userName, String password, String action) {
        Log.i("ChooseVM", "inserted from backend");
        Call<List<MoviesCategoriesModel>> call = retrofitService.moviesCategories(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<List<MoviesCategoriesModel>> response = call.execute();
            if (response.isSuccessful()) {
                List<MoviesCategoriesModel> categories = response.body();
                if (categories != null) {
                    categories.add(0, new MoviesCategoriesModel(SEARCH_ID, "Search", 0));
                    categories.add(1, new MoviesCategoriesModel(CONTINUE_WATCHING_ID, "Continue Watching", 0));
                    categories.add(2, new MoviesCategoriesModel(FAVORITE_ID, "Favorite", 0));
                    categories.add(3, new MoviesCategoriesModel(RECENTLY_ADDED_ID, "Recently Added", 0));

                    for (MoviesCategoriesModel cat : categories) {
                        int count = db.getDao().getMoviesCountByCategoryId(cat.getCategoryId());
                        cat.setChannelCount(count);
                    }

                    List<MoviesCategoriesModel> locked = db.getDao().getMoviesLockCategories();
                    // Locked categories were read before this replace and are reapplied after it to
                    // keep their lock flag.
                    db.getDao().replaceMoviesCategories(categories.toArray(new MoviesCategoriesModel[0]));
                    if (locked != null && !locked.isEmpty())
                        db.getDao().updateMoviesCategory(locked.toArray(new MoviesCategoriesModel[0]));
                }
                return true;
            } else {
                Log.e("ChooseVM", "movies categories sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "movies categories sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Numbers movies by server order before insert, so the first movie gets 1 and the third gets
     * 3. An empty or null list keeps the existing rows and returns true.
     */
    private boolean fetchAndInsertMoviesSync(String baseUrl, String userName, String password, String action) {

        Call<List<MoviesModel>> call = retrofitService.movies(baseUrl, userName, password, action, getNumber(), UID.getEthMac(), "Beno 4K The One ");
        try {
            Response<List<MoviesModel>> response = call.execute();
            if (response.isSuccessful()) {
                List<MoviesModel> movies = response.body();
                if (movies != null && !movies.isEmpty()) {
                    for (int i = 0; i < movies.size(); i++) {
                        movies.get(i).setNum(i + 1);
                    }
                    // Favorites and playback positions are captured before clearMovies, then
                    // written back in that order, so favorites are written last.
                    List<MoviesModel> favorites = db.getDao().getFavoriteMovies();
                    List<MoviesModel> playerTimes = db.getDao().getAllMoviesWithPlayerTime();
                    db.getDao().clearMovies();
                    db.getDao().insertMovies(movies.toArray(new MoviesModel[0]));
                    if (playerTimes != null && !playerTimes.isEmpty())
                        db.getDao().updateMovies(playerTimes.toArray(new MoviesModel[0]));
                    if (favorites != null && !favorites.isEmpty())
                        db.getDao().updateMovies(favorites.toArray(new MoviesModel[0]));
                }
                return true;
            } else {
                Log.e("ChooseVM", "movies sync failed code: " + response.code());
                return false;
            }
        } catch (Exception e) {
            callIsDataError(true);
            Log.e("ChooseVM", "movies sync exception: " + e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        syncExecutor.shutdownNow();
        dbExecutor.shutdownNow();
    }

    /**
     * Delays the flag by 500 ms on the main looper. The inner runOnUiThread executes directly
     * because the delayed post already runs on that looper.
     */
    private void callIsDataError(Boolean isDataFailed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> ThreadUtils.runOnUiThread(() -> ChooseViewModel.this.isDataFailed.setValue(isDataFailed)), 500);
    }


    // Post result back to main/UI thread
    private <T> void postResult(CallbackResult<T> callback, T result) {
        // A null callback drops the result without error. Otherwise the callback runs later on the
        // main thread.
        if (callback == null) return;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> callback.onResult(result));
    }
}
