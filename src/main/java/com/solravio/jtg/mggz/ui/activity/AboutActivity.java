/*
 * Shows the About screen. initViews fills the version label from AppUtil. A single click handler
 * serves four views: back closes the screen, the service row opens RegistrationAgreementActivity,
 * the remove-account row opens WriteOffActivity, and the update row has no action.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.utils.AppUtil;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.version)
    TextView mVersion;

    /**
     * Starts the screen with startActivityForResult, so the caller's onActivityResult receives the
     * same requestCode when this screen closes.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AboutActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * One method serves all four ids. The switch on view.getId() picks the action, and an id not
     * listed here passes through without effect.
     */
    @OnClick({R.id.back, R.id.ll_update, R.id.ll_service, R.id.remove_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_update:
                break;
            case R.id.ll_service:
                RegistrationAgreementActivity.launch(context,0);
                break;
            case R.id.remove_account:
                startActivity(new Intent(context, WriteOffActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mVersion.setText(AppUtil.getVersionName(this));
    }
}
