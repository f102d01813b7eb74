package app.magic.com.ui.favorite;

import android.app.Activity;

import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.series.SeriesModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Flips the favourite flag of a channel, movie or series on the model the caller holds (its
 * callback reads getFavorite() again), writes it to the database off the main thread, then runs
 * the callback on the UI thread. A null model or id does nothing.
 */
public class FavoriteManager {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void handleChannelFavoriteAction(Activity activity, ChannelModel channel, Runnable onDone) {
        if (channel == null || channel.getStreamId() == null) return;
        int favorite = channel.getFavorite() == 1 ? 0 : 1;
        channel.setFavorite(favorite);
        int streamId = channel.getStreamId();
        write(activity, () -> ZalApp.getDb().getDao().updateChannelFavorite(streamId, favorite), onDone);
    }

    public static void handleMovieFavoriteAction(Activity activity, MoviesModel movie, Runnable onDone) {
        if (movie == null || movie.getStreamId() == null) return;
        int favorite = movie.getFavorite() == 1 ? 0 : 1;
        movie.setFavorite(favorite);
        int streamId = movie.getStreamId();
        write(activity, () -> ZalApp.getDb().getDao().updateMovieFav(streamId, favorite), onDone);
    }

    public static void handleSeriesFavoriteAction(Activity activity, SeriesModel series, Runnable onDone) {
        if (series == null || series.getSeriesId() == null) return;
        int favorite = series.getFavorite() == 1 ? 0 : 1;
        series.setFavorite(favorite);
        int seriesId = series.getSeriesId();
        write(activity, () -> ZalApp.getDb().getDao().updateSeries(seriesId, favorite), onDone);
    }

    private static void write(Activity activity, Runnable dbWrite, Runnable onDone) {
        executor.execute(() -> {
            dbWrite.run();
            if (onDone != null) activity.runOnUiThread(onDone);
        });
    }
}
