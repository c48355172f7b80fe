package com.solravio.jtg.mggz.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {
    /**
     * Rounds half up to two places: 1.125 gives "1.13", and 3 gives "3.00".
     */
    public static String formatTwoDecimals(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }
}
