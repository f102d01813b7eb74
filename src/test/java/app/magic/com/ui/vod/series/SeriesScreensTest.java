/*
 * Drives the series screens end to end under Robolectric against the server that
 * TestSupport.server() starts. Before each test the user logs in through LiveViewModel, the server
 * info it returns is stored as the app URL along with the credentials, and ChooseViewModel syncs
 * the catalogue until its loaded flag reports true; every test relies on this order. Helpers build
 * SeriesActivity or VodZalPlayer, find RecyclerView rows by their text and advance the main looper
 * until a condition holds, because the screens fill their lists asynchronously. The info screen's
 * controller is kept in a field so a test can later stop and resume that screen.
 */
package app.magic.com.ui.vod.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.ChooseViewModel;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.VlcPlayerActivity;
import app.magic.com.ui.vod.VodZalPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The series screens as a new user meets them: logged in as a user of the stand-in server's data,
 * the catalogue synced by the home screen's view model, then the series list, the series info
 * screen (VodZalPlayer), its seasons and episodes, playing an episode, search and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Shared app preferences: the login step writes the URL and credentials here, and the expected
     * play URL in the episode test is built from the stored URL.
     */
    private final PreferencesHelper helper = ZalApp.getPreferencesHelper();

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void loginAndSync() {
        // Login starts only once a non-empty app base URL has been stored.
        TestSupport.waitUntil(() -> helper.getAppBaseUrl() != null && !helper.getAppBaseUrl().isEmpty());
        LiveViewModel vm = new LiveViewModel();
        AtomicReference<Resource<LoginResponse>> login = new AtomicReference<>();
        vm.getConnectToPlayListLiveData().observeForever(r -> {
            // Only a non-LOADING result is kept, so the wait below ends on the final answer rather
            // than on the loading state.
            if (r.status != Resource.Status.LOADING) login.set(r);
        });
        vm.loginWithCredentials("demo", "demo123");
        TestSupport.waitUntil(() -> login.get() != null);
        // Assumes the final result carries data with server info.
        LoginResponse.ServerInfo s = login.get().data.getServerInfo();
        helper.setUrl(s.getServerProtocol() + "://" + s.getUrl() + ":" + s.getPort());
        helper.setUserName("demo");
        helper.setPassword("demo123");
        List<Boolean> loaded = new ArrayList<>();
        ChooseViewModel sync = new ChooseViewModel();
        // Every emitted flag is collected, so a false emitted before the sync ends does not stop
        // the wait; only a true does.
        sync.getDataIsLoadedLive().observeForever(loaded::add);
        sync.getAllDataWithParams();
        // waitFor, unlike a bare waitUntil, idles the main looper on each check, so values posted
        // to the main thread are delivered.
        waitFor(() -> loaded.contains(true));
    }

    /** Idles the main looper 50 ms at a time (so layout and delayed posts run) until it holds. */
    private static void waitFor(Supplier<Boolean> condition) {
        TestSupport.waitUntil(() -> {
            // Each poll advances the main looper's clock by 50 ms and runs whatever falls due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.get();
        });
    }

    /** The texts of the views with that id in the list's rows, in order. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Only attached child views are scanned, so rows that are scrolled off or not yet laid out
        // are missing from the result.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // Rows of height 0 are left out, which drops an attached row that takes no space, such
            // as a hidden entry.
            if (t != null && rv.getChildAt(i).getHeight() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Returns the first attached row whose view with that id shows exactly that text, skipping
     * rows that report transient state; unlike texts it does not skip zero-height rows, and it
     * fails with the visible texts when no row matches.
     */
    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString()) && !rv.getChildAt(i).hasTransientState()) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv, id));
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click lets work the click posted, such as starting an activity or
        // updating an adapter, run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SeriesActivity seriesScreen() {
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Two rows is the number of series the first category lists, as the first test asserts.
        waitFor(() -> texts(a.rv_Series, R.id.movieName).size() == 2);
        return a;
    }

    /** Opens the info screen of a series the way the series screen does, by clicking it. */
    private VodZalPlayer openSeries(String name) {
        SeriesActivity a = seriesScreen();
        click(row(a.rv_Series, R.id.movieName, name));
        // Robolectric records the started activity without launching it, so the info screen is
        // built from the recorded intent.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return open(intent);
    }

    /**
     * Controller of the info screen most recently built by open.
     */
    private ActivityController<VodZalPlayer> player;

    private VodZalPlayer open(Intent intent) {
        player = Robolectric.buildActivity(VodZalPlayer.class, intent).setup();
        VodZalPlayer p = player.get();
        // The screen counts as loaded once its info container is visible and its progress view is
        // gone.
        waitFor(() -> p.findViewById(R.id.vodInfoContainer).getVisibility() == View.VISIBLE
                && p.findViewById(R.id.progressInfo).getVisibility() == View.GONE);
        return p;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theSeriesScreenListsTheServersCategoriesAndTheirSeries() {
        SeriesActivity a = seriesScreen();
        assertEquals(List.of("Continue watching", "Favorites", "Recently added", "Crime", "Sitcom"),
                texts(a.rv_SeriesCategories, R.id.tv_series_category_name_item));
        assertEquals(List.of("Harbor Police", "Cold Case Files"), texts(a.rv_Series, R.id.movieName));

        // Recently added: the series with the highest number first.
        click(row(a.rv_SeriesCategories, R.id.tv_series_category_name_item, "Recently added").findViewById(R.id.linear_series_category_item));
        waitFor(() -> texts(a.rv_Series, R.id.movieName).equals(List.of("Cold Case Files", "Office Days", "Harbor Police")));

        click(row(a.rv_SeriesCategories, R.id.tv_series_category_name_item, "Sitcom").findViewById(R.id.linear_series_category_item));
        waitFor(() -> texts(a.rv_Series, R.id.movieName).equals(List.of("Office Days")));
    }

    @Test
    public void aSeriesShowsItsInfoAndSeasons() {
        VodZalPlayer p = openSeries("Harbor Police");
        assertEquals("Harbor Police", text(p, R.id.movieName));
        assertEquals("Detectives of the port district.", text(p, R.id.movieDesc));
        assertEquals("Crime", text(p, R.id.movieGenre));
        assertEquals("Cast: Maya Stone, Ivan Kral", text(p, R.id.movieCast));
        // The rating 8 of 10 lights four of the five stars.
        ViewGroup stars = p.findViewById(R.id.llStars);
        // A lit star is recognised by an equal SRC_IN filter of that colour; PorterDuffColorFilter
        // equality compares both colour and mode.
        PorterDuffColorFilter on = new PorterDuffColorFilter(Color.parseColor("#FFAD2A"), PorterDuff.Mode.SRC_IN);
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            if (on.equals(((ImageView) stars.getChildAt(i)).getColorFilter())) lit++;
        }
        assertEquals(5, stars.getChildCount());
        assertEquals(4, lit);
        assertEquals(List.of("Season 1", "Season 2"), texts(p.findViewById(R.id.rv_Seasons), R.id.seasonName));
    }

    @Test
    public void choosingASeasonListsItsEpisodes() {
        VodZalPlayer p = openSeries("Harbor Police");
        RecyclerView episodes = p.findViewById(R.id.rv_Episodes);
        // Season 1's episodes are already listed before any season is chosen.
        assertEquals(List.of("Harbor Police - S01E01 - Arrival", "Harbor Police - S01E02 - Cargo"), texts(episodes, R.id.name));

        RecyclerView seasons = p.findViewById(R.id.rv_Seasons);
        // Child 1 is the row of the second season.
        click(seasons.getChildAt(1));
        // Waits on the count, since the episode list is refilled asynchronously after the click.
        waitFor(() -> texts(episodes, R.id.name).size() == 3);
        assertEquals(List.of("Harbor Police - S02E01 - Storm", "Harbor Police - S02E02 - Tide",
                "Harbor Police - S02E03 - Anchor"), texts(episodes, R.id.name));
    }

    @Test
    public void anEpisodePlaysItsSeriesStream() throws Exception {
        VodZalPlayer p = openSeries("Harbor Police");
        RecyclerView episodes = p.findViewById(R.id.rv_Episodes);
        click(((RecyclerView) p.findViewById(R.id.rv_Seasons)).getChildAt(1));
        waitFor(() -> texts(episodes, R.id.name).size() == 3);
        click(row(episodes, R.id.name, "Harbor Police - S02E02 - Tide"));

        Intent started = shadowOf(p).getNextStartedActivity();
        assertEquals(VlcPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The play URL is the stored base URL followed by /series/user/password/episodeId.mkv,
        // with episode 3022 here.
        assertEquals(helper.getUrl() + "/series/demo/demo123/3022.mkv", started.getStringExtra("url"));
        assertEquals("Harbor Police", started.getStringExtra("name"));
        assertEquals("2", started.getStringExtra("season"));
        assertEquals("3022", started.getStringExtra("episodeId"));

        // Back from the player, which saved the position: the chosen season's episodes stay.
        player.pause().stop();
        // get() blocks until the position write on the other thread has finished, so the resumed
        // screen can read it.
        Executors.newSingleThreadExecutor().submit(() -> ZalApp.getDb().getDao().updateEpisode(3022, 90_000)).get();
        player.restart().start().resume();
        // Two seconds of looper time let any refresh that runs on resume finish before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Three rows mean season 2 is still shown; season 1 would show two.
        assertEquals(3, texts(episodes, R.id.name).size());
    }

    @Test
    public void searchByPartOfANameFindsTheSeries() {
        SeriesActivity a = seriesScreen();
        // The search box's overlay filters every series.
        click(a.navSearchBox);
        // Upper-case HARB still matches Harbor Police, so the overlay's match ignores case.
        a.ed_search_series.setText("HARB");
        waitFor(() -> texts(a.rv_search_series, R.id.movieName).equals(List.of("Harbor Police")));

        // The search icon starts SeriesSearchActivity, whose intent is taken and built below.
        click(a.img_search_series);
        SeriesSearchActivity s = Robolectric.buildActivity(SeriesSearchActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((TextView) s.findViewById(R.id.searchBox)).setText("case");
        RecyclerView results = s.findViewById(R.id.rvChannels);
        waitFor(() -> texts(results, R.id.movieName).equals(List.of("Cold Case Files")));

        click(row(results, R.id.movieName, "Cold Case Files").findViewById(R.id.itemMovieCard));
        Intent info = shadowOf(s).getNextStartedActivity();
        // The series id travels as an int extra and the category id as a string extra.
        assertEquals(303, info.getIntExtra("seriesId", -1));
        assertEquals("20", info.getStringExtra("categoryId"));
        VodZalPlayer p = open(info);
        assertEquals("Old cases, new eyes.", text(p, R.id.movieDesc));
    }

    @Test
    public void aFavouritedSeriesShowsUnderFavourites() {
        SeriesActivity a = seriesScreen();
        // A long click marks the series as a favourite, which shows the row's fav icon.
        row(a.rv_Series, R.id.movieName, "Cold Case Files").performLongClick();
        // The row is looked up again on each poll, because rows can be rebound or replaced while
        // the list updates.
        waitFor(() -> row(a.rv_Series, R.id.movieName, "Cold Case Files").findViewById(R.id.imgMovieFav).getVisibility() == View.VISIBLE);

        click(row(a.rv_SeriesCategories, R.id.tv_series_category_name_item, "Favorites").findViewById(R.id.linear_series_category_item));
        waitFor(() -> texts(a.rv_Series, R.id.movieName).equals(List.of("Cold Case Files")));
        assertEquals(View.VISIBLE, a.rv_Series.getChildAt(0).findViewById(R.id.imgMovieFav).getVisibility());
    }

    @Test
    public void theInfoScreenReportsAnUnknownSeries() {
        // Series id 999 is not in the server's catalogue.
        Intent intent = new Intent(ZalApp.getAppContext(), VodZalPlayer.class).putExtra("type", "series")
                .putExtra("seriesId", 999).putExtra("categoryId", "20").putExtra("seriesName", "Gone");
        Robolectric.buildActivity(VodZalPlayer.class, intent).setup();
        waitFor(() -> "No Info".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSavedEpisodePositionSurvivesTheNextVisitAndMarksTheEpisode() throws Exception {
        // The first visit is finished before the saved positions are written.
        openSeries("Harbor Police").finish();
        // Half-way through the first episode, the second watched to its end (2640 s).
        Executors.newSingleThreadExecutor().submit(() -> {
            // Positions are in milliseconds: 60 s into the first episode and 2,640,000 ms, the
            // full 2640 s, into the second.
            ZalApp.getDb().getDao().updateEpisode(3011, 60_000);
            ZalApp.getDb().getDao().updateEpisode(3012, 2_640_000);
        }).get();

        VodZalPlayer p = openSeries("Harbor Police");
        RecyclerView episodes = p.findViewById(R.id.rv_Episodes);
        waitFor(() -> episodes.getChildCount() == 2);
        // keep_watching shows for the part-watched episode and stays gone for the one watched to
        // its end.
        assertEquals(View.VISIBLE, episodes.getChildAt(0).findViewById(R.id.keep_watching).getVisibility());
        assertEquals(View.GONE, episodes.getChildAt(1).findViewById(R.id.keep_watching).getVisibility());
        // The stored position is read back unchanged, so opening the screen again did not
        // overwrite it.
        assertEquals(60_000, (int) Executors.newSingleThreadExecutor()
                .submit(() -> ZalApp.getDb().getDao().getEpisodeById(3011).getPlayerTime()).get());
    }

    @Test
    public void theSeriesGridStillMakesRowsAfterItIsReleased() {
        SeriesActivity a = seriesScreen();
        AdapterSeries adapter = (AdapterSeries) a.rv_Series.getAdapter();
        // After release the adapter must still be able to inflate rows when the grid asks for one.
        adapter.release();
        // A layout pass that needs one more row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(a.rv_Series, 0);
        assertTrue(holder.itemView.findViewById(R.id.itemMovieCard) != null);
    }

    @Test
    public void aCategoryMovedByDraggingReportsItsNewPlaceWhenFocused() {
        SeriesActivity a = seriesScreen();
        RecyclerView rv = a.rv_SeriesCategories;
        AdapterSeriesCategories categories = (AdapterSeriesCategories) rv.getAdapter();
        // Row 0 is the hidden search entry; rows 1 to 3 are continue watching, favourites and
        // recently added.
        View moved = rv.findViewHolderForAdapterPosition(1).itemView;
        // Focusing the row at adapter position 3 records 3 as the position to scroll to.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linear_series_category_item).requestFocus();
        assertEquals(3, categories.scrollToPosition);

        // A drag moves row 1 one down; moved rows are not bound again.
        categories.onItemMove(1, 2);
        // Lets the move animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same view now sits at position 2 without being rebound, so its focus handling has to
        // read the current adapter position rather than the one it was bound with.
        assertEquals(2, rv.getChildViewHolder(moved).getAdapterPosition());
        moved.findViewById(R.id.linear_series_category_item).requestFocus();
        assertEquals(2, categories.scrollToPosition);
    }

    @Test
    public void theOverlaySearchKeepsItsRowsUntilTheNextResultIsShown() throws Exception {
        SeriesActivity a = seriesScreen();
        click(a.navSearchBox);
        a.ed_search_series.setText("HARB");
        waitFor(() -> texts(a.rv_search_series, R.id.movieName).equals(List.of("Harbor Police")));
        RecyclerView.Adapter<?> search = a.rv_search_series.getAdapter();
        // On a device the filtering step runs on the filter's own thread (here the whole filter
        // runs inline); the shown rows change only when its result is published.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(((Filterable) search).getFilter(), "o");
        // Computing the result for o leaves the shown row count at 1.
        assertEquals(1, search.getItemCount());
        a.ed_search_series.setText("o");
        // Once the filter publishes its result, o matches all three series names, ignoring case.
        waitFor(() -> texts(a.rv_search_series, R.id.movieName).size() == 3);
    }

    @Test
    public void rowsTappedRightAfterTheirListIsRefreshedAreIgnored() {
        SeriesActivity a = seriesScreen();
        click(a.navSearchBox);
        a.ed_search_series.setText("HARB");
        waitFor(() -> texts(a.rv_search_series, R.id.movieName).equals(List.of("Harbor Police")));
        View card = row(a.rv_search_series, R.id.movieName, "Harbor Police").findViewById(R.id.itemMovieCard);
        // A filter result tells the list that all rows changed; the tap comes before the next layout.
        a.rv_search_series.getAdapter().notifyDataSetChanged();
        // The card is tapped and long-pressed before the pending layout, and neither starts an
        // activity.
        click(card);
        card.performLongClick();
        assertTrue(shadowOf(a).getNextStartedActivity() == null);

        VodZalPlayer p = openSeries("Harbor Police");
        RecyclerView episodes = p.findViewById(R.id.rv_Episodes);
        // The episode tap is checked the same way on the info screen.
        View episode = row(episodes, R.id.name, "Harbor Police - S01E01 - Arrival").findViewById(R.id.episodeItem);
        // The same when a season's episodes have just been set.
        episodes.getAdapter().notifyDataSetChanged();
        click(episode);
        assertTrue(shadowOf(p).getNextStartedActivity() == null);
    }
}
