/*
 * Splits window insets between a container view and its children on behalf of an
 * IWindowInsetLayout. The constructor installs an insets listener on the container that asks the
 * layout, through applySystemWindowInsets21, whether it handled the insets, and consumes them if
 * so. applyInsets and applyRectInsets turn a large bottom inset into the container's own padding,
 * trim the rest per child by its gravity, and hand it on. A nesting counter keeps the notch
 * refresh to once per outermost dispatch.
 */
package app.insets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.widget.INotchInsetConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import java.lang.ref.WeakReference;

public class WindowInsetsHandler {
    /**
     * Held weakly so this handler does not keep the layout alive; once the reference is cleared,
     * both listeners pass insets through unconsumed.
     */
    private final WeakReference<IWindowInsetLayout> listenerRef;
    /**
     * Bottom insets at or above this value become the container's own bottom padding, and children
     * then get a bottom of zero. With a 300 px threshold, a 900 px inset pads the container, while
     * a 126 px one goes to the children.
     */
    private final int minBottomInset;
    /**
     * Nesting level of applyWindowInsets calls, so that only the outermost call refreshes notch
     * consumers.
     */
    private int dispatchDepth = 0;

    public WindowInsetsHandler(ViewGroup viewGroup, IWindowInsetLayout widgetInsetsConfig) {
        this.listenerRef = new WeakReference<>(widgetInsetsConfig);
        this.minBottomInset = DensityUtils.dpToPx(viewGroup.getContext(), 100);
        // Cutout-capable platforms use the framework listener; otherwise the compat listener
        // delegates only on Lollipop and later.
        if (NotchHelper.isCutoutApiSupported()) {
            setupNotchInsets(viewGroup);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new OnApplyWindowInsetsListener() {
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
                    IWindowInsetLayout listener;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (listener = WindowInsetsHandler.this.listenerRef.get()) != null && listener.applySystemWindowInsets21(insetsCompat)) {
                        // The layout reported that it handled the insets, so they are consumed and
                        // do not reach further views.
                        return insetsCompat.consumeSystemWindowInsets();
                    }
                    return insetsCompat;
                }
            });
        }
    }

    /**
     * Depth-first walk. A consumer whose notifyInsetMaybeChanged returns true is taken to have
     * handled its subtree, so its children are not visited.
     */
    private void applyCutoutToChildren(View view) {
        if (view instanceof INotchInsetConsumer) {
            if (((INotchInsetConsumer) view).notifyInsetMaybeChanged()) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyCutoutToChildren(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * True for IWindowInsetLayout and CoordinatorLayout; applyRectInsets forwards insets to these
     * instead of setting their padding.
     */
    public static boolean shouldSkipInsets(View view) {
        return (view instanceof IWindowInsetLayout) || (view instanceof CoordinatorLayout);
    }

    /**
     * The dispatch loops skip children for which this is true. Only children that fit system
     * windows, or the skip-type views, receive insets.
     */
    @TargetApi(19)
    public static boolean needsInsetsPadding(View view) {
        return !view.getFitsSystemWindows() && !shouldSkipInsets(view);
    }

    @TargetApi(28)
    private void setupNotchInsets(ViewGroup viewGroup) {
        viewGroup.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                IWindowInsetLayout listener = WindowInsetsHandler.this.listenerRef.get();
                // With no layout, or when the layout declines, the insets pass on untouched.
                if (listener == null || !listener.applySystemWindowInsets21(windowInsets)) {
                    return windowInsets;
                }
                // Also consumes the display cutout when one is present, so neither the system
                // insets nor the cutout reach further views.
                WindowInsets consumed = windowInsets.consumeSystemWindowInsets();
                if (consumed.getDisplayCutout() != null) {
                    return consumed.consumeDisplayCutout();
                }
                return consumed;
            }
        });
    }

    /**
     * Zeroes the inset on the side facing away from the child's gravity edge, on each axis the
     * child does not fill. The view must have layout params. Params that are not FrameLayout
     * params, or an unspecified gravity, count as TOP|LEFT. START masks to the same bits as LEFT,
     * so it is treated as left whatever the layout direction.
     */
    @SuppressLint({"RtlHardcoded"})
    public void adjustRectForGravity(View view, Rect rect) {
        int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
        }
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            gravity = Gravity.TOP | Gravity.LEFT;
        }
        if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    rect.right = 0;
                    break;
                case Gravity.RIGHT:
                    rect.left = 0;
                    break;
            }
        }
        // For example, a wrap_content height with BOTTOM gravity turns the rect (0,72,0,126) into
        // (0,0,0,126); centered or filled axes stay unchanged.
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    rect.bottom = 0;
                    return;
                case Gravity.BOTTOM:
                    rect.top = 0;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns true if any eligible child consumed its insets; every later child is still
     * dispatched after one consumes.
     */
    @TargetApi(28)
    public boolean applyWindowInsets(ViewGroup viewGroup, WindowInsets windowInsets) {
        Rect rect;
        boolean consumed = false;
        this.dispatchDepth++;
        if (NotchHelper.isCutoutApiSupported()) {
            // Only the outermost call walks the tree to refresh notch consumers, so nested
            // dispatches do not repeat it.
            if (this.dispatchDepth == 1) {
                applyCutoutToChildren(viewGroup);
            }
            // The cutout is removed before dispatch, so children receive the insets without it.
            windowInsets = windowInsets.consumeDisplayCutout();
        }
        if (windowInsets.hasSystemWindowInsets()) {
            // A large bottom inset goes to the group itself instead of its children
            boolean bottomHandled = false;
            if (windowInsets.getSystemWindowInsetBottom() >= this.minBottomInset) {
                ViewHelper.setPaddingBottom(viewGroup, windowInsets.getSystemWindowInsetBottom());
                bottomHandled = true;
            } else {
                // Resets the padding so that a bottom inset from an earlier, larger dispatch does
                // not linger.
                ViewHelper.setPaddingBottom(viewGroup, 0);
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (!needsInsetsPadding(childAt)) {
                    int systemWindowInsetLeft = windowInsets.getSystemWindowInsetLeft();
                    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
                    int systemWindowInsetRight = windowInsets.getSystemWindowInsetRight();
                    if (bottomHandled) {
                        rect = new Rect(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, 0);
                    } else {
                        rect = new Rect(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, windowInsets.getSystemWindowInsetBottom());
                    }
                    adjustRectForGravity(childAt, rect);
                    WindowInsets result = childAt.dispatchApplyWindowInsets(windowInsets.replaceSystemWindowInsets(rect));
                    if (consumed || result.isConsumed()) {
                        consumed = true;
                    }
                }
            }
        }
        this.dispatchDepth--;
        return consumed;
    }

    @TargetApi(19)
    public boolean applyRectInsets(ViewGroup viewGroup, Rect rect) {
        // Uses the same bottom split as the other paths, but clears bottom in the caller's own
        // Rect. For example, (0,60,0,900) with a 300 px threshold becomes (0,60,0,0).
        if (rect.bottom >= this.minBottomInset) {
            ViewHelper.setPaddingBottom(viewGroup, rect.bottom);
            rect.bottom = 0;
        } else {
            ViewHelper.setPaddingBottom(viewGroup, 0);
        }
        boolean consumed = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (!needsInsetsPadding(childAt)) {
                // Copied per child so that trimming one child's rect by gravity does not change
                // the rect the next child sees.
                Rect childRect = new Rect(rect);
                adjustRectForGravity(childAt, childRect);
                if (!shouldSkipInsets(childAt)) {
                    // Replaces the child's existing padding entirely with the inset values.
                    childAt.setPadding(childRect.left, childRect.top, childRect.right, childRect.bottom);
                } else if (childAt instanceof IWindowInsetLayout) {
                    boolean childConsumed = ((IWindowInsetLayout) childAt).applySystemWindowInsets19(childRect);
                    if (consumed || childConsumed) {
                        consumed = true;
                    }
                } else {
                    // The remaining skip case is a CoordinatorLayout, which is a ViewGroup, so the
                    // same split recurses into it with the trimmed rect.
                    boolean childConsumed = applyRectInsets((ViewGroup) childAt, childRect);
                    if (consumed || childConsumed) {
                        consumed = true;
                    }
                }
            }
        }
        return consumed;
    }

    /**
     * The insets argument must be a WindowInsets on the cutout path and a WindowInsetsCompat
     * otherwise, or the cast fails.
     */
    @TargetApi(21)
    public boolean applyInsets(ViewGroup viewGroup, Object insets) {
        if (NotchHelper.isCutoutApiSupported()) {
            return applyWindowInsets(viewGroup, (WindowInsets) insets);
        }
        return applyCompatInsets(viewGroup, (WindowInsetsCompat) insets);
    }

    @TargetApi(21)
    public boolean applyCompatInsets(ViewGroup viewGroup, WindowInsetsCompat insetsCompat) {
        // Without system insets this returns false at once and, unlike applyWindowInsets, leaves
        // the container's bottom padding as it was.
        if (!insetsCompat.hasSystemWindowInsets()) {
            return false;
        }
        boolean bottomHandled = false;
        if (insetsCompat.getSystemWindowInsetBottom() >= this.minBottomInset) {
            ViewHelper.setPaddingBottom(viewGroup, insetsCompat.getSystemWindowInsetBottom());
            bottomHandled = true;
        } else {
            ViewHelper.setPaddingBottom(viewGroup, 0);
        }
        boolean consumed = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (!needsInsetsPadding(childAt)) {
                int left = insetsCompat.getSystemWindowInsetLeft();
                int right = insetsCompat.getSystemWindowInsetRight();
                // In landscape, keep content clear of the notch on either side
                if (NotchHelper.hasNotch(viewGroup)) {
                    if (viewGroup.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Raises each side to at least the cutout's safe inset; for example, a
                        // left inset of 0 with a safe inset of 80 becomes 80.
                        left = Math.max(left, NotchHelper.getSafeInsetLeft(viewGroup));
                        right = Math.max(right, NotchHelper.getSafeInsetRight(viewGroup));
                    }
                }
                Rect rect = new Rect(left, insetsCompat.getSystemWindowInsetTop(), right, bottomHandled ? 0 : insetsCompat.getSystemWindowInsetBottom());
                adjustRectForGravity(childAt, rect);
                WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(childAt, insetsCompat.replaceSystemWindowInsets(rect));
                if (consumed || (result != null && result.isConsumed())) {
                    consumed = true;
                }
            }
        }
        return consumed;
    }
}
