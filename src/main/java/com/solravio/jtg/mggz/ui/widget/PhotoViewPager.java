/*
 * A ViewPager whose touch interception returns false instead of letting an
 * IllegalArgumentException or ArrayIndexOutOfBoundsException from the superclass propagate; all
 * other behaviour is inherited unchanged.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 拦截触摸事件时忽略父类抛出的异常
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
