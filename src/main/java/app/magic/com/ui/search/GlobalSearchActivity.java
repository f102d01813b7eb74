/*
 * Loads every live channel, movie and series from the app database on a single background thread,
 * then filters them on the main thread as the user types. The filter is a case-insensitive
 * substring match on the name. Typing is debounced through a main-looper handler, so only the last
 * edit within 200 ms reaches applyFilter. applyFilter builds one result list per kind and passes
 * each to updateSection, which shows or hides that section and gives it a new adapter. Taps come
 * back through onItemClicked, which uses the numeric type tag (0 live, 1 movie, 2 series) to
 * choose the target screen and its extras. Loading and filtering both touch the full lists only on
 * the main thread.
 */
package app.magic.com.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GlobalSearchActivity — searches across Live Channels, Movies, and Series at the same time.
 * Results are grouped into 3 sections with a live text-filter box.
 */
public class GlobalSearchActivity extends AppCompatActivity {

    /**
     * Read for the language in onCreate and for the server address and credentials used to build
     * movie URLs.
     */
    private PreferencesHelper helper;

    private EditText        searchBox;
    private LinearLayout    sectionLive, sectionMovies, sectionSeries;
    private RecyclerView    rvLive, rvMovies, rvSeries;
    private TextView        tvEmpty;
    /**
     * Column count shared by the movie and series grids: 2 on phones, 4 otherwise, set before the
     * layout managers are built.
     */
    private int movieSpan;
    private int movieLayoutResId;
    private int seriesLayoutResId;

    // Full data loaded from DB
    private List<ChannelModel> allChannels = new ArrayList<>();
    /**
     * Replaced whole once the background load finishes; until then they are empty, so a query
     * typed early shows the empty-state text.
     */
    private List<MoviesModel>  allMovies   = new ArrayList<>();
    private List<SeriesModel>  allSeries   = new ArrayList<>();

    /**
     * One thread runs the three DAO queries in sequence, and onDestroy shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Serves two jobs, debouncing keystrokes and delivering loaded data to the UI thread, so
     * onDestroy can cancel both by clearing it.
     */
    private final Handler         handler  = new Handler(Looper.getMainLooper());
    /**
     * The pending filter task, kept so the next keystroke can cancel it before it runs.
     */
    private Runnable              searchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so views inflated afterwards use the chosen language;
        // attachBaseContext has already applied the same locale to the base context.
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);

        helper = ZalApp.getPreferencesHelper();
        // Only the code "ar" switches the window to right-to-left; every other language code gets
        // left-to-right.
        if (helper.getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Any device type other than phone gets the TV layout here and the TV span and item
        // layouts below.
        int deviceType = ZalApp.getDeviceType(this);
        if (deviceType == ZalApp.DEVICE_TYPE_PHONE) {
            setContentView(R.layout.activity_global_search_phone);
        } else {
            setContentView(R.layout.activity_global_search_tv);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bind views
        searchBox  = findViewById(R.id.searchBox);
        sectionLive   = findViewById(R.id.sectionLive);
        sectionMovies = findViewById(R.id.sectionMovies);
        sectionSeries = findViewById(R.id.sectionSeries);
        rvLive     = findViewById(R.id.rvLive);
        rvMovies   = findViewById(R.id.rvMovies);
        rvSeries   = findViewById(R.id.rvSeries);
        tvEmpty    = findViewById(R.id.tvEmpty);

        // Layout managers
        if (deviceType == ZalApp.DEVICE_TYPE_PHONE) {
            movieSpan = 2;
            movieLayoutResId = R.layout.item_movie_phone;
            seriesLayoutResId = R.layout.item_series_phone;
        } else {
            movieSpan = 4;
            movieLayoutResId = R.layout.item_movie_tv;
            seriesLayoutResId = R.layout.item_series_tv;
        }

        // Live: always horizontal scroll
        rvLive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Movies & Series: grid (phone 2 col, TV 4 col)
        rvMovies.setLayoutManager(new GridLayoutManager(this, movieSpan));
        rvSeries.setLayoutManager(new GridLayoutManager(this, movieSpan));

        // Text watcher with 200ms debounce
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending filter and schedules a new one, so typing "abc"
                // with under 200 ms between keys runs applyFilter once, with "abc".
                if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
                searchRunnable = () -> applyFilter(s.toString().trim());
                handler.postDelayed(searchRunnable, 200);
            }
        });

        // Called after the watcher is attached, so text typed while the queries run is picked up
        // again when loadData finishes.
        loadData();

        // Focus the search box
        searchBox.requestFocus();
    }

    private void loadData() {
        // If any query throws, the stack trace is printed and the lists stay as they were, empty
        // on first load, so searches find nothing.
        executor.execute(() -> {
            try {
                List<ChannelModel> chs = ZalApp.getDb().getDao().getAllChannels();
                List<MoviesModel>  mvs = ZalApp.getDb().getDao().getAllMovies();
                List<SeriesModel>  srs = ZalApp.getDb().getDao().getAllSeries();
                handler.post(() -> {
                    // The activity may have been closed while the queries ran; its views are then
                    // not touched.
                    if (isDestroyed() || isFinishing()) return;
                    // A null result keeps the existing empty list, so the loops in applyFilter
                    // never iterate over null.
                    if (chs != null) allChannels = chs;
                    if (mvs != null) allMovies   = mvs;
                    if (srs != null) allSeries   = srs;
                    // Apply any text already typed
                    String q = searchBox.getText().toString().trim();
                    // The debounced filter may already have run against empty lists; running it
                    // again shows results for text typed before the data arrived.
                    if (!q.isEmpty()) applyFilter(q);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void applyFilter(String query) {
        // An empty query hides the "no results" text along with every section, leaving a blank
        // screen rather than an empty-state message.
        if (query.isEmpty()) {
            sectionLive.setVisibility(View.GONE);
            sectionMovies.setVisibility(View.GONE);
            sectionSeries.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            return;
        }

        // Both query and names are lowercased with Locale.ROOT, so matching does not depend on the
        // device language; "news" matches "BBC NEWS".
        String q = query.toLowerCase(Locale.ROOT);

        // --- Filter Channels ---
        List<SearchResultItem> liveResults = new ArrayList<>();
        for (ChannelModel ch : allChannels) {
            if (ch.getName() != null && ch.getName().toLowerCase(Locale.ROOT).contains(q)) {
                // Type 0 marks a live channel; a null stream id becomes 0.
                SearchResultItem r = new SearchResultItem(
                        ch.getName(),
                        ch.getStreamIcon(),
                        0,
                        ch.getStreamId() != null ? ch.getStreamId() : 0,
                        ch.getCategoryId());
                liveResults.add(r);
            }
        }

        // --- Filter Movies ---
        List<SearchResultItem> movieResults = new ArrayList<>();
        for (MoviesModel mv : allMovies) {
            if (mv.getName() != null && mv.getName().toLowerCase(Locale.ROOT).contains(q)) {
                SearchResultItem r = new SearchResultItem(
                        mv.getName(),
                        mv.getStreamIcon(),
                        1,
                        mv.getStreamId() != null ? mv.getStreamId() : 0,
                        mv.getCategoryId());
                movieResults.add(r);
            }
        }

        // --- Filter Series ---
        List<SearchResultItem> seriesResults = new ArrayList<>();
        for (SeriesModel sr : allSeries) {
            if (sr.getName() != null && sr.getName().toLowerCase(Locale.ROOT).contains(q)) {
                // Series use their cover and series id where channels and movies use stream icon
                // and stream id.
                SearchResultItem r = new SearchResultItem(
                        sr.getName(),
                        sr.getCover(),
                        2,
                        sr.getSeriesId() != null ? sr.getSeriesId() : 0,
                        sr.getCategoryId());
                seriesResults.add(r);
            }
        }

        // The empty-state text appears only when all three lists are empty.
        boolean anyResults = !liveResults.isEmpty() || !movieResults.isEmpty() || !seriesResults.isEmpty();
        tvEmpty.setVisibility(anyResults ? View.GONE : View.VISIBLE);

        // Live results use the generic card layout and its view ids; movies and series use the
        // device-specific item layouts with movie view ids.
        updateSection(sectionLive,   rvLive,   liveResults,   R.layout.item_search_result_card, false);
        updateSection(sectionMovies, rvMovies, movieResults,  movieLayoutResId, true);
        updateSection(sectionSeries, rvSeries, seriesResults, seriesLayoutResId, true);
    }

    private void updateSection(LinearLayout section, RecyclerView rv,
                               List<SearchResultItem> results, int layoutResId, boolean useMovieCard) {
        // A new adapter is set on every pass instead of updating the old one; a hidden section
        // keeps its previous adapter until it has results again.
        if (results.isEmpty()) {
            section.setVisibility(View.GONE);
        } else {
            section.setVisibility(View.VISIBLE);
            rv.setAdapter(new GlobalSearchAdapter(this, results, GlobalSearchActivity.this::onItemClicked, layoutResId, useMovieCard));
        }
    }

    private void onItemClicked(SearchResultItem item) {
        // Tags other than 0, 1 and 2 fall through with no action.
        switch (item.type) {
            case 0: {
                // The player finds the channel by its stream id within categoryP.
                Intent intent = new Intent(GlobalSearchActivity.this, LiveZalPlayer.class);
                intent.putExtra("id", String.valueOf(item.id));
                intent.putExtra("fromSearch", true);
                intent.putExtra("categoryP", item.categoryId);
                startActivity(intent);
                break;
            }
            case 1: {
                // Example: id 42 of an mp4 gives getUrl() + "/movie/" + user + "/" + password + "/42.mp4".
                String ext = "mkv";
                for (MoviesModel mv : allMovies)
                    if (mv.getStreamId() != null && mv.getStreamId() == item.id && mv.getContainerExtension() != null) ext = mv.getContainerExtension();
                String url = helper.getUrl() + "/" + "movie" + "/" + helper.getUserName()
                        + "/" + helper.getPassword() + "/" + item.id + "." + ext;

                Intent intent = new Intent(GlobalSearchActivity.this, MoviesInfoActivity.class);
                intent.putExtra("name", item.name);
                intent.putExtra("icon", item.imageUrl);
                intent.putExtra("url",  url);
                // "num" and "id" both carry the same stream id as a string.
                intent.putExtra("num",  String.valueOf(item.id));
                intent.putExtra("id",   String.valueOf(item.id));
                startActivity(intent);
                break;
            }
            case 2: {
                // Series open the player directly with the numeric series id and category id, not
                // a built URL.
                Intent intent = new Intent(GlobalSearchActivity.this, VodZalPlayer.class);
                intent.putExtra("type",       "series");
                intent.putExtra("seriesId",   item.id);
                intent.putExtra("categoryId", item.categoryId);
                intent.putExtra("seriesImg",  item.imageUrl);
                intent.putExtra("seriesName", item.name);

                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, fullscreen and sticky immersive mode are set again,
        // so the navigation bar is hidden again.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and sets the default locale and the context's locale. On API 24 and
        // later the base context is wrapped in a new configuration context; on older versions the
        // existing resources are updated in place.
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            super.attachBaseContext(newBase.createConfigurationContext(config));
        } else {
            config.locale = locale;
            newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler drops a pending filter and any undelivered load result. A result
        // posted after this point is still ignored by the isDestroyed check in loadData.
        handler.removeCallbacksAndMessages(null);
        // shutdownNow also tries to interrupt a query that is still running.
        executor.shutdownNow();
        super.onDestroy();
    }
}
