/*
 * Shows a read-only screen for an identity check that is still under review. initData sets the
 * fixed title and state text and wires the back button. It then requests the authentication state
 * for the cached "user_uid" and registers the subscription through addDisposable. Errors go to
 * onRequestFailed.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AuthenticateStateResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Real-name certification under review: shows the submitted name and ID number.
 */
public class InAuthenticateActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InAuthenticateActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate_state;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("实名认证");
        ((TextView) findViewById(R.id.tv_state)).setText(R.string.profile_in_review);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The uid is read from the cache with an empty fallback, so the request is sent even when
        // no uid was stored.
        RequestManager.getAuthenticateStateById((String) getCache("user_uid", ""))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateStateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AuthenticateStateResponse response) {
                        // The name and number fields are filled only when the code is zero and the
                        // list has at least one record, and only the first record is used. Any
                        // other reply leaves the layout's own text in place and reports no error.
                        if (response.getCode() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                            ((TextView) findViewById(R.id.tv_name)).setText(response.getData().get(0).getName());
                            ((TextView) findViewById(R.id.tv_number)).setText(response.getData().get(0).getIdentityCard());
                        }
                    }
                });
    }
}
