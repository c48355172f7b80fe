/*
 * Shows a paged list of job postings filtered by a shared query object, and runs the apply flow
 * for a chosen posting. Tapping a row opens its detail screen; tapping its apply button stores the
 * posting's jid and checks the user's real-name verification state. Depending on that state, the
 * fragment shows a resume dialog, a notice that verification is under review, or a prompt to start
 * verification. From the resume dialog, the user can pick a new avatar, which handlePickResult
 * stores. The commit then uploads that avatar if one was picked, saves the resume, sends the
 * request for the stored jid and reloads the list.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.AuthenticateStateResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.mggz.entity.RecruitListResponse;
import com.solravio.jtg.mggz.entity.ResumeBean;
import com.solravio.jtg.mggz.entity.ResumeListBean;
import com.solravio.jtg.mggz.ui.activity.CertificationActivity;
import com.solravio.jtg.mggz.ui.activity.FindWorkActivity;
import com.solravio.jtg.mggz.ui.dialog.AppDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.ResumeDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class FindWorkListFragment extends BaseRecyclerFragment<RecruitListResponse.DataBean.RecordsBean> {
    private final static String TAG = "FindWorkListFragment";
    private final static int REQUEST_CODE_PICK = 0x1;
    /**
     * Holds the filter and paging values sent by getRecruitList. It is created in initView, so the
     * filter setters and loadData depend on initView having run first.
     */
    private ResumeListBean resumeQuery;

    /**
     * jobId is set when an apply button is tapped and read later when the resume is submitted.
     * authType holds the state string from the last verification check.
     */
    private String userPhone, jobId, authType;
    /**
     * First verification record from the last check that returned a non-empty list.
     */
    private AuthenticateStateResponse.DataBean authData;
    /**
     * Avatar view of the resume dialog on screen. It stays null until a resume dialog has been
     * shown, which is why handlePickResult checks it before loading a picked image.
     */
    private CircleImageView headImageView;
    /**
     * Local path of the picked and cropped avatar. When it is non-empty, submitResume uploads this
     * file instead of reusing photoUrl.
     */
    private String photoPath;
    /**
     * Copied from the dialog on each commit and used as the avatar address when no new photo was
     * picked.
     */
    private String photoUrl;
    /**
     * Replaced by a new dialog on each showResumeDialog call. A successful submit dismisses it.
     */
    private ResumeDialog resumeDialog;

    public static FindWorkListFragment newInstance() {
        return new FindWorkListFragment();
    }

    //查询实名认证状态
    private void checkAuthState() {
        // The user id comes from the cache, with an empty string as the default.
        RequestManager.getAuthenticateStateById((String) getCache("user_uid", ""))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateStateResponse>() {
                    @Override
                    public void onNext(AuthenticateStateResponse response) {
                        // A null response or a non-zero code is dropped without any dialog.
                        if (response != null && response.getCode() == 0) {
                            List<AuthenticateStateResponse.DataBean> data = response.getData();
                            if (data != null) {//返回数据不为空
                                // An empty list sets authType to "1", which falls through to the
                                // verification prompt below. For example, data = [] gives authType
                                // "1", which is neither "0" nor "3", so the "立即认证" dialog is
                                // shown.
                                if (data.size() != 0) {    //如果返回授权状态不为空
                                    authData = data.get(0);
                                    authType = data.get(0).getAuthType();
                                } else {
                                    authType = "1";
                                }
                                // One dialog instance is configured by whichever of the two
                                // non-resume branches runs; the "0" branch does not use it.
                                AppDialog dialog = new AppDialog(activity);
                                if ("0".equals(authType)) {
                                    // data.get(0) cannot fail here, because authType becomes "0"
                                    // only when the list is non-empty; an empty list always sets
                                    // it to "1".
                                    AuthenticateStateResponse.DataBean authData = data.get(0);
                                    showResumeDialog(authData.getRealPhoto(), authData.getName(), authData.getPhone());
                                } else if ("3".equals(authType)) {
                                    // Only a dismiss button is shown, so the user cannot go on
                                    // while verification is still under review.
                                    dialog.setTipContent("您好，您的实名认证还在审核中，通过后才可以申请此岗位哦！");
                                    dialog.setNegativeShown(false);
                                    dialog.setPositiveText("我知道了");
                                    dialog.setPositiveTextColor(R.color.F56A00);
                                    dialog.setPositiveListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // Any other state, including "1" from an empty list, offers a
                                    // button that opens CertificationActivity.
                                    dialog.setTipContent("您好，对方要求您完成实名认证，才可以申请此岗位哦！");
                                    dialog.setNegativeShown(false);
                                    dialog.setPositiveText("立即认证");
                                    dialog.setPositiveTextColor(R.color.F56A00);
                                    dialog.setPositiveListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CertificationActivity.launch(FindWorkListFragment.this.activity,
                                                    true, 1);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // A null data list gets the same prompt and action, built with
                                // SingleButtonDialog instead of AppDialog.
                                final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(activity);
                                builder.setContentLegacy("您好，对方要求您完成实名认证，才可以申请此岗位哦！");
                                builder.setEnsureTextLegacy("立即认证");
                                builder.setEnsureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CertificationActivity.launch(FindWorkListFragment.this.activity,
                                                true, 1);
                                        builder.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * The dialog is built inside the requestPermissions callback. PhotoSelectCallback then opens
     * the gallery or the avatar picker on the host activity.
     */
    private void choosePhoto() {
        PermissionUtils.requestPermissions(activity, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog selectDialog = new PhotoSelectDialog(activity);
            selectDialog.setListener(new PhotoSelectCallback(this, selectDialog));
            selectDialog.show();
        });
    }

    /**
     * Builds a new ResumeDialog each time and wires its avatar and commit actions to this
     * fragment.
     */
    private void showResumeDialog(String avatarUrl, String userName, String userPhone) {
        resumeDialog = new ResumeDialog(activity);
        resumeDialog.show();
        //使弹窗中的输入框可以获取焦点并弹出软键盘
        resumeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Kept in a field so that a later pick result can show the chosen image in this dialog.
        headImageView = resumeDialog.getAvatarView();
        headImageView.setOnClickListener(v -> {
            Log.d(TAG, "onClick() called with: v = [" + v + "]");
            choosePhoto();
        });
        resumeDialog.setCommitClickListener(v -> {
            // photoUrl is read before validation, so the fallback address in submitResume matches
            // what the dialog holds at commit time.
            photoUrl = resumeDialog.getHeadImgUrl();
            if (resumeDialog.validate()) {
                ResumeBean resume = resumeDialog.buildResume();
                submitResume(resume);
            }
        });
    }

    /**
     * Chains three requests: the avatar upload (or a locally built response), the resume save, and
     * the request for jobId. A save with a non-zero code turns into an error, so the last request
     * is skipped and onRequestFailed receives it.
     */
    private void submitResume(final ResumeBean bean) {
        // Raw type, because the two branches build different observable types; each flatMap casts
        // its input.
        Observable uploadObservable;
        showLoading();
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            uploadObservable = RequestManager.uploadFace(file);
        } else {
            //未选择新头像时沿用原头像地址
            BaseResponse<FtpUploadResponse.DataBean> res = new FtpUploadResponse();
            FtpUploadResponse.DataBean dataBean = new FtpUploadResponse.DataBean();
            dataBean.setUrl(photoUrl);
            res.setData(dataBean);
            // Wraps the existing address in a response object so the chain below runs the same way
            // in both branches.
            uploadObservable = Observable.just(res);
        }
        uploadObservable.flatMap((Object uploadResult) -> {
            BaseResponse<FtpUploadResponse.DataBean> response = (BaseResponse<FtpUploadResponse.DataBean>) uploadResult;
            // A failed or empty upload does not stop the chain; the bean keeps the head image URL
            // that buildResume gave it.
            if (response != null && response.getCode() == 0 && response.getData() != null) {
                bean.setHeadImgUrl(response.getData().getUrl());
            }
            return RequestManager.submitResume(bean);
        }).flatMap((Object submitResult) -> {
            // The application is only sent once the resume has been saved.
            if (((BaseResponse) submitResult).getCode() != 0) {
                return Observable.error(new IllegalStateException("简历保存失败"));
            }
            // jobId is read from the field when this step runs, so it is the jid of the last apply
            // tap.
            return RequestManager.deleteResume(jobId);
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success, closes the dialog and reloads so the row shows its applied
                        // state. A non-zero code shows the server message and leaves the dialog
                        // open.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("申请提交成功");
                                resumeDialog.dismiss();
                                refreshData();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Pairs with the showLoading call at the start of submitResume.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, RecruitListResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);
        // Salary type "0" shows "面议"; any other type shows a range. For example, a floor of 3000
        // and a ceiling of 5000 give "3000~5000元/月". An applied posting gets a disabled, grey
        // "已申请" button.
        holder.setText(R.id.tv_message, item.getRecruitName())
                .setText(R.id.tv_money, "0".equals(item.getSalaryType()) ? "面议" : item.getSalaryFloor() + "~" + item.getSalaryCeiling() + "元/月")
                .setEnabled(R.id.tv_apply, !item.isApply())
                .setText(R.id.tv_apply, item.isApply() ? "已申请" : "申请")
                .setTextColor(R.id.tv_apply, ContextCompat.getColor(activity, item.isApply() ? R.color.BBBBBB : R.color.white));
        // Each branch sets the button background, because rows are recycled and would otherwise
        // keep the previous item's look.
        if (item.isApply()) {
            ((RoundTextView) holder.getView(R.id.tv_apply)).setStrokeColor(ContextCompat.getColor(activity, R.color.BBBBBB));
            ((RoundTextView) holder.getView(R.id.tv_apply)).setStrokeWidth(1.0F);
            holder.setBackgroundColor(R.id.tv_apply, ContextCompat.getColor(activity, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_apply, R.drawable.yellow_bg1);
        }
        TagFlowLayout flowLayout = holder.getView(R.id.flow);
        // A new tag adapter is built on every bind. The row hides the tag layout when the welfare
        // list is null or empty.
        if (item.getWelfares() != null && !item.getWelfares().isEmpty()) {
            flowLayout.setAdapter(new TagAdapter<String>(item.getWelfares()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with no parent, so each tag's layout parameters are left to the
                    // flow layout.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_condition, null);
                    tv.setText(s);
                    return tv;
                }
            });
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        // Routes taps on the apply button to the child-click listener set in initView.
        holder.addOnClickListener(R.id.tv_apply);
    }

    /**
     * Sets the text filter on the query and reloads the list.
     */
    public void setResumeContent(String txt) {
        resumeQuery.setContent(txt);
        refreshData();
    }

    public void handlePickResult(Intent data) {
        // Only the first picked item is used, through its cropped path. An empty result leaves
        // photoPath unchanged.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            photoPath = list.get(0).getCutPath();
            if (headImageView != null) {
                ImageLoader.loadHead(activity, photoPath, headImageView);
            }
        }
    }

    @Override
    protected String getEmptyText() {
        return "暂无招聘信息";
    }

    public void onJobsSelected(List<String> jobs) {
        // A first entry of "全部工种" clears the job filter to null. A null or empty list leaves the
        // filter as it was but still reloads.
        if (jobs != null && !jobs.isEmpty()) {
            if (!"全部工种".equals(jobs.get(0))) {
                resumeQuery.setRecruitJobs(jobs);
            } else {
                resumeQuery.setRecruitJobs(null);
            }
        }
        refreshData();
    }

    /**
     * Stores the area code in the query and reloads the list.
     */
    public void onAreaSelected(String cityId) {
        resumeQuery.setRequireAreaCode(cityId);
        refreshData();
    }

    /**
     * Stores the salary filter value in the query and reloads the list.
     */
    public void onSalarySelected(String value) {
        resumeQuery.setSalaryJid(value);
        refreshData();
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_find_work;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The page values from the base class are written into the query before each request,
        // because the request sends the query object.
        resumeQuery.setPageNum(currentPage);
        resumeQuery.setPageSize(pageSize);
        RequestManager.getRecruitList(resumeQuery)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RecruitListResponse>() {
                    @Override
                    public void onNext(RecruitListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            RecruitListResponse.DataBean dataBean = response.getData();
                            if (dataBean != null && dataBean.getRecords() != null) {
                                // Rows are passed on only for code 0 with non-null records;
                                // anything else adds nothing.
                                setData(dataBean.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        resumeQuery = new ResumeListBean();
        // Starts with a fixed salary filter value, which onSalarySelected can replace later.
        resumeQuery.setSalaryJid("1559abfccb1f7b6642b5b712c072620a");
        userPhone = (String) getCache("phone", "");
        // Tapping a row opens the detail screen for that record's jid.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                FindWorkActivity.start(FindWorkListFragment.this.activity, FindWorkListFragment.this.adapter.getData().get(position).getJid()));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_apply) {
                // The jid is saved before the check, because the submit chain reads it later from
                // the field.
                jobId = adapter.getData().get(position).getJid();
                checkAuthState();
            }
        });

        // Any move gesture hides the keyboard of the parent fragment, which is cast to
        // FindWorkFragment. Returning false lets the list keep its normal scrolling.
        recyclerView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                ((FindWorkFragment) getParentFragment()).hideKeyboard();
            }
            return false;
        });
    }


}
