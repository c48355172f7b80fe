/*
 * Shows either the service agreement or the privacy policy in a WebView with JavaScript enabled.
 * The page is chosen by the integer type extra that launch puts in the intent, and back closes the
 * screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;

public class RegistrationAgreementActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web)
    WebView mWeb;

    /**
     * type 0 selects the service agreement page and 1 the privacy policy; any other value leaves
     * the page blank and the title unset.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, RegistrationAgreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra defaults to 0, the service agreement.
        int type = getIntent().getIntExtra("type", 0);
        mWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWeb.setWebViewClient(new WebViewClient());
        switch (type) {
            case 0:
                mTitle.setText("服务协议");
                mWeb.loadUrl("http://auth.company.example:8022/upload/Files/agreement/registration-agreement.html");
                break;
            case 1:
                mTitle.setText("隐私政策");
                mWeb.loadUrl("https://app.company.example/#/gyIndex");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
