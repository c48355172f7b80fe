/*
 * Lets the user replace the card number on one existing bank card record. The caller passes the
 * record as a serializable "bank" extra through start or startFromFragment, and both open this
 * screen for a result. initView reads the record and shows the holder name (from the cache), the
 * bank name and the old number. Save checks that the input is not empty, then saveNewCardNumber
 * sends the record's jid, the current bank name and code, and the trimmed new number. On code 0 it
 * sets RESULT_OK and finishes. A bank picked in a REQUEST_BANK_SELECT result overwrites bankName
 * and bankId before the save reads them.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AddBankCardBean;
import com.solravio.jtg.mggz.entity.BankCardListResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateBankCardActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks before taking a bank-selection result.
     */
    private static final int REQUEST_BANK_SELECT = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_old_card_number)
    TextView mTvOldCardNumber;
    @BindView(R.id.et_new_card_number)
    EditText mEtNewCardNumber;

    /**
     * Record handed over by the launcher; its jid tells the save request which card to update.
     */
    private BankCardListResponse.DataBean.RecordsBean bankCard;
    /**
     * Bank code sent on save; it is set only from a bank-selection result, so it stays null until
     * one arrives.
     */
    private String bankId;
    /**
     * Starts as the record's bank name in initView and is replaced by the name of a selected bank.
     */
    private String bankName;

    /**
     * Builds the update from the loaded record plus the current bank fields, shows the loading
     * indicator and subscribes; the disposable goes to addDisposable so the request is tracked by
     * the activity.
     */
    private void saveNewCardNumber() {
        AddBankCardBean requestBody = new AddBankCardBean();
        requestBody.setJid(bankCard.getJid());
        requestBody.setPayRollBankName(bankName);
        requestBody.setPayRollTopBankCode(bankId);
        requestBody.setPayRollBankCardNumber(mEtNewCardNumber.getText().toString().trim());

        showLoading();
        RequestManager.saveBankCard(requestBody).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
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
            public void onNext(BaseResponse<Object> response) {
                if (response != null) {
                    // Code 0 is success; any other code shows the server's message and leaves the
                    // screen open so the user can try again.
                    if (response.getCode() == 0) {
                        showToast("银行卡号修改成功");
                        // RESULT_OK tells the screen that launched this one for a result that the
                        // card number changed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Opens for a result so the caller learns through onActivityResult whether a save happened;
     * the record must be Serializable because initView reads it with getSerializableExtra.
     */
    public static void start(Activity activity, BankCardListResponse.DataBean.RecordsBean bankCard, int requestCode) {
        Intent intent = new Intent(activity, UpdateBankCardActivity.class);
        intent.putExtra("bank", bankCard);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: launching through the fragment sends the result to the fragment's
     * onActivityResult instead of the host activity's.
     */
    public static void startFromFragment(Fragment fragment, BankCardListResponse.DataBean.RecordsBean bankCard, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), UpdateBankCardActivity.class);
        intent.putExtra("bank", bankCard);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK filters out cancelled picks, and the request code filters out results meant
        // for other requests.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BANK_SELECT) {
            bankId = data.getStringExtra("bankId");
            bankName = data.getStringExtra("bankName");
            mTvBankName.setText(bankName);
        }
    }

    @OnClick({R.id.back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                // An empty field shows a prompt instead of sending a request.
                if (TextUtils.isEmpty(mEtNewCardNumber.getText().toString())) {
                    showToast("请输入新的银行卡号");
                } else {
                    saveNewCardNumber();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        super.initView();

        mTitle.setText("修改银行卡号");
        // The key "bank" must match the one that start and startFromFragment write.
        bankCard = (BankCardListResponse.DataBean.RecordsBean) getIntent().getSerializableExtra("bank");
        // Holder name comes from the shared cache and falls back to the given default when nothing
        // is stored.
        String name = (String) getCache("name", "");
        bankName = bankCard.getBankName();
        String bankNumber = bankCard.getCardNumber();
        mTvName.setText(name);
        mTvBankName.setText(bankName);
        mTvOldCardNumber.setText(bankNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_bank_card;
    }
}
