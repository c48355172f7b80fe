/*
 * Shows the screen for a user with no project: a message that highlights the project-code phrase
 * and contains a tappable create-project link, plus a VerificationCodeView for entering a code.
 * The constructor inflates the layout and builds the message. setOnCodeFinishListener passes a
 * completed code to the caller, and clearCode empties the input.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.activity.FreeCreateProjectActivity;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

/**
 * 没有项目的时候显示的控件
 */
public class NonProjectLayout extends FrameLayout {

    private TextView messageView;
    private VerificationCodeView codeView;
    /**
     * Kept for resolving colours while the message is built.
     */
    private Context context;

    public NonProjectLayout(@NonNull Context context) {
        this(context, null);
    }

    public NonProjectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonProjectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_non_project, this, true);
        messageView = root.findViewById(R.id.non_project_message);
        codeView = root.findViewById(R.id.vcv_code);
        setupMessage();
    }

    private void setupMessage() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请从项目管理人员处获取项目码加入项目或您还可以自建项目，" +
                "帮您个人记录真实的考勤数据。");
        // The span offsets index into the message text: 11 to 14 covers 项目码 and 23 to 27 covers
        // 自建项目, so any change to the text means recounting them.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 11, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The keyboard is hidden from the code input before the activity opens. updateDrawState
        // does not call super, so no link colour or underline is applied; the colour comes from
        // the ForegroundColorSpan on the same range.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                resetCodeView();
                FreeCreateProjectActivity.start(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.FF428ADD)), 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void resetCodeView() {
        KeyboardUtil.hideKeyboard(codeView);
    }

    public void clearCode() {
        codeView.clearCode();
    }

    /**
     * Only completion is forwarded, with the full code, and per-character changes are ignored.
     * listener must be non-null by the time a code is completed. Returns this so calls can be
     * chained.
     */
    public NonProjectLayout setOnCodeFinishListener(OnCodeFinishListener listener) {
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeChangeListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                listener.onCodeFinish(content);
            }
        });
        return this;
    }

    public interface OnCodeFinishListener {
        void onCodeFinish(String codeString);
    }
}
