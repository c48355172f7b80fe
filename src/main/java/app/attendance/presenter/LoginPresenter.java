/*
 * Logs a user in through two chained requests and reports the outcome to a
 * LoginContract.LoginView. login calls RequestManager.loginWorkmate; when its response code is 0,
 * the view gets onTokenSaved, and fetchToken then sends the same credentials to loginByPassword,
 * whose non-null response goes to onLoginSuccess. Both requests run through
 * RxSchedulers.applySchedulers, show loading before they start and register their Disposable with
 * the view through addDisposable.
 */
package app.attendance.presenter;

import com.google.gson.Gson;
import com.solravio.jtg.mggz.entity.StringResponse;
import com.solravio.jtg.mggz.entity.TokenResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import java.io.IOException;

public class LoginPresenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Set once in the constructor; every callback of both requests goes to this view.
     */
    private LoginContract.LoginView view;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    /**
     * Private second step, reached only from login's onNext after a code-0 response; it does not
     * check the response code and passes any non-null TokenResponse to onLoginSuccess.
     */
    private void fetchToken(final String account, final String password) {
        view.showLoading();
        RequestManager.loginByPassword(account, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden in onError as well as in onComplete.
                        view.onRequestFailed(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response != null) {
                            view.onLoginSuccess(response);
                        }
                    }
                });
    }

    public void login(final String account, final String password) {
        view.showLoading();
        RequestManager.loginWorkmate(account, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only an HttpException with code() equal to 426 or 401 gets special handling. Both
                        // show a toast, hide loading and return without calling onRequestFailed. Any
                        // other error falls through to onRequestFailed.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            if (error.code() == 426) {
                                // For 426 the server's error body is read as JSON into a
                                // StringResponse, and its msg is shown as a toast.
                                ResponseBody errorBody = error.response().errorBody();
                                try {
                                    StringResponse result = new Gson().fromJson(errorBody.string(), StringResponse.class);
                                    view.showToast(result.getMsg());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                view.hideLoading();
                                return;
                            }
                            if (error.code() == 401) {
                                view.showToast("账号不存在,请先注册!");
                                view.hideLoading();
                                return;
                            }
                        }
                        // Errors other than HTTP 426 and 401 reach this line, including failures
                        // that are not HttpException at all.
                        view.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response != null) {
                            // Code 0 starts the second step; any other code shows the server's msg
                            // as a toast and stops, so fetchToken does not run. A null response is
                            // ignored.
                            if (response.getCode() == 0) {
                                view.onTokenSaved(response);
                                fetchToken(account, password);
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }
                });
    }


}
