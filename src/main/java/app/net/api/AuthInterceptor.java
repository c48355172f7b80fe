/*
 * Watches every response in the OkHttp chain and, on a 401 or 403 status, posts an app-wide event
 * through EventBusHelper; the response is always returned unchanged. It then pulls the whole body
 * into the source's buffer and decodes a copy with the declared charset, so the caller can still
 * read the body afterwards.
 */
package app.net.api;

import android.util.Log;

import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

public class AuthInterceptor implements Interceptor {

    private static final String LOG_TAG = "UnauthorizedInterceptor";

    private static final int UNAUTHORIZED_CODE = 401;
    private static final int FORBIDDEN_CODE = 403;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        int responseCode = response.code();

        // Only these two codes post an event; every other status, including other 4xx and 5xx
        // codes, passes straight through.
        if (responseCode == UNAUTHORIZED_CODE || responseCode == FORBIDDEN_CODE) {
            handleErrorCode(responseCode);
        }

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;

        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset parameter of Content-Type, falling back to UTF-8 when the header
            // names none.
            charset = contentType.charset(UTF8);
        }

        // Decodes a copy of the buffered body; the result is not used.
        buffer.clone().readString(charset);

        return response;
    }

    private void handleErrorCode(int code) {
        Log.d(LOG_TAG, "logOut() called");
        if (code == UNAUTHORIZED_CODE) {
            EventBusHelper.post(new Event(2));
        } else if (code == FORBIDDEN_CODE) {
            EventBusHelper.post(new Event(5));
        }
    }

}
