/*
 * Shows all banks grouped into letter sections and lets the user pick one of them. loadData
 * fetches the whole list once, since refresh and paging are both off. It buckets the banks under
 * header rows in LetterIndexView.LETTERS order, then asks a BankListActivity host to wire its
 * letter index to the list. findHeaderPosition serves that index by mapping a letter to its header
 * row. A tap on a bank row makes it the only checked entry and stores its payroll name and top
 * bank code, which the host reads through the two getters.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.BankListAdapter;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BankListResponse;
import com.solravio.jtg.mggz.entity.BankMultipleItem;
import com.solravio.jtg.mggz.ui.activity.BankListActivity;
import com.solravio.jtg.mggz.ui.widget.LetterIndexView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankListFragment extends BaseRecyclerFragment<BankMultipleItem> {
    /**
     * Both fields stay null until the user taps a bank row, and each tap on a different bank
     * overwrites them together.
     */
    private String payrollTopBankCode;
    private String payrollBankName;

    public static BankListFragment newInstance() {
        return new BankListFragment();
    }

    /**
     * Scans the adapter data in order and returns the position of the first header row whose text
     * equals the letter. Returns -1 when that letter has no section, for example because no bank
     * starts with it.
     */
    public int findHeaderPosition(String letter) {
        List<BankMultipleItem> data = adapter.getData();
        for (BankMultipleItem item : data) {
            if (item.isHeader) {
                if (item.header.equals(letter)) {
                    return data.indexOf(item);
                }
            }
        }
        return -1;
    }

    public String getPayrollTopBankCode() {
        return payrollTopBankCode;
    }

    public String getPayrollBankName() {
        return payrollBankName;
    }

    @Override
    protected BaseQuickAdapter<BankMultipleItem, BaseViewHolder> createAdapter() {
        return new BankListAdapter();
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getBankList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BankListResponse data) {
                        // A null body, a non-zero code or null data leaves the list untouched and
                        // shows no message; the loading state still ends in onComplete.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                if (data.getData() != null) {
                                    List<BankMultipleItem> multipleItems = new ArrayList<>();
                                    // Builds the sections one letter at a time. With banks
                                    // starting A, A and C, and LETTERS listing A before C, the
                                    // result is [A header, A bank, A bank, C header, C bank]. A
                                    // bank whose start value matches no entry of LETTERS is left
                                    // out, and a letter with no banks gets no header.
                                    for (int index = 0; index < LetterIndexView.LETTERS.length; index++) {
                                        String letter = LetterIndexView.LETTERS[index];
                                        List<BankMultipleItem> items = new ArrayList<>();
                                        for (BankListResponse.DataBean bean : data.getData()) {
                                            // Clears any earlier selection so the new list starts
                                            // with nothing checked. It runs once per letter pass,
                                            // which only ever sets false.
                                            bean.setChecked(false);
                                            if (letter.equals(bean.getStart())) {
                                                items.add(new BankMultipleItem(1, bean));
                                            }
                                        }
                                        if (!items.isEmpty()) {
                                            multipleItems.add(new BankMultipleItem(true, letter));
                                            multipleItems.addAll(items);
                                        }
                                    }
                                    setData(multipleItems);
                                    // The letter index is set up only after setData, so the
                                    // headers it looks up are already in the adapter.
                                    if (activity instanceof BankListActivity) {
                                        ((BankListActivity) activity).setupLetterIndex(recyclerView);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankMultipleItem item = BankListFragment.this.adapter.getData().get(position);
                BankListResponse.DataBean dataBean = item.getDataBean();
                // Header rows and the row that is already checked are ignored. The header test
                // comes first, so a header's data bean is never read.
                if (!item.isHeader && !dataBean.isChecked()) {
                    final int size = BankListFragment.this.adapter.getData().size();
                    // Unchecks every row that carries a bean before checking the tapped one, so at
                    // most one bank is selected. The full notifyDataSetChanged redraws both the
                    // old and the new checked row.
                    for (int index = 0; index < size; index++) {
                        BankMultipleItem item1 = BankListFragment.this.adapter.getData().get(index);
                        BankListResponse.DataBean dataBean1 = item1.getDataBean();
                        if (dataBean1 != null) {
                            dataBean1.setChecked(false);
                        }
                    }

                    dataBean.setChecked(true);
                    BankListFragment.this.adapter.notifyDataSetChanged();
                    payrollBankName = dataBean.getPayRollBankName();
                    payrollTopBankCode = dataBean.getPayRollTopBankCode();
                }
            }
        });
    }
}
