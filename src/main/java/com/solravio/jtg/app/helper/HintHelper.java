/*
 * Shows an icon-and-text hint over a screen through one HintLayout, which is kept for reuse
 * between calls. The first show looks for a HintLayout in the given view tree; if there is none,
 * it adds a new one over the content. Later shows reuse that layout until release removes it and
 * clears the reference. showHint, showHintRes and showStatus all end in showHintDetail and differ
 * only in whether the text is a string or a resource and whether a detail line is passed.
 */
package com.solravio.jtg.app.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.solravio.jtg.mggz.ui.widget.HintLayout;

public class HintHelper {
    private HintLayout hintLayout;

    public void showHint(View root, @DrawableRes int iconId, String hint) {
        showHintDetail(root, iconId, hint, null);
    }

    public void showHintRes(View root, @DrawableRes int iconId, @StringRes int hintId) {
        showHint(root, iconId, root.getResources().getString(hintId));
    }

    public void showStatus(View root, @DrawableRes int iconId, @StringRes int hintId) {
        showHintRes(root, iconId, hintId);
    }

    public void showHintDetail(View root, @DrawableRes int iconId, String hint, String detail) {
        // The assignment inside the condition runs only while no layout is cached, so the tree is
        // walked once until release.
        if (hintLayout == null && (hintLayout = findHintLayout(root)) == null) {
            // No HintLayout in the layout: lay one over the content (the window's content frame,
            // or the frame holding the root view)
            hintLayout = new HintLayout(root.getContext());
            View content = root.findViewById(android.R.id.content);
            // The host is android.R.id.content if it is found under root; failing that, root's
            // parent when it is a FrameLayout; failing both, root itself. A decor view root
            // therefore finds its content frame, and a view sitting in a FrameLayout gets the hint
            // laid over it by its parent.
            ViewGroup host = (ViewGroup) (content != null ? content : root.getParent() instanceof FrameLayout ? root.getParent() : root);
            host.addView(hintLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        hintLayout.show();
        hintLayout.setIcon(iconId);
        hintLayout.setHint(hint);
        // showHint always passes null here.
        hintLayout.setSupHint(detail);
    }

    public void hideHint() {
        if (hintLayout != null) {
            hintLayout.hide();
        }
    }

    /**
     * After release, the next show searches the tree again and may add a new layout.
     */
    public void release() {
        if (hintLayout != null && hintLayout.getParent() != null) {
            ((ViewGroup) hintLayout.getParent()).removeView(hintLayout);
        }
        hintLayout = null;
    }

    /**
     * Depth-first search with children in index order, root included; the first HintLayout met is
     * returned.
     */
    private static HintLayout findHintLayout(View view) {
        if (view instanceof HintLayout) {
            return (HintLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HintLayout found = findHintLayout(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
