// Stand-in for Umeng share's com.umeng.socialize.media.UMImage (Umeng share is not served here): an
// image from a drawable resource (nothing shows it here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
