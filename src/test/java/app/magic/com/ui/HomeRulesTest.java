/*
 * Covers the rules the home jobs depend on: opening items from the home row in its media and match
 * views, the checks on a PIN change, and locking categories per tab. The row helper finds a list
 * row by the start of its text. It scrolls each adapter position into view and advances the
 * looper, because RecyclerView only binds holders for rows it has laid out. Like HomeJobsTest, it
 * reaches home through HomeTestBase and checks the intents the screens start.
 */
package app.magic.com.ui;

import static org.junit.Assert.assertEquals;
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
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.lockCateogries.LockCategoriesActivity;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules and error paths the home jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends HomeTestBase {

    /** The row of the list whose text starts with text, scrolled into view. */
    private static View row(RecyclerView rv, int textId, String text) {
        // A one-element array carries the found row out of the lambda.
        View[] found = new View[1];
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each poll restarts from position 0; the adapter null check lets polling begin before
            // the list has an adapter.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // Holders for rows not laid out yet come back null and are skipped until a later
                // pass binds them.
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                TextView t = h == null ? null : h.itemView.findViewById(textId);
                if (t != null && t.getText().toString().startsWith(text)) found[0] = h.itemView;
                if (found[0] != null) return true;
            }
            return false;
        });
        return found[0];
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void theHomeRowLoadsUpcomingMediaAndOpensAMovieAndASeries() {
        Choose c = home("demo", "demo123");
        RecyclerView rv = c.findViewById(R.id.upComingRv);
        // The movie opens its info screen with id 201. Its URL is the server URL plus
        // /movie/demo/demo123/201.mp4, built from the login user, password and id.
        row(rv, R.id.cardName, "The Last Harbor").performClick();
        Intent movie = next(c);
        assertEquals(MoviesInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("201", movie.getStringExtra("id"));
        assertEquals(ZalApp.getPreferencesHelper().getUrl() + "/movie/demo/demo123/201.mp4", movie.getStringExtra("url"));
        row(rv, R.id.cardName, "Harbor Police").performClick();
        Intent series = next(c);
        // A series goes straight to VodZalPlayer with its numeric id 301 and category 20.
        assertEquals(VodZalPlayer.class.getName(), series.getComponent().getClassName());
        assertEquals(301, series.getIntExtra("seriesId", -1));
        assertEquals("20", series.getStringExtra("categoryId"));
    }

    @Test
    public void theMatchesRowOpensTheLivePlayerOnTheMatchChannel() throws Exception {
        // The home-view choice has no setter in the app; it is written where the helper reads it.
        java.lang.reflect.Field prefs = app.magic.com.data.sharedPreference.PreferencesHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((android.content.SharedPreferences) prefs.get(ZalApp.getPreferencesHelper())).edit().putInt("last_update_home_view", 2).commit();
        Choose c = home("demo", "demo123");
        // Match rows are titled with both teams; tapping opens live channel 103 in category 2.
        row(c.findViewById(R.id.upComingRv), R.id.cardName, "Harbor United - River City").performClick();
        Intent live = next(c);
        assertEquals(LiveZalPlayer.class.getName(), live.getComponent().getClassName());
        assertEquals("103", live.getStringExtra("id"));
        assertEquals("2", live.getStringExtra("categoryP"));
    }

    @Test
    public void thePinChangeNeedsTheOldPinAndTheNewOneTwice() {
        home("demo", "demo123");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(s, R.id.changePasswordTv);
        // Each try breaks one rule: a wrong old PIN, a two-digit new PIN, and a confirmation that
        // differs. After each one the stored PIN is still 0000.
        String[][] tries = {{"1111", "4321", "4321"}, {"0000", "12", "12"}, {"0000", "4321", "4322"}};
        for (String[] t : tries) {
            ((EditText) dialogView(R.id.et_pass)).setText(t[0]);
            ((EditText) dialogView(R.id.et_new_pass)).setText(t[1]);
            ((EditText) dialogView(R.id.et_confirm_pass)).setText(t[2]);
            dialogView(R.id.tv_ok).performClick();
            assertEquals("0000", ZalApp.getPreferencesHelper().getPassLock());
        }
        ((EditText) dialogView(R.id.et_confirm_pass)).setText("4321");
        dialogView(R.id.tv_ok).performClick();
        assertEquals("4321", ZalApp.getPreferencesHelper().getPassLock());
        assertEquals(s.getString(R.string.password_succuss), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockTogglesBackAndEachTabWritesItsOwnTable() {
        home("demo", "demo123");
        LockCategoriesActivity lock = Robolectric.buildActivity(LockCategoriesActivity.class).setup().get();
        RecyclerView rv = lock.findViewById(R.id.lock_category_rv);
        ZalDao dao = ZalApp.getDb().getDao();
        View loading = lock.findViewById(R.id.loginLoadingView);
        // Waits for the four live categories and for the loading view to hide before switching
        // tabs.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 4 && loading.getVisibility() == View.GONE);
        lock.findViewById(R.id.linearMovies).performClick();
        // The live categories are not passed off as the movie ones while those load.
        assertEquals(View.VISIBLE, loading.getVisibility());
        TestSupport.waitUntil(() -> loading.getVisibility() == View.GONE);
        // The movie tab lists three movie categories.
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, R.id.lockCategoryName, "Comedy").performClick();
        TestSupport.waitUntil(() -> q(() -> dao.getMoviesLockCategories().size()) == 1);
        // Locking Comedy writes category 11 to the movie lock table only; the live lock list stays
        // empty.
        assertEquals("11", q(dao::getMoviesLockCategories).get(0).getCategoryId());
        assertTrue(q(dao::getLockedList).isEmpty());
        // A second tap on the same row unlocks it.
        row(rv, R.id.lockCategoryName, "Comedy").performClick();
        TestSupport.waitUntil(() -> q(() -> dao.getMoviesLockCategories().isEmpty()));
        lock.findViewById(R.id.linearSeries).performClick();
        row(rv, R.id.lockCategoryName, "Sitcom").performClick();
        TestSupport.waitUntil(() -> q(() -> dao.getSeriesLockCategories().size()) == 1);
        // Locking Sitcom on the series tab leaves the movie lock table empty.
        assertTrue(q(dao::getMoviesLockCategories).isEmpty());
    }
}
