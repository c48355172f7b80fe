/*
 * Shows one blacklist record and lets the user appeal it. initView reads the record id from the
 * launching intent and shows a BlackAppealResultFragment built from it in the fragment container.
 * The appeal button opens the appeal screen with that id. When the appeal screen returns
 * RESULT_OK, this screen returns RESULT_OK to its own caller and closes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.BlackAppealResultFragment;

/**
 * 黑名单记录详情
 */
public class BlackRecordDetailActivity extends BaseActivity {
    /**
     * Request code passed to the appeal screen and checked when its result comes back.
     */
    public static final int REQUEST_CODE = 0;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.appeal)
    TextView mAppeal;
    private String blackId;

    /**
     * The caller receives this screen's outcome in its onActivityResult under the given
     * requestCode.
     */
    public static void start(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, BlackRecordDetailActivity.class);
        intent.putExtra("blackId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the bound appeal view, which is null after the bindings are cleared.
     */
    public TextView getAppealView() {
        return mAppeal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code leaves this screen open and reports nothing to the
        // caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.back, R.id.appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.appeal:
                // Uses the id read in initView, which is null if the launching intent carried no
                // "blackId" extra.
                AppealWriteActivity.launch(mActivity, blackId, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("黑名单记录");
        blackId = getIntent().getStringExtra("blackId");
        replaceFragment(R.id.fragment_container, BlackAppealResultFragment.newInstance(blackId));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_record_detail;
    }
}
