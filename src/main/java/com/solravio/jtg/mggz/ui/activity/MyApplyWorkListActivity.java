package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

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

/**
 * A paged list of the user's job applications. Paging, loading and refresh come from
 * BaseRecyclerActivity.
 */
public class MyApplyWorkListActivity extends BaseRecyclerActivity<MyApplyWorkListResponse.DataBean.RecordsBean> {

    @Override
    protected void initView() {
        super.initView();

        // The first handler opens FindWorkActivity with the row's recruit jid. The second deletes
        // the application by its own jid.
        adapter.F1((c.d.a.c.a.c_2.k) (adapter, view, position) -> FindWorkActivity.start(mContext, ((MyApplyWorkListResponse.DataBean.RecordsBean) this.adapter.f0(position)).getRecruitJid()));

        adapter.C1((adapter, view, position) -> deleteApply(((MyApplyWorkListResponse.DataBean.RecordsBean) this.adapter.f0(position)).getJid()));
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
    protected void convert(c.d.a.c.a.f_2 helper, MyApplyWorkListResponse.DataBean.RecordsBean item) {
        super.convert(helper, item);
        // Salary type "0" shows 面议. Any other type shows floor~ceiling, e.g. 3000~5000元/月. The
        // apply button of the shared row layout is shown grey as "已申请".
        helper.M(R.id.tv_message, item.getRecruitName())
                .M(R.id.tv_money, "0".equals(item.getSalaryType()) ? "面议" : item.getSalaryFloor() + "~" + item.getSalaryCeiling() + "元/月")
                .r(R.id.tv_apply, false)
                .M(R.id.tv_apply, "已申请")
                .N(R.id.tv_apply, androidx.core.content.ContextCompat.getColor(mContext, R.color.BBBBBB));

        ((RoundTextView) helper.i(R.id.tv_apply)).setStrokeColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.BBBBBB));
        ((RoundTextView) helper.i(R.id.tv_apply)).setStrokeWidth(1f);
        helper.o(R.id.tv_apply, androidx.core.content.ContextCompat.getColor(mContext, R.color.white));

        TagFlowLayout flowLayout = (TagFlowLayout) helper.i(R.id.flow);
        // When the welfare list is null, no new tag adapter is set.
        if (item.getWelfares() != null) {
            flowLayout.setAdapter(new TagAdapter<String>(item.getWelfares()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // With a null root, the layout params written in item_condition are not
                    // applied.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_condition, null);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        helper.b(R.id.tv_delete)
                .Q(R.id.tv_delete, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the current page. Only a code 0 response with a non-null record list reaches
        // onLoadSuccess. Any other response leaves the list unchanged.
        RequestManager.getMyApplyWorkList(currentPage, pageSize)
                .w0(RxSchedulers.applySchedulers())
                .f(new Observer<MyApplyWorkListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden on completion only. On failure, handleError runs
                        // instead.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MyApplyWorkListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            MyApplyWorkListResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                onLoadSuccess(data.getRecords());
                            }
                        }
                    }
                });
    }

    private void deleteApply(String jid) {
        RequestManager.deleteApply(jid)
                .w0(RxSchedulers.applySchedulers())
                .f(new Observer<BooleanResponse>() {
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
                        // A delete counts as successful only when the code is 0 and the data is
                        // true. The list is then reloaded through refresh().
                        if (response != null && response.getCode() == 0 && response.isData()) {
                            showToast("删除成功");
                            refresh();
                        }
                    }
                });
    }
}
