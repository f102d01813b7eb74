package app.magic.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.magic.com.ZalApp;
import app.magic.com.data.SeriesRepository;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesInfo.SeriesInfo;
import app.magic.com.data.sharedPreference.PreferencesHelper;

/**
 * Series info of one series, fetched (get_series_info) when its id is set as the trigger;
 * SeriesRepository stores the episodes of that answer. Also the series lists of the series
 * screen read from the local database.
 */
public class SeriesViewModel extends ViewModel {

    private final PreferencesHelper helper = ZalApp.getPreferencesHelper();
    private final MutableLiveData<String> seriesInfoTrigger = new MutableLiveData<>();
    private final LiveData<Resource<SeriesInfo>> seriesInfoLiveData = Transformations.switchMap(seriesInfoTrigger,
            seriesId -> SeriesRepository.getInstance().getSeriesInfoLiveData(helper.getUrl() + "/player_api.php?", helper.getUserName(), helper.getPassword(), "get_series_info", seriesId));
    private final MutableLiveData<Integer> episodeTrigger = new MutableLiveData<>();
    private int seriesId;
    /**
     * Once per request: the stored episodes as soon as those of this series are in the table
     * (SeriesRepository stores them after it answers), then no more updates, so the screen keeps
     * its chosen season when a played episode's position is saved.
     */
    private final LiveData<List<EpisodeModel>> episodeLiveData = Transformations.switchMap(episodeTrigger, season -> {
        MediatorLiveData<List<EpisodeModel>> stored = new MediatorLiveData<>();
        LiveData<List<EpisodeModel>> episodes = ZalApp.getDb().getDao().getAllEpisodes();
        stored.addSource(episodes, list -> {
            for (EpisodeModel episode : list) {
                if (episode.getSeriesId() != null && episode.getSeriesId() == seriesId) {
                    stored.removeSource(episodes);
                    stored.setValue(list);
                    return;
                }
            }
        });
        return stored;
    });

    public LiveData<Resource<SeriesInfo>> getSeriesInfoLiveData() {
        return seriesInfoLiveData;
    }

    public void setSeriesInfoTrigger(String seriesId) {
        seriesInfoTrigger.setValue(seriesId);
    }

    public LiveData<List<EpisodeModel>> getEpisodeLiveData() {
        return episodeLiveData;
    }

    public void getEpisodeBySeason(int season) {
        episodeTrigger.setValue(season);
    }

    /**
     * The episodes come with the series info; this shows those stored by an earlier visit until
     * it answers.
     */
    public void getSeriesEpisodes(String categoryId, String seriesId) {
        this.seriesId = Integer.parseInt(seriesId);
        getEpisodeBySeason(0);
    }

    /**
     * The series of a category, including the synthetic ones the sync puts first: "-1" favourites,
     * "-5" continue watching (a saved position), "-6" recently added (highest num first).
     * Reads the database on the calling thread.
     */
    public List<SeriesModel> getSeries(String categoryId) {
        ZalDao dao = ZalApp.getDb().getDao();
        List<SeriesModel> series = new ArrayList<>();
        switch (categoryId) {
            case "-1":
                // getFavoriteSeries reads only four columns, so the favourite flag would read 0.
                for (SeriesModel s : dao.getAllSeries()) {
                    if (s.getFavorite() == 1) series.add(s);
                }
                return series;
            case "-5":
                return dao.getAllSeriesWithPlayerTime();
            case "-6":
                series.addAll(dao.getAllSeries());
                Collections.sort(series, (a, b) -> Integer.compare(num(b), num(a)));
                return series;
            default:
                return dao.getListSeriesByCategoryId(categoryId);
        }
    }

    private static int num(SeriesModel series) {
        return series.getNum() == null ? 0 : series.getNum();
    }
}
