package app.net.api;

import android.util.Log;

import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;

import e.e0;
import e.f0;
import e.w;
import e.x;

import java.io.IOException;
import java.nio.charset.Charset;

public class AuthInterceptor implements w {

    private static final String LOG_TAG = "UnauthorizedInterceptor";

    private static final int UNAUTHORIZED_CODE = 401;
    private static final int FORBIDDEN_CODE = 403;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        e0 response = chain.e(chain.S());

        int responseCode = response.g();

        if (responseCode == UNAUTHORIZED_CODE || responseCode == FORBIDDEN_CODE) {
            handleErrorCode(responseCode);
        }

        f0 responseBody = response.a();
        f.e_2 source = responseBody.source();
        source.m(Long.MAX_VALUE); // Buffer the entire body.
        f.c_2 buffer = source.l();
        Charset charset = UTF8;

        x contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.b(UTF8);
        }

        // Decodes a copy of the buffered body; the result is not used.
        buffer.clone().P(charset);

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
