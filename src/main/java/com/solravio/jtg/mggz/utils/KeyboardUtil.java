/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager obtained from a view's
 * context; a null view makes each method do nothing.
 */
package com.solravio.jtg.mggz.utils;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtil {
    public static void hideKeyboard(View view) {
        if (null == view) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Application.INPUT_METHOD_SERVICE
        );
        if (null != imm) {
            // The window token identifies whose keyboard to hide, so the view must be attached for
            // this to take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (null == view) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Application.INPUT_METHOD_SERVICE
        );
        if (null != imm){
            // showSoftInput acts on the focused view, so focus is requested first.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public static void toggleKeyboard(View view) {
        if (null == view) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Application.INPUT_METHOD_SERVICE
        );
        if (null != imm) {
            // The view is used only to reach the service; toggling affects the keyboard regardless
            // of which view was passed.
            imm.toggleSoftInput(0, 0);
        }
    }
}
