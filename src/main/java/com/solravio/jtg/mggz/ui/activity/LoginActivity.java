/*
 * Runs the login and registration screen. Two ConstraintLayout groups share the one activity, and
 * the tab labels swap which group is visible. Clicks arrive in onViewClicked through ButterKnife
 * bindings. Login input is checked locally and then handed to LoginPresenter, and the activity
 * also implements the LoginContract.LoginView callbacks, which cache tokens and open MainActivity.
 * Registration and verification-code requests call RequestManager directly, and a successful code
 * request starts codeTimer. initViews has to run before any click is handled, because it is the
 * only place that creates the presenter and the timer and attaches the text watchers.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.attendance.presenter.LoginContract;
import app.attendance.presenter.LoginPresenter;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.TickTimer;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.SignUpCodeResponse;
import com.solravio.jtg.mggz.entity.TokenResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Login Activity
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    /**
     * mGroupLogin and mGroupRegister are ConstraintLayout Groups, so setting a group's visibility
     * changes every view it references at once; swapping the two is how the tabs switch forms.
     */
    @BindView(R.id.group_login)
    Group mGroupLogin;
    @BindView(R.id.group_register)
    Group mGroupRegister;
    @BindView(R.id.tv_login_tab)
    TextView mTvLoginTab;
    @BindView(R.id.view_login_indicator)
    View mViewLoginIndicator;
    @BindView(R.id.tv_register_tab)
    TextView mTvRegisterTab;
    @BindView(R.id.view_register_indicator)
    View mViewRegisterIndicator;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView mIvShowPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @BindView(R.id.et_check_register_pwd)
    EditText mEtCheckRegisterPwd;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.ll_user_agreement)
    LinearLayout mLlUserAgreement;
    @BindView(R.id.del_account)
    ImageView mDelAccount;
    @BindView(R.id.del_password)
    ImageView mDelPassword;
    /**
     * This is assigned only in initViews, started only after the server accepts a code request,
     * and cancelled in onDestroy.
     */
    private TickTimer codeTimer;
    /**
     * This is created in initViews with this activity as its view, so attemptLogin depends on
     * initViews having run.
     */
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * This returns false; the status bar is handled instead by setTransparentStatusBar, which
     * initViews calls.
     */
    @Override
    protected boolean needImmersion() {
        return false;
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // Each failed check has already shown its own toast, so nothing else is needed here when
        // this is false.
        boolean isLegal = checkLoginInput();
        if (isLegal) {
            // Both values are trimmed again, so they match exactly what checkLoginInput validated.
            presenter.login(mEtPhone.getText().toString().trim(),mEtPwd.getText().toString().trim());
        }
    }

    /**
     * 验证手机号
     */
    private boolean checkPhone(String phone) {
        // The empty case is tested first so that it gets its own message. After that, only the
        // length and the first character are checked: any 11-character value starting with '1'
        // passes, while a 10-character value or one starting with '2' gets the format toast.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            showToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 验证登录输入
     */
    private boolean checkLoginInput() {
        // The phone is checked first, so while the phone field is invalid a missing password is
        // not reported.
        if (!checkPhone(mEtPhone.getText().toString().trim())) {
            return false;
        } else if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }
    /**
     * The checks run in a fixed order and stop at the first failure, so the user sees one toast at
     * a time. For example, a 5-character password that also differs from its confirmation reports
     * only the length rule. The confirmation field and the agreement checkbox are read from the
     * views here rather than passed in.
     */
    private boolean checkRegisterInput(String phone, String code, String pwd) {
        if (!checkPhone(phone)) {
            return false;
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return false;
        } else if (pwd.length() < 6) {
            showToast("密码不能少于6位");
            return false;
        } else if (!pwd.equals(mEtCheckRegisterPwd.getText().toString().trim())) {
            showToast("两次输入密码不一致");
            return false;
        }else if (!mCbUserAgreement.isChecked()) {
            showToast("请阅读并同意示例平台用户协议");
            return false;
        }
        return true;
    }
    /**
     * This requests a code for the phone field only after checkPhone passes. A null response gives
     * no feedback at all.
     */
    private void requestSignUpCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (checkPhone(phone)) {
            RequestManager.getSignUpCode(phone)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<SignUpCodeResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            LoginActivity.this.handleError(e);
                        }

                        @Override
                        public void onComplete() {
                            LoginActivity.this.hideLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            LoginActivity.this.addDisposable(d);
                        }

                        @Override
                        public void onNext(SignUpCodeResponse response) {
                            if (response != null) {
                                // Code 0 is treated as success; any other code shows the server's
                                // msg text.
                                if (response.getCode() == 0) {
                                    // The overridden onTick disables the get-code label and shows
                                    // the seconds left, and onFinish enables it again.
                                    codeTimer.start();
                                    LoginActivity.this.showToast("验证码已发送，请注意查收");
                                } else {
                                    LoginActivity.this.showToast(response.getMsg());
                                }
                            }
                        }
                    });
        }
    }
    /**
     * The phone comes from the same mEtPhone field that the login form uses, so switching tabs
     * keeps the number that was typed.
     */
    private void register() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtRegisterPwd.getText().toString().trim();

        if (checkRegisterInput(phone, code, pwd)) {
            // Hidden again by hideLoading in onComplete().
            showLoading();

            RequestManager.resetPassword(phone, code, pwd)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            LoginActivity.this.handleError(e);
                        }

                        @Override
                        public void onComplete() {
                            LoginActivity.this.hideLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            LoginActivity.this.addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // On success the screen goes back to the login form with the
                                    // same 26/20 tab text sizes the login-tab click uses, and the
                                    // phone number is still in mEtPhone for signing in.
                                    LoginActivity.this.showToast("注册成功,请登录！");
                                    mGroupRegister.setVisibility(View.GONE);
                                    mGroupLogin.setVisibility(View.VISIBLE);
                                    mTvLoginTab.setTextSize(26);
                                    mTvRegisterTab.setTextSize(20);
                                    mCbUserAgreement.setVisibility(View.GONE);
                                } else {
                                    LoginActivity.this.showToast(response.getMsg());
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 设置沉浸式状态栏
     */
    protected void setTransparentStatusBar() {
            // On API 21 and later, the decor view first applies its default insets. It then passes
            // its children a copy with the top inset set to 0, so content lays out under the
            // status bar while the left, right and bottom insets are kept.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                });
                // This forces a new inset pass so the listener affects the current layout instead
                // of waiting for the next inset change.
                ViewCompat.requestApplyInsets(decorView);
                // A transparent bar lets the content drawn beneath it show through.
                getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            }
    }

    @Override
    public void onLoginSuccess(TokenResponse tokenResponse) {
        // Both tokens are stored before navigation. Calling finish() removes this screen, so
        // pressing Back from MainActivity does not return to login.
        putCache("token", tokenResponse.getAccess_token());
        putCache("refresh_token", tokenResponse.getRefresh_token());
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onTokenSaved(TokenResponse response) {
        // A second token set is written under "new_" keys together with the user id. "account"
        // keeps the phone text as typed, while "phone" is trimmed; initViews reads "account" back
        // to prefill the field on a later launch.
        putCache("new_token", response.getAccess_token());
        putCache("user_uid", response.getUserId());
        putCache("account", mEtPhone.getText().toString());
        putCache("phone", mEtPhone.getText().toString().trim());
        putCache("new_refresh_token",response.getRefresh_token());
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initViews never assigned the timer. Cancelling
        // before super.onDestroy stops the countdown from updating views of a destroyed activity.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter=new LoginPresenter(this);
        setTransparentStatusBar();
        // onTick shows whole seconds through integer division: 45300 ms left displays as 45.
        // onFinish restores the label text and makes it clickable again.
        codeTimer = new TickTimer(60000, 1000) {
            @Override
            public void onFinish() {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("获取验证码");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setEnabled(false);
                mTvGetCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }
        };
        // This prefills the last cached account and moves the cursor to its end. The delete icon
        // is shown by hand because the watcher that normally toggles it is attached only below, so
        // this setText never reaches it.
        if(!TextUtils.isEmpty((String)getCache("account",""))){
            mEtPhone.setText((String)getCache("account",""));
            mEtPhone.setSelection(((String)getCache("account","")).length());
            mDelAccount.setVisibility(View.VISIBLE);
        }

        // This keeps the clear icon in step with the field: it is shown while there is any text
        // and hidden once the field becomes empty.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    mDelAccount.setVisibility(View.GONE);
                }else{
                    mDelAccount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same rule applies to the password field and its clear icon.
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    mDelPassword.setVisibility(View.GONE);
                }else{
                    mDelPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Selected means the password is masked. This starting state is what the iv_show_pwd case
        // toggles from, so the first click reveals the text.
        mIvShowPwd.setSelected(true);
    }

    /**
     * A single handler serves all twelve bound ids, and each id has its own case. Only btn_login
     * adds a fast-click check on top of the binding's debouncing listener.
     */
    @OnClick({R.id.tv_login_tab, R.id.tv_register_tab, R.id.iv_show_pwd, R.id.btn_login, R.id.tv_get_code, R.id.btn_register, R.id.tv_forget, R.id.tv_user_agreement,R.id.tv_phone,R.id.tv_privacy_policy,R.id.del_account,R.id.del_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The active tab gets text size 26 and the other tab gets 20. The agreement row is
            // visible only while the register tab is active.
            case R.id.tv_login_tab:
                mGroupRegister.setVisibility(View.GONE);
                mGroupLogin.setVisibility(View.VISIBLE);
                mTvLoginTab.setTextSize(26);
                mTvRegisterTab.setTextSize(20);
                mLlUserAgreement.setVisibility(View.GONE);
                break;
            case R.id.tv_register_tab:
                mGroupLogin.setVisibility(View.GONE);
                mGroupRegister.setVisibility(View.VISIBLE);
                mTvLoginTab.setTextSize(20);
                mTvRegisterTab.setTextSize(26);
                mLlUserAgreement.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_show_pwd:
                // Going from unselected to selected masks the text, and going from selected to
                // unselected shows it. After each input-type change the cursor is put back at the
                // end of the text.
                if(!view.isSelected()){
                    view.setSelected(true);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEtPwd.setSelection(mEtPwd.getText().length());
                }else{
                    view.setSelected(false);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mEtPwd.setSelection(mEtPwd.getText().length());
                }
                break;
            case R.id.btn_login:
                // 点击速度过快，禁用
                if (!DoubleClickHelper.isFastClick()) {
                    attemptLogin();
                }
                break;
            case R.id.tv_get_code:
                requestSignUpCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_forget:
                ForgetPasswordActivity.start(context);
                break;
            case R.id.tv_user_agreement:
                // The user agreement label passes 0 and the privacy policy label passes 1 to the
                // same launcher.
                RegistrationAgreementActivity.launch(context,0);
                break;
            case R.id.tv_privacy_policy:
                RegistrationAgreementActivity.launch(context,1);
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                Uri data=Uri.parse("tel: 400-000-0000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.del_account:
                mEtPhone.setText(null);
                mDelAccount.setVisibility(View.GONE);
                break;
            case R.id.del_password:
                mEtPwd.setText(null);
                mDelPassword.setVisibility(View.GONE);
                break;
        }
    }
}
