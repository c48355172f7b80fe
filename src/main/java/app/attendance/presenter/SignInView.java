package app.attendance.presenter;

import com.solravio.jtg.mggz.entity.OtherProjectSignInGroupResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;

import d.a.u0.c_2;

/**
 * Receives every result from SignInPresenter. Each request also hands its c_2 to addDisposable so
 * the view can hold it.
 */
public interface SignInView {
    void showError(String error);

    void onError2(Throwable e);

    void showToast(String error);

    void onCodeError(int code, String msg);

    void showLoading();

    void hideLoading();

    void addDisposable(c_2 d);

    void onSignSuccess();
    void showSignMessage(String message);


    /**
     * Called only when the response's data field is null. The bean already carries the uploaded
     * image path.
     */
    void onOtherProjectSignIn(OtherProjectSignInGroupResponse response, SignParamBean bean);

    void onGroupCompareSuccess(SignParamBean bean);
}
