// Stand-in for cn.baseuilibrary (not published): the older names of the AnimStyle window animations.
package cn.baseuilibrary.action;

import cn.baseuilibrary.anim.AnimStyle;

public interface AnimAction {
    int ANIM_DEFAULT = AnimStyle.DEFAULT;
    int ANIM_CENTER = AnimStyle.DEFAULT;
    int ANIM_BOTTOM = AnimStyle.BOTTOM;
}
