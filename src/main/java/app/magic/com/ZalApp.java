/*
 * Sets up process-wide services when the application starts and exposes them through static
 * getters, along with helpers for recording storage, cast checks, focus animation, size formatting
 * and locale switching. onCreate builds one OkHttp client whose BaseUrlInterceptor carries the
 * server host, wraps it in Retrofit, and opens the Room database. It then hands the service,
 * preferences helper and database to the three repositories, so retrofitService, db and
 * networkMonitor stay null until onCreate has run. The host starts from the value saved in
 * preferences and is replaced when remote config delivers a non-empty baseUrl; isRemoteConfigReady
 * turns true once that fetch finishes, successful or not. Recording helpers choose among the
 * public Movies folder and per-volume app folders under /storage, taking the first one with enough
 * usable space.
 */
package app.magic.com;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.magic.com.data.LiveZalRepository;
import app.magic.com.data.MoviesRepository;
import app.magic.com.data.SeriesRepository;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.remote.BaseUrlInterceptor;
import app.magic.com.data.remote.ZalRetrofitService;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.NetworkMonitor;
import app.magic.com.ui.TestM;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ZalApp extends Application {
    private static final String TAG = "ZapApp";
    /**
     * Starts false and is posted true from the remote-config completion listener; postValue lets
     * that listener set it without being on the main thread.
     */
    public static MutableLiveData<Boolean> isRemoteConfigReady = new MutableLiveData(false);
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static ZalApp mInstance;
    private static ZalRetrofitService retrofitService;
    private static ZalDB db;
    private static PreferencesHelper preferencesHelper;
    public static final int DEVICE_TYPE_PHONE = 0;
    public static final int DEVICE_TYPE_TV = 1;
    public static final int DEVICE_TYPE_TABLET = 2;
   public static final String APP_NAME = "Example Stream Tv ";
    public static final String LIVE_TYPE = "live";
    /**
     * Held statically so the remote-config listener can pass it a new host after the OkHttp client
     * has already been built.
     */
    private static BaseUrlInterceptor baseUrlInterceptor;
    private static NetworkMonitor networkMonitor;
    /**
     * Usable space must be strictly above this for a directory to count in isStorageSizeAvailable
     * and getAvailableSize.
     */
    private static final long MINIMUM_RECORD_SPACE = 50000000L; // 50 MB
    /**
     * Headroom added to a recording's length: a 10,000,000-byte body needs more than 12,000,000
     * usable bytes in isStorageSizeSutable and getSuitableStorage.
     */
    private static final long FILE_SIZE_MARGIN = 2000000L; // 2 MB
    private static final String RECORD_DIRECTORY_NAME = "zalTv";

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's whole in-memory cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide shrink its caches according to the trim level the system passes in.
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getPreferencesHelper below, which builds its helper through
        // getAppContext and would otherwise dereference a null instance.
        mInstance = this;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but records nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        baseUrlInterceptor = new BaseUrlInterceptor();
        // A host saved by an earlier remote-config fetch is applied at once, so requests made
        // before this launch's fetch returns already use it.
        String cachedBaseUrl = getPreferencesHelper().getAppBaseUrl();
        if (cachedBaseUrl != null && !cachedBaseUrl.isEmpty()) {
            baseUrlInterceptor.setHost(cachedBaseUrl);
        }

        // Interceptors run in the order added, so the host is applied before the logging
        // interceptor sees the request. Timeouts are 15 s to connect, 30 s per read and 20 s per
        // write.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(baseUrlInterceptor).addInterceptor(logging).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).build();
        // Lenient parsing lets Gson accept JSON that is not strictly well formed, such as unquoted
        // names.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit will not build without a base URL, so a fixed host is given here, and the live
        // host is handed to baseUrlInterceptor. Converter factories are tried in the order added,
        // and the first one that accepts a type handles it. Callbacks run on the main thread.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.google.com/").client(client).addConverterFactory(GsonConverterFactory.create(gson)).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(MoshiConverterFactory.create()).callbackExecutor(ContextCompat.getMainExecutor(this)).build();
        retrofitService = retrofit.create(ZalRetrofitService.class);
        // WAL journaling lets reads run alongside a write. MIGRATION_1_2 keeps data when upgrading
        // from version 1 to 2; any other version change without a migration path drops and
        // recreates the tables, losing stored data.
        db = Room.databaseBuilder(this, ZalDB.class, "zal").setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING).addMigrations(ZalDB.MIGRATION_1_2).fallbackToDestructiveMigration().build();
        // All three repositories receive the same service, preferences helper and database, so
        // they share one client and one host.
        LiveZalRepository.init(getRetrofitService(), getPreferencesHelper(), db);
        MoviesRepository.init(getRetrofitService(), getPreferencesHelper(), db);
        SeriesRepository.init(getRetrofitService(), getPreferencesHelper(), db);
        Utils.init(this);
        // The fetch is asynchronous; onCreate continues without waiting for it.
        fetchRemoteConfig();
        networkMonitor = new NetworkMonitor(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static LiveData<Boolean> getNetworkStatus() {
        // networkMonitor is created near the end of onCreate, so calling this earlier throws
        // NullPointerException.
        return networkMonitor.getNetworkStatus();
    }

    private void fetchRemoteConfig() {
        this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval means every launch fetches from the server instead of reusing a
        // cached config.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        this.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The listener runs when fetch and activate finish, on success or failure alike.
        this.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener((task) -> {
            if (task.isSuccessful()) {
                String newHost = this.mFirebaseRemoteConfig.getString("baseUrl");
                // An empty baseUrl keeps the current host. A new one is saved first so the next
                // launch starts with it, then applied to the running client.
                if (newHost != null && !newHost.isEmpty()) {
                    getPreferencesHelper().setAppBaseUrl(newHost);
                    if (baseUrlInterceptor != null) {
                        baseUrlInterceptor.setHost(newHost);
                    }
                }
            }

            // Posted outside the success check, so observers waiting for readiness are released
            // even when the fetch fails and the cached host stays in use.
            isRemoteConfigReady.postValue(true);
        });
    }

    /**
     * TestM decrypts the input, and the result is read as Base64 text and decoded once more into
     * the final string. Any exception is printed and the empty string is returned.
     */
    public static String decryptString(String encrypted) {
        String decryptedString = "";

        try {
            byte[] decryptedBytes = new TestM().decrypt(encrypted);
            decryptedString = new String(EncodeUtils.base64Decode(new String(decryptedBytes)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedString;
    }

    /**
     * Reverse of decryptString: the input is Base64-encoded, encrypted by TestM and logged as hex.
     * On failure the final log line is empty.
     */
    public static void logEncrypted(String tag, String input) {
        String hexString = "";

        try {
            byte[] encryptedBytes = new TestM().encrypt(new String(EncodeUtils.base64Encode(input)));
            hexString = TestM.bytesToHex(encryptedBytes);
            Log.e(TAG, "logEncrypted: " + hexString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, hexString);
    }

    /**
     * Logs the input as received, then applies the same two-step decode as decryptString. On
     * failure the last line logged under tag is an empty string.
     */
    public static void logDecrypted(String tag, String encrypted) {
        Log.e(tag, encrypted);
        String decryptedString = "";

        try {
            byte[] decryptedBytes = new TestM().decrypt(encrypted);
            decryptedString = new String(EncodeUtils.base64Decode(new String(decryptedBytes)));
            Log.e("enc", "logDecrypted: " + decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(tag, decryptedString);
    }

    /**
     * Both conditions must hold: the device must be a phone and Play Services must return
     * ConnectionResult.SUCCESS. If getSharedInstance throws, the method returns false whatever
     * those checks gave.
     */
    public static Boolean isCastApiAvailable(Context ctx) {
        // getDeviceType reports TV whenever no phone radio exists, so a device without a radio is
        // never treated as a phone here.
        boolean available = getDeviceType(ctx) == DEVICE_TYPE_PHONE && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS;

        try {
            CastContext.getSharedInstance(ctx);
        } catch (Exception ex) {
            Log.e("Cast Error", ex.getMessage());
            return false;
        }

        Log.e("isCastApiAvailable", String.valueOf(available));
        return available;
    }

    public static PreferencesHelper getPreferencesHelper() {
        // Built on the first call from the application context and reused afterwards.
        if (preferencesHelper == null) {
            preferencesHelper = new PreferencesHelper(getAppContext());
        }

        return preferencesHelper;
    }

    public static ZalDB getDb() {
        return db;
    }

    /**
     * Gaining focus raises elevation to 20 and scales the view to 120% over 200 ms, and losing
     * focus returns it to 0 and 100%. Both sets are built once and reused, and the listener
     * replaces any focus listener the view already had.
     */
    public static void setAnimation(View v) {
        ObjectAnimator upAnimationElevation = ObjectAnimator.ofFloat(v, "elevation", 20.0F);
        ObjectAnimator upAnimationX = ObjectAnimator.ofFloat(v, "scaleX", 1.2F);
        ObjectAnimator upAnimationY = ObjectAnimator.ofFloat(v, "scaleY", 1.2F);
        upAnimationElevation.setDuration(200L);
        upAnimationX.setDuration(200L);
        upAnimationY.setDuration(200L);
        ObjectAnimator downAnimationElevation = ObjectAnimator.ofFloat(v, "elevation", 0.0F);
        ObjectAnimator downAnimationX = ObjectAnimator.ofFloat(v, "scaleX", 1.0F);
        ObjectAnimator downAnimationY = ObjectAnimator.ofFloat(v, "scaleY", 1.0F);
        downAnimationElevation.setDuration(200L);
        downAnimationX.setDuration(200L);
        downAnimationY.setDuration(200L);
        AnimatorSet focusIn = new AnimatorSet();
        focusIn.play(upAnimationElevation).with(upAnimationX).with(upAnimationY);
        AnimatorSet focusOut = new AnimatorSet();
        focusOut.play(downAnimationElevation).with(downAnimationX).with(downAnimationY);
        v.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                focusIn.start();
            } else {
                focusOut.start();
            }

        });
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    public static ZalRetrofitService getRetrofitService() {
        return retrofitService;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Lets classes from secondary dex files load before other application code runs; on API 21
        // and above MultiDex.install does nothing.
        MultiDex.install(this);
    }

    public static int getDeviceType(Context ctx) {
        // The resource value only counts when a phone radio exists. For example, a resource value
        // of 2 on a device with no radio yields 1.
        int deviceType = ctx.getResources().getInteger(R.integer.device_type);
        return hasPhoneRadio(ctx) ? deviceType : DEVICE_TYPE_TV;
    }

    public static boolean hasPhoneRadio(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null service and PHONE_TYPE_NONE both count as having no radio.
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isStorageSizeAvailable() {
        List<File> fileArray = getAvailableRecordDirectories();

        for(File f : fileArray) {
            Log.i("FilesInfo", f.getAbsolutePath());
            Log.i("FilesInfo", String.valueOf(f.getUsableSpace()));
            // One directory above MINIMUM_RECORD_SPACE is enough to return true.
            if (f.getUsableSpace() > MINIMUM_RECORD_SPACE) {
                return true;
            }
        }

        return false;
    }

    public static List<File> getAvailableRecordDirectories() {
        File[] allStorage = getAvailableStorage();
        List<File> dirArray = new ArrayList();
        // The public Movies folder is added first, so getSuitableStorage and isStorageSizeSutable
        // prefer it whenever it has room. It is created if missing and left out if creation fails.
        File officialDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), RECORD_DIRECTORY_NAME);
        if (officialDir.exists() || officialDir.mkdirs()) {
            dirArray.add(officialDir);
        }

        if (allStorage != null) {
            for(File volume : allStorage) {
                // Each volume contributes its own app folder; volumes where that folder cannot be
                // created are skipped.
                File appDir = new File(volume, "Android/data/com.Example_Stream_Tv.app/zalTv");
                if (appDir.exists() || appDir.mkdirs()) {
                    dirArray.add(appDir);
                }
            }
        }

        return dirArray;
    }

    public static File[] getAvailableStorage() {
        File storage = new File("/storage");
        // Lists entries of /storage except self and emulated. null comes back when /storage is
        // absent, and listFiles also returns null on an I/O error, so callers must check.
        return storage.exists() ? storage.listFiles((current, name) -> !name.equals("self") && !name.equals("emulated")) : null;
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static Long getAvailableSize() {
        File appDir = getRecordDirectory();
        // Returns the usable bytes of the Movies record folder only when they exceed 50 MB. For
        // example, 40,000,000 usable bytes gives 0, as does a folder that cannot be created.
        return appDir == null ? 0L : (appDir.getUsableSpace() > MINIMUM_RECORD_SPACE ? appDir.getUsableSpace() : 0L);
    }

    public static File getRecordDirectory() {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), RECORD_DIRECTORY_NAME);
        // null signals that the folder neither existed nor could be created.
        if (!appDir.exists() && !appDir.mkdirs()) {
            Log.e("ERROR", "Directory not created");
            appDir = null;
        }

        return appDir;
    }

    public static boolean isStorageSizeSutable(long recordSize) {
        for(File file : getAvailableRecordDirectories()) {
            // Strict less-than: exactly recordSize plus 2 MB of usable space is not enough. A
            // contentLength of -1 only requires more than 1,999,999 usable bytes.
            if (recordSize + FILE_SIZE_MARGIN < file.getUsableSpace()) {
                return true;
            }
        }

        return false;
    }

    /**
     * If a USB mass storage device is attached, the recording goes to the root of the first
     * partition of the first device, and the whole body is read into memory first. Otherwise it is
     * streamed in 4 KB chunks into the first record directory with room. The name is
     * channel_millis.mp4, and IOExceptions are only logged. A failed download (null body) leaves
     * nothing to save.
     */
    public static void saveRecordedFile(ResponseBody body, String channelName, Context context) {
        if (body == null) return;
        String fileName = channelName + "_" + System.currentTimeMillis() + ".mp4";
        UsbMassStorageDevice[] devices = UsbMassStorageDevice.getMassStorageDevices(context);
        // Only the first attached device is used. init must run before partitions can be read, and
        // the finally block closes the device after success or failure.
        if (devices.length > 0) {
            UsbMassStorageDevice device = devices[0];

            try {
                device.init();
                Partition partition = device.getPartitions().get(0);
                FileSystem currentFs = partition.getFileSystem();
                Log.d(TAG, "Capacity: " + currentFs.getCapacity());
                Log.d(TAG, "Occupied Space: " + currentFs.getOccupiedSpace());
                Log.d(TAG, "Free Space: " + currentFs.getFreeSpace());
                Log.d(TAG, "Chunk size: " + currentFs.getChunkSize());
                UsbFile root = currentFs.getRootDirectory();
                UsbFile file = root.createFile(fileName);
                try (OutputStream uos = new UsbFileOutputStream(file)) {
                    uos.write(body.bytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                device.close();
            }
        } else {
            // contentLength is -1 when the length is unknown, and the margin rule in
            // getSuitableStorage then applies to that value.
            long recordSize = body.contentLength();
            File recordFile = new File(getSuitableStorage(recordSize), fileName);
            byte[] fileReader = new byte[4096];

            try (InputStream inputStream = body.byteStream();
                 OutputStream os = new FileOutputStream(recordFile)) {
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        // Closing here ensures the bytes are on disk before the media scanner
                        // reads the file; try-with-resources closes the stream again afterwards,
                        // which FileOutputStream allows.
                        os.flush();
                        os.close();
                        // Registers the finished file with the media store so media apps can list
                        // it; the callback only logs the path.
                        MediaScannerConnection.scanFile(context, new String[]{recordFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i(TAG, "Finished scanning " + path);
                            }
                        });
                        break;
                    }

                    // Only the count just read is written, because the last read usually fills
                    // part of the buffer.
                    os.write(fileReader, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the same space test as isStorageSizeSutable but returns the first matching folder,
     * in getAvailableRecordDirectories order, or null when none has room.
     */
    public static File getSuitableStorage(long recordSize) {
        for(File file : getAvailableRecordDirectories()) {
            if (recordSize + FILE_SIZE_MARGIN < file.getUsableSpace()) {
                return file;
            }
        }

        return null;
    }

    public static boolean externalMemoryAvailable() {
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY is treated as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes are available blocks times block size, and both are longs so the product
        // holds sizes beyond the int range.
        return formatSize(availableBlocks * blockSize);
    }

    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    public static String getAvailableExternalMemorySize() {
        // Returns the literal text error instead of a size when external storage is not mounted.
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return "error";
        }
    }

    public static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return "error";
        }
    }

    /**
     * Divides by 1024 at most twice, truncating, then inserts thousands separators. For example,
     * 5,368,709,120 bytes becomes 5,242,880 KB and then 5,120 MB, giving 5,120MB, while 500 stays
     * 500 with no suffix. Larger sizes stay in MB.
     */
    public static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024L) {
            suffix = "KB";
            size /= 1024L;
            if (size >= 1024L) {
                suffix = "MB";
                size /= 1024L;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Offsets are the length minus 3, 6 and so on, counted from the left. For 1234567 they are
        // 4 and then 1, giving 1,234,567.
        for(int commaOffset = resultBuffer.length() - 3; commaOffset > 0; commaOffset -= 3) {
            resultBuffer.insert(commaOffset, ',');
        }

        if (suffix != null) {
            resultBuffer.append(suffix);
        }

        return resultBuffer.toString();
    }

    /**
     * Locale.setDefault affects the whole process. On every API level the context's resources are
     * switched to lang.
     */
    public static void setLocale(Context context, String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // API 24 and above use setLocale, while older levels assign the public locale field; both
        // then apply the change through updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else {
            conf.locale = myLocale;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }

    }

    public static String getString(Context context, int resId) {
        // Uses the language stored in preferences rather than the device locale.
        String lang = getPreferencesHelper().getLanguage();
        return getLocalizedString(context, resId, lang);
    }

    /**
     * Also changes the process default locale as a side effect. On API 24 and above a separate
     * configuration context resolves the string and the given context is left unchanged; below
     * that the context's own resources are switched to lang and stay that way.
     */
    public static String getLocalizedString(Context context, int resId, String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(myLocale);
            return context.createConfigurationContext(config).getResources().getString(resId);
        } else {
            config.locale = myLocale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            return context.getResources().getString(resId);
        }
    }
}
