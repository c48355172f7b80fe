/*
 * Shows the account-cancellation screen. initView sets the title and builds the tip text with the
 * phone number turned into a clickable span that calls PhoneCallUtils.callPhone. Back closes the
 * screen.
 */
package com.solravio.jtg.mggz.ui.activity;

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

public class WriteOffActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.content)
    TextView mContent;

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("账号注销");

        String phone = getString(R.string.jtg_tel);
        String tip = getString(R.string.remove_account_tip);
        // The tip string must contain the phone string; otherwise start is -1 and setSpan throws
        // an IndexOutOfBoundsException.
        int start = tip.indexOf(phone);
        SpannableString mSpan = new SpannableString(tip);
        mSpan.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(@NonNull View widget) {
                              // The click handler captures phone and calls through mActivity.
                              PhoneCallUtils.callPhone(mActivity, phone);
                          }
                      },
                start, start + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(mSpan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off;
    }

    /**
     * Left empty because the screen loads no data.
     */
    @Override
    protected void initData() {

    }
}
