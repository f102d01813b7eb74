/*
 * Serves movie and series details to the UI as LiveData and writes movie favorite changes to the
 * local database. Callers must call init once, before getInstance, which throws until then.
 * Favorite changes set the flag on the object passed in right away, then hand the row update to a
 * single-thread executor, so database writes run off the calling thread and in the order they were
 * submitted. The two detail methods return a LiveData that already holds a loading state, and the
 * Retrofit callback later replaces it with success or error.
 */
package app.magic.com.data;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.seriesInfo.SeriesInfo;
import app.magic.com.data.model.vodInfo.VodInfo;
import app.magic.com.data.remote.ZalRetrofitService;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.UID;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoviesRepository {

    /**
     * Set only by init. A second init call replaces it, while references taken earlier still point
     * to the old instance.
     */
    private static MoviesRepository INSTANCE;

    private ZalRetrofitService retrofitService;
    private PreferencesHelper sharedPreference;
    /**
     * One worker thread, so queued updates run one at a time, in submission order, and never on
     * the calling thread.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    private ZalDB db;

    private MoviesRepository(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        this.retrofitService = retrofitService;
        this.sharedPreference = sharedPreference;
        this.db = db;
    }

    /**
     * Must run before any getInstance call. Each call builds a fresh repository with its own
     * executor.
     */
    public static void init(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        INSTANCE = new MoviesRepository(retrofitService, sharedPreference, db);
    }

    public static MoviesRepository getInstance() {

        if (INSTANCE == null)
            throw new RuntimeException("Must call init first.");

        return INSTANCE;
    }

    /**
     * The flag changes on the caller's object before the write is queued, so the object reads as
     * favorite at once while the row is updated later.
     */
    public void AddMovieToFavorites(MoviesModel moviesModel) {
        moviesModel.setFavorite(1);
        dbExecutor.execute(() ->  db.getDao().updateMovies(moviesModel));
    }

    /**
     * Changes the category's own id list in place, so every holder of favCat sees the new id
     * before the queued update stores it.
     */
    public void AddMovieToFavorites(FavoriteCategory favCat, Integer channelId) {

        // An id already in the list changes nothing. The update runs on dbExecutor.
        if (!favCat.getChannelsIds().contains(channelId)) {
            favCat.getChannelsIds().add(channelId);
            dbExecutor.execute(() -> db.getDao().updateFavoriteCategory(favCat));
        }
    }

    /**
     * Reverse of AddMovieToFavorites: sets the flag to 0 at once and queues the same whole-row
     * update.
     */
    public void RemoveMovieFromFavorites(MoviesModel moviesModel) {
        moviesModel.setFavorite(0);
        dbExecutor.execute(() ->  db.getDao().updateMovies(moviesModel));
    }

    /**
     * Must be called on the main thread, because setValue is used here and in the callbacks, which
     * Retrofit delivers on the main thread on Android. Observers first see loading, then one
     * success or one error.
     */
    public LiveData<Resource<VodInfo>> getVodInfoLiveData(String BaseUrl, String username, String password, String action, String vod_id) {

        MutableLiveData vodInfoLiveData = new MutableLiveData();
        vodInfoLiveData.setValue(Resource.loading(null));

        retrofitService.getVodInfo(BaseUrl, username, password, action, vod_id, "vv", UID.getEthMac(), "Beno 4K The One ")
                .enqueue(new Callback<VodInfo>() {
                    @Override
                    public void onResponse(Call<VodInfo> call, Response<VodInfo> response) {

                        // An HTTP error status also reaches onResponse with a null body, so it is
                        // reported as No Info, not as Connection Error.
                        VodInfo vodInfoResponse = response.body();
                        if (vodInfoResponse != null) {

                            // A body without its info part counts as an error, so a success state
                            // always carries a non-null getInfo().
                            if (vodInfoResponse.getInfo() != null) {
                                vodInfoLiveData.setValue(Resource.success(vodInfoResponse));
                            } else {
                                vodInfoLiveData.setValue(Resource.error("No Info", null));
                            }
                        } else {
                            vodInfoLiveData.setValue(Resource.error("No Info", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<VodInfo> call, Throwable t) {

                        // Only network or conversion failures reach here. The stack trace and
                        // message go to the debug log before the error state is set.
                        Log.d("MoviesRepository", "onFailure: " + Arrays.toString(t.getStackTrace()));
                        Log.d("MoviesRepository", "onFailure: " + t.getMessage());
                        vodInfoLiveData.setValue(Resource.error("Connection Error", null));
                    }
                });

        return vodInfoLiveData;
    }

    /**
     * Same flow as getVodInfoLiveData, for a series. Unlike
     * SeriesRepository.getSeriesInfoLiveData, it stores no episodes.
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

                        Log.d("MoviesRepository", "onFailure: " + Arrays.toString(t.getStackTrace()));
                        Log.d("MoviesRepository", "onFailure: " + t.getMessage());
                        seriesInfoLiveData.setValue(Resource.error("Connection Error", null));
                    }
                });

        return seriesInfoLiveData;
    }
}
