/*
 * Keeps the app's settings, login data and server addresses in one private SharedPreferences file,
 * which the constructor opens once. Each getter reads one key and falls back to a fixed default.
 * Each setter writes one key with apply(), so the new value can be read back at once while the
 * disk write finishes in the background. A few methods only delegate: setSelectedChannelId writes
 * the channel key and getPlayListBaseUrl reads the app base URL. clear() empties the file but
 * keeps the app base URL.
 */
package app.magic.com.data.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import app.magic.com.ui.UID;

/**
 * The app's settings, credentials and server addresses, over one SharedPreferences file. A getter
 * whose value nothing stored gives the default its callers expect.
 */
public class PreferencesHelper {

    /**
     * Stored values live under this file name, so renaming it starts every install with empty
     * settings.
     */
    private static final String PREFS_NAME = "zal_prefs";
    /**
     * The key strings name the stored entries. Changing one loses the value already saved under
     * the old key.
     */
    private static final String LANGUAGE = "language";
    private static final String SORT = "sort";
    private static final String PLAYER_TYPE = "player_type";
    private static final String VIEW_MODE = "view_mode";
    private static final String SCALE_MODE = "scale_mode";
    private static final String REBOOT = "reboot";
    private static final String CHANNEL_ID = "channel_id";
    private static final String SELECTED_CATEGORY = "selected_category";
    private static final String DATA_LOADED = "data_loaded";
    private static final String PASS_LOCK = "pass_lock";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String URL = "url";
    private static final String APP_BASE_URL = "app_base_url";
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String SUBTITLE_URL = "subtitle_url";
    private static final String SELECTED_PLAYLIST_ID = "selected_playlist_id";
    private static final String IMDB_ENABLED = "imdb_enabled";
    private static final String LAST_UPDATE_HOME_VIEW = "last_update_home_view";
    private static final String MAC = "mac";

    private final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only. Within one process the same name
        // gives the same SharedPreferences instance, so separate helpers see each other's writes.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return prefs.getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        // apply() updates the in-memory copy before returning, so getLanguage() right after this
        // call already returns the new value.
        prefs.edit().putString(LANGUAGE, language).apply();
    }

    /** "asc", "desc" or "none". */
    public String getSort() {
        return prefs.getString(SORT, "none");
    }

    public void setSort(String sort) {
        prefs.edit().putString(SORT, sort).apply();
    }

    /** 1 = VLC, 2 = ExoPlayer. */
    public int getPlayerType() {
        // With nothing stored, the player is type 1.
        return prefs.getInt(PLAYER_TYPE, 1);
    }

    public void setPlayerType(int playerType) {
        prefs.edit().putInt(PLAYER_TYPE, playerType).apply();
    }

    /** "list" or "grid". */
    public String getViewMode() {
        return prefs.getString(VIEW_MODE, "list");
    }

    public void setViewMode(String viewMode) {
        prefs.edit().putString(VIEW_MODE, viewMode).apply();
    }

    /** "original" or "stretch". */
    public String getScaleMode() {
        return prefs.getString(SCALE_MODE, "original");
    }

    public void setScaleMode(String scaleMode) {
        prefs.edit().putString(SCALE_MODE, scaleMode).apply();
    }

    public int getReboot() {
        return prefs.getInt(REBOOT, 0);
    }

    public void setReboot(int reboot) {
        prefs.edit().putInt(REBOOT, reboot).apply();
    }

    /** Position of the last played channel in its category; -1 = none. */
    public int getChannelId() {
        // The default of -1 tells callers that no channel has been played yet.
        return prefs.getInt(CHANNEL_ID, -1);
    }

    public void setChannelId(int channelId) {
        prefs.edit().putInt(CHANNEL_ID, channelId).apply();
    }

    public void setSelectedChannelId(int channelId) {
        // This writes the same key as setChannelId, so getChannelId returns whichever of the two
        // was called last.
        setChannelId(channelId);
    }

    public void setSelectedCategory(String category) {
        prefs.edit().putString(SELECTED_CATEGORY, category).apply();
    }

    public boolean getIFDataLoaded() {
        return prefs.getBoolean(DATA_LOADED, false);
    }

    public void setDataIsLoaded(boolean loaded) {
        prefs.edit().putBoolean(DATA_LOADED, loaded).apply();
    }

    public String getPassLock() {
        // This is null until a lock is set, so callers must check for null before comparing.
        return prefs.getString(PASS_LOCK, null);
    }

    public void setPassLock(String passLock) {
        prefs.edit().putString(PASS_LOCK, passLock).apply();
    }

    public String getUserName() {
        return prefs.getString(USER_NAME, null);
    }

    public void setUserName(String userName) {
        prefs.edit().putString(USER_NAME, userName).apply();
    }

    public String getPassword() {
        return prefs.getString(PASSWORD, null);
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD, password).apply();
    }

    /** The panel's base, "protocol://host:port", from the login answer. */
    public String getUrl() {
        // This is null before the first login, which NetworkMonitor relies on when it falls back
        // to the app base URL.
        return prefs.getString(URL, null);
    }

    public void setUrl(String url) {
        prefs.edit().putString(URL, url).apply();
    }

    /** The app's own server, from remote config. */
    public String getAppBaseUrl() {
        return prefs.getString(APP_BASE_URL, null);
    }

    public void setAppBaseUrl(String appBaseUrl) {
        prefs.edit().putString(APP_BASE_URL, appBaseUrl).apply();
    }

    /** The home rows come from the app's own server. */
    public String getPlayListBaseUrl() {
        return getAppBaseUrl();
    }

    /** Unix seconds, as text. */
    public String getExpirationDate() {
        return prefs.getString(EXPIRATION_DATE, null);
    }

    public void setExpirationDate(String expirationDate) {
        prefs.edit().putString(EXPIRATION_DATE, expirationDate).apply();
    }

    public String getSubtitleUrl() {
        return prefs.getString(SUBTITLE_URL, null);
    }

    public void setSubtitleUrl(String subtitleUrl) {
        prefs.edit().putString(SUBTITLE_URL, subtitleUrl).apply();
    }

    public String getSelectedPlaylistId() {
        return prefs.getString(SELECTED_PLAYLIST_ID, null);
    }

    public boolean getIfIMDBEnabled() {
        return prefs.getBoolean(IMDB_ENABLED, false);
    }

    /** 2 = matches, -1 = all upcoming, 0 = movies, other = series. */
    public int getLastUpdateHomeView() {
        return prefs.getInt(LAST_UPDATE_HOME_VIEW, -1);
    }

    public String getMAC() {
        // The default is an argument, so getEthMac() runs on every call, even when a MAC is
        // already stored.
        return prefs.getString(MAC, UID.getEthMac());
    }

    /** Wipes the user's data; the host from remote config stays, so the next login can reach the panel. */
    public void clear() {
        // getAppBaseUrl() still reads the old value because the editor has not been applied yet.
        // The editor's clear() runs before its puts, so the base URL written here survives the
        // wipe.
        prefs.edit().clear().putString(APP_BASE_URL, getAppBaseUrl()).apply();
    }
}
