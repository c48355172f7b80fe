/*
 * Covers the path from app start to a logged-in session. SplashActivity asks for privacy consent
 * only while the "privacy_policy_have_read" flag is missing, and it does not move on until the
 * user agrees. Once the flag is set, the splash starts LoginActivity after a short delay, driven
 * here with advanceClock. The second test registers with an SMS code and then logs in, checking
 * that the user id and tokens are cached.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The privacy consent on the first start; from the start screen to LoginActivity, register with an SMS code, log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends Screens {

    @Test
    public void firstStartAsksForConsentOnceThenGoesToLogin() {
        // Removing the flag makes this start count as the first one.
        MyApplication.getInstance().getCacheHelper().remove("privacy_policy_have_read");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing() && text(policy.findViewById(R.id.tv_content)).contains("《隐私政策》"));
        // Two seconds pass with the dialog unanswered and no activity is started, so navigation
        // waits for consent.
        advanceClock(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Agreeing through tv_right stores the flag as true, and one second later LoginActivity is
        // started.
        click(policy.findViewById(R.id.tv_right));
        assertEquals(true, MyApplication.getInstance().getCacheHelper().get("privacy_policy_have_read", false));
        advanceClock(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is still the first one, so a start with the flag set shows no new
        // consent dialog.
        assertSame(policy, ShadowDialog.getLatestDialog());
        advanceClock(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() {
        // Setting the flag up front lets the splash go straight to LoginActivity.
        MyApplication.getInstance().getCacheHelper().put("privacy_policy_have_read", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advanceClock(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = open(next);

        click(login.findViewById(R.id.tv_register_tab));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13711112222");
        click(login.findViewById(R.id.tv_get_code));
        await(() -> server.lastCode("13711112222") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode("13711112222"));
        ((EditText) login.findViewById(R.id.et_register_pwd)).setText("secret1");
        ((EditText) login.findViewById(R.id.et_check_register_pwd)).setText("secret1");
        click(login.findViewById(R.id.btn_register));
        // Registration is blocked until the user-agreement box is checked.
        assertEquals("请阅读并同意示例平台用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(login.findViewById(R.id.btn_register));
        await(() -> "注册成功,请登录！".equals(ShadowToast.getTextOfLatestToast()));
        // After registering, the screen switches back to login mode with the login button visible,
        // and the server now has the user.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertNotNull(server.user("13711112222"));

        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        click(login.findViewById(R.id.btn_login));
        // A successful login finishes the screen and starts MainActivity. It also caches user_uid
        // matching the server's userUid, and non-empty token and new_token values.
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.user("13711112222").get("userUid"), MyApplication.getInstance().getCacheHelper().get("user_uid", ""));
        assertNotEquals("", MyApplication.getInstance().getCacheHelper().get("token", ""));
        assertNotEquals("", MyApplication.getInstance().getCacheHelper().get("new_token", ""));
    }
}
