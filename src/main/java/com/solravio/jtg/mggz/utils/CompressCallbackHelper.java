/*
 * Holds a static register method that accepts a CompressionUtil.CompressCallback; its body is
 * empty, so a call has no effect.
 */
package com.solravio.jtg.mggz.utils;

public final class CompressCallbackHelper {

    public static void register(CompressionUtil.CompressCallback callback) {
    }

}
