/*
 * Lets the user type a five-character project code and looks it up on the server. When a project
 * comes back, it opens ProjectSearchDialogActivity for it with request code 0. The code view's
 * listener keeps projectCode current on every change. The search button validates the code and is
 * throttled by DoubleClickHelper, and the lookup's observer registers its Disposable with the base
 * class. When the opened screen returns RESULT_OK, this screen also sets RESULT_OK and closes, so
 * the join outcome passes on to its own caller.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.ui.widget.VerificationCodeView;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description 项目码搜索
 */
public class ProjectCodeSearchActivity extends BaseActivity {
    private static final String logTag = "ProjectCodeSearchActivi";

    private static final int requestCode = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.vcv_code)
    VerificationCodeView mVcvCode;

    /**
     * 当前输入的项目码
     */
    private String projectCode = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed because every result arrives here. Only a RESULT_OK for the
        // request opened with this class's requestCode closes the screen.
        if (resultCode == RESULT_OK && requestCode == ProjectCodeSearchActivity.requestCode) {
            KeyboardUtil.hideKeyboard(mVcvCode);
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit goes through here, including the system back key, the back view and the close
        // after a successful join, so the keyboard is hidden whenever the screen leaves.
        KeyboardUtil.hideKeyboard(mVcvCode);
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Exactly five characters are required. With "1234", or with the initial empty
                // string, the toast is shown and no request is made; "12345" passes.
                if (TextUtils.isEmpty(projectCode) || projectCode.length() != 5) {
                    showToast("请输入正确的项目码");
                    return;
                }
                // A second tap within DoubleClickHelper's interval is silently dropped, so one
                // code does not start two lookups.
                if (!DoubleClickHelper.isFastClick()) {
                    searchProject();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_code_search;
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        return immersionBar.keyboardEnable(true, 20);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("项目码查找");
        // Both callbacks store the latest content, so projectCode also holds partial input. The
        // length check in onViewClicked decides whether the code is complete.
        mVcvCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeChangeListener() {
            @Override
            public void onCodeFinish(View view, String content) {
                projectCode = content;
            }

            @Override
            public void onCodeChange(View view, String content) {
                projectCode = content;
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void searchProject() {
        RequestManager.searchProjectCode(projectCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectCodeSearchResponse>() {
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
                    public void onNext(ProjectCodeSearchResponse response) {
                        // Only code 0 counts as success, and a success with null data does
                        // nothing. Any other code shows the server's message.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ProjectCodeSearchResponse.DataBean data = response.getData();
                                if (data != null) {
                                    // requestCode here is this class's constant 0, which
                                    // onActivityResult matches when the result comes back.
                                    ProjectSearchDialogActivity.startFromActivity(mContext, data, requestCode);
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }
}
