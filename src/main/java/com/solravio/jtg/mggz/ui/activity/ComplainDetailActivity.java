/*
 * Shows one complaint fetched by its "complaintJid" extra and, when "type" is 2, lets the user
 * mark it solved or unsolved. initView reads the extras and sets whether the tips and solve area
 * are visible. initData loads the details and fills the fields, then places each handling record
 * into a section chosen by its flow type. Both the solved and unsolved dialogs submit through
 * submitResult, which closes with RESULT_OK on code 0.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.ComplaintDetailResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.EditTextDialog;
import com.solravio.jtg.mggz.ui.widget.InfoDisplayView;
import com.solravio.jtg.mggz.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ComplainDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.worker_name)
    InfoDisplayView mWorkerName;
    @BindView(R.id.worker_phone)
    InfoDisplayView mWorkerPhone;
    @BindView(R.id.worker_idcard)
    InfoDisplayView mWorkerIdcard;
    @BindView(R.id.worker_addr)
    InfoDisplayView mWorkerAddr;
    @BindView(R.id.complaint_time)
    InfoDisplayView mComplaintTime;
    @BindView(R.id.project_name)
    InfoDisplayView mProjectName;
    @BindView(R.id.large_package)
    InfoDisplayView mLargePackage;
    @BindView(R.id.project_manager)
    InfoDisplayView mProjectManager;
    @BindView(R.id.pm_phone)
    InfoDisplayView mPmPhone;
    @BindView(R.id.little_package)
    InfoDisplayView mLittlePackage;
    @BindView(R.id.lp_manager)
    InfoDisplayView mLpManager;
    @BindView(R.id.lp_manager_phone)
    InfoDisplayView mLpManagerPhone;
    @BindView(R.id.worker_leader_name)
    InfoDisplayView mWorkerLeaderName;
    @BindView(R.id.worker_leader_phone)
    InfoDisplayView mWorkerLeaderPhone;
    @BindView(R.id.complaint_content)
    TextView mComplaintContent;
    @BindView(R.id.processor_name)
    InfoDisplayView mProcessorName;
    @BindView(R.id.process_phone)
    InfoDisplayView mProcessPhone;
    @BindView(R.id.process_company)
    InfoDisplayView mProcessCompany;
    @BindView(R.id.process_time)
    InfoDisplayView mProcessTime;
    @BindView(R.id.process_content)
    RoundTextView mProcessContent;
    @BindView(R.id.ll_processing_records)
    LinearLayout mLlProcessingRecords;
    @BindView(R.id.adjuster_name)
    InfoDisplayView mAdjusterName;
    @BindView(R.id.adjuster_department)
    InfoDisplayView mAdjusterDepartment;
    @BindView(R.id.adjustment_time)
    InfoDisplayView mAdjustmentTime;
    @BindView(R.id.adjustment_result)
    InfoDisplayView mAdjustmentResult;
    @BindView(R.id.adjustment_content)
    RoundTextView mAdjustmentContent;
    @BindView(R.id.ll_adjustment_record)
    LinearLayout mLlAdjustmentRecord;
    @BindView(R.id.confirmor_name)
    InfoDisplayView mConfirmorName;
    @BindView(R.id.confirmor_phone)
    InfoDisplayView mConfirmorPhone;
    @BindView(R.id.confirmation_time)
    InfoDisplayView mConfirmationTime;
    @BindView(R.id.confirmation_result)
    InfoDisplayView mConfirmationResult;
    @BindView(R.id.ll_confirmation_content)
    LinearLayout mLlConfirmationContent;
    @BindView(R.id.confirmation_content)
    RoundTextView mConfirmationContent;
    @BindView(R.id.ll_processing_confirmation)
    LinearLayout mLlProcessingConfirmation;
    @BindView(R.id.ll_solve)
    LinearLayout mLlSolve;

    /**
     * Taken from the intent and defaults to 1 when absent; only the value 2 reveals the solve
     * controls.
     */
    private int type;
    /**
     * Identifies the complaint both for loading the details and for sending the reply.
     */
    private String complaintJid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText(getIntent().getStringExtra("title"));

        type = getIntent().getIntExtra("type", 1);
        complaintJid = getIntent().getStringExtra("complaintJid");

        // For example, start(fragment, 2, …) shows the tips and the solved/unsolved area, while
        // type 1 or a missing extra hides both.
        mTips.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mLlSolve.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The loading indicator is removed in onComplete.
        showLoading();
        RequestManager.getComplaintDetail(complaintJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ComplaintDetailResponse>() {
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

                    @Override
                    public void onNext(ComplaintDetailResponse response) {

                        // A null response, a non-zero code or null data leaves every field as the
                        // layout set it, and no message is shown.
                        if (response != null && response.getCode() == 0) {

                            ComplaintDetailResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                mWorkerName.setValue(dataBean.getWorkerName());
                                mWorkerPhone.setValue(dataBean.getWorkerPhone());
                                mWorkerIdcard.setValue(dataBean.getIdCardNumber());
                                mWorkerAddr.setValue(dataBean.getPresentAddress());
                                mComplaintTime.setValue(dataBean.getCreateDate());

                                mProjectName.setValue(dataBean.getProjectName());

                                mLargePackage.setValue(dataBean.getFirstCorpName());
                                mProjectManager.setValue(dataBean.getLinkMan());
                                mPmPhone.setValue(dataBean.getLinkPhone());

                                mLittlePackage.setValue(dataBean.getCorpName());
                                mLpManager.setValue(dataBean.getPmName());
                                mLpManagerPhone.setValue(dataBean.getPmPhone());

                                mWorkerLeaderName.setValue(dataBean.getLabourContractorName());
                                mWorkerLeaderPhone.setValue(dataBean.getLabourContractorPhone());

                                mComplaintContent.setText(dataBean.getComplaintContent());

                                // Each record reveals the section for its flow type. Types 1, 2
                                // and 3 map to processing, confirmation and mediation; other
                                // values are skipped. Two records of the same type reuse the same
                                // views, so the later record's values replace the earlier ones.
                                List<ComplaintDetailResponse.DataBean.HandlingVoListBean> list = dataBean.getHandlingVoList();
                                if (ListUtil.isNotEmpty(list)) {
                                    for (ComplaintDetailResponse.DataBean.HandlingVoListBean bean : list) {
                                        switch (bean.getFlowType()) {
                                            case 1:
                                                mLlProcessingRecords.setVisibility(View.VISIBLE);
                                                //处理记录
                                                mProcessorName.setValue(bean.getCreateName());
                                                mProcessCompany.setValue(bean.getCorpName());
                                                mProcessPhone.setValue(bean.getPhone());
                                                mProcessTime.setValue(bean.getCreateDate());
                                                mProcessContent.setText(bean.getContent());
                                                break;
                                            case 2:
                                                mLlProcessingConfirmation.setVisibility(View.VISIBLE);
                                                //处理确认
                                                mConfirmorName.setValue(bean.getCreateName());
                                                mConfirmorPhone.setValue(bean.getPhone());
                                                mConfirmationTime.setValue(bean.getCreateDate());
                                                mConfirmationResult.setValue(bean.getHandlingResultStr());
                                                // The confirmation text row is shown only when
                                                // handlingResult is 1; for example, a result of 2
                                                // hides it, though its text is still set.
                                                mLlConfirmationContent.setVisibility(bean.getHandlingResult() == 1 ? View.VISIBLE : View.GONE);
                                                mConfirmationContent.setText(bean.getContent());
                                                break;
                                            case 3:
                                                //调解记录
                                                mLlAdjustmentRecord.setVisibility(View.VISIBLE);
                                                mAdjusterName.setValue(bean.getCreateName());
                                                mAdjusterDepartment.setValue(bean.getCorpName());
                                                mAdjustmentTime.setValue(bean.getCreateDate());
                                                mAdjustmentResult.setValue(bean.getHandlingResultStr());
                                                mAdjustmentContent.setText(bean.getContent());
                                                break;
                                        }
                                    }

                                }
                            }
                        }

                    }
                });
    }


    /**
     * Solve buttons are shown only for type 2, but this handler does not check the type itself.
     */
    @OnClick({R.id.back, R.id.solved, R.id.unsolved})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.solved:
                // Each builder is created on the first click and kept. Later clicks call show() on
                // the stored builder instead of building a new one.
                if (null == solvedDialog) {
                    showSolvedDialog();
                } else {
                    solvedDialog.show();
                }
                break;
            case R.id.unsolved:
                if (null == unsolvedDialog) {
                    showUnsolvedDialog();
                } else {
                    unsolvedDialog.show();
                }
                break;
        }
    }

    /**
     * Each stays null until its button is first clicked; after that the same builder is reused.
     */
    private DoubleButtonDialog.Builder solvedDialog;
    private EditTextDialog.EditTextDialogBuilder unsolvedDialog;

    /**
     * Confirming ignores a rapid repeat reported by DoubleClickHelper. It then submits "solved"
     * with an empty description and closes the dialog. Cancel only closes it.
     */
    private void showSolvedDialog() {
        solvedDialog = new DoubleButtonDialog.Builder(mContext);
        solvedDialog.setTitleText("已解决");
        solvedDialog.setContentText("确认将投诉结果设置为已解决吗？");
        solvedDialog.setEnsureText("确定");
        solvedDialog.setEnsureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickHelper.isFastClick()) return;
                submitResult("", true);
                solvedDialog.dismiss();
            }
        });
        solvedDialog.setCancelListener(v -> solvedDialog.dismiss());
        solvedDialog.show();

    }

    /**
     * An empty or null explanation keeps the dialog open with a toast. The check runs before the
     * fast-click guard, so an empty entry always gets its toast.
     */
    private void showUnsolvedDialog() {
        unsolvedDialog = new EditTextDialog.EditTextDialogBuilder(mContext);
        unsolvedDialog.setTitleText("未解决");
        unsolvedDialog.setSubTitleText("未解决情况说明:");
        unsolvedDialog.setHint("请输入未解决情况说明");
        unsolvedDialog.setConfirmListener(new EditTextDialog.OnInputConfirmListener() {
            @Override
            public void onConfirm(EditTextDialog.EditTextDialogBuilder dialog, String text) {
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入未解决情况说明");
                    return;
                }
                if (DoubleClickHelper.isFastClick()) return;
                submitResult(text, false);
                unsolvedDialog.dismiss();
            }
        });
        unsolvedDialog.show();

    }

    /**
     * Sends the complaint id, the description and the solved flag. Only code 0 returns RESULT_OK
     * and closes the screen; any other code leaves it open with no message.
     */
    private void submitResult(String desc, boolean solved) {
        RequestManager.replyComplaint(complaintJid, desc, solved)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null && response.getCode() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });

    }


    /**
     * Hides the soft keyboard before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    /**
     * Only a fragment can launch this screen. type decides whether the solve controls appear, and
     * the fragment receives RESULT_OK under requestCode once a reply succeeds.
     */
    public static void start(Fragment fragment, int type, String title, String complaintJid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ComplainDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("complaintJid", complaintJid);
        fragment.startActivityForResult(intent, requestCode);
    }

}
