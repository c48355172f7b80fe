/*
 * Lists the user's projects with the bank card bound to each one, filtered by a project type. A
 * row's bind button either confirms and then unbinds the card, or loads the user's cards limited
 * to the project's salary bank code. It then shows a chooser dialog, or opens the add-card screen
 * when no card matches. The picked card is posted together with the project's jid and name. A bind
 * or unbind that succeeds sets RESULT_OK on the host activity and reloads the list. The
 * open-account button fetches a payment status and opens it as an HTML page.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BankCardListResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.ProjectBindBankCardBean;
import com.solravio.jtg.mggz.entity.ProjectBindBankCardListResponse;
import com.solravio.jtg.mggz.ui.activity.AddBankCardActivity;
import com.solravio.jtg.mggz.ui.activity.OpenAccountActivity;
import com.solravio.jtg.mggz.ui.dialog.BankCardDialog;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.utils.ListUtil;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProjectBankCardFragment extends
        BaseRecyclerFragment<ProjectBindBankCardListResponse.DataBean.RecordsBean> {
    private static final int REQUEST_CODE = 0;

    /**
     * This filter is sent with every list request. bindViews reads it from the "type" argument,
     * and setProjectTypeAndRefresh replaces it.
     */
    private String projectType;
    /**
     * projectJid, projectName and specialBankCode are copied from the row tapped last. The card
     * dialog's select listener and loadBankCards read them later, so a row must be tapped before a
     * card is chosen.
     */
    private String projectJid;
    private String projectName;
    private String specialBankCode;
    /**
     * Built once in setupDialogActions and reused for every bind.
     */
    private BankCardDialog.BankCardChooseBuilder bankCardDialog;
    /**
     * Holds the cards last given to the chooser; the dialog's select position indexes into this
     * list.
     */
    private List<BankCardListResponse.DataBean.RecordsBean> bankCards;

    /**
     * Stores the new filter, then reloads the list through the base refresh.
     */
    public void setProjectTypeAndRefresh(String fileState) {
        this.projectType = fileState;
        refreshData();
    }

    /**
     * The type is kept in the arguments bundle under "type", and bindViews copies it into
     * projectType.
     */
    public static ProjectBankCardFragment newInstance(String projectType) {
        ProjectBankCardFragment fragment = new ProjectBankCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", projectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Unlike the other loaders in this package, this one does not call super.loadData. It
        // shows the loading state itself and hides it in onComplete.
        showLoading();
        RequestManager.getBindBankCards(currentPage, pageSize, projectType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectBindBankCardListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ProjectBindBankCardListResponse projectBindBankCardListResponse) {
                        // A non-zero code shows the server message, while missing data or records
                        // leave the list as it is.
                        if (projectBindBankCardListResponse != null) {
                            if (projectBindBankCardListResponse.getCode() == 0) {
                                ProjectBindBankCardListResponse.DataBean data
                                        = projectBindBankCardListResponse.getData();
                                if (data != null) {
                                    if (data.getRecords() != null) {
                                        setData(data.getRecords());
                                    }
                                }
                            } else {
                                showToast(projectBindBankCardListResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectType = getArguments().getString("type");
        }
        // Taps on row buttons registered with addOnClickListener in convertItem arrive here. The
        // row's jid, name and bank code are captured before the switch, so an open-account tap
        // updates them as well.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            ProjectBindBankCardListResponse.DataBean.RecordsBean bean =
                    adapter.getData().get(position);
            projectJid = bean.getJid();
            projectName = bean.getProjectName();
            specialBankCode = bean.getSpecialBankCode();
            // A row counts as bound exactly when it has a card number; convertItem uses the same
            // test for its labels.
            boolean isBind = !TextUtils.isEmpty(bean.getCardNumber());
            switch (view.getId()) {
                case R.id.bind:
                    if (isBind) {
                        // Read before the dialog opens, so the confirm lambda holds this row's
                        // binding id.
                        String bindProjectJid = bean.getBindProjectJid();
                        DoubleButtonDialog.Builder builder =
                                new DoubleButtonDialog.Builder(activity);
                        builder.setContentText("解绑以后，您的工资将无法发放到您这张卡里。请谨慎操作！");
                        builder.setEnsureText("确定解绑");
                        // Unbinding happens only after the user confirms; cancel just closes the
                        // dialog.
                        builder.setEnsureListener(v -> {
                            unbindBankCard(bindProjectJid);
                            builder.dismiss();
                        });
                        builder.setCancelListener(v -> builder.dismiss());
                        builder.show();
                    } else {
                        // An unbound row starts the bind flow by loading the user's cards for this
                        // project's salary bank code.
                        loadBankCards(specialBankCode);
                    }
                    break;
                case R.id.open_account:
                    openAccount();
                    break;
                default:
            }
        });
        setupDialogActions();
    }

    /**
     * Sends the binding id for removal. On a zero code it sets RESULT_OK on the host activity so
     * the caller can tell that bindings changed, and reloads the list so the row shows as unbound.
     * Any other code only shows the server message.
     */
    private void unbindBankCard(String bindProjectJid) {
        showLoading();
        RequestManager.removeBankCard(bindProjectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("解绑成功");
                                activity.setResult(Activity.RESULT_OK);
                                refreshData();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the payment status. On a zero code with non-empty data it opens OpenAccountActivity
     * with that data as HTML; empty data opens nothing.
     */
    private void openAccount() {
        showLoading();
        RequestManager.getPaymentStatus()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        // RxJava 2 never emits null items, so the response is used without a null
                        // check.
                        if (response.getCode() == 0) {
                            if (!TextUtils.isEmpty(response.getData())) {
                                OpenAccountActivity.startWithHtml(activity, response.getData());
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_project_bank_card;
    }

    /**
     * In this adapter library, setGone shows the view when its flag is true and sets it to GONE
     * otherwise. The tips block shows only for an unbound row that has a bind description. The
     * body shows for a bound row or one with a description, and the card details only when the row
     * is bound. The open-account button shows only for bank code "102" with a card type other than
     * 2, and type_second only for card type 2.
     */
    @Override
    protected void convertItem(BaseViewHolder helper, ProjectBindBankCardListResponse.DataBean.RecordsBean bean) {
        super.convertItem(helper, bean);
        boolean isBind = !TextUtils.isEmpty(bean.getCardNumber());
        // For example, an unbound row with a bind description shows tips and body but hides the
        // card details. The bank line falls back to a placeholder when the special bank name is
        // empty.
        helper.setText(R.id.project_name, bean.getProjectName())
                .setText(R.id.bank_name, "本项目工资专户银行：" + (TextUtils.isEmpty(
                        bean.getSpecialBankName()) ? "暂无" : bean.getSpecialBankName()))
                .setText(R.id.state, isBind ? "已绑定" : "未绑定")
                .setTextColor(R.id.state, ContextCompat.getColor(activity, isBind ? R.color.FF3ECF : R.color.FF584C))
                .setText(R.id.tips, "绑卡要求：\n" + bean.getSpecialBindDesc())
                .setGone(R.id.tips, !isBind && !TextUtils.isEmpty(bean.getSpecialBindDesc()))
                .setGone(R.id.body, isBind || !TextUtils.isEmpty(bean.getSpecialBindDesc()))
                .setText(R.id.bank_card_name, bean.getBankName())
                .setText(R.id.bank_card_num, "尾号" + bean.getCardNumber())
                .setGone(R.id.bank_card, isBind)
                .setText(R.id.bind, isBind ? "解绑" : "绑定")
                .setBackgroundColor(R.id.bind, ContextCompat.getColor(activity, isBind ? R.color.CCCCCC : R.color.FF447DC9))
                .addOnClickListener(R.id.bind)
                .setGone(R.id.open_account,
                        "102".equals(bean.getSpecialBankCode()) && bean.getCardType() != 2)
                .setGone(R.id.type_second, bean.getCardType() == 2)
                .addOnClickListener(R.id.open_account);
    }

    /**
     * Wires the shared chooser dialog. Its add button opens the add-card screen. Picking a card
     * builds a bind request from that card's jid plus the project jid and name captured at the
     * last row tap.
     */
    private void setupDialogActions() {
        bankCardDialog = new BankCardDialog.BankCardChooseBuilder(activity);
        bankCardDialog.setAddClickListener(view -> {
            AddBankCardActivity.start(activity, 0);
            bankCardDialog.dismiss();
        });
        bankCardDialog.setCardSelectListener((quickAdapter, view, position) -> {
            BankCardListResponse.DataBean.RecordsBean bean
                    = bankCards.get(position);
            ProjectBindBankCardBean bindBean = new ProjectBindBankCardBean();
            bindBean.setBankJid(bean.getJid());
            bindBean.setProjectJid(projectJid);
            bindBean.setProjectName(projectName);
            bindBankCard(bindBean);
            bankCardDialog.dismiss();
        });
    }

    /**
     * Follows the same flow as unbindBankCard: a zero code sets RESULT_OK on the host activity and
     * reloads the list, and other codes show the server message.
     */
    private void bindBankCard(ProjectBindBankCardBean bindBean) {
        showLoading();
        RequestManager.bindBankCard(bindBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("绑定成功");
                                activity.setResult(Activity.RESULT_OK);
                                refreshData();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Fetches one page of up to 200 cards filtered by the project's salary bank code, so cards
     * beyond that count are never offered.
     */
    private void loadBankCards(String specialBankCode) {
        showLoading();
        RequestManager.getBankCardList(1, 200, specialBankCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankCardListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BankCardListResponse bankCardListResponse) {
                        if (bankCardListResponse != null) {
                            if (bankCardListResponse.getCode() == 0) {
                                BankCardListResponse.DataBean data
                                        = bankCardListResponse.getData();
                                if (ListUtil.isNotEmpty(data.getRecords())) {
                                    // A new list is kept so that the dialog's positions map onto
                                    // exactly these records.
                                    bankCards = new ArrayList<>();
                                    bankCards.addAll(data.getRecords());
                                    bankCardDialog.setCards(bankCards);
                                    bankCardDialog.show();
                                } else {
                                    AddBankCardActivity.start(activity, 0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
