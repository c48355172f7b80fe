/*
 * Shows one temporary agreed-wage standard, fetched by the "id" intent extra, and switches its
 * status icon and approval sections by status code. Both launchers put the id in the intent.
 * loadData reads it, requests the detail through RequestManager, and onNext fills the views and
 * keeps the response data in salaryDetail. The resubmit click later passes salaryDetail on to
 * AddTemporarySalaryActivity. When that screen reports RESULT_OK under REQUEST_CODE, this screen
 * also returns RESULT_OK and closes, so the caller that opened it for a result hears about the
 * resubmission.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RxSchedulers;
import app.net.api.RequestManager;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.TemporarySalaryDetailResponse;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 *  约定工资临时标准详情
 * </p>
 */
public class TemporarySalaryDetailActivity extends BaseActivity {
    // 重新提交的请求码
    public static final int REQUEST_CODE = 0x01;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.state)
    ImageView mState;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.upload_time)
    TextView mUploadTime;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.adjustment_reason)
    RoundTextView mAdjustmentReason;
    @BindView(R.id.approver_name)
    TextView mApproverName;
    @BindView(R.id.approve_time)
    TextView mApproveTime;
    @BindView(R.id.approve_result)
    TextView mApproveResult;
    @BindView(R.id.back_reason)
    RoundTextView mBackReason;
    @BindView(R.id.ll_back_reason)
    LinearLayout mLlBackReason;
    @BindView(R.id.ll_approver)
    LinearLayout mLlApprover;
    @BindView(R.id.resubmit)
    RoundTextView mResubmit;

    // 临时工资标准详情
    private TemporarySalaryDetailResponse.DataBean salaryDetail;

    /**
     * 开启临时工资标准详情
     *
     * @param activity    相关的Activity
     * @param id          申请id
     * @param requestCode 请求码
     */
    public static void startForResult(Activity activity, String id, int requestCode) {
        // The "id" key has to match the key loadData reads, or the request is sent with a null id.
        activity.startActivityForResult(new Intent(activity, TemporarySalaryDetailActivity.class).putExtra("id", id), requestCode);
    }

    /**
     * 开启临时工资标准详情
     *
     * @param fragment    相关的fragment
     * @param id          申请id
     * @param requestCode 请求码
     */
    public static void startWithId(Fragment fragment, String id, int requestCode) {
        // Because this goes through Fragment.startActivityForResult, the result comes back to the
        // fragment's onActivityResult, not only to its host activity.
        Intent intent = new Intent(fragment.getContext(), TemporarySalaryDetailActivity.class);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair RESULT_OK and REQUEST_CODE closes this screen. A cancelled resubmission
        // leaves the detail open, and no result is set.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE == requestCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The resubmit button is made visible only in the status 3 branch of onNext, which runs after
     * salaryDetail has been assigned, so the detail passed along is the one just loaded.
     */
    @OnClick({R.id.back, R.id.resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.resubmit:
                // REQUEST_CODE is the code that onActivityResult checks to decide whether to pass
                // RESULT_OK back and finish.
                AddTemporarySalaryActivity.startForResubmit(context, salaryDetail, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_salary_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("约定工资临时标准");
    }

    @Override
    protected void loadData() {
        // The loading state is cleared in onComplete; on failure onError runs instead and hands
        // the error to onRequestFailed.
        showLoading();
        // The id comes from whichever launcher started this screen; both store it under "id".
        String id = getIntent().getStringExtra("id");
        // compose applies the project's scheduler transformer before subscribing, and the views
        // are then filled from inside onNext.
        RequestManager.getTemporarySalaryDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TemporarySalaryDetailResponse>() {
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
                        // Giving the subscription to addDisposable lets the base class keep track
                        // of it alongside its other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TemporarySalaryDetailResponse s) {
                        // Only a non-null response with code 0 is shown. Any other code or a null
                        // data body leaves every view as the layout defined it, with no message.
                        if (null != s && 0 == s.getCode()) {
                            salaryDetail = s.getData();
                            if (null != salaryDetail) {
                                mName.setText(salaryDetail.getWorkerName());
                                // String concatenation turns the age into text, so setText shows
                                // the number itself and does not look it up as a resource id.
                                mAge.setText(salaryDetail.getAge() + "");
                                mGender.setText(salaryDetail.getSex());
                                mWorkType.setText(salaryDetail.getWorkType());
                                mProjectName.setText(salaryDetail.getProjectName());
                                mTeamName.setText(salaryDetail.getTeamName());
                                mUploadTime.setText(salaryDetail.getCreateDate());
                                // Type 1 picks the per-day suffix and any other type the per-hour
                                // suffix. For example, payRoll 300 with type 1 shows "300元/日", and
                                // with type 2 shows "300元/小时".
                                mMoney.setText(salaryDetail.getPayRoll() + (salaryDetail.getType() == 1 ? "元/日" : "元/小时"));
                                mAdjustmentReason.setText(salaryDetail.getContent());
                                mStartTime.setText(salaryDetail.getStartDate());
                                mEndTime.setText(salaryDetail.getEndDate());
                                // A null or empty URL skips the image load, leaving mHead as it
                                // is.
                                if (!TextUtils.isEmpty(salaryDetail.getHeadImgUrl())) {
                                    ImageLoader.loadImage(context, salaryDetail.getHeadImgUrl(), mHead);
                                }

                                // 审批记录
                                TemporarySalaryDetailResponse.DataBean.RecordVoListBean recordBean = null;
                                // Only the first record in the list is used. The emptiness check
                                // keeps get(0) from being called on an empty or missing list.
                                if (ListUtil.isNotEmpty(salaryDetail.getRecordVoList())) {
                                    recordBean = salaryDetail.getRecordVoList().get(0);
                                }

                                // Status 1 sets only the waiting icon. Status 2 also shows the
                                // approver block in green. Status 3 shows the approver block in
                                // red plus the back reason and the resubmit button. Any other
                                // value leaves the icon and sections untouched.
                                switch (salaryDetail.getStatus()) {
                                    case 1:
                                        mState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.waiting));
                                        break;
                                    case 2:
                                        mState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.agree));
                                        mLlApprover.setVisibility(View.VISIBLE);

                                        // With no record, the approver block is still shown but
                                        // keeps whatever text the layout gives it.
                                        if (null != recordBean) {
                                            mApproverName.setText(recordBean.getCreateName());
                                            mApproveTime.setText(recordBean.getCreateDate());
                                            mApproveResult.setText(recordBean.getStatusStr());
                                            mApproveResult.setTextColor(ContextCompat.getColor(context, R.color.FF62C232));
                                        }
                                        break;
                                    case 3:
                                        mState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.disagree));
                                        mLlApprover.setVisibility(View.VISIBLE);
                                        mLlBackReason.setVisibility(View.VISIBLE);
                                        mResubmit.setVisibility(View.VISIBLE);

                                        // The back reason is taken from the same first record's
                                        // content, so it matches the approver and time shown above
                                        // it.
                                        if (null != recordBean) {
                                            mApproverName.setText(recordBean.getCreateName());
                                            mApproveTime.setText(recordBean.getCreateDate());
                                            mApproveResult.setText(recordBean.getStatusStr());
                                            mBackReason.setText(recordBean.getContent());
                                            mApproveResult.setTextColor(ContextCompat.getColor(context, R.color.FF584C));
                                        }
                                        break;
                                }
                            }

                        }
                    }
                });
    }
}
