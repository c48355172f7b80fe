/*
 * Shows the account-cancellation text from a string resource and turns the service number inside
 * it into a link that dials it through PhoneCallUtils. The back view leaves the screen through
 * onBackPressed.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.utils.PhoneCallUtils;

/**
 * 账号注销界面
 */
public class AccountCancellationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountCancellationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("账号注销");

        String text = getString(R.string.account_cancellation);
        // The link position is found by searching the resource text for the same literal used for
        // dialing. indexOf returns -1 if it is absent, and setSpan then throws for the negative
        // start.
        int startIndex = text.indexOf("400-000-0000");

        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneCallUtils.dial(context, "400-000-0000");
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE limits the link to exactly the number's characters.
        spannableString.setSpan(clickableSpan, startIndex, startIndex + "400-000-0000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes taps on the TextView to the ClickableSpan. Without it, the
        // span does not respond.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(spannableString);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
