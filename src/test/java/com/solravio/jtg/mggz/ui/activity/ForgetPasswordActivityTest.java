package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.net.api.RequestManager;
import app.testing.Backend;

import com.solravio.jtg.mggz.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Job 4: reset a forgotten password with an SMS code, as LoginActivity's 忘记密码 opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void resetWithSmsCodeThenLogInWithTheNewPassword() {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        click(screen.findViewById(R.id.tv_get_code));
        Backend.await(() -> server.lastCode("13900000000") != null);
        Backend.await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_code)).setText("abcdef");
        ((EditText) screen.findViewById(R.id.et_register_pwd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_check_register_pwd)).setText("newpass1");
        click(screen.findViewById(R.id.btn_commit));
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_code)).setText(server.lastCode("13900000000"));
        click(screen.findViewById(R.id.btn_commit));
        Backend.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.user("13900000000").get("password"));
        assertTrue(RequestManager.loginWorkmate("13900000000", "newpass1").blockingFirst().getAccess_token() != null);
    }

    /** Clicks once ButterKnife's debounce of the last click has ended (it ends on the next main-looper turn). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
