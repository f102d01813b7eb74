/*
 * Drives the live-TV browser, its search, favourites and group picker the way a user would under
 * Robolectric, then checks what the screens show and which activity each one starts. Each test
 * first fills the database with LiveBrowseTestData.sync and sets preferences such as sort order or
 * view mode, because the screen reads them when it loads. It then opens the browser through
 * open(). The helpers wrap the usual cycle: click a row, wait with TestSupport.waitUntil for the
 * asynchronous load to land, then read the adapter, the laid-out rows or the next started intent.
 */
package app.magic.com.ui;

import static app.magic.com.ui.LiveBrowseTestData.click;
import static app.magic.com.ui.LiveBrowseTestData.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.ui.favorite.ChannelPickerActivity;
import app.magic.com.ui.favorite.FavoriteActivity;
import app.magic.com.ui.live.LiveSearchActivity;
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.newLive.AdapterChannels;
import app.magic.com.ui.newLive.AdapterChannelsNewView;
import app.magic.com.ui.newLive.AdapterLiveCategories;
import app.magic.com.ui.newLive.AdapterNewCategories;
import app.magic.com.ui.newLive.NewLiveActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live browser and live search as a user drives them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewLiveTest {

    /**
     * Starts the server once for the whole class, so that later calls to TestSupport.server() in
     * assertPreview give the same base URL the app synced from.
     */
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * setup() runs the activity through create, start and resume. The categories arrive
     * asynchronously, so the wait holds until the adapter reports seven entries. The first test
     * shows that indices 2 to 6 are the add-group entry and the four server categories, so two
     * more entries come before them.
     */
    private static NewLiveActivity open() {
        NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class).setup().get();
        RecyclerView cats = live.findViewById(R.id.categoriesRV);
        TestSupport.waitUntil(() -> cats.getAdapter().getItemCount() == 7);
        return live;
    }

    /**
     * Every row whose category id equals id is clicked through LiveBrowseTestData.click, which
     * lays the list out first so the row has a view holder. The wait then holds until the channel
     * adapter reports exactly channels items. If no row matches, nothing is clicked and only the
     * current list is waited on.
     */
    private static void chooseCategory(NewLiveActivity live, String id, int channels) {
        RecyclerView cats = live.findViewById(R.id.categoriesRV);
        List<LiveCategoryModel> list = ((AdapterLiveCategories) cats.getAdapter()).getCategories();
        for (int i = 0; i < list.size(); i++) if (list.get(i).getCategoryId().equals(id)) click(cats, i, false);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == channels);
    }

    /**
     * Reads the adapter's full channel list rather than the laid-out rows, so the names come back
     * in the adapter's order whether or not the rows were ever bound.
     */
    private static List<String> names(NewLiveActivity live) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        for (ChannelModel c : ((AdapterChannels) rv.getAdapter()).getAllChannels()) names.add(c.getName());
        return names;
    }

    /**
     * peek does not consume the intent, so the wait can poll it. get does consume it, so a later
     * call waits for a newly started activity.
     */
    private static Intent nextStarted(Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs after every test so that work a test left running does not spill into the next one.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void listsServerCategoriesAndTheChosenCategorysChannelsInTheSortOrderSet() {
        LiveBrowseTestData.sync();
        // The sort is set before the screen opens so that the first category choice already lists
        // channels in descending order.
        ZalApp.getPreferencesHelper().setSort("desc");
        NewLiveActivity live = open();
        List<String> chips = new ArrayList<>();
        for (LiveCategoryModel c : ((AdapterLiveCategories) ((RecyclerView) live.findViewById(R.id.categoriesRV))
                .getAdapter()).getCategories()) chips.add(c.getCategoryId() + ":" + c.getCategoryName());
        // subList(2, 7) skips the first two entries and keeps the add-group entry plus the
        // server's categories, checked as id:name pairs.
        assertEquals("[-1:Add group, 1:News, 2:Sports, 3:Kids, 4:Radio]", chips.subList(2, 7).toString());

        chooseCategory(live, "2", 3);
        assertEquals("[Sport Arena 2, Goal TV, Sport Arena 1]", names(live).toString());
        assertEquals("3", ((TextView) live.findViewById(R.id.item_count)).getText().toString());
        // The sort changes while the screen stays open, and the next category choice follows it:
        // News comes back in ascending order.
        ZalApp.getPreferencesHelper().setSort("asc");
        chooseCategory(live, "1", 2);
        assertEquals("[World Report, City News 24]", names(live).toString());
    }

    @Test
    public void chosenChannelShowsTheServersProgrammesAndChoosingItAgainOpensThePlayerOnIt() {
        LiveBrowseTestData.sync();
        ZalApp.getPreferencesHelper().setSort("desc");
        NewLiveActivity live = open();
        chooseCategory(live, "2", 3);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        // The first click on a row only chooses it: it loads that channel's guide into epgRV and
        // fills the info panel.
        click(rv, 1, false);
        RecyclerView epg = live.findViewById(R.id.epgRV);
        TestSupport.waitUntil(() -> epg.getAdapter() != null && epg.getAdapter().getItemCount() > 0);
        String[] titles = {"Cup Highlights", "Classic Matches"};
        // The test expects two programmes that alternate in 90-minute slots, counted from the
        // epoch. For example, at 10800 seconds, 10800 / 5400 = 2 and 2 % 2 = 0, which picks "Cup
        // Highlights". At 16200 seconds the result is 3 % 2 = 1, which picks "Classic Matches".
        String onAir = titles[(int) (System.currentTimeMillis() / 1000 / (90 * 60) % 2)];
        assertEquals(onAir, ((TextView) live.findViewById(R.id.channelInfoProgram)).getText().toString());
        assertEquals("Goal TV", ((TextView) live.findViewById(R.id.channelInfoName)).getText().toString());

        // Advances the main looper by a second between the two clicks on the same row. Only the
        // second click on the already chosen row opens the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(rv, 1, false);
        Intent player = nextStarted(live);
        assertEquals(LiveZalPlayer.class.getName(), player.getComponent().getClassName());
        // In descending order, index 1 of category 2 is Goal TV, and it is expected to carry
        // stream id 104.
        assertEquals("2", player.getStringExtra("categoryP"));
        // Index 1 of the category in the sort order set, as the player lists it.
        assertEquals(1, player.getIntExtra("channelP", -9));
        assertEquals("104", player.getStringExtra("id"));
    }

    @Test
    public void theChosenChannelPlaysInThePreviewUntilTheScreenIsLeft() {
        LiveBrowseTestData.sync();
        ZalApp.getPreferencesHelper().setSort("desc");
        // The controller is kept, unlike in open(), so the test can later drive the activity
        // through stop, restart and destroy.
        ActivityController<NewLiveActivity> controller = Robolectric.buildActivity(NewLiveActivity.class).setup();
        NewLiveActivity live = controller.get();
        TestSupport.waitUntil(() -> ((RecyclerView) live.findViewById(R.id.categoriesRV)).getAdapter().getItemCount() == 7);
        chooseCategory(live, "2", 3);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        PlayerView preview = live.findViewById(R.id.exoplayer);
        click(rv, 1, false);
        // Clicking a row in this test switches the preview stream straight away, with no second
        // click: first to 104, then to 105.
        assertPreview(preview, 104);
        click(rv, 0, false);
        assertPreview(preview, 105);
        // Stopping the screen detaches the player from the preview view.
        controller.pause().stop();
        assertNull(preview.getPlayer());
        controller.restart().resume();
        // After restart and resume, the preview plays the last chosen channel (105) again, not the
        // first one chosen.
        assertPreview(preview, 105);
        // Destroys the activity at the end so its player does not outlive the test.
        controller.pause().stop().destroy();
    }

    private static void assertPreview(PlayerView preview, int streamId) {
        // Idling lets the clicked row take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected URL is the server base, then /live/, the user name and password that sync
        // stored, and the stream id with .ts. For example, stream 104 gives
        // <server>/live/<user>/<password>/104.ts.
        assertEquals(TestSupport.server() + "/live/demo/demo123/" + streamId + ".ts",
                preview.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void searchByPartOfANameFindsTheChannelAndOpensThePlayerOnIt() {
        LiveBrowseTestData.sync();
        ZalApp.getPreferencesHelper().setSort("desc");
        NewLiveActivity live = open();
        // The search button only starts LiveSearchActivity. Robolectric does not launch it, so the
        // test builds it from the captured intent.
        live.findViewById(R.id.btnTopSearch).performClick();
        Intent intent = nextStarted(live);
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.searchBox)).setText("ARENA 1");
        RecyclerView rv = search.findViewById(R.id.rvChannels);
        // Each poll moves the main looper forward 250 ms, so delayed or posted filter results get
        // a chance to be published before the count is checked.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return rv.getAdapter().getItemCount() == 1;
        });
        click(rv, 0, false);
        Intent player = nextStarted(search);
        assertEquals("2", player.getStringExtra("categoryP"));
        // Sport Arena 1 is third in category 2 in descending order, so the player is given index 2
        // in that list, not the search result position 0.
        assertEquals(2, player.getIntExtra("channelP", -9));
        assertEquals("103", player.getStringExtra("id"));
    }

    @Test
    public void favouriteAndNewGroupShowTheChannelWhichGoesWhenRemoved() {
        ZalDao dao = LiveBrowseTestData.sync();
        // Ascending order here fixes which Kids channel sits at row 0, for both long presses.
        ZalApp.getPreferencesHelper().setSort("asc");
        NewLiveActivity live = open();
        chooseCategory(live, "3", 2);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        // A long press makes it a favourite; the favourites hand it back and the player opens on it.
        click(rv, 0, true);
        // The favourite is written to the database asynchronously, so the count is polled. It is
        // read through db() because Room refuses reads on the main thread.
        TestSupport.waitUntil(() -> db(() -> dao.getFavoriteList("live").size()) == 1);
        live.findViewById(R.id.btnTopFavorites).performClick();
        Intent favIntent = nextStarted(live);
        FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class, favIntent).setup().get();
        RecyclerView favRv = fav.findViewById(R.id.favoriteRv);
        TestSupport.waitUntil(() -> favRv.getAdapter().getItemCount() == 1);
        click(favRv, 0, false);
        // Robolectric does not pass results between activities built separately, so
        // FavoriteActivity's result code and intent are handed back to the browser by hand.
        shadowOf(live).receiveResult(favIntent, shadowOf(fav).getResultCode(), shadowOf(fav).getResultIntent());
        Intent player = nextStarted(live);
        // The player opened from the favourites gets category "-1" and the favourited stream 106.
        assertEquals("-1", player.getStringExtra("categoryP"));
        assertEquals("106", player.getStringExtra("id"));

        // The add-group entry names a new group and opens the picker on it.
        chooseCategory(live, "-1", 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's field is found by searching its view tree for the first EditText, since the
        // test has no id for it.
        editText(dialog.getWindow().getDecorView()).setText("Kids picks");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pickerIntent = nextStarted(live);
        // The positive button only starts ChannelPickerActivity, so the picker is built from that
        // intent.
        ChannelPickerActivity picker = Robolectric.buildActivity(ChannelPickerActivity.class, pickerIntent).setup().get();
        RecyclerView pickerRv = picker.findViewById(R.id.channelPickerRv);
        TestSupport.waitUntil(() -> pickerRv.getAdapter().getItemCount() == 7);
        // Index 6 is the last of the seven channels the picker lists.
        click(pickerRv, 6, false);
        picker.findViewById(R.id.btnSaveChannels).performClick();
        // The new group's id is taken from the extra the browser put on the picker intent. -1
        // comes back only if the extra is missing.
        int groupId = pickerIntent.getIntExtra(ChannelPickerActivity.EXTRA_GROUP_ID, -1);
        // Saving is asynchronous, so the wait holds until the stored group holds exactly the one
        // picked channel.
        TestSupport.waitUntil(() -> db(() -> dao.getFavCategoryByIdSync(groupId).getChannelsIds().size()) == 1);

        // The new group appears as an eighth category entry, and its id has the form "grp_"
        // followed by the group id.
        TestSupport.waitUntil(() -> ((RecyclerView) live.findViewById(R.id.categoriesRV)).getAdapter().getItemCount() == 8);
        chooseCategory(live, "grp_" + groupId, 1);
        assertEquals("[Cartoon Hour]", names(live).toString());
        // A second long press takes the favourite away again.
        chooseCategory(live, "3", 2);
        // Row 0 of Kids is the same channel that was favourited first, so this second long press
        // removes it.
        click(rv, 0, true);
        TestSupport.waitUntil(() -> db(() -> dao.getFavoriteList("live").isEmpty()));
    }

    @Test
    public void gridViewModeShowsCardsAndTheScreenFilterNarrowsBothViews() {
        LiveBrowseTestData.sync();
        // With grid mode set before opening, the card container view2 shows and the list container
        // view1 is hidden.
        ZalApp.getPreferencesHelper().setViewMode("grid");
        NewLiveActivity live = open();
        assertEquals(View.VISIBLE, live.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.view1).getVisibility());
        chooseCategory(live, "2", 3);
        RecyclerView grid = live.findViewById(R.id.channelNewViewRV);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Typed quickly: the second result is diffed before the first is shown.
        ((EditText) live.findViewById(R.id.ed_search)).setText("goal");
        ((EditText) live.findViewById(R.id.ed_search)).setText("arena");
        RecyclerView list = live.findViewById(R.id.liveChannelsRV);
        // Both the card adapter and the list adapter have to narrow to the two Arena channels,
        // because the screen filter applies to both views.
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 2);
        // Advancing a full second gives any late result from the first filter time to land before
        // the rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) row(grid, i).findViewById(R.id.movieName)).getText().toString();
            assertTrue(name, name.startsWith("Sport Arena"));
        }
        // Exactly two bound cards means no row from the "goal" result was left behind.
        assertEquals(2, grid.getChildCount());
        // A card opens the channel's guide like a list row.
        click(grid, 0, false);
        TestSupport.waitUntil(() -> ((RecyclerView) live.findViewById(R.id.epgRV)).getAdapter() != null);
        assertNotNull(((TextView) live.findViewById(R.id.channelInfoName)).getText());

        // A filter result that comes after a new list replaced the cards is dropped.
        AdapterChannelsNewView replaced = (AdapterChannelsNewView) grid.getAdapter();
        // Choosing News installs a new channel list. The filter run afterwards on the replaced
        // adapter must then leave the grid at News's two channels.
        chooseCategory(live, "1", 2);
        replaced.getFilter().filter("news");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** Lays the list out and returns the row at position. */
    private static View row(RecyclerView rv, int position) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind holders for visible
        // positions. If the position is not laid out, findViewHolderForAdapterPosition returns
        // null and the call fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void twoQuickFiltersLeaveTheListShowingTheRowsOfTheLastOne() {
        LiveBrowseTestData.sync();
        ZalApp.getPreferencesHelper().setSort("desc");
        NewLiveActivity live = open();
        chooseCategory(live, "2", 3);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        EditText search = live.findViewById(R.id.ed_search);
        // The two texts are set back to back, so the filter for "goal" and the filter for "arena"
        // are both pending at once.
        search.setText("goal");
        search.setText("arena");
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Filtering keeps the descending order, so Sport Arena 2 comes before Sport Arena 1. Rows
        // are read after layout, not from the adapter's list.
        assertEquals("Sport Arena 2", ((TextView) row(rv, 0).findViewById(R.id.tv_channel_name_item)).getText().toString());
        assertEquals("Sport Arena 1", ((TextView) row(rv, 1).findViewById(R.id.tv_channel_name_item)).getText().toString());
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void clearingTheHighlightRedrawsTheRowThatHasIt() {
        LiveBrowseTestData.sync();
        ZalApp.getPreferencesHelper().setSort("desc");
        NewLiveActivity live = open();
        chooseCategory(live, "2", 3);
        RecyclerView rv = live.findViewById(R.id.liveChannelsRV);
        click(rv, 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen row's background is checked by the drawable resource it was inflated from.
        assertEquals(R.drawable.item_live_yellow_bg, shadowOf(row(rv, 1).findViewById(R.id.linear_channel_item).getBackground()).getCreatedFromResId());
        ((AdapterChannels) rv.getAdapter()).clearSelectionAndScrollTo(0);
        // No idle is needed here: the layout that row() runs rebinds row 1, which now has the
        // normal background.
        assertEquals(R.drawable.item_channel_style_normal, shadowOf(row(rv, 1).findViewById(R.id.linear_channel_item).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCategoryMovedByDragIsReportedAtItsNewPlaceWhenFocused() {
        LiveBrowseTestData.sync();
        // A device without a phone radio is a TV, where the categories follow focus.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        NewLiveActivity live = open();
        RecyclerView cats = live.findViewById(R.id.categoriesRV);
        AdapterLiveCategories adapter = (AdapterLiveCategories) cats.getAdapter();
        // Laying the list out first makes sure holders exist when the move is reported.
        row(cats, 4);
        adapter.onItemMove(4, 5);
        View moved = row(cats, 5).findViewById(R.id.layout);
        assertTrue(moved.requestFocus());
        // After the move from 4 to 5, focusing the moved row reports its new position (5), not the
        // position it had when it was bound.
        assertEquals(5, adapter.scrollToPosition);

        // The same holds for the category list of the other live screens.
        List<LiveCategoryModel> list = new ArrayList<>();
        for (String id : new String[]{"-3", "-1", "1", "2", "3", "4", "5"}) list.add(new LiveCategoryModel(id, "Category " + id, 0));
        // A one-element array, so the anonymous callback can write the focused position back to
        // the test.
        int[] focused = {-1};
        AdapterNewCategories other = new AdapterNewCategories(live, list, new AdapterNewCategories.ICategoriesCallback() {
            @Override
            public void clicked(LiveCategoryModel model, List<LiveCategoryModel> categories, int position) {
            }

            @Override
            public void CategoryFocused(int position) {
                focused[0] = position;
            }

            @Override
            public void onCategoryLongClicked(LiveCategoryModel model, int position) {
            }

            @Override
            public void onCategoriesReordered(List<LiveCategoryModel> newOrder) {
            }
        });
        RecyclerView rv = new RecyclerView(live);
        rv.setLayoutManager(new LinearLayoutManager(live));
        rv.setAdapter(other);
        // Attaching the list to the window lets its rows take focus.
        live.setContentView(rv);
        row(rv, 4);
        other.onItemMove(4, 5);
        assertTrue(row(rv, 5).findViewById(R.id.linear_movie_category_item).requestFocus());
        assertEquals(5, focused[0]);
    }

    @Test
    public void aSearchRowTappedBeforeTheNewResultsAreLaidOutIsIgnored() throws Exception {
        ZalDao dao = LiveBrowseTestData.sync();
        // Every live channel is loaded, so the search adapter starts from the same data the app
        // synced.
        List<ChannelModel> channels = db(() -> dao.getChannelsByType("live"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelModel[] chosen = {null};
        app.magic.com.ui.live.search.AdapterSearch search =
                new app.magic.com.ui.live.search.AdapterSearch(channels, host, model -> chosen[0] = model);
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(search);
        host.setContentView(rv);
        // filter() hands its result to the main looper, so the count changes only after the idle.
        search.getFilter().filter("sport");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, search.getItemCount());
        // The filtering step alone (on its own thread on a device) leaves the shown rows as they are.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(search.getFilter(), "goal");
        assertEquals(2, search.getItemCount());
        rv.layout(0, 0, 1080, 1920);
        // Keeps a view from the current "sport" rows to tap it after the new filter is queued but
        // before its result is laid out.
        View row = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channelName);
        search.getFilter().filter("goal");
        row.performClick();
        // The tap lands before the "goal" result is published, and the adapter does not report it.
        assertNull(chosen[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the result is published and the row is laid out again, tapping row 0 reports Goal
        // TV.
        click(rv, 0, false);
        assertEquals("Goal TV", chosen[0].getName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the tree depth-first and returns the first EditText it finds, or null if there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
