/*
 * Connects a LiveZalPlayer activity to the widgets in its inflated layout using ButterKnife, and
 * routes taps on those widgets to the activity's own handler methods. The constructor looks up
 * each view by resource id, casts it to the declared widget type and stores it in a field of the
 * target. Views that need a handler are also kept in fields of this binder, so that unbind() can
 * later detach their listeners and clear every stored view reference. The binder holds state
 * between the two calls: it must be constructed once, after the layout exists, and unbind() may
 * run only once after that.
 */
package app.magic.com.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Each LiveZalPlayer instance pairs with one binder; the fields below exist only so that unbind()
 * can reach the clickable views again.
 */
public class LiveZalPlayer_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private LiveZalPlayer target;

  /**
   * Every ...ClickView field holds the same View object that was cast into the matching target
   * field, kept here so unbind() can detach its listener.
   */
  private View infoClickView;

  private View favoriteClickView;

  private View viewModeClickView;

  private View tvImageClickView;

  private View searchImageClickView;

  private View settingImageClickView;

  private View exitImageClickView;

  private View rebootClickView;

  private View showEpgClickView;

  private View aspectRatioClickView;

  private View restAppClickView;

  private View clearDiskClickView;

  private View helpClickView;

  /**
   * Unlike the other click views, this one carries a long-click listener rather than a click
   * listener, so unbind() detaches it with setOnLongClickListener.
   */
  private View playerActivityClickView;

  private View recordRateRootClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails.
   */
  public LiveZalPlayer_ViewBinding(LiveZalPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup order has no effect on the result, but every required id must be present under
   * source, or construction stops part-way with the target only partly filled.
   */
  public LiveZalPlayer_ViewBinding(final LiveZalPlayer target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same object can be cast into the target field,
    // stored for unbind(), and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.zalPlayerLoadingView = Utils.findRequiredViewAsType(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.zalPlayerProgressBar, "field 'progressBar'", ProgressBar.class);
    target.subMenu = Utils.findRequiredViewAsType(source, R.id.frame_SubMenu, "field 'subMenu'", FrameLayout.class);
    target.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", RelativeLayout.class);
    target.tv_CategoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryNameSubMenu, "field 'tv_CategoryName'", TextView.class);
    target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channelsSubMenu, "field 'rv_channels'", RecyclerView.class);
    target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
    target.smallDialog = Utils.findRequiredViewAsType(source, R.id.frame_smallDialog, "field 'smallDialog'", FrameLayout.class);
    target.tv_smallDialog_Channel_Info = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_Info, "field 'tv_smallDialog_Channel_Info'", TextView.class);
    target.tv_smallDialog_ChannelName = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_ChannelName, "field 'tv_smallDialog_ChannelName'", TextView.class);
    target.img_smallDialog_favorite = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_favorite, "field 'img_smallDialog_favorite'", ImageView.class);
    target.tv_smallDialog_Channel_AddToFavorites = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_AddToFavorites, "field 'tv_smallDialog_Channel_AddToFavorites'", TextView.class);
    target.img_smallDialog_ViewMode = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_ViewMode, "field 'img_smallDialog_ViewMode'", ImageView.class);
    target.tv_smallDialog_Channel_ViewMode = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_ViewMode, "field 'tv_smallDialog_Channel_ViewMode'", TextView.class);
    // findRequiredView returns the view without a cast, so the same reference can carry a listener
    // as well as being stored as a LinearLayout below.
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info' and method 'showChannelInfo'");
    target.linear_smallDialog_Info = Utils.castView(view, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info'", LinearLayout.class);
    infoClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables it, so a quick double tap calls showChannelInfo once. Because the anonymous class
    // captures the final target, the view keeps the activity reachable until unbind() removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChannelInfo();
      }
    });
    // Same pattern as the info row: the view is kept in favoriteClickView and every debounced tap
    // calls updateFavoriteState on the activity.
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite' and method 'updateFavoriteState'");
    target.linear_smallDialog_Favorite = Utils.castView(view, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite'", LinearLayout.class);
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateFavoriteState();
      }
    });
    // Taps on the view-mode row are forwarded to switchViewMode; the icon and label bound just
    // above are plain fields with no handler.
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode' and method 'switchViewMode'");
    target.linear_smallDialog_ViewMode = Utils.castView(view, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode'", LinearLayout.class);
    viewModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchViewMode();
      }
    });
    // This is the only lookup that skips the required check: findViewById returns null when the id
    // is absent, so the activity must allow tv_smallDialog_Close to be null.
    target.tv_smallDialog_Close = source.findViewById(R.id.tv_smallDialog_Close);
    target.left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'right'", ImageView.class);
    target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info_root, "field 'channel_info_root'", ConstraintLayout.class);
    target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
    target.channelNumView = Utils.findRequiredViewAsType(source, R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    // The settings icons bind the image as clickable, while each matching label, such as tvText
    // below, is bound without a listener, so only a tap on the image calls showTvGuide.
    view = Utils.findRequiredView(source, R.id.img_tv_settings, "field 'tvImage' and method 'showTvGuide'");
    target.tvImage = Utils.castView(view, R.id.img_tv_settings, "field 'tvImage'", ImageView.class);
    tvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTvGuide();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_tv_setting, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search_settings, "field 'searchImage' and method 'showAppSearch'");
    target.searchImage = Utils.castView(view, R.id.img_search_settings, "field 'searchImage'", ImageView.class);
    searchImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppSearch();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.tv_search_setting, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_setting_settings, "field 'settingImage' and method 'showAppSetting'");
    target.settingImage = Utils.castView(view, R.id.img_setting_settings, "field 'settingImage'", ImageView.class);
    settingImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppSetting();
      }
    });
    target.settingText = Utils.findRequiredViewAsType(source, R.id.tv_setting_setting, "field 'settingText'", TextView.class);
    // A tap on the exit icon calls exitApp; after unbind() this listener is gone, so no further
    // taps reach the activity.
    view = Utils.findRequiredView(source, R.id.img_exit_settings, "field 'exitImage' and method 'exitApp'");
    target.exitImage = Utils.castView(view, R.id.img_exit_settings, "field 'exitImage'", ImageView.class);
    exitImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
    target.exitText = Utils.findRequiredViewAsType(source, R.id.tv_exit_setting, "field 'exitText'", TextView.class);
    target.tv_message_setting = Utils.findRequiredViewAsType(source, R.id.tv_message_setting, "field 'tv_message_setting'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", ConstraintLayout.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
    target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);
    // The reboot and EPG rows take the taps, while checkboxReboot and checkboxEPG are bound
    // separately with no listener of their own.
    view = Utils.findRequiredView(source, R.id.linearReboot, "field 'linearReboot' and method 'reboot'");
    target.linearReboot = Utils.castView(view, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
    rebootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reboot();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearShowEPG, "field 'linearShowEPG' and method 'showEPG'");
    target.linearShowEPG = Utils.castView(view, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
    showEpgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEPG();
      }
    });
    target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
    target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linearAspectRatio, "field 'linearAspectRatio' and method 'showAspectRatio'");
    target.linearAspectRatio = Utils.castView(view, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
    aspectRatioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAspectRatio();
      }
    });
    // The handler name is taken from the activity as it stands: taps on linearRestApp call
    // SignOut.
    view = Utils.findRequiredView(source, R.id.linearRestApp, "field 'linearRestApp' and method 'SignOut'");
    target.linearRestApp = Utils.castView(view, R.id.linearRestApp, "field 'linearRestApp'", LinearLayout.class);
    restAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearClearDisk, "field 'linearClearDisk' and method 'clearDisk'");
    target.linearClearDisk = Utils.castView(view, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
    clearDiskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDisk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
    // The root CoordinatorLayout has no click handler, only a long-press one, so a plain tap on
    // the player area does nothing here.
    view = Utils.findRequiredView(source, R.id.playerActivity, "field 'playerActivity' and method 'openTvGuide'");
    target.playerActivity = Utils.castView(view, R.id.playerActivity, "field 'playerActivity'", CoordinatorLayout.class);
    playerActivityClickView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.openTvGuide();
        // Returning true marks the long press as consumed, so the view does not go on to treat the
        // same gesture as a click.
        return true;
      }
    });
    // The recording row is clickable as a whole; its icon, text and chronometer, bound after it,
    // are plain fields that the activity updates.
    view = Utils.findRequiredView(source, R.id.record_rate_root, "field 'recordRateRootView' and method 'onRecordClicked'");
    target.recordRateRootView = Utils.castView(view, R.id.record_rate_root, "field 'recordRateRootView'", ConstraintLayout.class);
    recordRateRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClicked();
      }
    });
    target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
    target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
    // The chronometer is the last required view; once it is found every field of the target has
    // been set, except tv_smallDialog_Close, which may be null.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
  }

  /**
   * Releases the activity's view references and listeners, for example when the activity is being
   * destroyed; a second call throws rather than repeating the work.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still works after
    // this.target becomes null.
    LiveZalPlayer target = this.target;
    // Guards against a double unbind(): the first call leaves target null, so a second call fails
    // fast here instead of calling setOnClickListener on click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder no longer references the activity, even if a later step fails.
    this.target = null;

    // Every view field set in the constructor is nulled, tv_smallDialog_Close included, so the
    // activity cannot keep using widgets from a released layout.
    target.playerView = null;
    target.zalPlayerLoadingView = null;
    target.progressBar = null;
    target.subMenu = null;
    target.settingView = null;
    target.tv_CategoryName = null;
    target.rv_channels = null;
    target.rv_categoryS = null;
    target.smallDialog = null;
    target.tv_smallDialog_Channel_Info = null;
    target.tv_smallDialog_ChannelName = null;
    target.img_smallDialog_favorite = null;
    target.tv_smallDialog_Channel_AddToFavorites = null;
    target.img_smallDialog_ViewMode = null;
    target.tv_smallDialog_Channel_ViewMode = null;
    target.linear_smallDialog_Info = null;
    target.linear_smallDialog_Favorite = null;
    target.linear_smallDialog_ViewMode = null;
    target.tv_smallDialog_Close = null;
    target.left = null;
    target.right = null;
    target.channel_info_root = null;
    target.channel_info_logo = null;
    target.tv_channel_name = null;
    target.tv_channel_num = null;
    target.channelNumView = null;
    target.tv_channel_number = null;
    target.tvImage = null;
    target.tvText = null;
    target.searchImage = null;
    target.searchText = null;
    target.settingImage = null;
    target.settingText = null;
    target.exitImage = null;
    target.exitText = null;
    target.tv_message_setting = null;
    target.tv_time = null;
    target.searchView = null;
    target.ed_search = null;
    target.rv_search = null;
    target.help_View = null;
    target.tv_device = null;
    target.tv_OS_Version = null;
    target.tv_Date = null;
    target.tv_App_Version = null;
    target.tv_userName = null;
    target.tv_password = null;
    target.customizeSettingsView = null;
    target.linearReboot = null;
    target.linearShowEPG = null;
    target.checkboxEPG = null;
    target.checkboxReboot = null;
    target.linearAspectRatio = null;
    target.linearRestApp = null;
    target.linearClearDisk = null;
    target.tv_help = null;
    target.playerActivity = null;
    target.recordRateRootView = null;
    target.recordStateIcon = null;
    target.recordStateText = null;
    target.chronometer = null;

    // Removing each listener drops the anonymous class, and with it the captured activity, from
    // the view; nulling the field then frees the view from this binder.
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    viewModeClickView.setOnClickListener(null);
    viewModeClickView = null;
    tvImageClickView.setOnClickListener(null);
    tvImageClickView = null;
    searchImageClickView.setOnClickListener(null);
    searchImageClickView = null;
    settingImageClickView.setOnClickListener(null);
    settingImageClickView = null;
    exitImageClickView.setOnClickListener(null);
    exitImageClickView = null;
    rebootClickView.setOnClickListener(null);
    rebootClickView = null;
    showEpgClickView.setOnClickListener(null);
    showEpgClickView = null;
    aspectRatioClickView.setOnClickListener(null);
    aspectRatioClickView = null;
    restAppClickView.setOnClickListener(null);
    restAppClickView = null;
    clearDiskClickView.setOnClickListener(null);
    clearDiskClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    // The long-click listener is removed with its own setter; calling setOnClickListener(null)
    // here would leave the long-press handler, and its hold on the activity, in place.
    playerActivityClickView.setOnLongClickListener(null);
    playerActivityClickView = null;
    // Last of the fifteen stored click views; after this the binder holds no view and no activity.
    recordRateRootClickView.setOnClickListener(null);
    recordRateRootClickView = null;
  }
}
