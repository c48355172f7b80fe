/*
 * Lets the user pick projects to bind to the bank card named by the "bankId" extra. loadData
 * fetches that card's projects and shows only the ones not yet bound. Tapping a row flips its
 * hasBind flag and redraws its check icon. The "确认" subtitle button gathers the project jids of
 * flagged rows and submits them in one request. On a zero response code the activity sets
 * RESULT_OK and finishes, so the launching fragment's onActivityResult sees the result under its
 * request code.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.BankCardBindProjectListResponse;
import com.solravio.jtg.mggz.entity.BooleanResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankCardBindProjectListActivity extends BaseRecyclerActivity<BankCardBindProjectListResponse.DataBean> {

    /**
     * Read from the intent in initView and sent unchanged by both requests. If the extra is absent
     * it stays null.
     */
    private String bankId;

    /**
     * Starts from a fragment, so the RESULT_OK set after a successful bind is delivered to that
     * fragment with the given request code.
     */
    public static void start(Fragment fragment, String bankId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BankCardBindProjectListActivity.class);
        intent.putExtra("bankId", bankId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        bankId = getIntent().getStringExtra("bankId");
        subtitleView.setText("确认");
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.theme_color));
        subtitleView.setOnClickListener(v -> submitSelection());
        // Toggling only changes the local bean, and nothing is sent until the user confirms.
        // Because loadData drops already-bound projects, every row starts unchecked, so a true
        // flag at submit time means the user picked that row.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            BankCardBindProjectListResponse.DataBean employeeBean = adapter.getData().get(position);
            employeeBean.setHasBind(!employeeBean.isHasBind());
            adapter.notifyItemChanged(position);
        });
    }

    private void submitSelection() {
        // Collects the flagged rows in display order. For example, with three rows where rows 0
        // and 2 were tapped once, the list holds those two jids. If nothing was tapped, an empty
        // list is still submitted.
        List<String> projectItemCodes = new ArrayList<>();
        List<BankCardBindProjectListResponse.DataBean> data = adapter.getData();
        for (BankCardBindProjectListResponse.DataBean datum : data) {
            if (datum.isHasBind()) {
                projectItemCodes.add(datum.getProjectJid());
            }
        }

        RequestManager.bindProjectsToBank(bankId, projectItemCodes)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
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
                    public void onNext(BooleanResponse bankCardCountResponse) {
                        // A non-zero code shows the server message and keeps the screen open for
                        // another try. A null response changes nothing.
                        if (bankCardCountResponse != null) {
                            if (bankCardCountResponse.getCode() == 0) {
                                showToast("绑定成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showToast(bankCardCountResponse.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_bank_card_bind_project_list;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, BankCardBindProjectListResponse.DataBean item) {
        super.convertItem(helper, item);
        // The icon is derived from hasBind each time a row is bound, which is why the click
        // handler only needs notifyItemChanged.
        helper
                .setText(R.id.project, item.getProjectName())
                .setText(R.id.time, item.getTime())
                .setImageResource(R.id.icon, item.isHasBind() ? R.mipmap.sel_selected : R.mipmap.sel_default);
    }

    @Override
    protected String getTitleText() {
        return "添加项目";
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getBankCardBindProjects(bankId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankCardBindProjectListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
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
                    public void onNext(BankCardBindProjectListResponse bankCardCountResponse) {
                        if (bankCardCountResponse != null) {
                            if (bankCardCountResponse.getCode() == 0) {
                                List<BankCardBindProjectListResponse.DataBean> dataBeans = bankCardCountResponse.getData();
                                // Keeps only unbound projects. For example, if the server returns
                                // five projects and two are bound, three rows are shown. When the
                                // data is null, or the code is non-zero, setData is not called and
                                // the list keeps its previous contents.
                                if (dataBeans != null) {
                                    List<BankCardBindProjectListResponse.DataBean> destList = new ArrayList<>();
                                    for (BankCardBindProjectListResponse.DataBean dataBean : dataBeans) {
                                        if (!dataBean.isHasBind()) {
                                            destList.add(dataBean);
                                        }
                                    }

                                    setData(destList);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected String getEmptyText() {
        return "暂无可绑定项目";
    }

}
