/*
 * Drives the favourite, favourite-group, guide and radio screens under Robolectric against the
 * data that LiveBrowseTestData.sync() prepares, with the server started once for the class. Each
 * test builds activities with Robolectric and then clicks rows through LiveBrowseTestData.click.
 * It waits with TestSupport.waitUntil for asynchronous database writes and adapter updates. It
 * then checks both the views and the rows read back through ZalDao inside db(...). Screens that a
 * test launches are not run; their intents are read from the recorded started activities and built
 * by hand when needed. TestSupport.settle runs after each test.
 */
package app.magic.com.ui;

import static app.magic.com.ui.LiveBrowseTestData.click;
import static app.magic.com.ui.LiveBrowseTestData.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.ui.favorite.ChannelPickerActivity;
import app.magic.com.ui.favorite.FavoriteActivity;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.favorite.FavoriteSeriesAdapter;
import app.magic.com.ui.newGuide.NewGuideActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * Favourites, favourite groups, the guide and radio, as a user reaches them, against the
 * stand-in server's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesGuideRadioTest {

    /**
     * Starts the server through TestSupport.server() once, before any test in the class runs.
     */
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Reads a channel row by stream id through db(...), the wrapper every DAO call here goes
     * through. The first test expects FavoriteManager to update the favourite flag on this same
     * object.
     */
    private static ChannelModel channel(ZalDao dao, int streamId) {
        return db(() -> dao.getChannelByStreamId(streamId));
    }

    /**
     * Gives 0 while no adapter is attached, so waitUntil conditions can poll a list before its
     * screen has bound any data.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void favouriteChannelShowsInFavouritesAndInANewGroupAndGoesWhenRemoved() throws Exception {
        // A bare Activity is enough as host: FavoriteManager and ChannelPickerActivity.start only
        // act from it, and Robolectric records what it starts.
        ZalDao dao = LiveBrowseTestData.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelModel goal = channel(dao, 104);
        // A one-element array lets the callback lambda set a flag that the wait below polls.
        boolean[] done = {false};
        FavoriteManager.handleChannelFavoriteAction(host, goal, () -> done[0] = true);
        TestSupport.waitUntil(() -> done[0]);
        assertEquals(1, goal.getFavorite());

        // The favourites list shows it; choosing it hands its id back as a String.
        ActivityController<FavoriteActivity> fav = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("type", "live")).setup();
        RecyclerView list = fav.get().findViewById(R.id.favoriteRv);
        // Exactly one live favourite is expected, since only channel 104 was marked in this test.
        TestSupport.waitUntil(() -> count(list) == 1);
        click(list, 0, false);
        assertEquals(Activity.RESULT_OK, shadowOf(fav.get()).getResultCode());
        assertEquals("104", shadowOf(fav.get()).getResultIntent().getStringExtra("id"));

        // A new group gets the channel through the picker.
        LiveZalRepository.getInstance().addNewFavoriteCategory(new FavoriteCategory("Football", "live"));
        // The new group is written asynchronously, so the test polls until the live group list is
        // non-empty and then takes the generated id from its first row.
        TestSupport.waitUntil(() -> db(() -> !dao.getFavoriteCategorySync("live").isEmpty()));
        int groupId = db(() -> dao.getFavoriteCategorySync("live").get(0).getCatID());
        ChannelPickerActivity.start(host, groupId);
        // The started intent is only recorded, so the picker is built from it to receive the group
        // id it carries.
        Intent pickerIntent = shadowOf(host).getNextStartedActivity();
        ChannelPickerActivity picker = Robolectric.buildActivity(ChannelPickerActivity.class, pickerIntent).setup().get();
        RecyclerView pickerRv = picker.findViewById(R.id.channelPickerRv);
        // Seven rows are expected. The click uses the goal channel's index in
        // dao.getChannelsByType("live"), which relies on the picker listing the live channels in
        // that same order.
        TestSupport.waitUntil(() -> count(pickerRv) == 7);
        List<ChannelModel> live = db(() -> dao.getChannelsByType("live"));
        click(pickerRv, live.indexOf(goal), false);
        picker.findViewById(R.id.btnSaveChannels).performClick();
        // Saving is asynchronous; the group's channel id list is polled until it holds 104.
        TestSupport.waitUntil(() -> db(() -> dao.getFavCategoryByIdSync(groupId).getChannelsIds().contains(104)));

        // The group shows it in the favourites; a long press takes it out of the group.
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView groups = favourites.findViewById(R.id.favGroupsRv);
        RecyclerView items = favourites.findViewById(R.id.favoriteRv);
        // Two group rows: index 0 is the plain favourite channels and index 1 the new Football
        // group, which the clicks below rely on.
        TestSupport.waitUntil(() -> count(groups) == 2);
        click(groups, 1, false);
        TestSupport.waitUntil(() -> count(items) == 1);
        // The last argument of click selects a long press. Here it takes the channel out of the
        // group only; the favourite mark stays, as the next step shows.
        click(items, 0, true);
        TestSupport.waitUntil(() -> count(items) == 0);
        assertTrue(db(() -> dao.getFavCategoryByIdSync(groupId).getChannelsIds().isEmpty()));

        // Back in the favourite channels, a long press unmarks it.
        click(groups, 0, false);
        TestSupport.waitUntil(() -> count(items) == 1);
        click(items, 0, true);
        TestSupport.waitUntil(() -> count(items) == 0);
        // Reads the row again from the database instead of goal, whose in-memory flag was set
        // earlier.
        assertEquals(0, channel(dao, 104).getFavorite());
    }

    @Test
    public void guideShowsTheCategoryAndTheProgrammesOnAirOfTheChannel() {
        LiveBrowseTestData.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the guide for category "1" focused on stream 102. The screen is then built from
        // the recorded intent so those extras reach it.
        NewGuideActivity.start(host, "1", 102);
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView channels = guide.findViewById(R.id.guideChannelsRv);
        RecyclerView epg = guide.findViewById(R.id.guideEpgRv);
        // Both the two channels of category 1 and a non-empty programme list must arrive before
        // the checks.
        TestSupport.waitUntil(() -> count(channels) == 2 && count(epg) > 0);
        assertEquals("City News 24", ((TextView) guide.findViewById(R.id.guideChannelName)).getText().toString());
        // The server sends two past slots and the current one: the guide starts at the current.
        assertEquals(6, count(epg));
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition(0) would return null.
        epg.measure(0, 0);
        epg.layout(0, 0, 1080, 1920);
        String first = ((TextView) epg.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.programmeNameTv)).getText().toString();
        // Any of three titles is accepted as the first row; the message argument shows the actual
        // title if the check fails.
        assertTrue(first, Arrays.asList("Local Desk", "Traffic and Weather", "City Talk").contains(first));
    }

    @Test
    public void radioListsRadioChannelsPlaysOneAndShowsItUnderRecentlyPlayed() {
        ZalDao dao = LiveBrowseTestData.sync();
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        RecyclerView rv = radio.findViewById(R.id.radioRv);
        // The radio list holds two channels.
        TestSupport.waitUntil(() -> count(rv) == 2);
        assertEquals("Radio", ((TextView) radio.findViewById(R.id.radioCategoryLabel)).getText().toString());
        // Tapping index 1 plays it. The current-channel label is checked at once, with no wait,
        // while the recently played record is written asynchronously and polled for.
        click(rv, 1, false);
        assertEquals("Talk FM", ((TextView) radio.findViewById(R.id.radioCurrentChannelName)).getText().toString());
        TestSupport.waitUntil(() -> db(() -> dao.getRecentlyPlayedRadio().size() == 1));
        // Stream 402 is the channel just played, Talk FM.
        assertEquals(402, (int) db(() -> dao.getRecentlyPlayedRadio().get(0).getStreamId()));

        // The recent tab reloads the list with only the one played channel.
        radio.findViewById(R.id.recentlyChannelsTv).performClick();
        TestSupport.waitUntil(() -> count(rv) == 1);
        // A long press makes it a radio favourite, which the favourites tab lists.
        click(rv, 0, true);
        // Polls until the favourite is stored before switching to the favourites tab.
        TestSupport.waitUntil(() -> db(() -> dao.getFavouritesPlayedRadio("4").size() == 1));
        radio.findViewById(R.id.favChannelsTv).performClick();
        TestSupport.waitUntil(() -> count(rv) == 1);
        assertEquals("Talk FM", ((AdapterRadio) rv.getAdapter()).getItem(0).getName());
        // Drains pending main-looper work so queued UI updates finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();

        // Given its own list back, the adapter keeps it; a row tapped or long-pressed before the
        // refreshed list is laid out again has no position and is ignored.
        AdapterRadio adapter = (AdapterRadio) rv.getAdapter();
        // Laying out binds position 0, so its row view can be captured before the list is set
        // again.
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioChannelItem);
        adapter.setItems(adapter.getData());
        assertEquals(1, adapter.getItemCount());
        row.performClick();
        row.performLongClick();
        // The label is unchanged after the tap and long press on the stale row.
        assertEquals("Talk FM", ((TextView) radio.findViewById(R.id.radioCurrentChannelName)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movieAndSeriesFavouritesFlipPersistCallBackOnTheMainThreadAndListInFavourites() {
        ZalDao dao = LiveBrowseTestData.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoviesModel movie = db(() -> dao.getListMovies().get(0));
        SeriesModel series = db(() -> dao.getListSeriesByCategoryId("20").get(0));
        // One flag per callback, each recording whether that callback ran on the main looper; the
        // wait needs both true at once.
        boolean[] onMain = {false, false};
        FavoriteManager.handleMovieFavoriteAction(host, movie, () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        FavoriteManager.handleSeriesFavoriteAction(host, series, () -> onMain[1] = Looper.myLooper() == Looper.getMainLooper());
        // A model that a failed lookup left null is ignored.
        FavoriteManager.handleMovieFavoriteAction(host, null, () -> onMain[0] = false);
        TestSupport.waitUntil(() -> onMain[0] && onMain[1]);
        assertEquals(1, movie.getFavorite());
        // Exactly one favourite movie and one favourite series are stored, so the null call added
        // nothing.
        assertEquals(1, (int) db(() -> dao.getFavoriteMovies().size()));
        assertEquals(1, (int) db(() -> dao.getFavoriteSeries().size()));

        FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("type", "movies")).setup().get();
        RecyclerView items = fav.findViewById(R.id.favoriteRv);
        TestSupport.waitUntil(() -> count(items) == 1);
        // A long press removes the movie from the favourites, and the list empties.
        click(items, 0, true);
        TestSupport.waitUntil(() -> count(items) == 0);
        // The series tab of the same screen reloads the list with the one favourite series.
        fav.findViewById(R.id.favSeriesTv).performClick();
        TestSupport.waitUntil(() -> count(items) == 1);
        // A short tap starts the series player; its intent carries the series name and category
        // "20", the category the series was read from.
        click(items, 0, false);
        Intent player = shadowOf(fav).getNextStartedActivity();
        assertEquals(series.getName(), player.getStringExtra("seriesName"));
        assertEquals("20", player.getStringExtra("categoryId"));
    }

    @Test
    public void aFavouriteSeriesTappedRightAfterItsListIsRefreshedIsIgnored() {
        ZalDao dao = LiveBrowseTestData.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SeriesModel series = db(() -> dao.getListSeriesByCategoryId("20").get(0));
        boolean[] done = {false};
        // Marks the series as a favourite and waits for the callback before the favourites screen
        // opens.
        FavoriteManager.handleSeriesFavoriteAction(host, series, () -> done[0] = true);
        TestSupport.waitUntil(() -> done[0]);
        FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("type", "series")).setup().get();
        RecyclerView items = fav.findViewById(R.id.favoriteRv);
        TestSupport.waitUntil(() -> count(items) == 1);
        // Exact 1080x1920 measure specs plus a layout create the card's view holder so it can be
        // found at position 0.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        View card = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemMovieCard);

        // The list is set again (as its observer does) and the card is tapped before the next layout.
        ((FavoriteSeriesAdapter) items.getAdapter()).setCategories(db(dao::getFavoriteSeries));
        card.performClick();
        card.performLongClick();
        assertNull(shadowOf(fav).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The long press on the stale card left the favourite in place: one favourite series
        // remains.
        assertEquals(1, (int) db(() -> dao.getFavoriteSeries().size()));
    }
}
