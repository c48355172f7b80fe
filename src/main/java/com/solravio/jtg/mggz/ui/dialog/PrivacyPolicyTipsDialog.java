/*
 * Shows a centered tips dialog with one text body and a single button that reports taps through
 * WatchClickListener, passing the dialog itself. Views are found in the constructor, so setContent
 * and the listener setter can be chained before the dialog is shown. onCreate attaches the layout,
 * sizes the window to 80% of the screen width with wrapped height, and wires the button.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.insets.DensityUtils;

import com.solravio.jtg.mggz.R;

public class PrivacyPolicyTipsDialog extends AlertDialog implements View.OnClickListener {
    private WatchClickListener listener;
    private final View contentView;

    private TextView contentText;
    private TextView watchButton;

    public PrivacyPolicyTipsDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        // Inflated with no parent; onCreate later installs it as the dialog content.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_policy_tips, null);
        contentText = contentView.findViewById(R.id.tv_content);
        watchButton = contentView.findViewById(R.id.tv_watch);
    }

    public PrivacyPolicyTipsDialog setContent(CharSequence content){
        contentText.setText(content);
        return this;
    }

    public PrivacyPolicyTipsDialog setWatchClickListener(WatchClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the tv_watch id is handled, since the button is the only view registered with this
        // listener.
        switch (v.getId()){
            case R.id.tv_watch:
                listener.onWatchClick(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 720 px wide screen gives a 576 px dialog; the cast truncates any
        // fraction.
        params.width = (int) (DensityUtils.getScreenWidth(getContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        watchButton.setOnClickListener(this);
    }

    public interface WatchClickListener {
        void onWatchClick(PrivacyPolicyTipsDialog dialog);
    }
}
