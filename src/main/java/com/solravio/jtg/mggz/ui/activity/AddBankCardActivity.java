/*
 * Lets the user bind a bank card: the bank is chosen on a separate list screen whose reply comes
 * back through onActivityResult, and the card number is typed in. The confirm button validates
 * both, then sends them to the server together with the cached user name. The chosen bank lives in
 * bankId and bankName, which only the list screen's reply sets, while userName is read from the
 * cache once in initView. On a success code the screen posts an event, reports RESULT_OK to its
 * caller and closes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AddBankCardBean;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p/>
 * 描述：添加银行卡
 */

public class AddBankCardActivity extends BaseActivity {

    /**
     * Request code used when opening the bank list; onActivityResult matches against it to
     * recognise the list's reply.
     */
    private static final int REQUEST_BANK = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;

    /**
     * Set together from the bank list reply; bankName doubles as the flag checked before
     * submitting, and bankId is sent as the top bank code.
     */
    private String bankId;
    private String bankName;
    /**
     * Read from the cache under the key name in initView, with an empty string as fallback; it is
     * both shown on screen and sent with the card.
     */
    private String userName;

    /**
     * Opens this screen for a result, so the caller's onActivityResult receives RESULT_OK under
     * the given requestCode after a successful bind.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply to the bank list request updates the chosen bank; a cancelled
        // list leaves the earlier choice as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BANK) {
                bankId = data.getStringExtra("bankId");
                bankName = data.getStringExtra("bankName");

                mTvBank.setText(bankName);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData() {

    }

    /**
     * The three bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_bank, R.id.back, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ensure:
                // Checks run in order (bank chosen, number present, at least 8 characters) and
                // stop at the first failure with a toast; for example a 7-digit entry reaches the
                // third check and is rejected, while 8 digits go on to the request.
                if (TextUtils.isEmpty(bankName)) {
                    showToast("请选择绑定的银行");
                    return;
                }
                if (TextUtils.isEmpty(mEtBankCardNum.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (mEtBankCardNum.getText().toString().length() < 8) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                // Bundles the cached name, the selected bank and the typed number into the request
                // body; the number is sent exactly as typed.
                AddBankCardBean addBankCardBean = new AddBankCardBean();
                addBankCardBean.setUserName(userName);
                addBankCardBean.setPayRollBankName(bankName);
                addBankCardBean.setPayRollTopBankCode(bankId);
                addBankCardBean.setPayRollBankCardNumber(mEtBankCardNum.getText().toString());
                RequestManager.addBankCard(addBankCardBean)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Observer<BaseResponse<Boolean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                                if (booleanBaseResponse != null) {
                                    // A code of 0 counts as success; any other code shows the
                                    // server's message and keeps the screen open for correction,
                                    // and a null response changes nothing.
                                    if (booleanBaseResponse.getCode() == 0) {
                                        showToast("银行卡绑定成功");
                                        // Posts an Event built with 4 to the event bus before
                                        // finishing, so subscribers to that event are notified of
                                        // the bind.
                                        EventBusHelper.post(new Event(4));
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        showToast(booleanBaseResponse.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                onRequestFailed(t);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
                break;
            case R.id.tv_bank:
                // The chosen bank comes back through onActivityResult under REQUEST_BANK.
                BankListActivity.start(mActivity, REQUEST_BANK);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("新增银行卡");
        userName = (String) getCache("name", "");
        mTvName.setText(userName);
    }




}
