/*
 * Abstract AlertDialog base that inflates a layout supplied by the subclass, lets the subclass
 * bind its views, and positions and sizes the window when the dialog is created. Subclasses
 * override the protected hooks to change gravity, width, height or whether back and outside taps
 * cancel. The defaults are centered, wrap-content height, 80% of the screen width and cancelable.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.insets.DensityUtils;

public abstract class BaseCenterDialog extends AlertDialog {

    private View contentView;

    protected BaseCenterDialog(@NonNull Context context) {
        this(context, 0);
    }

    protected BaseCenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Both abstract hooks run inside this constructor, before the subclass's own field
        // initializers have run, so fields initialized in the subclass are not yet set when the
        // hooks execute.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(contentView);
    }

    /**
     * 设置contentView布局
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 绑定contentView布局中的view
     *
     * @param contentView view
     */
    protected abstract void bindViews(View contentView);

    /**
     * 是否可以通过用户操作取消对话框， 取消对话框包括： 点击回退键，点击对话框范围之外
     *
     * @return true： 可以取消，false: 不可以取消。
     */
    protected boolean isCancelableByUser() {
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogWidth() {
        return (int) (DensityUtils.getScreenWidth(getContext()) * 0.8);
    }

    /**
     * A single flag drives both the back key and outside taps, so this hook cannot set them
     * differently.
     */
    private void applyCancelable(boolean cancelableByUser) {
        setCancelable(cancelableByUser);
        setCanceledOnTouchOutside(cancelableByUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        // Without a window, the early return also skips applying cancelability, and the dialog's
        // defaults remain.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Window attributes are applied after setContentView, so the hook values override the size
        // the theme would give.
        params.gravity = getGravity();
        params.height = getDialogHeight();
        params.width = getDialogWidth();
        window.setAttributes(params);
        applyCancelable(isCancelableByUser());
    }
}
