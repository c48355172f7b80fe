/*
 * Lists recommended articles as a paged list built on BaseRecyclerActivity. loadData() fetches one
 * page using currentPage and pageSize and passes the page data to setData. convertItem renders
 * each article's title, its text parsed as HTML and its reformatted time. A tap sends the article
 * to NewsDetailActivity as a Serializable extra under the key "news". Entries with no article
 * leave their row's views untouched and ignore taps.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.RecommendArticleListResponse;
import com.solravio.jtg.mggz.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsActivity extends BaseRecyclerActivity<RecommendArticleListResponse.DataBean.PageDataBean> {

    public static void start(Context context) {
        Intent starter = new Intent(context, NewsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return "今日热点";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_news;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, RecommendArticleListResponse.DataBean.PageDataBean item) {
        super.convertItem(helper, item);
        RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean article = item.getArticle();
        // Rows are recycled, so when the article is null the row keeps whatever text the layout or
        // an earlier binding left in it.
        if (article != null) {
            // The pure text goes through Html.fromHtml so any markup in it is rendered instead of
            // shown raw. The time is parsed as "yyyy-MM-dd HH:mm:ss" and rewritten as "MM-dd
            // HH:mm", which drops the year and the seconds.
            helper
                    .setText(R.id.tv_title, article.getTitle())
                    .setText(R.id.tv_content, Html.fromHtml(article.getPureText()))
                    .setText(R.id.tv_time, DateUtils.convertDateFormat(article.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The article is read from the adapter's current data at the tapped position.
                RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean article = adapter.getData().get(position).getArticle();
                if (article == null) {
                    return;
                }
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // NewsDetailActivity reads this back with getSerializableExtra under the same
                // "news" key, so the key must stay the same in both places.
                intent.putExtra("news", article);
                startActivity(intent);
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return "暂无新闻";
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests page currentPage with pageSize entries.
        RequestManager.getRecommendArticles(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RecommendArticleListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The base activity keeps the subscription through addDisposable so it can
                        // cancel it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(RecommendArticleListResponse response) {
                        // No status code is checked here. Any non-null response whose data and
                        // page data are present is passed to setData.
                        if (response != null) {
                            RecommendArticleListResponse.DataBean data = response.getData();
                            if (data != null && data.getPageData() != null) {
                                setData(data.getPageData());
                            }
                        }
                    }
                });
    }
}
