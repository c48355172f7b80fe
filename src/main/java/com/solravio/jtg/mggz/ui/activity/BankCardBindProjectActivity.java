/*
 * Lists bank cards bound to projects, filtered by a bind status the user picks, and lets the user
 * add a card. The starting status comes from the "type" extra, and initView places a
 * ProjectBankCardFragment for it in the container. Tapping the state label opens a dialog, and its
 * confirm button reloads that fragment for the chosen status. After a card is added successfully,
 * the fragment reloads its data.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.BindStatus;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.ProjectBindCardStateBean;
import com.solravio.jtg.mggz.ui.dialog.ProjectBindCardDialog;
import com.solravio.jtg.mggz.ui.fragment.ProjectBankCardFragment;

import java.util.ArrayList;
import java.util.List;

public class BankCardBindProjectActivity extends BaseActivity {

    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Created in initView; the dialog's confirm button and onActivityResult call into it, so they
     * depend on initView having run.
     */
    private ProjectBankCardFragment mFragment;
    /**
     * Built on the first tap of the state label and then reused, so later taps reopen the same
     * dialog instead of a fresh list.
     */
    private ProjectBindCardDialog.Builder mDialogBuilder;
    /**
     * Holds only the status from the intent. Picks in the dialog change the label and the fragment
     * but not this field, which only sets the initial check mark.
     */
    private BindStatus mBindType;

    @OnClick({R.id.back, R.id.btn_add, R.id.state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add:
                AddBankCardActivity.start(context, REQUEST_CODE);
                break;
            case R.id.state:
                if (mDialogBuilder == null) {
                    showTypeDialog();
                } else {
                    mDialogBuilder.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_bind_project;
    }

    private void showTypeDialog() {
        mDialogBuilder = new ProjectBindCardDialog.Builder(context);
        List<ProjectBindCardStateBean> data = new ArrayList<>();
        // Adds one entry per BindStatus value, checked when it equals the starting status; the
        // index holds the status code that is later passed to the fragment.
        for (BindStatus status : BindStatus.values()) {
            ProjectBindCardStateBean bean = new ProjectBindCardStateBean();
            bean.setChecked(status == mBindType);
            bean.setIndex(status.getCode());
            bean.setText(status.getLabel());
            data.add(bean);
        }
        mDialogBuilder.setStates(data);
        mDialogBuilder.setEnsureListener(view -> {
            ProjectBindCardStateBean bindCardStateBean = mDialogBuilder.getCheckedState();
            // With no entry checked, confirming does nothing and the dialog stays open.
            if (bindCardStateBean == null) {
                return;
            }
            mState.setText(bindCardStateBean.getText());
            mFragment.setProjectTypeAndRefresh(bindCardStateBean.getIndex());
            mDialogBuilder.dismiss();
        });
        mDialogBuilder.show();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("\u9879\u76ee\u7ed1\u5361");
        // The "type" extra must be a non-null BindStatus, because its label and code are read
        // right away.
        mBindType = (BindStatus) getIntent().getSerializableExtra("type");
        mState.setText(mBindType.getLabel());
        mFragment = ProjectBankCardFragment.newInstance(mBindType.getCode());
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, though the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Passes the status as a Serializable extra, which initView reads back under the same key.
     */
    public static void start(Activity activity, BindStatus type, int requestCode) {
        Intent intent = new Intent(activity, BankCardBindProjectActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful add started with this request code reloads the card list.
            if (REQUEST_CODE == requestCode) {
                mFragment.refreshData();
            }
        }
    }
}
