/*
 * Shows a paged single-choice list. The adapter's load-more trigger advances the page and asks a
 * PageListener for data, and the caller answers with setData on success or onRequestError on
 * failure. currentPage and savedPage together let a failed request roll back to the last page that
 * loaded. Empty, error and normal states are shown through a HintHelper over the content view.
 * Item taps are forwarded with the builder, so the caller can read the row and close the dialog.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.presenter.TextProvider;
import app.config.model.AppLimits;
import app.ui.adapter.SingleItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.app.helper.ErrorMessages;
import com.solravio.jtg.app.helper.HintHelper;
import com.solravio.jtg.app.helper.ItemDecorationHelper;
import com.solravio.jtg.mggz.R;

import java.security.InvalidParameterException;
import java.util.List;

public class SingleChoiceDialog {
    public interface ItemClickListener {
        void onItemClick(Builder builder, BaseQuickAdapter adapter, View view, int position);
    }

    public interface PageListener {
        void onPageChanged(int page, int pageSize);
    }

    public final static class Builder extends cn.baseuilibrary.BaseDialog.Builder<Builder> {
        private final RecyclerView recyclerView;
        private final SingleItemAdapter adapter;
        private String emptyHint;
        private int firstPage;
        private int pageSize;
        /**
         * currentPage is the page being requested; savedPage is the last page that loaded and is
         * restored on failure.
         */
        private int currentPage, savedPage;
        private PageListener pageListener;
        private HintHelper hintHelper = new HintHelper();
        private ItemClickListener itemClickListener;
        private TextView titleView, createView;

        /**
         * Both page counters are initialised from the first page, so setFirstPage has to run
         * before that line.
         */
        public Builder(Context context) {
            super(context);

            setFirstPage(AppLimits.PAGE_NUMBER_START);
            currentPage = savedPage = getFirstPage();
            setPageSize(AppLimits.PAGE_SIZE);
            setEmptyHint(getString(R.string.hint_layout_no_data));

            setContentView(R.layout.dialog_single_choice_layout);
            setAnimStyle(android.R.style.Animation_Toast);

            recyclerView = findViewById(R.id.recyclerView);
            titleView = findViewById(R.id.title);
            createView = findViewById(R.id.create);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new ItemDecorationHelper(context));

            adapter = new SingleItemAdapter();
            adapter.bindToRecyclerView(recyclerView);

            setListeners();
        }

        public TextView getCreateView() {
            return createView;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public TextView getTitleView() {
            return titleView;
        }

        /**
         * Public so the caller can request the first page; inside the builder it is called only
         * from the load-more listener.
         */
        public void notifyPageChanged() {
            if (pageListener != null) {
                pageListener.onPageChanged(currentPage, pageSize);
            }
        }

        private void resetPage() {
            currentPage = savedPage = getFirstPage();
        }

        /**
         * Rolls back to the last good page. The load-more footer is switched to its failed state
         * only when a page after the first was being fetched.
         */
        public void restorePage() {
            if (currentPage > getFirstPage()) {
                adapter.loadMoreFail();
            }
            currentPage = savedPage;
        }

        private void setListeners() {
            // Saving before incrementing is what lets restorePage undo a failed load: from page 1
            // it saves 1 and requests 2.
            adapter.setOnLoadMoreListener(() -> {
                savedPage = currentPage;
                currentPage += 1;
                notifyPageChanged();
            }, recyclerView);

            adapter.setOnItemClickListener((
                    BaseQuickAdapter adapter,
                    View view,
                    int position) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(SingleChoiceDialog.Builder.this, adapter, view, position);
                }
            });
        }

        /**
         * On the first page the list replaces the adapter data; on later pages it is appended and
         * the load-more spinner is completed. An empty first page with no header shows the empty
         * hint. Otherwise a short page ends paging (7 rows with a page size of 10 means there are
         * no more pages), and any hint is hidden.
         */
        public void setData(List<TextProvider> data) {
            int dataSize = data == null ? 0 : data.size();
            if (currentPage == getFirstPage()) {
                adapter.setNewData(data);
            } else {
                if (data != null) {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                }
            }

            if (dataSize == 0 && adapter.getHeaderLayoutCount() == 0 && currentPage == getFirstPage()) {
                showEmpty(emptyHint);
            } else {
                if (data != null && dataSize < getPageSize()) {
                    adapter.loadMoreEnd(true);
                }

                hideLoading();
            }
        }

        public Builder setEmptyHint(String emptyHint) {
            this.emptyHint = emptyHint;

            return this;
        }

        /**
         * Negative values are rejected with InvalidParameterException; zero is allowed.
         */
        public Builder setFirstPage(int firstPage) {
            if (firstPage < 0) throw new InvalidParameterException("please check first page value");
            this.firstPage = firstPage;

            return this;
        }

        public Builder setOnItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;

            return this;
        }

        public Builder setPageSize(int pageSize) {
            if (pageSize < 0) throw new InvalidParameterException("please check page size value");

            this.pageSize = pageSize;

            return this;
        }

        private int getPageSize() {
            return pageSize;
        }

        public Builder setOnPageListener(PageListener pageListener) {
            this.pageListener = pageListener;

            return this;
        }

        public Builder setTitle(String title) {
            this.titleView.setText(title);
            return this;
        }

        /**
         * Whether the failed request was for the first page is read before restorePage changes
         * currentPage. A failed first page resets both counters and shows the error hint in place
         * of the list. A failed later page keeps the rows already shown and only shows a toast
         * with the message.
         */
        public void onRequestError(Throwable e) {
            boolean firstPageFailed = currentPage == getFirstPage();
            restorePage();
            if (firstPageFailed) {
                resetPage();
                showRequestError(e);
            } else {
                ToastUtils.show(ErrorMessages.getErrorMessage(e));
            }
        }

        private void showRequestError(Throwable e) {
            String hint = ErrorMessages.getErrorMessage(e);
            hintHelper.showHint(getContentView(), R.mipmap.icon_hint_request, hint);
        }

        public Builder showEmpty(String hint) {
            hintHelper.showHint(getContentView(), R.mipmap.icon_hint_empty, hint);

            return this;
        }

        protected final void showHintDetail(String hint, String detail) {
            hintHelper.showHintDetail(getContentView(), R.mipmap.icon_hint_empty, hint, detail);
        }

        private void hideLoading() {
            hintHelper.hideHint();
        }
    }
}
