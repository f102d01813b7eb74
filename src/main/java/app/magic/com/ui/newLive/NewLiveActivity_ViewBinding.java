/*
 * Connects NewLiveActivity's view fields to views in its layout and attaches click handlers, then
 * undoes that work. The constructor looks up each id under a root view and writes the result into
 * the activity's fields. It also installs debounced listeners on the catch-up button, the
 * search-action button and the five nav views, and each listener forwards to a method on the
 * activity. Most lookups are required and fail through ButterKnife's Utils when the id is absent
 * or the view has the wrong type, while the nav views are optional. unbind nulls every field and
 * removes the listeners, and it may run only once per binding.
 */
package app.magic.com.ui.newLive;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the bound activity and the views that received listeners, so unbind can reverse exactly
 * what the constructor did.
 */
public class NewLiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here as its "already cleared"
     * marker, so a second unbind call throws instead of silently passing.
     */
    private NewLiveActivity target;

    /**
     * Private copies of the views that got click listeners, kept apart from the activity's fields
     * so unbind can still detach the listeners after those fields are nulled.
     */
    private View btnCatchUpView;
    private View btnSearchActionView;
    /**
     * The five nav copies stay null when the layout has no view with that id, which is why unbind
     * checks each of them before use.
     */
    private View navHomeView;
    private View navLiveView;
    private View navMoviesView;
    private View navSeriesView;
    private View navFavoritesView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set, or the required lookups below find nothing and throw.
     */
    public NewLiveActivity_ViewBinding(NewLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup searches only the subtree under source, and each description string such as
     * "field 'item_count'" is what appears in the exception message when that view is missing or
     * has the wrong type.
     */
    public NewLiveActivity_ViewBinding(final NewLiveActivity target, View source) {
        this.target = target;

        // Bound with the view type each field is declared as, so changing a view's class in the
        // layout without changing it here fails at bind time rather than on first use.
        target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.mediaRouteButton, "field 'mediaRouteButton'", MediaRouteButton.class);
        target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTimeTv'", TextView.class);

        // Seven number/name TextView pairs for the day labels, bound in order from the first day
        // to the seventh; the names forth and six are taken as written in the layout ids.
        target.firstDayNum = Utils.findRequiredViewAsType(source, R.id.firstDayNum, "field 'firstDayNum'", TextView.class);
        target.firstDayName = Utils.findRequiredViewAsType(source, R.id.firstDayName, "field 'firstDayName'", TextView.class);
        target.secondDayNum = Utils.findRequiredViewAsType(source, R.id.secondDayNum, "field 'secondDayNum'", TextView.class);
        target.secondDayName = Utils.findRequiredViewAsType(source, R.id.secondDayName, "field 'secondDayName'", TextView.class);
        target.thirdDayNum = Utils.findRequiredViewAsType(source, R.id.thirdDayNum, "field 'thirdDayNum'", TextView.class);
        target.thirdDayName = Utils.findRequiredViewAsType(source, R.id.thirdDayName, "field 'thirdDayName'", TextView.class);
        target.forthDayNum = Utils.findRequiredViewAsType(source, R.id.forthDayNum, "field 'forthDayNum'", TextView.class);
        target.forthDayName = Utils.findRequiredViewAsType(source, R.id.forthDayName, "field 'forthDayName'", TextView.class);
        target.fifthDayNum = Utils.findRequiredViewAsType(source, R.id.fifthDayNum, "field 'fifthDayNum'", TextView.class);
        target.fifthDayName = Utils.findRequiredViewAsType(source, R.id.fifthDayName, "field 'fifthDayName'", TextView.class);
        target.sixDayNum = Utils.findRequiredViewAsType(source, R.id.sixDayNum, "field 'sixDayNum'", TextView.class);
        target.sixDayName = Utils.findRequiredViewAsType(source, R.id.sixDayName, "field 'sixDayName'", TextView.class);
        target.sevenDayNum = Utils.findRequiredViewAsType(source, R.id.sevenDayNum, "field 'sevenDayNum'", TextView.class);
        target.sevenDayName = Utils.findRequiredViewAsType(source, R.id.sevenDayName, "field 'sevenDayName'", TextView.class);

        // One LinearLayout per day, in the same first-to-seventh order as the day labels above.
        target.todayEPGLayout = Utils.findRequiredViewAsType(source, R.id.todayEPGLayout, "field 'todayEPGLayout'", LinearLayout.class);
        target.secondDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.secondDayEPGLayout, "field 'secondDayEPGLayout'", LinearLayout.class);
        target.thirdDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.thirdDayEPGLayout, "field 'thirdDayEPGLayout'", LinearLayout.class);
        target.forthDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.forthDayEPGLayout, "field 'forthDayEPGLayout'", LinearLayout.class);
        target.fifthDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.fifthDayEPGLayout, "field 'fifthDayEPGLayout'", LinearLayout.class);
        target.sixDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.sixDayEPGLayout, "field 'sixDayEPGLayout'", LinearLayout.class);
        target.sevenDayEPGLayout = Utils.findRequiredViewAsType(source, R.id.sevenDayEPGLayout, "field 'sevenDayEPGLayout'", LinearLayout.class);

        target.noFavTextView = Utils.findRequiredViewAsType(source, R.id.noFavTextView, "field 'noFavTextView'", TextView.class);
        target.buttonsLayput = Utils.findRequiredViewAsType(source, R.id.buttonsLayput, "field 'buttonsLayput'", LinearLayout.class);

        // A plain findRequiredView is used because btnCatchUp is declared as View, and the same
        // instance is kept in both the activity field and btnCatchUpView.
        View catchUpView = Utils.findRequiredView(source, R.id.btnCatchUp, "field 'btnCatchUp'");
        target.btnCatchUp = catchUpView;
        btnCatchUpView = catchUpView;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
        // handling has finished, so a double tap calls onCatchUp once.
        catchUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCatchUp();
            }
        });

        // Bound the same way as btnCatchUp, with its own private copy so unbind can clear the
        // listener.
        View searchActionView = Utils.findRequiredView(source, R.id.btnSearchAction, "field 'btnSearchAction'");
        target.btnSearchAction = searchActionView;
        btnSearchActionView = searchActionView;
        searchActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearchAction();
            }
        });
        // These three top buttons are only bound as views, and no listener is attached to them in
        // this class.
        target.btnTopCategories = Utils.findRequiredView(source, R.id.btnTopCategories, "field 'btnTopCategories'");
        target.btnTopFavorites = Utils.findRequiredView(source, R.id.btnTopFavorites, "field 'btnTopFavorites'");
        target.btnTopSearch = Utils.findRequiredView(source, R.id.btnTopSearch, "field 'btnTopSearch'");


        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", LinearLayout.class);
        target.channelsProgressBar = Utils.findRequiredViewAsType(source, R.id.channelsProgressBar, "field 'channelsProgressBar'", ProgressBar.class);
        target.liveChannelsRV = Utils.findRequiredViewAsType(source, R.id.liveChannelsRV, "field 'liveChannelsRV'", RecyclerView.class);
        target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
        // The layout id exoplayer is bound to the field playerView, so renaming either one means
        // updating this line.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
        target.epgRV = Utils.findRequiredViewAsType(source, R.id.epgRV, "field 'epgRV'", RecyclerView.class);
        target.epgDaysLayout = Utils.findRequiredViewAsType(source, R.id.epgDaysLayout, "field 'epgDaysLayout'", LinearLayout.class);
        target.channelInfoBar = Utils.findRequiredViewAsType(source, R.id.channelInfoBar, "field 'channelInfoBar'", LinearLayout.class);
        target.channelInfoThumb = Utils.findRequiredViewAsType(source, R.id.channelInfoThumb, "field 'channelInfoThumb'", ImageView.class);
        target.channelInfoName = Utils.findRequiredViewAsType(source, R.id.channelInfoName, "field 'channelInfoName'", TextView.class);
        target.channelInfoProgram = Utils.findRequiredViewAsType(source, R.id.channelInfoProgram, "field 'channelInfoProgram'", TextView.class);
        target.channelInfoRemaining = Utils.findRequiredViewAsType(source, R.id.channelInfoRemaining, "field 'channelInfoRemaining'", TextView.class);

        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        // btn_search_nav is bound as a plain View with no listener here, while ed_search and
        // navSearchBox must be EditText in the layout.
        target.btn_search_nav = Utils.findRequiredView(source, R.id.btn_search_nav, "field 'btn_search_nav'");
        target.navSearchBox = Utils.findRequiredViewAsType(source, R.id.navSearchBox, "field 'navSearchBox'", EditText.class);

        // An optional lookup: findViewById returns null when the id is absent, the field still
        // gets that null, and no listener is set. For example, a layout with navHome but no
        // navLive ends with navHome listening and navLive and navLiveView both null.
        View navHome = source.findViewById(R.id.navHome);
        target.navHome = navHome;
        if (navHome != null) {
            // The private copy is set only inside the null check, which matches the null checks
            // unbind performs before detaching.
            navHomeView = navHome;
            navHome.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onNavHome();
                }
            });
        }
        // Same optional pattern as navHome, and each nav view is handled on its own, so any subset
        // of the five may be present.
        View navLive = source.findViewById(R.id.navLive);
        target.navLive = navLive;
        if (navLive != null) {
            navLiveView = navLive;
            navLive.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onNavLive();
                }
            });
        }
        View navMovies = source.findViewById(R.id.navMovies);
        target.navMovies = navMovies;
        if (navMovies != null) {
            navMoviesView = navMovies;
            navMovies.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onNavMovies();
                }
            });
        }
        View navSeries = source.findViewById(R.id.navSeries);
        target.navSeries = navSeries;
        if (navSeries != null) {
            navSeriesView = navSeries;
            navSeries.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onNavSeries();
                }
            });
        }
        View navFavorites = source.findViewById(R.id.navFavorites);
        target.navFavorites = navFavorites;
        if (navFavorites != null) {
            navFavoritesView = navFavorites;
            navFavorites.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onNavFavorites();
                }
            });
        }
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);

        // full_screen must be a FrameLayout and categoryName a TextView in the layout, or binding
        // fails.
        target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);

        // Views for recording state; the layout ids use underscores while the fields are camel
        // case, so the id names, not the field names, must match the layout.
        target.recordRateRootView = Utils.findRequiredViewAsType(source, R.id.record_rate_root, "field 'recordRateRootView'", ConstraintLayout.class);
        target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
        target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);

        target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.categoriesRV = Utils.findRequiredViewAsType(source, R.id.categoriesRV, "field 'categoriesRV'", RecyclerView.class);

        // The generic ids view1 and view2 map to channelListLayout and channelGridLayout, and they
        // must be a LinearLayout and a ConstraintLayout respectively.
        target.channelListLayout = Utils.findRequiredViewAsType(source, R.id.view1, "field 'channelListLayout'", LinearLayout.class);
        target.channelGridLayout = Utils.findRequiredViewAsType(source, R.id.view2, "field 'channelGridLayout'", ConstraintLayout.class);

        target.channelNewViewRV = Utils.findRequiredViewAsType(source, R.id.channelNewViewRV, "field 'channelNewViewRV'", RecyclerView.class);

    }

    /**
     * Reads the target into a local and clears this.target before anything else, so even a later
     * failure leaves the binding marked as cleared.
     */
    @Override
    public void unbind() {
        NewLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; the order does not
        // matter because no field is read after it is cleared.
        target.item_count = null;
        target.mediaRouteButton = null;
        target.currentTimeTv = null;
        target.firstDayNum = null;
        target.firstDayName = null;
        target.secondDayNum = null;
        target.secondDayName = null;
        target.thirdDayNum = null;
        target.thirdDayName = null;
        target.forthDayNum = null;
        target.forthDayName = null;
        target.fifthDayNum = null;
        target.fifthDayName = null;
        target.sixDayNum = null;
        target.sixDayName = null;
        target.sevenDayNum = null;
        target.sevenDayName = null;
        target.todayEPGLayout = null;
        target.secondDayEPGLayout = null;
        target.thirdDayEPGLayout = null;
        target.forthDayEPGLayout = null;
        target.fifthDayEPGLayout = null;
        target.sixDayEPGLayout = null;
        target.sevenDayEPGLayout = null;
        target.noFavTextView = null;
        target.buttonsLayput = null;
        // Only the activity's references are cleared here, and the binding's own copies of these
        // two buttons remain until their listeners are removed below.
        target.btnCatchUp = null;
        target.btnSearchAction = null;

        target.btnTopCategories = null;
        target.btnTopFavorites = null;
        target.btnTopSearch = null;


        target.playerLayout = null;
        target.channelsProgressBar = null;
        target.liveChannelsRV = null;
        target.main_media_frame = null;
        target.playerView = null;
        target.epgRV = null;
        target.epgDaysLayout = null;
        target.channelInfoBar = null;
        target.channelInfoThumb = null;
        target.channelInfoName = null;
        target.channelInfoProgram = null;
        target.channelInfoRemaining = null;
        target.ed_search = null;
        target.btn_search_nav = null;
        target.navSearchBox = null;
        // The nav fields are nulled unconditionally, which is harmless when they were already null
        // because the layout lacked them.
        target.navHome = null;
        target.navLive = null;
        target.navMovies = null;
        target.navSeries = null;
        target.navFavorites = null;
        target.contentLayout = null;
        target.full_screen = null;
        target.categoryName = null;
        target.recordRateRootView = null;
        target.recordStateIcon = null;
        target.recordStateText = null;
        target.chronometer = null;
        target.channel_info_logo = null;
        target.tv_channel_name = null;
        target.tv_channel_num = null;
        target.tv_channel_number = null;
        target.categoriesRV = null;
        target.channelListLayout = null;
        target.channelGridLayout = null;
        target.channelNewViewRV = null;

        // No null check is needed here, because both button copies come from required lookups, so
        // they are non-null whenever the constructor finished.
        btnCatchUpView.setOnClickListener(null);
        btnCatchUpView = null;
        btnSearchActionView.setOnClickListener(null);
        btnSearchActionView = null;
        // Each nav copy is checked because it is null when its view was not found at bind time;
        // only the views that received a listener have it removed.
        if (navHomeView != null) { navHomeView.setOnClickListener(null); navHomeView = null; }
        if (navLiveView != null) { navLiveView.setOnClickListener(null); navLiveView = null; }
        if (navMoviesView != null) { navMoviesView.setOnClickListener(null); navMoviesView = null; }
        if (navSeriesView != null) { navSeriesView.setOnClickListener(null); navSeriesView = null; }
        if (navFavoritesView != null) { navFavoritesView.setOnClickListener(null); navFavoritesView = null; }

    }
}
