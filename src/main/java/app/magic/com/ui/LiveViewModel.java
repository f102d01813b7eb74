/*
 * Serves the live-TV screens. Each request kind pairs a trigger MutableLiveData with a
 * Transformations.switchMap result, so callers set a value through a method and observe the
 * matching getter. A new trigger value replaces the earlier source, and a mapping runs only while
 * its result has an active observer. Channel lists come from the local database on a single-thread
 * executor, chosen by category ID and by the stored sort order. That executor also queues database
 * clearing and category reordering, and onCleared shuts it down. Credentials are read from
 * preferences once, in the constructor, and reused for channel-info requests.
 */
package app.magic.com.ui;

import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.magic.com.ZalApp;
import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.DemoResponse;
import app.magic.com.data.model.IMDBMediaBody;
import app.magic.com.data.model.IMDBResponse;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.SubtitleBody;
import app.magic.com.data.model.SubtitleLanguageBody;
import app.magic.com.data.model.SubtitleLanguageResponse;
import app.magic.com.data.model.SubtitleResponse;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.liveChannels.RecordResponse;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.sharedPreference.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.ResponseBody;

public class LiveViewModel extends ViewModel {

    public static String BASE_URL = "65c717062b0723d7b31e7948ed1248dc590e27624a4f93b72cb65c78b573df75";

    /**
     * Stored encrypted and passed through ZalApp.decryptString each time demoLiveData's mapping
     * runs.
     */
    public static String DEMO_AC = "ab75e5073d4bfc4f96ccd1093dcbe891f2d230172e823448791059d9e30a91240e2d7863ca5598021ec5da908eb616602be29bda321e3b09de5582598b428191";
    private static String FIXED_PASSWORD = "FIXED_PASSWORD_PLACEHOLDER";
    public static String GEN_MAC = "65c717062b0723d7b31e7948ed1248dc41961d4d033890011d2f584d78e9220bf3070756f0e58a699ed03d4e843ea906";
    /**
     * A single thread runs database jobs one at a time in submission order. For example, a
     * category reorder queued after clearDatabase runs only after all seven tables are cleared.
     */
    private final ExecutorService channelExecutor = Executors.newSingleThreadExecutor();
    private PreferencesHelper helper = ZalApp.getPreferencesHelper();
    private LiveZalRepository repository = LiveZalRepository.getInstance();
    private ZalDB db = ZalApp.getDb();
    private MutableLiveData<String> channelsTrigger = new MutableLiveData<>();
    /**
     * switchMap stops observing the previous category's LiveData when a new ID arrives. A slow
     * earlier query then posts into a source nobody observes and cannot overwrite the newer list.
     */
    private LiveData<List<ChannelModel>> channelsLiveData = Transformations.switchMap(channelsTrigger, this::getChannelsLiveData);
    /**
     * userName and password stay null unless preferences hold both values when the constructor
     * runs.
     */
    private String userName;
    private String password;
    private MutableLiveData<String> recordTrigger = new MutableLiveData<>();
    private LiveData<Resource<RecordResponse>> recordLiveData = Transformations.switchMap(recordTrigger, new Function<String, LiveData<Resource<RecordResponse>>>() {
        @Override
        public LiveData<Resource<RecordResponse>> apply(String input) {
            return repository.getRecordLiveData(input);
        }
    });
    private MutableLiveData<String> downloadRecordTrigger = new MutableLiveData<>();
    private LiveData<ResponseBody> downloadRecordLiveData = Transformations.switchMap(downloadRecordTrigger, new Function<String, LiveData<ResponseBody>>() {
        @Override
        public LiveData<ResponseBody> apply(String input) {
            return repository.getDownloadRecordLiveData(input);
        }
    });
    private MutableLiveData<String> infoTrigger = new MutableLiveData<>();
    private LiveData<Resource<Epg>> infoLiveData = Transformations.switchMap(infoTrigger, new Function<String, LiveData<Resource<Epg>>>() {
        @Override
        public LiveData<Resource<Epg>> apply(String input) {
            // The base URL is read again on every request. A saved url of X gives
            // X/player_api.php? as the endpoint.
            return repository.getChannelInfoLiveData(helper.getUrl() + "/player_api.php?", userName, password, "get_simple_data_table", input);
        }
    });
    public MutableLiveData<String> uidTrigger = new MutableLiveData<>();
    /**
     * Each uid set on uidTrigger starts a demo-account request for that uid.
     */
    public LiveData<Resource<DemoResponse>> demoLiveData = Transformations.switchMap(uidTrigger, s -> repository.getDemoAccountLiveData(ZalApp.decryptString(DEMO_AC), s));
    public MutableLiveData<SubtitleLanguageBody> subtitleLanguageTrigger = new MutableLiveData<>();
    /**
     * The subtitle URL, the playlist ID and the body's fields are read when the mapping runs, not
     * when the trigger is set.
     */
    public LiveData<Resource<SubtitleLanguageResponse>> subtitleLanguageLiveData = Transformations.switchMap(subtitleLanguageTrigger, s -> repository.getSubtitleLanguages(helper.getSubtitleUrl() + "/api/subtitles/get-subtitles-languages", helper.getSelectedPlaylistId(), s.getName(), s.getSeasonNum(), s.getEpisodeNumber()));
    public MutableLiveData<SubtitleBody> subtitlesTrigger = new MutableLiveData<>();
    public LiveData<Resource<SubtitleResponse>> subtitleLiveData = Transformations.switchMap(subtitlesTrigger, s -> repository.getSubtitles(helper.getSubtitleUrl() + "/api/subtitles/download", helper.getSelectedPlaylistId(), s.getName(), s.getLanguageCode(), s.getFileId(), s.getSeasonNum(), s.getEpisodeNumber()));
    private final MutableLiveData<AuthParams> connectToPlayListTrigger = new MutableLiveData<>();
    /**
     * When the saved url is null or empty, the app's base URL is used instead. Either way,
     * /player_api.php? is appended.
     */
    private final LiveData<Resource<LoginResponse>> connectToPlayListLiveData = Transformations.switchMap(connectToPlayListTrigger, params -> {
        String baseUrl = helper.getUrl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = helper.getAppBaseUrl();
        }
        String url = baseUrl + "/player_api.php?";
        return repository.connectToPlayList(url, params.username, params.password, params.activeCode);
    });
    private final MutableLiveData<IMDBMediaBody> castTrigger = new MutableLiveData<>();
    private final LiveData<Resource<IMDBResponse>> castLiveData = Transformations.switchMap(castTrigger,
            new Function<IMDBMediaBody, LiveData<Resource<IMDBResponse>>>() {
                @Override
                public LiveData<Resource<IMDBResponse>> apply(IMDBMediaBody input) {
                    return repository.getIMDBData(input);
                }
            });

    /**
     * If either credential is missing, the constructor returns early and neither field is set.
     */
    public LiveViewModel() {
        if (helper.getUserName() == null || helper.getPassword() == null) {
            return;
        }

        this.userName = helper.getUserName();
        this.password = helper.getPassword();
    }


    public void record(String file) {
        recordTrigger.setValue(file);

    }

    public void startDownload(String url) {
        downloadRecordTrigger.setValue(url);
    }

    public LiveData<ResponseBody> getDownloadRecordLiveData() {
        return downloadRecordLiveData;
    }

    public LiveData<Resource<RecordResponse>> getRecordLiveData() {
        return recordLiveData;
    }

    /**
     * The DAO returns LiveData itself, so this query does not go through channelExecutor.
     */
    public LiveData<List<LiveCategoryModel>> getCategoryLiveData() {
        return db.getDao().getAllCategories();
    }

    private LiveData<List<ChannelModel>> getChannelsLiveData(String categoryId) {

        // A fresh holder is created per category ID. The worker fills it with postValue because it
        // runs off the main thread.
        MutableLiveData<List<ChannelModel>> liveData = new MutableLiveData<>();
        try {
            channelExecutor.execute(() -> {
                // A null ID posts an empty list instead of querying.
                if (categoryId == null) {
                    liveData.postValue(new ArrayList<>());
                    return;
                }
                final List<ChannelModel> channels;
                // The "grp_" prefix is checked first, because group IDs cannot match the "-1" or
                // "-2" cases below.
                if (categoryId.startsWith("grp_")) {
                    channels = getChannelsForGroup(categoryId);
                } else {
                    switch (categoryId) {
                        case "-1":
                            channels = db.getDao().getFavoriteList("live");
                            break;
                        case "-2":
                            channels = getAllChannelsForChannelNumberSearchSorted();
                            break;
                        default:
                            channels = getChannelsSorted(categoryId);
                            break;
                    }
                }
                liveData.postValue(channels);
            });
        } catch (RejectedExecutionException e) {
        }
        return liveData;
    }

    private List<ChannelModel> getChannelsForGroup(String categoryId) {
        try {
            // Strips the four-character "grp_" prefix, so "grp_12" gives 12. A non-numeric rest
            // throws, the catch below handles it, and the method returns an empty list.
            int groupId = Integer.parseInt(categoryId.substring(4));
            FavoriteCategory favCategory = db.getDao().getFavCategoryByIdSync(groupId);
            // A missing group, or a group with no channel IDs, skips the query and returns an
            // empty list.
            if (favCategory != null && !favCategory.getChannelsIds().isEmpty()) {
                return db.getDao().getChannelsByStreamIdsAndType(favCategory.getChannelsIds(), "live");
            }
        } catch (Exception e) {
            Log.e("LiveViewModel", "getChannelsForGroup error: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    private List<ChannelModel> getChannelsSorted(String categoryId) {
        // "asc" and "desc" select ordered queries, and any other stored value uses the unsorted
        // query.
        switch (helper.getSort()) {
            case "asc":
                return db.getDao().getChannelsByCategoryAsc(categoryId, "0");
            case "desc":
                return db.getDao().getChannelsByCategoryDesc(categoryId, "0");
            default:
                return db.getDao().getChannelsByCategoryUnsorted(categoryId, "0");
        }
    }

    private List<ChannelModel> getAllChannelsForChannelNumberSearchSorted() {
        switch (helper.getSort()) {
            case "asc":
                return db.getDao().getChannelsByTypeAsc("live");
            case "desc":
                return db.getDao().getChannelsByTypeDesc("live");
            default:
                return db.getDao().getChannelsByType("live");
        }
    }

    /**
     * Blocks the caller until the query finishes. It uses its own executor for each call, so it
     * does not wait behind jobs already queued on channelExecutor. The ID cases match
     * getChannelsLiveData except that null is not handled first. If the query throws or the wait
     * is interrupted, the method returns null.
     */
    public List<ChannelModel> getListChannelsByCategoryId(String categoryId) {
        Future<List<ChannelModel>> channels;
        ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
        channels = queryExecutor.submit(() -> {
            if (categoryId.startsWith("grp_")) {
                return getChannelsForGroup(categoryId);
            }
            switch (categoryId) {
                case "-1":
                    return db.getDao().getFavoriteList("live");
                case "-2":
                    return getAllChannelsForChannelNumberSearchSorted();
                default:
                    return getChannelsSorted(categoryId);
            }
        });
        // The thread ends once the submitted query has run.
        queryExecutor.shutdown();
        try {
            return channels.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public ChannelModel getChannelById(int id) {
        return repository.getChannelById(id);
    }

    public LiveData<List<ChannelModel>> getChannelsLiveData() {
        return channelsLiveData;
    }

    public void getChannelsByCategoryId(String categoryId) {
        // Only sets the trigger. The resulting list arrives through getChannelsLiveData().
        channelsTrigger.setValue(categoryId);
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        return repository.getAllChannelsForChannelNumberSearch();
    }

    public void AddChannelToFavorites(FavoriteCategory favCategory, Integer channelStreamId) {
        repository.AddChannelToFavorites(favCategory, channelStreamId);
    }

    public void RemoveChannelFromFavorites(ChannelModel channelModel) {
        repository.RemoveChannelFromFavorites(channelModel);
    }

    public void clearDB() {
        repository.clearDB();
    }

    public void clearFavorites() {
        repository.clearFavorites();
    }

    public void getChannelInfo(String channelId) {
        infoTrigger.setValue(channelId);
    }

    public LiveData<Resource<Epg>> getChannelInfoLiveData() {
        return infoLiveData;
    }

    public ChannelModel getChannelsForChannelNumberSearch(int number) {
        return db.getDao().getChannelByNumberAndType(number, "live");
    }

    public void setSubtitleLanguageTrigger(SubtitleLanguageBody subtitleLanguageBody) {
        Log.e("subtitleLanguageTrigger", subtitleLanguageBody.getName());
        Log.e("subtitleLanguageTrigger", String.valueOf(subtitleLanguageBody.getEpisodeNumber()));
        Log.e("subtitleLanguageTrigger", String.valueOf(subtitleLanguageBody.getEpisodeNumber()));
        subtitleLanguageTrigger.setValue(subtitleLanguageBody);
    }

    public LiveCategoryModel getLiveCategoryById(String categoryId) {
        return db.getDao().getLiveCategoryById(categoryId);
    }

    public void connectToPlayList(String playListId) {
        // Only the playlist ID is set, so the mapping above receives null username, password and
        // active code.
        connectToPlayListTrigger.setValue(new AuthParams(null, null, null, playListId));
    }

    public void loginWithCredentials(String username, String password) {
        connectToPlayListTrigger.setValue(new AuthParams(username, password, null, null));
    }

    public void loginWithActivationCode(String activationCode) {
        // The activation code is sent as the username, together with FIXED_PASSWORD as the
        // password.
        connectToPlayListTrigger.setValue(new AuthParams(activationCode, FIXED_PASSWORD, null, null));
    }

    public LiveData<Resource<LoginResponse>> getConnectToPlayListLiveData() {
        return connectToPlayListLiveData;
    }

    public void getMediaCast(IMDBMediaBody body) {
        castTrigger.setValue(body);
    }

    public LiveData<Resource<IMDBResponse>> getMediaCastLiveData() {
        return castLiveData;
    }

    void clearDatabase() {
        try {
            // Clears the seven tables in this order on the shared executor. Any channel query
            // queued earlier completes first.
            channelExecutor.execute(() -> {
                db.getDao().clearCategories();
                db.getDao().clearChannels();
                db.getDao().clearMovies();
                db.getDao().clearMoviesCategories();
                db.getDao().clearSeries();
                db.getDao().clearSeriesCategories();
                db.getDao().clearEpisodes();
            });
        } catch (RejectedExecutionException e) {
        }
    }

    public void sortLiveCategories(List<LiveCategoryModel> categories) {
        try {
            channelExecutor.execute(() -> {
                try {
                    // Positions are 1-based in list order, so [A, B, C] stores A=1, B=2 and C=3.
                    // If one update throws, the catch ends the loop and the later categories keep
                    // their old positions.
                    for (int i = 0; i < categories.size(); i++) {
                        LiveCategoryModel category = categories.get(i);
                        db.getDao().updateLiveCategoryPosition(category.getCategoryId(), i + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (RejectedExecutionException e) {
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdownNow interrupts the running job and discards queued ones. Later execute calls
        // throw RejectedExecutionException, which each caller catches and ignores.
        channelExecutor.shutdownNow();
    }

    /**
     * Carries one login or playlist request through connectToPlayListTrigger. Which fields are set
     * depends on the calling method.
     */
    public static class AuthParams {
        public String username;
        public String password;
        public String activeCode;
        public String playlistId;

        public AuthParams(String username, String password, String activeCode, String playlistId) {
            this.username = username;
            this.password = password;
            this.activeCode = activeCode;
            this.playlistId = playlistId;
        }
    }
}
