/*
 * Drives the live player activity through Robolectric against the test server, acting as a
 * signed-in user. Each test first syncs the catalogue and resets the player preferences in
 * signInAndSync. It then opens the activity with a category id and a channel index, and feeds it
 * key events, clicks and main-looper time. Playback is checked by reading the player objects
 * through reflection and by fetching the stream from the server. The key, longPress and click
 * helpers all end by advancing the main looper, so posted work has run before the next assertion.
 * All tests share one preferences helper, which is why every field the tests change is set again
 * before each test.
 */
package app.magic.com.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.LiveBrowseTestData;
import app.magic.com.ui.newGuide.NewGuideActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The live player as a signed-in user meets it: the catalogue comes from the stand-in server through
 * the home screen's sync, the player is opened with the extras its senders pass.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveZalPlayerTest {

    /**
     * Read once for the class; it is the base for the expected stream URLs, the EPG query and the
     * recording URL check.
     */
    private static final String SERVER = TestSupport.server();
    private PreferencesHelper helper;

    @After
    public void settle() {
        // Cleanup after each test is left to TestSupport; the preference values changed by tests
        // are restored by signInAndSync rather than here.
        TestSupport.settle();
    }

    @Before
    public void signInAndSync() {
        // The sync runs before the preferences below are written, so the player reads these values
        // whatever the sync stored.
        LiveBrowseTestData.sync();
        helper = ZalApp.getPreferencesHelper();
        // Type 1 is the VLC path, the only one assertPlaying checks the media URI for;
        // opensTheChannelOnExoPlayer switches to 2.
        helper.setPlayerType(1);
        helper.setViewMode(LiveZalPlayer.LIST);
        // Reset so a channel index saved by an earlier test is not used;
        // theStartChannelComesFromTheStreamIdOrTheLastPlayedIndex sets 1 to test that fallback.
        helper.setChannelId(-1);
        helper.setSort("none");
        helper.setScaleMode(LiveZalPlayer.ORIGINAL);
    }

    // --- jobs ---

    @Test
    public void opensTheChannelOnVlcAndZapsWithinItsCategory() throws Exception {
        // Category 2 holds 103, 104 and 105 in that order. Index 1 is 104, UP moves one forward to
        // 105, and two DOWNs step back through 104 to 103.
        LiveZalPlayer p = open("2", 1);
        assertPlaying(p, 104, "Goal TV");
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(p, 105, "Sport Arena 2");
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(p, 103, "Sport Arena 1");
    }

    @Test
    public void opensTheChannelOnExoPlayer() throws Exception {
        helper.setPlayerType(2);
        LiveZalPlayer p = open("1", 1);
        SimpleExoPlayer exo = field(p, "exoPlayer");
        // Category 1 index 1 is stream 102, and ExoPlayer must get the same URL streamUrl builds
        // for VLC.
        assertEquals(streamUrl(102), exo.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(View.VISIBLE, p.playerView.getVisibility());
        assertEquals(exo, p.playerView.getPlayer());
    }

    @Test
    public void typingAChannelNumberPlaysThatChannel() throws Exception {
        LiveZalPlayer p = open("1", 0);
        // A digit is first only collected into the number field; the jump happens after a delay.
        key(p, KeyEvent.KEYCODE_6);
        assertEquals("6", p.tv_channel_number.getText().toString());
        // Three seconds of looper time let the delayed jump run, so channel 6 (stream 106) plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertPlaying(p, 106, "Kids Planet");
        // UP then moves within the jumped-to channel's category, reaching 107, so the category
        // follows the number jump.
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(p, 107, "Cartoon Hour");
    }

    @Test
    public void okOpensTheSubMenuAndAChannelChosenThereIsPlayed() throws Exception {
        LiveZalPlayer p = open("1", 0);
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, p.subMenu.getVisibility());
        // Six entries in the category list and the two channels of category 1.
        assertEquals(6, p.rv_categoryS.getAdapter().getItemCount());
        assertEquals(2, p.rv_channels.getAdapter().getItemCount());
        click(row(p.rv_channels, 1));
        // Row 1 of category 1 is stream 102.
        assertPlaying(p, 102, "City News 24");
        // The menu is hidden by posted work, so the looper must run before checking it.
        layout();
        assertEquals(View.GONE, p.subMenu.getVisibility());
    }

    @Test
    public void theBannerShowsTheChannelAndItsCurrentProgramme() throws Exception {
        LiveZalPlayer p = open("1", 0);
        assertEquals(View.VISIBLE, p.channel_info_root.getVisibility());
        assertEquals("1", p.tv_channel_num.getText().toString());
        // The current title comes from the server's EPG listing; the banner line is matched with
        // endsWith because it holds more than the title.
        String now = currentTitle(101);
        TextView epg = p.findViewById(R.id.tv_channel_epg);
        TestSupport.waitUntil(() -> epg.getText().toString().endsWith(now));
        // The stream goes on, so the channel is opened once and its programme line stays.
        Media media = ((MediaPlayer) field(p, "mMediaPlayer")).getMedia();
        // One second of real time passes so a reopen or a banner refresh would have had time to
        // show.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > until);
        // The same Media object means the stream was not opened a second time.
        assertSame(media, ((MediaPlayer) field(p, "mMediaPlayer")).getMedia());
        assertTrue(epg.getText().toString().endsWith(now));
    }

    @Test
    public void longPressOnAChannelOpensTheSmallDialogAndAddsItToFavourites() throws Exception {
        // Category 3 index 0; row 1 of this category is Cartoon Hour, stream 107.
        LiveZalPlayer p = open("3", 0);
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        row(p.rv_channels, 1).performLongClick();
        assertEquals(View.VISIBLE, p.smallDialog.getVisibility());
        assertEquals("Cartoon Hour", p.tv_smallDialog_ChannelName.getText().toString());
        click(p.linear_smallDialog_Favorite);
        // The label flips only after the favourite is stored, so the database is read after this
        // wait.
        TestSupport.waitUntil(() -> p.getString(R.string.remove_favorites)
                .equals(p.tv_smallDialog_Channel_AddToFavorites.getText().toString()));
        List<ChannelModel> favourites = LiveBrowseTestData.db(() -> ZalApp.getDb().getDao().getFavoriteList("live"));
        assertEquals(1, favourites.size());
        assertEquals(Integer.valueOf(107), favourites.get(0).getStreamId());
    }

    @Test
    public void aRecordingStartedAndStoppedIsSavedWithTheServersBytes() throws Exception {
        // Both permissions and a mounted external storage are set here, before the recording test
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveZalPlayer p = open("1", 0);
        assertPlaying(p, 101, "World Report");
        // A long press on 0 starts recording; a short press only shows a hint, as
        // aNumberWithNoChannelOrAZeroAloneChangesNothing checks.
        longPress(p, KeyEvent.KEYCODE_0);
        TestSupport.waitUntil(() -> p.chronometer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, p.recordRateRootView.getVisibility());
        // OK while recording brings up a confirmation dialog, whose positive button stops and
        // saves.
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "zalTv");
        // The progress dialog closing marks the end of the save.
        TestSupport.waitUntil(() -> !p.pDialog.isShowing());
        // Saved files are named after the channel, with a suffix and the .mp4 extension.
        File[] saved = dir.listFiles((d, n) -> n.startsWith("World Report_") && n.endsWith(".mp4"));
        assertEquals(1, saved.length);
        // The app logs the URL it downloaded from under the tag fileUrl; the saved file must hold
        // exactly the bytes the server returns there.
        String url = ShadowLog.getLogsForTag("fileUrl").get(0).msg;
        assertTrue(url.startsWith(SERVER + "/records/"));
        // ISO-8859-1 maps each byte to one char, so comparing the strings compares the bytes
        // exactly.
        assertEquals(new String(get(url), "ISO-8859-1"), new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1"));
        assertEquals("video saved successfully", ShadowToast.getTextOfLatestToast());
    }

    // --- rules and error paths ---

    @Test
    public void zappingStopsAtTheEndsOfTheCategoryAndIsOffWhenOpenedFromSearch() throws Exception {
        // Index 1 is the last of category 1's two channels, so UP hits the end. Two DOWNs go to
        // 101, then past the first.
        LiveZalPlayer p = open("1", 1);
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Last Channels in Category", ShadowToast.getTextOfLatestToast());
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("First Channels in Category", ShadowToast.getTextOfLatestToast());
        assertPlaying(p, 101, "World Report");

        // The same channel opened with fromSearch set ignores UP and keeps playing 101.
        Intent fromSearch = intent("1", 0).putExtra("fromSearch", true);
        LiveZalPlayer s = Robolectric.buildActivity(LiveZalPlayer.class, fromSearch).setup().get();
        assertPlaying(s, 101, "World Report");
        key(s, KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(s, 101, "World Report");
    }

    @Test
    public void aNumberWithNoChannelOrAZeroAloneChangesNothing() throws Exception {
        LiveZalPlayer p = open("1", 0);
        // A lone 0 is not taken as a channel number: the number view stays hidden.
        key(p, KeyEvent.KEYCODE_0);
        assertEquals("long press to record", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.channelNumView.getVisibility());
        // Channel 99 does not exist; after the delay a toast shows and 101 keeps playing.
        key(p, KeyEvent.KEYCODE_9);
        key(p, KeyEvent.KEYCODE_9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitUntil(() -> "Channel Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertPlaying(p, 101, "World Report");
    }

    @Test
    public void theStartChannelComesFromTheStreamIdOrTheLastPlayedIndex() throws Exception {
        LiveZalPlayer first = open("1", 0);
        assertPlaying(first, 101, "World Report");
        // start builds an intent from a stream id alone; it is read back from the shadow and
        // launched as a second player.
        LiveZalPlayer.start(first, "105");
        Intent byId = shadowOf(first).getNextStartedActivity();
        LiveZalPlayer second = Robolectric.buildActivity(LiveZalPlayer.class, byId).setup().get();
        assertPlaying(second, 105, "Sport Arena 2");

        // Each player saves its channel's index on its own executor; both saves end before the index is set here.
        for (LiveZalPlayer p : new LiveZalPlayer[] {first, second}) {
            ((ExecutorService) field(p, "bgExecutor")).submit(() -> { }).get();
        }
        // With an intent index of -1, the saved index 1 picks row 1 of category 3, stream 107.
        helper.setChannelId(1);
        assertPlaying(Robolectric.buildActivity(LiveZalPlayer.class, intent("3", -1)).setup().get(), 107, "Cartoon Hour");
    }

    @Test
    public void backClosesTheSubMenuThenThePlayer() throws Exception {
        LiveZalPlayer p = open("1", 0);
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, p.subMenu.getVisibility());
        // The first BACK only hides the sub-menu, after layout; the second finishes the activity.
        key(p, KeyEvent.KEYCODE_BACK);
        layout();
        assertEquals(View.GONE, p.subMenu.getVisibility());
        assertFalse(p.isFinishing());
        key(p, KeyEvent.KEYCODE_BACK);
        assertTrue(p.isFinishing());
    }

    @Test
    public void hidingTheSubMenuAfterBrowsingACategoryListsThePlayingCategoryAgain() throws Exception {
        // Category 2 index 0 is 103; the menu then opens with focus moved left to the categories.
        LiveZalPlayer p = open("2", 0);
        assertPlaying(p, 103, "Sport Arena 1");
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        key(p, KeyEvent.KEYCODE_DPAD_LEFT);
        List<LiveCategoryModel> categories = field(p, "categories");
        // The category's row is found by its id in the player's own list, since its place in the
        // adapter is not fixed here.
        int news = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId().equals("1")) news = i;
        }
        // Focusing a category row loads its channels without changing what plays.
        row(p.rv_categoryS, news).requestFocus();
        TestSupport.waitUntil(() -> p.rv_channels.getAdapter().getItemCount() == 2);
        layout();
        assertEquals("World Report", rowName(p.rv_channels, 0));

        // BACK is sent without the key helper's layout, so the channel count is awaited first.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        p.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.waitUntil(() -> p.rv_channels.getAdapter().getItemCount() == 3);
        // rowName does not wait for holders, so the list is measured and laid out by hand to bind
        // all three rows of category 2.
        p.rv_channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        p.rv_channels.layout(0, 0, 1080, 1920);
        assertEquals("Sport Arena 1", rowName(p.rv_channels, 0));
        assertEquals("Goal TV", rowName(p.rv_channels, 1));
        assertEquals("Sport Arena 2", rowName(p.rv_channels, 2));
    }

    @Test
    public void theSmallDialogSwitchesToGridModeAndTheCategoriesStayListed() throws Exception {
        LiveZalPlayer p = open("1", 0);
        key(p, KeyEvent.KEYCODE_DPAD_CENTER);
        // Long-pressing any channel row opens the small dialog, which holds the view-mode entry.
        row(p.rv_channels, 0).performLongClick();
        click(p.linear_smallDialog_ViewMode);
        // The choice is stored at once and the dialog closes.
        assertEquals(LiveZalPlayer.GRID, helper.getViewMode());
        assertEquals(View.GONE, p.smallDialog.getVisibility());

        // A player opened after the switch reads GRID; the category list still has six entries,
        // and LEFT then UP leave the sub-menu open.
        LiveZalPlayer grid = open("1", 0);
        key(grid, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(6, grid.rv_categoryS.getAdapter().getItemCount());
        key(grid, KeyEvent.KEYCODE_DPAD_LEFT);
        key(grid, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.VISIBLE, grid.subMenu.getVisibility());
    }

    @Test
    public void longPressOkOpensTheSettingsBarAndItsEntriesDoTheirWork() throws Exception {
        // An expiry is stored so the help panel has a date to show.
        helper.setExpirationDate("1893456000");
        LiveZalPlayer p = open("1", 0);
        // A long press on OK opens the settings bar instead of the sub-menu.
        longPress(p, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, p.settingView.getVisibility());
        assertEquals(View.GONE, p.subMenu.getVisibility());
        click(p.settingImage);
        assertEquals(View.VISIBLE, p.customizeSettingsView.getVisibility());
        click(p.linearAspectRatio);
        AlertDialog ratio = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the aspect-ratio list selects STRETCH, which is written to the preferences.
        shadowOf(ratio.getListView()).performItemClick(1);
        assertEquals(LiveZalPlayer.STRETCH, helper.getScaleMode());
        click(p.tv_help);
        // The user name comes from the sync. The date check accepts either of two days.
        assertEquals("demo", p.tv_userName.getText().toString());
        assertTrue(p.tv_Date.getText().toString().startsWith("2029-12-31")
                || p.tv_Date.getText().toString().startsWith("2030-01-01"));
        // Two BACKs are needed to close the customize panel.
        key(p, KeyEvent.KEYCODE_BACK);
        key(p, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, p.customizeSettingsView.getVisibility());

        // A long click on the player view opens a menu dialog; its guide entry closes the dialog
        // and starts NewGuideActivity.
        p.playerActivity.performLongClick();
        layout();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.linearGuide).performClick();
        assertFalse(menu.isShowing());
        assertEquals(NewGuideActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    // --- helpers ---

    private static Intent intent(String category, int index) {
        // channelP is the channel's index within the category given by categoryP; -1 is used by
        // one test to fall back to the saved index.
        return new Intent(RuntimeEnvironment.getApplication(), LiveZalPlayer.class)
                .putExtra("channelP", index).putExtra("categoryP", category);
    }

    private static LiveZalPlayer open(String category, int index) {
        // setup runs the activity through create, start and resume, so the channel starts opening
        // at once.
        return Robolectric.buildActivity(LiveZalPlayer.class, intent(category, index)).setup().get();
    }

    private static String streamUrl(int id) {
        // This is the URL the player is expected to hand to VLC or ExoPlayer: the server path plus
        // the encoded MAC and app-name query.
        return SERVER + "/live/demo/demo123/" + id + ".ts?mac=" + android.net.Uri.encode(app.magic.com.ui.UID.getEthMac())
                + "&appname=Beno%204K%20The%20One%20";
    }

    private static void assertPlaying(LiveZalPlayer p, int streamId, String name) throws Exception {
        // The name is awaited first because the channel opens asynchronously; the media URI is
        // compared only on the VLC path.
        TestSupport.waitUntil(() -> name.equals(p.tv_channel_name.getText().toString()));
        MediaPlayer vlc = field(p, "mMediaPlayer");
        if (ZalApp.getPreferencesHelper().getPlayerType() == 1) {
            assertEquals(streamUrl(streamId), vlc.getMedia().getUri().toString());
            // The bare path without the query is fetched to check the server serves this stream,
            // by its first byte.
            try (InputStream in = new URL(SERVER + "/live/demo/demo123/" + streamId + ".ts").openStream()) {
                assertEquals(0x47, in.read());
            }
        }
    }

    /** The calls the framework makes for a key pressed and let go on the player. */
    private static void key(LiveZalPlayer p, int code) {
        p.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        p.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        // Every helper action ends with looper time so that focus changes and delayed posts have
        // run.
        layout();
    }

    private static void longPress(LiveZalPlayer p, int code) {
        // A held key: down (tracked), long press, up.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        // The same down event is passed to onKeyLongPress, as the framework does for a tracked
        // key.
        p.onKeyDown(code, down);
        p.onKeyLongPress(code, down);
        p.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        layout();
    }

    /** A click, then the main looper runs the re-enable the bindings' debounced listeners post. */
    private static void click(View v) {
        v.performClick();
        layout();
    }

    private static void layout() {
        // Advances the main looper clock by 600 ms, running everything posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The row once laid out: a list refilled off the main thread has no holders until its next layout. */
    private static View row(RecyclerView rv, int position) {
        // A one-element array lets the polling lambda hand the holder back.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        TestSupport.waitUntil(() -> {
            layout();
            holder[0] = rv.findViewHolderForAdapterPosition(position);
            return holder[0] != null;
        });
        // The clickable inner view is returned, not the item root, since clicks and long clicks
        // are bound there.
        return holder[0].itemView.findViewById(R.id.linear_channel_item);
    }

    private static String rowName(RecyclerView rv, int position) {
        // No waiting here: callers must have laid the list out, or the assertion fails.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return ((TextView) holder.itemView.findViewById(R.id.tv_channel_name_item)).getText().toString();
    }

    private static String currentTitle(int streamId) throws Exception {
        // The EPG listing for one stream, from the same API the app queries.
        String json = new String(get(SERVER + "/player_api.php?username=demo&password=demo123"
                + "&action=get_simple_data_table&stream_id=" + streamId), "UTF-8");
        com.google.gson.JsonArray list = com.google.gson.JsonParser.parseString(json)
                .getAsJsonObject().getAsJsonArray("epg_listings");
        for (com.google.gson.JsonElement e : list) {
            // The first entry flagged as now playing gives the title; no such entry is an
            // assertion failure.
            if (e.getAsJsonObject().get("now_playing").getAsInt() == 1) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        }
        throw new AssertionError("no current programme");
    }

    private static byte[] get(String url) throws Exception {
        // The whole body is read into memory; it is used for the recording comparison and the EPG
        // JSON.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses; the cast to
        // the caller's type is unchecked.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
