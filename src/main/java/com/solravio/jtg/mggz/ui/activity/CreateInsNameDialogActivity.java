/*
 * Shows a small form for a name and, on confirm, asks the server to create a user with it. On
 * success it caches the returned id and closes. The frame layout, the cancel text and the back key
 * all close the screen through onBackPressed, which hides the keyboard first. Loading is shown
 * before the request and hidden when it completes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.CreateInsUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CreateInsNameDialogActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText mName;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateInsNameDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_ins_name_dialog;
    }

    @OnClick({R.id.frame_layout, R.id.tv_cancel, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the frame layout or on cancel closes the screen the same way as the back
            // key.
            case R.id.frame_layout:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_ensure:
                createInsUser();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void createInsUser() {
        showLoading();
        // The name is sent exactly as typed, with no trimming and no emptiness check.
        RequestManager.createInsUser(mName.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CreateInsUserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden only on completion. The error path is
                        // left to handleError.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CreateInsUserResponse response) {
                        // A null response, or one with code 0 but no data, leaves the screen open
                        // with no toast.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            CreateInsUserResponse.DataBean bean = response.getData();
                            if (bean != null) {
                                showToast("创建成功");
                                // The new user's snapUserSid is stored under the cache key
                                // "ins_id" before the screen closes, so it is saved even though
                                // the screen goes away.
                                putCache("ins_id", bean.getSnapUserSid());
                                onBackPressed();
                            }
                        } else {
                            // Any non-zero code shows the server's message and keeps the form open
                            // for another try.
                            showToast(response.getMsg());
                        }
                    }
                });
    }
}
