/*
 * Shows a message screen made of a child message list plus two summary rows above it, one fed by
 * the gold-coin drawer request and one by the trade drawer request. bindViews builds both rows
 * hidden and hands the list area to a MessageListFragment. refreshDrawerMsgs then fills each row
 * from its own request and shows the row only when the reply is usable. Tapping a row opens its
 * detail screen for a result, and an OK result refreshes both rows. The clear button asks for
 * confirmation, calls the clear request, then tells the list fragment to reload.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.DrawerMsgResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.MessageResponse;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.ui.activity.GoldCoinListActivity;
import com.solravio.jtg.mggz.ui.activity.TradeMessageListActivity;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageFragment extends BaseFragment {

    /**
     * Both row click targets use this request code, so a single check in onActivityResult covers
     * either detail screen.
     */
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.drawer_msg_container)
    LinearLayout drawerMsgContainer;

    /**
     * The clear-message observer uses this to reload the list; it is set in bindViews, which has
     * to run before a clear completes.
     */
    MessageListFragment messageListFragment;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is fetched here; the two rows fill only when refreshDrawerMsgs is called.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Index 0 is the gold-coin row and index 1 the trade row, matching the order bindViews adds
     * them in.
     */
    private View getFirstDrawerView() {
        return drawerMsgContainer.getChildAt(0);
    }

    private View getSecondDrawerView() {
        return drawerMsgContainer.getChildAt(1);
    }

    /**
     * The subscription goes to addDisposable along with the fragment's other requests.
     */
    private void loadFirstDrawerMsg() {
        RequestManager.getGoldCoinDrawerMsg()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<DrawerMsgResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // A failed request hides the row instead of leaving earlier text visible.
                        getFirstDrawerView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<DrawerMsgResponse> response) {
                        View drawerView = getFirstDrawerView();
                        // The row becomes visible only when the code is 0 and both the data and
                        // its sysUmsMsg record exist; every other reply falls through to the hide
                        // at the end.
                        if (response.getCode() == 0) {
                            DrawerMsgResponse drawerMsg = response.getData();
                            if (drawerMsg != null) {
                                MessageResponse.DataBean.RecordsBean recordsBean = drawerMsg.getSysUmsMsg();
                                // The name goes through Html.fromHtml so markup in it renders,
                                // while the description and time are set as plain text.
                                if (recordsBean != null) {
                                    ((TextView)drawerView.findViewById(R.id.title)).setText(Html.fromHtml(recordsBean.getName()));
                                    ((TextView)drawerView.findViewById(R.id.content)).setText(recordsBean.getDescs());
                                    ((TextView)drawerView.findViewById(R.id.time)).setText(recordsBean.getCreateTime());
                                    // The status indicator appears only while the reply flags
                                    // unread messages.
                                    drawerView.findViewById(R.id.status).setVisibility(drawerMsg.isHasUnRead() ? View.VISIBLE : View.GONE);
                                    drawerView.setVisibility(View.VISIBLE);
                                    // Returning here skips the final hide, which catches every
                                    // incomplete reply.
                                    return;
                                }
                            }
                        }
                        drawerView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Follows the same flow as loadFirstDrawerMsg, but for the trade request and the row at index
     * 1.
     */
    private void loadSecondDrawerMsg() {
        RequestManager.getTradeDrawerMsg()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<DrawerMsgResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        getSecondDrawerView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<DrawerMsgResponse> response) {
                        View drawerView = getSecondDrawerView();
                        if (response.getCode() == 0) {
                            DrawerMsgResponse drawerMsg = response.getData();
                            if (drawerMsg != null) {
                                MessageResponse.DataBean.RecordsBean recordsBean = drawerMsg.getSysUmsMsg();
                                if (recordsBean != null) {
                                    ((TextView)drawerView.findViewById(R.id.title)).setText(Html.fromHtml(recordsBean.getName()));
                                    ((TextView)drawerView.findViewById(R.id.content)).setText(recordsBean.getDescs());
                                    ((TextView)drawerView.findViewById(R.id.time)).setText(recordsBean.getCreateTime());
                                    drawerView.findViewById(R.id.status).setVisibility(drawerMsg.isHasUnRead() ? View.VISIBLE : View.GONE);
                                    drawerView.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                        drawerView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Starts both row requests independently, so one row can show while the other hides. It then
     * posts Event(21) without waiting for either reply.
     */
    public void refreshDrawerMsgs() {
        loadFirstDrawerMsg();
        loadSecondDrawerMsg();
        EventBusHelper.post(new Event(21));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        messageListFragment = MessageListFragment.newInstance();
        replaceFragment(R.id.message_container, messageListFragment);

        // Clearing first keeps exactly two children even if bindViews runs again, which the
        // index-based getters rely on.
        drawerMsgContainer.removeAllViews();
        for (int i = 0; i < 2; i++) {
            // The row is inflated without a parent, so it gets explicit match-parent width and
            // wrap-content height params before being added.
            View drawerView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_layout, null, false);
            drawerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            drawerView.setVisibility(View.GONE);

            drawerMsgContainer.addView(drawerView, i);
        }
        // Both rows start their detail screens from this fragment with REQUEST_CODE, so the result
        // comes back to onActivityResult below.
        getFirstDrawerView().setOnClickListener(view -> GoldCoinListActivity.start(this, REQUEST_CODE));
        getSecondDrawerView().setOnClickListener(view -> TradeMessageListActivity.startForResult(this, REQUEST_CODE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE reloads the rows; any other result leaves them as
        // they are.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            refreshDrawerMsgs();
        }
    }

    @OnClick(R.id.clear_msg)
    public void onViewClicked() {
        // Confirming dismisses the dialog before starting the clear, and cancel only dismisses it.
        new DoubleButtonDialog.Builder(activity)
                .setContentText("清空后，无法恢复，确定清空吗？")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                    dialog.dismiss();
                    clearMsg();
                })
                .show();
    }

    @SingleClick
    private void clearMsg() {
        // The loading indicator is hidden in the observer's onComplete.
        showLoading();
        RequestManager.clearMessage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ClearMsgObserver(this));
    }

    /**
     * A static observer that reaches the fragment through an explicit reference and uses its
     * error, loading, disposable and toast helpers.
     */
    private static class ClearMsgObserver implements Observer<BaseResponse> {
        private final MessageFragment fragment;

        ClearMsgObserver(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onError(Throwable e) {
            fragment.handleError(e);
        }

        @Override
        public void onComplete() {
            fragment.hideLoading();
        }

        @Override
        public void onSubscribe(Disposable d) {
            fragment.addDisposable(d);
        }

        @Override
        public void onNext(BaseResponse response) {
            // Code 0 shows a success toast and reloads the list; any other code shows the server's
            // message instead.
            if (response.getCode() == 0) {
                fragment.showToast("清除成功");
                fragment.messageListFragment.refreshData();
            } else {
                fragment.showToast(response.getMsg());
            }
        }
    }
}
