/*
 * Lets the user write a complaint about the record whose id arrives as the "salaryId" extra, and
 * submits it after a warning dialog. start() puts the id in the intent and initView() reads it
 * back into salaryId. The submit button checks for text, then shows CheckDialog. Only its ensure
 * button calls submit(), which sends the text and id. A response code of 0 shows a toast and
 * finishes the screen; any other code shows the server message and keeps the screen open.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.ui.dialog.CheckDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.number)
    TextView mNumber;

    /**
     * Set once in initView(); it is null if the activity was started without the extra, and is
     * sent to the server unchanged.
     */
    private String salaryId;

    /**
     * Reads the text at send time, not at dialog time. Errors go to the base class's
     * onRequestFailed, and completion hides the loading indicator.
     */
    private void submit() {
        RequestManager.submitComplaint(mEtContent.getText().toString(),salaryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        onRequestFailed(throwable);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base class so it can be tracked with the
                        // activity's other requests.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // A null response is ignored with no message. Code 0 counts as success and
                        // anything else counts as failure.
                        if (booleanResponse != null){
                          if (booleanResponse.getCode() == 0){
                            showToast("投诉提交成功");
                            finish();
                          }else {
                            showToast(booleanResponse.getMsg());
                          }
                        }

                    }
                });
    }

    /**
     * The id travels under the key "salaryId", which initView() must read with the same key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("salaryId",id);
        context.startActivity(intent);
    }


    @OnClick({R.id.back, R.id.btn_complete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_complete:
                // Only an empty field is rejected; whitespace-only text has length above zero and
                // goes through.
                if (TextUtils.isEmpty(mEtContent.getText().toString())){
                    showToast("请输入您想要投诉的内容");
                    return;
                }

                // A new dialog is built on each click. Cancel only dismisses it, so nothing is
                // sent.
                CheckDialog checkDialog = new CheckDialog(mContext);
                checkDialog.showTitle("投诉相关");
                checkDialog.setSubTitle("监管部门将会受到您的相关投诉，如果恶意投诉，将有可能会被行政处罚！");
                checkDialog.setCancelText("取消");
                checkDialog.setCancelTextColor(R.color.FF6666);
                checkDialog.setCancelListener(view -> {
                    checkDialog.dismiss();
                });
                checkDialog.setEnsureText("坚持投诉");
                checkDialog.setEnsureTextColor(R.color.theme_color);
                checkDialog.setEnsureListener(view -> {
                    // submit() only starts the request, so the dialog closes at once while the
                    // result arrives later.
                    submit();
                    checkDialog.dismiss();
                });
                checkDialog.show();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("我要投诉");
        salaryId = getIntent().getStringExtra("salaryId");

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example 37 characters gives "37/200".
                // This watcher only displays the count and does not cut the text.
                mNumber.setText(s.length()+"/200");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }
}
