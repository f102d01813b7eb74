/*
 * Tests the movie screens with Robolectric against the test server. signInAndSync stores the
 * credentials and runs the home view model's sync. It then waits until all five movies are in the
 * database and the app base URL has arrived. The static helpers do three jobs: read the visible
 * rows of RecyclerViews, run Room queries on another thread, and poll a list while advancing the
 * main looper, because lists are filled off the main thread and laid out only when the looper
 * runs. The tests cover browsing, favourites, both searches, the details screen, and the VLC
 * player's resume and subtitles. They also cover the SRT parser, the negative category ids and
 * category dragging.
 */
package app.magic.com.ui.vod.movies;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.ChooseViewModel;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.MoviesViewModel;
import app.magic.com.ui.VlcPlayerActivity;
import app.magic.com.ui.vod.VodZalPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movie screens as a user meets them, against the stand-in server's catalogue: categories
 * Action (The Last Harbor, Night Runner), Comedy (Laugh Track, Family Dinner), Drama (Quiet River).
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    @BeforeClass
    public static void server() {
        // Called for its effect; the URL it returns is read again in signInAndSync and in the
        // expected movie URLs.
        TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Logs in as the stand-in's user "demo" and syncs the catalogue, as login and the home do. */
    @Before
    public void signInAndSync() {
        // The credentials and subtitle host are stored before the sync, since the sync requests
        // are made with them.
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        prefs.setUrl(TestSupport.server());
        prefs.setUserName("demo");
        prefs.setPassword("demo123");
        prefs.setSubtitleUrl("https://api.backend.example");
        new ChooseViewModel().getAllDataWithParams();
        // Remote config points the app's fixed hosts (media info, subtitles) at the stand-in.
        TestSupport.waitUntil(() -> db(() -> ZalApp.getDb().getDao().getListMovies().size()) == 5
                && prefs.getAppBaseUrl() != null);
    }

    static SharedPreferences helperPrefs() {
        try {
            // The helper's own SharedPreferences are read through its private field named prefs.
            Field field = PreferencesHelper.class.getDeclaredField("prefs");
            field.setAccessible(true);
            return (SharedPreferences) field.get(ZalApp.getPreferencesHelper());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static <T> T db(Callable<T> query) {
        try {
            // The query runs on a new single-thread executor and the caller blocks on its result;
            // any failure is rethrown unchecked.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, and hidden ones are skipped, so the result is what is
        // on screen, not the adapter's content.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) out.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // The first child whose text matches is returned; a miss fails with the visible texts
            // in the message.
            if (t.getText().toString().equals(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv, id));
    }

    /** Idles with the clock running, so the lists get laid out, until the grid shows the titles. */
    static void shows(MoviesActivity activity, List<String> titles) {
        TestSupport.waitUntil(() -> {
            // Each poll advances 100 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity.rv_Movies, R.id.movieName).equals(titles);
        });
    }

    @Test
    public void theMoviesScreenListsTheServersCategoriesAndTheirMovies() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        // Action is the category shown first, with its two movies.
        shows(activity, List.of("The Last Harbor", "Night Runner"));
        List<String> categories = texts(activity.rv_MoviesCategories, R.id.tv_movie_category_name_item);
        assertTrue(categories.toString(), categories.containsAll(List.of("Action", "Comedy", "Drama")));

        // The search box filters all movies in the overlay.
        activity.navSearchBox.performClick();
        // The lower-case query matches Quiet River.
        activity.ed_search_movies.setText("river");
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity.rv_search_movies, R.id.movieName).equals(List.of("Quiet River"));
        });
        activity.onBackPressed();
        assertEquals(View.GONE, activity.linearMoviesSearch.getVisibility());

        // Picking Comedy swaps the grid to its two movies.
        row(activity.rv_MoviesCategories, R.id.tv_movie_category_name_item, "Comedy").findViewById(R.id.linear_movie_category_item).performClick();
        shows(activity, List.of("Laugh Track", "Family Dinner"));
        row(activity.rv_Movies, R.id.movieName, "Laugh Track").findViewById(R.id.itemMovieCard).performClick();
        // ButterKnife's click debouncing is re-enabled by a post on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviesInfoActivity.class.getName(), details.getComponent().getClassName());
        // Laugh Track is stream 203; the URL is built from the server, the user and the password.
        assertEquals("203", details.getStringExtra("id"));
        assertEquals(TestSupport.server() + "/movie/demo/demo123/203.mp4", details.getStringExtra("url"));
    }

    @Test
    public void aLongPressedMovieShowsUnderFavouritesAndLeavesWhenPressedAgain() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        shows(activity, List.of("The Last Harbor", "Night Runner"));
        row(activity.rv_Movies, R.id.movieName, "Night Runner").findViewById(R.id.itemMovieCard).performLongClick();
        // The long press stores the favourite flag asynchronously, so the database is polled.
        TestSupport.waitUntil(() -> db(() -> ZalApp.getDb().getDao().getMovieById(202).getFavorite()) == 1);

        row(activity.rv_MoviesCategories, R.id.tv_movie_category_name_item, activity.getString(R.string.favorites))
                .findViewById(R.id.linear_movie_category_item).performClick();
        shows(activity, List.of("Night Runner"));
        // A second long press inside the favourites category removes it, and the grid empties.
        row(activity.rv_Movies, R.id.movieName, "Night Runner").findViewById(R.id.itemMovieCard).performLongClick();
        shows(activity, List.of());
    }

    /** Search "harb", open the hit: the details screen's intent. */
    static Intent searchAndOpen() {
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.rvChannels);
        ((EditText) search.findViewById(R.id.searchBox)).setText("harb");
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return texts(results, R.id.movieName).equals(List.of("The Last Harbor"));
        });
        results.getChildAt(0).findViewById(R.id.itemMovieCard).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(MoviesInfoActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    /** The details screen of The Last Harbor once its info is in; Play gives the player's intent. */
    static Intent detailsThenPlay(MoviesInfoActivity[] shown) {
        MoviesInfoActivity info = Robolectric.buildActivity(MoviesInfoActivity.class, searchAndOpen()).setup().get();
        // Play is pressed only once the info container shows, that is once the details have
        // loaded.
        TestSupport.waitUntil(() -> info.vodInfoContainer.getVisibility() == View.VISIBLE);
        if (shown != null) shown[0] = info;
        info.playBtn.performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(VlcPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    @Test
    public void searchFindsAMovieWhoseDetailsShowTheServersInfoAndCastAndPlayIt() {
        // The media service (a setting nothing in the app turns on) brings the cast. The helper
        // outlives the test's application, so its own preferences are written.
        SharedPreferences prefs = helperPrefs();
        // commit writes synchronously, so the flag is set before the activity reads it; the
        // finally block removes it even if the wait fails.
        prefs.edit().putBoolean("imdb_enabled", true).commit();
        MoviesInfoActivity[] info = new MoviesInfoActivity[1];
        Intent play;
        try {
            play = detailsThenPlay(info);
            TestSupport.waitUntil(() -> info[0].castLayout.getVisibility() == View.VISIBLE);
        } finally {
            prefs.edit().remove("imdb_enabled").commit();
        }
        assertEquals("The Last Harbor", info[0].movieName.getText().toString());
        assertEquals("A dock worker uncovers a smuggling ring.", info[0].movieDesc.getText().toString());
        assertEquals("Action, Thriller", info[0].movieGenre.getText().toString());
        // The runtime is shown as hours, minutes and seconds, and llStars holds five views.
        assertEquals("01:40:00", info[0].movieTime.getText().toString());
        assertEquals(5, info[0].llStars.getChildCount());
        RecyclerView.Adapter<RecyclerView.ViewHolder> cast = (RecyclerView.Adapter<RecyclerView.ViewHolder>) info[0].castRv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cast.getItemCount(); i++) {
            // Holders are created and bound by hand with view type 0, so the names are read
            // without laying out castRv.
            RecyclerView.ViewHolder holder = cast.createViewHolder(info[0].castRv, 0);
            cast.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.castName)).getText().toString());
        }
        assertEquals(List.of("Maya Stone", "Leo Park"), names);
        assertEquals(TestSupport.server() + "/movie/demo/demo123/201.mp4", play.getStringExtra("url"));
    }

    @Test
    public void leavingThePlayerAtAPositionAndPlayingAgainResumesThere() {
        Intent play = detailsThenPlay(null);
        // The wait ends once playback time is above zero; 42 s of looper time then pass before the
        // player is torn down.
        ActivityController<VlcPlayerActivity> first = Robolectric.buildActivity(VlcPlayerActivity.class, play).setup();
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return first.get().getMediaPlayer().getTime() > 0;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        first.pause().stop().destroy();
        // The position is saved asynchronously after destroy, so the stored time is polled until
        // it reaches 42 000 ms.
        TestSupport.waitUntil(() -> db(() -> ZalApp.getDb().getDao().getMovieById(201).getPlayerTime()) >= 42_000);
        int saved = db(() -> ZalApp.getDb().getDao().getMovieById(201).getPlayerTime());
        // Category -5 lists movies with a saved position; here only 201.
        assertEquals(List.of(201), ids(db(() -> new MoviesViewModel().getMovies("-5"))));

        VlcPlayerActivity second = Robolectric.buildActivity(VlcPlayerActivity.class, detailsThenPlay(null)).setup().get();
        TestSupport.waitUntil(() -> second.getMediaPlayer().getMedia() != null);
        // The second player, opened the same way, starts at or after the saved position.
        assertTrue(second.getMediaPlayer().getTime() >= saved);
    }

    @Test
    public void theSubtitleDialogListsTheServersLanguagesAndShowsTheChosenLinesAtTheirTimes() {
        VlcPlayerActivity player = Robolectric.buildActivity(VlcPlayerActivity.class, detailsThenPlay(null)).setup().get();
        LiveViewModel vm = ViewModelProviders.of(player).get(LiveViewModel.class);
        // The button is pressed only when the languages have loaded and media is set, so the
        // dialog lists them and a chosen file can play.
        TestSupport.waitUntil(() -> vm.subtitleLanguageLiveData.getValue() != null
                && vm.subtitleLanguageLiveData.getValue().status == Resource.Status.SUCCESS
                && player.getMediaPlayer().getMedia() != null);
        player.getBinding().subtitlesBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = dialog.findViewById(R.id.subsContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i).findViewById(R.id.subtitleName)).getText().toString());
        assertEquals(List.of("English", "Arabic"), names);

        // Row 0 is English.
        rows.getChildAt(0).performClick();
        TextView line = player.getBinding().subtitleTextView;
        // The file's cues: the title at 0-2 s, "Get off the boat." at 3-5 s, "They are coming." at 6-8 s.
        TestSupport.waitUntil(() -> line.getVisibility() == View.VISIBLE);
        assertEquals("The Last Harbor", line.getText().toString());
        // Subtracting the time already played makes the clock land at 3.6 s, inside the second
        // cue. For example, at 400 ms played it idles 3 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_600 - player.getMediaPlayer().getTime()));
        assertEquals("Get off the boat.", line.getText().toString());
        // Two more seconds reach 5.6 s, between cues, so the line is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
        assertEquals(View.GONE, line.getVisibility());
        // One more second reaches 6.6 s, inside the third cue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertEquals("They are coming.", line.getText().toString());
    }

    @Test
    public void srtParsing() {
        // The cases are: CRLF breaks with a two-line text joined by a newline, a block with no
        // time line skipped, and a block with no number but dot-separated milliseconds.
        // 01:02:03.004 becomes 3 723 004 ms. A final block with a time line but no text gives an
        // empty string.
        List<VlcPlayerActivity.SubtitleEntry> cues = VlcPlayerActivity.Companion.parseSrt(
                "1\r\n00:00:01,500 --> 00:00:03,000\r\nTwo\r\nlines\r\n\r\n"
                        + "no time line here\n\n"
                        + "01:02:03.004 --> 01:02:04.000\nno number\n\n\n"
                        + "3\n00:00:09,000 --> 00:00:10,000\n");
        assertEquals(List.of(new VlcPlayerActivity.SubtitleEntry(1_500, 3_000, "Two\nlines"),
                new VlcPlayerActivity.SubtitleEntry(3_723_004, 3_724_000, "no number"),
                new VlcPlayerActivity.SubtitleEntry(9_000, 10_000, "")), cues);
        // Empty input gives an empty list.
        assertEquals(List.of(), VlcPlayerActivity.Companion.parseSrt(""));
    }

    @Test
    public void syntheticCategoriesFollowTheirRules() {
        MoviesViewModel vm = new MoviesViewModel();
        db(() -> {
            // A saved time on 203 and a favourite flag on 205 set up the negative categories.
            ZalApp.getDb().getDao().updateMovie(203, 5000);
            ZalApp.getDb().getDao().updateMovieFav(205, 1);
            return null;
        });
        // -5 lists the movie with a saved time.
        assertEquals(List.of(203), ids(db(() -> vm.getMovies("-5"))));
        // -6 lists all five in descending id.
        assertEquals(List.of(205, 204, 203, 202, 201), ids(db(() -> vm.getMovies("-6"))));
        // -1 lists the favourites.
        assertEquals(List.of(205), ids(db(() -> vm.getMovies("-1"))));
        // A server category id gives its movies in server order, 203 then 204.
        assertEquals(List.of(203, 204), ids(db(() -> vm.getMovies("11"))));
    }

    @Test
    public void backOnAMoviePlayingInTheVodPlayerClosesIt() {
        Intent intent = new Intent(ZalApp.getAppContext(), VodZalPlayer.class).putExtra("type", "movies").putExtra("movieId", 201);
        ActivityController<VodZalPlayer> player = Robolectric.buildActivity(VodZalPlayer.class, intent).setup();
        // onKeyDown returns true for BACK and the player finishes; the controller is then driven
        // to destroy.
        assertTrue(player.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
    }

    @Test
    public void aCategoryMovedByDraggingReportsItsNewPlaceWhenFocused() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        shows(activity, List.of("The Last Harbor", "Night Runner"));
        RecyclerView rv = activity.rv_MoviesCategories;
        AdapterMoviesCategories categories = (AdapterMoviesCategories) rv.getAdapter();
        // Row 0 is the hidden search entry; rows 1 to 3 are continue watching, favourites and
        // recently added.
        View moved = rv.findViewHolderForAdapterPosition(1).itemView;
        // Focusing row 3 records 3 as the adapter's scrollToPosition.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linear_movie_category_item).requestFocus();
        assertEquals(3, categories.scrollToPosition);

        // A drag moves row 1 one down; moved rows are not bound again.
        categories.onItemMove(1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, rv.getChildViewHolder(moved).getAdapterPosition());
        moved.findViewById(R.id.linear_movie_category_item).requestFocus();
        // Focusing the moved view reports 2 even though it was not bound again.
        assertEquals(2, categories.scrollToPosition);
    }

    @Test
    public void theOverlaySearchKeepsItsRowsUntilTheNextResultIsShown() throws Exception {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        shows(activity, List.of("The Last Harbor", "Night Runner"));
        activity.navSearchBox.performClick();
        activity.ed_search_movies.setText("river");
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity.rv_search_movies, R.id.movieName).equals(List.of("Quiet River"));
        });
        RecyclerView.Adapter<?> search = activity.rv_search_movies.getAdapter();
        // On a device the filtering step runs on the filter's own thread (here the whole filter
        // runs inline); the shown rows change only when its result is published.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(((Filterable) search).getFilter(), "a");
        assertEquals(1, search.getItemCount());
        // Setting the text runs the whole filter and publishes, and three titles appear.
        activity.ed_search_movies.setText("a");
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity.rv_search_movies, R.id.movieName).size() == 3;
        });
    }

    static List<Integer> ids(List<MoviesModel> movies) {
        // Stream ids in the list's order, so tests can compare order as well as membership.
        List<Integer> out = new ArrayList<>();
        for (MoviesModel m : movies) out.add(m.getStreamId());
        return out;
    }
}
