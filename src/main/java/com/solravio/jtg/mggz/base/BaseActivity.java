/*
 * Gives every screen shared plumbing: the BaseView operations backed by the app cache, toasts, a
 * counted wait dialog, and status hints drawn over the window's decor view through hintHelper.
 * Network failures enter through handleError, which reads 400 bodies itself and hands everything
 * else to onRequestFailed, an override point that list screens replace. showLoading and
 * hideLoading share loadingCount, so each showLoading should be matched by one hideLoading. The
 * lifecycle keeps ActivityStack up to date: initView pushes the activity, onResume marks it
 * current, and onDestroy removes it after disposing subscriptions and closing the dialog.
 */
package com.solravio.jtg.mggz.base;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.BaseUiActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.app.helper.ActivityStack;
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

/**
 * 自定义的BaseActivity，
 * 方便对Activity的公共动作统一处理
 */
@SuppressWarnings("unused")
public abstract class BaseActivity extends BaseUiActivity implements BaseView {

    /**
     * Created lazily by addDisposable and disposed as a group in onDestroy, so RxJava
     * subscriptions end with the activity.
     */
    private CompositeDisposable disposables;
    protected HintHelper hintHelper = new HintHelper();
    private BaseDialog waitDialog;
    /**
     * Number of showLoading calls not yet matched by hideLoading; the delayed show only fires
     * while it is above zero.
     */
    private int loadingCount;

    public void replaceFragment(int id, Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of the change being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(id, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void showRequestHint(String message) {
        hintHelper.showHint(this.getRootView(), R.mipmap.icon_hint_request, message);
    }

    @Override
    public void putCache(@NonNull String key, Object obj) {
        MyApplication.getInstance().getCacheHelper().put(key, obj);
    }

    /**
     * Only an HttpException whose code() is 400 has its body read as BaseResponse and its message shown. Any
     * other throwable goes to onRequestFailed.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
            ResponseBody result = ((HttpException) throwable).response().errorBody();
            try {
                Gson gson = new Gson();
                // A null error body, or JSON that does not parse into a message, throws inside the
                // try, so it is only printed and the method still reaches hideLoading.
                BaseResponse response = gson.fromJson(result.string(), BaseResponse.class);
                showToast(response.getMsg());
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            hideLoading();
        } else {
            onRequestFailed(throwable);
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        hideLoading();
        // ErrorMessages turns the throwable into text; list subclasses replace this method, so the
        // non-400 path of handleError reaches their version.
        showToast(ErrorMessages.getErrorMessage(throwable));
    }

    @Override
    public void showToast(@NonNull String message) {
        ToastUtils.show(message);
    }

    protected final void hideHint() {
        hintHelper.hideHint();
    }

    protected final void showEmptyHint(String message) {
        hintHelper.showHint(this.getRootView(), R.mipmap.icon_hint_empty, message);
    }

    public void showHint(@DrawableRes int drawableId, @StringRes int messageId) {
        hintHelper.showHintRes(this.getRootView(), drawableId, messageId);
    }

    @Override
    public void showLoading() {
        showWaitDialog("加载中");
    }

    public void showWaitDialog(String msg) {
        // The dialog is built once with the first message; later calls reuse it, so a different
        // msg passed afterwards is not shown.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(activity)
                    .setMessage(msg)
                    .setCancelable(false)
                    .create();
        }
        // 延迟显示，短时间内结束的加载不弹出对话框
        waitDialog.postDelayed(() -> {
            if (loadingCount > 0 && waitDialog != null && !waitDialog.isShowing()) {
                waitDialog.show();
            }
        }, 300);
        // Incremented after posting; the posted check still sees the new value because it runs
        // only after the delay.
        loadingCount++;
    }

    @Override
    public void hideLoading() {
        // Only the call that takes the count from 1 to 0 dismisses. Example: two showLoading calls
        // give 2; the first hideLoading leaves the dialog up at 1, the second dismisses it and
        // reaches 0. Calls at 0 change nothing.
        if (loadingCount == 1) {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
        if (loadingCount > 0) {
            loadingCount--;
        }
    }

    @Override
    public Object getCache(@NonNull String key, Object defaultValue) {
        return MyApplication.getInstance().getCacheHelper().get(key, defaultValue);
    }

    protected final View getRootView() {
        return getWindow().getDecorView();
    }

    @Override
    protected void onDestroy() {
        if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
        hideKeyboard();
        ActivityStack.getInstance().remove(activity);
        // Zeroing the count makes any still-pending delayed check skip its show, and the open
        // dialog is closed next.
        loadingCount = 0;
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    protected void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getCurrentFocus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengHelper.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengHelper.onResume(this);
        // Marks this activity as the current one each time it returns to the foreground, not only
        // when it is first created.
        ActivityStack.getInstance().setCurrent(activity);
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pushed once here; onDestroy removes the same activity.
        ActivityStack.getInstance().push(activity);
        if (needImmersion()) {
            ImmersionBar bar = ImmersionBar.with(activity);
            bar.statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white);
            // configImmersion lets a subclass change or add to the defaults above before init
            // applies them; returning false from needImmersion skips the whole block.
            configImmersion(bar).init();
        }
    }

    protected boolean needImmersion() {
        return true;
    }

    protected ImmersionBar configImmersion(@NonNull ImmersionBar bar) {
        return bar;
    }

}
