/*
 * Shows a centered privacy-policy prompt whose body has two tappable titles that open the
 * agreement screen, and whose left and right buttons report back through separate listener
 * interfaces. Views are inflated and looked up in the constructor, so the setters can be chained
 * before the dialog is shown. Window sizing, button wiring and the styled body text are applied in
 * onCreate. Because onCreate sets the body from the string resource, it replaces any text passed
 * to setContent earlier.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.solravio.jtg.mggz.ui.activity.RegistrationAgreementActivity;

public class PrivacyPolicyDialog extends AlertDialog implements View.OnClickListener {
    private static final String TAG = PrivacyPolicyDialog.class.getSimpleName();
    private LeftClickListener leftListener;
    private RightClickListener rightListener;
    private final View contentView;
    private Context context;

    private TextView contentText;
    private TextView leftButton;
    private TextView rightButton;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        // Inflated without a parent so the view can be handed to setContentView in onCreate; the
        // lookups below make the three text views usable from the constructor onward.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_policy, null);
        contentText = contentView.findViewById(R.id.tv_content);
        leftButton = contentView.findViewById(R.id.tv_left);
        rightButton = contentView.findViewById(R.id.tv_right);
    }

    public PrivacyPolicyDialog setContent(CharSequence content){
        contentText.setText(content);
        return this;
    }

    public PrivacyPolicyDialog setLeftClickListener(LeftClickListener listener){
        this.leftListener = listener;
        return this;
    }

    public PrivacyPolicyDialog setRightClickListener(RightClickListener listener){
        this.rightListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Both buttons register this dialog as their listener
        // in onCreate, and each case passes the dialog so the caller can dismiss it.
        switch (v.getId()){
            case R.id.tv_left:
                leftListener.onLeftClick(this);
                break;
            case R.id.tv_right:
                rightListener.onRightClick(this);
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
        // Width is 80% of the screen width, truncated to int, e.g. 1080 px gives 864 px; the
        // height wraps the content.
        params.width = (int) (DensityUtils.getScreenWidth(getContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        String content = context.getString(R.string.privacy_policy_content);
        // Each span covers one title: it starts where indexOf finds the title and ends at that
        // start plus the title's length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the span.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Opens the agreement screen with argument 0 for the first title;
                                // the second span passes 1.
                                RegistrationAgreementActivity.launch(getContext(), 0);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Drops the default link underline and draws the title in fake
                                // bold instead.
                                ds.setUnderlineText(false);
                                ds.setFakeBoldText(true);
                            }
                        },
                content.indexOf("《示例平台服务协议》"),
                content.indexOf("《示例平台服务协议》") + "《示例平台服务协议》".length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                RegistrationAgreementActivity.launch(getContext(), 1);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setFakeBoldText(true);
                            }
                        },
                content.indexOf("《隐私政策》"),
                content.indexOf("《隐私政策》") + "《隐私政策》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(builder);
    }

    public interface LeftClickListener{
        void onLeftClick(PrivacyPolicyDialog dialog);
    }

    public interface RightClickListener{
        void onRightClick(PrivacyPolicyDialog dialog);
    }
}
