package app.magic.com.ui.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.favorite.FavoriteItem;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.favorite.favofiteDialog.AdapterCategories;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The favourites: live channels (the favourite list and each favourite group), movies and series.
 * Choosing a channel returns its stream id as the String extra "id" (with "categoryP", the list it
 * came from) to the screen that opened this one. A long press takes an item out of the list shown;
 * a long press on a group opens ChannelPickerActivity to change its channels.
 */
public class FavoriteActivity extends AppCompatActivity implements FavoriteAdapter.ICategoriesCallback,
        FavoriteMoviesAdapter.ICategoriesCallback, FavoriteSeriesAdapter.ICategoriesCallback,
        AdapterCategories.ICategoriesCallback, AdapterCategories.ICategoriesLongClickCallback {

    private ZalDao dao;
    private RecyclerView favoriteRv;
    private RecyclerView groupsRv;
    private TextView emptyTv;
    private AdapterCategories groupsAdapter;
    private FavoriteAdapter liveAdapter;
    /** The list shown now; its observers are removed when another list is chosen. */
    private LiveData<?> source;
    /** The live list shown: catID 0 is the favourite channels, any other a user group. */
    private FavoriteCategory currentGroup;
    private FavoriteCategory favoritesEntry;
    private String type;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        dao = ZalApp.getDb().getDao();
        favoriteRv = findViewById(R.id.favoriteRv);
        groupsRv = findViewById(R.id.favGroupsRv);
        emptyTv = findViewById(R.id.favEmptyTv);
        favoriteRv.setLayoutManager(new GridLayoutManager(this, 3));
        groupsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupsAdapter = new AdapterCategories(this, this, null, this);
        groupsRv.setAdapter(groupsAdapter);
        findViewById(R.id.favLiveTv).setOnClickListener(v -> showType("live"));
        findViewById(R.id.favMoviesTv).setOnClickListener(v -> showType("movies"));
        findViewById(R.id.favSeriesTv).setOnClickListener(v -> showType("series"));

        favoritesEntry = new FavoriteCategory(getString(R.string.favorites), "live");
        currentGroup = favoritesEntry;
        LiveZalRepository.getInstance().getFavoriteCategories("live").observe(this, groups -> {
            ArrayList<FavoriteCategory> all = new ArrayList<>();
            all.add(favoritesEntry);
            all.addAll(groups);
            groupsAdapter.setCategories(all);
            // The group shown is read again, as ChannelPickerActivity may have changed it.
            for (FavoriteCategory g : groups) {
                if (g.getCatID() == currentGroup.getCatID() && "live".equals(type)) showLive(g);
            }
        });
        String extra = getIntent().getStringExtra("type");
        showType(extra == null ? "live" : extra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A group's channels may have changed in ChannelPickerActivity.
        if ("live".equals(type)) showLive(currentGroup);
    }

    private void showType(String newType) {
        type = newType;
        if (source != null) source.removeObservers(this);
        groupsRv.setVisibility("live".equals(type) ? View.VISIBLE : View.GONE);
        switch (type) {
            case "movies":
                FavoriteMoviesAdapter moviesAdapter = new FavoriteMoviesAdapter(this, this);
                favoriteRv.setAdapter(moviesAdapter);
                LiveData<List<MoviesModel>> movies = dao.getMoviesFav();
                source = movies;
                movies.observe(this, list -> {
                    moviesAdapter.setCategories(list);
                    emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                });
                break;
            case "series":
                FavoriteSeriesAdapter seriesAdapter = new FavoriteSeriesAdapter(this, this);
                favoriteRv.setAdapter(seriesAdapter);
                LiveData<List<SeriesModel>> series = dao.getSeriesFav();
                source = series;
                series.observe(this, list -> {
                    seriesAdapter.setCategories(list);
                    emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                });
                break;
            default:
                liveAdapter = new FavoriteAdapter(this, this);
                favoriteRv.setAdapter(liveAdapter);
                showLive(currentGroup);
                break;
        }
    }

    /** The favourite channels (catID 0) or a group's channels, read off the main thread. */
    private void showLive(FavoriteCategory group) {
        currentGroup = group;
        executor.execute(() -> {
            List<Integer> ids = new ArrayList<>();
            if (group.getCatID() == 0) {
                for (ChannelModel c : dao.getFavoriteList("live")) ids.add(c.getStreamId());
            } else {
                ids.addAll(group.getChannelsIds());
            }
            runOnUiThread(() -> {
                if (isDestroyed() || currentGroup != group || !"live".equals(type)) return;
                if (source != null) source.removeObservers(this);
                LiveData<List<FavoriteItem>> items = dao.getFavoriteList("live", ids);
                source = items;
                items.observe(this, list -> {
                    liveAdapter.setCategories(list);
                    emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                });
            });
        });
    }

    @Override
    public void categoryClicked(FavoriteCategory favoriteCategory, int position) {
        if (!"live".equals(type)) showType("live");
        showLive(favoriteCategory);
    }

    @Override
    public void categoryLongClicked(FavoriteCategory favoriteCategory, int position) {
        if (favoriteCategory.getCatID() != 0) ChannelPickerActivity.start(this, favoriteCategory.getCatID());
    }

    @Override
    public void Itemclicked(FavoriteItem favoriteItem) {
        Intent data = new Intent();
        data.putExtra("id", String.valueOf(favoriteItem.getStreamId()));
        data.putExtra("categoryP", currentGroup.getCatID() == 0 ? "-1" : "grp_" + currentGroup.getCatID());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void ItemclickedLong(FavoriteItem favoriteItem) {
        FavoriteCategory group = currentGroup;
        Integer streamId = favoriteItem.getStreamId();
        executor.execute(() -> {
            if (group.getCatID() == 0) {
                dao.updateChannelFavorite(streamId, 0);
            } else {
                group.getChannelsIds().remove(streamId);
                dao.updateFavoriteCategory(group);
            }
            runOnUiThread(() -> showLive(group));
        });
    }

    @Override
    public void movieClicked(MoviesModel movie) {
        PreferencesHelper helper = ZalApp.getPreferencesHelper();
        String ext = movie.getContainerExtension() != null ? movie.getContainerExtension() : "mkv";
        Intent intent = new Intent(this, MoviesInfoActivity.class);
        intent.putExtra("name", movie.getName());
        intent.putExtra("icon", movie.getStreamIcon());
        intent.putExtra("url", helper.getUrl() + "/movie/" + helper.getUserName() + "/" + helper.getPassword()
                + "/" + movie.getStreamId() + "." + ext);
        intent.putExtra("num", String.valueOf(movie.getStreamId()));
        intent.putExtra("id", String.valueOf(movie.getStreamId()));
        startActivity(intent);
    }

    @Override
    public void ItemclickedLong(MoviesModel movie) {
        FavoriteManager.handleMovieFavoriteAction(this, movie, null);
    }

    @Override
    public void seriesClicked(SeriesModel series) {
        Intent intent = new Intent(this, VodZalPlayer.class);
        intent.putExtra("type", "series");
        intent.putExtra("seriesId", (int) series.getSeriesId());
        intent.putExtra("categoryId", series.getCategoryId());
        intent.putExtra("seriesImg", series.getCover());
        intent.putExtra("seriesName", series.getName());
        startActivity(intent);
    }

    @Override
    public void ItemclickedLong(SeriesModel series) {
        FavoriteManager.handleSeriesFavoriteAction(this, series, null);
    }

    @Override
    protected void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
