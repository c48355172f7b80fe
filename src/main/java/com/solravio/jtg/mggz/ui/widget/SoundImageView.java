/*
 * An image view that shows one of two drawables depending on a sound flag: normalImgRes when
 * enabled, muteImgRes when muted.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solravio.jtg.mggz.R;

public class SoundImageView extends AppCompatImageView {

    private int muteImgRes = R.mipmap.a008_jy_normal;
    private int normalImgRes = R.mipmap.a008_sy_normal;
    private boolean soundEnabled;

    public SoundImageView(Context context) {
        this(context, null);
    }

    public SoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // soundEnabled is still false here, so a new view starts out showing the mute image.
        setSoundEnable(soundEnabled);
    }

    public void setMuteImgRes(@DrawableRes int muteImgRes) {
        // Changing either resource does not redraw; the new image appears on the next
        // setSoundEnable call.
        this.muteImgRes = muteImgRes;
    }

    public void setNormalImgRes(@DrawableRes int normalImgRes) {
        this.normalImgRes = normalImgRes;
    }

    public void setSoundEnable(boolean soundEable) {
        this.soundEnabled = soundEable;
        setImageResource(soundEnabled ? normalImgRes : muteImgRes);
    }

}
