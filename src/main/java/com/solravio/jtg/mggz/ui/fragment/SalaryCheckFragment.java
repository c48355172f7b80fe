/*
 * Shows a paged list of salary records that the worker must confirm. Each row offers face
 * confirmation (type 0), signature confirmation (type 1) and a complaint. Both confirm screens
 * return under REQUEST_CODE_CONFIRM; a RESULT_OK reloads the list and passes RESULT_OK to the host
 * activity. A "点击查看" phrase in each row is made clickable and opens the wage settlement details.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.CheckSalaryBean;
import com.solravio.jtg.mggz.entity.SalaryDetailResponse;
import com.solravio.jtg.mggz.ui.activity.ComplaintActivity;
import com.solravio.jtg.mggz.ui.activity.PayrollFaceCompareActivity;
import com.solravio.jtg.mggz.ui.activity.SignatureActivity;
import com.solravio.jtg.mggz.ui.activity.WageSettlementDetailsActivity;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SalaryCheckFragment extends BaseRecyclerFragment<SalaryDetailResponse.DataBean.RecordsBean> {
    /**
     * One request code is shared by the face and signature flows, so both lead to the same refresh
     * in onActivityResult.
     */
    public final static int REQUEST_CODE_CONFIRM = 0;

    public static SalaryCheckFragment newInstance() {
        return new SalaryCheckFragment();
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getSalaryDetailList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalaryDetailResponse>() {
                    @Override
                    public void onNext(SalaryDetailResponse response) {
                        if (response != null && response.getCode() == 0) {
                            SalaryDetailResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                setData(data.getRecords());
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

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            SalaryDetailResponse.DataBean.RecordsBean bean = this.adapter.getData().get(position);
            // A fresh request bean is built on each tap, holding the record jid and the project
            // jid; the confirm branches then set its type.
            CheckSalaryBean data = new CheckSalaryBean();
            data.setSalaryDetailWorkerJid(bean.getJid());
            data.setProjectJid(bean.getProjectJid());
            switch (view.getId()) {
                case R.id.btn_check://刷脸确认
                    data.setConfirmType(0);
                    PayrollFaceCompareActivity.start(this, data, REQUEST_CODE_CONFIRM);
                    break;
                case R.id.tv_cast:
                    ComplaintActivity.start(activity, bean.getJid());
                    break;
                case R.id.another:
                    data.setConfirmType(1);
                    String userName = (String) getCache("name", "");
                    // The signature screen needs the cached name; if the name is empty, the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(userName)) {
                        SignatureActivity.start(this, userName, data, REQUEST_CODE_CONFIRM);
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONFIRM:
                    refreshData();
                    // Reloads the list and tells the host activity that a confirmation happened.
                    activity.setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder holder, SalaryDetailResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);
        // State 0 means unconfirmed: the button reads "刷脸确认" and is enabled, and the signature and
        // complaint views are shown. Any other state hides them and shows the confirm time line.
        holder.setText(R.id.tv_release_time, item.getSubmitConfirmDate())
                .setText(R.id.tv_content, item.getText())
                .setText(R.id.tv_reason, item.getReason())
                .setText(R.id.btn_check, item.getWorkerConfirmState() == 0 ? "刷脸确认" : "已确认")
                .setGone(R.id.another, item.getWorkerConfirmState() == 0)
                .setGone(R.id.tv_reason_title, !TextUtils.isEmpty(item.getReason()))
                .addOnClickListener(R.id.tv_cast)
                .addOnClickListener(R.id.btn_check)
                .addOnClickListener(R.id.another);
        holder.setEnabled(R.id.btn_check, item.getWorkerConfirmState() == 0);
        holder.setGone(R.id.tv_cast, item.getWorkerConfirmState() == 0);
        holder.setGone(R.id.tv_check_time, item.getWorkerConfirmState() != 0);
        // State 1 gives "您于<time>已确认" and state 2 gives "您于<time>已自动确认". Other non-zero states
        // keep whatever text the view already had.
        if (item.getWorkerConfirmState() == 1) {
            holder.setText(R.id.tv_check_time, "您于" + item.getWorkerConfirmTime() + "已确认");
        } else if (item.getWorkerConfirmState() == 2) {
            holder.setText(R.id.tv_check_time, "您于" + item.getWorkerConfirmTime() + "已自动确认");
        }
        TextView tvDetail = holder.getView(R.id.detail);
        // The text is read back from the view. On a recycled row it is the earlier spanned text,
        // which has the same characters, so indexOf still finds the phrase.
        String content = tvDetail.getText().toString();
        int start = content.indexOf("点击查看");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan textColor = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.theme_color));
        // The end index start + 4 covers the four characters of "点击查看". The view text must contain
        // the phrase, because a start of -1 would be passed to setSpan.
        builder.setSpan(textColor, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WageSettlementDetailsActivity.start(activity, item.getSalaryJid(), item.getProjectJid(), item.getSalaryMonth(), true);
            }
        }, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        tvDetail.setText(builder);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_wage_check;
    }
}
