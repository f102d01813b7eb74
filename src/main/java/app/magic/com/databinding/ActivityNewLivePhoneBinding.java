/*
 * Gives typed access to the views of the activity_new_live_phone layout, so callers can reach them
 * without repeated ID lookups. The two inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each required child by resource ID and passes them all
 * to the private constructor, which stores them in final fields next to the root ConstraintLayout.
 * Callers must get an instance through these static factories. If any required view is absent,
 * bind throws instead of returning a partly filled binding.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Inflating the layout again produces a separate binding with its own
 * views.
 */
public final class ActivityNewLivePhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view inside the inflated tree, not a copy. Changing a field's
   * properties, such as text or visibility, changes what that tree shows. The NonNull markers hold
   * because bind only constructs a binding after every lookup has returned a view.
   */
  @NonNull
  public final LinearLayout btnCatchUp;

  @NonNull
  public final LinearLayout btnSearchAction;

  @NonNull
  public final TextView btnSearchNav;

  @NonNull
  public final ImageView btnTopCategories;

  @NonNull
  public final LinearLayout btnTopFavorites;

  @NonNull
  public final ImageView btnTopSearch;

  /**
   * The field name matches its resource ID exactly, so renaming the ID in the layout renames this
   * field and every caller that uses it.
   */
  @NonNull
  public final LinearLayout buttonsLayput;

  /**
   * categoriesRV, channelNewViewRV, epgRV and liveChannelsRV are four separate RecyclerView
   * instances. Each needs its own adapter and layout manager set by the caller; the binding
   * configures none of them.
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

  @NonNull
  public final ConstraintLayout channelInfoRoot;

  @NonNull
  public final ImageView channelInfoThumb;

  @NonNull
  public final RecyclerView channelNewViewRV;

  @NonNull
  public final ProgressBar channelsProgressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentTime;

  /**
   * edSearch is bound to R.id.ed_search, and navSearchBox is bound to R.id.navSearchBox. They are
   * distinct EditText views, so text typed into one does not appear in the other.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout epgContainer;

  @NonNull
  public final LinearLayout epgDaysLayout;

  @NonNull
  public final RecyclerView epgRV;

  /**
   * Typed as ExoPlayer's SimpleExoPlayerView, so the layout must declare this class, or a
   * subclass, under the exoplayer ID. Attaching a player to it is left to the caller.
   */
  @NonNull
  public final SimpleExoPlayerView exoplayer;

  /**
   * The day fields mirror exactly the IDs the layout declares. There are Name and Num text views
   * for first through seventh, and EPGLayout containers for second through seventh plus
   * todayEPGLayout. Nothing here groups them into arrays, so code that walks the days must list
   * each field itself.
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

  @NonNull
  public final FrameLayout fullScreen;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RecyclerView liveChannelsRV;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * Uses the androidx mediarouter MediaRouteButton. The layout must declare that exact class for
   * the lookup's cast to succeed.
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

  /**
   * tvChannelName, tvChannelNum and tvChannelNumber come from three different IDs
   * (tv_channel_name, tv_channel_num, tv_channel_number). They are three independent TextViews,
   * not aliases of one view.
   */
  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNum;

  @NonNull
  public final TextView tvChannelNumber;

  @NonNull
  public final LinearLayout view1;

  /**
   * view2 is a ConstraintLayout nested inside the tree. It is a different object from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout view2;

  /**
   * Private, so bind is the only caller. Its parameter order must match both the field list and
   * the argument list in bind's return statement. Most parameters share the types TextView or
   * LinearLayout, so swapping two of them still compiles but silently binds the wrong views.
   * Adding a view means editing the field, this parameter list, the assignment below and the
   * lookup in bind together.
   */
  private ActivityNewLivePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCatchUp, @NonNull LinearLayout btnSearchAction,
      @NonNull TextView btnSearchNav, @NonNull ImageView btnTopCategories,
      @NonNull LinearLayout btnTopFavorites, @NonNull ImageView btnTopSearch,
      @NonNull LinearLayout buttonsLayput, @NonNull RecyclerView categoriesRV,
      @NonNull TextView categoryName, @NonNull LinearLayout channelInfoBar,
      @NonNull ImageView channelInfoLogo, @NonNull TextView channelInfoName,
      @NonNull TextView channelInfoProgram, @NonNull TextView channelInfoRemaining,
      @NonNull ConstraintLayout channelInfoRoot, @NonNull ImageView channelInfoThumb,
      @NonNull RecyclerView channelNewViewRV, @NonNull ProgressBar channelsProgressBar,
      @NonNull LinearLayout contentLayout, @NonNull TextView currentTime, @NonNull EditText edSearch,
      @NonNull LinearLayout epgContainer, @NonNull LinearLayout epgDaysLayout,
      @NonNull RecyclerView epgRV, @NonNull SimpleExoPlayerView exoplayer,
      @NonNull LinearLayout fifthDayEPGLayout, @NonNull TextView fifthDayName,
      @NonNull TextView fifthDayNum, @NonNull TextView firstDayName, @NonNull TextView firstDayNum,
      @NonNull LinearLayout forthDayEPGLayout, @NonNull TextView forthDayName,
      @NonNull TextView forthDayNum, @NonNull FrameLayout fullScreen, @NonNull TextView itemCount,
      @NonNull RecyclerView liveChannelsRV, @NonNull FrameLayout mainMediaFrame,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView movies,
      @NonNull TextView navFavorites, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull EditText navSearchBox, @NonNull TextView navSeries, @NonNull TextView noFavTextView,
      @NonNull LinearLayout playerLayout, @NonNull FrameLayout searchTimeRow,
      @NonNull LinearLayout secondDayEPGLayout, @NonNull TextView secondDayName,
      @NonNull TextView secondDayNum, @NonNull LinearLayout sevenDayEPGLayout,
      @NonNull TextView sevenDayName, @NonNull TextView sevenDayNum,
      @NonNull LinearLayout sixDayEPGLayout, @NonNull TextView sixDayName,
      @NonNull TextView sixDayNum, @NonNull LinearLayout thirdDayEPGLayout,
      @NonNull TextView thirdDayName, @NonNull TextView thirdDayNum,
      @NonNull LinearLayout todayEPGLayout, @NonNull LinearLayout topIconBar,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelNum,
      @NonNull TextView tvChannelNumber, @NonNull LinearLayout view1,
      @NonNull ConstraintLayout view2) {
    // Assignments store references only. No view is created or re-parented here.
    this.rootView = rootView;
    this.btnCatchUp = btnCatchUp;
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
   * Implements ViewBinding.getRoot. It returns the same ConstraintLayout that was passed to bind,
   * narrowed from View to its concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The returned tree is detached, and its root's
   * layout_ attributes are not turned into layout params, because LayoutInflater has no parent to
   * generate them from.
   */
  @NonNull
  public static ActivityNewLivePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLivePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent. A non-null parent is still passed so the root's layout params are built to
    // suit that parent type.
    View root = inflater.inflate(R.layout.activity_new_live_phone, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent requires a non-null parent;
    // with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but the lookup only searches the inflated subtree, so the
    // parent's other children cannot satisfy an ID.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it holds all the required IDs.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView's own ID. Lookups stop at the first failure, so at most one missing ID is reported
   * per call.
   */
  @NonNull
  public static ActivityNewLivePhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block gives a single error exit. Every lookup failure breaks out past the
    // return, and the block itself ends in a return, so the code after it runs only when some view
    // is missing.
    missingId: {
      // id is set before each lookup so that, at a break, it names the lookup that just failed.
      // For example, if btnCatchUp is found but btnSearchAction is not, id equals
      // R.id.btnSearchAction when the block exits. The exception then names that entry, in
      // Resources' package:type/entry form such as app.magic.com:id/btnSearchAction.
      id = R.id.btnCatchUp;
      // findChildViewById is generic and returns the type of the assigned variable. If a view with
      // this ID exists but has a different class, a ClassCastException is thrown here rather than
      // the missing-view error.
      LinearLayout btnCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchUp == null) {
        break missingId;
      }

      id = R.id.btnSearchAction;
      LinearLayout btnSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAction == null) {
        break missingId;
      }

      // The XML ID here is in snake_case (btn_search_nav) while the field is btnSearchNav.
      // Searching the layout for the field name will not find it; the same holds for
      // channel_info_logo, channel_info_root, ed_search, full_screen, item_count, main_media_frame
      // and the tv_channel_* IDs.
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

      // The ID is channel_info_root and the variable is channelInfoRoot; it is a ConstraintLayout
      // nested in the tree, distinct from the rootView that bind receives.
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
      // The view declared under this ID must be a SimpleExoPlayerView or a subclass; otherwise the
      // assignment fails with a cast error, not with the missing-ID message.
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

      // Same typed-lookup rule: a view under mediaRouteButton that is not a MediaRouteButton ends
      // in ClassCastException.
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

      // The three tv_channel_* lookups are checked one after another, so a layout lacking all
      // three reports only tv_channel_name.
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

      // Last required lookup. Reaching the return below means all of the lookups before it
      // produced non-null views.
      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child lookup has
      // succeeded. A wrong root type therefore surfaces as ClassCastException even when all IDs
      // are present. The argument order must follow the constructor's parameter order exactly.
      return new ActivityNewLivePhoneBinding((ConstraintLayout) rootView, btnCatchUp,
          btnSearchAction, btnSearchNav, btnTopCategories, btnTopFavorites, btnTopSearch,
          buttonsLayput, categoriesRV, categoryName, channelInfoBar, channelInfoLogo,
          channelInfoName, channelInfoProgram, channelInfoRemaining, channelInfoRoot,
          channelInfoThumb, channelNewViewRV, channelsProgressBar, contentLayout, currentTime,
          edSearch, epgContainer, epgDaysLayout, epgRV, exoplayer, fifthDayEPGLayout, fifthDayName,
          fifthDayNum, firstDayName, firstDayNum, forthDayEPGLayout, forthDayName, forthDayNum,
          fullScreen, itemCount, liveChannelsRV, mainMediaFrame, mediaRouteButton, movies,
          navFavorites, navHome, navMovies, navSearchBox, navSeries, noFavTextView, playerLayout,
          searchTimeRow, secondDayEPGLayout, secondDayName, secondDayNum, sevenDayEPGLayout,
          sevenDayName, sevenDayNum, sixDayEPGLayout, sixDayName, sixDayNum, thirdDayEPGLayout,
          thirdDayName, thirdDayNum, todayEPGLayout, topIconBar, tvChannelName, tvChannelNum,
          tvChannelNumber, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the readable name
    // used in the message, because the raw integer alone does not say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the contract that every public field of a binding
    // is a real view, matching the NonNull markers on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
