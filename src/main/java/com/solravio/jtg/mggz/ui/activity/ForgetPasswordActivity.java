/*
 * Resets an account password with a phone verification code. The phone field's watcher enables the
 * get-code button only when the field is non-empty. Requesting a code checks the phone format and,
 * on a successful reply, starts a 60-second countdown that locks the button. Submitting checks
 * phone, code and the two password fields in order before sending phone, new password and code in
 * one request. On success, the screen closes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.ForgetPasswordCodeResponse;
import com.solravio.jtg.mggz.entity.IntResponse;
import com.solravio.jtg.app.helper.TickTimer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Screen with phone, code and two password fields. Its only request flows start from the get-code
 * and commit buttons.
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @BindView(R.id.et_check_register_pwd)
    EditText mEtCheckRegisterPwd;

    /**
     * Countdown for the resend button. It is created in initViews and started only after the
     * server accepts a code request.
     */
    private TickTimer countDownHelper;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no pending tick or finish updates the button after the screen
        // is destroyed.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("忘记密码");

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty phone field greys out and disables the get-code button. Any text
                // enables it, and the format is checked only on click.
                if (TextUtils.isEmpty(editable.toString())) {
                    mTvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.CCCCCC));
                    mTvGetCode.setEnabled(false);
                } else {
                    mTvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.F56A00));
                    mTvGetCode.setEnabled(true);
                }
            }
        });

        // Runs for 60,000 ms with a 1,000 ms step.
        countDownHelper = new TickTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setEnabled(false);
                // The remaining time is shown in whole seconds by integer division. For example,
                // 45,800 ms left shows "45s后重新发送".
                mTvGetCode.setText(millisUntilFinished / 1000L + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled with its original label.
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("获取验证码");
            }
        };
    }

    @OnClick({R.id.back, R.id.btn_commit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and only the first failure is shown: phone empty,
                // phone format, code, new password, confirmation, then the match between the two
                // passwords.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (mEtPhone.getText().toString().startsWith("1") && mEtPhone.getText().toString().length() == 11) {
                    if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                        showToast("请输入验证码");
                    } else if (TextUtils.isEmpty(mEtRegisterPwd.getText().toString())) {
                        showToast("请输入新密码");
                    } else if (TextUtils.isEmpty(mEtCheckRegisterPwd.getText().toString())) {
                        showToast("请确认新密码");
                    } else if (!mEtCheckRegisterPwd.getText().toString().equals(mEtRegisterPwd.getText().toString())) {
                        showToast("请确认两次输入为相同的密码");
                    } else {
                        commitPasswordReset();
                    }
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (mEtPhone.getText().toString().startsWith("1") && mEtPhone.getText().toString().length() == 11) {
                    requestVerifyCode();
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
        }
    }

    private void requestVerifyCode() {
        String phone = mEtPhone.getText().toString();
        RequestManager.getForgetPasswordCode(phone).compose(RxSchedulers.applySchedulers()).subscribe(
                new Observer<ForgetPasswordCodeResponse>() {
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
                    public void onNext(ForgetPasswordCodeResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // The countdown starts only after a code-0 reply. A failed request
                                // leaves the button usable, so the user can retry at once.
                                countDownHelper.start();
                                showToast("验证码已发送，请注意查收");
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                }
        );
    }

    private void commitPasswordReset() {
        String phone = mEtPhone.getText().toString();
        String password = mEtRegisterPwd.getText().toString();
        String code = mEtCode.getText().toString();
        // Sends the phone, the new password and the code together. The confirmation field is
        // checked only locally, in onViewClicked.
        RequestManager.registerByPhone(phone, password, code).compose(RxSchedulers.applySchedulers()).subscribe(
                new Observer<IntResponse>() {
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
                    public void onNext(IntResponse response) {
                        if (response != null) {
                            // On code 0, a success toast is shown and the screen closes. Any other
                            // code shows the server's message and keeps the input for correction.
                            if (response.getCode() == 0) {
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                }
        );
    }

    /**
     * Opens this screen. It needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }
}
