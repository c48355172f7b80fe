/*
 * Hosts BankListFragment as a bank picker. A side letter index scrolls the fragment's list, and a
 * confirm button returns the chosen bank to the caller. setupLetterIndex receives the RecyclerView
 * to scroll and relies on the bankListFragment created in initView to map a letter to a header
 * position. On confirm with a selection, the activity returns "bankName" and "bankId" extras with
 * RESULT_OK to the activity that started it for a result.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.BankListFragment;
import com.solravio.jtg.mggz.ui.widget.LetterIndexView;

public class BankListActivity extends BaseActivity {

    private static final String TAG = "BankListActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.letter_index)
    LetterIndexView mLetterIndex;
    @BindView(R.id.tv_hint)
    RoundTextView mTvHint;

    private BankListFragment bankListFragment;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BankListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("选择开户银行");

        bankListFragment = BankListFragment.newInstance();
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost that it may be dropped if that state is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, bankListFragment).commitAllowingStateLoss();
    }

    /**
     * 设置字母索引控件，触摸字母时列表滚动到对应位置
     */
    public void setupLetterIndex(final RecyclerView recyclerView) {
        mLetterIndex.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(letter);
                // A position of -1 means the letter has no header. In that case the hint still
                // shows the letter but the list does not move.
                int position = bankListFragment.findHeaderPosition(letter);
                Log.d(TAG, "onHit() called with: letter = [" + letter + ",position:" + position + "]");
                if (position != -1) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (mLayoutManager != null) {
                        // An offset of 0 puts the matched header at the top edge of the list
                        // rather than just bringing it into view.
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onCancel() {
                // The hint bubble is shown only while a letter is being touched.
                mTvHint.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.back, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ensure:
                // An empty or null bank name blocks the return, so the caller never gets RESULT_OK
                // without a bank.
                if (TextUtils.isEmpty(bankListFragment.getPayrollBankName())) {
                    showToast("请选择银行");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bankName", bankListFragment.getPayrollBankName());
                    // The "bankId" extra carries the fragment's top bank code, not a card id.
                    intent.putExtra("bankId", bankListFragment.getPayrollTopBankCode());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    /**
     * Left empty because this activity makes no request of its own.
     */
    @Override
    protected void loadData() {

    }
}
