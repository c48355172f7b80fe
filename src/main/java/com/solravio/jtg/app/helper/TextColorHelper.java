/*
 * Colours part of a string by wrapping it in a SpannableString with one ForegroundColorSpan. It
 * returns null for empty text or indices outside the string.
 */
package com.solravio.jtg.app.helper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class TextColorHelper {

    public static SpannableString createColoredText(String text,
                                                    @ColorInt int color,
                                                    int startIndex,
                                                    int endIndex) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int length = text.length();
        // The end index is exclusive, so it may equal the length. For "abcdef", 2 to 4 colours
        // "cd", and 4 to 6 colours "ef".
        if (startIndex < 0 || startIndex >= length || endIndex > length) {
            return null;
        }

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Exclusive-exclusive spans do not grow, so text later inserted at either boundary of an
        // editable copy stays uncoloured.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
