/*
 * Loads movie categories and the full movie list from the local database on one background thread,
 * then shows the categories and selects the first one. A selection stores its id and queries that
 * category's movies through MoviesViewModel on the same thread. The result is diffed into the
 * shared movies list on the UI thread. The same reload runs again on onRestart and after a
 * favourite toggle in category "-1". Every UI-thread callback is skipped once the activity is
 * destroyed.
 */
package app.magic.com.ui.vod.movies;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.Choose;
import app.magic.com.ui.MoviesViewModel;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.newLive.NewLiveActivity;
import app.magic.com.ui.vod.movies.search.AdapterMoviesSearch;
import app.magic.com.ui.vod.series.SeriesActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Movie categories on the left (the synthetic ones the sync puts first, then the server's), the
 * movies of the chosen one in a grid. A movie opens MoviesInfoActivity, a long press toggles its
 * favourite. The search icon opens MovieSearchActivity; the search box filters all movies in the
 * overlay.
 */
public class MoviesActivity extends AppCompatActivity implements AdapterMoviesCategories.ICategoriesCallback,
        AdapterMovies.MoviesCallback, AdapterMoviesSearch.MoviesSearchCallback {

    @BindView(R.id.rv_Movies)
    RecyclerView rv_Movies;
    @BindView(R.id.rv_MoviesCategories)
    RecyclerView rv_MoviesCategories;
    @BindView(R.id.img_search_movies)
    View img_search_movies;
    @BindView(R.id.ed_search_movies)
    EditText ed_search_movies;
    @BindView(R.id.rv_search_movies)
    RecyclerView rv_search_movies;
    @BindView(R.id.linearMoviesSearch)
    ConstraintLayout linearMoviesSearch;
    @BindView(R.id.imgMovies)
    ImageView imgMovies;
    @BindView(R.id.navSearchBox)
    EditText navSearchBox;
    @BindView(R.id.loading)
    ProgressBar loading;
    View navHome, navLive, navMovies, navSeries;
    LinearLayout sortMoviesBtn;
    TextView tvSortLabel, tvAllCount;

    private MoviesViewModel viewModel;
    private AdapterMovies adapterMovies;
    private AdapterMoviesCategories adapterCategories;
    private AdapterMoviesSearch adapterSearch;
    /**
     * Backing list handed to AdapterMovies. loadMovies changes it in place and it is never
     * replaced, so the adapter always reads its current contents.
     */
    private final List<MoviesModel> movies = new ArrayList<>();
    /**
     * Null until the first category is selected, so onRestart has nothing to reload before then.
     */
    private String categoryId;
    /**
     * All database work runs on this one thread. Queries therefore run one at a time in submission
     * order, and results are applied in the order the categories were chosen.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        // Device type 0 picks the phone layout; any other value picks the TV layout. Both layouts
        // must contain every @BindView id.
        setContentView(ZalApp.getDeviceType(this) == 0 ? R.layout.activity_movies_phone : R.layout.activity_movies_tv);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);

        // The category adapter reads the LinearLayoutManager when attached, and AdapterMovies
        // moves focus a row (4 items) at a time.
        rv_MoviesCategories.setLayoutManager(new LinearLayoutManager(this));
        rv_Movies.setLayoutManager(new GridLayoutManager(this, 4));
        rv_search_movies.setLayoutManager(new GridLayoutManager(this, 4));
        adapterMovies = new AdapterMovies(movies, this, this);
        adapterMovies.setRecyclerView(rv_Movies);
        rv_Movies.setAdapter(adapterMovies);

        navSearchBox.setOnClickListener(v -> {
            linearMoviesSearch.setVisibility(View.VISIBLE);
            ed_search_movies.requestFocus();
        });
        ed_search_movies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapterSearch stays null until the background load finishes, so text typed
                // before then filters nothing. The query is trimmed, so " Alien " and "Alien"
                // filter alike.
                if (adapterSearch != null) adapterSearch.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hidden only by the UI callback below, once both queries have returned.
        loading.setVisibility(View.VISIBLE);
        dbExecutor.execute(() -> {
            List<MoviesCategoriesModel> categories = ZalApp.getDb().getDao().getMoviesCategories();
            List<MoviesModel> allMovies = ZalApp.getDb().getDao().getListMovies();
            runOnUiThread(() -> {
                // The queries may finish after the activity is destroyed. In that case the views
                // and adapters are left untouched.
                if (isDestroyed()) return;
                loading.setVisibility(View.GONE);
                // adapterCategories must exist before the loop below, because clicked() calls
                // setSelectedPosition on it.
                adapterCategories = new AdapterMoviesCategories(this, categories, this);
                rv_MoviesCategories.setAdapter(adapterCategories);
                adapterSearch = new AdapterMoviesSearch(allMovies, this, this);
                rv_search_movies.setAdapter(adapterSearch);
                // The first of the server's categories is shown first; the synthetic ones have
                // negative ids.
                for (int i = 0; i < categories.size(); i++) {
                    // Example: ids "-1", "-2", "12", "7" select position 2. If the list is empty
                    // or every id starts with "-", nothing is selected and the grid stays empty.
                    if (!categories.get(i).getCategoryId().startsWith("-")) {
                        clicked(categories.get(i), categories, i);
                        break;
                    }
                }
            });
        });
    }

    @Override
    public void clicked(MoviesCategoriesModel category, List<MoviesCategoriesModel> categories, int position) {
        // The highlight moves at once; the movies follow when the background query returns.
        adapterCategories.setSelectedPosition(position);
        categoryId = category.getCategoryId();
        loadMovies();
    }

    /**
     * Reloads the shown category, so favourites and saved positions changed elsewhere show.
     */
    private void loadMovies() {
        // Read here on the UI thread, so the query uses the category chosen at call time even if
        // categoryId changes before the task runs.
        String catId = categoryId;
        dbExecutor.execute(() -> {
            List<MoviesModel> list = viewModel.getMovies(catId);
            runOnUiThread(() -> {
                if (isDestroyed()) return;
                // The old contents are copied first. The DiffResult keeps this callback and may
                // consult it during dispatchUpdatesTo, and by then movies already holds the new
                // list.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new AdapterMovies.MoviesDiffCallback(new ArrayList<>(movies), list));
                // The list is refilled before dispatch so the adapter's item count matches the
                // notifications it receives.
                movies.clear();
                movies.addAll(list);
                diff.dispatchUpdatesTo(adapterMovies);
                // Shows the size of the loaded list. Skipped while tvAllCount is null.
                if (tvAllCount != null) tvAllCount.setText(String.valueOf(list.size()));
            });
        });
    }

    @Override
    public void CategoryFocused(int position) {
    }

    @Override
    public void onCategoryLongClicked(MoviesCategoriesModel category, int position) {
    }

    @Override
    public void onCategoriesReordered(List<MoviesCategoriesModel> reorderedList) {
    }

    @Override
    public void MoviesClicked(MoviesModel moviesModel) {
        PreferencesHelper prefs = ZalApp.getPreferencesHelper();
        Intent intent = new Intent(this, MoviesInfoActivity.class);
        intent.putExtra("name", moviesModel.getName());
        intent.putExtra("icon", moviesModel.getStreamIcon());
        // The stream URL is built from the saved user name and password at the moment of the
        // click.
        intent.putExtra("url", moviesModel.getMovieStreamUrl(prefs.getUserName(), prefs.getPassword()));
        // Both "num" and "id" carry the stream id as a String.
        intent.putExtra("num", String.valueOf(moviesModel.getStreamId()));
        intent.putExtra("id", String.valueOf(moviesModel.getStreamId()));
        startActivity(intent);
    }

    @Override
    public void MoviesLongClicked(MoviesModel moviesModel, int position) {
        FavoriteManager.handleMovieFavoriteAction(this, moviesModel, () -> {
            // In category "-1" the whole list is reloaded, so a row can appear or disappear. In
            // any other category, only the pressed row is rebound to show its new favourite state.
            if ("-1".equals(categoryId)) loadMovies();
            else adapterMovies.notifyItemChanged(position);
        });
    }

    @Override
    public void MoviesFocused(MoviesModel vod, boolean hasFocus, int position) {
        if (hasFocus) Glide.with(this).load(vod.getStreamIcon()).into(imgMovies);
    }

    @Override
    public void SearchMoviesClicked(MoviesModel movie) {
        MoviesClicked(movie);
    }

    @Override
    public void SearchMoviesLongClicked(MoviesModel movie, int position) {
        FavoriteManager.handleMovieFavoriteAction(this, movie, () -> adapterSearch.notifyItemChanged(position));
    }

    public void showSearch() {
        startActivity(new Intent(this, MovieSearchActivity.class));
    }

    public void onNavHome() {
        // CLEAR_TOP returns to an existing Choose screen, removing the screens above it, and
        // finish() closes this one as well.
        startActivity(new Intent(this, Choose.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void onNavLive() {
        startActivity(new Intent(this, NewLiveActivity.class));
        finish();
    }

    public void onNavMovies() {
    }

    public void onNavSeries() {
        startActivity(new Intent(this, SeriesActivity.class));
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When returning from another screen, the shown category is reloaded so changes made there
        // appear. Before the first selection, there is nothing to reload.
        if (categoryId != null) loadMovies();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search overlay. Only with the overlay hidden does it leave the
        // screen.
        if (linearMoviesSearch.getVisibility() == View.VISIBLE) {
            linearMoviesSearch.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow drops queued loads and interrupts a running one. A callback that was already
        // posted still stops at the isDestroyed check.
        dbExecutor.shutdownNow();
        adapterMovies.release();
        super.onDestroy();
    }
}
