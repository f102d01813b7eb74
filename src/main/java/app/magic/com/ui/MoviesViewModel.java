package app.magic.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.magic.com.ZalApp;
import app.magic.com.data.MoviesRepository;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.vodInfo.VodInfo;
import app.magic.com.data.sharedPreference.PreferencesHelper;

/**
 * VOD info of one movie, fetched when its id is set as the trigger, and the movie lists of the
 * movie screen read from the local database.
 */
public class MoviesViewModel extends ViewModel {

    private final PreferencesHelper helper = ZalApp.getPreferencesHelper();
    private final MutableLiveData<String> vodInfoTrigger = new MutableLiveData<>();
    private final LiveData<Resource<VodInfo>> vodInfoLiveData = Transformations.switchMap(vodInfoTrigger,
            vodId -> MoviesRepository.getInstance().getVodInfoLiveData(helper.getUrl() + "/player_api.php?", helper.getUserName(), helper.getPassword(), "get_vod_info", vodId));

    public LiveData<Resource<VodInfo>> getVodInfoLiveData() {
        return vodInfoLiveData;
    }

    public void setVodInfoTrigger(String vodId) {
        vodInfoTrigger.setValue(vodId);
    }

    /**
     * Reads the database on the calling thread; null when no movie has that stream id.
     */
    public MoviesModel getMovieById(int streamId) {
        return ZalApp.getDb().getDao().getMovieById(streamId);
    }

    /**
     * The movies of a category, including the synthetic ones the sync puts first: "-1" favourites,
     * "-5" continue watching (a saved position), "-6" recently added (newest "added" first).
     * Reads the database on the calling thread.
     */
    public List<MoviesModel> getMovies(String categoryId) {
        ZalDao dao = ZalApp.getDb().getDao();
        switch (categoryId) {
            case "-1":
                return dao.getFavoriteMovies();
            case "-5":
                return dao.getAllMoviesWithPlayerTime();
            case "-6":
                List<MoviesModel> movies = new ArrayList<>(dao.getListMovies());
                Collections.sort(movies, (a, b) -> Long.compare(added(b), added(a)));
                return movies;
            default:
                return dao.getListMoviesByCategoryId(categoryId);
        }
    }

    private static long added(MoviesModel movie) {
        try {
            return Long.parseLong(movie.getAdded());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
