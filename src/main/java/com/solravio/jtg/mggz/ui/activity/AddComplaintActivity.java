/*
 * Collects a worker's complaint about a project and submits it. On start, initData fetches the
 * worker's own details for read-only display. Picking a project opens a list screen whose reply,
 * via onActivityResult, triggers loadProjectInfo to fill the project, contractor and contact rows,
 * or clearForm if the lookup fails. Commit runs checkInput, which both validates and copies the
 * editable values into fields, and only then submit, which builds the request from those fields,
 * so submit depends on checkInput having just run. A success code returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AddComplaintBean;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.ComplaintInfoResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.ui.widget.InfoDisplayView;
import com.solravio.jtg.mggz.ui.widget.InfoEditView;
import com.solravio.jtg.mggz.ui.widget.InfoSelectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p/>
 * 描述：添加投诉
 */

public class AddComplaintActivity extends BaseActivity {

    /**
     * Request code for the project list; only replies carrying it are treated as a project choice.
     */
    private static final int REQUEST_PROJECT = 1;
    private static final String TAG = "AddComplaintActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.worker_name)
    InfoDisplayView mWorkerName;
    @BindView(R.id.worker_phone)
    InfoDisplayView mWorkerPhone;
    @BindView(R.id.worker_idcard)
    InfoDisplayView mWorkerIdcard;
    @BindView(R.id.worker_addr)
    InfoDisplayView mWorkerAddr;
    @BindView(R.id.complaint_project)
    InfoSelectView mComplaintProject;
    @BindView(R.id.large_company)
    InfoDisplayView mLargeCompany;
    @BindView(R.id.pm_name)
    InfoDisplayView mPmName;
    @BindView(R.id.pm_phone)
    InfoDisplayView mPmPhone;
    @BindView(R.id.little_company)
    InfoEditView mLittleCompany;
    @BindView(R.id.little_contacter)
    InfoEditView mLittleContacter;
    @BindView(R.id.little_contacter_phone)
    InfoEditView mLittleContacterPhone;
    @BindView(R.id.leader_name)
    InfoEditView mLeaderName;
    @BindView(R.id.leader_phone)
    InfoEditView mLeaderPhone;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.content_len)
    TextView mContentLen;

    /**
     * Set from the project list reply and sent as projectJid; an empty value means no project has
     * been chosen.
     */
    private String projectId;

    /**
     * These hold the values checkInput last read from the form; submit sends them as they are,
     * without reading the views again.
     */
    private String complaintContent;
    private String labourContractorName;
    private String labourContractorPhone;
    private String pmName;
    private String pmPhone;


    /**
     * Opens this screen for a result, so the caller receives RESULT_OK under requestCode once a
     * complaint is accepted.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddComplaintActivity.class), requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PROJECT) {
                // The reply must carry data; the project name is only logged, because the
                // displayed name comes from the lookup in loadProjectInfo.
                if (data != null) {
                    String projectName = data.getStringExtra("project_name");
                    projectId = data.getStringExtra("project_id");
                    Log.d(TAG, "onActivityResult() called with: projectName = [" + projectName + "], projectId = [" + projectId + "]");
                    loadProjectInfo();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_complaint;
    }

    @Override
    protected void initData() {
        // Shows the loading state for the worker-details request; onComplete hides it again.
        showLoading();
        RequestManager.getComplaintInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ComplaintInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ComplaintInfoResponse complaintInfoResponse) {
                        // Only a response with code 0 and data fills the four worker rows;
                        // otherwise they stay as laid out.
                        if (complaintInfoResponse != null && complaintInfoResponse.getCode() == 0) {
                            ComplaintInfoResponse.DataBean data = complaintInfoResponse.getData();
                            if (data != null) {
                                mWorkerName.setValue(data.getWorkerName());
                                mWorkerPhone.setValue(data.getWorkerPhone());
                                mWorkerIdcard.setValue(data.getIdCardNumber());
                                mWorkerAddr.setValue(data.getPresentAddress());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onRequestFailed(t);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("新增投诉");
        // Keeps a live character counter under the complaint text.
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length against 500; for example 12 typed characters display
                // 12/500, and the count includes spaces that checkInput later trims.
                mContentLen.setText(s.length() + "/500");
            }
        });
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar mImmersionBar) {
        // Enables ImmersionBar's keyboard handling so the layout adjusts when the soft keyboard
        // opens over the many input rows.
        mImmersionBar.keyboardEnable(true);
        return mImmersionBar;
    }

    @OnClick({R.id.back, R.id.cancel, R.id.commit, R.id.complaint_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both close the screen without setting a result.
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.commit:
                // A click that DoubleClickHelper.isFastClick flags is ignored, and validation must
                // pass before submit is reached.
                if (DoubleClickHelper.isFastClick()) return;
                if (checkInput()) submit();
                break;
            case R.id.complaint_project:
                ComplaintProjectListActivity.start(mActivity, REQUEST_PROJECT);
                break;
        }
    }

    private void submit() {
        showLoading();
        AddComplaintBean addComplaintBean = new AddComplaintBean();
        // The contractor and contact values come from checkInput, while the company name is read
        // straight from mLittleCompany here, so whatever that row holds at this moment is sent.
        addComplaintBean.complaintContent = complaintContent;
        addComplaintBean.labourContractorName = labourContractorName;
        addComplaintBean.labourContractorPhone = labourContractorPhone;
        addComplaintBean.projectJid = projectId;
        addComplaintBean.corpName = mLittleCompany.getValue();
        addComplaintBean.pmName = pmName;
        addComplaintBean.pmPhone = pmPhone;
        RequestManager.addComplaint(addComplaintBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            // Code 0 means accepted: the caller gets RESULT_OK and the screen
                            // closes; any other code shows the server message, and a null response
                            // changes nothing.
                            if (baseResponse.getCode() == 0) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onRequestFailed(t);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private boolean checkInput() {
        // Both the id and the shown project name must be present. clearForm empties the name after
        // a failed lookup, so a project whose details could not be loaded is rejected here even
        // though projectId is set.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(mComplaintProject.getValue())) {
            showToast("请选择工程项目");
            return false;
        }
        // All four values are captured before any check, so they are stored even when a later
        // check fails; the subcontractor contact rows feed pmName and pmPhone.
        labourContractorName = mLeaderName.getValue();
        labourContractorPhone = mLeaderPhone.getValue();
        pmName = mLittleContacter.getValue();
        pmPhone = mLittleContacterPhone.getValue();
        if (TextUtils.isEmpty(labourContractorName)) {
            showToast("请填写包工头姓名");
            return false;
        }
        if (TextUtils.isEmpty(labourContractorPhone)) {
            showToast("请填写包工头电话");
            return false;
        }
        // A phone needs at least 11 characters and a leading 1: 13800000000 passes, 1380000 fails
        // on length, and 23800000000 fails on the prefix.
        if (labourContractorPhone.length() < 11 || !labourContractorPhone.startsWith("1")) {
            showToast("请输入正确的包工头电话");
            return false;
        }
        // The content is trimmed first, so text made only of spaces counts as empty.
        complaintContent = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(complaintContent)) {
            showToast("请填写投诉内容");
            return false;
        }
        return true;
    }

    private void loadProjectInfo() {
        // Without a project id there is nothing to look up, and the form is left as it is.
        if (TextUtils.isEmpty(projectId)) return;

        showLoading();
        RequestManager.getComplaintInfoByJid(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ComplaintInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ComplaintInfoResponse complaintInfoResponse) {
                        // A response with code 0 and data fills the seven project rows and
                        // returns. A failed code, missing data or a null response falls through to
                        // clearForm, so no details from an earlier project linger.
                        if (complaintInfoResponse != null && complaintInfoResponse.getCode() == 0) {
                            ComplaintInfoResponse.DataBean data = complaintInfoResponse.getData();
                            if (data != null) {
                                mComplaintProject.setValue(data.getProjectName());
                                mLargeCompany.setValue(data.getFirstCorpName());
                                mPmName.setValue(data.getLinkMan());
                                mPmPhone.setValue(data.getLinkPhone());
                                mLittleCompany.setValue(data.getCorpName());
                                mLittleContacter.setValue(data.getPmName());
                                mLittleContacterPhone.setValue(data.getPmPhone());
                                return;
                            }
                        }
                        clearForm();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the rows are cleared as well, before the failure is reported.
                        clearForm();
                        onRequestFailed(t);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Empties every project-dependent row, including the project name that checkInput requires,
     * while projectId itself is kept.
     */
    private void clearForm() {
        mComplaintProject.setValue(null);
        mLargeCompany.setValue(null);
        mPmName.setValue(null);
        mPmPhone.setValue(null);
        mLittleCompany.setValue(null);
        mLittleContacter.setValue(null);
        mLittleContacterPhone.setValue(null);
    }
}
