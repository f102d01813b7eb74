/*
 * Runs the live TV screen. It merges database categories with the user's favourite groups into the
 * category strip, loads the chosen category's channels into both a list adapter and a grid
 * adapter, plays the selected channel in an ExoPlayer preview, and splits that channel's guide
 * into seven day tabs. Category clicks, channel clicks and guide results all flow through
 * LiveViewModel LiveData observed in onCreate. A new preview player is created for each selection;
 * it is released on stop and created again on restart. Database work for new groups and for
 * opening the player runs on a single-thread executor, and results return to the main thread
 * through handler.
 */
package app.magic.com.ui.newLive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.guide.EpgListing;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.favorite.ChannelPickerActivity;
import app.magic.com.ui.favorite.FavoriteActivity;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.live.LiveSearchActivity;
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.newGuide.NewGuideActivity;
import app.magic.com.ui.vod.movies.MoviesActivity;
import app.magic.com.ui.vod.series.SeriesActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live TV browser: the category strip (search, all channels, the add-group entry, the user's
 * favourite groups as "grp_N", then the categories), the channels of the chosen category as a list
 * or a card grid (pref view mode), and the guide of the selected channel by day. The chosen channel
 * plays in the preview; choosing it again, or the player frame, opens it in LiveZalPlayer.
 */
public class NewLiveActivity extends AppCompatActivity implements AdapterLiveCategories.ICategoriesCallback,
        AdapterChannels.IChannelsCallback, AdapterChannelsNewView.IChannelsCallback {

    /**
     * onActivityResult checks this code to recognise a result coming back from FavoriteActivity.
     */
    private static final int FAVORITE_REQUEST_CODE = 15113;

    TextView item_count, currentTimeTv, noFavTextView, channelInfoName, channelInfoProgram, channelInfoRemaining,
            categoryName, recordStateText, tv_channel_name, tv_channel_num, tv_channel_number;
    TextView firstDayNum, firstDayName, secondDayNum, secondDayName, thirdDayNum, thirdDayName, forthDayNum,
            forthDayName, fifthDayNum, fifthDayName, sixDayNum, sixDayName, sevenDayNum, sevenDayName;
    MediaRouteButton mediaRouteButton;
    LinearLayout todayEPGLayout, secondDayEPGLayout, thirdDayEPGLayout, forthDayEPGLayout, fifthDayEPGLayout,
            sixDayEPGLayout, sevenDayEPGLayout, buttonsLayput, playerLayout, epgDaysLayout, channelInfoBar,
            contentLayout, channelListLayout;
    View btnCatchUp, btnSearchAction, btnTopCategories, btnTopFavorites, btnTopSearch, btn_search_nav,
            navHome, navLive, navMovies, navSeries, navFavorites;
    ProgressBar channelsProgressBar;
    RecyclerView liveChannelsRV, epgRV, categoriesRV, channelNewViewRV;
    FrameLayout main_media_frame, full_screen;
    PlayerView playerView;
    ImageView channelInfoThumb, recordStateIcon, channel_info_logo;
    EditText ed_search, navSearchBox;
    ConstraintLayout recordRateRootView, channelGridLayout;
    Chronometer chronometer;

    private Unbinder unbinder;
    private LiveViewModel viewModel;
    private PreferencesHelper helper;
    private AdapterLiveCategories adapterCat;
    private AdapterChannels adapter;
    private AdapterChannelsNewView adapterNewView;
    /**
     * The latest database categories and favourite groups. Each observer replaces one of them, and
     * showCategories rebuilds the strip from both.
     */
    private List<LiveCategoryModel> dbCategories = new ArrayList<>();
    private List<FavoriteCategory> groups = new ArrayList<>();
    /**
     * This is the list object handed to adapterCat. It is cleared and refilled but never replaced,
     * so the adapter keeps seeing its contents.
     */
    private final List<LiveCategoryModel> categories = new ArrayList<>();
    /**
     * Null until the first category is chosen. While it is null, openPlayer returns and onRestart
     * reloads no channels.
     */
    private String currentCategoryId;
    private ChannelModel selectedChannel;
    private SimpleExoPlayer player;
    /**
     * One list per day tab, with index 0 for today. onEpg fills it and showEpgDay reads it.
     */
    private final List<List<EpgListing>> epgDays = new ArrayList<>();
    private LinearLayout[] dayLayouts;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A main-looper handler used for the clock and to bring executor results back to the UI
     * thread. onDestroy clears all of its callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        // Device type 0 loads the phone layout, and any other value loads the TV layout.
        setContentView(ZalApp.getDeviceType(this) == 0 ? R.layout.activity_new_live_phone : R.layout.activity_new_live_tv);
        unbinder = ButterKnife.bind(this);
        helper = ZalApp.getPreferencesHelper();
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        categoriesRV.setLayoutManager(new LinearLayoutManager(this));
        adapterCat = new AdapterLiveCategories(this, this);
        adapterCat.setCategories(categories);
        categoriesRV.setAdapter(adapterCat);
        liveChannelsRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterChannels(this, new ArrayList<>(), this);
        liveChannelsRV.setAdapter(adapter);
        channelNewViewRV.setLayoutManager(new GridLayoutManager(this, 3));
        epgRV.setLayoutManager(new LinearLayoutManager(this));
        // Only the exact string "grid" selects the card grid. Any other value, or null, shows the
        // list.
        boolean grid = "grid".equals(helper.getViewMode());
        channelListLayout.setVisibility(grid ? View.GONE : View.VISIBLE);
        channelGridLayout.setVisibility(grid ? View.VISIBLE : View.GONE);

        dayLayouts = new LinearLayout[]{todayEPGLayout, secondDayEPGLayout, thirdDayEPGLayout, forthDayEPGLayout,
                fifthDayEPGLayout, sixDayEPGLayout, sevenDayEPGLayout};
        TextView[] dayNames = {firstDayName, secondDayName, thirdDayName, forthDayName, fifthDayName, sixDayName, sevenDayName};
        TextView[] dayNums = {firstDayNum, secondDayNum, thirdDayNum, forthDayNum, fifthDayNum, sixDayNum, sevenDayNum};
        // Labels the seven day tabs from today onward with a localised weekday name and a
        // two-digit day of month. Example, in an English locale: started on Friday the 30th of a
        // 30-day month, the tabs read Fri 30, Sat 01, Sun 02 and so on, because Calendar rolls
        // into the next month.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            final int d = i;
            dayNames[i].setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()));
            dayNums[i].setText(new SimpleDateFormat("dd", Locale.ENGLISH).format(day.getTime()));
            dayLayouts[i].setOnClickListener(v -> showEpgDay(d));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }

        btnTopSearch.setOnClickListener(v -> onSearchAction());
        btn_search_nav.setOnClickListener(v -> onSearchAction());
        btnTopFavorites.setOnClickListener(v -> onNavFavorites());
        btnTopCategories.setOnClickListener(v ->
                categoriesRV.setVisibility(categoriesRV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Opens the full player on the channel chosen last. openPlayer returns if there is none.
        full_screen.setOnClickListener(v -> openPlayer(selectedChannel));
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both views are filtered with the same text. The grid adapter exists only after
                // the first channel list has arrived.
                adapter.filter(s.toString());
                if (adapterNewView != null) adapterNewView.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Either source arriving rebuilds the strip, so the strip shows whatever both sources have
        // given so far.
        viewModel.getCategoryLiveData().observe(this, list -> {
            dbCategories = list;
            showCategories();
        });
        LiveZalRepository.getInstance().getFavoriteCategories("live").observe(this, list -> {
            groups = list;
            showCategories();
        });
        viewModel.getChannelsLiveData().observe(this, this::onChannels);
        viewModel.getChannelInfoLiveData().observe(this, this::onEpg);
        // Starts the clock, which posts itself again every 30 seconds until onDestroy.
        handler.post(clock);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Favourites and groups may have changed in the player, the picker or the favourites.
        if (currentCategoryId != null) viewModel.getChannelsByCategoryId(currentCategoryId);
        // Creates the preview player again, since onStop released it.
        if (selectedChannel != null) playPreview(selectedChannel);
    }

    @Override
    protected void onStop() {
        releasePreview();
        super.onStop();
    }

    /**
     * The database's own entries (search "-3", all "-2") first, then the add-group entry "-1",
     * the favourite groups and the categories.
     */
    private void showCategories() {
        categories.clear();
        // Example: database ids "-3", "-2", "7", "9" and one group with CatID 4 give the order -3,
        // -2, -1, grp_4, 7, 9.
        for (LiveCategoryModel c : dbCategories) if (c.getCategoryId().startsWith("-")) categories.add(c);
        categories.add(new LiveCategoryModel("-1", getString(R.string.add_group), 0));
        for (FavoriteCategory g : groups) categories.add(new LiveCategoryModel("grp_" + g.getCatID(), g.getCategoryName(), 0));
        for (LiveCategoryModel c : dbCategories) if (!c.getCategoryId().startsWith("-")) categories.add(c);
        adapterCat.notifyDataSetChanged();
        // Only while no category is chosen yet, it selects the first entry that is neither search
        // nor add-group. With the example above that is "-2".
        if (currentCategoryId == null && !dbCategories.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                String id = categories.get(i).getCategoryId();
                if (!id.equals("-3") && !id.equals("-1")) {
                    CategoryClicked(categories.get(i), categories, i);
                    break;
                }
            }
        }
    }

    @Override
    public void CategoryClicked(LiveCategoryModel model, List<LiveCategoryModel> list, int position) {
        // Search and add-group open something else and leave the current category and selection as
        // they were. Every other id, including the "grp_N" group ids, is loaded through the view
        // model.
        switch (model.getCategoryId()) {
            case "-3":
                onSearchAction();
                return;
            case "-1":
                askNewGroup();
                return;
            default:
                currentCategoryId = model.getCategoryId();
                adapterCat.setSelectedPosition(position);
                categoryName.setText(model.getCategoryName());
                channelsProgressBar.setVisibility(View.VISIBLE);
                viewModel.getChannelsByCategoryId(currentCategoryId);
        }
    }

    @Override
    public void CategoryFocused(int position) {
    }

    @Override
    public void onCategoryLongClicked(LiveCategoryModel categoryModel, int position) {
    }

    @Override
    public void onCategoriesReordered(List<LiveCategoryModel> newList) {
        viewModel.sortLiveCategories(newList);
    }

    /** Names a new favourite group, stores it, then lets the user pick its channels. */
    private void askNewGroup() {
        EditText name = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_group)
                .setView(name)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // A blank name closes the dialog without storing a group.
                    String groupName = name.getText().toString().trim();
                    if (groupName.isEmpty()) return;
                    executor.execute(() -> {
                        ZalApp.getDb().getDao().insertFavoriteCategory(new FavoriteCategory(groupName, "live"));
                        // The id passed to the picker is the highest CatID among the live groups
                        // read after the insert, which is taken to be the new group's id.
                        int groupId = 0;
                        for (FavoriteCategory g : ZalApp.getDb().getDao().getFavoriteCategorySync("live")) {
                            groupId = Math.max(groupId, g.getCatID());
                        }
                        int id = groupId;
                        // Posted to the main thread, because this code runs on the executor's
                        // thread.
                        handler.post(() -> ChannelPickerActivity.start(this, id));
                    });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onChannels(List<ChannelModel> list) {
        channelsProgressBar.setVisibility(View.GONE);
        // Category "-1" or any "grp_" id marks every row as a favourite, and the empty-favourites
        // text is shown when there are no channels.
        boolean favourites = "-1".equals(currentCategoryId) || currentCategoryId.startsWith("grp_");
        adapter.setMarkAllAsFavorite(favourites);
        adapter.updateAllChannels(list);
        // The grid adapter cannot take a new list for its filter, so each list gets a new one.
        if (adapterNewView != null) adapterNewView.clear();
        adapterNewView = new AdapterChannelsNewView(this, new ArrayList<>(list), this);
        adapterNewView.setMarkAllAsFavorite(favourites);
        channelNewViewRV.setAdapter(adapterNewView);
        // The count is the size of the full list, not of the filtered one.
        item_count.setText(String.valueOf(list.size()));
        noFavTextView.setVisibility(favourites && list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void playChannel(ChannelModel model, int position) {
        // Choosing the selected channel again opens the full player instead of restarting the
        // preview. This depends on ChannelModel.equals.
        if (model.equals(selectedChannel)) {
            openPlayer(model);
            return;
        }
        selectedChannel = model;
        channelInfoName.setText(model.getName());
        tv_channel_name.setText(model.getName());
        tv_channel_num.setText(String.valueOf(model.getNum()));
        tv_channel_number.setText(String.valueOf(model.getNum()));
        // The programme name and remaining time are blanked until onEpg fills them for this
        // channel.
        channelInfoProgram.setText("");
        channelInfoRemaining.setText("");
        Glide.with(this).load(model.getStreamIcon()).placeholder(R.drawable.default_icon).into(channel_info_logo);
        Glide.with(this).load(model.getStreamIcon()).placeholder(R.drawable.default_icon).into(channelInfoThumb);
        btnCatchUp.setVisibility(model.getTvArchive() == 1 ? View.VISIBLE : View.GONE);
        viewModel.getChannelInfo(String.valueOf(model.getStreamId()));
        playPreview(model);
    }

    /** Plays the channel's live stream in the preview, in place of the one playing before. */
    private void playPreview(ChannelModel model) {
        // The previous player is released first. This is the only place player is assigned, so at
        // most one preview player exists at a time.
        releasePreview();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(this));
        playerView.setPlayer(player);
        Uri uri = Uri.parse(model.getChannelStreamUrl(helper.getUrl(), helper.getUserName(), helper.getPassword()));
        // The event handler and listener are null, so the media source reports no events.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "CloudinaryExoplayer")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
    }

    private void releasePreview() {
        if (player != null) {
            // The view is detached before release, so it never holds a released player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void openChannel(ChannelModel model, int position) {
        // Taps in the grid adapter take the same path as taps in the list.
        playChannel(model, position);
    }

    @Override
    public void longClickChannel(ChannelModel model, int position) {
        FavoriteManager.handleChannelFavoriteAction(this, model, () -> {
            adapter.notifyDataSetChanged();
            if (adapterNewView != null) adapterNewView.notifyDataSetChanged();
            // Only when the current category is "-1" is the list queried again. In any other
            // category the flipped flag is only redrawn.
            if ("-1".equals(currentCategoryId)) viewModel.getChannelsByCategoryId(currentCategoryId);
        });
    }

    /**
     * Opens the player on the channel: its index in the list the player loads for the category
     * (same query and sort), and its stream id, which the player matches when the index misses.
     */
    private void openPlayer(ChannelModel model) {
        // Nothing opens until a category and a channel have been chosen.
        if (model == null || currentCategoryId == null) return;
        String categoryId = currentCategoryId;
        executor.execute(() -> {
            // Run on the executor because this call returns the list directly rather than through
            // LiveData.
            List<ChannelModel> list = viewModel.getListChannelsByCategoryId(categoryId);
            // A null list also gives -1, and indexOf depends on ChannelModel.equals.
            int position = list != null ? list.indexOf(model) : -1;
            handler.post(() -> {
                Intent intent = new Intent(this, LiveZalPlayer.class);
                intent.putExtra("channelP", position);
                intent.putExtra("categoryP", categoryId);
                intent.putExtra("id", String.valueOf(model.getStreamId()));
                startActivity(intent);
            });
        });
    }

    /** Splits the guide into the seven day tabs; today's starts at the programme on air. */
    private void onEpg(Resource<Epg> resource) {
        // Loading states are ignored, so the previous guide stays in place until a result or an
        // error arrives.
        if (resource.status == Resource.Status.LOADING) return;
        long now = System.currentTimeMillis() / 1000;
        List<EpgListing> listings = resource.status == Resource.Status.SUCCESS && resource.data != null
                ? NewGuideActivity.fromNow(resource.data.getEpgListings(), now) : new ArrayList<>();
        // Days are compared as yyyyMMdd strings in the default time zone. Tab 0 takes everything
        // that starts today or earlier; after fromNow, that means programmes still running from
        // before midnight. Example: at 00:10, a show from 23:30 yesterday to 00:30 today lands in
        // tab 0.
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        epgDays.clear();
        for (int i = 0; i < 7; i++) {
            String dayKey = key.format(day.getTime());
            List<EpgListing> list = new ArrayList<>();
            for (EpgListing l : listings) {
                try {
                    // Start times are in seconds, hence the multiplication by 1000. Rows without a
                    // readable start time land in no tab, and neither do programmes starting more
                    // than six days ahead.
                    String start = key.format(new Date(Long.parseLong(l.getStartTimestamp()) * 1000));
                    if (i == 0 ? start.compareTo(dayKey) <= 0 : start.equals(dayKey)) list.add(l);
                } catch (NumberFormatException | NullPointerException ignored) {
                }
            }
            epgDays.add(list);
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (!listings.isEmpty()) {
            EpgListing current = listings.get(0);
            channelInfoProgram.setText(current.getTitle());
            try {
                // Example: a stop of 1000600 at now 1000000 gives 10 min. Integer division drops
                // part-minutes. With no listings at all, the name and time keep the blanks set in
                // playChannel.
                long left = (Long.parseLong(current.getStopTimestamp()) - now) / 60;
                channelInfoRemaining.setText(left + " min");
            } catch (NumberFormatException ignored) {
            }
        }
        // Each new guide switches the view back to today's tab.
        showEpgDay(0);
    }

    private void showEpgDay(int day) {
        // epgDays is empty before the first guide arrives, so clicks on day tabs do nothing until
        // then.
        if (day >= epgDays.size()) return;
        for (int i = 0; i < dayLayouts.length; i++) {
            dayLayouts[i].setBackgroundResource(i == day ? R.drawable.item_live_yellow_bg : R.drawable.epg_item_bg);
        }
        // Only today's tab marks its first row as on air.
        epgRV.setAdapter(new AdapterEPG(this, epgDays.get(day), day == 0));
    }

    void onCatchUp() {
    }

    void onSearchAction() {
        startActivity(new Intent(this, LiveSearchActivity.class));
    }

    /**
     * Closes this screen and starts nothing else.
     */
    void onNavHome() {
        finish();
    }

    void onNavLive() {
    }

    /**
     * Movies and series replace this screen rather than opening on top of it.
     */
    void onNavMovies() {
        startActivity(new Intent(this, MoviesActivity.class));
        finish();
    }

    void onNavSeries() {
        startActivity(new Intent(this, SeriesActivity.class));
        finish();
    }

    void onNavFavorites() {
        Intent intent = new Intent(this, FavoriteActivity.class);
        intent.putExtra("type", "live");
        // Started for a result, so a channel picked there comes back through onActivityResult.
        startActivityForResult(intent, FAVORITE_REQUEST_CODE);
    }

    /** A channel chosen in the favourites opens in the player, in the list it was chosen from. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FAVORITE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, LiveZalPlayer.class);
            // Index -1 matches no row, so the player goes by the returned id within the returned
            // category.
            intent.putExtra("channelP", -1);
            intent.putExtra("categoryP", data.getStringExtra("categoryP"));
            intent.putExtra("id", data.getStringExtra("id"));
            startActivity(intent);
        }
    }

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            // Shows the time as HH:mm on a 24-hour clock. It is refreshed every 30 seconds, so the
            // shown minute can lag by up to half a minute.
            currentTimeTv.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()));
            handler.postDelayed(this, 30000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the clock and any posted executor results, so that none of them run on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Tasks already queued still run, but new ones are refused.
        executor.shutdown();
        releasePreview();
        if (adapterNewView != null) adapterNewView.clear();
        unbinder.unbind();
        super.onDestroy();
    }
}
