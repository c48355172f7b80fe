/*
 * Screen for changing the account's phone number: the user enters a new number and an SMS code,
 * and both are checked locally before any request. onViewClicked, wired through
 * ChangePhoneActivity_ViewBinding, stores the typed number in phoneNumber. For the code button it
 * then starts the countdown and calls sendVerifyCode; for the next button it also stores
 * verifyCode and calls submitNewPhone. Both request methods read those fields, show a loading
 * indicator and hide it in onComplete, and a successful change clears the local session and
 * returns to login.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import cn.jpush.android.api.JPushInterface;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.app.helper.ActivityStack;
import com.solravio.jtg.mggz.ui.widget.CountdownView;
import com.solravio.jtg.mggz.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 修改手机号页面
 */
public class ChangePhoneActivity extends BaseActivity {

    /**
     * Plain launch with no extras; nothing in this class reads its intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.get_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks run in the order empty number, malformed number, empty code, and stop at the
            // first failure with a toast, so an empty number never reaches isPhoneNumber.
            case R.id.btn_next:
                phoneNumber = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入新手机号");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                verifyCode = mEtCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                submitNewPhone();
                break;
            case R.id.get_code:
                phoneNumber = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入新手机号");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent and does not depend on its
                // outcome.
                mGetCode.startCountdown();
                sendVerifyCode();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.get_code)
    CountdownView mGetCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("验证原手机号");
    }

    @Override
    protected void initData() {

    }

    /**
     * Shared between the click handler and the request methods: written on each click, then read
     * when the request is built, so a request uses the text present at click time.
     */
    private String phoneNumber;
    private String verifyCode;

    public void submitNewPhone() {
        showLoading();
        // Arguments are the new number, the cached "phone" value (empty string if none) and the
        // typed code.
        RequestManager.changePhone(phoneNumber, (String) getCache("phone", ""), verifyCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // A null response shows nothing; only code 0 counts as success, and any
                        // other code shows the server's message.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("手机号修改成功");
                                // On success the user data, the cached account and the push tags
                                // (sequence 1) are cleared, login is started, and only then are
                                // the activities in ActivityStack finished.
                                MyApplication.getInstance().clearUserData();
                                putCache("account", "");
                                JPushInterface.cleanTags(mContext, 1);

                                startActivity(new Intent(mContext, LoginActivity.class));
                                ActivityStack.getInstance().finishAll();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    // RxJava does not call onComplete after onError, so hideLoading below is not
                    // reached on failure; that path goes to onRequestFailed instead.
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void sendVerifyCode() {
        showLoading();
        // Sends only the entered number; code 0 shows a sent notice and any other code the
        // server's message, with the same loading and error handling as submitNewPhone.
        RequestManager.getSalaryStatus(phoneNumber)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("验证码已发送，请注意查收");
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
