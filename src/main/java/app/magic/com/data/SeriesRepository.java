/*
 * Loads series episode lists and series details over Retrofit, exposes each request as LiveData
 * and copies the episodes into the local database. Callers must call init before getInstance.
 * Results reach the LiveData in the Retrofit callbacks, while every database write is queued on
 * one single-thread executor, so writes run in submission order and off the caller's thread. For
 * series details, the season lists are read through reflection, turned into episode rows and
 * inserted without overwriting rows already stored, and the saved player times are then written
 * back.
 */
package app.magic.com.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesInfo.Episodes;
import app.magic.com.data.model.seriesInfo.SeasonEpisodes;
import app.magic.com.data.model.seriesInfo.SeriesInfo;
import app.magic.com.data.remote.ZalRetrofitService;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.UID;

import com.google.android.exoplayer2.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesRepository {

    private static SeriesRepository INSTANCE;

    private ZalRetrofitService retrofitService;
    private PreferencesHelper sharedPreference;
    /**
     * Shared by all writes of this repository. A single worker keeps episode inserts and favorite
     * updates in the order they were queued.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    private ZalDB db;

    private SeriesRepository(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        this.retrofitService = retrofitService;
        this.sharedPreference = sharedPreference;
        this.db = db;
    }

    /**
     * Each call replaces the shared instance with a new one that has its own executor.
     */
    public static void init(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        INSTANCE = new SeriesRepository(retrofitService, sharedPreference, db);
    }

    public static SeriesRepository getInstance() {
        if (INSTANCE == null) {
            throw new RuntimeException("Must call init first.");
        }
        return INSTANCE;
    }

    /**
     * Observers get loading first, then success with the server list or an error. Success is set
     * without waiting for the database insert, so a read of the episodes table right after may not
     * yet include these rows.
     */
    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData(String BaseUrl, String username, String password, String action, String series_id) {

        MutableLiveData episodesLiveData = new MutableLiveData();
        episodesLiveData.setValue(Resource.loading(null));

        // getNumber() supplies a fresh value from 5 to 1000 for each request, in the argument slot
        // where the detail calls pass a fixed string.
        retrofitService.episodes(BaseUrl, username, password, action, series_id, getNumber(), UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<List<EpisodeModel>>() {

                    @Override
                    public void onResponse(Call<List<EpisodeModel>> call, Response<List<EpisodeModel>> response) {

                        // A null body, including one from an HTTP error status, is reported as an
                        // error.
                        List<EpisodeModel> episodeList = response.body();

                        if (episodeList != null) {

                            // The list is turned into an array on the executor. insertEpisodes
                            // ignores rows whose key already exists, so stored episodes and their
                            // player times stay as they are.
                            dbExecutor.execute(() -> {
                                EpisodeModel[] episodesArray = episodeList.toArray(new EpisodeModel[0]);
                                db.getDao().insertEpisodes(episodesArray);
                            });

                            episodesLiveData.setValue(Resource.success(episodeList));
                        } else {
                            episodesLiveData.setValue(Resource.error("Can't get Episodes", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EpisodeModel>> call, Throwable t) {
                        // Network and conversion failures produce the same message as an empty
                        // body, so observers cannot tell them apart.
                        episodesLiveData.setValue(Resource.error("Can't get Episodes", null));
                    }
                });

        return episodesLiveData;
    }

    // random value between 5 and 1000 inclusive
    private int getNumber() {
        // A new Random is made on each call. nextInt(996) yields 0..995, so 0 gives 5 and 995
        // gives 1000.
        Random rand = new Random();
        return rand.nextInt((1000 - 5) + 1) + 5;
    }

    public void AddSeriesToFavorites(FavoriteCategory favCat, Integer channelId) {

        // Like RemoveSeriesFromFavorites, this writes on dbExecutor. An id already in the list
        // changes nothing.
        List<Integer> channelsIds = favCat.getChannelsIds();
        // Logs under the tag favtrace at error level: step 1 on every call, step 2 only when the
        // id is new.
        Log.e("favtrace","1");
        if (!channelsIds.contains(channelId)) {
            Log.e("favtrace","2");
            favCat.getChannelsIds().add(channelId);
            // The lambda captures favCat itself, so the row written holds whatever the object
            // contains when the task runs, including any changes made after this call.
            dbExecutor.execute(() -> db.getDao().updateFavoriteCategory(favCat));
        }
    }

    /**
     * Clears the flag on the caller's object at once and queues the whole-row update on the same
     * executor.
     */
    public void RemoveSeriesFromFavorites(SeriesModel seriesModel) {
        seriesModel.setFavorite(0);
        dbExecutor.execute(() -> db.getDao().updateSeries(seriesModel));
    }

    /**
     * Unlike the movie variant, a successful response first has its episodes queued for storage,
     * and only then do observers see success.
     */
    public LiveData<Resource<SeriesInfo>> getSeriesInfoLiveData(String BaseUrl, String username, String password, String action, String series_id) {

        MutableLiveData seriesInfoLiveData = new MutableLiveData();

        seriesInfoLiveData.setValue(Resource.loading(null));

        retrofitService.getSeriesInfo(BaseUrl, username, password, action, series_id, "vv", UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<SeriesInfo>() {
                    @Override
                    public void onResponse(Call<SeriesInfo> call, Response<SeriesInfo> response) {

                        SeriesInfo seriesInfoResponse = response.body();
                        if (seriesInfoResponse != null) {

                            if (seriesInfoResponse.getInfo() != null) {
                                // series_id must parse as an integer. Otherwise Integer.valueOf
                                // throws NumberFormatException inside onResponse, before success
                                // is set.
                                saveSeasonEpisodes(seriesInfoResponse, Integer.valueOf(series_id));

                                seriesInfoLiveData.setValue(Resource.success(seriesInfoResponse));
                            } else {
                                seriesInfoLiveData.setValue(Resource.error("No Info", null));
                            }
                        } else {
                            seriesInfoLiveData.setValue(Resource.error("No Info", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<SeriesInfo> call, Throwable t) {
                        seriesInfoLiveData.setValue(Resource.error("Connection Error", null));
                    }
                });

        return seriesInfoLiveData;
    }

    // Collects the episodes of seasons 1..30 and stores them, keeping the saved player times.
    private void saveSeasonEpisodes(SeriesInfo seriesInfoResponse, int series_id) {
        // A response with no episodes section stores nothing. The caller still sets success
        // afterwards.
        if (seriesInfoResponse.getEpisodes() != null) {
            List<EpisodeModel> episodeModels = new ArrayList<>();

            // Season getters are tried for seasons 1 through 30 only, so a season above 30 is not
            // read. Each episode takes the loop index i as its season number.
            for (int i = 1; i <= 30; i++) {

                String getterName = "get_" + i;
                // A failure in one season, such as a missing getter or an episode id that is not
                // numeric, is printed and skipped. Episodes already added from that season stay in
                // the list, and the loop moves on to the next season.
                try {
                    List<SeasonEpisodes> seasonEpisodes = callMethod(seriesInfoResponse.getEpisodes(), getterName);
                    if (seasonEpisodes != null) {

                        for (SeasonEpisodes curr : seasonEpisodes) {
                            EpisodeModel episodeModel;

                            // The episode id is parsed from the server's id string. The display
                            // name is built from the episode number, e.g. episode number 3 gives
                            // "episode 3".
                            episodeModel = new EpisodeModel(Integer.valueOf(curr.getId()), series_id, "episode " + curr.getEpisodeNum(),
                                    null, curr.getTitle(), curr.getContainerExtension(), null, curr.getEpisodeNum(), i, curr.getInfo());

                            episodeModels.add(episodeModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The list is built on the callback thread and only read inside this task, so no other
            // writer touches it.
            dbExecutor.execute(() -> {

                // The snapshot must be read before the insert, so that it holds the player times
                // as they were before this refresh.
                List<EpisodeModel> seriesEpisodesForUpdate = db.getDao().getSeriesEpisodesForUpdate(series_id);

                List<EpisodeModel> filterEpisodeModels = new ArrayList<>();
                // Removes duplicates by EpisodeModel.equals and keeps the first occurrence. Each
                // check scans the list kept so far.
                for (EpisodeModel curr : episodeModels) {
                    if (!filterEpisodeModels.contains(curr))
                        filterEpisodeModels.add(curr);
                }

                // With IGNORE conflict handling, any row whose key is already stored is kept, so
                // only new episodes are added.
                db.getDao().insertEpisodes(filterEpisodeModels.toArray(new EpisodeModel[0]));

                // Writes each snapshot player time back by episode id, so every episode that
                // existed before the refresh ends with its earlier value.
                for (EpisodeModel curr : seriesEpisodesForUpdate) {
                    db.getDao().updateEpisode(curr.getId(), curr.getPlayerTime());
                }
            });
        }
    }

    // Calls the season getter of the given name (e.g. "get_1") via reflection.
    private List<SeasonEpisodes> callMethod(Episodes episodes, String methodName) throws Exception {
        // Passing null parameter types looks up a no-argument method declared on Episodes itself,
        // not an inherited one. A missing name throws NoSuchMethodException, which the caller
        // catches.
        Method method = Episodes.class.getDeclaredMethod(methodName, null);

        Object o = method.invoke(episodes, null);
        // Any result that is not a list, including null, gives null. The cast does not check
        // element types, so a list of another type fails only later, when its items are used.
        if (o instanceof List<?>) {
            return (List<SeasonEpisodes>) o;
        }
        return null;
    }
}
