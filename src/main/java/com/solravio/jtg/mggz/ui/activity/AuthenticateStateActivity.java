/*
 * Shows the current user's real-name verification status and lets them start verification again.
 * initView sets the title and reads the phone extra. initData fetches the status for the cached
 * user id and fills the views from the first record, choosing a layout by its auth type. Both
 * clickable entries open CertificationActivity with the same request code. A successful result
 * from it finishes this screen with RESULT_OK too, passing the success back to the caller.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AuthenticateStateResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthenticateStateActivity extends BaseActivity {

    /**
     * Both CertificationActivity launches share this code, so onActivityResult cannot tell them
     * apart.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.ll_reason)
    LinearLayout mLlReason;
    @BindView(R.id.btn_again)
    Button mBtnAgain;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Read from the "phone" extra in initView; null when the caller leaves that extra out.
     */
    private String mPhone;
    /**
     * These three are filled only in the failed-review branch ("2") of initData.
     */
    private String mRealPhoto;
    private String mIdentityFront;
    private String mIdentityBack;

    @OnClick({R.id.back, R.id.btn_again, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_again:
                // true here and false for the subtitle is how CertificationActivity tells the
                // retry button from the re-verify link.
                CertificationActivity.launch(context, true, REQUEST_CODE);
                break;
            case R.id.subtitle:
                CertificationActivity.launch(context, false, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no user id is cached, and the request is still sent
        // with it.
        String userId = (String) getCache("user_uid", "");
        RequestManager.getAuthenticateStateById(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateStateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AuthenticateStateResponse response) {
                        if (response != null && response.getCode() == 0) {
                            List<AuthenticateStateResponse.DataBean> dataBeans = response.getData();
                            // Only the first record is used; a null or empty list leaves the
                            // layout as it was inflated.
                            if (dataBeans != null && dataBeans.size() != 0) {
                                AuthenticateStateResponse.DataBean bean = dataBeans.get(0);
                                // "0" shows the verified name and ID number and turns the subtitle
                                // into a coloured re-verify link. "2" hides those two rows and
                                // shows the review reason and the retry button. Any other value
                                // changes nothing.
                                switch (bean.getAuthType()) {
                                    case "0":
                                        mIvState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.c014_cg_normal));
                                        mTvName.setText(bean.getName());
                                        mTvNumber.setText(bean.getIdentityCard());
                                        mTvState.setText("\u5df2\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\uff01");
                                        mSubtitle.setText("\u518d\u6b21\u8ba4\u8bc1");
                                        mSubtitle.setVisibility(View.VISIBLE);
                                        mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.F56A00));
                                        break;
                                    case "2":
                                        mIvState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.c014_sb_normal));
                                        mLlName.setVisibility(View.GONE);
                                        mLlNumber.setVisibility(View.GONE);
                                        mLlReason.setVisibility(View.VISIBLE);
                                        mTvReason.setText(bean.getAuthResults());
                                        mBtnAgain.setVisibility(View.VISIBLE);
                                        mTvState.setText("\u5ba1\u6838\u5931\u8d25\uff01");
                                        mRealPhoto = bean.getRealPhoto();
                                        mIdentityFront = bean.getIdentityFront();
                                        mIdentityBack = bean.getIdentityBack();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("\u5b9e\u540d\u8ba4\u8bc1");
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate_state;
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AuthenticateStateActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * Use this variant when the caller needs to learn that verification succeeded; start does not
     * deliver a result.
     */
    public static void startForResult(Fragment fragment, String phone, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AuthenticateStateActivity.class);
        intent.putExtra("phone", phone);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_CODE closes this screen; a cancelled certification returns
        // the user here unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
