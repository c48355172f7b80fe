/*
 * OkHttp interceptor that logs the request line and the status line under the OkHttp tag, and both
 * bodies at BODY. At NONE, the default, it only forwards the request.
 */
package app.net.api;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import java.io.IOException;

/**
 * Logs each request and its response; at {@link Level#BODY} the bodies too.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String LOG_TAG = "OkHttp";

    public enum Level {
        NONE, BODY
    }

    private Level level = Level.NONE;

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(LOG_TAG, "--> " + request.method() + " " + request.url());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // Writing into a separate Buffer leaves the request body available for proceed. Its
            // bytes are read as UTF-8 whatever the content type.
            request.body().writeTo(buffer);
            Log.d(LOG_TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(LOG_TAG, "<-- " + response.code() + " " + request.url());
        ResponseBody body = response.body();
        if (level == Level.BODY && body != null) {
            // peekBody copies the whole body into memory without consuming it, so the returned
            // response can still be read.
            Log.d(LOG_TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
