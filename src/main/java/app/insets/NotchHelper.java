/*
 * Reads the display cutout from a view's root window insets. Below Android P, or while the view
 * has no root insets (not yet attached), it reports no cutout, so hasNotch is false and both safe
 * insets are 0.
 */
package app.insets;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public class NotchHelper {

    public static boolean isCutoutApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean hasNotch(View view) {
        return getCutout(view) != null;
    }

    public static int getSafeInsetLeft(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    private static DisplayCutout getCutout(View view) {
        WindowInsets insets = isCutoutApiSupported() ? view.getRootWindowInsets() : null;
        return insets == null ? null : insets.getDisplayCutout();
    }
}
