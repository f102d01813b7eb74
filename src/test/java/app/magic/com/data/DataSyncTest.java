/*
 * Logs in with accounts served by the local test server, runs full syncs through ChooseViewModel
 * and reads the results back through LiveViewModel, the repositories and the Room DAO. The static
 * helpers turn the app's LiveData and background work into blocking calls: each one registers an
 * observer, starts the work, then polls TestSupport.waitUntil while the main looper idles. DAO
 * queries go through db(), which runs them on another thread. After each test, settle() drains
 * posts that are still arriving so they do not leak into the next test.
 */
package app.magic.com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.home.HomeMatchModel;
import app.magic.com.data.model.home.HomeMovieModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.remote.BaseUrlInterceptor;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.ChooseViewModel;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.NetworkMonitor;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The catalogue as the app syncs it from the stand-in server (ChooseViewModel) and lists it
 * (LiveViewModel), logged in with users of the server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /**
     * This is the app's own preferences helper, so the sort and URL set here are what the view
     * models read.
     */
    private final PreferencesHelper helper = ZalApp.getPreferencesHelper();

    @BeforeClass
    public static void startServer() {
        // The server starts before any test so that its remote-config URL property is in place
        // when the app's fetch reads it.
        TestSupport.server();
    }

    /** Logs in through LiveViewModel against url (null: the app's server) and stores the account as the login screen does. */
    static Resource<LoginResponse> login(String url, String user, String password) {
        PreferencesHelper helper = ZalApp.getPreferencesHelper();
        // The login host comes from the base URL that remote config stores, so the helper waits
        // until that URL is present.
        TestSupport.waitUntil(() -> helper.getAppBaseUrl() != null && !helper.getAppBaseUrl().isEmpty());
        helper.setUrl(url);
        Resource<LoginResponse> res = await(new LiveViewModel(), vm -> vm.loginWithCredentials(user, password));
        if (res.status == Resource.Status.SUCCESS) {
            LoginResponse.ServerInfo s = res.data.getServerInfo();
            helper.setUrl(s.getServerProtocol() + "://" + s.getUrl() + ":" + s.getPort());
            helper.setUserName(res.data.getUserInfo().getUsername());
            helper.setPassword(res.data.getUserInfo().getPassword());
        }
        return res;
    }

    private static Resource<LoginResponse> await(LiveViewModel vm, java.util.function.Consumer<LiveViewModel> start) {
        AtomicReference<Resource<LoginResponse>> result = new AtomicReference<>();
        // The observer is registered before start runs so the answer cannot be missed. LOADING is
        // skipped, which makes the first SUCCESS or ERROR the result.
        vm.getConnectToPlayListLiveData().observeForever(r -> {
            if (r.status != Resource.Status.LOADING) result.set(r);
        });
        start.accept(vm);
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** Runs a full sync and waits until its counts are written too; returns the loaded flags. */
    static List<Boolean> sync(ChooseViewModel vm) {
        List<Boolean> loaded = new ArrayList<>();
        vm.getDataIsLoadedLive().observeForever(loaded::add);
        vm.getAllDataWithParams();
        // Each poll advances the app's clock by 100 ms so delayed posts run. Two flags mean the
        // sync and its count writes have both reported, while a false ends the wait at once, as
        // the expired account does with [false].
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return loaded.size() >= 2 || loaded.contains(false);
        });
        return loaded;
    }

    static <T> T db(Callable<T> query) throws Exception {
        // Each call gets a new single-thread executor and blocks on it, so the DAO is never called
        // on the test's main thread. A failure arrives as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    /**
     * This wraps db() for waitUntil conditions, which cannot throw checked exceptions, and turns
     * any failure into an AssertionError.
     */
    private static boolean dbTrue(Callable<Boolean> query) {
        try {
            return db(query);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<Integer> channels(String categoryId) {
        // A fresh view model is used on every call, and the first list it emits is taken as the
        // answer. Ids keep the order the app returned them in, which the sort checks depend on.
        LiveViewModel vm = new LiveViewModel();
        AtomicReference<List<ChannelModel>> result = new AtomicReference<>();
        vm.getChannelsLiveData().observeForever(result::set);
        vm.getChannelsByCategoryId(categoryId);
        TestSupport.waitUntil(() -> result.get() != null);
        List<Integer> ids = new ArrayList<>();
        for (ChannelModel c : result.get()) ids.add(c.getStreamId());
        return ids;
    }

    private static <T> Resource<T> resource(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> result = new AtomicReference<>();
        // This works like await, for LiveData whose request has already been started by the call
        // that returned it.
        live.observeForever(r -> {
            if (r.status != Resource.Status.LOADING) result.set(r);
        });
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * The interceptor that sends the app's requests to the stand-in server, once the remote config
     * fetch of this test's start (which sets its host) has answered. Call it before anything idles
     * the main looper.
     */
    private static BaseUrlInterceptor requestsAfterRemoteConfig() throws Exception {
        // Resetting the flag first makes the wait depend on this start's fetch reporting, not on a
        // true value left from earlier.
        ZalApp.isRemoteConfigReady.setValue(false);
        TestSupport.waitUntil(() -> ZalApp.isRemoteConfigReady.getValue());
        // The interceptor sits in a private static field of ZalApp, so it is read by reflection.
        Field interceptor = ZalApp.class.getDeclaredField("baseUrlInterceptor");
        interceptor.setAccessible(true);
        return (BaseUrlInterceptor) interceptor.get(null);
    }

    private void loginAndSync() {
        assertEquals(Resource.Status.SUCCESS, login(null, "demo", "demo123").status);
        assertEquals(Boolean.TRUE, sync(new ChooseViewModel()).get(0));
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void categoryChannelsFollowTheSortSettingAndAllChannelsGivesEveryLiveChannel() {
        loginAndSync();
        // "asc" lists category 2 as 103, 104, 105. "desc" reverses that order and the all-channels
        // order. "none" keeps the first order.
        helper.setSort("asc");
        assertEquals(List.of(103, 104, 105), channels("2"));
        assertEquals(List.of(101, 102, 103, 104, 105, 106, 107), channels(ChooseViewModel.ALL_CHANNELS_ID));
        helper.setSort("desc");
        assertEquals(List.of(105, 104, 103), channels("2"));
        assertEquals(List.of(107, 106, 105, 104, 103, 102, 101), channels(ChooseViewModel.ALL_CHANNELS_ID));
        helper.setSort("none");
        assertEquals(List.of(103, 104, 105), channels("2"));
        // Category 4 lists 401 and 402, yet neither appears in the all-channels lists above.
        assertEquals(List.of(401, 402), channels("4"));
    }

    @Test
    public void favouriteGroupGivesItsChannelsAndChannelsAreFoundByNumberAndStreamId() throws Exception {
        loginAndSync();
        ZalDao dao = ZalApp.getDb().getDao();
        // Writing the group runs in the background, so the test polls until exactly one live group
        // row exists.
        LiveZalRepository.getInstance().addNewFavoriteCategory(new FavoriteCategory("Mine", "live"));
        TestSupport.waitUntil(() -> dbTrue(() -> dao.getFavoriteCategorySync("live").size() == 1));
        FavoriteCategory group = db(() -> dao.getFavoriteCategorySync("live").get(0));
        LiveViewModel vm = new LiveViewModel();
        vm.AddChannelToFavorites(group, 106);
        vm.AddChannelToFavorites(group, 402);
        TestSupport.waitUntil(() -> dbTrue(() -> dao.getFavCategoryByIdSync(group.getCatID()).getChannelsIds().size() == 2));
        // Both ids are stored in the group, yet the group's channel list holds only 106.
        assertEquals(List.of(106), channels(ChooseViewModel.GROUP_PREFIX + group.getCatID()));

        // Channel number 3 resolves to stream 103.
        assertEquals(Integer.valueOf(103), db(() -> vm.getChannelsForChannelNumberSearch(3)).getStreamId());
        assertEquals("Sport Arena 1", db(() -> vm.getChannelById(103)).getName());
        // Stream 401 is in category 4's list, but looking it up by id gives null.
        assertNull(db(() -> vm.getChannelById(401)));
    }

    @Test
    public void favouritesLocksAndCountsHoldAfterTheNextSync() throws Exception {
        loginAndSync();
        ZalDao dao = ZalApp.getDb().getDao();
        db(() -> {
            // These DAO writes mark channel 104 and series 301 as favourites directly, with no
            // view model involved.
            dao.updateChannelFavorite(104, 1);
            dao.updateSeries(301, 1);
            return null;
        });
        ChooseViewModel choose = new ChooseViewModel();
        choose.AddCategoryToLocked(db(() -> dao.getLiveCategoryById("3")));
        TestSupport.waitUntil(() -> dbTrue(() -> dao.getLockedList().size() == 1));

        // A second full sync must keep the favourite flags, the lock and the counts set above.
        assertEquals(Boolean.TRUE, sync(choose).get(0));

        assertEquals(List.of(104), channels(ChooseViewModel.FAVORITE_ID));
        List<LiveCategoryModel> locked = db(dao::getLockedList);
        assertEquals(1, locked.size());
        assertEquals("3", locked.get(0).getCategoryId());
        LiveCategoryModel sports = db(() -> dao.getLiveCategoryById("2"));
        assertEquals(3, sports.getChannelCount());
        // The all-channels row counts 9 channels, while the list for that id above holds 7.
        assertEquals(9, db(() -> dao.getLiveCategoryById(ChooseViewModel.ALL_CHANNELS_ID)).getChannelCount());
        assertEquals(1, db(dao::getFavoriteSeries).size());
        assertEquals("Harbor Police", db(() -> dao.getSeriesById(301)).getName());
        assertEquals(1, db(() -> dao.getSeriesById(301)).getFavorite());
        assertTrue(db(dao::getMoviesLockCategories).isEmpty());
        assertTrue(db(dao::getSeriesLockCategories).isEmpty());
    }

    @Test
    public void clearingChannelFavouritesKeepsTheChannels() throws Exception {
        loginAndSync();
        ZalDao dao = ZalApp.getDb().getDao();
        db(() -> {
            dao.updateChannelFavorite(104, 1);
            return null;
        });
        LiveZalRepository.getInstance().clearChannelFavoritesOnly();
        TestSupport.waitUntil(() -> dbTrue(() -> dao.getFavoriteList("live").isEmpty()));
        helper.setSort("asc");
        assertEquals(List.of(103, 104, 105), channels("2"));
    }

    @Test
    public void aPanelWithoutCategoriesSyncs() throws Exception {
        BaseUrlInterceptor requests = requestsAfterRemoteConfig();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with an empty JSON array, so the sync sees no categories and no
        // streams.
        empty.createContext("/", ex -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        empty.start();
        try {
            // Both the interceptor and the stored server URL point at the empty server, so every
            // request of the sync reaches it.
            requests.setHost("http://127.0.0.1:" + empty.getAddress().getPort());
            helper.setUrl("http://127.0.0.1:" + empty.getAddress().getPort());
            helper.setUserName("demo");
            helper.setPassword("demo123");
            assertEquals(Boolean.TRUE, sync(new ChooseViewModel()).get(0));
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void errorAnswersAndFailedRequestsReachTheirCallers() throws Exception {
        BaseUrlInterceptor requests = requestsAfterRemoteConfig();
        // Paths under /missing do not exist on the test server, and each repository call must
        // report ERROR instead of staying in LOADING.
        String missing = helper.getAppBaseUrl() + "/missing";
        LiveZalRepository repo = LiveZalRepository.getInstance();
        assertEquals(Resource.Status.ERROR, resource(repo.getMacLiveData(missing, "mac")).status);
        assertEquals(Resource.Status.ERROR, resource(repo.generateMacLiveData(missing, "mac")).status);
        assertEquals(Resource.Status.ERROR, resource(repo.getChannelInfoLiveData(missing, "demo", "demo123", "get_simple_data_table", "103")).status);
        assertEquals(Resource.Status.ERROR, resource(repo.getRecordLiveData(missing)).status);
        // An unknown activation code returns an answer that the repository reports as ERROR.
        assertEquals(Resource.Status.ERROR, resource(repo.getRecordLiveData(helper.getAppBaseUrl() + "/zal/process.php?activecode=nobody")).status);
        assertEquals(Resource.Status.ERROR, resource(SeriesRepository.getInstance().getEpisodesLiveData(missing, "demo", "demo123", "get_series_info", "301")).status);

        int closedPort;
        // The socket only obtains a free port and is closed at once, so connections to that port
        // are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        requests.setHost("http://127.0.0.1:" + closedPort);
        AtomicBoolean failed = new AtomicBoolean();
        // The failed download reaches the observer as a null body.
        repo.getDownloadRecordLiveData(missing).observeForever(body -> failed.set(body == null));
        TestSupport.waitUntil(failed::get);
    }

    @Test
    public void loginAndSyncErrorsReachTheirCallers() {
        Resource<LoginResponse> wrong = login(null, "demo", "wrong");
        assertEquals(Resource.Status.ERROR, wrong.status);
        // The server's rejection text reaches the caller unchanged as the message.
        assertEquals("Invalid Login", wrong.message);

        assertEquals(Resource.Status.SUCCESS, login(null, "olduser", "old123").status);
        ChooseViewModel choose = new ChooseViewModel();
        List<Boolean> expired = new ArrayList<>();
        choose.getIsAccountExpired().observeForever(expired::add);
        // olduser can log in, but the sync reports a single false and flags the account as expired
        // once.
        assertEquals(List.of(false), sync(choose));
        assertEquals(List.of(true), expired);
    }

    @Test
    public void fixedHostsReachTheAppServerAndTheHiddenConstantsStayClosed() {
        TestSupport.waitUntil(() -> helper.getAppBaseUrl() != null && !helper.getAppBaseUrl().isEmpty());
        LiveZalRepository repo = LiveZalRepository.getInstance();
        // The fixed host is routed to the test server, which returns three matches, the first on
        // channel 103.
        Resource<List<HomeMatchModel>> matches = resource(repo.getHomeMatches("https://api.backend.example/api/football/today"));
        assertEquals(3, matches.data.size());
        assertEquals(103, matches.data.get(0).getChannelId());
        Resource<List<HomeMovieModel>> upcoming = resource(repo.getHomeMovies(helper.getPlayListBaseUrl() + "/api/media/upcoming"));
        assertFalse(upcoming.data.isEmpty());

        for (String hidden : new String[]{LiveViewModel.BASE_URL, LiveViewModel.DEMO_AC, LiveViewModel.GEN_MAC,
                ChooseViewModel.LU, ChooseViewModel.BL, ChooseViewModel.HL, ChooseViewModel.CAT_IMG, ChooseViewModel.BLL}) {
            assertEquals("", ZalApp.decryptString(hidden));
        }
    }

    @Test
    public void internetCheckAnswersOnTheMainThreadByServerReachability() {
        List<Boolean> answers = new ArrayList<>();
        TestSupport.waitUntil(() -> helper.getAppBaseUrl() != null && !helper.getAppBaseUrl().isEmpty());
        helper.setUrl(helper.getAppBaseUrl());
        // This answer counts as true only if the server is reachable and the callback runs on the
        // main looper.
        NetworkMonitor.hasInternetConnection(ok -> answers.add(ok && Looper.myLooper() == Looper.getMainLooper()));
        TestSupport.waitUntil(() -> answers.size() == 1);
        // Port 1 refuses connections, so the second check must answer false.
        helper.setUrl("http://127.0.0.1:1");
        NetworkMonitor.hasInternetConnection(answers::add);
        TestSupport.waitUntil(() -> answers.size() == 2);
        assertEquals(List.of(true, false), answers);
    }
}
