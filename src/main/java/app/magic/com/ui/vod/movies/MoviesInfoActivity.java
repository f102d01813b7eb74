/*
 * Shows the details screen for one movie whose name, icon, url, id and num arrive as intent
 * extras. onCreate applies the language, chooses a phone or TV layout and binds views. It then
 * registers observers on two view models and, when a name is present, triggers the VOD-info fetch
 * by id. onVodInfoSuccess fills year, image, rating stars, duration, trailer and the play button.
 * When the IMDB option is on, it also requests cast data, and onMediaCastResponse and fillIMDBData
 * later overwrite image, genre, plot, duration, cast and trailer. Separately, a single-thread
 * executor reads the movie's row from the local database to set up the favorite toggle.
 */
package app.magic.com.ui.vod.movies;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import app.magic.com.data.model.CastModel;
import app.magic.com.data.model.IMDBMediaBody;
import app.magic.com.data.model.IMDBResponse;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.vodInfo.VodInfo;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.MoviesViewModel;
import app.magic.com.ui.VlcPlayerActivity;
import app.magic.com.ui.favorite.FavoriteManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoviesInfoActivity extends AppCompatActivity {

    /**
     * Source of credentials, the IMDB option and the selected playlist id; the IMDB option is read
     * at several points in onVodInfoSuccess.
     */
    PreferencesHelper helper;
    /**
     * Filled from intent extras in onCreate; id is used both as the fetch trigger and, parsed as
     * an int, for the database lookup.
     */
    String id, name, url, icon, num;
    @BindView(R.id.vodInfoContainer)
    NestedScrollView vodInfoContainer;
    @BindView(R.id.progressInfo)
    ProgressBar progressInfo;
    @BindView(R.id.movieImage)
    ImageView movieVodImage;
    String userName, password;
    private MoviesViewModel viewModel;
    private LiveViewModel liveViewModel;
    /**
     * Static, so it is shared by all instances and reflects the most recently created activity.
     */
    public static String device_type;

    @BindView(R.id.playBtn)
    ConstraintLayout playBtn;
    @BindView(R.id.trailerBtn)
    ConstraintLayout trailerBtn;
    @BindView(R.id.favIcon)
    ImageView favIcon;
    @BindView(R.id.favLabel)
    TextView favLabel;
    @BindView(R.id.favouriteBtn)
    ConstraintLayout favouriteBtn;
    @BindView(R.id.castRv)
    RecyclerView castRv;
    @BindView(R.id.movieName)
    TextView movieName;
    @BindView(R.id.movieYear)
    TextView movieYear;
    @BindView(R.id.movieGenre)
    TextView movieGenre;
    @BindView(R.id.movieDesc)
    TextView movieDesc;
    @BindView(R.id.movieTime)
    TextView movieTime;
    @BindView(R.id.llStars)
    LinearLayout llStars;
    @BindView(R.id.posterThumb)
    ImageView posterThumb;
    @BindView(R.id.castLayout)
    LinearLayout castLayout;

    /**
     * Runs the favorite lookup off the main thread; onDestroy shuts it down.
     */
    private final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
    private DownloadManager mgr = null;
    private long lastDownload = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and before any layout is inflated, so
        // strings and layouts resolve in the chosen locale.
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        int type = ZalApp.getDeviceType(this);
        // Only "ar" gives a right-to-left layout; every other language gets left-to-right.
        if (ZalApp.getPreferencesHelper().getLanguage().equals("ar")) {
            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Types 1 and 2 share the TV layout, and only type 0 uses the phone layout.
        switch (type) {
            case 0:
                setContentView(R.layout.activity_movies_info_phone);
                device_type = "mobile";
                break;
            case 1:
                setContentView(R.layout.activity_movies_info_tv);
                device_type = "tv";
                break;
            case 2:
                setContentView(R.layout.activity_movies_info_tv);
                device_type = "tv";
                break;
        }
        // Must follow setContentView, because binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);

        helper = ZalApp.getPreferencesHelper();
        userName = helper.getUserName();
        password = helper.getPassword();


        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their LiveData.
        viewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // Observers are registered before showMovieInfo triggers the fetch, so the loading state
        // reaches onVodInfoResponse.
        viewModel.getVodInfoLiveData().observe(this, this::onVodInfoResponse);
        liveViewModel.getMediaCastLiveData().observe(this, this::onMediaCastResponse);


        // Read after the observers are registered; a missing extra leaves the matching field null.
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        num = getIntent().getStringExtra("num");
        // The screen stays on while the details are open, and the window is made full-screen with
        // a translucent navigation bar.
        MoviesInfoActivity.this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MoviesInfoActivity.this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without a name extra, no fetch is started and the info views are never filled.
        if (name != null)
            showMovieInfo();
        // The lookup needs id to be a decimal integer string, because Integer.parseInt rejects
        // anything else.
        bgExecutor.execute(() -> {
            final MoviesModel item = ZalApp.getDb().getDao().getMovieById(Integer.parseInt(id));
            // Views may only be touched on the main thread, so the result is posted back there.
            runOnUiThread(() -> {
                // A favorite flag of 1 means favorite. Any exception here, such as from a null
                // item, leaves the label and icon at their layout defaults.
                try {
                    int isFavorite = item.getFavorite();
                    if (isFavorite == 1) {
                        favLabel.setText(getString(R.string.remove_favorites));
                        favIcon.setImageResource(R.drawable.ic_fav);
                    } else {
                        favLabel.setText(getString(R.string.add_favorites));
                        favIcon.setImageResource(R.drawable.ic_heart_outline);
                    }
                } catch (Exception ignored) {
                }

                // After FavoriteManager handles the action, the callback re-reads
                // item.getFavorite() to pick the icon and label, so it relies on the action having
                // updated item.
                favouriteBtn.setOnClickListener(view -> {
                    FavoriteManager.handleMovieFavoriteAction(this, item, () -> {
                        if (item.getFavorite() == 1) {
                            favIcon.setImageResource(R.drawable.ic_fav);
                            favLabel.setText(getString(R.string.remove_favorites));
                        } else {
                            favIcon.setImageResource(R.drawable.ic_heart_outline);
                            favLabel.setText(getString(R.string.add_favorites));
                        }
                    });
                });
            });
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the executor so that a queued lookup does not start after the activity is
        // destroyed.
        bgExecutor.shutdownNow();
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied each time focus returns, so the screen goes back to full-screen with the
        // navigation bar hidden.
        if (hasFocus) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Only SUCCESS with data has an effect; ERROR and LOADING leave the values from the VOD info
     * on screen.
     */
    private void onMediaCastResponse(Resource<IMDBResponse> imdbResponseResource) {
        Log.i("MoviesInfoActivity", String.valueOf(imdbResponseResource != null ? imdbResponseResource.message : null));
        if (imdbResponseResource != null) {
            switch (imdbResponseResource.status) {
                case SUCCESS:
                    if (imdbResponseResource.data != null) {
                        Log.i("MoviesInfoActivity", String.valueOf(imdbResponseResource));
                        fillIMDBData(imdbResponseResource.data);
                        CastAdapter castAdapter = new CastAdapter(imdbResponseResource.data.getCast(), MoviesInfoActivity.this);
                        castRv.setAdapter(castAdapter);
                        // The cast section is revealed only by a successful IMDB response, so it
                        // stays in its layout state when the IMDB option is off.
                        castLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case ERROR:

                    break;
                case LOADING:

                    break;
            }
        }
    }

    /**
     * Overrides what onVodInfoSuccess showed. The cover is loaded with both Glide caches skipped,
     * and a failed load keeps the current image. Genre and plot change only when non-empty, and
     * duration only when non-null.
     */
    private void fillIMDBData(IMDBResponse data) {
        Glide
                .with(MoviesInfoActivity.this)
                .asBitmap()
                .load(data.getCoverImage())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        movieVodImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
        progressInfo.setVisibility(View.GONE);
        vodInfoContainer.setVisibility(View.VISIBLE);

        if (data.getGenre() != null && !data.getGenre().isEmpty()) {
            movieGenre.setText(data.getGenre());
            movieGenre.setVisibility(View.VISIBLE);
        }

        if (data.getPlot() != null && !data.getPlot().isEmpty()) {
            movieDesc.setText(data.getPlot());
            movieDesc.setVisibility(View.VISIBLE);
        }
        if (data.duration != null)
            movieTime.setText(data.duration);

        List<CastModel> castList = data.getCast();
        if (castList != null) {

            CastAdapter castAdapter = new CastAdapter(castList, MoviesInfoActivity.this);
            castRv.setAdapter(castAdapter);
        }
        // A present but empty trailer id still gets this listener, but the button is hidden just
        // below and stays hidden.
        if (data.getYoutubeTrailer() != null) {
            trailerBtn.setOnClickListener(view -> {
                String id = data.getYoutubeTrailer();
                // The vnd.youtube URI is tried first; when no app handles it, the browser URL is
                // opened instead.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + id));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });
        }
        // The button is hidden first and shown only for a non-empty trailer id, whose listener
        // replaces the one set above.
        trailerBtn.setVisibility(View.GONE);
        if (data.getYoutubeTrailer() != null && !data.getYoutubeTrailer().isEmpty()) {
            trailerBtn.setVisibility(View.VISIBLE);
            trailerBtn.setOnClickListener(view -> {
                String youtubeId = data.getYoutubeTrailer();
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + youtubeId));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });
        }

    }


    /**
     * A null resource is ignored; otherwise each status is routed to its own handler.
     */
    private void onVodInfoResponse(Resource<VodInfo> vodInfoResource) {
        if (vodInfoResource != null) {
            switch (vodInfoResource.status) {

                case SUCCESS:
                    if (vodInfoResource.data != null) {
                        onVodInfoSuccess(vodInfoResource.data);
                    }
                    break;
                case ERROR:
                    onVodInfoError(vodInfoResource.message);
                    break;
                case LOADING:
                    onVodInfoLoading();
                    break;
            }
        }
    }

    /**
     * Shown on LOADING; both the success and the error paths hide it again.
     */
    private void onVodInfoLoading() {
        progressInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The error message from the resource is shown as a short toast.
     */
    private void onVodInfoError(String message) {
        progressInfo.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void onVodInfoSuccess(VodInfo data) {

        // Assumes getInfo() is non-null; the TMDB id is also passed to the player from the play
        // button.
        String tmdbId = data.getInfo().getTmdbId();
        // The cast request runs asynchronously; its result reaches onMediaCastResponse later and
        // may overwrite fields set below.
        if (helper.getIfIMDBEnabled()) {
            String imdbBaseUrl = "https://media-api.example/api/media/movie-info";
            String playlistId = helper.getSelectedPlaylistId();

            IMDBMediaBody body = new IMDBMediaBody(imdbBaseUrl, playlistId, id, name, tmdbId);
            liveViewModel.getMediaCast(body);
        }
        progressInfo.setVisibility(View.GONE);
        vodInfoContainer.setVisibility(View.VISIBLE);

        if (data.getInfo().getReleasedate() != null && !data.getInfo().getReleasedate().isEmpty()) {
            movieYear.setText(data.getInfo().getReleasedate());
            movieYear.setVisibility(View.VISIBLE);
        }

        // Uses the first backdrop path when the list is non-empty; otherwise it falls back to the
        // icon from the intent, loaded without caching.
        if (data.getInfo().getBackdropPath() != null && !data.getInfo().getBackdropPath().isEmpty()) {
            Glide
                    .with(MoviesInfoActivity.this)
                    .asBitmap()
                    .load(data.getInfo().getBackdropPath().get(0))
                    .into(movieVodImage);

        } else {
            Glide
                    .with(MoviesInfoActivity.this)
                    .asBitmap()
                    .load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            movieVodImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });
        }
        // Genre and plot come from the VOD info only when IMDB is off, since fillIMDBData supplies
        // them otherwise.
        if (!helper.getIfIMDBEnabled()) {
            if (data.getInfo().getGenre() != null && !data.getInfo().getGenre().isEmpty()) {
                movieGenre.setText(data.getInfo().getGenre());
                movieGenre.setVisibility(View.VISIBLE);
            }

            if (data.getInfo().getPlot() != null && !data.getInfo().getPlot().isEmpty()) {
                movieDesc.setText(data.getInfo().getPlot());
                movieDesc.setVisibility(View.VISIBLE);
            }
        }
        // A rating of "0" shows no stars. Otherwise the value is halved to fit five stars: "7.6"
        // gives 3.8, which shows 3 full stars plus a half star, so 4 stars are coloured.
        if (data.getInfo().getRating() != null && !data.getInfo().getRating().isEmpty()) {
            if (!data.getInfo().getRating().equals("0")) {
                llStars.setVisibility(View.VISIBLE);
                float stars = Float.parseFloat(data.getInfo().getRating()) / 2;
                setRatingStars(llStars, stars, 5, this);
            }
        }

        // Set unconditionally here; fillIMDBData replaces it only when the IMDB duration is
        // non-null.
        movieTime.setText(data.getInfo().getDuration());

        // With IMDB on, the trailer is never taken from the VOD info; the button is hidden below
        // and only fillIMDBData can show it.
        if (!helper.getIfIMDBEnabled() && data.getInfo().getYoutubeTrailer() != null) {
            trailerBtn.setOnClickListener(view -> {
                String id = data.getInfo().getYoutubeTrailer();
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + id));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });
        }
        // Same hide-then-show pattern as fillIMDBData: a non-empty id shows the button and
        // replaces the listener.
        trailerBtn.setVisibility(View.GONE);
        if (!helper.getIfIMDBEnabled() && data.getInfo().getYoutubeTrailer() != null && !data.getInfo().getYoutubeTrailer().isEmpty()) {
            trailerBtn.setVisibility(View.VISIBLE);
            trailerBtn.setOnClickListener(view -> {
                String id = data.getInfo().getYoutubeTrailer();
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + id));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            });
        }

        // Starts playback of this movie as type "movie" with the intent's name, num and url plus
        // the TMDB id; the remaining arguments are null.
        playBtn.setOnClickListener(view -> VlcPlayerActivity.Companion.start(this, name, num, url, "movie", null, null, null, data.getInfo().getTmdbId(), null, null));
    }


    /**
     * Delegates to showMovieInfoData.
     */
    public void showMovieInfo() {
        showMovieInfoData();
    }

    public void showMovieInfoData() {
        movieName.setText(name);
        // Posting defers the focus request until the view has been laid out, so focus starts on
        // the play button, for example on TV remotes.
        playBtn.post(playBtn::requestFocus);

        // Start fetch
        viewModel.setVodInfoTrigger(id);
    }


    /**
     * The pixels argument is the corner radius in pixels; the output is a new ARGB_8888 bitmap of
     * the input's size.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap input, int pixels) {
        // Cut a rounded-corner bitmap out of the input
        Bitmap output = Bitmap.createBitmap(input.getWidth(),
                input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        // The canvas starts fully transparent, so pixels outside the rounded rectangle end up
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps input pixels only where the rounded mask was drawn; the mask's colour
        // itself does not appear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);
        return output;
    }

    /**
     * Rebuilds the row of stars on every call and returns at once for a null container. A half
     * star is coloured the same as a full one. For example, 2.5 gives 2 full stars plus a half, so
     * stars 1–3 are coloured and 4–5 grey. Ratings of maxStars or more colour every star.
     */
    public static void setRatingStars(LinearLayout starContainer, float rating, int maxStars, Context ctx) {
        if (starContainer == null) return;

        starContainer.removeAllViews();

        final int colorOn = Color.parseColor("#FFAD2A");
        final int colorOff = Color.parseColor("#DFDFDF");

        int full = (int) rating;                        // مثال: 4
        int endMargin = dpToPx(ctx, 16);                // هامش يمين آخر نجمة
        int starSize = dpToPx(ctx, 24);                 // star size in px
        int padH = dpToPx(ctx, 3);                      // margin between stars
        // A fraction of 0.5 or more counts as a half star; anything less is dropped.
        boolean hasHalf = (rating - full) >= 0.5f;

        for (int i = 1; i <= maxStars; i++) {
            android.widget.ImageView star = new android.widget.ImageView(ctx);
            star.setImageResource(R.drawable.ic_star);
            star.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);

            // full stars and a half star are drawn in colorOn
            if (i <= full || (i == full + 1 && hasHalf)) {
                star.setColorFilter(colorOn, android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                star.setColorFilter(colorOff, android.graphics.PorterDuff.Mode.SRC_IN);
            }

            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(starSize, starSize);

            // The last star gets the wider end margin, and every other star gets the small gap on
            // both sides.
            if (i == maxStars) {
                lp.setMargins(padH, 0, endMargin, 0);
            } else {
                lp.setMargins(padH, 0, padH, 0);
            }

            star.setLayoutParams(lp);
            starContainer.addView(star);
        }
    }

    /**
     * Helper converting dp -> px (for margins & sizes)
     */
    private static int dpToPx(Context ctx, int dp) {
        // The dp value is scaled by screen density and rounded; for example, 24 dp at density 1.5
        // gives 36 px.
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Update base context to apply selected app language (preferencesHelper)
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the context built here already carries the preferred locale;
        // the JVM default locale is changed too.
        String language = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = newBase.getResources().getConfiguration();

        // From API 24 a new configuration context is used; older versions update newBase's
        // resources in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            Context context = newBase.createConfigurationContext(config);
            super.attachBaseContext(context);
        } else {
            config.locale = locale;
            newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
            super.attachBaseContext(newBase);
        }
    }

}
