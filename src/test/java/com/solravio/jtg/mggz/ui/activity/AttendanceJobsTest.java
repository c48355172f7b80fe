package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.testing.Backend;

import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.TokenResponse;
import com.solravio.jtg.mggz.ui.fragment.SignFragment;
import com.solravio.jtg.mggz.utils.OssUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubserver.BackendServer;

/** Attendance jobs 15 and 26: sign in with face and location on the 考勤 tab, apply for make-up time. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        TokenResponse t = RequestManager.loginWorkmate("13800000000", "123456").blockingFirst();
        for (String key : new String[] {"token", "new_token"}) MyApplication.getInstance().getCacheHelper().put(key, t.getAccess_token());
        MyApplication.getInstance().getCacheHelper().put("user_uid", t.getUserId());
        MyApplication.getInstance().getCacheHelper().put("phone", "13800000000");
        // the app's fast-tap guard keeps its last tap times in a static across tests, while the clock restarts
        Field taps = DoubleClickHelper.class.getDeclaredField("clickTimestamps");
        taps.setAccessible(true);
        Arrays.fill((long[]) taps.get(null), 0);
    }

    @Test
    public void applyForMakeUpTimeOfAPastDay() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        server.list("attends").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "direction", "1", "attendTime", day + " 07:58:00", "attendSourceType", 10));
        Intent intent = new Intent().putExtra("projectId", "p1").putExtra("workerId", "u1").putExtra("date", day);
        MakeUpTimeActivity makeUp = Robolectric.buildActivity(MakeUpTimeActivity.class, intent).setup().get();
        RecyclerView records = makeUp.findViewById(R.id.recyclerView);
        Backend.await(() -> records.getChildCount() == 1);
        assertEquals(day + " 入场签到时间 07:58", text(makeUp, R.id.tv_time) + " " + ((TextView) records.getChildAt(0).findViewById(R.id.tv_sign_tip)).getText()
                + " " + ((TextView) records.getChildAt(0).findViewById(R.id.tv_sign_time)).getText());
        ((EditText) makeUp.findViewById(R.id.et_reason)).setText("忘记签出");
        click(makeUp.findViewById(R.id.tv_ensure));
        Backend.await(() -> makeUp.findViewById(R.id.ll_state).isShown());
        assertEquals("等待领导审批，请耐心等待！", text(makeUp, R.id.tv_state));
        assertEquals("忘记签出", text(makeUp, R.id.tv_reason));
        Map<String, Object> saved = server.list("makeUps").get(0);
        assertEquals(day + " 08:00:00 18:00:00 0", saved.get("attendDate") + " " + saved.get("inTime") + " " + saved.get("outTime") + " " + saved.get("examineType"));
    }

    @Test
    public void signInWithFaceInsideTheFenceAndNotOutside() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        File face = File.createTempFile("face", ".jpg");
        Files.write(face.toPath(), new byte[] {1, 2, 3, 4});
        HttpURLConnection put = (HttpURLConnection) new URL(server.url().replace("app/", "jtg-web/face/ref/me.jpg")).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(Files.readAllBytes(face.toPath()));
        assertEquals(200, put.getResponseCode());
        server.user("13800000000").put("faceUrl", "http://oss/jtg-web/face/ref/me.jpg");
        System.setProperty("stub.face.image", face.getPath());
        System.setProperty("oss.endpoint", server.url().replace("/app/", ""));
        Field oss = OssUtil.class.getDeclaredField("instance");
        oss.setAccessible(true);
        oss.set(null, null);

        System.setProperty("stub.location", "39.9300,116.4300,北京市东城区外环路9号");
        SignFragment sign = openSignTab();
        Backend.await(() -> text(sign, R.id.attend_range_state).equals("您当前不在考勤范围，查看考勤点位置") && text(sign, R.id.state).equals("今日未签到"));
        assertEquals("幸福小区二期 false", text(sign, R.id.project_name) + " " + sign.getView().findViewById(R.id.sign).isEnabled());

        // closing the tab stops the location client, so the next screen gets a new fix
        sign.getParentFragmentManager().beginTransaction().remove(sign).commitNow();
        System.setProperty("stub.location", "39.9150,116.4050,北京市东城区幸福路1号");
        SignFragment inside = openSignTab();
        Backend.await(() -> inside.getView().findViewById(R.id.sign).isEnabled() && text(inside, R.id.state).equals("今日未签到"));
        assertEquals("您已进入考勤范围，查看考勤点位置", text(inside, R.id.attend_range_state));
        click(inside.getView().findViewById(R.id.sign));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.single) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.single));
        Activity host = inside.getActivity();
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        FaceCompareActivity scan = (FaceCompareActivity) Robolectric.buildActivity(FaceCompareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Field camera = AbstractFaceScanActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(scan)).invokePreviewCallback(new byte[16]);
        Backend.await(scan::isFinishing);
        Map<String, Object> signed = server.list("attends").get(server.list("attends").size() - 1);
        assertEquals("p1 1 10", signed.get("projectJid") + " " + signed.get("direction") + " " + signed.get("attendSourceType"));
        Backend.await(() -> text(inside, R.id.state).equals("已签入，工作中"));
        assertEquals("签入：" + signed.get("attendTime") + " 签出", text(inside, R.id.in) + " " + text(inside, R.id.sign_out));
    }

    /** The main screen after login, on its first tab 考勤. */
    private static SignFragment openSignTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SignFragment) return (SignFragment) f;
        throw new AssertionError("no 考勤 tab");
    }

    /** Waits a second first: the app drops taps within 500 ms of the last one. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(SignFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
