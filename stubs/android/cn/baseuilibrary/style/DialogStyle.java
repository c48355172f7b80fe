// Stand-in for cn.baseuilibrary (not published): the dialog themes a BaseDialog.Builder can take.
package cn.baseuilibrary.style;

import com.solravio.jtg.mggz.R;

public final class DialogStyle {
    /** A floating dialog without title or frame: the content layout draws its own background. */
    public static final int STANDARD = R.style.BaseDialogStyle;
}
