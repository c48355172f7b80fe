// Stand-in for cn.baseuilibrary (not published): window animations for BaseDialog.Builder.setAnimStyle.
package cn.baseuilibrary.anim;

public final class AnimStyle {
    /** Grows and fades in at the centre, as Android's own dialogs do. */
    public static final int DEFAULT = android.R.style.Animation_Dialog;
    /** Slides in from the bottom edge. */
    public static final int BOTTOM = android.R.style.Animation_InputMethod;
}
