package app.magic.com.data.remote;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the live host from remote config ("http://host:port"): scheme, host and
 * port are replaced, path and query kept. Without a host, requests go out unchanged.
 */
public class BaseUrlInterceptor implements Interceptor {

    private volatile HttpUrl host;

    public void setHost(String host) {
        this.host = host == null ? null : HttpUrl.parse(host);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl liveHost = host;
        if (liveHost != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(liveHost.scheme())
                    .host(liveHost.host())
                    .port(liveHost.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
