package app.magic.com.ui.vod.movies;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.magic.com.R;
import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.ChooseViewModel;
import app.magic.com.ui.MoviesViewModel;
import app.magic.com.ui.VlcPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movie screens as a user meets them, against the stand-in server's catalogue: categories
 * Action (The Last Harbor, Night Runner), Comedy (Laugh Track, Family Dinner), Drama (Quiet River).
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    static {
        TestSupport.server();
    }

    /** Logs in as the stand-in's user "demo" and syncs the catalogue, as login and the home do. */
    @Before
    public void signInAndSync() {
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        prefs.setUrl(TestSupport.server());
        prefs.setUserName("demo");
        prefs.setPassword("demo123");
        prefs.setSubtitleUrl("https://api.backend.example");
        new ChooseViewModel().getALlDataWithParams();
        TestSupport.waitUntil(() -> db(() -> ZalApp.getDb().getDao().getListMovies().size()) == 5);
    }

    static <T> T db(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) out.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t.getText().toString().equals(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv, id));
    }

    static MoviesActivity openMovies() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        TestSupport.waitUntil(() -> texts(activity.rv_Movies, R.id.movieName).size() == 2);
        return activity;
    }

    static void showCategory(MoviesActivity activity, String name, int count) {
        row(activity.rv_MoviesCategories, R.id.tv_movie_category_name_item, name).findViewById(R.id.linear_movie_category_item).performClick();
        TestSupport.waitUntil(() -> texts(activity.rv_Movies, R.id.movieName).size() == count);
    }

    @Test
    public void categoriesListTheServersAndShowTheirMovies() {
        MoviesActivity activity = openMovies();
        List<String> categories = texts(activity.rv_MoviesCategories, R.id.tv_movie_category_name_item);
        assertTrue(categories.toString(), categories.containsAll(List.of("Action", "Comedy", "Drama")));
        assertEquals(List.of("The Last Harbor", "Night Runner"), texts(activity.rv_Movies, R.id.movieName));

        showCategory(activity, "Comedy", 2);
        assertEquals(List.of("Laugh Track", "Family Dinner"), texts(activity.rv_Movies, R.id.movieName));
    }

    @Test
    public void longPressFavouritesAndUnfavourites() {
        MoviesActivity activity = openMovies();
        row(activity.rv_Movies, R.id.movieName, "Night Runner").findViewById(R.id.itemMovieCard).performLongClick();
        TestSupport.waitUntil(() -> db(() -> ZalApp.getDb().getDao().getMovieById(202).getFavorite()) == 1);

        showCategory(activity, activity.getString(R.string.favorites), 1);
        assertEquals(List.of("Night Runner"), texts(activity.rv_Movies, R.id.movieName));
        row(activity.rv_Movies, R.id.movieName, "Night Runner").findViewById(R.id.itemMovieCard).performLongClick();
        TestSupport.waitUntil(() -> texts(activity.rv_Movies, R.id.movieName).isEmpty());
    }

    @Test
    public void aMovieOpensItsDetailsAndPlayStartsThePlayer() {
        MoviesActivity activity = openMovies();
        row(activity.rv_Movies, R.id.movieName, "The Last Harbor").findViewById(R.id.itemMovieCard).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviesInfoActivity.class.getName(), details.getComponent().getClassName());

        // The media service (a setting nothing in the app turns on) brings the cast.
        activity.getSharedPreferences("zal_prefs", 0).edit().putBoolean("imdb_enabled", true).commit();
        MoviesInfoActivity info = Robolectric.buildActivity(MoviesInfoActivity.class, details).setup().get();
        TestSupport.waitUntil(() -> info.castRv.getAdapter() != null && info.castRv.getChildCount() == 2);
        assertEquals("The Last Harbor", info.movieName.getText().toString());
        assertEquals("A dock worker uncovers a smuggling ring.", info.movieDesc.getText().toString());
        assertEquals("Action, Thriller", info.movieGenre.getText().toString());
        assertEquals(View.VISIBLE, info.llStars.getVisibility());
        assertEquals("01:40:00", info.movieTime.getText().toString());
        assertEquals(List.of("Maya Stone", "Leo Park"), texts(info.castRv, R.id.castName));

        info.playBtn.performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(VlcPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(TestSupport.server() + "/movie/demo/demo123/201.mp4", play.getStringExtra("url"));
    }

    @Test
    public void searchByPartOfATitleFindsIt() {
        MoviesActivity activity = openMovies();
        activity.img_search_movies.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        MovieSearchActivity screen = Robolectric.buildActivity(MovieSearchActivity.class, search).setup().get();
        RecyclerView results = screen.findViewById(R.id.rvChannels);
        ((EditText) screen.findViewById(R.id.searchBox)).setText("harb");
        TestSupport.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return texts(results, R.id.movieName).equals(List.of("The Last Harbor"));
        });
    }

    @Test
    public void syntheticCategoriesFollowTheirRules() {
        MoviesViewModel vm = new MoviesViewModel();
        db(() -> {
            ZalApp.getDb().getDao().updateMovie(203, 5000);
            return null;
        });
        assertEquals(List.of(203), ids(db(() -> vm.getMovies("-5"))));
        assertEquals(List.of(205, 204, 203, 202, 201), ids(db(() -> vm.getMovies("-6"))));
        assertEquals(List.of(), ids(db(() -> vm.getMovies("-1"))));
        assertEquals(List.of(205), ids(db(() -> vm.getMovies("12"))));
    }

    static List<Integer> ids(List<MoviesModel> movies) {
        List<Integer> out = new ArrayList<>();
        for (MoviesModel m : movies) out.add(m.getStreamId());
        return out;
    }
}
