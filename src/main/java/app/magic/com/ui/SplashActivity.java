/*
 * Shows a full-screen intro video from a raw resource while it waits for remote configuration and
 * then logs in with stored credentials. Three separate signals feed navigateToNext: the video
 * ending or failing, the login result settling to SUCCESS or ERROR, and the remote-config flag
 * turning true. Only when all three hold does it hand off, once, to UpdateManager. UpdateManager's
 * callback, performNavigation, saves the server details and opens Choose after a successful login,
 * or opens AuthLoginActivity otherwise. The UI locale comes from stored preferences and is applied
 * before any view is built.
 */
package app.magic.com.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.ui.login.AuthLoginActivity;
import app.magic.com.update.PermissionHandler;
import app.magic.com.update.UpdateManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity implements Player.EventListener, VideoListener {

    @BindView(R.id.video_view)
    SimpleExoPlayerView playerView;

    private LiveViewModel viewModel;
    private SimpleExoPlayer player;
    /**
     * Set when playback reaches STATE_ENDED or the player reports an error; it is one of the three
     * gates that navigateToNext checks.
     */
    private boolean videoEnded = false;
    /**
     * Latest login state. It stays null until a login is attempted or skipped, and a LOADING value
     * still blocks navigation.
     */
    private Resource<LoginResponse> loginResult = null;
    /**
     * Latches the first true value of the remote-config flag, so the login check runs once even if
     * the flag is emitted again.
     */
    private boolean isConfigReady = false;

    /**
     * Set just before the hand-off to UpdateManager, so later events that call navigateToNext do
     * nothing.
     */
    private boolean isNavigating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // Each emitted login state goes through handleLoginResponse, which may be the signal that
        // completes the navigation gate.
        viewModel.getConnectToPlayListLiveData().observe(this, this::handleLoginResponse);

        // Login waits for remote configuration. If the flag is already true, LiveData delivers it
        // once the activity becomes active, and the check starts then.
        ZalApp.isRemoteConfigReady.observe(this, isReady -> {
            if (isReady && !isConfigReady) {
                isConfigReady = true;
                performLoginCheck();
            }
        });

        // Playback starts right away and does not depend on the config or login steps, so the
        // video runs while they finish.
        initializePlayer();
    }

    /**
     * A missing username or password skips the network call and records an ERROR result, so the
     * splash leads to AuthLoginActivity once the video is done.
     */
    private void performLoginCheck() {
        String userName = ZalApp.getPreferencesHelper().getUserName();
        String password = ZalApp.getPreferencesHelper().getPassword();

        if (userName != null && password != null) {
            viewModel.loginWithCredentials(userName, password);
        } else {
            loginResult = Resource.error("No credentials", null);
            navigateToNext();
        }
    }

    private void initializePlayer() {
        playerView.setVisibility(View.VISIBLE);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // The adaptive factory builds the track selector, and the player is attached to the view
        // before any source is prepared.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));
        playerView.setPlayer(player);

        // Raw video source
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.fm_intro));
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(this);
        try {
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        // The player opens a data source of its own; the one opened above only gives the URI.
        DataSource.Factory factory = () -> new RawResourceDataSource(this);

        // The MP4 extractor is fixed for the raw asset; the two null arguments leave out the event
        // handler and the event listener.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(
                rawResourceDataSource.getUri(),
                factory,
                Mp4Extractor.FACTORY,
                null,
                null);
        try {
            rawResourceDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        player.prepare(videoSource);
        // Playback begins as soon as the source is buffered. Controls are hidden, so the video
        // cannot be paused or seeked.
        player.setPlayWhenReady(true);
        playerView.setUseController(false);
        // Both listeners are registered here and removed again in releasePlayer.
        player.addListener(this);
        player.addVideoListener(this);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // 2 = Full screen, crop out the black, expand to fit the view
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
        // Only the end of playback matters here; buffering and ready states are ignored.
        if (playbackState == Player.STATE_ENDED) {
            videoEnded = true;
            navigateToNext();
        }
    }


    /**
     * Listeners are detached before release, so no late callback reaches a finishing activity.
     * Nulling the field makes a second call do nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            player.release();
            player = null;
        }
    }

    /**
     * Null emissions are dropped. LOADING is stored but does not lead to navigation, because
     * navigateToNext rejects it anyway.
     */
    private void handleLoginResponse(Resource<LoginResponse> resource) {
        if (resource == null) return;
        loginResult = resource;

        if (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR) {
            navigateToNext();
        }
    }

    /**
     * This is called from the video, login and config paths in any order. Each call checks every
     * gate, so whichever signal arrives last triggers the single hand-off. Example: login succeeds
     * while videoEnded is still false, so that call stops here; when the video ends later, the
     * call from onPlayerStateChanged passes and sets isNavigating.
     */
    private void navigateToNext() {
        if (isNavigating) return;
        if (videoEnded && loginResult != null && loginResult.status != Resource.Status.LOADING && isConfigReady) {
            isNavigating = true;
            // performNavigation is the callback UpdateManager is given to continue once its own
            // check is handled.
            UpdateManager.checkAndHandle(this, this::performNavigation);
        }
    }

    private void performNavigation() {
        // The callback may arrive after the activity has started finishing; in that case nothing
        // is opened.
        if (isFinishing() || isDestroyed()) return;

        if (loginResult.status == Resource.Status.SUCCESS && loginResult.data != null) {
            LoginResponse response = loginResult.data;
            ZalApp.getPreferencesHelper().setUrl(
                    response.getServerInfo().getServerProtocol() + "://" +
                            response.getServerInfo().getUrl() + ":" +
                            response.getServerInfo().getPort()
            );
            ZalApp.getPreferencesHelper().setUserName(response.getUserInfo().getUsername());
            ZalApp.getPreferencesHelper().setPassword(response.getUserInfo().getPassword());
            ZalApp.getPreferencesHelper().setExpirationDate(response.getUserInfo().getExpDate());
            startActivity(new Intent(this, Choose.class));
        } else {
            startActivity(new Intent(this, AuthLoginActivity.class));
        }
        // Finishing removes the splash, so Back from the next screen does not return to it.
        finish();
    }


    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Ignored — video events not relevant in splash
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // If video fails, navigate anyway after login resolves
        videoEnded = true;
        navigateToNext();
    }

    @Override
    public void onPositionDiscontinuity(int reason) { }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }

    @Override
    public void onSeekProcessed() { }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) { }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) { }

    @Override
    public void onRenderedFirstFrame() { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the install-permission request is forwarded to UpdateManager; every other result is
        // left to the superclass.
        if (requestCode == PermissionHandler.REQUEST_INSTALL_PERMISSION) {
            UpdateManager.onInstallPermissionResult(this);
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the stored language already applies to the layout inflated
        // there.
        String languageToLoad = ZalApp.getPreferencesHelper().getLanguage();
        Locale locale = new Locale(languageToLoad);

        // Set the default locale
        Locale.setDefault(locale);

        Configuration config = newBase.getResources().getConfiguration();

        // On API 24 and above, the base context is wrapped in one with the new configuration.
        // Older versions update the resources' configuration in place instead.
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
}
