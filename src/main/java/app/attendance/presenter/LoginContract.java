/*
 * Two callbacks LoginPresenter invokes after a successful login, in order: onTokenSaved, then
 * onLoginSuccess.
 */
package app.attendance.presenter;

import com.solravio.jtg.mggz.base.BaseView;
import com.solravio.jtg.mggz.entity.TokenResponse;

public interface LoginContract {

    interface LoginView extends BaseView {
        void onTokenSaved(TokenResponse response);

        void onLoginSuccess(TokenResponse response);
    }
}
