/*
 * Detects quick repeat clicks with one process-wide pair of timestamps shared by all callers.
 */
package com.solravio.jtg.app.helper;

import android.os.SystemClock;

public final class DoubleClickHelper {
    private static final long[] clickTimestamps = new long[2];

    public static boolean isFastClick() {
        return isFastClickWithin(1000);
    }

    public static boolean isFastClickWithin(int millis) {
        // Shifts the previous time into slot 0 and stores now; calls at 5000 and 5600 ms with 1000
        // give 5000 >= 4600, so true.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        return clickTimestamps[0] >= SystemClock.uptimeMillis() - millis;
    }
}
