/*
 * Shows a details screen for a series and plays movies and recorded items in an embedded
 * ExoPlayer, with the intent's "type" extra choosing the path. For movies, the record is looked up
 * on a single background thread and played as soon as it arrives. For series, the episodes
 * request, the series-info request and, when enabled, a media-info request are started together.
 * Their LiveData callbacks fill the text, artwork, cast and the season and episode lists. Season
 * and episode rows come from the local database on the same background executor and are applied on
 * the UI thread after checking that the activity is still alive. Choosing an episode hands
 * playback to VlcPlayerActivity, and currentView records which screen the back key and playback
 * end should return to.
 */
package app.magic.com.ui.vod;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.MoviesRepository;
import app.magic.com.data.SeriesRepository;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.IMDBEpisodeModel;
import app.magic.com.data.model.IMDBMediaBody;
import app.magic.com.data.model.IMDBResponse;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesInfo.SeriesInfo;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.MoviesViewModel;
import app.magic.com.ui.SeriesViewModel;
import app.magic.com.ui.VlcPlayerActivity;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.vod.movies.CastAdapter;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;
import app.magic.com.ui.vod.series.AdapterEpisodesInPlayer;
import app.magic.com.ui.vod.series.AdapterSeasonInPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registers as the player and video listener for its own ExoPlayer and as the callback for both
 * list adapters, so episode clicks and season clicks or focus changes all arrive in this activity.
 */
public class VodZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener, AdapterEpisodesInPlayer.SeasonCallback, AdapterSeasonInPlayer.SeasonCallback {

   @BindView(R.id.movieName)
    TextView movieName;

    @BindView(R.id.movieYear)
    TextView movieYear;


    @BindView(R.id.movieDesc)
    TextView movieDesc;

    @BindView(R.id.movieCast)
    TextView movieCast;

    @BindView(R.id.trailerBtn)
    LinearLayout trailerBtn;

    @BindView(R.id.castLayout)
    LinearLayout castLayout;

    @BindView(R.id.dateAdded)
    TextView dateAdded;

    @BindView(R.id.llStars)
    LinearLayout llStars;

    @BindView(R.id.movieGenre)
    TextView movieGenre;

    @BindView(R.id.favouriteBtn)
    ConstraintLayout favouriteBtn;

    @BindView(R.id.favIcon)
    ImageView favIcon;


    @BindView(R.id.favLabel)
    TextView favLabel;

    @BindView(R.id.castRv)
    RecyclerView castRv;

    /**
     * Stream credentials are read once from preferences in onCreate; type is the intent extra that
     * every later branch (back key, playback end) compares against.
     */
    private String userName, password, url, type;
    private AudioManager audioManager;
    /**
     * Set on the background executor and read on the UI thread only inside the runOnUiThread block
     * that follows the lookup.
     */
    private MoviesModel mMovie;
    private EpisodeModel mEpisode;

    private static final String TAG = "ZalApp";
    /**
     * currentView always holds one of these four values, and onKeyDown and STATE_ENDED use it to
     * decide between going back to the menus and closing the activity.
     */
    private static final String PLAYER = "player";
    private static final String MENU_SEAS = "menu_seas";
    private static final String MENU_EPIS = "menu_epis";
    private static final String MENU_REC  = "menu_recorded";
    private static final String SERIES = "series";
    private static final String MOVIES = "movies";
    /**
     * Compared with the scale-mode preference in play; only STRETCH changes the player's scaling.
     */
    public static final String STRETCH = "stretch";
    public static final String ORIGINAL = "original";


    @BindView(R.id.movieTime)
    TextView movieTime;


   @BindView(R.id.movieImage)
   ImageView movieVodImage;

   @BindView(R.id.posterThumb)
   ImageView posterThumb;

    /**
     * Null whenever no playback is active; releasePlayer resets it, and onPause and onResume check
     * for null before touching it.
     */
    private SimpleExoPlayer player;
    private MoviesViewModel moviesViewModel;
    private SeriesViewModel seriesViewModel;
    private LiveViewModel liveViewModel;
    private MoviesRepository moviesRepository;
    private PreferencesHelper helper;
    private int movieId;
    /**
     * Rebuilt by onVideoSizeChanged on each size report.
     */
    private String mVideoSize = "";
    @BindView(R.id.rv_Seasons)
    RecyclerView rv_Seasons;

    @BindView(R.id.rv_Episodes)
    RecyclerView rv_Episodes;

    private AdapterEpisodesInPlayer adapterEpisodesInPlayer;
    private AdapterSeasonInPlayer adapterSeasonInPlayer;
    /**
     * Both default to 0 and are filled from intent extras only on the series path; categoryId must
     * parse as an integer there.
     */
    private int seriesId, categoryId;
    private String seriesName;
    private String currentView;
    /**
     * Backs the episode adapter and is refilled in place by getEpisodesBySeason on the UI thread;
     * playCurrentOrFirstEpisode indexes into it.
     */
    private List<EpisodeModel> episodeModels = new ArrayList<>();
    private SeriesRepository seriesRepository;
    /**
     * Replaced wholesale with the database result in onEpisodesSuccess; its first entry is the
     * season shown first.
     */
    List<Integer> seasons = new ArrayList<>();
    /**
     * Position of the last clicked or focused season row, as passed by the season adapter.
     */
    int selectedSeason;
    int seasonInPlayer;

    @BindView(R.id.progressInfo)
    ProgressBar progressInfo;


    @BindView(R.id.vodInfoContainer)
    NestedScrollView vodInfoContainer;


    int selectedEpisode = -1; // -1 = no episode selected yet

    /**
     * Order matters: the locale is applied before super.onCreate so the inflated layout uses it,
     * ButterKnife binds only after setContentView, and observers are registered before any request
     * that would post to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(VodZalPlayer.this, ZalApp.getPreferencesHelper().getLanguage());

        super.onCreate(savedInstanceState);
        // Arabic is the only language that switches the whole window to right-to-left; every other
        // value forces left-to-right.
        if (ZalApp.getPreferencesHelper().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // 0 = phone, 1 and 2 = TV layouts
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setContentView(R.layout.activity_vod_zal_player_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_vod_zal_player_tv);
                break;
        }

        // Binds every @BindView field to the chosen layout, so both the phone and TV layouts must
        // contain all of these ids.
        ButterKnife.bind(this);

        // Looked up without binding because only some layouts have this button; when it is absent
        // no listener is set.
        View playNowBtn = findViewById(R.id.playNowBtn);
        if (playNowBtn != null) {
            playNowBtn.setOnClickListener(v -> playCurrentOrFirstEpisode());
        }
        // Sizing is posted to the decor view so it runs after the window has metrics and is
        // skipped if the activity is already closing.
        View backdropSpacer = findViewById(R.id.backdropSpacer);
        if (backdropSpacer != null) {
            getWindow().getDecorView().post(() -> {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // The guideline sits a quarter of the screen height from the top, for example 1920
                // / 4 = 480 px on a 1920-pixel-high display.
                int spacerHeight = getResources().getDisplayMetrics().heightPixels / 4;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backdropSpacer.getLayoutParams();
                // Setting guidePercent to -1 turns off the percentage position, so
                // ConstraintLayout uses guideBegin instead.
                params.guidePercent = -1;
                params.guideBegin = spacerHeight;
                backdropSpacer.setLayoutParams(params);
            });
        }

        // Keeps the display awake during playback and hides the status bar; onWindowFocusChanged
        // re-applies the immersive flags later.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        helper = ZalApp.getPreferencesHelper();
        userName = helper.getUserName();
        password = helper.getPassword();
        url = helper.getUrl();


        // Fetched from the application context so the service reference does not hold on to this
        // activity.
        audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);

        // ViewModels are scoped to this activity, so observers registered with this as owner stop
        // receiving updates after onDestroy.
        moviesViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        seriesViewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        // Series info and episode results arrive through these observers, not as return values, so
        // they can fire in any order relative to each other and to the media response.
        seriesViewModel.getSeriesInfoLiveData().observe(this, this::onSeriesInfoResponse);
        seriesViewModel.getEpisodeLiveData().observe(this, this::onEpisodesSuccess);
        seriesRepository = SeriesRepository.getInstance();
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getMediaCastLiveData().observe(this, this::onMediaCastResponse);

        moviesRepository = MoviesRepository.getInstance();
        db = ZalApp.getDb();

        // A missing extra makes type null and the equals calls below throw; callers must always
        // pass one of "movies", "series" or "recorded".
        type = getIntent().getStringExtra("type");



        // Movies start in PLAYER state, so the first back press closes the activity.
        if (type.equals(MOVIES)) {
            currentView = PLAYER;
            movieId = getIntent().getIntExtra("movieId", -1);

            // -1 is the default when the extra is absent, and in that case nothing is loaded or
            // played.
            if (movieId != -1) {
                // The movie lookup runs off the main thread; play must run on the UI thread
                // because the player is built and attached there.
                bgExecutor.execute(() -> {
                    mMovie = moviesViewModel.getMovieById(movieId);
                    runOnUiThread(() -> {
                        if (isDestroyed() || isFinishing()) return;
                        if (mMovie != null) {
                            play(mMovie.getMovieStreamUrl(userName, password));
                        }
                    });
                });
            }
        } else if (type.equals(SERIES)) {
            currentView = MENU_SEAS;
            seriesId = getIntent().getIntExtra("seriesId", -1);
             seriesName = getIntent().getStringExtra("seriesName");
            // Integer.parseInt throws NumberFormatException if the extra is missing or not
            // numeric, so series launches must always send a numeric categoryId string.
            categoryId = Integer.parseInt(getIntent().getStringExtra("categoryId"));


            // With the media service enabled, cover, plot, genre, cast and trailer come from
            // onMediaCastResponse. Otherwise the intent image is shown and the series info fills
            // those fields.
            if (helper.getIfIMDBEnabled()) {
                // The last argument is passed as an empty string; the response arrives in
                // onMediaCastResponse through the LiveData registered above.
                IMDBMediaBody imdbMediaBody = new IMDBMediaBody(
                        "https://media-api.example/api/media/series-info",
                        helper.getSelectedPlaylistId(),
                        String.valueOf(seriesId),
                        seriesName,
                        ""
                );
                liveViewModel.getMediaCast(imdbMediaBody);


            }


            // Kept in a field because fillIMDBData and onEpisodesSuccess reuse it as the fallback
            // episode image, and onSeriesInfoSuccess uses it as the poster when the info has no
            // cover.
            img   = getIntent().getStringExtra("seriesImg");
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);

            // Without the media service, the intent image fills both the backdrop and the poster
            // at once; with it enabled, onMediaCastResponse supplies the cover instead.
            if (!helper.getIfIMDBEnabled()) {
                Glide.with(this).load(img).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(movieVodImage);
                Glide.with(this).load(img).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(posterThumb);

                // The bitmap target writes the same decoded image into both views, overwriting the
                // two loads above when it completes.
                Glide.with(this).asBitmap()
                        .load(img)

                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                movieVodImage.setImageBitmap(resource);
                                posterThumb.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);


                            }
                        });
            }



            // Only a series id taken from the intent starts the episode and info requests.
            if (seriesId != -1) {
                // The lambda only hops back to the UI thread, but because the executor has a
                // single thread it waits behind any task queued earlier.
                bgExecutor.execute(() -> runOnUiThread(() -> {
                    if (isDestroyed() || isFinishing()) return;
                    getSeriesEpisodes();
                    seriesViewModel.setSeriesInfoTrigger(String.valueOf(seriesId));
                }));
            }

        } else if (type.equals("recorded")) {
            // Recorded items play the URL from the intent directly, and currentView is set to
            // MENU_REC so the first back press closes the activity.
            play(getIntent().getStringExtra("url"));
            currentView = MENU_REC;
        }
        // Handle the favorite button
        bgExecutor.execute(() -> {
            // The database read runs on the background thread; the result is captured in fav for
            // both the initial icon and the click handler.
            SeriesModel fav = ZalApp.getDb().getDao().getSeriesById(seriesId);
            runOnUiThread(() -> {
                // If no row exists, fav is null and the exception is swallowed, leaving the
                // layout's default icon and label.
                try {
                    if (fav.getFavorite() == 1) {
                        favIcon.setImageResource(R.drawable.ic_fav);
                        favLabel.setText(getString(R.string.remove_favorites));
                    } else {
                        favIcon.setImageResource(R.drawable.ic_heart_outline);
                        favLabel.setText(getString(R.string.add_favorites));
                    }
                } catch (Exception ignored) {}
                // The callback repaints the icon and label from fav's flag after FavoriteManager
                // has handled the action, keeping the button in step with the stored state.
                favouriteBtn.setOnClickListener(v ->
                        FavoriteManager.handleSeriesFavoriteAction(this, fav, () -> {
                            if (fav.getFavorite() == 1) {
                                favIcon.setImageResource(R.drawable.ic_fav);
                                favLabel.setText(getString(R.string.remove_favorites));
                            } else {
                                favIcon.setImageResource(R.drawable.ic_heart_outline);
                                favLabel.setText(getString(R.string.add_favorites));
                            }
                        })
                );

            });
        });


    }



    /**
     * Receives the media-service result for a series; it runs only if getMediaCast was called,
     * which depends on the media-service preference.
     */
    private void onMediaCastResponse(Resource<IMDBResponse> resource ){

        if (resource != null) {
            // SUCCESS fills the details and shows the cast row, ERROR falls back to the intent
            // image for the backdrop only, and LOADING changes nothing.
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        fillIMDBData(resource.data);
                        CastAdapter castAdapter = new CastAdapter(resource.data.getCast() , this);
                        castRv.setAdapter(castAdapter);
                        castLayout.setVisibility(View.VISIBLE);

                    }
                    break;
                case ERROR:

                    Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().load(getIntent().getStringExtra("seriesImg")).into(movieVodImage);
                    break;
                case LOADING:
                    break;
            }
        }

    }


    /**
     * Fills cover, trailer, genre, plot, cast and per-episode images from the media response;
     * empty or null fields leave their views as they were.
     */
    private void fillIMDBData(IMDBResponse body) {


        // The cover goes into both the backdrop and the poster; on failure both keep whatever they
        // showed before.
        Glide.with(this).asBitmap()

                .load(
                        body.getCoverImage()

                )
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(
                new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

                    }


                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        movieVodImage.setImageBitmap(resource);
                        posterThumb.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                    }
                });




        // The trailer button is shown only for a non-empty trailer id; otherwise it keeps its
        // current visibility.
        if (body.getYoutubeTrailer() != null && !body.getYoutubeTrailer().isEmpty()) {
            trailerBtn.setVisibility(View.VISIBLE);
            trailerBtn.setOnClickListener(view -> {
                String videoUrl = body.getYoutubeTrailer();
                // Tries the YouTube app URI first and falls back to a browser URL when no activity
                // handles that scheme.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoUrl));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + videoUrl));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });
        }

        // Genre
        if (body.getGenre()!= null && !body.getGenre().isEmpty()) {
            movieGenre.setText(body.getGenre());
            movieGenre.setVisibility(View.VISIBLE);
        }

        if (body.getPlot() != null && !body.getPlot().isEmpty()) {
            movieDesc.setText(body.getPlot());
            movieDesc.setVisibility(View.VISIBLE);
        }

        // Cast: names of the first five actors
        if (body.getCast() != null && !body.getCast().isEmpty()) {
            StringBuilder castString = new StringBuilder();
            // Caps the list at five names, so seven cast entries give the first five joined by ",
            // ".
            int maxActors = Math.min(body.getCast().size(), 5);

            for (int i = 0; i < maxActors; i++) {
                if (i > 0) {
                    castString.append(", ");
                }
                castString.append(body.getCast().get(i).getName());
            }

            if (castString.length() > 0) {
                movieCast.setText(getString(R.string.cast) + " " + castString);
                movieCast.setVisibility(View.VISIBLE);
            }
        }

        // The episode images are stored before the adapter is touched. If the adapter does not
        // exist yet, the call throws and is swallowed, but onEpisodesSuccess applies the stored
        // list once it builds the adapter. This makes the result independent of which response
        // arrives first.
        try {
            imdbEpisodeModels.addAll(body.getEpisodes());

            adapterEpisodesInPlayer.updateEpisodeImageList(body.getEpisodes(), img);
            adapterEpisodesInPlayer.notifyDataSetChanged();
        } catch ( Exception e){

        }

    }

    /**
     * Re-applies fullscreen and sticky-immersive mode each time the window regains focus, because
     * another window or the system can bring the bars back in between.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Assigned in onCreate from the application; every DAO call on the executor goes through it.
     */
    private ZalDB db;
    private String img;



    /**
     * Reacts to an episode-list resource: on success it asks the series view model for season 0,
     * and on error it shows the message as a toast.
     */
    private void onEpisodesResponse(Resource<List<EpisodeModel>> listResource) {
        if (listResource != null) {
            switch (listResource.status) {
                case SUCCESS:
                    if (listResource.data != null) {
                        seriesViewModel.getEpisodeBySeason(0);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, listResource.message, Toast.LENGTH_LONG).show();
                    break;
                case LOADING:
                    break;
            }
        }
    }

    /**
     * Holds media-service episode images until the episode adapter exists; it is only appended to,
     * so a second response adds to the first.
     */
    private final List<IMDBEpisodeModel> imdbEpisodeModels = new ArrayList<>();
    /**
     * A single thread runs every database task in submission order, so later queries for the same
     * lists finish after earlier ones; onDestroy shuts it down.
     */
    private final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
    boolean onEpisodesSuccessCalled = false;

    /**
     * Runs when the episode LiveData emits. It ignores the emitted list and rebuilds both adapters
     * from seasons stored in the database, then loads the first season.
     */
    private void onEpisodesSuccess(List<EpisodeModel> episodes) {
        onEpisodesSuccessCalled = true;
        bgExecutor.execute(() -> {
            List<Integer> seasonList = db.getDao().getSeason(seriesId);
            runOnUiThread(() -> {
                // With no seasons stored for this series, the menus stay hidden and currentView
                // stays MENU_SEAS.
                if (isDestroyed() || isFinishing() || seasonList.isEmpty()) return;
                seasons = seasonList;
                adapterSeasonInPlayer = new AdapterSeasonInPlayer(this, seasons, this);
                rv_Seasons.setHasFixedSize(true);
                rv_Seasons.setAdapter(adapterSeasonInPlayer);
                currentView = MENU_EPIS;
                // A fresh adapter is built on each emission over the shared episodeModels list,
                // starting with only the intent image until media images are known.
                adapterEpisodesInPlayer = new AdapterEpisodesInPlayer(this, episodeModels, this);
                adapterEpisodesInPlayer.updateEpisodeImageList(null, img);
                adapterEpisodesInPlayer.notifyDataSetChanged();
                adapterSeasonInPlayer.notifyDataSetChanged();
                rv_Seasons.setVisibility(View.VISIBLE);
                rv_Episodes.setVisibility(View.VISIBLE);
                rv_Episodes.setHasFixedSize(true);
                rv_Episodes.setAdapter(adapterEpisodesInPlayer);
                // Opens on the first season in the list order the DAO returns, for example season
                // 1 when the list is [1, 2, 3].
                getEpisodesBySeason(seasons.get(0));
                adapterEpisodesInPlayer.notifyDataSetChanged();
                adapterSeasonInPlayer.notifyDataSetChanged();
                vodInfoContainer.setVisibility(View.VISIBLE);
                // Focus is requested after layout so the D-pad starts on the favourite button
                // instead of a list row.
                favouriteBtn.post(() -> favouriteBtn.requestFocus());
                // Media images that arrived before this adapter existed are applied here.
                if (!imdbEpisodeModels.isEmpty()) {
                    adapterEpisodesInPlayer.updateEpisodeImageList(imdbEpisodeModels, img);
                }
            });
        });
    }

    /**
     * Loads one season's episodes on the background thread and swaps them into the shared list on
     * the UI thread.
     */
    private void getEpisodesBySeason(Integer season) {
        bgExecutor.execute(() -> {
            // The query reads by both series id and season number, so the same season number from
            // another series is never mixed in.
            List<EpisodeModel> list = db.getDao().getEpisodesBySeason(seriesId, season);
            if (!list.isEmpty()) {
                Log.e("getEpisodesBySeason", list.get(0).getName());
            }
            runOnUiThread(() -> {
                if (isDestroyed() || isFinishing()) return;
                // Refilled here on the UI thread, where the adapter reads the same list.
                if (!list.isEmpty()) {
                    // An empty result leaves the previous season's episodes in place; otherwise
                    // the list is cleared and refilled, skipping any entry equal to one already
                    // added.
                    episodeModels.clear();
                    for (EpisodeModel model : list) {
                        if (!episodeModels.contains(model)) {
                            episodeModels.add(model);
                        }
                    }
                }
                // Adapter calls are skipped until onEpisodesSuccess has built the adapter, though
                // the list itself is already updated.
                if (adapterEpisodesInPlayer == null) return;
                adapterEpisodesInPlayer.setSeasons(true);
                if (!episodeModels.isEmpty()) {
                    Log.e("getEpisodesBySeason", episodeModels.get(0).getName());
                }
                adapterEpisodesInPlayer.setCurrentView(currentView);
                // Clearing the recycled view pool forces every row to be rebound instead of
                // reusing views bound to the previous season.
                rv_Episodes.getRecycledViewPool().clear();
                adapterEpisodesInPlayer.notifyDataSetChanged();
                progressInfo.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Sends category and series ids as strings; the result comes back through the episode LiveData
     * observed in onCreate.
     */
    private void getSeriesEpisodes() {
        seriesViewModel.getSeriesEpisodes(
                String.valueOf(categoryId),
                String.valueOf(seriesId)
        );

    }





    /**
     * Back is always consumed and never reaches the default handler. All other keys are logged and
     * passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // From PLAYER, a series returns to the episode menus and a recorded item moves to
                // MENU_REC, so a second back press closes the activity; a movie closes at once.
                if (currentView.equals(PLAYER)) {
                    if (type.equals(SERIES)) {
                        currentView = MENU_EPIS;
                        rv_Seasons.setVisibility(View.VISIBLE);
                        rv_Episodes.setVisibility(View.VISIBLE);
                        rv_Episodes.getRecycledViewPool().clear();
                        adapterEpisodesInPlayer.notifyDataSetChanged();


                    } else if (type.equals("recorded") ) {
                        currentView = MENU_REC;
                    }
                    else {
                        finish();
                    }
                    return true;
                } else if (currentView.equals(MENU_EPIS) || currentView.equals(MENU_SEAS) || currentView.equals(MENU_REC)) {
                    finish();
                    return true;
                }
                // Back is also consumed when currentView matches none of the known states.
                return true;

            default:
                Log.d("OnKey", String.valueOf(keyCode));
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    /**
     * Safe to call repeatedly: once player is null, later calls do nothing.
     */
    public void releasePlayer() {

        if (player != null) {
            // After release the instance cannot be reused, which is why play always builds a new
            // one.
            player.release();
            player.removeListener(this);
            player.removeVideoListener(this);
            player = null;
        }
    }

    /**
     * Stopping the executor with shutdownNow also interrupts any running task, and the isDestroyed
     * checks inside queued UI callbacks cover any work that still posts back.
     */
    @Override
    protected void onDestroy() {
        releasePlayer();
        // Any task already queued but not started is dropped and never runs.
        bgExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Builds a new ExoPlayer for a single progressive stream URL and starts it immediately.
     */
    private void play(String mUrl) {
        // Releases the previous player first so that two players never decode at the same time.
        releasePlayer();

        // Buffer targets are 15 s minimum and 30 s maximum; playback starts after 2.5 s of buffer,
        // or after 5 s following a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(15000, 30000, 2500, 5000).createDefaultLoadControl();

        // The custom load control must be set on the builder; it cannot be changed after build.
        player = new SimpleExoPlayer.Builder(this).setLoadControl(loadControl).build();

        // Produces DataSource instances through which media data is loaded.
        final DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));

        // This is the MediaSource representing the media to be played.
        MediaSource videoSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mUrl));
        // Prepare the player with the source.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        player.addListener(this);
        player.addVideoListener(this);


        // Only the STRETCH preference changes scaling, to crop-and-fill; any other value keeps the
        // player's default fit.
        if(helper.getScaleMode().equals(STRETCH)){
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        }

    }

    /**
     * Pauses rather than releases, so returning to the activity resumes the same stream at the
     * same position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Resumes paused playback and, after a one-second delay, re-marks the last chosen episode, for
     * example on returning from VlcPlayerActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null ) {
            player.setPlayWhenReady(true);
        }
        if (adapterEpisodesInPlayer != null) {
            // The delay gives the list time to lay out before the selection is re-applied; with
            // selectedEpisode still -1, no row is marked.
            rv_Episodes.postDelayed(() -> {
                adapterEpisodesInPlayer.setSelectedEpisode(selectedEpisode);
                adapterEpisodesInPlayer.notifyDataSetChanged();
            }, 1000);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Only STATE_ENDED changes anything; the other states are just logged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.i(TAG, "playbackState:STATE_BUFFERING");


                break;
            case Player.STATE_ENDED:
                Log.i(TAG, "playbackState:STATE_ENDED");
                // At the end of playback, series go back to the episode menus, recorded items move
                // to MENU_REC, and movies close the activity.
                if (type.equals(SERIES)) {
                    currentView = MENU_EPIS;
                    rv_Seasons.setVisibility(View.VISIBLE);
                    rv_Episodes.setVisibility(View.VISIBLE);
                    rv_Episodes.getRecycledViewPool().clear();
                    adapterEpisodesInPlayer.notifyDataSetChanged();
                }     else if (type.equals("recorded") ) {
                    Log.i(TAG, "playbackState:STATE_ENDED");
                    currentView = MENU_REC;
                }
                else {
                    this.finish();
                }
                break;

            case Player.STATE_READY:
                Log.i(TAG, "playbackState:STATE_READY");



                break;
            case Player.STATE_IDLE:
                Log.i(TAG, "playbackState:STATE_IDLE");
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Only logs and shows a toast; the player is not released or retried, so the user must leave
     * or pick another item.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error : " + error);
        Toast.makeText(this, "Something went wrong while loading this channel\nplease change the channel or try again later.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onSeekProcessed() {
    }



    /**
     * Builds a label like "1280 x 720 HD"; a height of 720 or more counts as HD, so 576 gives SD.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        mVideoSize = "";
        mVideoSize += String.valueOf(width) + " x " + String.valueOf(height);
        if (height >= 720)
            mVideoSize += " HD";
        else
            mVideoSize += " SD";
        mVideoSize = "";
    }

    @Override
    public void onRenderedFirstFrame() {
    }


    /**
     * Episodes are never played here: the stream URL is built from preferences and handed to
     * VlcPlayerActivity, and the row is then marked as selected.
     */
    @Override
    public void episodeClicked(EpisodeModel episodeModel, int position) {

        // Pattern is base URL, "/series/", user, password, episode id, a dot and the container
        // extension, so episode 123 in mkv ends in "/123.mkv".
        String url = helper.getUrl() + "/series/" + helper.getUserName() + "/" + helper.getPassword() + "/" + episodeModel.getId() + "." + episodeModel.getContainerExtension();

        // Sends the series name and ids as strings in the argument order the companion start
        // method expects; the last three arguments are null.
        VlcPlayerActivity.Companion.start(
                this,
                seriesName,
                String.valueOf(episodeModel.getSeriesId()),
                url,
                "series",
                episodeModel.getSeason().toString(),
                String.valueOf(episodeModel.getEpisodeNum()),
                String.valueOf(episodeModel.getId()),
                null,
                null,
                null
        );
        // Stored so onResume and playCurrentOrFirstEpisode can return to the same row later.
        selectedEpisode = position;
        adapterEpisodesInPlayer.setSelectedEpisode(position);

    }

    /**
     * Marks the row and reloads that season's episodes.
     */
    @Override
    public void seasonClicked(Integer season, int position) {

        selectedSeason = position;
        adapterSeasonInPlayer.setSelectSeason(position);
        getEpisodesBySeason(season);

    }

    /**
     * Focus moves over seasons behave like clicks, so D-pad navigation previews each season's
     * episodes. Each move queues a query, and because the executor is single-threaded, the last
     * focused season is applied last.
     */
    @Override
    public void seasonFocused(Integer season, int position) {

        selectedSeason = position;
        adapterSeasonInPlayer.setSelectSeason(position);
        getEpisodesBySeason(season);

    }

    /**
     * Sends SUCCESS with data to the fill method, ERROR to a toast, and LOADING to the spinner; a
     * null resource is ignored.
     */
    private void onSeriesInfoResponse(Resource<SeriesInfo> dataResource) {

        if (dataResource != null) {
            switch (dataResource.status) {
                case SUCCESS:
                    if (dataResource.data != null)
                        onSeriesInfoSuccess(dataResource.data);
                    break;
                case ERROR:
                    onSeriesInfoError(dataResource.message);
                    break;
                case LOADING:
                    onSeriesInfoLoading();
                    break;
            }
        }



    }

    /**
     * The spinner is hidden again by getEpisodesBySeason or by an error.
     */
    private void onSeriesInfoLoading() {

        progressInfo.setVisibility(View.VISIBLE);

    }

    private void onSeriesInfoError(String message) {
        progressInfo.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the info panel from the series-info response. Genre, plot and trailer are written here
     * only when the media service is off, so the two sources do not overwrite each other.
     */
    private void onSeriesInfoSuccess(SeriesInfo data) {


        // Hidden first so a series without a trailer never shows a button left from earlier.
        trailerBtn.setVisibility(View.GONE);

        // Falls back to the YouTube app or browser in the same way as fillIMDBData.
        if (!helper.getIfIMDBEnabled() && data.getInfo().getYoutubeTrailer() !=null && !data.getInfo().getYoutubeTrailer().isEmpty()){
            trailerBtn.setVisibility(View.VISIBLE);


            trailerBtn.setOnClickListener(view -> {

                String videoUrl =data.getInfo().getYoutubeTrailer();
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoUrl));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + videoUrl));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });



            // Focus moves to the trailer button only when it is shown.
            trailerBtn.requestFocus();
        }

        // The rating must be a numeric string, because parseFloat throws otherwise; the 10-point
        // rating is halved onto 5 stars, as for movies.
        if (data.getInfo().getRating() != null && !(data.getInfo().getRating().isEmpty())) {


            llStars.setVisibility(View.VISIBLE);

            MoviesInfoActivity.setRatingStars(llStars, Float.parseFloat(data.getInfo().getRating()) / 2, 5, this);


        }

        // The name is always overwritten, even with a null value from the response.
        movieName.setText(data.getInfo().getName());




        // The release date fills both the year label and the date-added label.
        if (data.getInfo().getReleaseDate() != null && !data.getInfo().getReleaseDate().isEmpty()){
            movieYear.setText(data.getInfo().getReleaseDate());
            movieYear.setVisibility(View.VISIBLE);
            dateAdded.setText(getString(R.string.date_added)+"  "+data.getInfo().getReleaseDate());
            dateAdded.setVisibility(View.VISIBLE);
        }



        // Skipped when the media service is enabled, since fillIMDBData supplies genre and plot
        // then.
        if (!helper.getIfIMDBEnabled() &&  data.getInfo().getGenre()!= null && !data.getInfo().getGenre().isEmpty()) {
            movieGenre.setText(data.getInfo().getGenre());
            movieGenre.setVisibility(View.VISIBLE);
        }
        if (!helper.getIfIMDBEnabled()  && data.getInfo().getPlot() != null && !data.getInfo().getPlot().isEmpty()) {
            movieDesc.setText(data.getInfo().getPlot());
            movieDesc.setVisibility(View.VISIBLE);
        }
        // Unlike fillIMDBData, which lists five names, this shows the cast field as one string,
        // whichever source is enabled.
        if (data.getInfo().getCast() != null && !data.getInfo().getCast().isEmpty()) {
            movieCast.setText(getString(R.string.cast) + ": " + data.getInfo().getCast());
            movieCast.setVisibility(View.VISIBLE);
        }
        // Only the first backdrop path is used, loaded straight into the large image.
        if (data.getInfo().getBackdropPath() != null && !data.getInfo().getBackdropPath().isEmpty()) {
            Glide.with(this)
                    .asBitmap()
                    .load( data.getInfo().getBackdropPath().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(movieVodImage);


        }

        // The poster prefers the info's cover and falls back to the intent image; with neither, it
        // keeps its current image.
        if (data.getInfo().getCover() != null && !data.getInfo().getCover().isEmpty()) {
            Glide.with(this)
                    .asBitmap()
                    .load( data.getInfo().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(posterThumb);


        } else if (img!=null && !img.isEmpty() ){

            Glide.with(this)
                    .asBitmap()
                    .load( img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(posterThumb);
        }

        // Requests season 0 from the series view model after the info panel is filled.
        seriesViewModel.getEpisodeBySeason(0);



    }

    /**
     * Does nothing until a season's episodes have loaded.
     */
    private void playCurrentOrFirstEpisode() {
        if (episodeModels.isEmpty()) return;
        // Falls back to the first episode when nothing is chosen or the index is out of range, for
        // example selectedEpisode -1, or 7 with only 5 episodes, both give 0.
        int targetIndex = (selectedEpisode >= 0 && selectedEpisode < episodeModels.size())
                ? selectedEpisode : 0;
        EpisodeModel model = episodeModels.get(targetIndex);
        episodeClicked(model, targetIndex);
    }

    /**
     * Wraps the base context in the saved language so resources resolve in it from the start,
     * before onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        // Also sets the JVM default locale, which affects formatting everywhere in the process,
        // not only in this activity.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = newBase.getResources().getConfiguration();
        // API 24 and later use a configuration context, while older versions update the base
        // resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            super.attachBaseContext(newBase.createConfigurationContext(config));
        } else {
            config.locale = locale;
            newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
            super.attachBaseContext(newBase);
        }
    }
}
