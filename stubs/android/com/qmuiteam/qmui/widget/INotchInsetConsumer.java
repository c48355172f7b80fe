// Stand-in for QMUI Android 1.x (not served): a view told that the notch insets may have changed.
package com.qmuiteam.qmui.widget;

public interface INotchInsetConsumer {
    boolean notifyInsetMaybeChanged();
}
