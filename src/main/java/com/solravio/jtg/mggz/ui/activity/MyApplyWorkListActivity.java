/*
 * Lists the jobs the current user has applied for, page by page, building on BaseRecyclerActivity,
 * which supplies the adapter, paging fields and loading helpers. loadData fetches a page of
 * applications and hands the records to setData. convertItem draws each row with a greyed,
 * disabled apply button and a visible delete button. Tapping a row opens FindWorkActivity for that
 * recruitment. Tapping a row's delete child sends a delete request and calls refreshData when it
 * succeeds.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.MyApplyWorkListResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyApplyWorkListActivity extends BaseRecyclerActivity<MyApplyWorkListResponse.DataBean.RecordsBean> {

    @Override
    protected void initView() {
        super.initView();

        // The lambda's adapter parameter shadows the field, so this.adapter is used to get the
        // typed item. FindWorkActivity receives the item's recruit id, not the application id.
        adapter.setOnItemClickListener((adapter, view, position) -> FindWorkActivity.start(mContext, this.adapter.getItem(position).getRecruitJid()));

        // Child clicks come from views registered with addOnClickListener in convertItem, which
        // registers tv_delete. The application's own jid identifies what to delete.
        adapter.setOnItemChildClickListener((adapter, view, position) -> deleteApply(this.adapter.getItem(position).getJid()));
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_find_work;
    }

    @Override
    protected String getTitleText() {
        return "我的申请记录";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MyApplyWorkListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // Salary type "0" shows the negotiable text; otherwise the floor and ceiling are joined,
        // so 3000 and 5000 give "3000~5000元/月". The apply button is disabled and greyed to show
        // the job is already applied for.
        helper.setText(R.id.tv_message, item.getRecruitName())
                .setText(R.id.tv_money, "0".equals(item.getSalaryType()) ? "面议" : item.getSalaryFloor() + "~" + item.getSalaryCeiling() + "元/月")
                .setEnabled(R.id.tv_apply, false)
                .setText(R.id.tv_apply, "已申请")
                .setTextColor(R.id.tv_apply, androidx.core.content.ContextCompat.getColor(mContext, R.color.BBBBBB));

        ((RoundTextView) helper.getView(R.id.tv_apply)).setStrokeColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.BBBBBB));
        ((RoundTextView) helper.getView(R.id.tv_apply)).setStrokeWidth(1f);
        helper.setBackgroundColor(R.id.tv_apply, androidx.core.content.ContextCompat.getColor(mContext, R.color.white));

        TagFlowLayout flowLayout = helper.getView(R.id.flow);
        // With no welfare list, the flow layout is given no new adapter.
        if (item.getWelfares() != null) {
            flowLayout.setAdapter(new TagAdapter<String>(item.getWelfares()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a fresh TextView inflated from item_condition with no parent.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_condition, null);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        helper.addOnClickListener(R.id.tv_delete)
                .setVisible(R.id.tv_delete, true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getMyApplyWorkList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MyApplyWorkListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MyApplyWorkListResponse response) {
                        // A null response, a nonzero code or missing records leave the list
                        // unchanged, and nothing is shown to the user.
                        if (response != null && response.getCode() == 0) {
                            MyApplyWorkListResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                setData(data.getRecords());
                            }
                        }
                    }
                });
    }

    private void deleteApply(String jid) {
        RequestManager.deleteApply(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        // The delete counts as done only when the code is 0 and the boolean data
                        // is true; only then is the toast shown and refreshData called.
                        if (response != null && response.getCode() == 0 && response.isData()) {
                            showToast("删除成功");
                            refreshData();
                        }
                    }
                });
    }
}
