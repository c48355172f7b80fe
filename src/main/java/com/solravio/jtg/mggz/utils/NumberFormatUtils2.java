package com.solravio.jtg.mggz.utils;

import java.math.BigDecimal;

public class NumberFormatUtils2 {
  private static final int tenThousand = 10000;

  public static String formatCount(int count) {
    // Truncates to one decimal, so 15,678 gives "1.5 w" and 10,000 gives "1.0 w".
    if (count >= tenThousand) {
      return new BigDecimal(count)
          .divide(new BigDecimal(tenThousand), 1, BigDecimal.ROUND_DOWN).doubleValue() + " w";
    } else {
      return "" + count;
    }

  }
}
