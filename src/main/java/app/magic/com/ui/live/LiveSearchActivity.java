/*
 * Full-screen search over all live channels. A background load fills allChannels from the
 * database. After each edit of the search box and a 200 ms pause, that list is filtered by
 * case-insensitive name match into a three-column grid. Clicking a result finds its position
 * within its category off the main thread and starts LiveZalPlayer with it, and a long press flips
 * the channel's favorite flag in memory and in the database. One single-thread executor runs the
 * database work in submission order, and one main-thread handler carries debounced searches,
 * results and a clock refreshed every 30 seconds.
 */
package app.magic.com.ui.live;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.ui.LiveViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveSearchActivity extends AppCompatActivity {

    private EditText searchBox;
    private TextView currentTime;
    private RecyclerView rvChannels;
    private LiveSearchAdapter adapter;
    private LiveViewModel viewModel;
    private List<ChannelModel> allChannels = new ArrayList<>();
    /**
     * Single thread, so a favorite write queued after a click lookup runs after it, and the two
     * never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        searchBox = findViewById(R.id.searchBox);
        currentTime = findViewById(R.id.currentTime);
        rvChannels = findViewById(R.id.rvChannels);
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // device type 0 is a phone
        boolean isPhone = ZalApp.getDeviceType(this) == 0;
        int layoutId = isPhone
                ? R.layout.item_live_search_result_phone
                : R.layout.item_live_search_result;


        // Three columns whichever item layout is used.
        rvChannels.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LiveSearchAdapter(this, new ArrayList<>(),
                this::onChannelClicked,layoutId);
        adapter.setLongClickListener(this::onChannelLongClicked);
        rvChannels.setAdapter(adapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending search and schedules a new one 200 ms
                // out. Typing "new" quickly posts three searches, but only applyFilter("new")
                // runs, 200 ms after the last key.
                if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
                String query = s.toString().trim();
                // The trimmed query is captured now, so the delayed run filters the text as it was
                // at this change.
                searchRunnable = () -> applyFilter(query);
                handler.postDelayed(searchRunnable, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Starts the clock loop; timeRunnable reposts itself.
        handler.post(timeRunnable);
        // Channels may arrive after the user has started typing, which is why the load reapplies
        // the current query when it finishes.
        loadChannels();
        searchBox.requestFocus();

    }

    private void loadChannels() {
        executor.execute(() -> {
            try {
                List<ChannelModel> channels = ZalApp.getDb().getDao()
                        .getChannelsByType("live");

                handler.post(() -> {
                    // The activity may be gone by the time the query returns, and its views are
                    // then left alone.
                    if (isDestroyed() || isFinishing()) return;
                    // A null result keeps the previous list, which is empty on the first load.
                    if (channels != null) allChannels = channels;
                    String current = searchBox.getText().toString().trim();
                    // An empty box stays empty, since applyFilter shows no results for an empty
                    // query.
                    if (!current.isEmpty()) applyFilter(current);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void applyFilter(String query) {
        // An empty query clears the grid instead of listing every channel.
        if (query.isEmpty()) {
            adapter.setChannels(new ArrayList<>());
            return;
        }
        // Both sides are lowercased with Locale.ROOT, so "BBC" matches "bbc one" whatever the
        // device language.
        String lower = query.toLowerCase(Locale.ROOT);
        List<ChannelModel> filtered = new ArrayList<>();
        for (ChannelModel c : allChannels) {
            // Channels without a name never match.
            if (c.getName() != null &&
                    c.getName().toLowerCase(Locale.ROOT).contains(lower)) {
                filtered.add(c);
            }
        }

        adapter.setChannels(filtered);
    }

    // --- long click (favorite toggle) ---
    private void onChannelLongClicked(ChannelModel model, int position) {
        // Only 1 becomes 0; any other value counts as not favorite and becomes 1.
        int newFavorite = model.getFavorite() == 1 ? 0 : 1;
        // The model changes first, so the adapter's notifyItemChanged, which runs right after this
        // call, redraws the icon before the database write finishes.
        model.setFavorite(newFavorite);
        executor.execute(() -> ZalApp.getDb().getDao().updateChannelFavorite(
                model.getStreamId(), newFavorite));

    }

    // --- click ---
    private void onChannelClicked(ChannelModel model) {
        // The category lookup runs on the executor; only starting the player goes back to the main
        // thread.
        executor.execute(() -> {
            // The player indexes the same list, in the same sort order.
            List<ChannelModel> categoryChannels = viewModel.getListChannelsByCategoryId(model.getCategoryId());
            // Position is -1 when the category list is null or lacks the channel; indexOf matches
            // by ChannelModel's equals.
            int position = (categoryChannels != null)
                    ? categoryChannels.indexOf(model) : -1;
            handler.post(() -> {
                if (isDestroyed() || isFinishing()) return;
                Intent intent = new Intent(this, LiveZalPlayer.class);
                // Passed to LiveZalPlayer: the index within the category list, the category id, a
                // from-search flag and the stream id as a string.
                intent.putExtra("channelP", position);
                intent.putExtra("categoryP", model.getCategoryId());
                intent.putExtra("fromSearch", true);
                intent.putExtra("id", String.valueOf(model.getStreamId()));
                startActivity(intent);
            });
        });
    }

    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed() || isFinishing()) return;
            // 12-hour time with an English AM/PM marker, whatever the app language.
            currentTime.setText(new SimpleDateFormat("hh:mm a",
                    Locale.ENGLISH).format(new Date()));
            // Reposts itself every 30 s until onDestroy removes the handler's callbacks or the
            // activity is finishing.
            handler.postDelayed(this, 30000);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, so full screen and the hidden navigation
        // bar return after a dialog or another screen has shown the bars.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every resource the activity resolves already
        // uses the saved language.
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = base.getResources().getConfiguration();
        // From API 24 a configuration context carries the locale; older versions update the base
        // resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            super.attachBaseContext(base.createConfigurationContext(config));
        } else {
            config.locale = locale;
            base.getResources().updateConfiguration(config,
                    base.getResources().getDisplayMetrics());
            super.attachBaseContext(base);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and any pending search or result posts. shutdown lets queued favorite
        // writes finish.
        handler.removeCallbacksAndMessages(null);
        executor.shutdown();
        super.onDestroy();
    }
}
