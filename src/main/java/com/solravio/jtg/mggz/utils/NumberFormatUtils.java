/*
 * Formats numbers for display: doubles to exactly two decimals, and counts of ten thousand or more
 * as tenths of ten thousand followed by " w".
 */
package com.solravio.jtg.mggz.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {
    private static final int tenThousand = 10000;

    public static String formatTwoDecimals(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    public static String formatCount(int count) {
        if (count >= tenThousand) {
            // 12345 / 10000 truncates to 1.2, giving "1.2 w"; exactly 10000 gives "1.0 w".
            return new BigDecimal(count)
                    .divide(new BigDecimal(tenThousand), 1, BigDecimal.ROUND_DOWN).doubleValue() + " w";
        } else {
            return "" + count;
        }

    }
}
