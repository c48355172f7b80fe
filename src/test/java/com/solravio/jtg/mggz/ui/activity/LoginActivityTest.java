package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.testing.Backend;

import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import stubserver.BackendServer;

/** Jobs 2-3: from the start screen (policy already accepted) to LoginActivity, register with an SMS code, log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** DoubleClickHelper keeps its last click times in statics, which outlive a test's clock: start and leave them unset. */
    @Before
    @After
    public void forgetClicks() throws Exception {
        Field times = DoubleClickHelper.class.getDeclaredField("clickTimestamps");
        times.setAccessible(true);
        Arrays.fill((long[]) times.get(null), 0);
    }

    @Test
    public void registerThenLogIn() {
        MyApplication.getInstance().clearUserData();
        MyApplication.getInstance().getCacheHelper().put("privacy_policy_have_read", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        click(login.findViewById(R.id.tv_register_tab));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13711112222");
        click(login.findViewById(R.id.tv_get_code));
        Backend.await(() -> server.lastCode("13711112222") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode("13711112222"));
        ((EditText) login.findViewById(R.id.et_register_pwd)).setText("secret1");
        ((EditText) login.findViewById(R.id.et_check_register_pwd)).setText("secret1");
        click(login.findViewById(R.id.btn_register));
        assertEquals("请阅读并同意示例平台用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(login.findViewById(R.id.btn_register));
        Backend.await(() -> "注册成功,请登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertNotNull(server.user("13711112222"));

        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past DoubleClickHelper's 1 s window
        click(login.findViewById(R.id.btn_login));
        Backend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.user("13711112222").get("userUid"), MyApplication.getInstance().getCacheHelper().get("user_uid", ""));
        assertNotEquals("", MyApplication.getInstance().getCacheHelper().get("token", ""));
        assertNotEquals("", MyApplication.getInstance().getCacheHelper().get("new_token", ""));
    }

    /** Clicks once ButterKnife's debounce of the last click has ended (it ends on the next main-looper turn). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
