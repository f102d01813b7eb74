/*
 * Binds the activity_new_live_tv layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by resource id and, once every lookup has
 * succeeded, passes the views to the private constructor, which stores them in public final
 * fields. So an instance exists only when all views were found, and each field then holds a
 * non-null view of its declared type for the life of the object. If any id is absent, bind throws
 * a NullPointerException naming that id and no instance is created.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Holds direct references to the views of one inflated tree, so callers reach them through fields
 * instead of repeated id searches; nothing in the instance changes after construction.
 */
public final class ActivityNewLiveTvBinding implements ViewBinding {
  /**
   * Top of the tree handed to bind; bind casts its argument to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set exactly once, by the constructor, from the view bind found for it;
   * the fields are final, so replacing a view in the tree at runtime leaves the field pointing at
   * the old view.
   */
  @NonNull
  public final LinearLayout btnCatchUp;

  @NonNull
  public final LinearLayout btnColorBlue;

  @NonNull
  public final LinearLayout btnColorGreen;

  @NonNull
  public final LinearLayout btnColorRed;

  @NonNull
  public final LinearLayout btnColorYellow;

  @NonNull
  public final LinearLayout btnSearchAction;

  /**
   * Bound from R.id.btn_search_nav: field names drop the underscores of snake_case ids, while
   * fields such as btnCatchUp share their id's name exactly, so renaming an id in the layout
   * renames both the R constant and this field.
   */
  @NonNull
  public final TextView btnSearchNav;

  @NonNull
  public final ImageView btnTopCategories;

  @NonNull
  public final LinearLayout btnTopFavorites;

  @NonNull
  public final ImageView btnTopSearch;

  /**
   * Bound from R.id.buttonsLayput, spelled the same as the field, so the id and the field must
   * change together.
   */
  @NonNull
  public final LinearLayout buttonsLayput;

  /**
   * One of four RecyclerView fields, with channelNewViewRV, epgRV and liveChannelsRV; the binding
   * only holds them, and a RecyclerView shows no items until an adapter and layout manager are set
   * on it.
   */
  @NonNull
  public final RecyclerView categoriesRV;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout channelInfoBar;

  @NonNull
  public final ImageView channelInfoLogo;

  @NonNull
  public final TextView channelInfoName;

  @NonNull
  public final TextView channelInfoProgram;

  @NonNull
  public final TextView channelInfoRemaining;

  /**
   * A ConstraintLayout found below the root, bound from R.id.channel_info_root, and distinct from
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout channelInfoRoot;

  @NonNull
  public final ImageView channelInfoThumb;

  @NonNull
  public final RecyclerView channelNewViewRV;

  /**
   * The binding sets no visibility or progress, so this bar starts in whatever state the layout
   * declares.
   */
  @NonNull
  public final ProgressBar channelsProgressBar;

  @NonNull
  public final LinearLayout colorButtonsBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout epgContainer;

  @NonNull
  public final LinearLayout epgDaysLayout;

  @NonNull
  public final RecyclerView epgRV;

  /**
   * A SimpleExoPlayerView from the ExoPlayer UI library; the binding creates no player, so nothing
   * plays until a player is attached to this view.
   */
  @NonNull
  public final SimpleExoPlayerView exoplayer;

  /**
   * The day strip has a LinearLayout plus a Name and a Num TextView for the second through seventh
   * days; the first day has only Name and Num fields, and today has only the layout field
   * todayEPGLayout.
   */
  @NonNull
  public final LinearLayout fifthDayEPGLayout;

  @NonNull
  public final TextView fifthDayName;

  @NonNull
  public final TextView fifthDayNum;

  @NonNull
  public final TextView firstDayName;

  @NonNull
  public final TextView firstDayNum;

  @NonNull
  public final LinearLayout forthDayEPGLayout;

  @NonNull
  public final TextView forthDayName;

  @NonNull
  public final TextView forthDayNum;

  /**
   * One of three FrameLayout fields, with mainMediaFrame and searchTimeRow, bound from the ids
   * full_screen, main_media_frame and searchTimeRow.
   */
  @NonNull
  public final FrameLayout fullScreen;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RecyclerView liveChannelsRV;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * A MediaRouteButton from androidx.mediarouter; the binding only finds it, and no route selector
   * is set here.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView movies;

  @NonNull
  public final TextView navFavorites;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navMovies;

  /**
   * Distinct from edSearch: the two EditText fields come from two ids, navSearchBox and ed_search,
   * so the layout must contain both.
   */
  @NonNull
  public final EditText navSearchBox;

  @NonNull
  public final TextView navSeries;

  @NonNull
  public final TextView noFavTextView;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final FrameLayout searchTimeRow;

  @NonNull
  public final LinearLayout secondDayEPGLayout;

  @NonNull
  public final TextView secondDayName;

  @NonNull
  public final TextView secondDayNum;

  @NonNull
  public final LinearLayout sevenDayEPGLayout;

  @NonNull
  public final TextView sevenDayName;

  @NonNull
  public final TextView sevenDayNum;

  @NonNull
  public final LinearLayout sixDayEPGLayout;

  @NonNull
  public final TextView sixDayName;

  @NonNull
  public final TextView sixDayNum;

  @NonNull
  public final LinearLayout thirdDayEPGLayout;

  @NonNull
  public final TextView thirdDayName;

  @NonNull
  public final TextView thirdDayNum;

  @NonNull
  public final LinearLayout todayEPGLayout;

  @NonNull
  public final LinearLayout topIconBar;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNum;

  /**
   * Separate from tvChannelNum: bind resolves them from R.id.tv_channel_number and
   * R.id.tv_channel_num, two different ids, so each needs its own view in the layout.
   */
  @NonNull
  public final TextView tvChannelNumber;

  @NonNull
  public final LinearLayout view1;

  /**
   * A ConstraintLayout nested below the root and bound from R.id.view2; view1, just above, is a
   * LinearLayout from R.id.view1.
   */
  @NonNull
  public final ConstraintLayout view2;

  private ActivityNewLiveTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCatchUp, @NonNull LinearLayout btnColorBlue,
      @NonNull LinearLayout btnColorGreen, @NonNull LinearLayout btnColorRed,
      @NonNull LinearLayout btnColorYellow, @NonNull LinearLayout btnSearchAction,
      @NonNull TextView btnSearchNav, @NonNull ImageView btnTopCategories,
      @NonNull LinearLayout btnTopFavorites, @NonNull ImageView btnTopSearch,
      @NonNull LinearLayout buttonsLayput, @NonNull RecyclerView categoriesRV,
      @NonNull TextView categoryName, @NonNull LinearLayout channelInfoBar,
      @NonNull ImageView channelInfoLogo, @NonNull TextView channelInfoName,
      @NonNull TextView channelInfoProgram, @NonNull TextView channelInfoRemaining,
      @NonNull ConstraintLayout channelInfoRoot, @NonNull ImageView channelInfoThumb,
      @NonNull RecyclerView channelNewViewRV, @NonNull ProgressBar channelsProgressBar,
      @NonNull LinearLayout colorButtonsBar, @NonNull LinearLayout contentLayout,
      @NonNull TextView currentTime, @NonNull EditText edSearch,
      @NonNull LinearLayout epgContainer, @NonNull LinearLayout epgDaysLayout,
      @NonNull RecyclerView epgRV, @NonNull SimpleExoPlayerView exoplayer,
      @NonNull LinearLayout fifthDayEPGLayout, @NonNull TextView fifthDayName,
      @NonNull TextView fifthDayNum, @NonNull TextView firstDayName, @NonNull TextView firstDayNum,
      @NonNull LinearLayout forthDayEPGLayout, @NonNull TextView forthDayName,
      @NonNull TextView forthDayNum, @NonNull FrameLayout fullScreen, @NonNull TextView itemCount,
      @NonNull RecyclerView liveChannelsRV, @NonNull FrameLayout mainMediaFrame,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView movies,
      @NonNull TextView navFavorites, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull EditText navSearchBox, @NonNull TextView navSeries,
      @NonNull TextView noFavTextView, @NonNull LinearLayout playerLayout,
      @NonNull FrameLayout searchTimeRow, @NonNull LinearLayout secondDayEPGLayout,
      @NonNull TextView secondDayName, @NonNull TextView secondDayNum,
      @NonNull LinearLayout sevenDayEPGLayout, @NonNull TextView sevenDayName,
      @NonNull TextView sevenDayNum, @NonNull LinearLayout sixDayEPGLayout,
      @NonNull TextView sixDayName, @NonNull TextView sixDayNum,
      @NonNull LinearLayout thirdDayEPGLayout, @NonNull TextView thirdDayName,
      @NonNull TextView thirdDayNum, @NonNull LinearLayout todayEPGLayout,
      @NonNull LinearLayout topIconBar, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannelNum, @NonNull TextView tvChannelNumber,
      @NonNull LinearLayout view1, @NonNull ConstraintLayout view2) {
    // Plain assignments only: no view is read or changed, so building the object has no effect on
    // the UI.
    this.rootView = rootView;
    this.btnCatchUp = btnCatchUp;
    this.btnColorBlue = btnColorBlue;
    this.btnColorGreen = btnColorGreen;
    this.btnColorRed = btnColorRed;
    this.btnColorYellow = btnColorYellow;
    this.btnSearchAction = btnSearchAction;
    this.btnSearchNav = btnSearchNav;
    this.btnTopCategories = btnTopCategories;
    this.btnTopFavorites = btnTopFavorites;
    this.btnTopSearch = btnTopSearch;
    this.buttonsLayput = buttonsLayput;
    this.categoriesRV = categoriesRV;
    this.categoryName = categoryName;
    this.channelInfoBar = channelInfoBar;
    this.channelInfoLogo = channelInfoLogo;
    this.channelInfoName = channelInfoName;
    this.channelInfoProgram = channelInfoProgram;
    this.channelInfoRemaining = channelInfoRemaining;
    this.channelInfoRoot = channelInfoRoot;
    this.channelInfoThumb = channelInfoThumb;
    this.channelNewViewRV = channelNewViewRV;
    this.channelsProgressBar = channelsProgressBar;
    this.colorButtonsBar = colorButtonsBar;
    this.contentLayout = contentLayout;
    this.currentTime = currentTime;
    this.edSearch = edSearch;
    this.epgContainer = epgContainer;
    this.epgDaysLayout = epgDaysLayout;
    this.epgRV = epgRV;
    this.exoplayer = exoplayer;
    this.fifthDayEPGLayout = fifthDayEPGLayout;
    this.fifthDayName = fifthDayName;
    this.fifthDayNum = fifthDayNum;
    this.firstDayName = firstDayName;
    this.firstDayNum = firstDayNum;
    this.forthDayEPGLayout = forthDayEPGLayout;
    this.forthDayName = forthDayName;
    this.forthDayNum = forthDayNum;
    this.fullScreen = fullScreen;
    this.itemCount = itemCount;
    this.liveChannelsRV = liveChannelsRV;
    this.mainMediaFrame = mainMediaFrame;
    this.mediaRouteButton = mediaRouteButton;
    this.movies = movies;
    this.navFavorites = navFavorites;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navSearchBox = navSearchBox;
    this.navSeries = navSeries;
    this.noFavTextView = noFavTextView;
    this.playerLayout = playerLayout;
    this.searchTimeRow = searchTimeRow;
    this.secondDayEPGLayout = secondDayEPGLayout;
    this.secondDayName = secondDayName;
    this.secondDayNum = secondDayNum;
    this.sevenDayEPGLayout = sevenDayEPGLayout;
    this.sevenDayName = sevenDayName;
    this.sevenDayNum = sevenDayNum;
    this.sixDayEPGLayout = sixDayEPGLayout;
    this.sixDayName = sixDayName;
    this.sixDayNum = sixDayNum;
    this.thirdDayEPGLayout = thirdDayEPGLayout;
    this.thirdDayName = thirdDayName;
    this.thirdDayNum = thirdDayNum;
    this.todayEPGLayout = todayEPGLayout;
    this.topIconBar = topIconBar;
    this.tvChannelName = tvChannelName;
    this.tvChannelNum = tvChannelNum;
    this.tvChannelNumber = tvChannelNumber;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, declared with a narrower type than
   * ViewBinding's View return, which Java allows as a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the tree is not attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityNewLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the non-null parent rule of
    // that form never applies here.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it; a
   * null parent is fine when attachToParent is false.
   */
  @NonNull
  public static ActivityNewLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout
    // parameters and returns the inflated root. With true it would return parent instead, and bind
    // would then cast and search the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_new_live_tv, parent, false);
    if (attachToParent) {
      // Added after inflation but before bind, so if bind throws for a missing view, the new tree
      // is already inside parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they fail with the same missing-view exception as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and which contains every id below. It
   * neither inflates nor attaches anything, so it can wrap a view tree that already exists.
   */
  @NonNull
  public static ActivityNewLiveTvBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Labelled block used as a jump target: each failed lookup breaks out to the code after the
    // block with id still holding the view that was not found, and the return at its end is the
    // only normal way out.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it names exactly the lookup
      // that failed; assigning it afterwards would report the previous view instead.
      id = R.id.btnCatchUp;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment; a view with this id but of another class throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout btnCatchUp = ViewBindings.findChildViewById(rootView, id);
      // Null means no view below rootView carries this id. Checks run in lookup order: if both
      // btnCatchUp and btnColorBlue are absent, only btnCatchUp is reported.
      if (btnCatchUp == null) {
        // Skips every remaining lookup and the return, so no later view is looked up once one is
        // missing.
        break missingId;
      }

      id = R.id.btnColorBlue;
      LinearLayout btnColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnColorBlue == null) {
        break missingId;
      }

      id = R.id.btnColorGreen;
      LinearLayout btnColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnColorGreen == null) {
        break missingId;
      }

      id = R.id.btnColorRed;
      LinearLayout btnColorRed = ViewBindings.findChildViewById(rootView, id);
      if (btnColorRed == null) {
        break missingId;
      }

      id = R.id.btnColorYellow;
      LinearLayout btnColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnColorYellow == null) {
        break missingId;
      }

      id = R.id.btnSearchAction;
      LinearLayout btnSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAction == null) {
        break missingId;
      }

      // Ids with underscores, such as btn_search_nav, are used by their exact R name; only the
      // Java variable is camel case.
      id = R.id.btn_search_nav;
      TextView btnSearchNav = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchNav == null) {
        break missingId;
      }

      id = R.id.btnTopCategories;
      ImageView btnTopCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnTopCategories == null) {
        break missingId;
      }

      id = R.id.btnTopFavorites;
      LinearLayout btnTopFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnTopFavorites == null) {
        break missingId;
      }

      id = R.id.btnTopSearch;
      ImageView btnTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSearch == null) {
        break missingId;
      }

      id = R.id.buttonsLayput;
      LinearLayout buttonsLayput = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayput == null) {
        break missingId;
      }

      id = R.id.categoriesRV;
      RecyclerView categoriesRV = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRV == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.channelInfoBar;
      LinearLayout channelInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoBar == null) {
        break missingId;
      }

      id = R.id.channel_info_logo;
      ImageView channelInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoLogo == null) {
        break missingId;
      }

      id = R.id.channelInfoName;
      TextView channelInfoName = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoName == null) {
        break missingId;
      }

      id = R.id.channelInfoProgram;
      TextView channelInfoProgram = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoProgram == null) {
        break missingId;
      }

      id = R.id.channelInfoRemaining;
      TextView channelInfoRemaining = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoRemaining == null) {
        break missingId;
      }

      id = R.id.channel_info_root;
      ConstraintLayout channelInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoRoot == null) {
        break missingId;
      }

      id = R.id.channelInfoThumb;
      ImageView channelInfoThumb = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoThumb == null) {
        break missingId;
      }

      id = R.id.channelNewViewRV;
      RecyclerView channelNewViewRV = ViewBindings.findChildViewById(rootView, id);
      if (channelNewViewRV == null) {
        break missingId;
      }

      id = R.id.channelsProgressBar;
      ProgressBar channelsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (channelsProgressBar == null) {
        break missingId;
      }

      id = R.id.colorButtonsBar;
      LinearLayout colorButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonsBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.epgContainer;
      LinearLayout epgContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgContainer == null) {
        break missingId;
      }

      id = R.id.epgDaysLayout;
      LinearLayout epgDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (epgDaysLayout == null) {
        break missingId;
      }

      id = R.id.epgRV;
      RecyclerView epgRV = ViewBindings.findChildViewById(rootView, id);
      if (epgRV == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      SimpleExoPlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.fifthDayEPGLayout;
      LinearLayout fifthDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.fifthDayName;
      TextView fifthDayName = ViewBindings.findChildViewById(rootView, id);
      if (fifthDayName == null) {
        break missingId;
      }

      id = R.id.fifthDayNum;
      TextView fifthDayNum = ViewBindings.findChildViewById(rootView, id);
      if (fifthDayNum == null) {
        break missingId;
      }

      id = R.id.firstDayName;
      TextView firstDayName = ViewBindings.findChildViewById(rootView, id);
      if (firstDayName == null) {
        break missingId;
      }

      id = R.id.firstDayNum;
      TextView firstDayNum = ViewBindings.findChildViewById(rootView, id);
      if (firstDayNum == null) {
        break missingId;
      }

      id = R.id.forthDayEPGLayout;
      LinearLayout forthDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (forthDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.forthDayName;
      TextView forthDayName = ViewBindings.findChildViewById(rootView, id);
      if (forthDayName == null) {
        break missingId;
      }

      id = R.id.forthDayNum;
      TextView forthDayNum = ViewBindings.findChildViewById(rootView, id);
      if (forthDayNum == null) {
        break missingId;
      }

      id = R.id.full_screen;
      FrameLayout fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.liveChannelsRV;
      RecyclerView liveChannelsRV = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelsRV == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.movies;
      TextView movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = R.id.navFavorites;
      TextView navFavorites = ViewBindings.findChildViewById(rootView, id);
      if (navFavorites == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMovies;
      TextView navMovies = ViewBindings.findChildViewById(rootView, id);
      if (navMovies == null) {
        break missingId;
      }

      id = R.id.navSearchBox;
      EditText navSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (navSearchBox == null) {
        break missingId;
      }

      id = R.id.navSeries;
      TextView navSeries = ViewBindings.findChildViewById(rootView, id);
      if (navSeries == null) {
        break missingId;
      }

      id = R.id.noFavTextView;
      TextView noFavTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFavTextView == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.searchTimeRow;
      FrameLayout searchTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (searchTimeRow == null) {
        break missingId;
      }

      id = R.id.secondDayEPGLayout;
      LinearLayout secondDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.secondDayName;
      TextView secondDayName = ViewBindings.findChildViewById(rootView, id);
      if (secondDayName == null) {
        break missingId;
      }

      id = R.id.secondDayNum;
      TextView secondDayNum = ViewBindings.findChildViewById(rootView, id);
      if (secondDayNum == null) {
        break missingId;
      }

      id = R.id.sevenDayEPGLayout;
      LinearLayout sevenDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.sevenDayName;
      TextView sevenDayName = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayName == null) {
        break missingId;
      }

      id = R.id.sevenDayNum;
      TextView sevenDayNum = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayNum == null) {
        break missingId;
      }

      id = R.id.sixDayEPGLayout;
      LinearLayout sixDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.sixDayName;
      TextView sixDayName = ViewBindings.findChildViewById(rootView, id);
      if (sixDayName == null) {
        break missingId;
      }

      id = R.id.sixDayNum;
      TextView sixDayNum = ViewBindings.findChildViewById(rootView, id);
      if (sixDayNum == null) {
        break missingId;
      }

      id = R.id.thirdDayEPGLayout;
      LinearLayout thirdDayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayEPGLayout == null) {
        break missingId;
      }

      id = R.id.thirdDayName;
      TextView thirdDayName = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayName == null) {
        break missingId;
      }

      id = R.id.thirdDayNum;
      TextView thirdDayNum = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayNum == null) {
        break missingId;
      }

      id = R.id.todayEPGLayout;
      LinearLayout todayEPGLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayEPGLayout == null) {
        break missingId;
      }

      id = R.id.topIconBar;
      LinearLayout topIconBar = ViewBindings.findChildViewById(rootView, id);
      if (topIconBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_num;
      TextView tvChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNum == null) {
        break missingId;
      }

      id = R.id.tv_channel_number;
      TextView tvChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last of the lookups; getting past this check means all 70 child views were found.
      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // shows up as ClassCastException even when every child exists. Arguments follow the
      // constructor's parameters in order.
      return new ActivityNewLiveTvBinding((ConstraintLayout) rootView, btnCatchUp, btnColorBlue,
          btnColorGreen, btnColorRed, btnColorYellow, btnSearchAction, btnSearchNav,
          btnTopCategories, btnTopFavorites, btnTopSearch, buttonsLayput, categoriesRV, categoryName,
          channelInfoBar, channelInfoLogo, channelInfoName, channelInfoProgram, channelInfoRemaining,
          channelInfoRoot, channelInfoThumb, channelNewViewRV, channelsProgressBar, colorButtonsBar,
          contentLayout, currentTime, edSearch, epgContainer, epgDaysLayout, epgRV, exoplayer,
          fifthDayEPGLayout, fifthDayName, fifthDayNum, firstDayName, firstDayNum, forthDayEPGLayout,
          forthDayName, forthDayNum, fullScreen, itemCount, liveChannelsRV, mainMediaFrame,
          mediaRouteButton, movies, navFavorites, navHome, navMovies, navSearchBox, navSeries,
          noFavTextView, playerLayout, searchTimeRow, secondDayEPGLayout, secondDayName, secondDayNum,
          sevenDayEPGLayout, sevenDayName, sevenDayNum, sixDayEPGLayout, sixDayName, sixDayNum,
          thirdDayEPGLayout, thirdDayName, thirdDayNum, todayEPGLayout, topIconBar, tvChannelName,
          tvChannelNum, tvChannelNumber, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, with package, type and entry, so the message names the view the way the layout does
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not made to catch it; any
    // inflate call on a layout that lacks one of the listed ids fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
