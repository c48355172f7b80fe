package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.net.api.RequestManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

/** Job 11: real-name certification with the OCR camera for both ID sides and a portrait from the picker. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        for (String key : new String[] {"stub.ocr.front", "stub.ocr.back", "stub.picture.images"}) System.clearProperty(key);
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
    @SuppressWarnings("unchecked")
    public void certifyWithBothIdSidesAndAPortrait() throws Exception {
        File dir = Files.createTempDirectory("cert").toFile();
        System.setProperty("stub.ocr.front", image(dir, "front.png", "name=李四\ngender=男\nidNumber=110101199202023456\n"
                + "birthday=19920202\naddress=北京市西城区\nethnic=汉\n"));
        System.setProperty("stub.ocr.back", image(dir, "back.png", "signDate=20150312\nexpiryDate=20350312\nissueAuthority=北京市公安局西城分局\n"));
        System.setProperty("stub.picture.images", image(dir, "head.png", null));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyApplication.getInstance().getCacheHelper().put("new_token", RequestManager.loginWorkmate("13900000000", "123456").blockingFirst().getAccess_token());
        MyApplication.getInstance().getCacheHelper().put("phone", "13900000000");
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(app, CertificationActivity.class).putExtra("first", true)).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past DoubleClickHelper's 1 s window
        click(screen.findViewById(R.id.iv_positive));
        returnResult(screen);
        Backend.await(() -> "李四".contentEquals(((TextView) screen.findViewById(R.id.tv_name)).getText()));
        assertEquals("1992年02月02日", ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past DoubleClickHelper's 1 s window
        click(screen.findViewById(R.id.iv_negative));
        returnResult(screen);
        Backend.await(() -> "2015.03.12-2035.03.12".contentEquals(((TextView) screen.findViewById(R.id.tv_time)).getText()));
        click(screen.findViewById(R.id.iv_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        returnResult(screen);
        Backend.await(() -> "请核对信息".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past DoubleClickHelper's 1 s window
        click(screen.findViewById(R.id.tv_submit));
        Backend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> auth = (Map<String, Object>) server.user("13900000000").get("auth");
        assertEquals("3", auth.get("authType"));
        assertEquals("李四", auth.get("name"));
        assertEquals("110101199202023456", auth.get("identityCard"));
        assertEquals("2015-03-12,2035-03-12", auth.get("identityExpirationDate"));
        assertTrue(String.valueOf(auth.get("realPhoto")).startsWith("http://127.0.0.1"));
    }

    /** Runs the screen the activity started for a result (picker or OCR camera stand-in) and hands its result back. */
    private static void returnResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity done = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).create().get();
        shadowOf(from).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** A small PNG, with its OCR side file when fields are given; returns its path. */
    private static String image(File dir, String name, String fields) throws Exception {
        File file = new File(dir, name);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, name.hashCode());
        ImageIO.write(img, "png", file);
        if (fields != null) Files.write(new File(file + ".properties").toPath(), fields.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Clicks once ButterKnife's debounce of the last click has ended (it ends on the next main-looper turn). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
