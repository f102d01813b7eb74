/*
 * Declares the Retrofit calls the app makes. Panel calls list live, VOD and series categories and
 * items and fetch details for one movie or series. The other calls cover login, recordings,
 * subtitles, playlists and home content. Each method returns a Call that sends nothing until
 * execute or enqueue runs it. The Url parameter replaces the base URL, so the caller supplies the
 * whole address. Query parameters passed as null are left out of the request by Retrofit.
 */
package app.magic.com.data.remote;

import app.magic.com.data.model.HomeResponse;
import app.magic.com.data.model.IMDBMediaBody;
import app.magic.com.data.model.IMDBResponse;
import app.magic.com.data.model.SubtitleLanguageResponse;
import app.magic.com.data.model.SubtitleResponse;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.home.HomeMatchResponse;
import app.magic.com.data.model.home.HomeMoviesResponse;
import app.magic.com.data.model.lastUpdateModel;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.data.model.liveChannels.RecordResponse;
import app.magic.com.data.model.login.LoginResponse;
import app.magic.com.data.model.login.MacResponse;
import app.magic.com.data.model.login.NewLoginResponse;
import app.magic.com.data.model.login.PlaylistResponse;
import app.magic.com.data.model.login.RegisterPlayListUserBody;
import app.magic.com.data.model.login.RegisterPlaylistUserResponse;
import app.magic.com.data.model.movies.MoviesModel;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.magic.com.data.model.series.Episodes.EpisodeModel;
import app.magic.com.data.model.series.SeriesModel;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.magic.com.data.model.vodInfo.VodInfo;
import app.magic.com.data.model.seriesInfo.SeriesInfo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every call takes its full URL first; the panel's calls go to {url}/player_api.php? with the
 * account, the action and the device (mac, appname) as query values.
 */
public interface ZalRetrofitService {

    /**
     * Parses the reply array straight into LiveCategoryModel objects. rnd goes out as an int query
     * value alongside the account and device values.
     */
    @GET
    Call<List<LiveCategoryModel>> categories(@Url String url, @Query("username") String username, @Query("password") String password,
                                             @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Returns the raw ResponseBody instead of a parsed list, so the caller reads it and must close
     * it to release the connection.
     */
    @GET
    Call<ResponseBody> channels(@Url String url, @Query("username") String username, @Query("password") String password,
                                @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Same query set as categories. The body is parsed into SeriesCategoriesModel objects whose
     * has_locked and channel_count start at 0.
     */
    @GET
    Call<List<SeriesCategoriesModel>> seriesCategories(@Url String url, @Query("username") String username, @Query("password") String password,
                                                       @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Parsed SeriesModel objects have null favorite, player time and selected episode, because the
     * reply's keys don't map to those fields.
     */
    @GET
    Call<List<SeriesModel>> series(@Url String url, @Query("username") String username, @Query("password") String password,
                                   @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Same query set as seriesCategories, with the body parsed into MoviesCategoriesModel objects.
     */
    @GET
    Call<List<MoviesCategoriesModel>> moviesCategories(@Url String url, @Query("username") String username, @Query("password") String password,
                                                       @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Parsed MoviesModel objects carry favorite and playerTime at 0 unless the reply has keys
     * spelled like those fields.
     */
    @GET
    Call<List<MoviesModel>> movies(@Url String url, @Query("username") String username, @Query("password") String password,
                                   @Query("action") String action, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Takes no action value, so the URL passed in decides which resource is read.
     */
    @GET
    Call<List<lastUpdateModel>> lastUpdate(@Url String url, @Query("username") String username, @Query("password") String password,
                                           @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Like lastUpdate, it sends no action, and the reply is parsed into a single HomeResponse.
     */
    @GET
    Call<HomeResponse> homeData(@Url String url, @Query("username") String username, @Query("password") String password,
                                @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Sends key where the other panel calls send appname, and takes stream_id and vv as text.
     */
    @GET
    Call<Epg> getChannelInfo(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action,
                             @Query("stream_id") String streamId, @Query("vv") String vv, @Query("mac") String mac, @Query("key") String key);

    /**
     * vod_id is a String, so an integer stream id must be turned into text, for example with
     * String.valueOf, before the call.
     */
    @GET
    Call<VodInfo> getVodInfo(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action,
                             @Query("vod_id") String vodId, @Query("vv") String vv, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Parsed into SeriesInfo, whose Episodes object holds only seasons 1 to 30.
     */
    @GET
    Call<SeriesInfo> getSeriesInfo(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action,
                                   @Query("series_id") String seriesId, @Query("vv") String vv, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * Parses the reply as a flat list of EpisodeModel, unlike getSeriesInfo, which groups episodes
     * by season.
     */
    @GET
    Call<List<EpisodeModel>> episodes(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action,
                                      @Query("series_id") String seriesId, @Query("rnd") int rnd, @Query("mac") String mac, @Query("appname") String appName);

    /**
     * The ethMac argument is sent under the query name uid, so its position in the call decides
     * what the server receives.
     */
    @GET
    Call<MacResponse> getMac(@Url String url, @Query("mac") String mac, @Query("uid") String ethMac, @Query("key") String key);

    /**
     * This overload sends only mac and key, while the next one adds account credentials. Both
     * parse into NewLoginResponse.
     */
    @GET
    Call<NewLoginResponse> login(@Url String url, @Query("mac") String mac, @Query("key") String key);

    /**
     * Here key comes before mac in the parameter list, and rnd is sent as an int query value.
     */
    @GET
    Call<NewLoginResponse> login(@Url String url, @Query("username") String username, @Query("password") String password,
                                 @Query("rnd") int rnd, @Query("key") String key, @Query("mac") String mac);

    @GET
    Call<RecordResponse> record(@Url String url, @Query("mac") String mac, @Query("key") String key);

    /**
     * Streaming stops Retrofit from buffering the whole body in memory. The caller reads it
     * through ResponseBody.byteStream() and must close it afterwards.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadRecord(@Url String url, @Query("mac") String mac, @Query("key") String key);

    @GET
    Call<String> demo(@Url String url, @Query("mac") String mac, @Query("key") String key);

    /**
     * Takes both stream_id and series_id. Passing null for the one not in use drops it from the
     * query.
     */
    @GET
    Call<SubtitleLanguageResponse> getSubtitleLanguage(@Url String url, @Query("stream_id") String streamId, @Query("series_id") String seriesId,
                                                       @Query("season") String season, @Query("episode_number") String episodeNumber,
                                                       @Query("mac") String mac, @Query("key") String key);

    /**
     * Sends the same identifying values as getSubtitleLanguage, plus language and file_id to
     * choose the subtitle file.
     */
    @GET
    Call<SubtitleResponse> getSubtitles(@Url String url, @Query("stream_id") String streamId, @Query("series_id") String seriesId,
                                        @Query("language") String language, @Query("file_id") String fileId, @Query("season") String season,
                                        @Query("episode_number") String episodeNumber, @Query("mac") String mac, @Query("key") String key);

    /**
     * The body object is serialised by Retrofit's converter, while mac and key still go in the
     * query string.
     */
    @POST
    Call<RegisterPlaylistUserResponse> registerUser(@Url String url, @Body RegisterPlayListUserBody body, @Query("mac") String mac, @Query("key") String key);

    /**
     * Asks for the playlists of one device_key, with language sent as an extra query value.
     */
    @GET
    Call<PlaylistResponse> getPlayLists(@Url String url, @Query("device_key") String deviceKey, @Query("language") String language,
                                        @Query("mac") String mac, @Query("key") String key);

    /**
     * Parses into LoginResponse, not the NewLoginResponse used by the login overloads, and sends
     * type as a query value.
     */
    @GET
    Call<LoginResponse> connectWithPlayList(@Url String url, @Query("username") String username, @Query("password") String password,
                                            @Query("type") String type, @Query("key") String key, @Query("mac") String mac);

    @GET
    Call<HomeMatchResponse> getHomeMatches(@Url String url, @Query("mac") String mac, @Query("key") String key);

    /**
     * limit goes out as an int and playlist_id as text. A null playlist_id is left out of the
     * query.
     */
    @GET
    Call<HomeMoviesResponse> getHomeMovies(@Url String url, @Query("limit") int limit, @Query("playlist_id") String playlistId,
                                           @Query("mac") String mac, @Query("key") String key);

    /**
     * A POST like registerUser: IMDBMediaBody travels in the body, while mac and key go in the
     * query string.
     */
    @POST
    Call<IMDBResponse> getMediaIMDB(@Url String url, @Body IMDBMediaBody body, @Query("mac") String mac, @Query("key") String key);
}
