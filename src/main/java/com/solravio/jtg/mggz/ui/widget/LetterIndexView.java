/*
 * A vertical index strip of A–Z plus "#" that draws its 27 entries in equal horizontal slots and
 * reports which one a finger is over. Touches are handled in dispatchTouchEvent. DOWN starts
 * tracking and MOVE updates the selection; both map the y coordinate to a slot and call
 * onLetterChanged. UP or CANCEL ends tracking and calls onCancel. The width defaults to 24 dp
 * unless the parent fixes it, and the height follows the parent.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;

/**
 * 字母索引View
 */

public class LetterIndexView extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V",
            "W", "X", "Y", "Z", "#"};
    /**
     * 画笔
     */
    private Paint paint = new Paint();
    /**
     * 是否按下的标志位
     */
    private boolean touching;

    /**
     * 24 dp converted to pixels once, in the constructor.
     */
    private final int defaultWidth;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.FF3333));
        this.defaultWidth = dpToPx(context, 24f);
    }

    private int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, density 1.5
        // gives 24 × 1.5 + 0.5 = 36.5, so 36 px.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST caps the default at the allowed size, EXACTLY uses the parent's size, and
        // UNSPECIFIED uses the 24 dp default.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(size, defaultWidth);
            case MeasureSpec.EXACTLY:
                return size;
            default:
                return defaultWidth;
        }
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.touching) {
            // 手指按下时绘制背景色
            canvas.drawColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        }
        float height = this.getHeight();
        float width = this.getWidth();
        // Each entry gets height / 27. A 540 px view, for example, gives 20 px slots, 12.5 px
        // text, and a baseline of 12.5 px for the first letter.
        float singleHeight = height / LETTERS.length;
        float textSize = singleHeight * 5 / 8;
        this.paint.setTextSize(textSize);
        for (int i = 0; i < LETTERS.length; i++) {
            // 文字居中对齐，x坐标取中间
            canvas.drawText(LETTERS[i], width / 2, i * singleHeight + textSize, this.paint);
        }
    }

    private void updateSelection(float y) {
        // Reports only while a press is in progress and only when a listener is set.
        if (!this.touching) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        // 计算出落点的index,并限制index合法性
        int index = (int) (y / this.getHeight() * LETTERS.length);
        index = Math.max(index, 0);
        index = Math.min(index, LETTERS.length - 1);
        this.listener.onLetterChanged(LETTERS[index]);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked, so the pointer-down and pointer-up actions of a second
        // finger fall through to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.touching = false;
                if (this.listener != null) {
                    this.listener.onCancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.updateSelection(event.getY());
                break;
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                this.updateSelection(event.getY());
                break;
            default:
                break;
        }
        // Every event, handled or not, triggers a redraw and is consumed; returning true keeps the
        // whole gesture coming to this view.
        this.invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from getDefaultSize, so it follows the parent's measure spec.
        this.setMeasuredDimension(measureWidth(widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private OnTouchingLetterChangedListener listener;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);

        void onCancel();
    }

}
