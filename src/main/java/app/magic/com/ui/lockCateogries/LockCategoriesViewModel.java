/*
 * Gives the lock screen one LiveData of LockCategoriesModel rows for the live, movie or series
 * category table, chosen by the string passed to getCategories, and writes lock flags back through
 * the dao on a single background thread. Each table row is copied into a LockCategoriesModel with
 * its id, name and lock flag, and ids that are null or begin with "-" are dropped. Any type other
 * than "movie" or "series" reads and writes the live table.
 */
package app.magic.com.ui.lockCateogries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.LockCategoriesModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the live, movie and series category tables as LockCategoriesModel rows (the synthetic
 * rows with negative ids left out) and writes their has_locked flag off the main thread.
 */
public class LockCategoriesViewModel extends ViewModel {

    /**
     * Both the read path and the write path compare these strings with equals, so callers must
     * pass exactly these values.
     */
    public final String LIVE = "live";
    public final String MOVIE = "movie";
    public final String SERIES = "series";

    private final ZalDao dao = ZalApp.getDb().getDao();
    /**
     * A single thread, so lock writes run in the order they were asked for. It is shut down in
     * onCleared.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<String> typeTrigger = new MutableLiveData<>();
    // One LiveData for every tab, so the list of a tab left behind cannot overwrite the shown one.
    private final LiveData<List<LockCategoriesModel>> categories = Transformations.switchMap(typeTrigger, type -> {
        if (MOVIE.equals(type)) {
            return Transformations.map(dao.getAllMoviesCategories(), list -> {
                List<LockCategoriesModel> out = new ArrayList<>();
                for (MoviesCategoriesModel c : list) add(out, c.getCategoryId(), c.getCategoryName(), c.getIsLocked());
                return out;
            });
        } else if (SERIES.equals(type)) {
            return Transformations.map(dao.getAllSeriesCategories(), list -> {
                List<LockCategoriesModel> out = new ArrayList<>();
                for (SeriesCategoriesModel c : list) add(out, c.getCategoryId(), c.getCategoryName(), c.getIsLocked());
                return out;
            });
        }
        return Transformations.map(dao.getAllCategories(), list -> {
            List<LockCategoriesModel> out = new ArrayList<>();
            for (LiveCategoryModel c : list) add(out, c.getCategoryId(), c.getCategoryName(), c.getIsLocked());
            return out;
        });
    });

    /**
     * Example: ids "12" and "-2" give one row, for "12". A null id is checked before startsWith,
     * so it is skipped without an exception.
     */
    private static void add(List<LockCategoriesModel> out, String id, String name, int locked) {
        if (id != null && !id.startsWith("-")) out.add(new LockCategoriesModel(id, name, locked));
    }

    /**
     * Each call switches the source and returns the same LiveData object, so observing it once is
     * enough. setValue must be called on the main thread.
     */
    public LiveData<List<LockCategoriesModel>> getCategories(String type) {
        typeTrigger.setValue(type);
        return categories;
    }

    public void addCategoryToLocked(LockCategoriesModel model, String type) {
        setLock(model.getCategoryId(), type, 1);
    }

    public void removeCategoryFromLocked(LockCategoriesModel model, String type) {
        setLock(model.getCategoryId(), type, 0);
    }

    /**
     * The caller gets no result or error back. The shown list changes only when the dao's LiveData
     * emits again.
     */
    private void setLock(String id, String type, int lock) {
        executor.execute(() -> {
            if (MOVIE.equals(type)) dao.updateMovieCategories(id, lock);
            else if (SERIES.equals(type)) dao.updateSeriesCategories(id, lock);
            else dao.updateLiveCategoryLock(id, lock);
        });
    }

    @Override
    protected void onCleared() {
        // Writes already queued still run after shutdown, and later ones are refused.
        executor.shutdown();
    }
}
