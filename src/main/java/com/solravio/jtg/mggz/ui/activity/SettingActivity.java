/*
 * Shows the account settings screen and routes each tapped row to another screen or action.
 * initData reads the phone number and a certification code from the launching intent, then fills
 * the status row and the cache-size label, and onViewClicked branches on both values. Screens
 * opened for a result report back through onActivityResult, which either closes this screen or
 * runs logout. logout is the single place where user data, push tags and the activity stack are
 * cleared.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.CertificationStatus;

import cn.jpush.android.api.JPushInterface;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.app.helper.ActivityStack;
import com.solravio.jtg.mggz.ui.dialog.AppDialog;
import com.solravio.jtg.mggz.utils.CacheUtils;

import java.util.Objects;

public class SettingActivity extends BaseActivity {

    /**
     * Used for the certification and status screens; a RESULT_OK with this code closes the
     * settings screen in onActivityResult.
     */
    private static final int REQUEST_CODE_CERTIFICATION = 1;
    /**
     * Passed to the about screen; a RESULT_OK with this code logs the user out.
     */
    private static final int REQUEST_CODE_LOGIN = 2;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Both come from intent extras set by start, and stay null if the launcher left them out.
     */
    private String phone;
    private String authType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("设置");
        authType = getIntent().getStringExtra("authType");
        phone = getIntent().getStringExtra("phone");
        // Codes map to the status label: "0" certified, "1" not real-name certified, "2" not
        // approved. "3" hides the status row and shows the tips line instead; null or any other
        // code leaves the layout defaults.
        if (authType != null) {
            switch (authType) {
                case "0":
                    mTvStatus.setText("已认证");
                    break;
                case "1":
                    mTvStatus.setText("未实名");
                    break;
                case "2":
                    mTvStatus.setText("未通过");
                    break;
                case "3":
                    mLlStatus.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // getCacheSize may throw, and requireNonNull throws if context is null; either failure is
        // only logged and the cache label keeps its layout text.
        try {
            String totalCacheSize = CacheUtils.getCacheSize(Objects.requireNonNull(context));
            mTvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.back, R.id.tv_change_phone, R.id.tv_reset_password, R.id.tv_message, R.id.ll_cache,
            R.id.black_list, R.id.tv_contact, R.id.tv_about, R.id.tv_account_cancellation, R.id.tv_quit,
            R.id.tv_tips, R.id.ll_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_change_phone: {
                // A null or unknown authType matches none of the codes, so it falls through to the
                // final branch and shows the under-review message.
                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    ChangePhoneFaceCompareActivity.start(context);
                } else if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)
                        || CertificationStatus.OPENACCOUNT.getCode().equals(authType)) {
                    showToast("请先完成实名认证！");
                    // The phone number is forwarded with the certification screen, and a RESULT_OK
                    // coming back closes this screen.
                    Intent intent = new Intent(context, CertificationActivity.class);
                    intent.putExtra("phone", phone);
                    startActivityForResult(intent, REQUEST_CODE_CERTIFICATION);
                } else {
                    showToast("实名认证审核中，请稍后再试");
                }
                break;
            }
            case R.id.tv_reset_password:
                ResetPasswordActivity.start(context);
                break;
            case R.id.ll_status:
                // With no phone number the status row does nothing. Uncertified users go to
                // certification, everyone else goes to the status details screen, and both are
                // opened for a result.
                if (!TextUtils.isEmpty(phone)) {
                    if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)) {
                        CertificationActivity.launch(context, true, REQUEST_CODE_CERTIFICATION);
                    } else {
                        Intent intent = new Intent(context, AuthenticateStateActivity.class);
                        intent.putExtra("phone", phone);
                        startActivityForResult(intent, REQUEST_CODE_CERTIFICATION);
                    }
                }
                break;
            // Clears first and then measures again, so the label shows what is left after
            // clearing; unlike initData, an exception here is not caught.
            case R.id.ll_cache: {
                CacheUtils.clearCache(Objects.requireNonNull(context));
                String totalCacheSize = CacheUtils.getCacheSize(Objects.requireNonNull(context));
                showToast("缓存清理成功");
                mTvCache.setText(totalCacheSize);
                break;
            }
            case R.id.black_list:
                startActivity(new Intent(context, BlackRecordListActivity.class));
                break;
            case R.id.tv_account_cancellation:
                AccountCancellationActivity.launch(context);
                break;
            case R.id.tv_tips:
                InAuthenticateActivity.start(context);
                break;
            case R.id.tv_contact:
                ContactUsActivity.start(context);
                break;
            case R.id.tv_about:
                AboutActivity.launch(context, REQUEST_CODE_LOGIN);
                break;
            case R.id.tv_quit: {
                // Asks for confirmation first, because the dialog warns that track uploading stops
                // if the user is currently working.
                AppDialog dialog = new AppDialog(context);
                dialog.showStateIcon().setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.c014_sb_normal));
                dialog.showStateIcon().setVisibility(View.VISIBLE);
                dialog.setTipContent("如果当前属于务工状态，退出将不会再继续上传轨迹！");
                dialog.setPositiveText("退出");
                dialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before logout tears down the activity stack.
                        dialog.dismiss();
                        SettingActivity.this.logout();
                    }
                });
                dialog.setPositiveTextColor(R.color.F66D61);
                dialog.setNegativeText("取消");
                dialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; a cancelled result leaves the screen as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CERTIFICATION) {
                finish();
            } else if (requestCode == REQUEST_CODE_LOGIN) {
                logout();
            }
        }
    }

    /**
     * Clears stored user data and removes the JPush tags, with 1 as the sequence that identifies
     * this request in the tag callback. It then opens login and asks ActivityStack to finish all.
     */
    private void logout() {
        MyApplication.getInstance().clearUserData();
        JPushInterface.cleanTags(context, 1);
        startActivity(new Intent(context, LoginActivity.class));
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void loadData() {

    }

    /**
     * The extra keys here must match the ones read in initData, and authType is expected to be one
     * of the codes handled there.
     */
    public static void start(Context context, String phone, String authType) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("authType", authType);
        context.startActivity(intent);
    }
}
