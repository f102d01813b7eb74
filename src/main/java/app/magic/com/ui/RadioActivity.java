/*
 * Lists the radio channels and plays one with MediaPlayer. load reads the chosen tab from the
 * database on a single-thread executor and fills the adapter on the UI thread, but only if that
 * tab is still the current one. Playing a channel updates the adapter highlight, starts the stream
 * and queues a database write marking it as recently played. A long press flips the favourite flag
 * in the adapter and queues the matching database write. One executor runs all database work in
 * submission order, and onDestroy releases the player and shuts the executor down.
 */
package app.magic.com.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.databinding.ActivityRadioBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Radio: the channels of stream type radio_streams, as all of them, the favourites and the
 * recently played, and an audio player for the chosen one. Playing a channel marks it recently
 * played; a long press adds it to or takes it out of the favourites.
 */
public class RadioActivity extends AppCompatActivity implements AdapterRadio.IRadioCallback {

    private static final String RADIO = "radio_streams";
    /**
     * These tab codes are compared with tab to drop results from a superseded load.
     */
    private static final int ALL = 0, FAVOURITES = 1, RECENT = 2;

    private ActivityRadioBinding binding;
    private AdapterRadio adapter;
    private PreferencesHelper helper;
    private ZalDao dao;
    private MediaPlayer player;
    /** The radio channels' category, which the favourites query needs. */
    private String radioCategoryId;
    private int tab = ALL;
    /**
     * A single thread keeps database tasks in order, so a favourite write queued before a load is
     * already visible to that load.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that the inflated views pick up the
        // chosen language.
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        // Both layouts hold the same ids under a ConstraintLayout, so one binding serves both.
        View root = getLayoutInflater().inflate(ZalApp.getDeviceType(this) == 0
                ? R.layout.activity_radio_phone : R.layout.activity_radio, null);
        setContentView(root);
        binding = ActivityRadioBinding.bind(root);
        helper = ZalApp.getPreferencesHelper();
        dao = ZalApp.getDb().getDao();

        // The list starts empty and is filled by load(ALL) below.
        adapter = new AdapterRadio(this, new ArrayList<>(), this);
        binding.radioRv.setLayoutManager(new LinearLayoutManager(this));
        binding.radioRv.setAdapter(adapter);
        binding.allChannelsTv.setOnClickListener(v -> load(ALL));
        binding.favChannelsTv.setOnClickListener(v -> load(FAVOURITES));
        binding.recentlyChannelsTv.setOnClickListener(v -> load(RECENT));
        // Previous and next step one position from the current one. playAt plays only when getItem
        // returns a channel for that position.
        binding.backRadioImage.setOnClickListener(v -> playAt(adapter.getCurrentPosition() - 1));
        binding.nextRadioImage.setOnClickListener(v -> playAt(adapter.getCurrentPosition() + 1));
        // This button has three cases: no player yet starts the current channel, a playing player
        // pauses and a paused player resumes.
        binding.playRadioImage.setOnClickListener(v -> {
            if (player == null) {
                playAt(adapter.getCurrentPosition());
            } else if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        load(ALL);
    }

    private void load(int newTab) {
        // The tab is set on the UI thread before the query, so only the most recent request
        // matches when its result arrives.
        tab = newTab;
        binding.loadingView.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            List<ChannelModel> all = dao.getChannelsByType(RADIO);
            // The category is taken from the first radio channel, once. With no radio channels it
            // stays null and the label stays empty.
            if (radioCategoryId == null && !all.isEmpty()) radioCategoryId = all.get(0).getCategoryId();
            String categoryName = "";
            // The category list is scanned in full, so if several categories match, the last one's
            // name is used.
            for (LiveCategoryModel c : dao.getLiveCategories()) {
                if (c.getCategoryId().equals(radioCategoryId)) categoryName = c.getCategoryName();
            }
            List<ChannelModel> list = newTab == FAVOURITES ? dao.getFavouritesPlayedRadio(radioCategoryId)
                    : newTab == RECENT ? dao.getRecentlyPlayedRadio() : all;
            String label = categoryName;
            runOnUiThread(() -> {
                // Results from an older tap are dropped. For example, tapping Favourites and then
                // All quickly discards the favourites result because tab is already ALL. Nothing
                // is touched after the activity is destroyed.
                if (isDestroyed() || tab != newTab) return;
                adapter.setItems(list);
                binding.radioCategoryLabel.setText(label);
                // The list heading copies the text of the tab button that was chosen.
                binding.radioListLabel.setText(newTab == FAVOURITES ? binding.favChannelsTv.getText()
                        : newTab == RECENT ? binding.recentlyChannelsTv.getText() : binding.allChannelsTv.getText());
                binding.radioListCountLabel.setText(String.valueOf(list.size()));
                binding.loadingView.setVisibility(View.GONE);
            });
        });
    }

    private void playAt(int position) {
        ChannelModel model = adapter.getItem(position);
        if (model != null) playRadioChannel(model, position);
    }

    @Override
    public void playRadioChannel(ChannelModel model, int pos) {
        adapter.setCurrentPosition(pos, false);
        adapter.setCurrentSelectedPosition(pos);
        // All rows are redrawn so the highlight moves from the old row to the new one.
        adapter.notifyDataSetChanged();
        binding.radioCurrentChannelName.setText(model.getName());
        Glide.with(this).load(model.getStreamIcon()).placeholder(R.drawable.default_icon).into(binding.currentRadioChannelImage);
        // The stream URL is built from the panel base and the stored credentials, which are null
        // before login.
        startPlayer(model.getChannelStreamUrl(helper.getUrl(), helper.getUserName(), helper.getPassword()));
        // The in-memory model is updated at once. The database write runs on the executor so the
        // UI thread never touches the database.
        model.setRecentlyPlayed(1);
        int streamId = model.getStreamId();
        executor.execute(() -> dao.updateRadioChannelRecentlyPlayed(streamId, 1));
    }

    @Override
    public void focusRadioChannel(ChannelModel model, int pos) {
    }

    @Override
    public void addRadioChannelToFav(ChannelModel model, int position) {
        // The flag is a toggle: 1 becomes 0 and any other value becomes 1.
        int favourite = model.getRadioFavorite() == 1 ? 0 : 1;
        adapter.setRadioFavorite(position, favourite);
        adapter.notifyItemChanged(position);
        int streamId = model.getStreamId();
        executor.execute(() -> dao.updateRadioChannelFavourites(streamId, favourite));
    }

    private void startPlayer(String url) {
        // The previous player is released first, so at most one stream plays at a time.
        releasePlayer();
        binding.progress.setVisibility(View.VISIBLE);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            binding.progress.setVisibility(View.GONE);
            mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            binding.progress.setVisibility(View.GONE);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            // Preparation runs in the background, and the prepared listener above starts playback.
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for a malformed or null URL. The spinner is hidden and
            // nothing plays.
            Log.e("RadioActivity", "cannot play " + url, e);
            binding.progress.setVisibility(View.GONE);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the executor stops. shutdown lets queued database tasks
        // finish but accepts no new ones, and any UI update those tasks post returns early because
        // isDestroyed() is then true.
        releasePlayer();
        executor.shutdown();
        super.onDestroy();
    }
}
