/*
 * Runs a full-screen live TV player that plays the chosen channel's stream through LibVLC or
 * ExoPlayer, depending on the saved player type, and lays channel menus, search, settings, help
 * and a server-side recording flow over the video. Categories and channels arrive through
 * LiveViewModel LiveData and through direct view-model reads on one background executor; their
 * results are applied on the UI thread before setAndPlay starts a stream and ShowChannelsInfo
 * shows the channel banner. The string field currentView works as a state machine: the show and
 * hide methods set it, and the key handlers route remote-control keys by its value. The VLC video
 * surfaces are attached in onResume and detached in onStop. Recording runs from a storage
 * permission check, through a USB permission request, to a server request, and when stopped it
 * offers to download the recorded file.
 */
package app.magic.com.ui.live;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.BuildConfig;
import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.guide.EpgListing;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.data.model.liveChannels.RecordResponse;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.ChooseViewModel;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.UID;
import app.magic.com.ui.favorite.FavoriteActivity;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.live.search.AdapterSearch;
import app.magic.com.ui.live.subMenu.AdapterCategories;
import app.magic.com.ui.live.subMenu.AdapterChannels;
import app.magic.com.ui.login.AuthSelectionActivity;
import app.magic.com.ui.newGuide.NewGuideActivity;
import app.magic.com.ui.vod.movies.MoviesActivity;
import app.magic.com.ui.vod.series.SeriesActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;
import coil.request.ImageRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * One activity takes on every listener role (ExoPlayer events and video size, the three adapter
 * callbacks, VLC layout and VLC events), so each callback reads and writes the same fields: the
 * current channel, the channel list and currentView.
 */
public class LiveZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener, AdapterChannels.IChannelsCallback, AdapterCategories.ICategoriesCallback, AdapterSearch.ISearchCallback, IVLCVout.OnNewVideoLayoutListener, MediaPlayer.EventListener {

    private static final String TAG = "ZalApp";
    private static final boolean USE_SURFACE_VIEW = true;
    private static final boolean ENABLE_SUBTITLES = true;
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 1500;
    /**
     * Fixed at SURFACE_FIT_SCREEN, so in changeMediaPlayerLayout and updateVideoSurfaces only that
     * case runs; the other SurfaceSize branches run only if this constant is changed.
     */
    private static final SurfaceSize CURRENT_SIZE = SurfaceSize.SURFACE_FIT_SCREEN;

    /**
     * onCreate assigns only MOBILE or TV to device_type, and a tablet gets TV, so TABLET is not
     * compared anywhere in this class.
     */
    public static final String MOBILE = "mobile";
    public static final String TABLET = "tablet";
    public static final String TV = "tv";
    /**
     * LIST and GRID are the values saved as the view-mode preference; onCreate and switchViewMode
     * pick listMode or gridMode by comparing against LIST, so any other saved value means grid.
     */
    public static final String LIST = "list";
    public static final String GRID = "grid";

    @BindView(R.id.zalPlayerProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_channelsSubMenu)
    RecyclerView rv_channels;
    private AdapterChannels adapter;

    @BindView(R.id.rv_categorySubMenu)
    RecyclerView rv_categoryS;
    private AdapterCategories adapterCat;

    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    private AdapterSearch adapterSearch;

    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.record_state_icon)
    ImageView recordStateIcon;
    @BindView(R.id.record_state_text)
    TextView recordStateText;
    @BindView(R.id.zalPlayerLoadingView)
    FrameLayout zalPlayerLoadingView;

    @BindView(R.id.tv_categoryNameSubMenu)
    TextView tv_CategoryName;

    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    @BindView(R.id.tv_channel_num)
    TextView tv_channel_num;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.channel_info_root)
    ConstraintLayout channel_info_root;
    @BindView(R.id.playerActivity)
    CoordinatorLayout playerActivity;

    @BindView(R.id.frame_SubMenu)
    FrameLayout subMenu;
    @BindView(R.id.video_view)
    SimpleExoPlayerView playerView;
    @BindView(R.id.frame_smallDialog)
    FrameLayout smallDialog;

    @BindView(R.id.img_exit_settings)
    ImageView exitImage;
    @BindView(R.id.tv_exit_setting)
    TextView exitText;
    @BindView(R.id.tv_password)
    TextView tv_password;


    @BindView(R.id.tv_message_setting)
    TextView tv_message_setting;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.record_rate_root)
    ConstraintLayout recordRateRootView;
    @BindView(R.id.customizeSettingsView)
    ConstraintLayout customizeSettingsView;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.help_View)
    ConstraintLayout help_View;
    @BindView(R.id.settingView)
    RelativeLayout settingView;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_device)
    TextView tv_device;

    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;

    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;

    @BindView(R.id.img_smallDialog_ViewMode)
    ImageView img_smallDialog_ViewMode;

    @BindView(R.id.img_smallDialog_favorite)
    ImageView img_smallDialog_favorite;
    @BindView(R.id.tv_smallDialog_ChannelName)
    TextView tv_smallDialog_ChannelName;
    @BindView(R.id.tv_smallDialog_Channel_AddToFavorites)
    TextView tv_smallDialog_Channel_AddToFavorites;
    @BindView(R.id.tv_smallDialog_Channel_Info)
    TextView tv_smallDialog_Channel_Info;
    @BindView(R.id.tv_smallDialog_Channel_ViewMode)
    TextView tv_smallDialog_Channel_ViewMode;
    @BindView(R.id.linear_smallDialog_Favorite)
    LinearLayout linear_smallDialog_Favorite;
    @BindView(R.id.linear_smallDialog_ViewMode)
    LinearLayout linear_smallDialog_ViewMode;
    @BindView(R.id.linear_smallDialog_Info)
    LinearLayout linear_smallDialog_Info;
    @BindView(R.id.tv_smallDialog_Close)
    View tv_smallDialog_Close;

    @BindView(R.id.channelNumView)
    FrameLayout channelNumView;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;

    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_left)
    ImageView left;
    @BindView(R.id.img_right)
    ImageView right;
    Animation channelInfoSlideUp;
    Animation channelInfoSlideDown;
    Animation subMenuSlideUp;
    Animation subMenuSlideDown;
    @BindView(R.id.img_search_settings)
    ImageView searchImage;
    @BindView(R.id.img_tv_settings)
    ImageView tvImage;
    @BindView(R.id.img_setting_settings)
    ImageView settingImage;
    @BindView(R.id.tv_search_setting)
    TextView searchText;
    @BindView(R.id.tv_tv_setting)
    TextView tvText;
    @BindView(R.id.tv_setting_setting)
    TextView settingText;
    @BindView(R.id.linearRestApp)
    LinearLayout linearRestApp;

    private LiveViewModel viewModel;

    private String userName;
    private String password;
    /**
     * searchNumInfoTimer ends a typed channel number 3 s after the last digit and channelInfoTimer
     * hides the channel banner after 8 s; both are cancelled and recreated on each new call, so
     * only the latest input counts.
     */
    CountDownTimer searchNumInfoTimer;
    CountDownTimer channelInfoTimer;
    CountDownTimer keyOkTimer;

    private boolean goRight = false;
    private boolean goLeft = false;
    ProgressDialog pDialog;
    private PreferencesHelper helper;

    private static final String CUSTOMIZE_SETTINGS = "customize_settings";

    /**
     * currentChannelIndex is the position of the playing channel inside the channels list; up and
     * down in the player step it and use it to pick the next channel.
     */
    private int currentCategoryIndex;
    private int currentChannelIndex;
    private LiveCategoryModel currentCategory;
    private ChannelModel currentChannel;

    private LiveCategoryModel oOldCategory;
    private LiveCategoryModel oNewCategory;
    private int oOldCategoryP;
    private int oNewCategoryP;

    /**
     * Copy of the saved view mode, read in onCreate and again each time the small dialog opens, so
     * switchViewMode compares against the mode shown when the dialog was opened.
     */
    private String current_SubMenu_Mode;
    /**
     * Category id passed in the "categoryP" extra; the saved channel index is an index into this
     * category's list, which is why saveChannelIndex and onActivityResult read the same list back.
     */
    private String lastPlayedChannelCategory;
    /**
     * When the player was opened from search, up and down zapping is turned off and the played
     * index is not written to preferences.
     */
    private boolean fromSearch;

    private static final String SUB_MENU_CAT = "sub_menu_cat";
    private static final String SUB_MENU_CHA = "sub_menu_cha";
    private static final String PLAYER = "player";
    private static final String SMALL_DIALOG = "small_dialog";
    private static final String SETTING = "setting";
    private static final String SEARCH_BTN = "search_btn";
    private static final String SEARCH = "search";
    private static final String HELP = "help5";

    /**
     * Digits typed on the remote collect here; while it is empty, the 0 key counts as the start of
     * a record long-press rather than as a digit.
     */
    private String channelNumber = "";
    /**
     * Names the panel that owns key input: one of the view constants such as PLAYER, SUB_MENU_CHA,
     * SMALL_DIALOG, SETTING, SEARCH, HELP or CUSTOMIZE_SETTINGS. The key handlers switch on it,
     * and each show or hide method sets it.
     */
    private String currentView = PLAYER;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManagerCat;
    /**
     * These lists are handed to the adapters, so most code changes them in place with clear and
     * addAll; showCategoryChannels and onActivityResult assign a new list object and therefore
     * build a new AdapterChannels around it.
     */
    private ArrayList<LiveCategoryModel> categories = new ArrayList<>();
    private ArrayList<ChannelModel> channels = new ArrayList<>();
    private ChannelModel currentChannel_SmallDialog;
    /**
     * Set once the first channel has started automatically; later channel responses then stop
     * picking a channel and only refresh the banner.
     */
    private boolean isInitialChannelPlayed = false;
    /**
     * Index of the last played channel within lastPlayedChannelCategory's list; -1 means no
     * channel has been picked yet.
     */
    private int lastPlayedChannel = -1;

    public static final String ORIGINAL = "original";
    public static final String STRETCH = "stretch";
    private static final int FAVORITE_REQUST_CODE = 15113;
    public static final String TIME_FORMAT = "h:mm a";
    public static final String DATE_TIME_SECONDS_FORMAT = "EEE, d MMM yyyy HH:mm:ss";
    public static final String DATE_TIME_FORMAT = "EEE, d MMM yyyy HH:mm";
    private static final String DATE_FORMAT = "EEE, MMM d, yyyy";
    /**
     * Resolution label built in onVideoSizeChanged; it is reset to an empty string right after
     * use, so later banner updates mostly receive "".
     */
    private String mVideoSize;


    private SimpleExoPlayer exoPlayer;


    private String url;

    private FrameLayout mVideoSurfaceFrame = null;
    private SurfaceView mVideoSurface = null;
    private SurfaceView mSubtitlesSurface = null;
    private TextureView mVideoTexture = null;
    private View mVideoView = null;
    /**
     * Main-looper handler that runs updateVideoSurfaces after layout changes; onDestroy removes
     * everything still queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so the view-model reads posted here run one at a time in the order they
     * were submitted; the results are handed back through runOnUiThread.
     */
    private final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
    /**
     * Null while no listener is attached: onResume creates and adds one, and onStop removes it and
     * sets this back to null.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = null;

    private LibVLC mLibVLC = null;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Geometry last reported by onNewVideoLayout. All values are 0 until VLC reports a video, and
     * a zero width or height sends updateVideoSurfaces down its full-frame path.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;
    public String device_type;

    /**
     * Read from preferences in onCreate: 1 plays through LibVLC, any other value through
     * ExoPlayer.
     */
    private int playerType = 1;
    /**
     * True from the server's start confirmation in onRecordSuccess until stopRecordInView; while
     * true, the player ignores taps and short OK presses that would open the menu.
     */
    private boolean isRecording = false;

    /**
     * Filled from the view model each time the search panel opens and handed to AdapterSearch.
     */
    List<ChannelModel> allChannelFroSearch = new ArrayList<>();
    Boolean isBarVisible = false;


    /**
     * Passes no "channelP" extra, so onCreate reads -1 and onChannelSuccess looks the channel up
     * by the stream id in "id" within the all-channels category.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, LiveZalPlayer.class);
        starter.putExtra("id",id);
        starter.putExtra("categoryP", ChooseViewModel.ALL_CHANNELS_ID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language from preferences is applied before super.onCreate and before any layout is
        // inflated.
        ZalApp.setLocale(LiveZalPlayer.this, ZalApp.getPreferencesHelper().getLanguage());

        super.onCreate(savedInstanceState);


        // Only the phone, TV and tablet types are handled. With any other value device_type stays
        // null and no layout is set.
        switch (ZalApp.getDeviceType(this)) {
            case ZalApp.DEVICE_TYPE_PHONE:
                device_type = MOBILE;
                setContentView(R.layout.activity_zal_player_phone);
                break;
            case ZalApp.DEVICE_TYPE_TV:
            case ZalApp.DEVICE_TYPE_TABLET:
                device_type = TV;
                setContentView(R.layout.activity_zal_player_tv);
                break;
        }


        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        if (device_type.equals(MOBILE)) {
            recordStateText.setText("RECORD");
        } else {
            recordStateText.setText("Record");

        }

        changeLocale();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        helper = ZalApp.getPreferencesHelper();
        userName = helper.getUserName();
        password = helper.getPassword();
        playerType = helper.getPlayerType();
        url = helper.getUrl();
        // A missing "channelP" extra gives -1 and a missing "categoryP" gives null; both are read
        // again when the first channel list arrives.
        lastPlayedChannel = getIntent().getIntExtra("channelP", -1);
        lastPlayedChannelCategory = getIntent().getStringExtra("categoryP");
        fromSearch = getIntent().getBooleanExtra("fromSearch", false);
        pDialog = new ProgressDialog(this);

        // Callbacks arrive on the main thread. A category response triggers the channel request,
        // and the channel response starts the first playback, so the order of these registrations
        // does not decide the order of events.
        viewModel.getCategoryLiveData().observe(this, this::onCategoryResponse);
        viewModel.getChannelsLiveData().observe(this, this::onChannelResponse);
        viewModel.getChannelInfoLiveData().observe(this, this::onChannelInfoResponse);
        viewModel.getRecordLiveData().observe(this, this::onRecordResponse);
        viewModel.getDownloadRecordLiveData().observe(this, this::onDownLoadDone);
        current_SubMenu_Mode = helper.getViewMode();
        // Both adapters wrap the same list objects this activity mutates, and they must exist
        // before listMode or gridMode attaches them to the RecyclerViews.
        adapter = new AdapterChannels(this, channels, currentView, 0, this);
        adapterCat = new AdapterCategories(this, categories, 0, this);


        if (current_SubMenu_Mode.equals(LIST)) {
            listMode();
        }else{
            gridMode();
        }

        // A tap on the player opens the channel menu unless a recording is running; a tap while
        // any other panel is active closes the menu instead.
        playerActivity.setOnClickListener(v -> {
            if (currentView.equals(PLAYER)) {
                if (!isRecording)
                    showSubMenu();
            } else {
                hideSubMenu();
            }
        });


        // "-vvv" sets LibVLC to its most verbose logging; this one LibVLC instance backs the
        // MediaPlayer until onDestroy releases both.
        ArrayList<String> args = new ArrayList<>();
        args.add("-vvv");
        mLibVLC = new LibVLC(this, args);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        mVideoSurfaceFrame = findViewById(R.id.video_surface_frame);

        // ViewStub.inflate replaces the stub with its SurfaceView and can run only once per stub,
        // which is why the surfaces are created here and not in onResume.
        ViewStub stub = findViewById(R.id.surface_stub);
        mVideoSurface = (SurfaceView) stub.inflate();
        stub = findViewById(R.id.subtitles_surface_stub);
        mSubtitlesSurface = (SurfaceView) stub.inflate();
        // The subtitle surface is drawn above the video surface with a translucent pixel format,
        // so the video shows through everywhere except where subtitles are drawn.
        mSubtitlesSurface.setZOrderMediaOverlay(true);
        mSubtitlesSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // mVideoView is the view whose layout params updateVideoSurfaces resizes.
        mVideoView = mVideoSurface;

        // VLC player events, such as reaching the end of a stream, arrive in onEvent.
        mMediaPlayer.setEventListener(this);

        // Kept for usbPermission, which lists attached USB devices before a recording starts.
        manager = (UsbManager) getSystemService(Context.USB_SERVICE);


        // Swaps the search icon and label colour with focus and sets the hint text while it is
        // focused.
        searchImage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_light));
                searchText.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_message_setting.setText("Search Through available channels");
            } else {
                searchImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_gray));
                searchText.setTextColor(getResources().getColor(R.color.colorGray));

            }

        });

    }

    /**
     * Builds a menu dialog from the phone or TV layout and wires its items to the movies and
     * series screens and the programme guide; the listeners are set in the show listener because
     * the views are looked up from the inflated dialog view and the window size is applied there.
     */
    private void openMenuDialog() {
        final AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView;
        if (device_type.equals(MOBILE))
            dialogView = inflater.inflate(R.layout.dialog_menu_phone, null);
        else
            dialogView = inflater.inflate(R.layout.dialog_menu_tv, null);

        dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnShowListener(dialogInterface -> {
            LinearLayout linearMovies = dialogView.findViewById(R.id.linearMovies);
            LinearLayout linearSeries = dialogView.findViewById(R.id.linearSeries);
            LinearLayout linearGuide= dialogView.findViewById(R.id.linearGuide);
            LinearLayout linearRecord= dialogView.findViewById(R.id.linearRecord);
            // Focus starts on the guide item so a remote user can confirm it at once.
            linearGuide.requestFocus();

            if (!device_type.equals(MOBILE))
                dialog.getWindow().setLayout(dpToPx(450), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            else
                dialog.getWindow().setLayout(dpToPx(350), ConstraintLayout.LayoutParams.WRAP_CONTENT);

            linearMovies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveZalPlayer.this, MoviesActivity.class);
                    LiveZalPlayer.this.startActivity(intent);
                    dialog.dismiss();
                }
            });

            linearSeries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveZalPlayer.this, SeriesActivity.class);
                    LiveZalPlayer.this.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Opens the guide for the current category and channel; nothing opens before the first
            // channel is chosen, but the dialog still closes.
            linearGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LiveZalPlayer.this.currentChannel != null) {
                        NewGuideActivity.start(LiveZalPlayer.this, currentCategory.getCategoryId(), currentChannel.getStreamId());
                    }
                    dialog.dismiss();
                }
            });
        });


        dialog.show();
    }

    /**
     * Rounds to the nearest pixel; for example, at density 1.5, 350 dp gives 525.5 + 0.5 = 526
     * after truncation, and 450 dp at density 2.0 gives 900.
     */
    private int dpToPx(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sets the JVM default locale and the base context's resource configuration to English;
     * onCreate and onResume both call it after the preference language was applied.
     */
    private void changeLocale() {
        Locale myLocale = new Locale("en");
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Immersive mode is set again each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUI();

    }

    /**
     * Resumes ExoPlayer if one exists, then reattaches the VLC surfaces and restarts the current
     * channel, because onStop stopped VLC and detached its views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        changeLocale();

        try {

        // The video (and subtitle) surfaces must be set on the vout before attachViews; the
        // TextureView branch is used only if no SurfaceView was created.
        IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        if (mVideoSurface != null) {
            vlcVout.setVideoView(mVideoSurface);
            if (mSubtitlesSurface != null)
                vlcVout.setSubtitlesView(mSubtitlesSurface);
        } else
            vlcVout.setVideoView(mVideoTexture);
        vlcVout.attachViews(this);
        // A new listener is built after each onStop, since onStop sets the field back to null
        // after removing it.
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
                private final Runnable mRunnable = () -> updateVideoSurfaces();

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Only real bound changes count; removing any pending run before posting folds
                    // several layout passes into a single updateVideoSurfaces call.
                    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.post(mRunnable);
                    }
                }
            };
        }
        mVideoSurfaceFrame.addOnLayoutChangeListener(mOnLayoutChangeListener);
        // On the first resume currentChannel is still null, so playback starts later in
        // onChannelSuccess; on later resumes the stream of the last channel starts again with its
        // banner.
        if (currentChannel != null) {
            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
            ShowChannelsInfo(currentChannel, mVideoSize);
        }
        }catch (Exception e){

        }
    }

    /**
     * Teardown mirrors onResume: the layout listener is removed and cleared, then VLC is stopped
     * before its views are detached.
     */
    @Override
    protected void onStop() {

        if (mOnLayoutChangeListener != null) {
            mVideoSurfaceFrame.removeOnLayoutChangeListener(mOnLayoutChangeListener);
            mOnLayoutChangeListener = null;
        }
        mMediaPlayer.stop();
        mMediaPlayer.getVLCVout().detachViews();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The MediaPlayer is released before the LibVLC instance it was created from, then any
        // ExoPlayer is released.
        mMediaPlayer.release();
        mLibVLC.release();
        releasePlayer();
        mHandler.removeCallbacksAndMessages(null);
        // shutdownNow drops queued list reads and interrupts a running one, so no more
        // runOnUiThread results are posted after destruction.
        bgExecutor.shutdownNow();
        // The USB receiver is registered lazily in usbPermission, so it is unregistered only when
        // that flag says it was registered.
        if (usbReceiverRegistered)
            unregisterReceiver(usbReceiver);

        super.onDestroy();
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode; it is applied again on start
     * and whenever the window regains focus, since dialogs and other windows can bring the bars
     * back.
     */
    private void hideSystemUI() {

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Single-column lists for both channels and categories, with the menu frame only as wide as
     * its content.
     */
    private void listMode() {
        layoutManager = new LinearLayoutManager(this);
        rv_channels.setLayoutManager(layoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(adapter);

        layoutManagerCat = new LinearLayoutManager(this);
        rv_categoryS.setLayoutManager(layoutManagerCat);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(adapterCat);

        // Phone and TV or tablet get the same wrap-content width here.
        switch (ZalApp.getDeviceType(this)) {
            case ZalApp.DEVICE_TYPE_PHONE:
                FrameLayout.LayoutParams lm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                subMenu.setLayoutParams(lm);
                break;
            case ZalApp.DEVICE_TYPE_TV:
            case ZalApp.DEVICE_TYPE_TABLET:
                FrameLayout.LayoutParams llm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                subMenu.setLayoutParams(llm);
                break;
        }
    }

    /**
     * Channel grid with 2 columns on phones and 4 on TV or tablet; categories stay a vertical
     * list.
     */
    private void gridMode() {
        switch (ZalApp.getDeviceType(this)) {
            case ZalApp.DEVICE_TYPE_PHONE:
                layoutManager = new GridLayoutManager(this, 2);
                break;
            case ZalApp.DEVICE_TYPE_TV:
            case ZalApp.DEVICE_TYPE_TABLET:
                layoutManager = new GridLayoutManager(this, 4);
                break;
        }
        rv_channels.setLayoutManager(layoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(adapter);
        layoutManagerCat = new LinearLayoutManager(this);
        rv_categoryS.setLayoutManager(layoutManagerCat);
        rv_categoryS.setAdapter(adapterCat);

        // In grid mode the menu frame fills the whole screen width.
        FrameLayout.LayoutParams llm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        subMenu.setLayoutParams(llm);
    }

    /**
     * A null list from the LiveData means the data is still loading, so the loading overlay is
     * shown.
     */
    private void onCategoryResponse(List<LiveCategoryModel> listResource) {
        if (listResource != null) {
            onCategorySuccess(listResource);
        } else {
            onCategoryLoading();
        }
    }

    /**
     * Replaces the category list in place; a non-empty result then asks for the channels of the
     * category passed in the intent, and that answer comes back through onChannelResponse.
     */
    private void onCategorySuccess(List<LiveCategoryModel> liveCategoryModels) {
        categories.clear();
        categories.addAll(liveCategoryModels);
        adapterCat.notifyDataSetChanged();
        if (categories.size() > 0) {
            // The current category is a locally built "All Channels" model, not one of the loaded
            // entries, so category lookups by position may not find it in the list.
            currentCategoryIndex = 1;

            currentCategory = new LiveCategoryModel(ChooseViewModel.ALL_CHANNELS_ID, "All Channels", 0);
            viewModel.getChannelsByCategoryId(lastPlayedChannelCategory);
            zalPlayerLoadingView.setVisibility(View.GONE);
        } else {
            // An empty category list keeps the loading overlay visible.
            onChannelLoading();
        }
    }

    private void onCategoryLoading() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * A null list likewise means channels are still loading.
     */
    private void onChannelResponse(List<ChannelModel> listResource) {
        if (listResource != null) {
            onChannelSuccess(listResource);
        } else {
            onChannelLoading();
        }
    }

    /**
     * Picks and starts the first channel once, and after that only refreshes the banner. The pick
     * order is: the intent's "channelP" index, then the channel whose stream id equals the "id"
     * extra, then the index saved in preferences, then the first channel.
     */
    private void onChannelSuccess(List<ChannelModel> channelModelList) {
        zalPlayerLoadingView.setVisibility(View.GONE);
        if (!channelModelList.isEmpty()) {
            if (!isInitialChannelPlayed) {
                channels.clear();
                channels.addAll(channelModelList);
                // Example: "id" = "1042" with stream id 1042 at position 7 gives lastPlayedChannel
                // 7; an id that is not a number is ignored and the next fallback applies.
                if (lastPlayedChannel == -1 && getIntent() != null) {
                    String streamId = getIntent().getStringExtra("id");
                    if (streamId != null) {
                        try {
                            int targetId = Integer.parseInt(streamId);
                            for (int i = 0; i < channels.size(); i++) {
                                // The null check comes first because comparing a null Integer with
                                // an int would unbox it and throw.
                                if (channels.get(i).getStreamId() != null && channels.get(i).getStreamId() == targetId) {
                                    lastPlayedChannel = i;
                                    break;
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                // The preference holds the index written by saveChannelIndex; if it is also -1,
                // the first channel in the list is used.
                if (lastPlayedChannel == -1) {
                    lastPlayedChannel = helper.getChannelId();
                }
                Log.i("ZalHdApp", "Last Played Channel " + lastPlayedChannel);
                try {
                if (lastPlayedChannel != -1) {
                    Log.i("ZalHdApp", "Last Played Channel " + lastPlayedChannel);
                    currentChannel = channels.get(lastPlayedChannel);
                    currentChannelIndex = lastPlayedChannel;

                } else {
                    Log.i("ZalHdApp", "First Channel ");
                    currentChannel = channels.get(0);
                    currentChannelIndex = 0;
                }
                // The stream URL is built from the saved server URL and credentials; saving the
                // index runs on the background executor.
                setAndPlay(currentChannel.getChannelStreamUrl(helper.getUrl(), userName, password));
                saveChannelIndex(currentChannel);
                isInitialChannelPlayed = true;
                } catch (Exception e) {
        }

            if (currentChannel != null && currentCategory != null)
                ShowChannelsInfo(currentChannel,mVideoSize);


        }
        }else

        {
            // An empty channel list leaves the menu showing nothing new; the recycled views are
            // dropped so no stale rows are reused.
            rv_channels.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Finds the channel's position in the lastPlayedChannelCategory list on the background thread,
     * because the view-model read is run off the main thread; indexOf gives -1 when the model is
     * not found by its equals method.
     */
    private void saveChannelIndex(ChannelModel channelModel) {
        bgExecutor.execute(() -> {
            lastPlayedChannel = viewModel.getListChannelsByCategoryId(lastPlayedChannelCategory).indexOf(channelModel);
            if (!fromSearch)
                helper.setChannelId(lastPlayedChannel);
        });
    }

    /**
     * Same as above but matches on the stream id, parsed from the string; a later match overwrites
     * an earlier one, and a null list ends the task with nothing saved.
     */
    private void saveChannelIndex(String id) {
        bgExecutor.execute(() -> {
            List<ChannelModel> searchChannels = viewModel.getListChannelsByCategoryId(lastPlayedChannelCategory);
            if (searchChannels == null)
                return;
            for (ChannelModel foundChannel : searchChannels) {
                if (foundChannel.getStreamId().equals(Integer.valueOf(id))) {
                    lastPlayedChannel = searchChannels.indexOf(foundChannel);
                    if (!fromSearch)
                        helper.setChannelId(lastPlayedChannel);
                }
            }
        });
    }

    /**
     * Position of the current category in the loaded list; indexOf returns -1 when it is not an
     * element of the list.
     */
    private int getCurrentCategoryPosition() {
        if (currentCategory != null)
            return categories.indexOf(currentCategory);
        else
            return 0;

    }

    /**
     * Slides the channel menu in from the left, shows the record controls and search icon, and
     * moves the highlight to the playing channel so remote focus starts there.
     */
    private void showSubMenu() {
        subMenu.setVisibility(View.VISIBLE);
        subMenu.startAnimation(inFromLeftAnimation());
        recordRateRootView.setVisibility(View.VISIBLE);
        searchImage.setVisibility(View.VISIBLE);
        currentView = SUB_MENU_CHA;
        adapterCat.setCurrentView(currentView);
        adapter.setCurrentView(currentView);
        adapter.setScrollToPosition(currentChannelIndex);
        layoutManager.scrollToPosition(currentChannelIndex);
        adapter.notifyDataSetChanged();
    }

    /**
     * Slides the menu out (the animation sets it to GONE at the end) and hands key control back to
     * the player. currentCategory must be set, since its id is read here.
     */
    private void hideSubMenu() {
        subMenu.startAnimation(outToLeftAnimation(subMenu));
        // While recording, the record controls stay on screen so the timer and stop button stay
        // visible.
        if (!isRecording) {

            recordRateRootView.setVisibility(View.GONE);
            searchImage.setVisibility(View.GONE);

        }
        currentView = PLAYER;
        // Unless favourites are shown, the menu list is reloaded with the playing channel's
        // category in the background, so it shows that category the next time it opens.
        if (!currentCategory.getCategoryId().equals(ChooseViewModel.FAVORITE_ID) && currentChannel != null) {
        bgExecutor.execute(() -> {
            List<ChannelModel> listChannel = viewModel.getListChannelsByCategoryId(currentChannel.getCategoryId());
            if (listChannel.size() > 0) {
                runOnUiThread(() -> {
                    channels.clear();
                    channels.addAll(listChannel);
                    adapter.notifyDataSetChanged();
                });
            }
        });
    }}

    private void onChannelLoading() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Unless the favourites category ("-1") is active, the category follows the chosen channel.
     * The channel list is read off the main thread; the list is refilled and playback starts on the
     * UI thread once it is ready.
     */
    @Override
    public void playChannel(ChannelModel channelModel, int position) {
        // The loop has no break, so if several categories share the id, the last match wins; in
        // favourites mode the category is left as it is so the list stays on favourites.
        if (!currentCategory.getCategoryId().equals(ChooseViewModel.FAVORITE_ID)) {
            for (LiveCategoryModel category : categories) {
                if (category.getCategoryId().equals(channelModel.getCategoryId())) {
                    currentCategory = category;
                    currentCategoryIndex = categories.indexOf(category);
                }
            }
        }

        // The view-model read runs on the single background thread; it copies the list into
        // channels on the UI thread and finds the chosen channel by its number.
        bgExecutor.execute(() -> {
            List<ChannelModel> listChannel = viewModel.getListChannelsByCategoryId(currentCategory.getCategoryId());
            if (listChannel.size() > 0) {
                runOnUiThread(() -> {
                    channels.clear();
                    channels.addAll(listChannel);
                });
                for (ChannelModel channel : listChannel) {
                    if (channel.getNum() != null && channel.getNum().equals(channelModel.getNum())) {
                        currentChannel = channel;
                        currentChannelIndex = listChannel.indexOf(channel);
                    }
                }
            }
            // Posted after the refill, so it runs on the UI thread after channels has been
            // refilled; the isDestroyed and isFinishing check skips work if the activity closed
            // during the read.
            runOnUiThread(() -> {
                if (!this.isDestroyed() && !this.isFinishing() && adapter != null) {
                    layoutManager.scrollToPosition(currentChannelIndex);
                    adapter.setScrollToPosition(currentChannelIndex);
                    adapter.notifyDataSetChanged();

                    setAndPlay(currentChannel.getChannelStreamUrl(helper.getUrl(), userName, password));
                    saveChannelIndex(currentChannel);
                    if (currentChannel != null && currentCategory != null)
                        ShowChannelsInfo(currentChannel,mVideoSize);
                }
            });
        });

        // Runs at once on the UI thread, before the background read has finished.
        hideSubMenu();


    }

    @Override
    public void openSmallDialog(ChannelModel channelModel, int position) {
        showSmallDialog(channelModel);
    }

    /**
     * GoRight and GoLeft only store the flags the channel adapter reports.
     */
    @Override
    public void GoRight(boolean go) {
        this.goRight = go;
    }

    @Override
    public void GoLeft(boolean go) {
        this.goLeft = go;
    }

    /**
     * Shows the per-channel options dialog and takes key control with the SMALL_DIALOG state;
     * currentChannel_SmallDialog holds the channel the favourite action applies to.
     */
    private void showSmallDialog(ChannelModel channelModel) {
        smallDialog.requestFocus();
        currentView = SMALL_DIALOG;
        currentChannel_SmallDialog = channelModel;
        tv_smallDialog_ChannelName.setText(channelModel.getName());

        // A favourite value of 1 means the channel is already a favourite, so the action offers
        // removal with the un-favourite icon.
        if (currentChannel_SmallDialog.getFavorite() == 1) {
            Glide.with(LiveZalPlayer.this).load(R.drawable.un_favorites).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_favorite);
            tv_smallDialog_Channel_AddToFavorites.setText(getString(R.string.remove_favorites));
        } else {
            Glide.with(LiveZalPlayer.this).load(R.drawable.favorite).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_favorite);
            tv_smallDialog_Channel_AddToFavorites.setText(getString(R.string.add_favorites));
        }

        // The mode is read again from preferences and the label offers the other mode: list mode
        // shows "Switch to grid Mode".
        current_SubMenu_Mode = helper.getViewMode();

        if (current_SubMenu_Mode.equals(LIST)) {
            Glide.with(LiveZalPlayer.this).load(R.drawable.grid).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_ViewMode);
            tv_smallDialog_Channel_ViewMode.setText("Switch to grid Mode");
        } else {
            Glide.with(LiveZalPlayer.this).load(R.drawable.list).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_ViewMode);
            tv_smallDialog_Channel_ViewMode.setText("Switch to List Mode");
        }

        smallDialog.setVisibility(View.VISIBLE);
        // The close handler is set again each time the dialog opens; the first focus goes to the
        // info row.
        if (tv_smallDialog_Close != null) {

            tv_smallDialog_Close.setOnClickListener(view -> {
                hideSmallDialog();
            });
        }
        linear_smallDialog_Info.requestFocus();

    }

    /**
     * A long press on the guide entry opens the menu dialog with movies, series and guide.
     */
    @OnLongClick(R.id.tv_Guide)
    void openTvGuide() {
        openMenuDialog();
    }

    /**
     * Channel info shows a fixed "No EPG Found" message.
     */
    @OnClick(R.id.tv_smallDialog_Channel_Info)
    void showChannelInfo() {
        Toast.makeText(LiveZalPlayer.this, "No EPG Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * FavoriteManager runs the favourite action for the dialog's channel; its callback reads
     * getFavorite() again, so the icon and label match the channel's state after the action, and
     * the channel list is redrawn.
     */
    @OnClick(R.id.tv_smallDialog_Channel_AddToFavorites)
    void updateFavoriteState() {
        if (currentChannel_SmallDialog != null)
            FavoriteManager.handleChannelFavoriteAction(this, currentChannel_SmallDialog, () -> {
            if (currentChannel_SmallDialog.getFavorite() == 1) {

                Glide.with(LiveZalPlayer.this).load(R.drawable.un_favorites).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_favorite);
                tv_smallDialog_Channel_AddToFavorites.setText(getString(R.string.remove_favorites));

                } else {

                    Glide.with(LiveZalPlayer.this).load(R.drawable.favorite).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(img_smallDialog_favorite);
                    tv_smallDialog_Channel_AddToFavorites.setText(getString(R.string.add_favorites));

                }
                adapter.notifyDataSetChanged();

            });
    }

    /**
     * Saves the other mode, rebuilds the RecyclerViews for it, then closes the dialog; the new
     * mode is read back the next time the dialog opens.
     */
    @OnClick(R.id.tv_smallDialog_Channel_ViewMode)
    void switchViewMode() {

        if (current_SubMenu_Mode.equals(LIST)) {
            helper.setViewMode(GRID);
            gridMode();
        } else {
            helper.setViewMode(LIST);
            listMode();
        }
        hideSmallDialog();
    }


    /**
     * Returns key control to the channel column, drops the dialog's channel and moves the channel
     * highlight back to the top row.
     */
    private void hideSmallDialog() {
        currentView = SUB_MENU_CHA;
        currentChannel_SmallDialog = null;
        smallDialog.setVisibility(View.GONE);
        adapter.setScrollToPosition(0);
        adapter.notifyDataSetChanged();
    }


    /**
     * Android calls this only for keys whose onKeyDown called event.startTracking(), which
     * onKeyDown does for OK in the player and for 0 when no number is being typed.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                // A long press on 0 starts the recording flow through the permission checks.
                requestMultiplePermissions();


                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Marks the long press so the onKeyUp that follows does not also open the channel
                // menu.
                isOkLongClick = true;
                showSettings();
                return true;

        }
        return super.onKeyLongPress(keyCode, event);
    }

    private boolean isOkLongClick = false;

    /**
     * A short OK in the player opens the channel menu, or stops an active recording through the
     * same permission path; a release that ends an OK long press only clears the flag.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (currentView.equals(PLAYER)) {


                    if (isRecording) {
                        requestMultiplePermissions();

                    } else {
                        if (!isOkLongClick) {
                            showSubMenu();
                        }
                        isOkLongClick = false;
                    }

                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Dispatches remote keys by currentView. Returning true consumes the key; calling super leaves
     * focus moves to the view system, which is how lists move their own highlight before the
     * wrap-around cases here take over.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the top panel and returns to the panel below it; only in the player, or
            // in an unknown state, does it leave the activity.
            case KeyEvent.KEYCODE_BACK:
                switch (currentView) {
                    case PLAYER:
                        onBackPressed();
                        break;
                    case SETTING:
                        hideSetting();
                        break;
                    case CUSTOMIZE_SETTINGS:
                        hideCustomizeSettings();
                        break;
                    case SEARCH:
                        hideSearch();
                        break;
                    case SEARCH_BTN:
                        currentView = PLAYER;
                        hideSubMenu();
                        break;
                    case SUB_MENU_CAT:
                        currentView = PLAYER;
                        hideSubMenu();
                        break;
                    case SUB_MENU_CHA:
                        currentView = PLAYER;
                        hideSubMenu();
                        break;
                    case SMALL_DIALOG:
                        hideSmallDialog();
                        break;
                    case HELP:
                        hideHelpView();
                        break;
                    default:
                        onBackPressed();
                        break;
                }
                return true;
            // Up in a menu column passes to normal focus movement except at the top row, where it
            // wraps to the last item.
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (currentView) {
                    case SUB_MENU_CHA:
                        // Example: with 20 channels and the highlight on row 0, Up moves it to row
                        // 19.
                        if (adapter.getScrollToPosition() != 0) {
                            return super.onKeyDown(keyCode, event);
                        } else {
                            adapter.setScrollToPosition(channels.size() - 1);
                            layoutManager.scrollToPosition(channels.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case SUB_MENU_CAT:
                        if (adapterCat.getCurrentIndex() != 0) {
                            return super.onKeyDown(keyCode, event);
                        } else {
                            adapterCat.setScrollToPosition(categories.size() - 1);
                            layoutManagerCat.scrollToPosition(categories.size() - 1);
                            adapterCat.notifyDataSetChanged();
                        }
                        break;
                    case PLAYER:
                        // In the player, Up plays the next channel in the list: index 4 of 10
                        // moves to index 5; at index 9 a toast reports the last channel. Zapping
                        // is off when the player was opened from search.
                        if (currentChannelIndex < channels.size() - 1 && !fromSearch) {
                            currentChannel = channels.get(++currentChannelIndex);
                            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
                            saveChannelIndex(currentChannel);

                            ShowChannelsInfo(currentChannel,"");
                        } else if (!fromSearch)
                            Toast.makeText(LiveZalPlayer.this, "Last Channels in Category", Toast.LENGTH_LONG).show();

                        break;
                    case SEARCH:
                        return super.onKeyDown(keyCode, event);
                    case HELP:
                        return super.onKeyDown(keyCode, event);
                    case SMALL_DIALOG:
                        // In the small dialog, Up is consumed when the info row (the top option)
                        // is focused, and passed on for the other rows.
                        if (linear_smallDialog_Info.hasFocus()) {
                        } else if (linear_smallDialog_ViewMode.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        } else if (linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        break;

                    case CUSTOMIZE_SETTINGS:
                        return super.onKeyDown(keyCode, event);

                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switch (currentView) {
                    case SUB_MENU_CHA:
                        // Down wraps from the last row to row 0 in the same way.
                        if (adapter.getScrollToPosition() != channels.size() - 1) {
                            return super.onKeyDown(keyCode, event);
                        } else {
                            adapter.setScrollToPosition(0);
                            layoutManager.scrollToPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case SUB_MENU_CAT:
                        if (adapterCat.getCurrentIndex() != categories.size() - 1) {
                            return super.onKeyDown(keyCode, event);
                        } else {
                            adapterCat.setScrollToPosition(0);
                            layoutManagerCat.scrollToPosition(0);
                            adapterCat.notifyDataSetChanged();
                        }
                        break;
                    case PLAYER:
                        // In the player, Down plays the previous channel: index 5 moves to index
                        // 4, and index 0 shows the first-channel toast.
                        if (currentChannelIndex > 0 && !fromSearch) {
                            currentChannel = channels.get(--currentChannelIndex);
                            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
                            saveChannelIndex(currentChannel);

                            ShowChannelsInfo(currentChannel,"");
                        } else if (!fromSearch)
                            Toast.makeText(LiveZalPlayer.this, "First Channels in Category", Toast.LENGTH_LONG).show();

                        break;
                    case SEARCH:
                        return super.onKeyDown(keyCode, event);
                    case HELP:
                        return super.onKeyDown(keyCode, event);
                    case SMALL_DIALOG:
                        // In the small dialog, Down is consumed when the view-mode row is focused
                        // and passed on for the info and favourite rows.
                        if (linear_smallDialog_Info.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        } else if (linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        } else if (linear_smallDialog_ViewMode.hasFocus()) {
                        }
                        break;
                    case CUSTOMIZE_SETTINGS:
                        return super.onKeyDown(keyCode, event);
                }
                return true;
            // Right moves from the category column into the channel column (highlight on row 0),
            // and from the channel column to the search button.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                switch (currentView) {
                    case SETTING:
                        return super.onKeyDown(keyCode, event);
                    case SUB_MENU_CAT:
                        currentView = SUB_MENU_CHA;
                        adapterCat.setCurrentView(currentView);
                        adapterCat.setScrollToPosition(getCurrentCategoryPosition());
                        layoutManagerCat.scrollToPosition(getCurrentCategoryPosition());
                        adapterCat.notifyDataSetChanged();

                        adapter.setCurrentView(currentView);
                        adapter.setScrollToPosition(0);
                        layoutManager.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        break;
                    case SUB_MENU_CHA:
                        currentView = SEARCH_BTN;
                        searchImage.setFocusable(true);
                        searchImage.requestFocus();
                        break;
                }
                return true;
            // Left walks back: search button to channels, channels to categories; the category
            // highlight goes back to the current category.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                switch (currentView) {
                    case SETTING:
                        return super.onKeyDown(keyCode, event);
                    case HELP:
                        return super.onKeyDown(keyCode, event);
                    case SEARCH_BTN:
                        currentView = SUB_MENU_CHA;
                        adapterCat.setCurrentView(SUB_MENU_CHA);
                        adapterCat.setScrollToPosition(getCurrentCategoryPosition());
                        layoutManagerCat.scrollToPosition(getCurrentCategoryPosition());
                        adapterCat.notifyDataSetChanged();

                        adapter.setCurrentView(currentView);
                        adapter.setScrollToPosition(0);
                        layoutManager.scrollToPosition(0);
                        adapter.notifyDataSetChanged();

                        // The search icon is made unfocusable again so the channel column keeps
                        // remote focus.
                        searchImage.setFocusable(false);
                        break;
                    case SUB_MENU_CHA:
                        currentView = SUB_MENU_CAT;
                        adapterCat.setCurrentView(currentView);
                        adapterCat.setScrollToPosition(getCurrentCategoryPosition());
                        layoutManagerCat.scrollToPosition(getCurrentCategoryPosition());
                        adapterCat.notifyDataSetChanged();

                        adapter.setCurrentView(currentView);
                        adapter.setScrollToPosition(0);
                        layoutManager.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        break;
                }
                return true;

            // startTracking is what lets a held OK reach onKeyLongPress; the press is consumed
            // while in the player and passed on in other panels.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (currentView.equals(PLAYER)) {
                    if (isRecording) {

                    } else {

                        event.startTracking();
                    }
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            // With no number in progress, 0 starts tracking for the record long press instead of
            // adding a leading zero; during a number it is an ordinary digit.
            case KeyEvent.KEYCODE_0:
                if (channelNumber.equals("")) {
                    event.startTracking();
                    if(!isRecording) {
                        Toast.makeText(this, "long press to record", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    channelNumber += "0";
                    writeChannelNumber(channelNumber);
                }

                return true;

            // Each digit extends the buffer and restarts the 3 s timer in writeChannelNumber.
            case KeyEvent.KEYCODE_1:
                channelNumber += "1";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_2:
                channelNumber += "2";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_3:
                channelNumber += "3";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_4:
                channelNumber += "4";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_5:
                channelNumber += "5";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_6:
                channelNumber += "6";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_7:
                channelNumber += "7";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_8:
                channelNumber += "8";
                writeChannelNumber(channelNumber);
                return true;
            case KeyEvent.KEYCODE_9:
                channelNumber += "9";
                writeChannelNumber(channelNumber);
                return true;

            // Other keys are logged and left to the default handling.
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Closing the customize panel returns key control to the player.
     */
    private void hideCustomizeSettings() {
        currentView = PLAYER;
        customizeSettingsView.setVisibility(View.GONE);
    }

    /**
     * Replaces the settings panel with the customize panel; the reboot checkbox shows the saved
     * preference, where 1 means checked.
     */
    private void showCustomizeSettings() {
        hideSetting();
        currentView = CUSTOMIZE_SETTINGS;
        customizeSettingsView.setVisibility(View.VISIBLE);
        linearReboot.requestFocus();
        if (helper.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
    }

    UsbManager manager;

    /**
     * Toggles the reboot preference between 1 and 0 and keeps the checkbox in step.
     */
    @OnClick(R.id.linearReboot)
    void reboot() {
        if (checkboxReboot.isChecked()) {
            helper.setReboot(0);
            checkboxReboot.setChecked(false);
        } else {
            helper.setReboot(1);
            checkboxReboot.setChecked(true);
        }
    }

    /**
     * Toggles only the checkbox; nothing is saved.
     */
    @OnClick(R.id.linearShowEPG)
    void showEPG() {
        if (checkboxEPG.isChecked()) {
            checkboxEPG.setChecked(false);
        } else {
            checkboxEPG.setChecked(true);
        }
    }

    /**
     * Deletes the app cache directory tree, the directory included; the toast appears whatever
     * deleteDir returns.
     */
    @OnClick(R.id.linearClearDisk)
    void clearDisk() {
        try {
            deleteDir(getCacheDir());
            Toast.makeText(this, "Disk Cleared", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Kept as a field so the item-click lambda can dismiss the dialog that is built after it.
     */
    AlertDialog aspectRatioDialog;

    @OnClick(R.id.linearAspectRatio)
    void showAspectRatio() {
        CreateAlertDialogWithRadioButtonGroup();
    }

    /**
     * Item 0 is checked for "Original" and item 1 for "Stretch". The choice is saved immediately
     * and the dialog closes.
     */
    public void CreateAlertDialogWithRadioButtonGroup() {
        CharSequence[] values = {" Original - Keep original aspect ratio ", " Stretch - stretch video to fit display"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aspect Ratio.");
        int selected;
        // Any saved scale mode other than ORIGINAL preselects Stretch; the choice is read by
        // playExo, so it applies when ExoPlayer next starts a stream.
        if (helper.getScaleMode().equals(ORIGINAL)) {
            selected = 0;
        } else {
            selected = 1;
        }
        builder.setSingleChoiceItems(values, selected, (dialog, item) -> {
            switch (item) {
                case 0:
                    helper.setScaleMode(ORIGINAL);
                    break;
                case 1:
                    helper.setScaleMode(STRETCH);
                    break;
            }

            aspectRatioDialog.dismiss();
        });
        aspectRatioDialog = builder.create();
        aspectRatioDialog.show();
    }

    @OnClick(R.id.tv_help)
    void showHelp() {
        showHelpView();
    }

    /**
     * Fills the help panel with app version, credentials, expiry date and device details, and
     * takes key control with the HELP state.
     */
    private void showHelpView() {
        help_View.setVisibility(View.VISIBLE);
        help_View.requestFocus();
        currentView = HELP;
        tv_App_Version.setText(BuildConfig.VERSION_NAME);
        tv_userName.setText(userName);
        tv_password.setText(password);

        // The expiry is stored as Unix seconds in a string; a missing value leaves the date field
        // unchanged.
        String expiryDate = helper.getExpirationDate();
        if (expiryDate != null) {
            long unixSeconds = Long.parseLong(expiryDate);
            tv_Date.setText(getDateCurrentTimeZone(unixSeconds));
        }

        String device_Model = Build.MODEL + " - " + Build.VERSION.RELEASE;
        tv_OS_Version.setText(device_Model);

        String device = Build.MANUFACTURER;
        tv_device.setText(device);
    }

    /**
     * Turns Unix seconds into milliseconds, adds the default time zone's offset at that instant,
     * and formats the result as "yyyy-MM-dd HH:mm"; for example 1,700,000,000 s becomes
     * 1,700,000,000,000 ms before the offset is added.
     */
    private String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        calendar.setTimeInMillis(timestamp * 1000L);
        calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentTimeZone = calendar.getTime();
        return sdf.format(currentTimeZone);
    }


    /**
     * Closing help returns to the customize panel with focus on the help entry.
     */
    private void hideHelpView() {
        help_View.setVisibility(View.GONE);
        currentView = CUSTOMIZE_SETTINGS;
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Deletes depth first: for cache/a/b.txt it removes b.txt, then a, then cache. The first
     * failed deletion stops the walk and returns false, and a null or missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Clears the saved preferences and the local database, then replaces this screen with the
     * login choice screen.
     */
    @OnClick(R.id.linearRestApp)
    void SignOut() {

        helper.clear();
        viewModel.clearDB();
        Intent intent = new Intent(LiveZalPlayer.this, AuthSelectionActivity.class);
        startActivity(intent);
        finish();
    }



    /**
     * Shows the settings bar and gives it key control; the three focus listeners swap icon, colour
     * and hint text, and focus starts on the search icon.
     */
    private void showSettings() {
        settingView.requestFocus();
        settingView.setVisibility(View.VISIBLE);
        currentView = SETTING;

        settingImage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                settingImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.setting_light));
                settingText.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_message_setting.setText("Customize the main App Settings");
            } else {
                settingImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.setting_gray));
                settingText.setTextColor(getResources().getColor(R.color.colorGray));
            }
        });
        tvImage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tv_light));
                tvText.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_message_setting.setText("Show the Electronic Program Guide");
            } else {
                tvImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tv_gray));
                tvText.setTextColor(getResources().getColor(R.color.colorGray));

            }
        });
        exitImage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                exitImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exit_light));
                exitText.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_message_setting.setText("Exit Application");
            } else {
                exitImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exit_gray));
                exitText.setTextColor(getResources().getColor(R.color.colorGray));
            }
        });
        searchImage.requestFocus();
        // Example: with the "h:mm a" pattern, 21:05 is shown as "9:05 PM".
        tv_time.setText(formatCurrentTime(TIME_FORMAT));
    }

    /**
     * Uses Android's DateFormat with an English calendar set to the current time.
     */
    private String formatCurrentTime(String dateFormat) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        return DateFormat.format(dateFormat, cal).toString();
    }

    @OnClick(R.id.img_exit_settings)
    void exitApp() {
        finish();
    }

    @OnClick(R.id.img_setting_settings)
    void showAppSetting() {
        showCustomizeSettings();
    }

    @OnClick(R.id.img_search_settings)
    void showAppSearch() {
        showSearch();
    }

    /**
     * Closes the channel menu, then loads every channel for search in the background and builds
     * the search adapter on the UI thread once they arrive.
     */
    private void showSearch() {
        hideSubMenu();
        currentView = SEARCH;
        searchView.setVisibility(View.VISIBLE);
        bgExecutor.execute(()->{
            allChannelFroSearch = viewModel.getAllChannelsForChannelNumberSearch();
            runOnUiThread(() ->{
                // The activity may close during the load, so the adapter is built only if it is
                // still alive.
                if (!this.isDestroyed() && !this.isFinishing()) {
                adapterSearch = new AdapterSearch(allChannelFroSearch, this, this);
                rv_search.requestFocus();
                rv_channels.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManagerSearch = new LinearLayoutManager(this);
                rv_search.setLayoutManager(layoutManagerSearch);
                rv_search.setAdapter(adapterSearch);

                // The typed text filters the search adapter; empty text is not passed to the
                // filter, so clearing the field leaves the last filtered result in place.
                ed_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s)) adapterSearch.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) adapterSearch.getFilter().filter(s.toString());

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                });
                ed_search.requestFocus();}
            });
        });

    }

    /**
     * Hides search and hands keys back to the player; clearing the text fires the watcher with
     * empty input, which filters nothing.
     */
    private void hideSearch() {
        searchView.setVisibility(View.GONE);
        currentView = PLAYER;
        ed_search.setText("");
    }

    /**
     * Closes settings and opens the channel menu.
     */
    @OnClick(R.id.img_tv_settings)
    void showTvGuide() {
        hideSetting();
        showSubMenu();
    }

    private void hideSetting() {
        settingView.setVisibility(View.GONE);
        currentView = PLAYER;
    }

    /**
     * Case-insensitive test: "logo.SVG" and "logo.svg?v=2" match, as does any string containing
     * "image/svg+xml", while "logo.png" does not.
     */
    public static boolean isSvg(String url) {
        if (url == null) return false;
        String lower = url.toLowerCase();
        return lower.endsWith(".svg") || lower.contains(".svg?") || lower.contains("image/svg+xml");
    }

    /**
     * Fills the banner with number, name and logo, shows it, and restarts the 8 s timer that
     * slides it away, so quick zapping keeps the banner on screen.
     */
    private void ShowChannelsInfo(ChannelModel channelModel,String VideoSize) {

        tv_channel_num.setText("" + channelModel.getNum());
        tv_channel_name.setText(channelModel.getName());

        Log.i(TAG, String.valueOf(channelModel.getStreamIcon()));

        // SVG logos are loaded through Coil with its SVG decoder; other logos go through Glide.
        if (isSvg(channelModel.getStreamIcon())) {

            ComponentRegistry componentRegistry = new ComponentRegistry.Builder().add(new SvgDecoder.Factory()).build();
            ImageLoader imageLoader = new ImageLoader.Builder(this).components(componentRegistry).build();
            ImageRequest request = new ImageRequest.Builder(this).data(channelModel.getStreamIcon()).crossfade(true).target(channel_info_logo).build();
            imageLoader.enqueue(request);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(this).load(channelModel.getStreamIcon()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(channel_info_logo);
        }

        channel_info_root.setVisibility(View.VISIBLE);

        if (channelInfoTimer != null) {
            channelInfoTimer.cancel();
        }
        channelInfoTimer = new CountDownTimer(8000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                slideDown(channel_info_root);

            }
        }.start();
    }

    /**
     * Shows typed digits in the number box. Example: "1", "2" shows "12"; 3 s with no further key
     * parses 12 and tunes to it. A fifth digit hides the box and empties the buffer, but the text
     * stays in the TextView, so the timer still reads and tunes "12345".
     */
    private void writeChannelNumber(final String number) {
        if (number.length() < 5) {
            channelNumView.setVisibility(View.VISIBLE);
            tv_channel_number.setText(number);
        } else {
            channelNumView.setVisibility(View.GONE);
            tv_channel_number.setText(number);
            channelNumber = "";
        }

        if (searchNumInfoTimer != null) {
            searchNumInfoTimer.cancel();
        }
        searchNumInfoTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            // The text is read from the TextView, not from the buffer, and the buffer is emptied
            // before parsing; text that is empty or not a number ends the entry quietly.
            public void onFinish() {
                String channelNum = tv_channel_number.getText().toString().trim();
                channelNumView.setVisibility(View.GONE);
                channelNumber = "";
                if (channelNum.isEmpty()) return;
                int parsedChannelNum;

                try {
                    parsedChannelNum = Integer.parseInt(channelNum);
                } catch (NumberFormatException e) {
                    return;
                }

                // Zero or negative numbers are ignored.
                if (parsedChannelNum <= 0) return;
                bgExecutor.execute(()->{

                    // The number is looked up off the main thread; no match shows "Channel Not
                    // Found" and changes nothing.
                    ChannelModel channel = viewModel.getChannelsForChannelNumberSearch(parsedChannelNum);

                    if (channel == null) {
                        runOnUiThread(() ->{
                            Toast.makeText(LiveZalPlayer.this, "Channel Not Found", Toast.LENGTH_LONG).show();

                        });
                        return;
                    }else {
                        // A found channel loads its whole category, picks the entry with the same
                        // number and makes that category current, so up and down zapping continues
                        // inside it.
                        List<ChannelModel> listChannel = viewModel.getListChannelsByCategoryId(channel.getCategoryId());
                        if (listChannel.size() > 0) {
                            runOnUiThread(() -> {
                                channels.clear();
                                channels.addAll(listChannel);
                            });
                            for (ChannelModel channelModel : listChannel) {
                                if (channelModel.getNum() != null && channelModel.getNum().equals(channel.getNum())) {
                                    currentChannel = channelModel;
                                    currentChannelIndex = listChannel.indexOf(channelModel);
                                }
                            }

                            for (LiveCategoryModel category : categories) {
                                if (category.getCategoryId().equals(channel.getCategoryId())) {
                                    currentCategory = category;
                                    currentCategoryIndex = categories.indexOf(category);
                                }
                            }
                        }
                    }
                    // On the UI thread the list is scrolled to the channel, search is closed and
                    // playback starts, unless the activity is closing.
                    runOnUiThread(() ->{

                        if (!LiveZalPlayer.this.isDestroyed() && !LiveZalPlayer.this.isFinishing() && adapter != null) {
                            layoutManager.scrollToPosition(currentChannelIndex);
                            adapter.setScrollToPosition(currentChannelIndex);
                            adapter.notifyDataSetChanged();


                            hideSearch();
                            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
                            saveChannelIndex(currentChannel);
                            if (currentChannel != null && currentCategory != null)
                                ShowChannelsInfo(currentChannel,mVideoSize);
                        }
                    });

                });

            }
        }.start();
    }

    /**
     * Handles a tapped search result like playChannel: the channel's category becomes current, its
     * list is loaded in the background, the entry with the same number is picked, then search
     * closes and playback starts.
     */
    @Override
    public void SearchChannelClicked(ChannelModel channelModel) {

        for (LiveCategoryModel category : categories) {
            if (category.getCategoryId().equals(channelModel.getCategoryId())) {
                currentCategory = category;
                currentCategoryIndex = categories.indexOf(category);
            }
        }
        bgExecutor.execute(()->{
                    List<ChannelModel> listChannel = viewModel.getListChannelsByCategoryId(currentCategory.getCategoryId());
                    if (listChannel.size() > 0) {
                        runOnUiThread(() -> {
                            channels.clear();
                            channels.addAll(listChannel);
                        });
                        for (ChannelModel channel : listChannel) {
                            if (channel.getNum() != null && channel.getNum().equals(channelModel.getNum())) {
                                currentChannel = channel;
                                currentChannelIndex = listChannel.indexOf(channel);
                            }
                        }
                    }

                    runOnUiThread(() ->{
                        if (!this.isDestroyed() && !this.isFinishing() && adapter != null) {
                            layoutManager.scrollToPosition(currentChannelIndex);
                            adapter.setScrollToPosition(currentChannelIndex);
                            adapter.notifyDataSetChanged();


                            hideSearch();
                            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
                            saveChannelIndex(currentChannel);
                            if (currentChannel != null && currentCategory != null)
                                ShowChannelsInfo(currentChannel,mVideoSize);
                        }
                    });});

    }

    /**
     * Places the video through the VLC MediaPlayer scale and aspect-ratio settings instead of view
     * sizes; updateVideoSurfaces uses this when VLC reports no video size.
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        /* Change the video placement using the MediaPlayer API */
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                mMediaPlayer.setAspectRatio(null);
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                Media.VideoTrack vtrack = mMediaPlayer.getCurrentVideoTrack();
                // Without a current video track there is nothing to measure yet, so nothing is
                // changed.
                if (vtrack == null)
                    return;
                // A track rotated a quarter turn has its width and height swapped before the
                // ratios are compared.
                final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                        || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                if (CURRENT_SIZE == SurfaceSize.SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    // A non-square sample aspect ratio widens or narrows the width: 720 with 16:15
                    // becomes 768.
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    // Example: on a 1920x1080 display (dar 1.78) a 768x576 picture (ar 1.33) gives
                    // dar >= ar, so the scale is 1920 / 768 = 2.5; the width fills the screen and
                    // the 1440 px height is cropped.
                    float ar = videoW / (float) videoH;
                    float dar = displayW / (float) displayH;

                    float scale;
                    if (dar >= ar)
                        scale = displayW / (float) videoW;
                    else
                        scale = displayH / (float) videoH;
                    mMediaPlayer.setScale(scale);
                    mMediaPlayer.setAspectRatio(null);
                } else {
                    // Fill mode leaves the scale automatic and forces the display's own ratio, for
                    // example "1920:1080", swapped for a rotated track.
                    mMediaPlayer.setScale(0);
                    mMediaPlayer.setAspectRatio(!videoSwapped ? "" + displayW + ":" + displayH
                            : "" + displayH + ":" + displayW);
                }
                break;
            }
            case SURFACE_16_9:
                mMediaPlayer.setAspectRatio("3:2");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                mMediaPlayer.setAspectRatio("4:3");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                mMediaPlayer.setAspectRatio(null);
                mMediaPlayer.setScale(1);
                break;
        }
        mMediaPlayer.setAspectRatio("16:9");
    }

    /**
     * Sizes the video surface and its frame from the window size and the last reported VLC
     * geometry; the frame may be smaller than the surface, and the excess is cropped.
     */
    private void updateVideoSurfaces() {
        // The window has no size before its first layout, and then nothing can be computed.
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();

        // sanity check
        if (sw * sh == 0) {
            return;
        }

        // VLC is told the window size before any branch, so its own scaling uses the current size.
        mMediaPlayer.getVLCVout().setWindowSize(sw, sh);

        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        if (mVideoWidth * mVideoHeight == 0) {
            /* Case of OpenGL vouts: handles the placement of the video using MediaPlayer API */
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(lp);
            lp = mVideoSurfaceFrame.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoSurfaceFrame.setLayoutParams(lp);
            changeMediaPlayerLayout(sw, sh);
            return;
        }

        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            /* We handle the placement of the video using Android View LayoutParams */
            mMediaPlayer.setAspectRatio(null);
            mMediaPlayer.setScale(0);
        }

        double dw = sw, dh = sh;
        final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Swaps the measured width and height when the decor view has not yet taken the current
        // orientation, e.g. 1920x1080 measured while in portrait.
        if (sw > sh && isPortrait || sw < sh && !isPortrait) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        if (mVideoSarDen == mVideoSarNum) {
            /* No indication about the density, assuming 1:1 */
            vw = mVideoVisibleWidth;
            ar = (double) mVideoVisibleWidth / (double) mVideoVisibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = mVideoVisibleWidth * (double) mVideoSarNum / mVideoSarDen;
            ar = vw / mVideoVisibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            // Fit-screen widens only: on a portrait 1080x1920 screen (dar 0.56) a 16:9 video (ar
            // 1.78) gives dw = 1920 * 1.78, about 3413, so the video fills the height and is
            // cropped at the sides.
            case SURFACE_FIT_SCREEN:
                if (dar < ar)
                    dw = dh * ar;
                break;
            case SURFACE_FILL:
                if (dar < 1.5)
                    dh = dw / 1.5;
                else
                    dw = dh * 1.5;
                break;
            case SURFACE_16_9:
                if (dar < 1.5)
                    dh = dw / 1.5;
                else
                    dw = dh * 1.5;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                dh = mVideoVisibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
        lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
        mVideoView.setLayoutParams(lp);
        if (mSubtitlesSurface != null)
            mSubtitlesSurface.setLayoutParams(lp);

        // set frame size (crop if necessary)
        lp = mVideoSurfaceFrame.getLayoutParams();
        // The frame is rounded down and the surface rounded up, so rounding can only crop and
        // never leave a gap.
        lp.width = (int) Math.floor(dw);
        lp.height = (int) Math.floor(dh);
        mVideoSurfaceFrame.setLayoutParams(lp);

        mVideoView.invalidate();
        if (mSubtitlesSurface != null)
            mSubtitlesSurface.invalidate();
        mMediaPlayer.setAspectRatio("16:9");
    }

    /**
     * VLC reports a new video geometry here; the values are stored for updateVideoSurfaces, which
     * runs at once.
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;
        updateVideoSurfaces();
        mVideoSize = "";

    }


    /**
     * Returning focus, e.g. after a dialog closes, hides the system bars again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Asks the view model for the current channel's programme guide (answered in
     * onChannelInfoResponse), clears the old programme text, then plays the URL with the chosen
     * engine. It reads currentChannel, so the caller must set it first.
     */
    public void setAndPlay(String url) {


        viewModel.getChannelInfo(String.valueOf(currentChannel.getStreamId()));
        ((TextView) findViewById(R.id.tv_channel_epg)).setText("");


        if (playerType == 1) {
            playVLC(url);
        } else {
            playExo(url);
        }

    }

    /**
     * Appends the device MAC and an app name as query parameters, then hands the media to the VLC
     * player; the player keeps its own reference to the media, so the local one is released right
     * away.
     */
    public void playVLC(String url) {


        Uri uri = Uri.parse(url);
        Uri streamUri = uri.buildUpon()
                .appendQueryParameter("mac", UID.getEthMac())
                .appendQueryParameter("appname", "Beno 4K The One ")
                .build();

        Media media = new Media(mLibVLC, streamUri);
        media.clearSlaves();
        mMediaPlayer.setMedia(media);
        media.release();
        mMediaPlayer.play();


    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Restart the stream once it reaches its end
        if (event.type == MediaPlayer.Event.EndReached) {
            setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));

        }
    }

    /**
     * Builds a new ExoPlayer for each stream after releasing the previous one, and shows its view.
     */
    private void playExo(String url) {
        releasePlayer();
        playerView.setVisibility(View.VISIBLE);

        // Forces the highest supported bitrate instead of adapting to bandwidth, with tunnelling
        // off.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(
                trackSelector
                        .buildUponParameters()
                        .setForceHighestSupportedBitrate(true)
                        .setTunnelingEnabled(false));

        DefaultAllocator allocator = new DefaultAllocator(true, 16);
        // Buffers at least 2 s and at most 5 s, starts playback after 1.5 s and resumes 2 s after
        // a rebuffer; -1 for target bytes lets ExoPlayer work out the byte limit, and time
        // thresholds win over size.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(2000, 5000, 1500, 2000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build();
        // Extension decoders are preferred when present, and another decoder is tried if the first
        // one fails to start.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                .setEnableDecoderFallback(true);
        exoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();


        playerView.setPlayer(exoPlayer);
        // Plain progressive or transport-stream source: the default data source with an app user
        // agent, and the default extractors.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(url);
        Uri streamUri = uri.buildUpon()
                .appendQueryParameter("mac", UID.getEthMac())
                .appendQueryParameter("appname", "Beno 4K The One ")
                .build();
        ExtractorMediaSource videoSource = new ExtractorMediaSource(streamUri,
                dataSourceFactory, extractorsFactory, null, null);


        // Prepare the player with the media source.
        exoPlayer.prepare(videoSource);
        // Playback starts as soon as the source is ready; the on-screen controller is turned off
        // because the remote keys drive this screen.
        exoPlayer.setPlayWhenReady(true);
        playerView.setUseController(false);
        exoPlayer.addListener(this);
        exoPlayer.addVideoListener(this);

        // Only the Stretch mode changes anything here: the view fills its frame and the video is
        // scaled to fit.
        String ratio = helper.getScaleMode();
        Log.d(TAG, "playExo: ratio : " + ratio);
        if (ratio.equals(STRETCH)) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        
        // The codec check only logs; the decoder fallback was already enabled for every stream.
        if (url.toLowerCase().contains("hevc") || url.toLowerCase().contains("h265")) {
            Log.d(TAG, "playExo: HEVC stream detected, using decoder fallback for stability");
        }

    }

    /**
     * Pauses ExoPlayer when the activity leaves the foreground; onResume sets it playing again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Releases the player, detaches this activity's listeners and clears the field, so a null
     * check elsewhere shows that no ExoPlayer is active.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer.removeListener(this);
            exoPlayer.removeVideoListener(this);
            exoPlayer = null;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only logs state changes; loading and error display are handled elsewhere.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_IDLE: {
                Log.i(TAG, "playbackState:STATE_IDLE");
                break;
            }
            case Player.STATE_BUFFERING: {
                Log.i(TAG, "playbackState:STATE_BUFFERING");
                break;
            }
            case Player.STATE_READY: {
                Log.i(TAG, "playbackState:STATE_READY");
                break;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * A playback error shows a toast; the channel is not retried automatically.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error : " + error);

        Toast.makeText(this, "Something went wrong while loading this channel\n" +
                "please change the channel or try again later.", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Builds a label such as "1280 x 720 HD" (heights of 720 and above) or "720 x 576 SD",
     * refreshes the banner with it, then clears it.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        mVideoSize = width + " x " + height;
        if (height >= 720) {
            mVideoSize += " HD";
        } else {
            mVideoSize += " SD";
        }

        ShowChannelsInfo(currentChannel,mVideoSize);
        mVideoSize = "";


    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * The on-screen record button goes through the same permission and USB steps as the remote's 0
     * long press.
     */
    @OnClick(R.id.record)
    public void onRecordClicked() {
        requestMultiplePermissions();
    }

    /**
     * Stops a running recording, or starts one after checking that external storage is writable
     * and has space; starting also closes the channel menu.
     */
    private void recordFunction() {

        if (isRecording) {
            record(0);
        } else {
            if (ZalApp.isExternalStorageWritable()) {
                if (ZalApp.isStorageSizeAvailable()) {
                    hideSubMenu();

                    record(1);
                } else {
                    Toast.makeText(this, "No available space to record.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No available external storage.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Shows the stop icon and a chronometer counting from 00:00, based on the current
     * elapsed-realtime clock.
     */
    public void startRecordInView() {
        recordStateIcon.setImageResource(R.drawable.ic_stop_white_24dp);
        chronometer.setVisibility(View.VISIBLE);
        recordStateText.setVisibility(View.GONE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

    }

    /**
     * Restores the record icon and label, stops the chronometer and clears the recording flag.
     */
    public void stopRecordInView() {
        recordStateIcon.setImageResource(R.drawable.ic_fiber_manual_record);
        chronometer.setVisibility(View.GONE);
        recordStateText.setVisibility(View.VISIBLE);
        chronometer.stop();

        isRecording = false;
    }

    /**
     * Sends the recording request for the current channel's stream through the view model; action
     * 1 starts a recording and a request without an action stops it. The answer arrives in
     * onRecordResponse.
     */
    private void record(int action) {
        showProgressDialog();
        String streamUrl = currentChannel.getChannelStreamUrl(url, userName, password);
        String recordUrl = "https://record.example/zal/process.php?activecode=" + userName + "&url=" + streamUrl;
        if (action == 1)
            viewModel.record(recordUrl + "&action=1");
        else
            viewModel.record(recordUrl);

    }


    /**
     * Slides the view up from one view height below into place over 500 ms, making the banner
     * visible when it starts.
     */
    public void slideUp(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);

        animate.setDuration(500);
        animate.setFillAfter(false);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                channel_info_root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                channel_info_root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * Hides the view at once, then plays a 500 ms slide down one view height.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(false);
        view.startAnimation(animate);
    }

    /**
     * Any non-null response dismisses the progress dialog; LOADING shows it again, and a
     * successful response with data goes on to onRecordSuccess.
     */
    private void onRecordResponse(Resource<RecordResponse> response) {

        if (response != null) {
            dismissProgressDialog();
            switch (response.status) {
                case SUCCESS: {
                    if (response.data != null)
                        onRecordSuccess(response.data);
                    break;
                }
                case LOADING: {
                    onRecordLoading();
                    break;
                }
            }
        }
    }

    private void onRecordLoading() {
        showProgressDialog();
    }

    /**
     * A response with no file URL confirms a started recording; a URL means the recording ended
     * and the file can be fetched.
     */
    private void onRecordSuccess(RecordResponse response) {
        if (response.getUrl() == null) {
            Toast.makeText(this, "Recording started", Toast.LENGTH_SHORT).show();
            isRecording = true;
            recordRateRootView.setVisibility(View.VISIBLE);
            startRecordInView();

        } else {
            stopRecording(response);
            stopRecordInView();
        }
    }

    /**
     * Needs status "success" plus both a file URL and a size; the size is checked against free
     * storage before the user is asked to save.
     */
    private void stopRecording(RecordResponse recordResponse) {

        if (recordResponse.getStatus().equals("success")) {

            String fileUrl = recordResponse.getUrl();
            Long fileSize = recordResponse.getFilesize();

            if (fileUrl != null && fileSize != null) {

                Log.i("Info", "available size: " + ZalApp.getAvailableSize().longValue());

                if (ZalApp.isStorageSizeSutable(fileSize)) {
                    setAlertDialog(fileUrl);
                    Log.i("fileUrl", fileUrl);
                } else {
                    Toast.makeText(this, "No available space to save record.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Yes starts the download through the view model (result in onDownLoadDone) and shows the
     * progress dialog; No only hides the record controls.
     */
    private void setAlertDialog(final String url) {
        new AlertDialog.Builder(this)
                .setTitle("Save Record")
                .setMessage("Are you want to save recorded video ?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.startDownload(url);
                        showProgressDialog();

                    }
                })

                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        recordRateRootView.setVisibility(View.GONE);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Saves the downloaded body under the current channel's name, reports the outcome, hides the
     * record controls and closes the progress dialog.
     */
    private void onDownLoadDone(ResponseBody response) {
        ZalApp.saveRecordedFile(response, currentChannel.getName(), this);

        // A failed download arrives as null and has saved nothing.
        if (response != null)
            Toast.makeText(this, "video saved successfully", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        recordRateRootView.setVisibility(View.GONE);
        dismissProgressDialog();
    }

    /**
     * Non-cancellable progress dialog shared by recording, downloading and channel-info responses;
     * it reads currentChannel, so a channel must be set.
     */
    public void showProgressDialog() {
        String title = currentChannel.getName();
        pDialog.setIcon(R.drawable.magic_git);
        pDialog.setMessage("loading..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();

    }

    public void dismissProgressDialog() {

        pDialog.dismiss();

    }

    /**
     * Receives the result of a USB permission request; a granted permission for a device continues
     * into recordFunction, a denial shows a toast.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            recordFunction();
                        }
                    } else {
                        Log.d(TAG, "permission denied for device " + device);
                        Toast.makeText(LiveZalPlayer.this, "permission denied for USB device ", Toast.LENGTH_LONG).show();

                    }
                }
            }
        }
    };
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private boolean usbReceiverRegistered = false;

    /**
     * Asks for permission on each attached USB device through a broadcast limited to this package;
     * the receiver is registered once and the result continues in usbReceiver.
     */
    private void usbPermission() {

        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

        for (UsbDevice usbDevice : deviceList.values()) { //check devices..
            PendingIntent permissionIntent = PendingIntent.getBroadcast(LiveZalPlayer.this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            if (!usbReceiverRegistered) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(usbReceiver, filter, RECEIVER_NOT_EXPORTED); else registerReceiver(usbReceiver, filter);
                usbReceiverRegistered = true;
            }
            manager.requestPermission(usbDevice, permissionIntent);
            Log.e("usb", "found");

        }

        // With no USB device attached, recording goes ahead at once without a permission request.
        if (deviceList.size() == 0) {
            Log.e("usb", "notfound");
            recordFunction();

        }


    }

    /**
     * Requests both external storage permissions through Dexter; when all are granted the USB step
     * follows, otherwise a toast asks for permission. onSameThread delivers the callbacks on the
     * calling thread.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)

                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            usbPermission();
                        } else {

                            Toast.makeText(LiveZalPlayer.this, "permission required", Toast.LENGTH_SHORT).show();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale is shown; the system request simply continues.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * The favourites screen returns a stream id. It is looked up in the intent category's list in
     * the background, the category that holds the channel becomes current, and on the UI thread
     * the channel plays and the channel list gets a new adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == FAVORITE_REQUST_CODE && resultCode == RESULT_OK) {

            String id = data.getStringExtra("id");
            if (id != null) {
                bgExecutor.execute(()->{

                    List<ChannelModel> searchChannels = viewModel.getListChannelsByCategoryId(lastPlayedChannelCategory);

                    for (ChannelModel foundChannel : searchChannels) {
                        if (foundChannel.getStreamId().equals(Integer.valueOf(id))) {
                            lastPlayedChannel = searchChannels.indexOf(foundChannel);
                            if (!fromSearch)
                                helper.setChannelId(lastPlayedChannel);

                            Log.i("ZalHdApp", "Last Played Channel " + lastPlayedChannel);
                            currentChannel = searchChannels.get(lastPlayedChannel);
                            currentChannelIndex = lastPlayedChannel;
                            saveChannelIndex(currentChannel);
                            isInitialChannelPlayed = true;
                            if (categories.size() > 0) {
                                for (LiveCategoryModel category : categories) {
                                    if (category.getCategoryId().equals(currentChannel.getCategoryId())) {
                                        currentCategory = category;
                                        currentCategoryIndex = categories.indexOf(category);
                                    }
                                }
                            }

                            // This read also runs on the background thread, so the UI lambda only
                            // receives a finished list.
                            List listChannel = viewModel.getListChannelsByCategoryId(currentCategory.getCategoryId());

                            runOnUiThread(()->{

                                if (!this.isDestroyed() && !this.isFinishing()){
                                    setAndPlay(currentChannel.getChannelStreamUrl(url, userName, password));
                                    // The cast requires the view model to return an ArrayList;
                                    // assigning a new list object is why a new adapter is built on
                                    // the next lines.
                                    channels = (ArrayList<ChannelModel>) listChannel;
                                    currentChannelIndex = channels.indexOf(currentChannel);
                                    adapter = new AdapterChannels(this, channels, currentView, currentChannelIndex, this);

                                    rv_channels.setAdapter(adapter);

                                }
                            });



                            break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-selecting the current category does nothing. "-3" opens the search, "-1" opens favourites for a result handled
     * in onActivityResult. Any other category loads its channels into a fresh adapter at position
     * 0.
     */
    @Override
    public void showCategoryChannels(LiveCategoryModel category, int position) {
        // A tap on the category already shown changes nothing.
        if (category.equals(currentCategory)) return;
        if (category.getCategoryId().equals(ChooseViewModel.SEARCH_ID)) {
            showSearch();
        } else if (category.getCategoryId().equals(ChooseViewModel.FAVORITE_ID)) {
            Intent intent = new Intent(this, FavoriteActivity.class);
            intent.putExtra("type", "live");
            startActivityForResult(intent,FAVORITE_REQUST_CODE);
            hideSubMenu();


        } else {
            currentCategory = category;
            bgExecutor.execute(() ->{

                // The channels field gets the new list object on the background thread, and a
                // fresh adapter with the highlight on row 0 wraps it on the UI thread.
                channels = (ArrayList<ChannelModel>) viewModel.getListChannelsByCategoryId(category.getCategoryId());
                runOnUiThread(()->{
                    if (!this.isDestroyed() && !this.isFinishing()){
                        adapter = new AdapterChannels(this, channels, currentView, 0, this);
                        rv_channels.setAdapter(adapter);
                    }
                });
            });
        }
    }

    /**
     * Category lock requests are accepted and ignored.
     */
    @Override
    public void LockCategory(LiveCategoryModel category, int position) {
    }

    /**
     * Any non-null guide response dismisses the progress dialog, and a success with data goes on
     * to onChannelInfoSuccess.
     */
    public void onChannelInfoResponse(Resource<Epg> listResource) {
        if (listResource != null) {
            dismissProgressDialog();
            switch (listResource.status) {
                case SUCCESS: {
                    if (listResource.data != null)
                        onChannelInfoSuccess(listResource.data);
                    break;
                }
            }
        }
    }

    /**
     * Passes a non-empty guide list on to getCurrentEpg and logs each listing; an empty or missing
     * list leaves the programme line empty, as setAndPlay cleared it.
     */
    public void onChannelInfoSuccess(Epg data) {
        Log.e("ahmed", "1");
        if (data.getEpgListings() != null && data.getEpgListings().size() > 0) {
            Log.e("ahmed", "2");
            getCurrentEpg(data.getEpgListings());
            for (EpgListing epgModel : data.getEpgListings()
            ) {
                Log.e("epgTime", "id: " + epgModel.getChannelId() + "title : " + epgModel.getTitle() + "now playingah " + epgModel.getNowPlaying()
                        + " " + epgModel.getEpgId() + " start time" + epgModel.getStartTimestamp() + " end time" + epgModel.getEnd());
            }
        }else{
            Log.e("ahmed", "3");
        }
    }

    /**
     * Finds the first listing that has not ended and shows its times and title under the banner;
     * the two listings after it are formatted only for the log.
     */
    private void getCurrentEpg(List<EpgListing> epgListingList) {
        if (epgListingList == null)
            return;


        Log.d("return","didnt: ");

        EpgListing epgModelNow = null;
        EpgListing epgModelNext = null;
        EpgListing epgModelAfterNext = null;
        long currentTimeMillis = System.currentTimeMillis();

        if (epgListingList.size() > 0) {
            Log.d("return","joined: ");

            Log.e("epgTime", "currentTimeMillis: " + currentTimeMillis);
            for (int i = 0; i < epgListingList.size(); i++) {
                EpgListing child = epgListingList.get(i);
                // Timestamps are Unix seconds; a listing ending at or before now is skipped.
                // Example: stops at 10:00, 11:00 and 12:00 with now at 10:30 give the second
                // listing as current, the third as next and none after it.
                long stop = Long.parseLong(child.getStopTimestamp()) * 1000L;
                if (stop <= currentTimeMillis) {
                    continue;
                }

                epgModelNow = child;

                if (i + 1 < epgListingList.size()) {
                    epgModelNext = epgListingList.get(i + 1);
                } else
                    epgModelNext = null;

                if (i + 2 < epgListingList.size()) {
                    epgModelAfterNext = epgListingList.get(i + 2);
                } else
                    epgModelAfterNext = null;

                break;
            }
            if (epgModelNow != null) {
                // "hh:mm" is a 12-hour clock without AM or PM, so a 14:05 start prints as "02:05".
                SimpleDateFormat dateFormatTimeNoSemiSec = new SimpleDateFormat("hh:mm", new Locale("en"));
                dateFormatTimeNoSemiSec.setTimeZone(TimeZone.getDefault());
                Log.e("time","timeZone: "+TimeZone.getDefault());
                String startTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelNow.getStartTimestamp()) * 1000L));
                String endTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelNow.getStopTimestamp()) * 1000L));
                Log.e("epgTime", "stringTime: " + startTime);
                Log.e("epgTime", "endTime: " + endTime);
                ((TextView) findViewById(R.id.tv_channel_epg)).setText(startTime + " - " + endTime + "  " + epgModelNow.getTitle());

                Log.e(TAG, "timezone : " + TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60));

                if (epgModelNext != null) {
                    String nextStartTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelNext.getStartTimestamp()) * 1000L));
                    String nextEndTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelNext.getStopTimestamp()) * 1000L));
                    Log.e("epgTime", "stringTime2: " + nextStartTime);
                    Log.e("epgTime", "endTime2: " + nextEndTime);
                }

                if (epgModelAfterNext != null) {
                    String afterNextStartTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelAfterNext.getStartTimestamp()) * 1000L));
                    String afterNextEndTime = dateFormatTimeNoSemiSec.format(new Date(Long.parseLong(epgModelAfterNext.getStopTimestamp()) * 1000L));
                    Log.e("epgTime", "stringTime3: " + afterNextStartTime);
                    Log.e("epgTime", "endTime3: " + afterNextEndTime);
                }

            }
        }

    }




    /**
     * Shrinks the view to half size and back in 1 s along both axes at once.
     */
    public void animateFlash(View view) {
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,
                "scaleX", 1f, 0.5f, 1f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,
                "scaleY", 1f, 0.5f, 1f);


        animSetXY.playTogether(scaleY, scaleX);
        animSetXY.setInterpolator(new AccelerateInterpolator());
        animSetXY.setDuration(1000);
        animSetXY.start();
    }


    /**
     * Slides in from one parent width to the left over 200 ms.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromLeft.setDuration(200);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Slides out to the left over 500 ms; the animation does not keep its end state, so the
     * listener sets the view to GONE when it ends, otherwise it would reappear.
     */
    private Animation outToLeftAnimation(View view) {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        outtoLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return outtoLeft;
    }


    /**
     * Wraps the base context with the language saved in preferences before the activity is
     * created: newer Android versions get a configuration context, older ones have their resources
     * updated in place.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String selectedLanguage = ZalApp.getPreferencesHelper().getLanguage();

        Locale newLocale = new Locale(selectedLanguage);

        Locale.setDefault(newLocale);

        Configuration configuration = newBase.getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            configuration.setLocale(newLocale);

            Context context = newBase.createConfigurationContext(configuration);

            super.attachBaseContext(context);

        } else {

            configuration.locale = newLocale;

            newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());

            super.attachBaseContext(newBase);

        }
    }
}
