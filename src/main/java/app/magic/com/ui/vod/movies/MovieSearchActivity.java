/*
 * Movie search screen. It reads every movie from the local database on one background thread, then
 * filters by name as the user types, 200 ms after the last keystroke, and shows the matches in a
 * grid. A click opens the movie's info screen. A clock label refreshes every 30 seconds through
 * the main-thread handler, which also carries the search and load results. An empty query shows no
 * results. onDestroy removes every pending main-thread task and stops the executor.
 */
package app.magic.com.ui.vod.movies;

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
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MovieSearchActivity extends AppCompatActivity {

    private EditText searchBox;
    private TextView currentTime;
    private RecyclerView rvMovies;

    private MovieSearchAdapter adapter;
    /**
     * Starts empty and is replaced when the load finishes; filtering reads it on the main thread.
     */
    private List<MoviesModel> allMovies = new ArrayList<>();

    /**
     * One background thread, used only for the database read and shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The pending search, cancelled by each new keystroke.
     */
    private Runnable searchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before super.onCreate and before any layout is inflated.
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper()
                .getLanguage());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_search);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        searchBox = findViewById(R.id.searchBox);
        currentTime = findViewById(R.id.currentTime);
        // The layout's grid view has the id rvChannels.
        rvMovies = findViewById(R.id.rvChannels);

        boolean isPhone = ZalApp.getDeviceType(this)
                == 0;

        // Phones show 4 columns; other devices show 5.
        int spanCount = isPhone ? 4 : 5;
        int itemLayout = isPhone
                ? R.layout.item_movie_search_phone
                : R.layout.item_movie_tv;

        rvMovies.setLayoutManager(new GridLayoutManager(this, spanCount));
        adapter = new MovieSearchAdapter(
                this,
                new ArrayList<>(),
                this::onMovieClicked,
                itemLayout
        );
        rvMovies.setAdapter(adapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending search and schedules a new one 200 ms
                // later. Typing "a" then "b" quickly filters only on "ab".
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                // The trimmed query is captured at the keystroke, not when the delayed search
                // runs.
                String query = s.toString().trim();
                searchRunnable = () -> applyFilter(query);

                handler.postDelayed(searchRunnable, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the time at once; the runnable then schedules itself.
        handler.post(timeRunnable);
        loadMovies();
        searchBox.requestFocus();
    }

    private void loadMovies() {
        executor.execute(() -> {
            try {
                List<MoviesModel> movies =
                        ZalApp.getDb().getDao().getAllMovies();

                handler.post(() -> {
                    // The result is handed to the main thread and dropped if the activity is
                    // finishing or destroyed.
                    if (isDestroyed() || isFinishing()) return;

                    // A null result leaves the current list, which is empty at first.
                    if (movies != null) {
                        allMovies = movies;
                    }

                    // Text typed before loading finished is filtered again now that the full list
                    // is in place.
                    String q = searchBox.getText().toString().trim();
                    if (!q.isEmpty()) {
                        applyFilter(q);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Empty input clears the grid. Otherwise the match is a case-insensitive substring test using
     * Locale.ROOT, and movies with no name are skipped. For example, "bat" matches "The Batman".
     */
    private void applyFilter(String q) {
        if (q.isEmpty()) {
            adapter.setMovies(new ArrayList<>());
            return;
        }

        String query = q.toLowerCase(Locale.ROOT);
        List<MoviesModel> filtered = new ArrayList<>();

        for (MoviesModel m : allMovies) {
            if (m.getName() == null) continue;
            if (m.getName().toLowerCase(Locale.ROOT).contains(query)) {
                filtered.add(m);
            }
        }

        adapter.setMovies(filtered);
    }

    private void onMovieClicked(MoviesModel movie) {
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        // The stream URL is built from the stored user name and password. The stream id is sent as
        // a string under both "num" and "id".
        String url = movie.getMovieStreamUrl(
                prefs.getUserName(),
                prefs.getPassword()
        );

        Intent intent = new Intent(this, MoviesInfoActivity.class);
        intent.putExtra("name", movie.getName());
        intent.putExtra("icon", movie.getStreamIcon());
        intent.putExtra("url", url);
        intent.putExtra("num",
                String.valueOf(movie.getStreamId()));
        intent.putExtra("id",
                String.valueOf(movie.getStreamId()));

        startActivity(intent);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, full screen and sticky immersive mode with a hidden
        // navigation bar are applied again.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            Context localeContext = newBase.createConfigurationContext(config);
            super.attachBaseContext(localeContext);
        } else {
            config.locale = locale;
            newBase.getResources().updateConfiguration(
                    config,
                    newBase.getResources().getDisplayMetrics()
            );
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Shows 12-hour time with an English AM/PM marker and schedules itself every 30 seconds. It
     * stops once the activity is finishing or destroyed.
     */
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed() || isFinishing()) return;

            SimpleDateFormat sdf =
                    new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

            currentTime.setText(sdf.format(new Date()));

            handler.postDelayed(this, 30_000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the clock, any pending search and any posted load result. shutdownNow also
        // interrupts a load still running.
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        super.onDestroy();
    }
}
