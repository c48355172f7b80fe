/*
 * A confirm-style dialog whose views are inflated and looked up when it is constructed, so callers
 * can chain setters for title, content, button text, colour and click handlers before showing it.
 * The prepared view becomes the content in onCreate, and the window is then centred at full screen
 * width with its height wrapping the content. Each setter writes straight into one view and
 * returns the dialog. The exceptions are showTipContent and showStateIcon, which return the view
 * itself so the caller can style it further.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;
import app.insets.DensityUtils;

public class AppDialog extends AlertDialog {

    /**
     * Inflated with a null parent, so it is attached to the window only when onCreate calls
     * setContentView.
     */
    private final View rootView;

    private ImageView stateIcon;
    private TextView tipTitle;
    private TextView tipContent;
    private TextView negativeButton;
    private TextView positiveButton;
    private View midDivider;

    /**
     * All view lookups happen here rather than in onCreate, which is why every setter works even
     * before the dialog is shown.
     */
    public AppDialog(@NonNull Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_app_layout, null);
        stateIcon = rootView.findViewById(R.id.state);
        tipTitle = rootView.findViewById(R.id.tip_title);
        tipContent = rootView.findViewById(R.id.tip_content);
        negativeButton = rootView.findViewById(R.id.negative_action);
        positiveButton = rootView.findViewById(R.id.positive_action);
        midDivider = rootView.findViewById(R.id.mid);
    }

    /**
     * Makes the content view visible and hands it back; setTipContent only changes the text and
     * leaves visibility as the layout defines it.
     */
    public TextView showTipContent() {
        tipContent.setVisibility(View.VISIBLE);
        return tipContent;
    }

    /**
     * 设置提示语
     *
     * @param tipContent 提示语
     * @return {@link AppDialog}
     */
    public AppDialog setTipContent(CharSequence tipContent) {
        this.tipContent.setText(tipContent);
        return this;
    }

    /**
     * 设置否定按钮点击事件
     *
     * @param listener {@link View.OnClickListener}
     * @return {@link AppDialog}
     */
    public AppDialog setNegativeListener(View.OnClickListener listener) {
        this.negativeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置否定按钮文字
     *
     * @param text 文字
     * @return {@link AppDialog}
     */
    public AppDialog setNegativeText(String text) {
        this.negativeButton.setText(text);
        return this;
    }

    /**
     * 设置否定按钮字体颜色
     *
     * @param color 字体颜色
     * @return {@link AppDialog}
     */
    public AppDialog setNegativeTextColor(int color) {
        // The argument is a colour resource id, resolved against the dialog's context, not a
        // packed colour value.
        negativeButton.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * The divider is hidden or shown together with the negative button, so the two always share
     * the same visibility.
     */
    public AppDialog setNegativeShown(boolean shown) {
        negativeButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        midDivider.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置肯定按钮点击事件
     *
     * @param listener {@link View.OnClickListener}
     * @return {@link AppDialog}
     */
    public AppDialog setPositiveListener(View.OnClickListener listener) {
        this.positiveButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置肯定按钮文字
     *
     * @param text 文字
     * @return {@link AppDialog}
     */
    public AppDialog setPositiveText(String text) {
        this.positiveButton.setText(text);
        return this;
    }

    /**
     * 设置肯定按钮字体颜色
     *
     * @param color 字体颜色
     * @return {@link AppDialog}
     */
    public AppDialog setPositiveTextColor(int color) {
        positiveButton.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return {@link AppDialog}
     */
    public AppDialog setTipTitle(String title) {
        // The title view is made visible here, so it only appears once a title has been set
        // through this call.
        tipTitle.setVisibility(View.VISIBLE);
        tipTitle.setText(title);
        return this;
    }

    /**
     * 展示状态图标
     */
    public ImageView showStateIcon() {
        stateIcon.setVisibility(View.VISIBLE);
        return stateIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view prepared in the constructor, so text and listeners set earlier are
        // already on it.
        setContentView(rootView);
        Window window = getWindow();
        if (window == null) {
            // With no window the content is still set, but the size and gravity below are skipped.
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // -2 is WrapContent, so the height follows the layout, while the width is the full screen
        // width in pixels.
        attributes.height = -2;
        attributes.width = DensityUtils.getScreenWidth(getContext());
        window.setAttributes(attributes);
    }

}
