/*
 * Checks the home area's user-facing jobs under Robolectric. These cover the tiles and expiry
 * date, catalogue sync counts, expired and failed syncs, sort order, language, PIN lock, category
 * locking, global search and logout. Most tests start from home(user, password) in HomeTestBase,
 * which returns the Choose activity. They then act through click and dialogView and read the
 * database through q(...) around ZalDao calls. Launched screens are not run: next(...) yields the
 * started intent, and the tests check its target class and extras. TestSupport.settle runs after
 * each test.
 */
package app.magic.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.lockCateogries.LockCategoriesActivity;
import app.magic.com.ui.login.AuthSelectionActivity;
import app.magic.com.ui.newLive.NewLiveActivity;
import app.magic.com.ui.search.GlobalSearchActivity;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesActivity;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;
import app.magic.com.ui.vod.series.SeriesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The home area's jobs, tried as a new user would, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends HomeTestBase {

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void afterLoginHomeShowsTilesAndExpiryAndEachTileOpensItsScreen() {
        Choose c = home("demo", "demo123");
        // The expected date comes from epoch seconds times 1000, because Date takes milliseconds.
        // It is formatted as dd/MM/yyyy in the default locale to match the home screen's text.
        String expiry = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(1893456000L * 1000));
        assertEquals(expiry, ((TextView) c.findViewById(R.id.expire_date)).getText().toString());
        // tiles and screens are parallel arrays: tile i must open screens[i]. For example, the
        // last_update tile opens RadioActivity.
        int[] tiles = {R.id.live, R.id.movies, R.id.series, R.id.last_update, R.id.search_tile, R.id.img_setting_choose};
        Class<?>[] screens = {NewLiveActivity.class, MoviesActivity.class, SeriesActivity.class, RadioActivity.class,
                GlobalSearchActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(c.findViewById(tiles[i]).isShown());
            // Each tile is clicked and checked against the intent that click started before the
            // next tile is tried.
            click(c, tiles[i]);
            assertEquals(screens[i].getName(), next(c).getComponent().getClassName());
        }
    }

    @Test
    public void syncStoresTheServersCategoriesWithTheirCounts() {
        home("demo", "demo123");
        ZalDao dao = ZalApp.getDb().getDao();
        // Sync is asynchronous. The wait ends only once Sports has 3 channels and there are 5
        // movies and 3 series, so the checks below read a finished sync.
        TestSupport.waitUntil(() -> q(() -> {
            LiveCategoryModel sports = dao.getLiveCategoryById("2");
            return sports != null && sports.getChannelCount() == 3 && dao.getAllMovies().size() == 5 && dao.getAllSeries().size() == 3;
        }));
        LiveCategoryModel news = q(() -> dao.getLiveCategoryById("1"));
        assertEquals(2, news.getChannelCount());
        assertEquals("News", news.getCategoryName());
        assertEquals(0, news.getIsLocked());
        // Nine channels in total, more than News (2) plus Sports (3), so other categories hold
        // channels too.
        assertEquals(9, (int) q(dao::getTotalChannelCount));
        assertEquals(5, q(dao::getAllMovies).size());
        assertEquals(3, q(dao::getAllSeries).size());
    }

    @Test
    public void anExpiredAccountSeesTheExpiredMessage() {
        // login returns the controller without waiting for home; get() gives the Choose screen,
        // which shows the error layout for this account.
        Choose c = login("olduser", "old123").get();
        TestSupport.waitUntil(() -> c.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.homeLayout).getVisibility());
        assertEquals("Your subscription has expired. Please renew to continue.", ShadowToast.getTextOfLatestToast());
        // No channel rows are stored for the expired account.
        assertEquals(0, (int) q(() -> ZalApp.getDb().getDao().getTotalChannelCount()));
    }

    @Test
    public void aFailedSyncShowsTheErrorLayoutAndRetrySyncsAgain() {
        home("demo", "demo123");
        String url = ZalApp.getPreferencesHelper().getUrl();
        // Appending /gone to the stored server URL makes the next sync fail; the original URL is
        // written back at the end.
        ZalApp.getPreferencesHelper().setUrl(url + "/gone");
        Choose c = Robolectric.buildActivity(Choose.class).setup().get();
        View error = c.findViewById(R.id.errorLayout);
        TestSupport.waitUntil(() -> {
            // Each poll advances the main looper clock by 500 ms so delayed UI work, such as
            // showing the error layout, gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return error.getVisibility() == View.VISIBLE;
        });
        click(c, R.id.retryIcon);
        // Retry shows the loading view at once, before the second failure brings the error layout
        // back.
        assertEquals(View.VISIBLE, c.findViewById(R.id.loadingView).getVisibility());
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return error.getVisibility() == View.VISIBLE;
        });
        ZalApp.getPreferencesHelper().setUrl(url);
    }

    @Test
    public void aChangedSortReordersTheChannels() {
        home("demo", "demo123");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The same LiveViewModel gives the ascending and then the descending list, since each read
        // follows the sort preference current at that call.
        LiveViewModel live = new LiveViewModel();
        click(s, R.id.changeSortTv);
        dialogView(R.id.sort_asc).performClick();
        List<ChannelModel> asc = live.getListChannelsByCategoryId("2");
        click(s, R.id.changeSortTv);
        dialogView(R.id.sort_desc).performClick();
        assertEquals("desc", ZalApp.getPreferencesHelper().getSort());
        List<ChannelModel> desc = live.getListChannelsByCategoryId("2");
        assertEquals(3, asc.size());
        // With three Sports channels, descending order is ascending reversed: asc index 0 is desc
        // index 2, and asc index 2 is desc index 0.
        assertEquals(asc.get(0).getStreamId(), desc.get(2).getStreamId());
        assertEquals(asc.get(2).getStreamId(), desc.get(0).getStreamId());
    }

    @Test
    public void aChangedLanguageShowsHomeInIt() {
        home("demo", "demo123");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(s, R.id.changeAppLanguageTv);
        dialogView(R.id.tv_german).performClick();
        // Advances the looper 600 ms so the restart to SplashActivity has been started before next
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(SplashActivity.class.getName(), next(s).getComponent().getClassName());
        // A new Choose built after the change shows the German label Live-TV.
        Choose c = Robolectric.buildActivity(Choose.class).setup().get();
        assertEquals("Live-TV", ((TextView) c.findViewById(R.id.liveName)).getText().toString());
    }

    @Test
    public void aWrongPinKeepsTheLockScreenClosedAndTheRightOneOpensIt() {
        home("demo", "demo123");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(s, R.id.lockCategoriesTv);
        ((EditText) dialogView(R.id.et_pass)).setText("1234");
        dialogView(R.id.tv_ok).performClick();
        // No activity was started by the wrong PIN.
        assertFalse(shadowOf(s).peekNextStartedActivity() != null);
        ((EditText) dialogView(R.id.et_pass)).setText("0000");
        dialogView(R.id.tv_ok).performClick();
        assertEquals(LockCategoriesActivity.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void aLockedCategoryStaysLockedAfterTheNextSync() {
        home("demo", "demo123");
        LockCategoriesActivity lock = Robolectric.buildActivity(LockCategoriesActivity.class).setup().get();
        RecyclerView rv = lock.findViewById(R.id.lock_category_rv);
        // Waits for four categories and four child rows, because the loop below walks the laid-out
        // children by index.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() == 4);
        for (int k = 0; k < 4; k++) {
            View row = rv.getChildAt(k);
            if ("Sports".equals(((TextView) row.findViewById(R.id.lockCategoryName)).getText().toString())) row.performClick();
        }
        ZalDao dao = ZalApp.getDb().getDao();
        TestSupport.waitUntil(() -> q(() -> dao.getLiveCategoryById("2").getIsLocked()) == 1);
        // Clearing the loaded flag makes the following home() sync run again over the locked row.
        ZalApp.getPreferencesHelper().setDataIsLoaded(false);
        home("demo", "demo123");
        assertEquals(1, (int) q(() -> dao.getLiveCategoryById("2").getIsLocked()));
        assertEquals(0, (int) q(() -> dao.getLiveCategoryById("1").getIsLocked()));
    }

    @Test
    public void globalSearchFindsAChannelAMovieAndASeriesByPartOfTheNameAndOpensEach() {
        home("demo", "demo123");
        GlobalSearchActivity g = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        ((EditText) g.findViewById(R.id.searchBox)).setText("ar");
        int[] lists = {R.id.rvLive, R.id.rvMovies, R.id.rvSeries};
        // Waits on the series list only. The looper is advanced 250 ms per poll so posted or
        // delayed search work runs.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((RecyclerView) g.findViewById(R.id.rvSeries)).getChildCount() > 0;
        });
        String[] names = {"Sport Arena 1", "The Last Harbor", "Harbor Police"};
        // lists, names and targets line up by index i: channel, movie, series.
        Class<?>[] targets = {LiveZalPlayer.class, MoviesInfoActivity.class, VodZalPlayer.class};
        for (int i = 0; i < 3; i++) {
            RecyclerView rv = g.findViewById(lists[i]);
            View item = null;
            for (int k = 0; k < rv.getChildCount(); k++) {
                // Channel rows show their title in cardName; movie and series rows use movieName.
                if (names[i].equals(((TextView) rv.getChildAt(k).findViewById(i == 0 ? R.id.cardName : R.id.movieName)).getText().toString())) item = rv.getChildAt(k);
            }
            assertNotNull(names[i], item);
            item.performClick();
            Intent open = next(g);
            assertEquals(targets[i].getName(), open.getComponent().getClassName());
            if (i == 0) {
                assertEquals("103", open.getStringExtra("id"));
                assertEquals("2", open.getStringExtra("categoryP"));
            } else if (i == 1) {
                // Only the end of the URL is checked, since its start is the server URL. The path
                // holds the user, the password and movie id 201.
                assertTrue(open.getStringExtra("url").endsWith("/movie/demo/demo123/201.mp4"));
            } else {
                assertEquals(301, open.getIntExtra("seriesId", -1));
                assertEquals("20", open.getStringExtra("categoryId"));
            }
        }
    }

    @Test
    public void logoutClearsTheDataAndReturnsToTheLoginChoiceFromWhichLoginWorksAgain() {
        Choose c = home("demo", "demo123");
        // extra_category_layout is the logout control here, and tv_yes confirms it.
        click(c, R.id.extra_category_layout);
        dialogView(R.id.tv_yes).performClick();
        assertEquals(AuthSelectionActivity.class.getName(), next(c).getComponent().getClassName());
        ZalDao dao = ZalApp.getDb().getDao();
        TestSupport.waitUntil(() -> q(() -> dao.getTotalChannelCount() == 0 && dao.getAllMovies().isEmpty()));
        // Logout sets the stored user name to null and clears the loaded flag.
        assertEquals(null, ZalApp.getPreferencesHelper().getUserName());
        assertFalse(ZalApp.getPreferencesHelper().getIFDataLoaded());
        // Logging in again must work from the cleared state.
        home("demo", "demo123");
    }
}
