/*
 * Reads series categories and all series from the local database on one background thread, shows
 * the categories and selects the first whose id does not start with "-". Each selection stores
 * categoryId and queries that category through SeriesViewModel on the same thread. The result is
 * then diffed into the shared series list on the UI thread. The same reload runs again on
 * onRestart and after a favourite toggle in category "-1". Every UI-thread callback is skipped
 * once the activity is destroyed.
 */
package app.magic.com.ui.vod.series;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.magic.com.ui.Choose;
import app.magic.com.ui.SeriesViewModel;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.newLive.NewLiveActivity;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesActivity;
import app.magic.com.ui.vod.series.search.AdapterSeriesSearch;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Series categories on the left (the synthetic ones the sync puts first, then the server's), the
 * series of the chosen one in a grid. A series opens its info screen (VodZalPlayer), a long press
 * toggles its favourite. The search icon opens SeriesSearchActivity; the search box filters all
 * series in the overlay.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeriesCategories.ICategoriesCallback,
        AdapterSeries.SeriesCallback, AdapterSeriesSearch.SeriesSearchCallback {

    RecyclerView rv_Series, rv_SeriesCategories, rv_search_series;
    View img_search_series;
    EditText ed_search_series, navSearchBox;
    ConstraintLayout linearSeriesSearch;
    ProgressBar loading;
    View navHome, navLive, navMovies, navSeries;
    LinearLayout sortSeriesBtn;
    TextView tvSortLabel, tvAllSeriesCount;

    private SeriesViewModel viewModel;
    private AdapterSeries adapterSeries;
    private AdapterSeriesCategories adapterCategories;
    private AdapterSeriesSearch adapterSearch;
    /**
     * Backing list of adapterSeries. Only loadSeries changes it, and always in place.
     */
    private final List<SeriesModel> series = new ArrayList<>();
    /**
     * Null until the first category is selected; onRestart checks it before reloading.
     */
    private String categoryId;
    /**
     * A single thread, so loads run in submission order and results are applied in the order
     * categories were chosen.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        // Device type 0 picks the phone layout; any other value picks the TV layout.
        setContentView(ZalApp.getDeviceType(this) == 0 ? R.layout.activity_series_phone : R.layout.activity_series_tv);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);

        // The category adapter reads the LinearLayoutManager when attached.
        rv_SeriesCategories.setLayoutManager(new LinearLayoutManager(this));
        rv_Series.setLayoutManager(new GridLayoutManager(this, 4));
        rv_search_series.setLayoutManager(new GridLayoutManager(this, 4));
        adapterSeries = new AdapterSeries(series, this, this);
        rv_Series.setAdapter(adapterSeries);

        navSearchBox.setOnClickListener(v -> {
            linearSeriesSearch.setVisibility(View.VISIBLE);
            ed_search_series.requestFocus();
        });
        ed_search_series.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored until the background load creates adapterSearch. The query is trimmed
                // first.
                if (adapterSearch != null) adapterSearch.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loading.setVisibility(View.VISIBLE);
        dbExecutor.execute(() -> {
            List<SeriesCategoriesModel> categories = ZalApp.getDb().getDao().getSeriesCategories();
            List<SeriesModel> allSeries = ZalApp.getDb().getDao().getAllSeries();
            runOnUiThread(() -> {
                // The load can outlive the activity; its views are then not touched.
                if (isDestroyed()) return;
                loading.setVisibility(View.GONE);
                // Created before the loop below, because clicked() uses it to move the highlight.
                adapterCategories = new AdapterSeriesCategories(this, categories, this);
                rv_SeriesCategories.setAdapter(adapterCategories);
                adapterSearch = new AdapterSeriesSearch(allSeries, this, this);
                rv_search_series.setAdapter(adapterSearch);
                // The first of the server's categories is shown first; the synthetic ones have
                // negative ids.
                for (int i = 0; i < categories.size(); i++) {
                    // Example: ids "-1", "3", "9" select position 1. An empty list, or one where
                    // every id starts with "-", selects nothing and leaves the grid empty.
                    if (!categories.get(i).getCategoryId().startsWith("-")) {
                        clicked(categories.get(i), categories, i);
                        break;
                    }
                }
            });
        });
    }

    @Override
    public void clicked(SeriesCategoriesModel category, List<SeriesCategoriesModel> categories, int position) {
        adapterCategories.setSelectedPosition(position);
        categoryId = category.getCategoryId();
        loadSeries();
    }

    /**
     * Reloads the shown category, so favourites changed elsewhere show.
     */
    private void loadSeries() {
        // Read now, on the UI thread, so a later change of categoryId cannot alter this query.
        String catId = categoryId;
        dbExecutor.execute(() -> {
            List<SeriesModel> list = viewModel.getSeries(catId);
            runOnUiThread(() -> {
                if (isDestroyed()) return;
                // A copy of the old list is diffed because the DiffResult keeps the callback and
                // may consult it during dispatchUpdatesTo. By then, series holds the new list.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new AdapterSeries.SeriesDiffCallback(new ArrayList<>(series), list));
                series.clear();
                // Refilled before dispatch so the adapter's item count matches the notifications
                // it receives.
                series.addAll(list);
                diff.dispatchUpdatesTo(adapterSeries);
                // Skipped while tvAllSeriesCount is null.
                if (tvAllSeriesCount != null) tvAllSeriesCount.setText(String.valueOf(list.size()));
            });
        });
    }

    @Override
    public void CategoryFocused(int position) {
    }

    @Override
    public void onCategoryLongClicked(SeriesCategoriesModel category, int position) {
    }

    @Override
    public void onCategoriesReordered(List<SeriesCategoriesModel> reorderedCategories) {
    }

    @Override
    public void SeriesClicked(SeriesModel seriesModel) {
        Intent intent = new Intent(this, VodZalPlayer.class);
        // Extras read by VodZalPlayer: "type" is "series", and the rest identify and label the
        // series.
        intent.putExtra("type", "series");
        intent.putExtra("seriesId", seriesModel.getSeriesId());
        intent.putExtra("categoryId", seriesModel.getCategoryId());
        intent.putExtra("seriesImg", seriesModel.getCover());
        intent.putExtra("seriesName", seriesModel.getName());
        startActivity(intent);
    }

    @Override
    public void SeriesLongClicked(SeriesModel seriesModel, int position) {
        FavoriteManager.handleSeriesFavoriteAction(this, seriesModel, () -> {
            // Category "-1" is reloaded in full so its rows can change. Elsewhere, only the
            // pressed row is rebound.
            if ("-1".equals(categoryId)) loadSeries();
            else adapterSeries.notifyItemChanged(position);
        });
    }

    @Override
    public void SeriesFocused(SeriesModel seriesModel, Boolean focus, int position) {
    }

    @Override
    public void SearchSeriesClicked(SeriesModel seriesModel) {
        SeriesClicked(seriesModel);
    }

    @Override
    public void SearchSeriesLongClicked(SeriesModel seriesModel, int position) {
        FavoriteManager.handleSeriesFavoriteAction(this, seriesModel, () -> adapterSearch.notifyItemChanged(position));
    }

    public void showSearch() {
        startActivity(new Intent(this, SeriesSearchActivity.class));
    }

    public void onNavHome() {
        // CLEAR_TOP goes back to an existing Choose screen, removing the screens above it, and
        // finish() closes this one.
        startActivity(new Intent(this, Choose.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void onNavLive() {
        startActivity(new Intent(this, NewLiveActivity.class));
        finish();
    }

    public void onNavMovies() {
        startActivity(new Intent(this, MoviesActivity.class));
        finish();
    }

    public void onNavSeries() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the shown category on return from another screen; skipped before the first
        // selection.
        if (categoryId != null) loadSeries();
    }

    @Override
    public void onBackPressed() {
        // Back closes the search overlay first and leaves the screen only when the overlay is
        // hidden.
        if (linearSeriesSearch.getVisibility() == View.VISIBLE) {
            linearSeriesSearch.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Queued loads are dropped and a running one is interrupted. Callbacks already posted
        // still stop at the isDestroyed check.
        dbExecutor.shutdownNow();
        adapterSeries.release();
        super.onDestroy();
    }
}
