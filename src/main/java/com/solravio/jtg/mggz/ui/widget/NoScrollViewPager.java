/*
 * A ViewPager that changes page only from code: touch interception, touch handling and key events
 * all return false, so swipes and keys never move it, and setCurrentItem animates only between
 * neighbouring pages.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 不消费触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 不响应按键事件
     */
    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return false;
    }

    /**
     * 获取页面数量
     */
    public int getCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            return adapter.getCount();
        } else {
            return 0;
        }
    }

    /**
     * 仅在切换到相邻页面时使用平滑滚动
     */
    @Override
    public void setCurrentItem(int item) {
        int currentItem = getCurrentItem();
        // From the first page only a move to page 1 animates, from the last page only a move back
        // by one, and from any other page any step of one. With 5 pages and page 2 showing, going
        // to 3 scrolls smoothly but going to 0 jumps.
        super.setCurrentItem(item, currentItem == 0 ?
                item == currentItem + 1 : currentItem == getCount() - 1 ?
                item == currentItem - 1 : Math.abs(currentItem - item) == 1);
    }
}
