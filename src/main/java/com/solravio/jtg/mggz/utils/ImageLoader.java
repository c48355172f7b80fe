/*
 * Wraps Glide to load images into ImageViews, turning server paths into full URLs first. Relative
 * paths get either a fixed image-host prefix or a fixed object-storage bucket prefix, and
 * appendResize adds a resize query. URLs that already start with "http" are loaded as they are, or
 * with only the resize query in the object-storage loaders. Every loader that takes a placeholder
 * goes through createRequestOptions, which uses the same drawable while loading and on failure.
 */
package com.solravio.jtg.mggz.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solravio.jtg.mggz.R;

/**
 * Glide加载图片的简单封装
 */
public class ImageLoader {

    /**
     * Passing NO_RESIZE to appendResize leaves the URL untouched.
     */
    public static final int NO_RESIZE = -1;
    public static final int DEFAULT_RESIZE = 10;

    /**
     * 拼接图片缩放参数
     */
    public static String appendResize(String url, int sizePx) {
        // Null or empty input returns null; otherwise "a/b.jpg" with 10 becomes
        // "a/b.jpg?resize=10".
        String appendUrl = null;
        if (!TextUtils.isEmpty(url)) {
            if (sizePx == NO_RESIZE) {
                appendUrl = url;
            } else {
                appendUrl = url + "?resize=" + sizePx;
            }
        }
        return appendUrl;
    }

    /**
     * 加载图片，指定占位图
     */
    private static void loadWithPlaceholder(@NonNull Context context, String url, int placeholderId, @NonNull ImageView imageView) {
        // asDrawable lets Glide choose the drawable type, whereas the asBitmap loaders below
        // always decode a static bitmap.
        Glide.with(context).asDrawable().load(url).apply(createRequestOptions(placeholderId)).into(imageView);
    }

    /**
     * 加载图片，使用小占位图
     */
    private static void loadSmallPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadWithPlaceholder(context, url, R.mipmap.placeholder_s, imageView);
    }

    public static String getOriginalUrl(String url) {
        return appendResize(url, NO_RESIZE);
    }

    public static String getThumbnailUrl(String url) {
        return appendResize(url, DEFAULT_RESIZE);
    }

    public static boolean isHttpUrl(String url) {
        // Also true for "https" URLs, since they start with "http".
        return url != null && url.startsWith("http");
    }


    /**
     * 加载普通图片
     *
     */
    public static void loadImage(@NonNull Context context, String url,
                                 @NonNull ImageView imageView) {
        // Uses DEFAULT_RESIZE, which applies only when the url is a relative path.
        loadImageWithResize(context, url, imageView, DEFAULT_RESIZE);
    }

    /**
     * 加载普通图片
     *
     */
    public static void loadImageWithResize(@NonNull Context context, String url,
                                           @NonNull ImageView imageView, int sizePx) {
        // Absolute URLs skip the resize query; a relative path is placed after the image-host
        // prefix with the size appended.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
            loadHead(context, url, imageView);
        } else {
            loadBitmapImage(context, "http://images.example:81/admin" + appendResize(url, sizePx),
                    R.mipmap.head_def, imageView);
        }
    }

    /**
     * 加载远程头像
     *
     */
    public static void loadHead(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapImage(context, url, R.mipmap.head_def, imageView);
    }

    /**
     * 加载远程图片，指定加载失败的占位图
     *
     */
    private static void loadHeadDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapImage(context, url, R.mipmap.head_def, imageView);
    }

    /**
     * 加载服务器上的图片，指定加载失败的占位图
     *
     */
    public static void loadRemoteImage(@NonNull Context context, String url, int placeholderId,
                                       @NonNull ImageView imageView) {
        // No resize query is added here; the path is appended to the host prefix as given.
        loadBitmapImage(context, "http://images.example:81/admin" + url, placeholderId, imageView);
    }

    /**
     * 加载图片，使用小占位图
     *
     */
    private static void loadSmallRemote(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapImage(context, url, R.mipmap.placeholder_s, imageView);
    }

    /**
     * 加载远程头像
     *
     */
    public static void loadInsHead(@NonNull Context context, String url, @NonNull ImageView imageView
            , int sizePx) {
        // Uses the same split as loadImageWithResize, but with the ins_head drawable and the
        // bitmap loader for absolute URLs.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
            loadBitmapImage(context, url, R.mipmap.ins_head, imageView);
        } else {
            loadBitmapImage(context, "http://images.example:81/admin" + appendResize(url, sizePx),
                    R.mipmap.ins_head, imageView);
        }
    }

    /**
     * Unlike loadImageWithResize, absolute URLs also get the resize query; an empty url loads
     * nothing, so the view keeps whatever it showed.
     */
    public static void loadOssImage(@NonNull Context context, String url, @NonNull ImageView imageView
            , int ossSizePx) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                loadHeadDefault(context, appendResize(url, ossSizePx), imageView);
            } else {
                loadHeadDefault(context, "https://oss-bucket.example/"
                        + appendResize(url, ossSizePx), imageView);
            }
        }
    }

    /**
     * Uses the same routing as loadOssImage, with the small placeholder and a static bitmap.
     */
    public static void loadOssImageSmall(@NonNull Context context, String url, @NonNull ImageView imageView
            , int ossSizePx) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                loadSmallRemote(context, appendResize(url, ossSizePx), imageView);
            } else {
                loadSmallRemote(context, "https://oss-bucket.example/"
                        + appendResize(url, ossSizePx), imageView);
            }
        }
    }

    /**
     * Uses the same routing again, with the small placeholder and asDrawable loading.
     */
    public static void loadOssImageWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView
            , int ossSizePx) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                loadSmallPlaceholder(context, appendResize(url, ossSizePx), imageView);
            } else {
                loadSmallPlaceholder(context, "https://oss-bucket.example/"
                        + appendResize(url, ossSizePx), imageView);
            }
        }
    }

    /**
     * 在Activity中加载图片，指定占位图
     *
     */
    public static void loadActivityImage(@NonNull Activity activity, String url,
                                         int placeholderId, @NonNull ImageView imageView) {
        // Glide.with(activity) ties the request to that activity's lifecycle, so it is paused and
        // cleared along with it.
        Glide.with(activity).asBitmap().load(url)
                .apply(createRequestOptions(placeholderId)).into(imageView);
    }

    /**
     * 加载图片，指定占位图
     *
     */
    public static void loadBitmapImage(@NonNull Context context, String url, int placeholderId,
                                       @NonNull ImageView imageView) {
        Glide.with(context).asBitmap().load(url)
                .apply(createRequestOptions(placeholderId)).into(imageView);
    }


    /**
     * 加载图片，不设置占位图
     *
     */
    public static void loadOriginalImage(@NonNull Context context, String url,
                                         @NonNull ImageView imageView) {
        // With no options applied, a failed load shows no placeholder or error drawable.
        Glide.with(context).asBitmap().load(url).into(imageView);
    }


    /**
     * 初始化图片加载或展示的相关配置
     *
     */
    private static com.bumptech.glide.request.RequestOptions createRequestOptions(int placeHolder) {
        // autoClone makes later changes to these options clone them instead of mutating the shared
        // instance.
        return new com.bumptech.glide.request.RequestOptions().placeholder(placeHolder).error(placeHolder).autoClone();
    }

}
