// Stand-in for hjq ToastUtils' com.hjq.toast.ToastUtils (the library is not served here):
// shows a plain Android toast with the application context given to init.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    public static void init(Application application) {
        ToastUtils.application = application;
    }

    /**
     * Toast is shown on the caller's thread here, while the library posts it to the main thread.
     */
    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int id) {
        show(application.getText(id));
    }
}
