/*
 * Base for a full-screen paged list with pull-to-refresh, load-more, a title and a back button, on
 * a fixed layout. Subclasses supply rows through createAdapter, or through getAdapterLayoutId with
 * convertItem, fetch the page held in currentPage from loadData, and report back through setData
 * or onRequestFailed. currentPage and lastPage move together: load-more saves the current page in
 * lastPage and advances, a non-empty result confirms the new page, and an empty page or a failure
 * rolls currentPage back to lastPage. Refresh resets both to the first page and starts over.
 */
package com.solravio.jtg.mggz.base;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.model.AppLimits;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.app.helper.ErrorMessages;
import com.solravio.jtg.app.helper.ItemDecorationHelper;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * 需要加载RecyclerView的Activity基类
 */
@SuppressWarnings("unused")
public abstract class BaseRecyclerActivity<T> extends BaseActivity {

    /**
     * Inner class so it can reach getAdapterLayoutId and convertItem of the enclosing activity;
     * null items are skipped rather than passed to convertItem.
     */
    public class ActivityRecyclerAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ActivityRecyclerAdapter() {
            super(getAdapterLayoutId());
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            if (item != null) {
                convertItem(helper, item);
            }
        }
    }

    /**
     * 首页码，默认为1
     */
    private int firstPage;
    /**
     * 当前页码
     */
    protected int currentPage;
    /**
     * 每页条数
     */
    protected int pageSize;

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page known to have loaded; currentPage returns to it when a load-more fetch fails or
     * comes back empty.
     */
    private int lastPage;
    /**
     * 标题控件
     */
    protected TextView titleView;
    /**
     * 副标题控件
     */
    protected TextView subtitleView;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_baes_recycler_view_layout;
    }

    protected String getTitleText() {
        return null;
    }

    private int getFirstPage() {
        return firstPage;
    }

    /**
     * After this, currentPage equals the first page, which is how setData and onRequestFailed tell
     * a fresh load from a load-more one.
     */
    private void resetPage() {
        currentPage = getFirstPage();
        lastPage = currentPage;
    }

    /**
     * Shows the failure as a full-window hint; used only for first-page errors, when there are no
     * earlier rows to keep.
     */
    private void showErrorHint(Throwable throwable) {
        hideLoading();
        String errorMessage = ErrorMessages.getErrorMessage(throwable);
        hintHelper.showHint(this.getRootView(), R.mipmap.icon_hint_request, errorMessage);
    }

    protected int getCurrentPage() {
        return currentPage;
    }

    private boolean shouldShowEmpty() {
        return true;
    }

    protected void convertItem(BaseViewHolder holder, T item) {

    }

    /**
     * Reads from the adapter's data list; a position outside it throws.
     */
    protected T getItem(int position) {
        return adapter.getData().get(position);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemDecorationHelper(activity);
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        return null;
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected int getAdapterLayoutId(){
        return 0;
    }

    /**
     * Example: reset both counters to the first page, scroll to the top, start the spinner, then
     * fetch that page.
     */
    protected final void refreshData() {
        resetPage();
        recyclerView.scrollToPosition(0);
        showRefresh();
        loadData();
    }

    protected final void setData(List<T> data) {
        int size = data == null ? 0 : data.size();
        // On the first page the rows replace the whole list; on later pages they are appended.
        if (currentPage == getFirstPage()) {
            adapter.setNewData(data);
            hideRefresh();
            // An empty first page with no header views shows the empty hint and returns before
            // loadMoreEnd and hideHint, so the hint stays up.
            if (shouldShowEmpty() && size == 0 && adapter.getHeaderLayoutCount() == 0) {
                if (currentPage == getFirstPage()) {
                    showEmptyHint(getEmptyText());
                    return;
                }
            }
        } else {
            // Example: after page 3, load-more set lastPage to 3 and currentPage to 4; rows back
            // make 4 the last good page, while an empty reply sets currentPage back to 3.
            if (size > 0) {
                lastPage = currentPage;
            } else {
                currentPage = lastPage;
            }
            if (data != null) {
                adapter.addData(data);
            }
            adapter.loadMoreComplete();
        }
        // A page shorter than getPageSize, e.g. 10 rows with a size of 25, is taken as the last
        // one. Null data skips this, so load-more can ask again.
        if (data != null && size < getPageSize()) {
            adapter.loadMoreEnd();
        }
        hideHint();
    }


    @Override
    public final void onRequestFailed(Throwable throwable) {
        // A first-page error replaces the list area with an error hint; a later page marks
        // load-more as failed so its footer can retry, and shows a toast through the base handler.
        if (currentPage == getFirstPage()) {
            showErrorHint(throwable);
        } else {
            adapter.loadMoreFail();
            super.onRequestFailed(throwable);
        }
        // Example: a failed request for page 4 after page 3 puts currentPage back to 3, so the
        // next load-more asks for page 4 again.
        currentPage = lastPage;
        hideLoading();
        hideRefresh();
    }

    protected final void setFirstPage(int firstPage) {
        if (firstPage < 0) {
            throw new InvalidParameterException("please check first page value");
        }
        this.firstPage = firstPage;
    }

    /**
     * Zero is accepted; with it the short-page test in setData never passes, so loadMoreEnd is
     * never called from there.
     */
    protected void setPageSize(int pageSize) {
        if (pageSize < 0) {
            throw new InvalidParameterException("please check page size value");
        }
        this.pageSize = pageSize;
    }

    protected void hideRefresh() {
        if (refreshLayout != null && isRefreshEnabled()) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    protected void showRefresh() {
        if (refreshLayout != null && isRefreshEnabled()) {
            if (!refreshLayout.isRefreshing()) {
                // Only a first-page load spins the refresh indicator; loadData calls this for
                // load-more too, and then it leaves the indicator alone.
                if (currentPage == getFirstPage()) {
                    refreshLayout.setRefreshing(true);
                }
            }
        }
    }

    /**
     * Subclasses fetch currentPage here and report through setData or onRequestFailed. The base only
     * shows the refresh spinner.
     */
    @Override
    protected void loadData() {
        BaseRecyclerActivity.this.showRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.swipeLayout);
        // Must run before resetPage below so currentPage starts from the configured first page.
        setFirstPage(AppLimits.PAGE_NUMBER_START);
        setPageSize(AppLimits.PAGE_SIZE);
        titleView = findViewById(R.id.title);
        titleView.setText(getTitleText());
        subtitleView = findViewById(R.id.subtitle);
        resetPage();
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(createItemDecoration());
        // With no adapter from createAdapter, the inner adapter is used, built from
        // getAdapterLayoutId and drawing rows through convertItem.
        adapter = createAdapter() == null ? new ActivityRecyclerAdapter() : createAdapter();
        recyclerView.setAdapter(adapter);
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(() -> {
                // Remember the page already shown before advancing, so setData or onRequestFailed
                // can roll back to it.
                lastPage = currentPage;
                currentPage++;
                BaseRecyclerActivity.this.loadData();
            }, recyclerView);
        } else {
            adapter.setOnLoadMoreListener(null, recyclerView);
        }
        if (isRefreshEnabled()) {
            refreshLayout.setOnRefreshListener(this::refreshData);
        } else {
            // Disabling the layout turns off the pull gesture; showRefresh and hideRefresh also
            // check isRefreshEnabled and do nothing.
            refreshLayout.setEnabled(false);
        }
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(v -> finish());
    }
}
