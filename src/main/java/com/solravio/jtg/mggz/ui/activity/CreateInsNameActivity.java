/*
 * Asks for a nickname and creates a user with it through createInsUser. On success it caches the
 * returned id under "ins_id" and closes, reporting RESULT_OK only when launched with publish set.
 * A server error is shown inline in mTvState, and the next edit hides it. Closing always goes
 * through onBackPressed(), which hides the keyboard first.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.CreateInsUserResponse;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CreateInsNameActivity extends BaseActivity {

    /**
     * onActivityResult forwards RESULT_OK and closes only for a child result with this request
     * code.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_state)
    TextView mTvState;

    /**
     * Read from the "publish" extra in initView(). Only the Fragment overload of startForResult
     * puts it, so the other launchers leave it false.
     */
    private boolean publish;

    /**
     * Shows the loading indicator itself, and onComplete hides it.
     */
    private void submitName() {
        showLoading();
        RequestManager.createInsUser(mEtName.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CreateInsUserResponse>() {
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
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(CreateInsUserResponse createInsUserResponse) {
                        if (createInsUserResponse != null){
                            if (createInsUserResponse.getCode() == 0){
                                CreateInsUserResponse.DataBean data = createInsUserResponse.getData();
                                // With code 0 but no data, nothing is cached, shown or closed.
                                if (data != null){
                                    showToast("创建成功");
                                    // Stores the server's user id so other screens can read it
                                    // from the same cache key.
                                    putCache("ins_id",data.getSnapUserSid());
                                    // Without publish no result is set, so the caller sees
                                    // Android's default cancelled result.
                                    if (publish) setResult(Activity.RESULT_OK);
                                    onBackPressed();
                                }
                            }else {
                                // The failure text stays visible until the user edits the name.
                                mTvState.setVisibility(View.VISIBLE);
                                mTvState.setText(createInsUserResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * This overload sends no publish extra, so success closes without RESULT_OK.
     */
    public static void startForResult(Activity context, int code) {
        Intent intent = new Intent(context, CreateInsNameActivity.class);
        context.startActivityForResult(intent, code);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateInsNameActivity.class);
        context.startActivity(intent);
    }

    /**
     * The request code is passed to the fragment, and the publish flag decides whether success
     * reports RESULT_OK.
     */
    public static void startForResult(Fragment context, boolean publish, int code) {
        Intent intent = new Intent(context.getContext(), CreateInsNameActivity.class);
        intent.putExtra("publish", publish);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @OnClick({R.id.back, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_ensure:
                // Only empty input is blocked; spaces alone are sent.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入您的昵称");
                    return;
                }
                submitName();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("创建昵称");

        publish = getIntent().getBooleanExtra("publish", false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change hides the error from the last failed request.
                mTvState.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs before super closes the screen, so the back button, the back view and a successful
        // save all close without a keyboard left open.
        KeyboardUtil.hideKeyboard(mEtName);
        super.onBackPressed();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_ins_name;
    }
}
