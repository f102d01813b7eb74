/*
 * Wraps the remote API and the local database behind one process-wide instance, which callers
 * reach through getInstance only after init has supplied the Retrofit service, the preference
 * helper and the database. Each network method creates a new MutableLiveData and sets it to a
 * loading Resource before returning it. It then enqueues a Retrofit call whose callback replaces
 * that value with a success or an error message. Every request sends API_KEY, and all but the MAC
 * login and demo requests also send UID.getEthMac(). Database writes run on a single-thread
 * executor or on a new thread, while the channel lookups query the DAO on the caller's thread.
 */
package app.magic.com.data;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.DemoResponse;
import app.magic.com.data.model.IMDBMediaBody;
import app.magic.com.data.model.IMDBResponse;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.SubtitleLanguageResponse;
import app.magic.com.data.model.SubtitleResponse;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.home.HomeMatchModel;
import app.magic.com.data.model.home.HomeMatchResponse;
import app.magic.com.data.model.home.HomeMovieModel;
import app.magic.com.data.model.home.HomeMoviesResponse;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.liveChannels.RecordResponse;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.model.login.MacResponse;
import app.magic.com.data.model.login.NewLoginResponse;
import app.magic.com.data.model.login.PlaylistModel;
import app.magic.com.data.model.login.PlaylistResponse;
import app.magic.com.data.model.login.RegisterPlayListUserBody;
import app.magic.com.data.model.login.RegisterPlaylistUser;
import app.magic.com.data.model.login.RegisterPlaylistUserResponse;
import app.magic.com.data.remote.ZalRetrofitService;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.TestM;
import app.magic.com.ui.UID;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Caches no results of its own: each call to a network method returns a new LiveData, so two
 * screens that make the same request observe separate values.
 */
public class LiveZalRepository {


    //<editor-fold desc="Static Variables">
    private static final String CATEGORY_ACTION = "get_live_categories";
    private static final String CHANNEL_ACTION = "get_live_streams";
    // Key sent with every request to identify the app
    private static final String API_KEY = "YOUR_API_KEY";
    //</editor-fold>


    //<editor-fold desc="private variables">
    private static LiveZalRepository INSTANCE = null;
    /**
     * Set by the constructor and used by every network method to build its Call; the base URL or
     * domain is passed in on each request rather than fixed here.
     */
    private ZalRetrofitService retrofitService;
    /**
     * One worker thread, so tasks queued here run one at a time in the order they were submitted;
     * clearDB, for example, finishes all four clears before a later AddChannelToFavorites update
     * starts.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();


    //</editor-fold>


    //<editor-fold desc="dependencies">
    private PreferencesHelper sharedPreference;

    /**
     * Gives the DAO to both the background writes and the synchronous channel queries.
     */
    private ZalDB db;
    //</editor-fold>

    private LiveZalRepository(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        this.retrofitService = retrofitService;
        this.sharedPreference = sharedPreference;
        this.db = db;

    }

    /**
     * Each call builds a new instance and replaces the previous one, so code that already holds
     * the old instance keeps its dependencies and its executor.
     */
    public static void init(ZalRetrofitService retrofitService, PreferencesHelper sharedPreference, ZalDB db) {
        INSTANCE = new LiveZalRepository(retrofitService, sharedPreference, db);
    }

    /**
     * Throws RuntimeException until init has run; after that it returns the instance from the
     * latest init call.
     */
    public static LiveZalRepository getInstance() {
        if (INSTANCE == null)
            throw new RuntimeException("Must call init first.");
        return INSTANCE;
    }

    /**
     * A body whose status equals "success" becomes success, any other body or an empty one becomes
     * "Error happened", and a transport failure becomes "Connection Error". The request and the
     * mapping are the same as in getMacLiveData.
     */
    public LiveData<Resource<MacResponse>> generateMacLiveData(String baseUrl, String mac) {
        MutableLiveData<Resource<MacResponse>> macLiveData = new MutableLiveData<>();
        // The loading value is set before the call is queued, so an observer of the returned
        // LiveData sees loading first, and the callback later replaces it.
        macLiveData.setValue(Resource.loading(null));

        Call<MacResponse> call = retrofitService.getMac(baseUrl, mac, UID.getEthMac(), API_KEY);

        call.enqueue(new Callback<MacResponse>() {
            @Override
            public void onResponse(Call<MacResponse> call, Response<MacResponse> response) {
                MacResponse result = response.body();
                // The null check comes first so that an empty body, which Retrofit gives for a
                // non-2xx response, becomes an error; the status must equal "success" exactly,
                // case included.
                if (result != null && result.getStatus().equals("success")) {
                    macLiveData.setValue(Resource.success(result));
                } else {
                    macLiveData.setValue(Resource.error("Error happened", null));
                }

            }

            @Override
            public void onFailure(Call<MacResponse> call, Throwable t) {
                macLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return macLiveData;
    }


    /**
     * Logs in with the MAC alone; the response wraps the LoginResponse inside getData(), and that
     * inner object is the success value.
     */
    public LiveData<Resource<LoginResponse>> getLoginMacLiveData(String url, String mac) {

        MutableLiveData<Resource<LoginResponse>> loginLiveData = new MutableLiveData<>();
        loginLiveData.setValue(Resource.loading(null));

        Call<NewLoginResponse> call = retrofitService.login(url, mac, API_KEY);
        call.enqueue(new Callback<NewLoginResponse>() {
            @Override
            public void onResponse(Call<NewLoginResponse> call, Response<NewLoginResponse> response) {
                NewLoginResponse result = response.body();
                // An auth value of 1 is the only one accepted; a missing body, missing user info
                // or any other auth value all give the same "not Active" text, so observers cannot
                // tell them apart.
                if (result != null && result.getData().getUserInfo() != null) {
                    if (result.getData().getUserInfo().getAuth() == 1) {
                        loginLiveData.setValue(Resource.success(result.getData()));
                    } else
                        loginLiveData.setValue(Resource.error("Your Mac Address is not Active", null));
                } else
                    loginLiveData.setValue(Resource.error("Your Mac Address is not Active", null));
            }

            @Override
            public void onFailure(Call<NewLoginResponse> call, Throwable t) {
                loginLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return loginLiveData;
    }


    /**
     * Logs in with a username and password; unlike the MAC login it also sends a number from
     * getNumber and the device MAC.
     */
    public LiveData<Resource<LoginResponse>> getLoginUserLiveData(String url, String username, String password) {

        MutableLiveData<Resource<LoginResponse>> loginLiveData = new MutableLiveData<>();
        loginLiveData.setValue(Resource.loading(null));

        Call<NewLoginResponse> call = retrofitService.login(url, username, password, getNumber(), API_KEY, UID.getEthMac());

        call.enqueue(new Callback<NewLoginResponse>() {
            @Override
            public void onResponse(Call<NewLoginResponse> call, Response<NewLoginResponse> response) {
                NewLoginResponse result = response.body();
                // A missing body gives "user expired or invalid data", while missing user info or
                // an auth value other than 1 gives "Invalid Code".
                if (result != null) {
                    if (result.getData().getUserInfo() != null) {
                        if (result.getData().getUserInfo().getAuth() == 1) {
                            loginLiveData.setValue(Resource.success(result.getData()));
                        } else
                            loginLiveData.setValue(Resource.error("Invalid Code", null));
                    } else
                        loginLiveData.setValue(Resource.error("Invalid Code", null));
                } else
                    loginLiveData.setValue(Resource.error("user expired or invalid data", null));
            }

            @Override
            public void onFailure(Call<NewLoginResponse> call, Throwable t) {
                loginLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return loginLiveData;
    }

    /**
     * Sends the same request and maps the result the same way as generateMacLiveData.
     */
    public LiveData<Resource<MacResponse>> getMacLiveData(String url, String mac) {
        MutableLiveData<Resource<MacResponse>> macLiveData = new MutableLiveData<>();
        macLiveData.setValue(Resource.loading(null));


        Call<MacResponse> call = retrofitService.getMac(url, mac, UID.getEthMac(), API_KEY);

        call.enqueue(new Callback<MacResponse>() {
            @Override
            public void onResponse(Call<MacResponse> call, Response<MacResponse> response) {
                MacResponse result = response.body();
                if (result != null && result.getStatus().equals("success")) {

                    macLiveData.setValue(Resource.success(result));

                } else {
                    macLiveData.setValue(Resource.error("Error happened", null));
                }

            }

            @Override
            public void onFailure(Call<MacResponse> call, Throwable t) {
                macLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return macLiveData;
    }


    /**
     * Success needs a body whose status equals "success"; both a missing body and any other status
     * give "Error happened".
     */
    public LiveData<Resource<RecordResponse>> getRecordLiveData(String url) {
        MutableLiveData<Resource<RecordResponse>> recordLiveData = new MutableLiveData<>();
        recordLiveData.setValue(Resource.loading(null));

        Call<RecordResponse> call = retrofitService.record(url, UID.getEthMac(), API_KEY);

        call.enqueue(new Callback<RecordResponse>() {
            @Override
            public void onResponse(Call<RecordResponse> call, Response<RecordResponse> response) {
                RecordResponse result = response.body();
                if (result != null) {
                    if (result.getStatus().equals("success")) {
                        recordLiveData.setValue(Resource.success(result));
                    } else
                        recordLiveData.setValue(Resource.error("Error happened", null));
                } else
                    recordLiveData.setValue(Resource.error("Error happened", null));

            }

            @Override
            public void onFailure(Call<RecordResponse> call, Throwable t) {
                recordLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return recordLiveData;
    }

    /**
     * Unlike the other network methods, this one has no Resource wrapper and no loading value. The
     * LiveData stays unset until the callback, then holds the raw body for a 2xx response and null
     * otherwise.
     */
    public LiveData<ResponseBody> getDownloadRecordLiveData(String url) {

        MutableLiveData<ResponseBody> recordLiveData = new MutableLiveData<>();

        Call<ResponseBody> call = retrofitService.downloadRecord(url, UID.getEthMac(), API_KEY);


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                recordLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request is reported as null, the same as a non-2xx response.
                recordLiveData.setValue(null);
            }

        });
        return recordLiveData;
    }

    //<editor-fold desc="Helper Methods">
    private int getNumber() {
        // nextInt(996) returns 0 to 995, so the result lies between 5 and 1000 inclusive; a new
        // Random is created on each call.
        return new Random().nextInt(996) + 5;
    }
    //</editor-fold>


    public void AddChannelToFavorites(FavoriteCategory favCat, Integer channelNumber) {
        // The contains check keeps duplicates out of the id list, and nothing is written when the
        // id is already present. The list is changed on the calling thread before the update is
        // queued on dbExecutor, so the in-memory category reflects the change at once.
        if (!favCat.getChannelsIds().contains(channelNumber)) {
            favCat.getChannelsIds().add(channelNumber);
            dbExecutor.execute(() -> db.getDao().updateFavoriteCategory(favCat));
        }
    }


    /**
     * Sets the channel's favorite flag to 0 in memory at once, then saves the whole channel on
     * dbExecutor; favorite categories whose id lists contain this channel are left unchanged.
     */
    public void RemoveChannelFromFavorites(ChannelModel channel) {
        channel.setFavorite(0);
        dbExecutor.execute(() ->   db.getDao().updateChannel(channel));
    }

    /**
     * Runs the DAO query on the calling thread and returns the result directly, limited to
     * ZalApp.LIVE_TYPE; it does not use dbExecutor, so the caller decides which thread this runs
     * on.
     */
    public ChannelModel getChannelById(int streamId) {
        return db.getDao().getChannelByStreamIdAndType(streamId, ZalApp.LIVE_TYPE);
    }

    /**
     * Uses the same synchronous pattern and returns every channel of the live type, for lookup by
     * channel number.
     */
    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        return db.getDao().getChannelsByType(ZalApp.LIVE_TYPE);
    }

    /**
     * Clears categories, channels, movies and movie categories in that order, as a single executor
     * task; favorite categories stay in place, and clearFavorites removes them.
     */
    public void clearDB() {
        dbExecutor.execute(() -> {

            db.getDao().clearCategories();
            db.getDao().clearChannels();
            db.getDao().clearMovies();
            db.getDao().clearMoviesCategories();
        });
    }

    /**
     * Deletes the favorite categories and also resets the per-channel favorite marks, whereas
     * clearChannelFavoritesOnly resets only the marks.
     */
    public void clearFavorites() {
        dbExecutor.execute(() -> {

            db.getDao().clearFavoriteCategories();
            db.getDao().clearAllChannelFavorites();

        });
    }
    public void clearChannelFavoritesOnly() {
        dbExecutor.execute(() -> db.getDao().clearAllChannelFavorites());
    }


    /**
     * Fetches guide data for one stream; action and streamId are passed through unchanged. Any
     * non-null body is success, an empty body gives "No Data", and a transport failure gives
     * "Connection Error".
     */
    public LiveData<Resource<Epg>> getChannelInfoLiveData(String url, String userName, String password
            , String action, String streamId) {
        MutableLiveData<Resource<Epg>> channelInfoLiveData = new MutableLiveData<>();
        channelInfoLiveData.setValue(Resource.loading(null));

        Call<Epg> call = retrofitService.getChannelInfo(url, userName, password
                , action, streamId, "vv", UID.getEthMac(), API_KEY);


        call.enqueue(new Callback<Epg>() {
            @Override
            public void onResponse(Call<Epg> call, Response<Epg> response) {
                Epg result = response.body();
                if (result != null)
                    channelInfoLiveData.setValue(Resource.success(result));
                else
                    channelInfoLiveData.setValue(Resource.error("No Data", null));

            }

            @Override
            public void onFailure(Call<Epg> call, Throwable t) {
                channelInfoLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return channelInfoLiveData;
    }


    /**
     * Queued on dbExecutor, so the insert runs after any writes already queued there.
     */
    public void addNewFavoriteCategory(FavoriteCategory favCat){
        dbExecutor.execute(()->db.getDao().insertFavoriteCategory(favCat));
    }
    /**
     * Returns the DAO's LiveData for the given type directly, without a Resource wrapper or a
     * loading value.
     */
    public LiveData<List<FavoriteCategory>> getFavoriteCategories(String type) {
        return db.getDao().getFavoriteCategory(type);
    }

    public void removeItemFavorites(FavoriteCategory favoriteCategory, Integer item) {
        // Because item is an Integer, List.remove(Object) is chosen, so the matching id is removed
        // rather than the element at that index; passing an int here would remove by position
        // instead.
        favoriteCategory.getChannelsIds().remove(item);
        // The update runs on a new thread rather than on dbExecutor, so its order is not fixed
        // relative to writes queued there or to other calls of these methods.
        new Thread(() -> db.getDao().updateFavoriteCategory(favoriteCategory)).start();
    }

    /**
     * Uses the same new-thread pattern as removeItemFavorites, so its order relative to dbExecutor
     * writes is not fixed either.
     */
    public void updateFavoriteCategory(FavoriteCategory favoriteCategory) {
        new Thread(() -> db.getDao().updateFavoriteCategory(favoriteCategory)).start();
    }

    public void deleteFavoriteCategory(FavoriteCategory favoriteCategory) {
        new Thread(() -> db.getDao().deleteFavoriteCategory(favoriteCategory)).start();
    }

    /**
     * Requests a demo account; the body arrives as a String and is turned into a DemoResponse in
     * several steps before its status is checked.
     */
    public LiveData<Resource<DemoResponse>> getDemoAccountLiveData(String url, String mac) {

        MutableLiveData<Resource<DemoResponse>> demoLiveData = new MutableLiveData<>();
        demoLiveData.setValue(Resource.loading(null));

        Call<String> call = retrofitService.demo(url, mac, API_KEY);


        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                DemoResponse demoRes = null;
                try {
                    // the body is encrypted, and the decrypted text is base64-encoded JSON
                    TestM encDec = new TestM();
                    String demo = new String(encDec.decrypt(response.body()));
                    Moshi moshi = new Moshi.Builder()
                            .build();
                    JsonAdapter<DemoResponse> jsonAdapter = moshi.adapter(DemoResponse.class);
                    // The decrypted bytes become text, that text is base64-decoded to JSON, and
                    // Moshi parses the JSON; a failure in any of these steps is caught below and
                    // leaves demoRes null.
                    String base = new String(EncodeUtils.base64Decode(demo));

                    demoRes = jsonAdapter.fromJson(base);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each error text marks one path: "Connection Error 1" is a false status with no
                // message, "Connection Error 2" is a body that could not be read, and "Connection
                // Error 3" is a transport failure. A false status that has a message passes the
                // server's message through.
                if (demoRes != null) {
                    if (demoRes.getStatus()) {
                        demoLiveData.setValue(Resource.success(demoRes));

                    } else {
                        if (demoRes.getMessage() != null) {

                            demoLiveData.setValue(Resource.error(demoRes.getMessage(), null));
                        } else
                            demoLiveData.setValue(Resource.error("Connection Error 1", null));
                    }

                } else
                    demoLiveData.setValue(Resource.error("Connection Error 2", null));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("onFailure", t.getMessage());

                demoLiveData.setValue(Resource.error("Connection Error 3", null));
            }
        });
        return demoLiveData;
    }

    /**
     * Success needs both a body and a non-null language list; if either is missing the result is
     * "No Data", and a transport failure gives "Connection Error".
     */
    public LiveData<Resource<SubtitleLanguageResponse>> getSubtitleLanguages(String domainUrl, String streamId, String seriesId, String season, String episodeNumber) {
        MutableLiveData<Resource<SubtitleLanguageResponse>> subtitleLanguageLiveData = new MutableLiveData<>();
        subtitleLanguageLiveData.setValue(Resource.loading(null));

        Call<SubtitleLanguageResponse> call = retrofitService.getSubtitleLanguage(domainUrl, streamId, seriesId, season, episodeNumber, UID.getEthMac(), API_KEY);


        call.enqueue(new Callback<SubtitleLanguageResponse>() {
            @Override
            public void onResponse(Call<SubtitleLanguageResponse> call, Response<SubtitleLanguageResponse> response) {
                SubtitleLanguageResponse result = response.body();
                if (result != null) {
                    if (result.getLanguages() != null) {
                        subtitleLanguageLiveData.setValue(Resource.success(result));
                    } else
                        subtitleLanguageLiveData.setValue(Resource.error("No Data", null));
                } else
                    subtitleLanguageLiveData.setValue(Resource.error("No Data", null));
            }

            @Override
            public void onFailure(Call<SubtitleLanguageResponse> call, Throwable t) {
                subtitleLanguageLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return subtitleLanguageLiveData;
    }

    /**
     * Follows the same rules as getSubtitleLanguages but checks getSubtitle() instead of the
     * language list.
     */
    public LiveData<Resource<SubtitleResponse>> getSubtitles(String domainUrl, String streamId, String seriesId, String language, String fileId, String season, String episodeNumber) {
        MutableLiveData<Resource<SubtitleResponse>> subtitleLiveData = new MutableLiveData<>();
        subtitleLiveData.setValue(Resource.loading(null));

        Call<SubtitleResponse> call = retrofitService.getSubtitles(domainUrl, streamId, seriesId, language, fileId, season, episodeNumber, UID.getEthMac(), API_KEY);


        call.enqueue(new Callback<SubtitleResponse>() {
            @Override
            public void onResponse(Call<SubtitleResponse> call, Response<SubtitleResponse> response) {
                SubtitleResponse result = response.body();
                if (result != null) {
                    if (result.getSubtitle() != null) {
                        subtitleLiveData.setValue(Resource.success(result));
                    } else
                        subtitleLiveData.setValue(Resource.error("No Data", null));
                } else
                    subtitleLiveData.setValue(Resource.error("No Data", null));
            }

            @Override
            public void onFailure(Call<SubtitleResponse> call, Throwable t) {
                subtitleLiveData.setValue(Resource.error("Connection Error", null));
            }
        });
        return subtitleLiveData;

    }

    /**
     * Sends the device key, MAC and route name as the request body. When the success flag is
     * false, the server's own message becomes the error text; a missing body or a transport
     * failure gives "Error in Register User". On success the value is getData().
     */
    public LiveData<Resource<RegisterPlaylistUser>> registerPLayListUser(String domain, String deviceKey, String macAddress, String routeName) {
        MutableLiveData<Resource<RegisterPlaylistUser>> registerUserLiveData = new MutableLiveData<>();
        registerUserLiveData.setValue(Resource.loading(null));

        retrofitService.registerUser(domain, new RegisterPlayListUserBody(deviceKey, macAddress, routeName), UID.getEthMac(), API_KEY).enqueue(new Callback<RegisterPlaylistUserResponse>() {
            @Override
            public void onResponse(Call<RegisterPlaylistUserResponse> call, Response<RegisterPlaylistUserResponse> response) {
                RegisterPlaylistUserResponse result = response.body();
                if (result != null) {
                    if (result.getSuccess()) {
                        registerUserLiveData.setValue(Resource.success(result.getData()));
                    } else
                        registerUserLiveData.setValue(Resource.error(result.getMessage(), null));
                } else
                    registerUserLiveData.setValue(Resource.error("Error in Register User", null));

            }

            @Override
            public void onFailure(Call<RegisterPlaylistUserResponse> call, Throwable t) {
                registerUserLiveData.setValue(Resource.error("Error in Register User", null));

            }
        });
        return registerUserLiveData;
    }

    /**
     * On success the LiveData carries the list from getData(); every failure path uses the same
     * "Error in Get PlayList" text.
     */
    public LiveData<Resource<List<PlaylistModel>>> getUserPlayList(String domain, String deviceKey) {
        MutableLiveData<Resource<List<PlaylistModel>>> userPlayListLiveData = new MutableLiveData<>();
        userPlayListLiveData.setValue(Resource.loading(null));
        String myLanguage = ZalApp.getPreferencesHelper().getLanguage();
        // Only "pt" is mapped, to "pt-BR"; any other value, null included, is sent unchanged. For
        // example, "pt" sends "pt-BR" and "en" sends "en".
        String language = "pt".equals(myLanguage) ? "pt-BR" : myLanguage;

        retrofitService.getPlayLists(domain, deviceKey, language, UID.getEthMac(), API_KEY).enqueue(new Callback<PlaylistResponse>() {
            @Override
            public void onResponse(Call<PlaylistResponse> call, Response<PlaylistResponse> response) {
                PlaylistResponse result = response.body();
                if (result != null) {
                    if (result.getSuccess()) {
                        userPlayListLiveData.setValue(Resource.success(result.getData()));
                    } else
                        userPlayListLiveData.setValue(Resource.error("Error in Get PlayList", null));
                } else
                    userPlayListLiveData.setValue(Resource.error("Error in Get PlayList", null));

            }

            @Override
            public void onFailure(Call<PlaylistResponse> call, Throwable t) {
                userPlayListLiveData.setValue(Resource.error("Error in Get PlayList", null));

            }
        });
        return userPlayListLiveData;
    }

    /**
     * Here the body is the LoginResponse itself, not wrapped in getData() as in the login methods.
     * Auth 1 is success, any other auth value gives "Invalid Login", and a missing body or missing
     * user info gives the connection error text.
     */
    public LiveData<Resource<LoginResponse>> connectToPlayList(String domain, String username, String password, String type) {
        MutableLiveData<Resource<LoginResponse>> loginLiveData = new MutableLiveData<>();
        loginLiveData.setValue(Resource.loading(null));

        retrofitService.connectWithPlayList(domain, username, password, type, API_KEY, UID.getEthMac()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse result = response.body();

                if (result != null && result.getUserInfo() != null) {
                    if (result.getUserInfo().getAuth() == 1) {
                        loginLiveData.setValue(Resource.success(result));
                    } else
                        loginLiveData.setValue(Resource.error("Invalid Login", null));
                } else
                    loginLiveData.setValue(Resource.error("Error in Connection of PlayList", null));

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loginLiveData.setValue(Resource.error("Error in Connection of PlayList", null));

            }
        });
        return loginLiveData;
    }

    /**
     * Every failure, including a false success flag and a transport error, is reported as "Empty
     * Matches", so this error text does not mean the request failed to connect.
     */
    public LiveData<Resource<List<HomeMatchModel>>> getHomeMatches(String domain) {
        MutableLiveData<Resource<List<HomeMatchModel>>> matchesLiveData = new MutableLiveData<>();
        matchesLiveData.setValue(Resource.loading(null));

        retrofitService.getHomeMatches(domain, UID.getEthMac(), API_KEY).enqueue(new Callback<HomeMatchResponse>() {
            @Override
            public void onResponse(Call<HomeMatchResponse> call, Response<HomeMatchResponse> response) {
                HomeMatchResponse result = response.body();
                if (result != null) {
                    if (result.getSuccess()) {
                        matchesLiveData.setValue(Resource.success(result.getMatches()));
                    } else
                        matchesLiveData.setValue(Resource.error("Empty Matches", null));

                } else {
                    matchesLiveData.setValue(Resource.error("Empty Matches", null));
                }
            }

            @Override
            public void onFailure(Call<HomeMatchResponse> call, Throwable t) {
                matchesLiveData.setValue(Resource.error("Empty Matches", null));
            }
        });

        return matchesLiveData;

    }

    /**
     * Sends the fixed value 20 and the playlist id saved in preferences; the same "Empty Movies"
     * text covers every failure path.
     */
    public LiveData<Resource<List<HomeMovieModel>>> getHomeMovies(String domain) {
        MutableLiveData<Resource<List<HomeMovieModel>>> moviesLiveData = new MutableLiveData<>();
        moviesLiveData.setValue(Resource.loading(null));

        retrofitService.getHomeMovies(domain, 20, ZalApp.getPreferencesHelper().getSelectedPlaylistId(), UID.getEthMac(), API_KEY).enqueue(new Callback<HomeMoviesResponse>() {
            @Override
            public void onResponse(Call<HomeMoviesResponse> call, Response<HomeMoviesResponse> response) {
                HomeMoviesResponse result = response.body();
                if (result != null) {
                    if (result.getSuccess()) {
                        // Turns the list into JSON with Gson only to write it to the debug log;
                        // the value set below is the list from the response, not this JSON.
                        Log.d("ARRAY_JSON",new Gson().toJson(result.getHomeMovies()));
                        moviesLiveData.setValue(Resource.success(result.getHomeMovies()));
                    } else
                        moviesLiveData.setValue(Resource.error("Empty Movies", null));

                } else {
                    moviesLiveData.setValue(Resource.error("Empty Movies", null));
                }
            }

            @Override
            public void onFailure(Call<HomeMoviesResponse> call, Throwable t) {
                moviesLiveData.setValue(Resource.error("Empty Movies", null));
            }
        });

        return moviesLiveData;

    }

    /**
     * The base URL is read from the request body, and that same body is sent as the payload. Any
     * non-null response body is success; both an empty body and a transport failure give "Empty
     * Cast".
     */
    public LiveData<Resource<IMDBResponse>> getIMDBData(IMDBMediaBody data) {
        MutableLiveData<Resource<IMDBResponse>> imdbLiveData = new MutableLiveData<>();
        imdbLiveData.setValue(Resource.loading(null));

        retrofitService.getMediaIMDB(data.getBaseUrl(), data, UID.getEthMac(), API_KEY).enqueue(new Callback<IMDBResponse>() {
            @Override
            public void onResponse(Call<IMDBResponse> call, Response<IMDBResponse> response) {
                IMDBResponse result = response.body();
                if (result != null) {
                    imdbLiveData.setValue(Resource.success(result));
                } else {
                    imdbLiveData.setValue(Resource.error("Empty Cast", null));
                }
            }

            @Override
            public void onFailure(Call<IMDBResponse> call, Throwable t) {
                imdbLiveData.setValue(Resource.error("Empty Cast", null));
            }
        });

        return imdbLiveData;

    }
}
