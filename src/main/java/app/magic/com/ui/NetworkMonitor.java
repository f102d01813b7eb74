/*
 * Reports connectivity two ways. The constructor seeds a LiveData with the current network's
 * internet capability and then keeps it updated from the system's default-network callback. The
 * static hasInternetConnection instead opens a TCP connection to the panel host, or to the app's
 * server before login, on a new thread and delivers the result on the main thread.
 */
package app.magic.com.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.magic.com.ZalApp;
import app.magic.com.data.sharedPreference.PreferencesHelper;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Connectivity as LiveData, and a check that the app's server answers (the panel once logged in,
 * else the app's own server).
 */
public class NetworkMonitor {

    /**
     * This holds no value at all if ConnectivityManager is unavailable, because the constructor
     * returns early.
     */
    private final MutableLiveData<Boolean> networkStatus = new MutableLiveData<>();

    public interface InternetCheckCallback {
        void onResult(boolean hasInternet);
    }

    public NetworkMonitor(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // setValue runs synchronously, so the constructor must run on the main thread.
        networkStatus.setValue(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // The callback runs off the main thread, so it uses postValue.
                networkStatus.postValue(true);
            }

            @Override
            public void onLost(@NonNull Network network) {
                networkStatus.postValue(false);
            }
        });
    }

    public LiveData<Boolean> getNetworkStatus() {
        return networkStatus;
    }

    /**
     * Tries to reach the server in the background and answers on the main thread.
     */
    public static void hasInternetConnection(InternetCheckCallback callback) {
        PreferencesHelper helper = ZalApp.getPreferencesHelper();
        // Before login getUrl() is null, so the app base URL is tried instead. If both are null,
        // URI.create throws, the exception is caught and the result is false.
        String url = helper.getUrl();
        if (url == null || url.isEmpty()) {
            url = helper.getAppBaseUrl();
        }
        final String target = url;
        new Thread(() -> {
            boolean reachable = false;
            try {
                URI uri = URI.create(target);
                int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
                try (Socket socket = new Socket()) {
                    // Only a TCP connect is attempted, with a 3000 ms timeout. No request is sent,
                    // so any host that accepts the connection counts as reachable.
                    socket.connect(new InetSocketAddress(uri.getHost(), port), 3000);
                    reachable = true;
                }
            } catch (Exception ignored) {
            }
            final boolean result = reachable;
            // The callback always runs on the main thread, whether the connect succeeded or
            // failed.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }).start();
    }
}
