/*
 * Shows one fixed web page in a BrowserView under a fixed title. start launches the screen with no
 * extras. The back view finishes the activity.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.widget.BrowserView;

public class OrderQAActivity extends BaseActivity {
    @BindView(R.id.web)
    BrowserView mWeb;
    @BindView(R.id.title)
    TextView mTitle;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderQAActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_q_a;
    }

    @Override
    protected void onPrepareLayout() {
        // The address is fixed in code, so callers cannot choose the page.
        mWeb.loadUrl("https://app.example/");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title text is a fixed string and is not read from the page.
        mTitle.setText("关于售后问题");
        // Both clients are set here, before any user action, and each client is bound to this same
        // BrowserView.
        mWeb.setBrowserChromeClient(new BrowserView.BrowserChromeClient(mWeb));
        mWeb.setBrowserViewClient(new BrowserView.BrowserViewClient());
    }
}
