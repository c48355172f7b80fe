/*
 * Lets the user delete the current account after confirming with a verification code. The account
 * label is filled from the cache key "account". The code button runs sendVerifyCode, which starts
 * the countdown widget when the response code is 0. The remove button checks that the account and
 * the code are non-empty, asks for confirmation in a two-button dialog, and only then calls
 * removeAccount. A successful removal sets RESULT_OK and finishes, so a caller that used
 * startForResult receives that result, and both requests hand their Disposable to the base
 * activity through addDisposable.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.widget.CountdownView;
import com.solravio.jtg.mggz.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RemoveAccountActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account)
    TextView mAccount;
    @BindView(R.id.btn_yzm)
    CountdownView mBtnYzm;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;

    /**
     * Starts this screen for a result; the caller gets RESULT_OK back for its requestCode only
     * after the server answers the removal with code 0.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RemoveAccountActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_account;
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when nothing is cached; both click paths treat an empty
        // label as a broken session and ask the user to log in again instead of sending anything.
        mAccount.setText((String) getCache("account", ""));
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("账号注销");
    }

    @OnClick({R.id.back, R.id.btn_yzm, R.id.remove_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_yzm:
                // The label text is trimmed, so an account made only of spaces counts as empty and
                // stops here.
                String account = CommonUtils.getTrimmedText(mAccount);
                if (TextUtils.isEmpty(account)) {
                    showToast("账号有误，请重新登录");
                    return;
                }
                sendVerifyCode(account);
                break;
            case R.id.remove_account:
                String username = CommonUtils.getTrimmedText(mAccount);
                if (TextUtils.isEmpty(username)) {
                    showToast("账号有误，请重新登录");
                    return;
                }
                // The code field is checked after the account, so with both empty the user sees
                // the account message first.
                String verifyCode = CommonUtils.getTrimmedText(mEtYzm);
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请填写验证码");
                    return;
                }
                // Nothing is sent until the ensure button is pressed; cancel only dismisses,
                // leaving the typed code in the field for another try. verifyCode is effectively
                // final, which lets the lambda capture it.
                new DoubleButtonDialog.Builder(this)
                        .setTitleText("温馨提示")
                        .setContentText("账号注销后，本账号在示例平台的所有数据将注销，数据无法重新找回，您确定注销吗？")
                        .setCancelText("取消")
                        .setEnsureText("确定")
                        .setOnClickListener(R.id.tv_cancel, (dialog, view1) -> dialog.dismiss())
                        .setOnClickListener(R.id.tv_ensure, (dialog, view12) -> {
                            dialog.dismiss();
                            removeAccount(verifyCode);
                        }).show();
                break;
        }
    }

    /**
     * Sends the account label's text, the given code and the cached "user_uid" (empty string if
     * absent) in one request, with RxSchedulers.applySchedulers composed in before subscribing.
     */
    private void removeAccount(String verifyCode) {
        showLoading();
        RequestManager.removeAccount(mAccount.getText().toString(), verifyCode, (String)getCache("user_uid", ""))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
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
                        // Passing the Disposable to the base activity lets it be tracked with this
                        // screen's other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only code 0 counts as success; any other code shows the server's message
                        // and keeps the screen open for a retry, and a null response changes
                        // nothing.
                        if (baseResponse != null) {
                            if(baseResponse.getCode() == 0){
                                showToast("注销成功");
                                setResult(RESULT_OK);
                                finish();
                            }else{
                                showToast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    private void sendVerifyCode(String account) {
        showLoading();
        RequestManager.getServiceText()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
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

                    // Code 0 starts the countdown on the code button and shows a sent notice; any
                    // other code shows the server's message, and a null response changes nothing.
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse != null) {
                            if (stringBaseResponse.getCode() == 0) {
                                mBtnYzm.startCountdown();
                                showToast("验证码已发送，请注意查收");
                            } else {
                                showToast(stringBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }
}
