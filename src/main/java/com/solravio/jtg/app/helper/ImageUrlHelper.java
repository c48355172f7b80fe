/*
 * Builds image URLs: paths that don't start with "http" (which covers https) get the bucket
 * prefix, and a positive size appends a resize query. For example, "a.png" with 200 becomes the
 * bucket URL plus "a.png?resize=200".
 */
package com.solravio.jtg.app.helper;

public class ImageUrlHelper {

    public static String getImageUrl(String path) {
        return getResizedImageUrl(path, 0);
    }

    public static String getResizedImageUrl(String path, int size) {
        boolean isHttpUrl = isHttpUrl(path);
        String url = isHttpUrl ? path : ("https://image-bucket.example/" + path);
        if (size > 0) {
            return url + "?resize=" + size;
        }
        return url;
    }

    private static boolean isHttpUrl(String url) {
        return url != null && url.startsWith("http");
    }
}
