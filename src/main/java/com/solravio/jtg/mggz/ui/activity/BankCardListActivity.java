/*
 * Lists the user's bank cards page by page, showing the bank name, the card number's last four
 * digits and controls that depend on card type. A row's delete button asks for confirmation and
 * then calls RequestManager.checkFlag with the card jid. Code 0 toasts success and reloads, code 1
 * shows the server message in a single-button dialog, and any other code toasts the message. The
 * update button opens UpdateBankCardActivity, and a RESULT_OK under REQUEST_CODE_EDIT also reloads
 * the list through refreshData.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.BankCardListResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BankCardListActivity extends BaseRecyclerActivity<BankCardListResponse.DataBean.RecordsBean> {

    /**
     * Passed to UpdateBankCardActivity.start and matched in onActivityResult to decide whether to
     * refresh.
     */
    public static final int REQUEST_CODE_EDIT = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BankCardListActivity.class));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, BankCardListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // The tail uses at most four characters, so shorter numbers are shown whole. "6222021234"
        // gives length 10 minus 4, so substring(6) is "1234". "12" gives length 2 minus 2, so
        // substring(0) is "12". An empty number gives an empty tail.
        String bankCardNum = item.getCardNumber();
        helper
                .setText(R.id.bank_name, item.getBankName())

                .setText(R.id.bank_card_num, "尾号：" + bankCardNum.substring(bankCardNum.length() - Math.min(4, bankCardNum.length())))

                .setGone(R.id.type_second, item.getCardType() == 2)
                .setGone(R.id.update, item.getCardType() != 2)
                .addOnClickListener(R.id.update)

                .addOnClickListener(R.id.delete);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_bank_card;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("银行卡管理");
        // The position is captured when the row is clicked and resolved to an item again only when
        // the user confirms the delete.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete:
                    DoubleButtonDialog.Builder readyDialog = new DoubleButtonDialog.Builder(mContext);
                    readyDialog.setContentText("确定删除吗？");
                    readyDialog.setCancelText("取消");
                    readyDialog.setCancelListener(v -> readyDialog.dismiss());
                    readyDialog.setEnsureText("确定");
                    readyDialog.setEnsureListener(v -> {
                        deleteCard(getItem(position).getJid());
                        readyDialog.dismiss();
                    });
                    readyDialog.show();
                    break;
                case R.id.update:
                    UpdateBankCardActivity.start(mContext, getItem(position), REQUEST_CODE_EDIT);
                    break;
                default:
                    break;
            }
        });
    }

    private void deleteCard(String jid) {
        // The loading indicator shown here is hidden in onComplete once the request finishes.
        showLoading();
        RequestManager.checkFlag(jid).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Boolean>>() {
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
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        if (booleanBaseResponse != null) {
                            if (booleanBaseResponse.getCode() == 0) {
                                showToast("删除成功");
                                refreshData();
                            } else if (booleanBaseResponse.getCode() == 1) {
                                SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(mContext);
                                builder.setContentLegacy(booleanBaseResponse.getMsg());
                                builder.setEnsureTextLegacy("我知道了");
                                builder.setEnsureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                    }
                                });
                                builder.show();
                            } else {
                                showToast(booleanBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit reloads. A cancelled edit, or any other request code, leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            refreshData();
        }
    }

    @Override
    protected void loadData() {
        // The page comes from the base class's currentPage and pageSize. A non-zero code or null
        // data leaves the list unchanged, with no message.
        RequestManager.getBankCardList(currentPage, pageSize, null).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankCardListResponse>() {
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
                    public void onNext(BankCardListResponse bankCardCountResponse) {
                        if (bankCardCountResponse != null) {
                            if (bankCardCountResponse.getCode() == 0) {
                                BankCardListResponse.DataBean list = bankCardCountResponse.getData();
                                if (list != null) {
                                    setData(list.getRecords());
                                }
                            }
                        }
                    }
                });
    }

}
