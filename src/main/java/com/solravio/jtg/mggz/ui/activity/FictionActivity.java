/*
 * Shows a web page whose HTML comes from RequestManager.verifyIdentity for the cached user uid.
 * initView prepares the WebView with JavaScript and cookies, initData fetches the HTML and loads
 * it, and the back key walks the WebView history before leaving. Views are bound through Butter
 * Knife.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FictionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.browser)
    WebView mBrowser;

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView; the activity closes only when
        // no history is left.
        if (mBrowser.canGoBack()) {
            mBrowser.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initData() {
        String userUid = (String) getCache("user_uid", "");
        RequestManager.verifyIdentity(userUid).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class's addDisposable so that it
                        // is tracked along with the activity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String html) {
                        // The HTML string is loaded directly as UTF-8 text/html, not fetched from
                        // a URL.
                        mBrowser.loadData(html, "text/html", "UTF-8");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("掌文小说");
        mBrowser.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mBrowser.setWebViewClient(new WebViewClient());
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fiction;
    }
}
