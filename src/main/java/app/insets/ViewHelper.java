/*
 * Sets only the bottom padding, keeps the other sides, and skips setPadding when nothing changes.
 */
package app.insets;

import android.view.View;

public class ViewHelper {

    public static void setPaddingBottom(View view, int bottom) {
        if (view.getPaddingBottom() != bottom) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        }
    }
}
