/*
 * Base fragment that gives subclasses shared view binding, a counted loading dialog, toasts, cache
 * access, RxJava subscription cleanup and server error display. Views are bound by ButterKnife in
 * bindViews and unbound in onDestroyView. Subscriptions registered through addDisposable are
 * disposed together in onDestroy. showLoading and hideLoading share waitCount, so overlapping
 * requests keep one dialog open until the last one finishes. handleError turns an HTTP 400 into a
 * toast of the server's message and sends every other failure to onRequestFailed, which also
 * lowers the loading count.
 */
package com.solravio.jtg.mggz.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.BaseUiFragment;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.app.helper.ErrorMessages;
import com.solravio.jtg.app.helper.HintHelper;
import com.solravio.jtg.mggz.ui.dialog.WaitDialog;
import com.solravio.jtg.mggz.umeng.UmengHelper;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import java.io.IOException;

public abstract class BaseFragment extends BaseUiFragment implements BaseView {
    /**
     * Set by bindViews; stays null if the view was never bound, which onDestroyView checks before
     * unbinding.
     */
    private Unbinder unbinder;

    protected HintHelper statusHelper = new HintHelper();

    private CompositeDisposable disposables;

    private BaseDialog waitDialog;
    /**
     * Number of showLoading calls not yet matched by hideLoading. The dialog is dismissed only
     * when the last of them is hidden, and the count is never lowered below zero.
     */
    private int waitCount;

    @Override
    protected void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public final void showLoading() {
        showDelayedWaitDialog("加载中");
    }

    // The dialog is only shown if loading is still pending after the delay
    private void showDelayedWaitDialog(String message) {
        // The dialog is built once, with the message of the first call, and then reused for the
        // life of the fragment.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(activity).setMessage(message).setCancelable(false).create();
        }
        // The delayed check reads waitCount as it stands 300 ms later. Example: showLoading
        // followed by hideLoading 100 ms later leaves the count at 0 when the check runs, so no
        // dialog flashes for a fast request.
        waitDialog.postDelayed(() -> {
            if (waitCount > 0) {
                if (waitDialog != null && !waitDialog.isShowing()) {
                    waitDialog.show();
                }
            }
        }, 300);
        waitCount++;
    }

    @Override
    public final void hideLoading() {
        // Posted to the UI thread so the dialog can be dismissed when this is called from a
        // network callback thread.
        activity.runOnUiThread(() -> {
            // Dismiss only on the last outstanding request. With waitCount 2, the first
            // hideLoading just lowers it to 1 and the dialog stays open.
            if (waitCount == 1) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }

            if (waitCount > 0) {
                waitCount--;
            }

        });
    }

    public void showStatusView(@DrawableRes int flag, @StringRes int resId) {
        statusHelper.showStatus(getContentView(), flag, resId);
    }

    @Override
    public final void showToast(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public final void putCache(@NonNull String key, Object obj) {
        MyApplication.getInstance().getCacheHelper().put(key, obj);
    }

    @Override
    public final Object getCache(@NonNull String key, Object defaultObject) {
        return MyApplication.getInstance().getCacheHelper().get(key, defaultObject);
    }

    @Override
    public final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription added through addDisposable, so their callbacks no longer
        // reach this destroyed fragment.
        if (disposables != null && disposables.size() > 0) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }

        statusHelper.release();

        // The counter is reset before dismissing, so a delayed show check that is still pending
        // sees 0 and does not reopen the dialog.
        waitCount = 0;
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Each failure undoes one showLoading before the text from ErrorMessages is shown as a
        // toast.
        activity.runOnUiThread(() -> {
            hideLoading();
            showToast(ErrorMessages.getErrorMessage(throwable));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengHelper.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengHelper.onResume(this);
    }

    public void replaceFragment(int layoutId, Fragment f) {
        // commitAllowingStateLoss lets the swap go through even after the state has been saved,
        // but that change may then be lost if the fragment is later restored.
        getChildFragmentManager().beginTransaction().replace(layoutId, f).commitAllowingStateLoss();
    }

    protected final View getContentView() {
        return rootView;
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
    }

    // A 400 response carries the server message in its error body
    public void handleError(Throwable throwable) {
        // If reading or parsing the body fails, the error is only printed. The loading count is
        // still lowered before returning, so a 400 response never reaches onRequestFailed.
        if (throwable instanceof HttpException)
            if (((HttpException) throwable).code() == 400) {
                ResponseBody body = ((HttpException) throwable).response().errorBody();
                try {
                    // The error body is read once as a string and parsed into BaseResponse; its
                    // msg becomes the toast text.
                    showToast(new Gson().fromJson(body.string(), BaseResponse.class).getMsg());
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                hideLoading();
                return;
            }

        onRequestFailed(throwable);
    }

}
