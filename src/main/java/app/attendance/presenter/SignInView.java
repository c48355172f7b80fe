package app.attendance.presenter;

import com.solravio.jtg.mggz.entity.OtherProjectSignInGroupResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;

import io.reactivex.disposables.Disposable;

/**
 * Receives every result from SignInPresenter. Each request also hands its Disposable to
 * addDisposable so the view can hold it.
 */
public interface SignInView {
    void showError(String error);

    void onRequestFailed(Throwable e);

    void showToast(String error);

    void onCodeError(int code, String msg);

    void showLoading();

    void hideLoading();

    void addDisposable(Disposable d);

    void onSignSuccess();
    void showSignMessage(String message);


    /**
     * Called only when the response's data field is null. The bean already carries the uploaded
     * image path.
     */
    void onOtherProjectSignIn(OtherProjectSignInGroupResponse response, SignParamBean bean);

    void onGroupCompareSuccess(SignParamBean bean);
}
