/*
 * Resets a forgotten password through ForgetPasswordActivity and proves the reset by logging in.
 * It first requests an SMS code and waits until the server has issued one. A wrong code is then
 * rejected, and the code read back from the server is accepted. The test finally checks the stored
 * password and that a login with it returns an access token.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.net.api.RequestManager;
import app.testing.Screens;

import com.solravio.jtg.mggz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code, as LoginActivity's 忘记密码 opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends Screens {

    @Test
    public void resetWithSmsCodeThenLogInWithTheNewPassword() {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        click(screen.findViewById(R.id.tv_get_code));
        // Waiting for the server to record a code before checking the toast confirms the request
        // actually reached the server.
        await(() -> server.lastCode("13900000000") != null);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_code)).setText("abcdef");
        ((EditText) screen.findViewById(R.id.et_register_pwd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_check_register_pwd)).setText("newpass1");
        click(screen.findViewById(R.id.btn_commit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_code)).setText(server.lastCode("13900000000"));
        click(screen.findViewById(R.id.btn_commit));
        await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.user("13900000000").get("password"));
        // Logging in through RequestManager with the new password must return an access token.
        assertTrue(RequestManager.loginWorkmate("13900000000", "newpass1").blockingFirst().getAccess_token() != null);
    }
}
