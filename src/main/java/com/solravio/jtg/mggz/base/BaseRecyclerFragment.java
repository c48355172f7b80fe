/*
 * Fragment counterpart of the paged list base: it builds a refreshable RecyclerView from the
 * fragment's root view, pages through data with currentPage and lastPage, and turns load results
 * into list updates, empty hints or error hints shown through statusHelper. Subclasses fetch in
 * loadData and call setData or onRequestFailed, while the load-more listener and refreshData
 * decide which page is requested. Here the layout manager and the emptiness check can be
 * overridden, and the paging fields and adapter are public.
 */
package com.solravio.jtg.mggz.base;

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
 * 自定义的BaseFragment(带LIST)
 * 方便对Fragment的公共动作统一处理
 */
@SuppressWarnings("unused")
public abstract class BaseRecyclerFragment<T> extends BaseFragment {

    /**
     * Inner class so it can call the fragment's getAdapterLayoutId and convertItem; null items
     * never reach convertItem.
     */
    public class FragmentRecyclerAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public FragmentRecyclerAdapter() {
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
    public int currentPage;
    /**
     * 每页条数
     */
    public int pageSize;

    protected RecyclerView recyclerView;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Page to fall back to when a load-more request fails or returns nothing.
     */
    private int lastPage;

    @Override
    protected final int getLayoutId() {
        return R.layout.base_fragment_recycler_view_layout;
    }

    private int getFirstPage() {
        return firstPage;
    }

    /**
     * Sets both counters to the first page, which setData and onRequestFailed read as a fresh
     * load.
     */
    private void resetPage() {
        currentPage = getFirstPage();
        lastPage = currentPage;
    }

    private void showErrorHint(Throwable throwable) {
        hideLoading();
        String errorMessage = ErrorMessages.getErrorMessage(throwable);
        statusHelper.showHint(this.getContentView(), R.mipmap.icon_hint_request, errorMessage);
    }

    protected int getCurrentPage() {
        return currentPage;
    }

    public T getItem(int position) {
        return adapter.getData().get(position);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemDecorationHelper(context);
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        return null;
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected boolean shouldShowEmpty() {
        return true;
    }

    /**
     * Looks only at header views: it is true while the adapter has none, whatever its row count;
     * setData checks the row count separately.
     */
    protected boolean isListEmpty() {
        return adapter.getHeaderLayoutCount() == 0;
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected int getAdapterLayoutId() {
        return 0;
    }

    /**
     * Subclasses fetch currentPage here and report through setData or onRequestFailed. The base only
     * starts the refresh spinner.
     */
    @Override
    protected void loadData() {
        showRefresh();
    }

    /**
     * Public so outside code can reload the list from the first page.
     */
    public void refreshData() {
        resetPage();
        recyclerView.scrollToPosition(0);
        showRefresh();
        loadData();
    }

    protected void convertItem(BaseViewHolder holder, T item) {

    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // Views are looked up in rootView, which must already be set when this runs.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.swipeLayout);
        setFirstPage(AppLimits.PAGE_NUMBER_START);
        setPageSize(AppLimits.PAGE_SIZE);
        // Runs after setFirstPage so currentPage and lastPage start from the configured first
        // page.
        resetPage();
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_color));
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        // Without an adapter from createAdapter, the inner adapter is used with getAdapterLayoutId
        // and convertItem.
        this.adapter = createAdapter() == null ? new FragmentRecyclerAdapter() : createAdapter();
        recyclerView.setAdapter(adapter);
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(() -> {
                // The shown page is saved before advancing so a failed or empty result can return
                // to it.
                lastPage = currentPage;
                currentPage++;
                BaseRecyclerFragment.this.loadData();
            }, recyclerView);
        } else {
            adapter.setOnLoadMoreListener(null, recyclerView);
        }
        if (isRefreshEnabled()) {
            refreshLayout.setOnRefreshListener(this::refreshData);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    protected final void setData(List<T> data) {
        int size = data == null ? 0 : data.size();
        // The first page replaces the list contents and stops the spinner; later pages are
        // appended.
        if (currentPage == getFirstPage()) {
            adapter.setNewData(data);
            hideRefresh();
            // An empty first page with no headers shows the empty hint and returns before
            // loadMoreEnd and hideHint.
            if (shouldShowEmpty() && size == 0 && isListEmpty()) {
                showEmptyHint(getEmptyText());
                return;
            }
        } else {
            // Example with a page size of 20: page 2 returning 20 rows confirms page 2 and keeps
            // load-more open; 7 rows confirm it and end load-more below; 0 rows roll back to page
            // 1 and also end it.
            if (size > 0) {
                lastPage = currentPage;
            } else {
                currentPage = lastPage;
            }
            adapter.loadMoreComplete();
            if (data != null) {
                adapter.addData(data);
            }
        }
        if (data != null && size < getPageSize()) {
            adapter.loadMoreEnd();
        }
        hideHint();
    }
    @Override
    public final void onRequestFailed(Throwable throwable) {
        // First-page errors show a full error hint; later pages mark load-more failed for retry
        // and toast through BaseFragment.
        if (currentPage == getFirstPage()) {
            showErrorHint(throwable);
        } else {
            adapter.loadMoreFail();
            super.onRequestFailed(throwable);
        }
        // Rolls back the page that failed, so the next load-more requests it again.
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

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Negative sizes are rejected but zero is allowed, and then setData never calls loadMoreEnd.
     */
    protected void setPageSize(int pageSize) {
        if (pageSize < 0) {
            throw new InvalidParameterException("please check page size value");
        }
        this.pageSize = pageSize;
    }

    protected final void hideRefresh() {
        if (refreshLayout != null && isRefreshEnabled()) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    protected void showRefresh() {
        if (refreshLayout != null && isRefreshEnabled()) {
            if (!refreshLayout.isRefreshing()) {
                // Only a first-page load shows the pull spinner, so load-more fetches that pass
                // through loadData leave it alone.
                if (currentPage == getFirstPage()) {
                    refreshLayout.setRefreshing(true);
                }
            }
        }
    }

    /**
     * Goes straight to BaseFragment's onRequestFailed, bypassing the page rollback and hint handling of
     * the final override.
     */
    public final void onErrorBase(Throwable throwable) {
        super.onRequestFailed(throwable);
    }

    protected final void hideHint() {
        statusHelper.hideHint();
    }

    protected final void showEmptyHint(String hint) {
        // The empty hint is drawn over getContentView, the same area as the error hint.
        statusHelper.showHint(this.getContentView(), R.mipmap.icon_hint_empty, hint);
    }
}
