/*
 * Wage hub screen: shows how many pay sheets wait for confirmation and links to the confirmation,
 * bank card, pay detail and temporary salary screens. loadData and pull-to-refresh both call
 * loadPendingWageNum, which fetches a count and sets the label's text and color. The confirmation
 * screen is opened with REQUEST_PENDING_WAGE. When it returns RESULT_OK, the count is reloaded and
 * this screen also sets RESULT_OK, so the fragment that launched it through start learns of the
 * change.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.IntResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WageActivity extends BaseActivity {

    /**
     * Same code that is passed to WageCheckActivity.start, so onActivityResult can tell that a
     * result came from confirmation.
     */
    private static final int REQUEST_PENDING_WAGE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_pending_wage_num)
    TextView mTvPendingWageNum;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Last non-zero count; it keeps its old value when the server reports zero.
     */
    private int pendingWageNum;

    /**
     * Shows the loading indicator and fetches the count; onError and onComplete both stop the
     * swipe spinner, so pull-to-refresh does not stay spinning after the request ends either way.
     */
    private void loadPendingWageNum() {
        showLoading();
        RequestManager.getIntCount().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<IntResponse>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                hideLoading();
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(IntResponse response) {
                if (response != null && response.getCode() == 0) {
                    // Zero shows a fixed message in one color; any other count, e.g. 3, is put
                    // into the salary_num string resource and shown in a second color.
                    if (response.getData() == 0) {
                        mTvPendingWageNum.setText("暂无要确认的工资单");
                        mTvPendingWageNum.setTextColor(ContextCompat.getColor(context, R.color.FF9999));
                    } else {
                        pendingWageNum = response.getData();
                        mTvPendingWageNum.setText(getString(R.string.salary_num, pendingWageNum));
                        mTvPendingWageNum.setTextColor(ContextCompat.getColor(context, R.color.F66D61));
                    }
                }
            }
        });
    }

    /**
     * Opens from a fragment for a result, so that fragment's onActivityResult receives the
     * RESULT_OK set below.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WageActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PENDING_WAGE) {
            loadPendingWageNum();
            // Passes the change upward; without it the launching fragment would not know that
            // sheets were confirmed.
            setResult(Activity.RESULT_OK);
        }
    }

    @OnClick({R.id.back, R.id.pending_wage, R.id.bank_card_manage, R.id.wage_detail, R.id.temporary_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pending_wage:
                // Only this destination is opened for a result; the other three are started
                // without one.
                WageCheckActivity.start(context, REQUEST_PENDING_WAGE);
                break;
            case R.id.bank_card_manage:
                BankCardManageActivity.start(context);
                break;
            case R.id.wage_detail:
                WagePayDetailActivity.start(context);
                break;
            case R.id.temporary_salary:
                TemporarySalaryActivity.start(context);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        loadPendingWageNum();
    }

    @Override
    protected void initView() {
        super.initView();

        mTitle.setText("我的工资");

        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_color));
        // Pull-to-refresh runs the same load as the first display.
        mSwipeLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage;
    }
}
