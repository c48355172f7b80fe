/*
 * Shows one article handed over by NewsActivity. initViews reads the Serializable "news" extra,
 * shows its title and its create time exactly as stored, then loads the article's web page into a
 * WebView with JavaScript enabled, using the article id as a query value. The back button finishes
 * the activity. loadData does nothing because everything comes from the intent.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.RecommendArticleListResponse;

public class NewsDetailActivity extends BaseActivity {

    /**
     * These fields are filled by NewsDetailActivity_ViewBinding before initViews uses them.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("热点新闻");
        Intent intent = getIntent();
        RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean news = (RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean) intent.getSerializableExtra("news");
        mTvTitle.setText(news.getTitle());
        // The time is shown as the raw stored string, whereas the list screen reformats it.
        mTvTime.setText(news.getCreateTime());
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The article id is appended to the query string unencoded.
        mWeb.loadUrl("https://www.news.example/wdShare/article.html?articleId=" + news.getId());
    }
}
