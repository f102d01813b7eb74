/*
 * Home screen activity that picks a phone or TV layout, shows a ticking clock and the subscription
 * end date, and opens the live, movies, series and radio screens from their tiles. On create it
 * asks ChooseViewModel to sync all data and observes its LiveData: the failure, expired-account
 * and loaded flags switch between the loading, home and error layouts, while match and movie
 * resources fill the bottom row. Each resume compares the stored home-row preference with the one
 * last fetched and refetches only on a change, either today's football matches or upcoming media.
 * The reload icon and the extra-category tile both open a logout confirmation, which clears the
 * database and preferences and restarts at the auth screen. A main-looper Handler drives the clock
 * and is emptied in onDestroy.
 */
package app.magic.com.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.HomeObject;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.home.HomeMatchModel;
import app.magic.com.data.model.home.HomeMovieModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.live.LiveZalPlayer;
import app.magic.com.ui.live.subMenu.AdapterCategories;
import app.magic.com.ui.login.AuthSelectionActivity;
import app.magic.com.ui.newLive.NewLiveActivity;
import app.magic.com.ui.search.GlobalSearchActivity;
import app.magic.com.ui.vod.VodZalPlayer;
import app.magic.com.ui.vod.movies.MoviesActivity;
import app.magic.com.ui.vod.movies.MoviesInfoActivity;
import app.magic.com.ui.vod.series.SeriesActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the category, movie and match callbacks so the adapters it builds can report clicks
 * and focus back; the category callbacks act on adapterCat.
 */
public class Choose extends AppCompatActivity implements AdapterCategories.ICategoriesCallback, HomeMoviesAdapter.HomeMoviesCallBack , HomeMatchesAdapter.HomeMatchCallBack {

    private static final String TAG = "RemoteConfig";
    private static final String CHOOSE = "choose";
    private static final String CUSTOMIZE_SETTINGS = "customize_settings";
    private static final String HELP = "help";
    private static final String SUB_MENU_CAT = "sub_menu_cat";
    public static final String TV = "tv";
    public static final String MOBILE = "mobile";
    public static final String TABLET = "tablet";
    /**
     * Set in onCreate to MOBILE for phones and to TV for both TVs and tablets. The RTL focus chain
     * and the logout dialog width read it later.
     */
    public String device_type;
    @BindView(R.id.live)
    ConstraintLayout live;

    @BindView(R.id.liveName)
    TextView liveName;
    @BindView(R.id.liveIcon)
    ImageView liveIcon;

    @BindView(R.id.movies)
    ConstraintLayout movies;
    @BindView(R.id.moviesName)
    TextView moviesName;
    @BindView(R.id.moviesIcon)
    ImageView moviesIcon;

    @BindView(R.id.series)
    ConstraintLayout series;
    @BindView(R.id.seriesName)
    TextView seriesName;
    @BindView(R.id.seriesIcon)
    ImageView seriesIcon;

    @BindView(R.id.last_update)
    ConstraintLayout last_update;

    @BindView(R.id.lastUpdateName)
    TextView lastUpdateName;
    @BindView(R.id.lastUpdateIcon)
    ImageView lastUpdateIcon;

    @BindView(R.id.extra_category_layout)
    ConstraintLayout extraCategoryLayout;
    @BindView(R.id.extraCategoryName)
    TextView extraCategoryName;


    @BindView(R.id.expire_date)
    TextView expireDate;

    @BindView(R.id.loadingView)
    LinearLayout loadingView;
    @BindView(R.id.homeLayout)
    View homeLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    ConstraintLayout contentLayout;
    @BindView(R.id.iconsLayout)
    LinearLayout iconsLayout;

    @BindView(R.id.img_setting_choose)
    ConstraintLayout img_setting_choose;


    ChooseViewModel viewModel;
    @BindView(R.id.retryIcon)
    ImageView retryIcon;
    @BindView(R.id.errorMessageText)
    TextView errorMessageText;

    private PreferencesHelper helper;
    private String mac;
    private String userName;
    private String password;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable clockRunnable;
    private TextView tvDay, tvDate, tvTime, tvAmPm;
    private String currentView = CHOOSE;
    @BindView(R.id.reloadIcon)
    TextView reloadIcon;

    BroadcastReceiver _broadcastReceiver;

    @OnClick(R.id.reloadIcon)
    void reload() {
        showLogoutConfirmation();
    }
    AlertDialog alertDialog1;



    @BindView(R.id.upComingRv)
    RecyclerView upComingRv;
    @BindView(R.id.upComingLayout)
    LinearLayout upComingLayout;
    @BindView(R.id.upComingLabel)
    TextView upComingLabel;
    /**
     * Null until the first home-row request, so the first onResume always fetches whatever the
     * stored preference is.
     */
    Boolean isMatchEnabled = null;
    /**
     * Preference value of the last home-row fetch. It starts at -1, which is also a valid
     * preference, so the null isMatchEnabled is what forces the first fetch.
     */
    int lastUpdateHomeViewChanged = -1;


    private AdapterCategories adapterCat;
    private HomeMoviesAdapter adapterMovies;
    private RecyclerView.LayoutManager layoutManagerCat;
    private ArrayList<LiveCategoryModel> categories = new ArrayList<>();

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("HH:mm");
    private HomeObject magicAction;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    private List<MoviesModel> homeMovies = new ArrayList<>();

    /**
     * Request code for the live player opened from a match click.
     */
    int request_Code = 15114;
    private void setRecyclerViewWidthToScreen(RecyclerView recyclerView) {
        // Posted so it runs after the RecyclerView has been laid out and has layout params to
        // change.
        recyclerView.post(() -> {
            // Full display width in pixels, not the parent's width, so the row can extend past any
            // padding of its container.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

            if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).width = screenWidth;
            } else if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).width = screenWidth;
            } else {
                params.width = screenWidth;
            }

            // Setting the params back requests a new layout; changing the width field alone would
            // not redraw the view.
            recyclerView.setLayoutParams(params);
        });
    }

    /**
     * Relaunches the package's launcher activity in a fresh task, then ends the process with exit
     * code 0. The exit runs even when the package has no launch intent, so the app then just
     * closes.
     */
    public void restartApp(Context context) {
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(mStartActivity);
        }
        Runtime.getRuntime().exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the inflated layout uses strings for
        // the stored language.
        ZalApp.setLocale(this,ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        helper = ZalApp.getPreferencesHelper();

        if (helper.getLanguage().equals("ar")) {
            // Set RTL
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            // Set LTR
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        int deviceType = ZalApp.getDeviceType(this);

        // Set the content view based on the device type
        switch (deviceType) {
            case ZalApp.DEVICE_TYPE_PHONE:
                device_type = MOBILE;
                setContentView(R.layout.activity_choose_phone);
                break;
            case ZalApp.DEVICE_TYPE_TV:
            case ZalApp.DEVICE_TYPE_TABLET:
                device_type = TV;
                setContentView(R.layout.activity_choose_tv);
                break;
            default:
                break;
        }

        // Must follow setContentView: it resolves the @BindView fields and @OnClick handlers
        // against whichever layout was just inflated.
        ButterKnife.bind(this);

        // On TV in Arabic the D-pad order is set by hand: right moves live, movies, series,
        // settings, left moves back, and each end tile points to itself so focus cannot leave the
        // row sideways.
        if (device_type.equals(TV)&& helper.getLanguage().equals("ar")) {
            live.setNextFocusLeftId(R.id.live);
            live.setNextFocusRightId(R.id.movies);
            movies.setNextFocusRightId(R.id.series);
            movies.setNextFocusLeftId(R.id.live);
            series.setNextFocusRightId(R.id.img_setting_choose);
            series.setNextFocusLeftId(R.id.movies);
            img_setting_choose.setNextFocusRightId(R.id.img_setting_choose);
            img_setting_choose.setNextFocusLeftId(R.id.series);
        }

        // The loading view stays up until the cached flag or the view model's load result replaces
        // it.
        loadingView.setVisibility(View.VISIBLE);

        helper = ZalApp.getPreferencesHelper();

        // These clock views are not bound by ButterKnife. They must be found before
        // startClockUpdater, whose first tick sets their text.
        tvDay = findViewById(R.id.tvDay);
        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
        tvAmPm = findViewById(R.id.tvAmPm);

        startClockUpdater();

        // ViewModelProviders keeps the same ChooseViewModel across configuration changes. The sync
        // starts before the observers below are added, which still receive the latest value once
        // active.
        viewModel = ViewModelProviders.of(this).get(ChooseViewModel.class);
        viewModel.getAllDataWithParams();

        fetchRemoteConfig();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Any failure emission switches to the error layout; matches and movies feed the shared
        // bottom row.
        viewModel.getIsDataFailed().observe(this, this::showFailureLayout);
        viewModel.getHomeMatchesLiveData().observe(this, this::onHomeMatchesResponse);
        viewModel.getHomeMoviesLiveData().observe(this, this::onHomeMoviesResponse);

       // Only an explicit TRUE acts: it hides loading and home, shows the error layout with its
       // retry icon, and shows a long toast.
       viewModel.getIsAccountExpired().observe(this, expired -> {
            if (Boolean.TRUE.equals(expired)) {
                loadingView.setVisibility(View.GONE);
                homeLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Your subscription has expired. Please renew to continue.", Toast.LENGTH_LONG).show();
            }
        });


        if (helper.getPassLock() == null) {
            helper.setPassLock("0000");
        }

        userName = helper.getUserName();
        password = helper.getPassword();
        String expirationDate = helper.getExpirationDate();
        // A null or empty stored date leaves both date labels untouched.
        if (expirationDate != null && !expirationDate.isEmpty()) {
            String formattedDate = expirationDate;
            try {
                // The stored value is seconds since the epoch and Date takes milliseconds, hence
                // the factor 1000: for example 90 becomes 90000.
                long timestamp = Long.parseLong(expirationDate);
                formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(timestamp * 1000L));
                expireDate.setText(formattedDate);
            } catch (NumberFormatException e) {
                expireDate.setText(expirationDate);
            }
            // Looked up and null-checked because the label may exist in only one of the two
            // layouts; the clock box below is handled the same way.
            TextView subscriptionText = findViewById(R.id.subscriptionText);
            if (subscriptionText != null) {
                subscriptionText.setText("Subscription expiration date: " + formattedDate);
            }
        }

        View clockBox = findViewById(R.id.clockBox);
        if (clockBox != null) {
            clockBox.setBackgroundResource(R.drawable.home_clock_background);
        }

        mac = helper.getMAC();

        // Gives D-pad users a starting point on the live tile.
        live.requestFocus();

        //we use local caching instead checking for updates every app start
        if(!helper.getIFDataLoaded()) {
            // The observer is only needed on an uncached start; showLayout stores the flag on
            // success so later starts skip the wait.
            viewModel.getDataIsLoadedLive().observe(this, this::showLayout);
        }
        else{
            loadingView.setVisibility(View.GONE);
            homeLayout.setVisibility(View.VISIBLE);
        }
        // Retry re-registers the load observer as well, because a start from cache never
        // registered one and would otherwise stay on the loading view.
        retryIcon.setOnClickListener(v -> {
            errorLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            viewModel.getDataIsLoadedLive().observe(this, this::showLayout);
            viewModel.getAllDataWithParams();
        });
        findViewById(R.id.search_tile).setOnClickListener(v -> startActivity(new Intent(this, GlobalSearchActivity.class)));

        NetworkMonitor.hasInternetConnection(hasInternet -> {
            // Online leaves the layout to the sync's result (it may have shown the expired error).
            if (!hasInternet) {
                showFailureLayout(true);
            }
        });
        // Makes the upcoming row span the whole screen width once it has been laid out.
        setRecyclerViewWidthToScreen(upComingRv);
    }

    private void startClockUpdater() {
        // Each tick formats the current time in the default locale, which attachBaseContext set to
        // the stored language, and reposts itself. The 30-second delay keeps the minute display at
        // most half a minute behind.
        clockRunnable = new Runnable() {
            @Override
            public void run() {
                Date currentDate = new Date();
                String dayOfWeek = new SimpleDateFormat("EEE", Locale.getDefault()).format(currentDate);
                String day = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(currentDate);
                // hh is the 12-hour clock, which is why the AM/PM marker gets its own label.
                String time = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(currentDate);
                String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(currentDate);

                tvDay.setText(dayOfWeek);
                tvDate.setText(day);
                tvTime.setText(time);
                tvAmPm.setText(amPm);

                handler.postDelayed(this, 30000);
            }
        };
        handler.post(clockRunnable);
    }

    /**
     * Removes the pending tick so the clock loop stops. onDestroy calls this before clearing the
     * handler entirely.
     */
    private void stopClockUpdater() {
        if (handler != null && clockRunnable != null) {
            handler.removeCallbacks(clockRunnable);
        }
    }

    private void getMatchOrLastUpdate() {
        // A stored value of 2 selects today's matches; any other value selects upcoming media,
        // which filterByType narrows later.
        boolean isThereMatchEnabled = helper.getLastUpdateHomeView() == 2;
        int lastUpdateHomeView = helper.getLastUpdateHomeView();
        // Fetches only when something changed. For example, stored 0 on the first resume fetches
        // media and records false and 0. Stored 2 next time differs from false, so matches are
        // fetched. Stored 1 after 0 keeps the type false but differs from 0, so media are
        // refetched and refiltered.
        if (isMatchEnabled == null || isThereMatchEnabled != isMatchEnabled || lastUpdateHomeView != lastUpdateHomeViewChanged) {
            if (isThereMatchEnabled) {
                viewModel.getHomeMatches(ZalApp.getPreferencesHelper().getPlayListBaseUrl() + "/api/football/today");
            } else {
                viewModel.getHomeMovies(ZalApp.getPreferencesHelper().getPlayListBaseUrl() + "/api/media/upcoming");
            }
            isMatchEnabled = isThereMatchEnabled;
            lastUpdateHomeViewChanged = lastUpdateHomeView;

        }
    }

    /**
     * Shows the error layout for any value it is given; the retry icon there restarts the sync.
     */
    private void showFailureLayout(Boolean fail) {
        loadingView.setVisibility(View.GONE);
        homeLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showLayout(Boolean loaded) {
        // True means the data loaded. That is when the flag is stored and the home layout shown;
        // false changes nothing.
        if (loaded) {
            helper.setDataIsLoaded(true);
            loadingView.setVisibility(View.GONE);
            homeLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void onHomeMatchesResponse(Resource<List<HomeMatchModel>> response) {
        // A null resource, an ERROR status or any other status leaves the row as it was. Each
        // SUCCESS installs a new adapter in the shared upComingRv, replacing the movies adapter if
        // one was set.
        if (response != null) {
            switch (response.status) {
                case SUCCESS:
                    if (response.data != null) {
                        HomeMatchesAdapter matchesAdapter = new HomeMatchesAdapter(response.data, Choose.this, this);  //adapter for matches
                        upComingRv.setAdapter(matchesAdapter);
                        // The label is resolved through LocalHelper in the stored language rather
                        // than through the activity's resources.
                        upComingLabel.setText(LocalHelper.getStringLocal(this, R.string.last_update, ZalApp.getPreferencesHelper().getLanguage()));
                    }

                    break;
                case ERROR:
                    break;
            }
        }
    }

    private void onHomeMoviesResponse(Resource<List<HomeMovieModel>> response) {
        if (response != null) {
            switch (response.status) {
                case SUCCESS:
                    if (response.data != null) {
                        // Filters with the preference current when the response arrives, not the
                        // one at request time.
                        List<HomeMovieModel> filteredMedia = filterByType(response.data, helper.getLastUpdateHomeView());
                        adapterMovies = new HomeMoviesAdapter(filteredMedia,Choose.this, this);  //adapter for movies
                        upComingRv.setAdapter(adapterMovies);
                        upComingLabel.setText(LocalHelper.getStringLocal(this, R.string.last_update, ZalApp.getPreferencesHelper().getLanguage()));
                    }

                    break;
                case ERROR:
                    break;
            }
        }
    }

    /**
     * Always returns a new list and never the input. For -1 it copies everything; for 0 it keeps
     * "movie"; for any other value, including 2, it keeps "series".
     */
    public List<HomeMovieModel> filterByType(List<HomeMovieModel> allMovies,int  contentType) {
        if (allMovies == null || allMovies.isEmpty()) {
            return new ArrayList<>();
        }

        if (contentType == -1){
            return new ArrayList<>(allMovies);
        }

        String desiredType = (contentType == 0) ? "movie" : "series";
        List<HomeMovieModel> filteredList = new ArrayList<>();

        for (HomeMovieModel movie : allMovies) {
            // Case-insensitive, and null entries or a null type are dropped. For example, [movie
            // A, Series B, null] with 0 gives [A] and with 1 gives [B].
            if (movie != null && desiredType.equalsIgnoreCase(movie.getType())) {
                filteredList.add(movie);
            }
        }

        return filteredList;
    }

    /**
     * Loads url into img with Glide using fit-center scaling and a default icon placeholder, at
     * high priority, skipping the memory cache and without a fade animation.
     */
    private void LoadImage(ImageView img, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .apply(requestOptions).into(img);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, for example after a dialog or when returning
        // from another screen, because the system bars can reappear while focus is elsewhere.
        // Sticky immersive lets a swipe show them only briefly.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @OnClick(R.id.live)
    void GoLive() {
        Intent intent = new Intent(this, NewLiveActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.movies)
    void GoMovies() {
        Intent intent = new Intent(this, MoviesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.series)
    void GoSeries() {
        Intent intent = new Intent(this, SeriesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.last_update)
    void GoLastUpdate() {
        // The last_update tile opens RadioActivity.
        Intent intent = new Intent(this, RadioActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.extra_category_layout)
    void openExtraCategory() {
        showLogoutConfirmation();
    }

    private void showLogoutConfirmation() {
        // Inflated with a null parent because the dialog window becomes its parent.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // Window styling and button wiring happen in the show listener, once the dialog window
        // exists. The transparent background lets the custom layout's own shape show.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            TextView yesButton = dialogView.findViewById(R.id.tv_yes);
            TextView noButton = dialogView.findViewById(R.id.tv_no);
            // The width is 350dp on phones and 400dp otherwise, converted with dpToPx; the height
            // wraps the content.
            if (device_type.equals(MOBILE)) {
                dialog.getWindow().setLayout(dpToPx(350), WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout(dpToPx(400), WindowManager.LayoutParams.WRAP_CONTENT);
            }
            yesButton.setOnClickListener(v -> {
                dialog.dismiss();
                performLogout();
            });

            noButton.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Default focus on "no", so a D-pad confirm press cancels instead of logging out.
            noButton.requestFocus();
        });
        dialog.show();
    }

    private void performLogout() {
        // Clears local data first, resets the loaded flag, selected channel and category, and only
        // then wipes the preferences.
        viewModel.clearDatabase();

        helper.setDataIsLoaded(false);
        helper.setSelectedChannelId(-1);
        helper.setSelectedCategory("");
        helper.clear();

        Intent intent = new Intent(this, AuthSelectionActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the auth screen cannot
        // return to this signed-out home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.img_setting_choose)
    void showCustomizeSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Shows the content area and the three main tiles again and marks the current view as the home
     * choice.
     */
    private void hideCustomizeSettings() {
        contentLayout.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);
        movies.setVisibility(View.VISIBLE);
        series.setVisibility(View.VISIBLE);
        currentView = CHOOSE;
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Hides both system bars in sticky immersive mode and keeps the layout stable so content
        // does not jump when a bar briefly shows.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(uiOptions);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Re-applied on every start because returning from another activity can restore the system
        // bars.
        hideSystemUI();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopClockUpdater();
        // Drops every message on this handler, not just the clock tick, so nothing posted here
        // runs against the destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after the first onCreate, so the initial home-row fetch happens here rather
        // than in onCreate.
        getMatchOrLastUpdate();
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 350dp at density 2.75 is
        // 962.5, which becomes 963, and at density 1.5 it is 525.5, which becomes 525.
        return (int) ((dp * density) + 0.5f);
    }

    @Override
    public void LockCategory(LiveCategoryModel category, int p) {
        // Toggles the lock: a value of 1 unlocks and any other value locks. Both paths keep the
        // scroll at position p and redraw the whole list.
        if (category.getIsLocked() == 1) {
            viewModel.RemoveCategoryFromLocked(category);
            adapterCat.setScrollToPosition(p);
            adapterCat.notifyDataSetChanged();
        } else {
            viewModel.AddCategoryToLocked(category);
            adapterCat.setScrollToPosition(p);
            adapterCat.notifyDataSetChanged();
        }
    }


    @Override
    public void showCategoryChannels(LiveCategoryModel category, int p) {
    }


    /**
     * Builds both animator sets once per view and replaces any focus listener the view already
     * had. Gaining focus scales the view to 1.2 and raises its elevation to 20 over 200 ms; losing
     * focus returns it to 1 and 0.
     */
    public void setAnimation(View view) {
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(view, "elevation", 20f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.2f);
        elevationAnimator.setDuration(200);
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);

        ObjectAnimator elevationAnimator2 = ObjectAnimator.ofFloat(view, "elevation", 0f);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 1f);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f);
        elevationAnimator2.setDuration(200);
        scaleXAnimator2.setDuration(200);
        scaleYAnimator2.setDuration(200);
        // Combine and play the animators on focus
        final AnimatorSet focusAnimatorSet = new AnimatorSet();
        focusAnimatorSet.play(elevationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        final AnimatorSet unFocusAnimatorSet = new AnimatorSet();
        unFocusAnimatorSet.play(elevationAnimator2).with(scaleXAnimator2).with(scaleYAnimator2);
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusAnimatorSet.start();
            } else {
                unFocusAnimatorSet.start();
            }
        });
    }

    /**
     * Stores a fixed backend base as the subtitle URL on every create.
     */
    private void fetchRemoteConfig() {
        String backendUrl = "https://api.backend.example";
        helper.setSubtitleUrl(backendUrl);
    }

    @Override
    public void matchClicked(HomeMatchModel match) {
        // The channel is looked up off the main thread; a match whose channel is not in the
        // database just ignores the click. The player finds the channel in its category by "id".
        viewModel.fetchChannelByStreamIdAsync(match.getChannelId(), model -> {
            if (model == null) return;
            Log.e("matchClicked", String.valueOf(model.getName()));
            Intent intent = new Intent(this, LiveZalPlayer.class);
            // The player reads "id" as a String, so the stream id is converted; "categoryP"
            // carries the category id as the model returns it.
            intent.putExtra("id", String.valueOf(model.getStreamId()));
            intent.putExtra("categoryP", model.getCategoryId());
            startActivityForResult(intent, request_Code);
        });
    }

    @Override
    public void MoviesClicked(HomeMovieModel movie) {
        // The match on "movie" is exact and case-sensitive, unlike filterByType. Any other type,
        // including null, is handled as a series.
        if(Objects.equals(movie.getType(), "movie")){
            // The stream URL is base/movie/user/password/streamId.extension; for example, stream
            // 42 with extension mkv ends in "/42.mkv".
            String moviesUrl = ZalApp.getPreferencesHelper().getUrl() + "/movie/" +
                    helper.getUserName() + "/" +
                    helper.getPassword() + "/" + movie.getStreamId() + "." + movie.getContainerExtension();
            Intent intent = new Intent(this, MoviesInfoActivity.class);
            intent.putExtra("name", movie.getTitle());
            intent.putExtra("icon", movie.getPoster());
            intent.putExtra("url", moviesUrl);
            // Both "num" and "id" carry the stream id.
            intent.putExtra("num", String.valueOf(movie.getStreamId()));
            intent.putExtra("id", String.valueOf(movie.getStreamId()));
            startActivity(intent);
        }else{
            // Series open the VOD player directly, with the series id, poster, title and category
            // as extras.
            Intent intent = new Intent(this, VodZalPlayer.class);
            intent.putExtra("type", "series");
            intent.putExtra("seriesId", movie.getStreamId());
            intent.putExtra("seriesImg", movie.getPoster());
            intent.putExtra("seriesName", movie.getTitle());
            intent.putExtra("categoryId", movie.getCategory_id());
            startActivity(intent);

        }
    }

    @Override
    public void MoviesFocused(HomeMovieModel movie, Boolean focused, int pos) {

    }

    /**
     * Runs before onCreate, so both the context resources and the JVM default locale already use
     * the stored language. The default locale also drives the clock's day and AM/PM text.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();

        // API 24 and above wrap the base in a configuration context; older versions change the
        // base resources' configuration in place.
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

    @Override
    public void matchFocused(HomeMatchModel match, Boolean focused, int pos) {

    }
}
