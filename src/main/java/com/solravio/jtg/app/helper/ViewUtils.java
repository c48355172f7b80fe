/*
 * Shows a count on a MsgView as its decimal text, so 0 shows as "0".
 */
package com.solravio.jtg.app.helper;

import com.solravio.jtg.mggz.ui.widget.MsgView;

public class ViewUtils {

    public static void setMsgCount(MsgView msgView, int count) {
        msgView.setText(String.valueOf(count));
    }
}
