/*
 * Runs a full-screen, keep-awake search over every series in the local database, filtering by name
 * as the user types and opening the player for a tapped result. onCreate sets up the grid and
 * adapter, starts a clock that refreshes every 30 seconds, and loads all series on a single
 * background thread. The shared main-thread handler carries the load result back and also runs the
 * delayed filter, so allSeries is only replaced on the main thread. onDestroy clears the handler
 * and stops the executor.
 */
package app.magic.com.ui.vod.series;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.ui.vod.VodZalPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Full-screen series search screen.
 *
 * On series tap → opens VodZalPlayer in "series" mode.
 */
public class SeriesSearchActivity extends AppCompatActivity {


    private EditText       searchBox;
    private TextView       currentTime;
    private RecyclerView   rvSeries;
    private SeriesSearchAdapter  adapter;
    /**
     * Starts empty, so a query typed before the load finishes matches nothing instead of failing;
     * the load result replaces the whole list.
     */
    private List<SeriesModel> allSeries = new ArrayList<>();


    /**
     * A single worker thread keeps the database read off the main thread.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();
    private final Handler   handler = new Handler(Looper.getMainLooper());
    /**
     * The pending filter, kept so that each keystroke can cancel the one scheduled before it.
     */
    private Runnable        searchRunnable;

    // ── onCreate ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        searchBox   = findViewById(R.id.searchBox);
        currentTime = findViewById(R.id.currentTime);
        // The live search layout is reused, so the series grid is the view with id rvChannels.
        rvSeries    = findViewById(R.id.rvChannels);

        // device type 0 is a phone; anything else is treated as a TV
        boolean isTV  = ZalApp.getDeviceType(this) != 0;
        // TVs get five columns and the TV card layout; phones get four columns and the phone
        // search card.
        int     noOfGrids  = isTV ? 5 : 4;
        int     layoutItem = isTV ? R.layout.item_series_tv : R.layout.item_series_search_phone;

        rvSeries.setLayoutManager(new GridLayoutManager(this, noOfGrids));
        // Starts with an empty list, so the grid stays blank until the user types.
        adapter = new SeriesSearchAdapter(this, new ArrayList<>(), this::onSeriesClicked,layoutItem);
        rvSeries.setAdapter(adapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int c, int a) {}
            public void onTextChanged(CharSequence s, int start, int b, int c) {
                // Each keystroke cancels the pending filter and schedules a new one 200 ms later;
                // typing "bre" quickly runs a single filter for "bre" once the user pauses.
                if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
                final String q = s.toString().trim();
                searchRunnable = () -> applyFilter(q);
                handler.postDelayed(searchRunnable, 200);
            }
            public void afterTextChanged(Editable s) {}
        });

        // Starts the clock loop, which reposts itself every 30 seconds.
        handler.post(timeRunnable);
        loadSeries();
        searchBox.requestFocus();
    }

    // ── Load from DB ──────────────────────────────────────────────────────────

    private void loadSeries() {
        executor.execute(() -> {
            try {
                List<SeriesModel> all =
                        ZalApp.getDb().getDao().getAllSeries();
                handler.post(() -> {
                    // The load can finish after the screen has closed; in that case the views are
                    // left alone.
                    if (isDestroyed() || isFinishing()) return;
                    // A null result keeps the previous list, which is empty on first load.
                    if (all != null) allSeries = all;
                    String current = searchBox.getText().toString().trim();
                    // Re-runs the filter for text typed while loading, because any earlier filter
                    // searched the still-empty list.
                    if (!current.isEmpty()) applyFilter(current);
                });
            } catch (Exception e) {
                // Failures are only logged, so the list stays as it was and searches find nothing
                // on first load.
                e.printStackTrace();
            }
        });
    }

    // ── Filter ────────────────────────────────────────────────────────────────

    private void applyFilter(String query) {
        // Callers pass trimmed text, so an empty or whitespace-only box clears the results instead
        // of matching every series.
        if (query.isEmpty()) { adapter.setSeries(new ArrayList<>()); return; }
        // Both sides are lowercased with Locale.ROOT, so matching ignores case and device
        // language; "Dark" matches "The Dark Knight". Series with a null name are skipped.
        String q = query.toLowerCase(java.util.Locale.ROOT);
        List<SeriesModel> results = new ArrayList<>();
        for (SeriesModel s : allSeries) {
            if (s.getName() != null
                    && s.getName().toLowerCase(java.util.Locale.ROOT).contains(q))
                results.add(s);
        }
        adapter.setSeries(results);
    }

    // ── Series tapped → open VodZalPlayer ────────────────────────────────────

    private void onSeriesClicked(SeriesModel series) {

        // These extra keys are what VodZalPlayer receives; renaming one here means renaming it
        // where the player reads it.
        Intent intent = new Intent(this, VodZalPlayer.class);
        intent.putExtra("type",     "series");
        intent.putExtra("seriesId", series.getSeriesId());
        intent.putExtra("categoryId",   series.getCategoryId());
        intent.putExtra("seriesImg",    series.getCover());
        intent.putExtra("seriesName",   series.getName());
        intent.putExtra("selectedEpisode",   series.getSelectedEpisod());
        startActivity(intent);
    }


    private final Runnable timeRunnable = new Runnable() {
        public void run() {
            // Ends the loop once the activity is going away; onDestroy also removes any tick that
            // is already queued.
            if (isDestroyed() || isFinishing()) return;
            // Always in English 12-hour form, whatever the app language is; 14:05 shows as "02:05
            // PM".
            currentTime.setText(
                    new SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                            .format(new Date()));
            handler.postDelayed(this, 30_000);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen and sticky immersive flags are reapplied every time the window regains
        // focus, not only once at start.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language before any resources load; API 24 and above
        // get a new configuration context, while older versions update the existing resources in
        // place.
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(lang);
        // This also changes the process-wide default locale, which affects later default-locale
        // formatting anywhere in the app.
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
        // Drops the queued filter, the clock tick and any undelivered load result, then interrupts
        // the loader; a result posted after this still meets the isDestroyed check.
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        super.onDestroy();
    }
}
