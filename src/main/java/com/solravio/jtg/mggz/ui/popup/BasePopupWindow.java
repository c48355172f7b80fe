/*
 * A PopupWindow that fades the host activity while it is shown. The constructor makes a focusable,
 * wrap-content window with a white background that closes on outside touches. It also registers a
 * dismiss listener that restores full opacity. showAsDropDown with offsets lowers the activity's
 * alpha before showing. Only Activity contexts are faded.
 */
package com.solravio.jtg.mggz.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public interface OnClickListener {
        void onClick(BasePopupWindow window, View view);
    }

    private final Context context;
    private final float backgroundAlpha;

    public BasePopupWindow(Context context, View contentView, float backgroundAlpha) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.backgroundAlpha = backgroundAlpha;
        // Setting a background together with setOutsideTouchable is what lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        // Opacity returns to 1 on every dismissal, whether it comes from an outside touch, the
        // back key or a dismiss call.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The alpha is applied before the popup appears. For example, 0.5 halves the activity's
        // opacity and 1 leaves it unchanged.
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /** Dims the screen behind the popup by fading the host activity's window. */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}
