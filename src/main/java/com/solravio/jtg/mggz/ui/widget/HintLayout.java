/*
 * Shows a hint overlay inside a SimpleLayout, with an icon, a main text and an optional secondary
 * text. The overlay container is inflated lazily on the first show(). hide() only makes it
 * invisible, so later show() calls reuse the same views. While the overlay is visible, the layout
 * intercepts every touch, so its children get none. The text and icon setters only affect an
 * overlay that already exists.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solravio.jtg.mggz.R;

public final class HintLayout extends SimpleLayout {
    private ViewGroup container;
    private ImageView iconView;
    private TextView hintView;
    private TextView supHintView;

    public HintLayout(@NonNull Context context) {
        super(context);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields are assigned before the background check because the overridden setBackground
     * also copies the drawable onto the container. If no background was set, the theme's
     * windowBackground is used for both.
     */
    private void initView() {
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, null);
        this.iconView = this.container.findViewById(R.id.iv_hint_icon);
        this.hintView = this.container.findViewById(R.id.iv_hint_text);
        this.supHintView = this.container.findViewById(R.id.iv_hint_text_sup);
        if (this.getBackground() == null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            this.setBackground(typedArray.getDrawable(0));
            typedArray.recycle();
        }
        this.addView(this.container);
    }

    public void hide() {
        if (this.container != null) {
            if (this.isShowing()) {
                // INVISIBLE rather than GONE keeps the container measured and laid out in place.
                this.container.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Returns false before the first show(), since the container is still null.
     */
    public boolean isShowing() {
        return this.container != null && this.container.getVisibility() == VISIBLE;
    }

    public void show() {
        if (this.container == null) {
            this.initView();
        }
        if (!this.isShowing()) {
            this.container.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true claims the events for this layout while the hint is visible, so its
        // children never receive them.
        if (this.isShowing()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(background);
            // the view constructor may set a background before the container exists
            if (this.container != null) {
                this.container.setBackground(background);
            }
        } else {
            this.setBackgroundDrawable(background);
            if (this.container != null) {
                this.container.setBackgroundDrawable(background);
            }
        }
    }

    public void setHint(@StringRes int id) {
        this.setHint(this.getResources().getString(id));
    }

    public void setIcon(@DrawableRes int id) {
        this.setIcon(this.getResources().getDrawable(id));
    }

    /**
     * Before the first show(), hintView is null and the call does nothing; a null hint leaves the
     * current text unchanged.
     */
    public void setHint(CharSequence hint) {
        if (this.hintView != null) {
            if (hint != null) {
                this.hintView.setText(hint);
            }
        }
    }

    /**
     * Unlike setHint, this passes a null icon through, which clears the image.
     */
    public void setIcon(Drawable icon) {
        if (this.iconView != null) {
            this.iconView.setImageDrawable(icon);
        }
    }

    /**
     * A non-null hint makes the secondary line visible; nothing in this class hides it again, and
     * null is ignored.
     */
    public void setSupHint(CharSequence hint) {
        if (this.supHintView != null) {
            if (hint != null) {
                this.supHintView.setVisibility(VISIBLE);
                this.supHintView.setText(hint);
            }

        }
    }
}
