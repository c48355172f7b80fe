/*
 * Lets a logged-in user change the password by entering the old password and the new one twice.
 * onViewClicked checks the three fields in order (old not empty, new not empty, new equal to
 * confirmation) and stores them in fields; submitNewPassword then sends the old and new passwords
 * with the cached "user_uid". A response code of 0 shows success and closes the screen. Two eye
 * icons switch the new and confirmation fields between masked and plain input, and a selected icon
 * means masked. The forget link opens ForgetPasswordActivity.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.IntResponse;
import com.solravio.jtg.app.helper.TickTimer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Set from the text fields on each commit click and read by submitNewPassword, so
     * submitNewPassword relies on that click having filled them.
     */
    private String oldPassword;
    private String newPassword;
    private String checkPassword;
    private TickTimer passwordHelper;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_check_password)
    EditText mEtCheckPassword;
    @BindView(R.id.iv_show_pwd1)
    ImageView mIvShowPwd1;
    @BindView(R.id.iv_show_pwd2)
    ImageView mIvShowPwd2;

    public static void start(Context context){
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("重置登录密码");
        // The toggle below treats a selected icon as masked input, so both icons start selected to
        // mark the fields as masked.
        mIvShowPwd1.setSelected(true);
        mIvShowPwd2.setSelected(true);
    }

    @OnClick({R.id.back, R.id.tv_forget, R.id.btn_commit, R.id.iv_show_pwd1, R.id.iv_show_pwd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Text is taken as typed, without trimming, so leading or trailing spaces become
                // part of the password.
                oldPassword = mEtOldPassword.getText().toString();
                newPassword = mEtNewPassword.getText().toString();
                checkPassword = mEtCheckPassword.getText().toString();

                if (TextUtils.isEmpty(oldPassword)) {
                    showToast("请输入原先的密码");
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    showToast("请输入新的密码");
                    return;
                }

                // Once the new password is non-empty, an empty confirmation also fails here:
                // "abc".equals("") is false.
                if (!newPassword.equals(checkPassword)) {
                    showToast("请确认两次输入的密码相同");
                    return;
                }
                submitNewPassword();
                break;
            case R.id.iv_show_pwd1:
                // A selected icon means the field is masked: the click clears the selection and
                // switches to visible-password input, and the next click re-selects it and
                // restores text-class password input.
                if (view.isSelected()) {
                    view.setSelected(false);
                    mEtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the caret back at the end of the text after the input type change;
                    // skipped when the field is empty.
                    if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
                        mEtNewPassword.setSelection(mEtNewPassword.getText().length());
                    }
                } else {
                    view.setSelected(true);
                    mEtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
                        mEtNewPassword.setSelection(mEtNewPassword.getText().length());
                    }
                }
                break;
            case R.id.iv_show_pwd2:
                // Same toggle as the one above, applied to the confirmation field with its own
                // icon state.
                if (view.isSelected()) {
                    view.setSelected(false);
                    mEtCheckPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (!TextUtils.isEmpty(mEtCheckPassword.getText().toString())) {
                        mEtCheckPassword.setSelection(mEtCheckPassword.getText().length());
                    }
                } else {
                    view.setSelected(true);
                    mEtCheckPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    if (!TextUtils.isEmpty(mEtCheckPassword.getText().toString())) {
                        mEtCheckPassword.setSelection(mEtCheckPassword.getText().length());
                    }
                }
                break;
        }
    }

    /**
     * Reads the cached user id (empty string if absent) and sends it with the old and new
     * passwords saved by the commit click.
     */
    private void submitNewPassword() {
        String userUid = (String) getCache("user_uid", "");
        RequestManager.changePassword(oldPassword, newPassword, userUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<IntResponse>() {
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

                    @Override
                    public void onNext(IntResponse intResponse) {
                        // Code 0 shows success and finishes; any other code shows the server's
                        // message and leaves the fields filled for correction, and a null response
                        // changes nothing.
                        if (intResponse != null) {
                            if (intResponse.getCode() == 0) {
                                showToast("密码修改成功");
                                finish();
                            } else {
                                showToast(intResponse.getMsg());
                            }
                        }
                    }
                });

    }

    private static boolean isPasswordInvalid(String password) {
        //字母与数字组合
        Pattern reg = Pattern.compile("^[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]");
        //特殊字符限制
        Pattern reg2 = Pattern.compile("[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t");

        Matcher matcher = reg.matcher(password);
        Matcher matcher2 = reg2.matcher(password);

        return matcher.matches() || matcher2.find();
    }
}
