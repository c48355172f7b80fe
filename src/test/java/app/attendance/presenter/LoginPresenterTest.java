/*
 * Tests login through LoginPresenter, with Recorder capturing every view call, and also tests an
 * untokened request made through RequestManager directly. The first test sets a password for a
 * number through the SMS code flow and then logs in. It checks that the token reaches both
 * onTokenSaved and onLoginSuccess and that every showLoading was matched by a hideLoading. The
 * second checks that the server's messages for a wrong password and an unknown account arrive as
 * toasts. The third checks that a refused request posts event code 2 and nothing else.
 */
package app.attendance.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import app.net.api.RequestManager;
import app.testing.Screens;

import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.entity.TokenResponse;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest extends Screens {

    /** The login screen as the presenter sees it. */
    static class Recorder implements LoginContract.LoginView {
        final List<String> toasts = new ArrayList<>();
        TokenResponse saved, loggedIn;
        /**
         * Raised by showLoading and lowered by hideLoading, so 0 means the calls were balanced.
         */
        int loading;
        boolean errored;

        public void onTokenSaved(TokenResponse response) { saved = response; }
        public void onLoginSuccess(TokenResponse response) { loggedIn = response; }
        public void putCache(@NonNull String key, Object obj) { }
        public void onRequestFailed(Throwable throwable) { errored = true; }
        public void showToast(@NonNull String message) { toasts.add(message); }
        public void showLoading() { loading++; }
        public void hideLoading() { loading--; }
        public void addDisposable(Disposable disposable) { }
        /**
         * Every cache read returns the default, so the presenter sees empty storage.
         */
        public Object getCache(@NonNull String key, Object defaultValue) { return defaultValue; }
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String phone = "13711112222";
        // blockingFirst waits for the code request to finish before server.lastCode is read.
        RequestManager.getSignUpCode(phone).blockingFirst();
        // resetPassword with that code sets the password used below, and 0 is the success code the
        // test expects.
        assertEquals(0, RequestManager.resetPassword(phone, server.lastCode(phone), "secret1").blockingFirst().getCode());

        Recorder view = new Recorder();
        new LoginPresenter(view).login(phone, "secret1");
        // Login answers asynchronously, so the test waits for onLoginSuccess before reading any
        // fields.
        await(() -> view.loggedIn != null);
        assertNotNull(view.saved.getAccess_token());
        assertNotNull(view.loggedIn.getAccess_token());
        // The user id saved with the token must match the userUid the server holds for this phone.
        assertEquals(server.user(phone).get("userUid"), view.saved.getUserId());
        assertEquals(0, view.loading);
    }

    @Test
    public void wrongPasswordAndUnknownAccountShowTheirMessages() {
        Recorder view = new Recorder();
        LoginPresenter presenter = new LoginPresenter(view);
        presenter.login("13800000000", "wrong");
        presenter.login("13000000009", "123456");
        // Both logins run at once, so the toasts are checked with contains and their order does
        // not matter.
        await(() -> view.toasts.size() == 2);
        assertTrue(view.toasts.contains("用户名或密码错误"));
        assertTrue(view.toasts.contains("账号不存在,请先注册!"));
        // Neither failed login reached onTokenSaved.
        assertEquals(null, view.saved);
    }

    @Test
    public void requestWithoutTokenIsRefusedAndLogsOut() {
        EventCodes events = new EventCodes();
        EventBusHelper.register(events);
        try {
            // If this call does not throw, the catch assertion is skipped and only the event check
            // below decides the test.
            RequestManager.getUserInfo().blockingFirst();
        } catch (RuntimeException refused) {
            assertTrue(refused.getMessage().contains("401"));
        }
        EventBusHelper.unregister(events);
        // The codes collected while registered must be exactly one entry, 2.
        assertEquals(java.util.Collections.singletonList(2), events.codes);
    }
}
