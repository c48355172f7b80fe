/*
 * A centred, full-width dialog with a title, a subtitle and cancel and confirm text views, all
 * looked up in bindViews and then configured through chained setters. The title can be shown
 * explicitly or shown and hidden based on its text. The subtitle is centred only when it fits on
 * one line, which is checked just before it is drawn. The two click setters return void, so they
 * end a chain.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;
import app.insets.DensityUtils;

public class CheckDialog extends BaseCenterDialog {
    private static final String TAG = "CheckDialog";

    private TextView titleView;
    private TextView subTitleView;
    private TextView cancelView;
    private TextView ensureView;

    public CheckDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_base;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtils.getScreenWidth(getContext());
    }

    @Override
    protected void bindViews(View decorView) {
        titleView = decorView.findViewById(R.id.tv_title);
        subTitleView = decorView.findViewById(R.id.tv_sub_title);
        cancelView = decorView.findViewById(R.id.tv_cancel);
        ensureView = decorView.findViewById(R.id.tv_ensure);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return {@link CheckDialog}
     */
    public CheckDialog showTitle(String title) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        return this;
    }

    /**
     * 设置标题字体颜色
     *
     * @param color 色
     * @return {@link CheckDialog}
     */
    public CheckDialog setTitleColor(int color) {
        // Takes a colour value directly, unlike the cancel and confirm colour setters, which take
        // resource ids.
        this.titleView.setTextColor(color);
        return this;
    }

    /**
     * 设置标题文本
     *
     * @param text 文本
     * @return {@link CheckDialog}
     */
    public CheckDialog setTitleText(String text) {
        this.titleView.setText(text);
        // A null or empty title hides the view, so no blank title row takes space.
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置子标题
     *
     * @param text 文本
     * @return {@link CheckDialog}
     */
    public CheckDialog setSubTitle(String text) {
        this.subTitleView.setText(text);
        // The line count is only valid after layout, so the check waits for the next pre-draw
        // pass.
        subTitleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Multi-line text keeps the gravity from the layout; only a single line is
                // centred.
                if (subTitleView.getLineCount() == 1) {
                    subTitleView.setGravity(Gravity.CENTER);
                }
                // Removes itself so the check runs once per setSubTitle call.
                subTitleView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame, so the next draw already uses the new
                // gravity.
                return false;
            }
        });
        return this;
    }

    /**
     * 设置取消文本
     */
    public CheckDialog setCancelText(String text) {
        this.cancelView.setText(text);
        return this;
    }

    /**
     * 设置取消文本颜色
     */
    public CheckDialog setCancelTextColor(int colorRes) {
        this.cancelView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * 设置取消文本加粗
     */
    public CheckDialog setCancelBold() {
        // Fake bold is applied through the paint rather than through a typeface.
        cancelView.getPaint().setFakeBoldText(true);
        return this;
    }

    /**
     * 设置取消事件
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    /**
     * 设置确定文本
     */
    public CheckDialog setEnsureText(String text) {
        ensureView.setText(text);
        return this;
    }

    /**
     * 设置确定文本颜色
     */
    public CheckDialog setEnsureTextColor(int colorRes) {
        ensureView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * 设置确定文本加粗
     */
    public CheckDialog setEnsureBold() {
        ensureView.getPaint().setFakeBoldText(true);
        return this;
    }

    public void setEnsureListener(View.OnClickListener listener) {
        ensureView.setOnClickListener(listener);
    }

}
