/*
 * Covers 我的 → 设置 and the related screens: password change with logout and re-login, phone change
 * after a face check, clearing the cache, the account-cancellation notices, the certification
 * result, and replacing the face photo. Each test starts from a new account of its own through
 * me(phone, authType), because tests here rewrite passwords, phone numbers and the cache. me adds
 * the user to the server, logs in, hosts MeFragment2 and waits for the name, and settings then
 * opens SettingActivity from that fragment. png and store make small distinct images and upload
 * them, as the reference face the face check compares against.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.ui.fragment.MeFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

/** The account's settings (我的 → 设置), the certification result and the face photo (我的 → 更换照片). */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends Screens {

    @Test
    public void changePasswordThenLogOutAndLogInWithTheNewOne() {
        // The account's password is 123456, as set up by me.
        SettingActivity settings = settings("13600000001");
        click(settings.findViewById(R.id.tv_reset_password));
        ResetPasswordActivity reset = next(settings);
        type(reset, R.id.et_old_password, "123456");
        type(reset, R.id.et_new_password, "newpass1");
        type(reset, R.id.et_check_password, "newpass1");
        click(reset.findViewById(R.id.btn_commit));
        await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.user("13600000001").get("password"));

        // Confirming logout must clear the cached token and user_uid and open the login screen.
        click(settings.findViewById(R.id.tv_quit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_action));
        LoginActivity login = next(settings);
        assertEquals("", MyApplication.getInstance().getCacheHelper().get("token", ""));
        assertEquals("", MyApplication.getInstance().getCacheHelper().get("user_uid", ""));
        type(login, R.id.et_phone, "13600000001");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.btn_login));
        // The old password must now fail and the new one succeed, which ends login and starts
        // MainActivity.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "newpass1");
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneAfterTheFaceCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A front-facing camera is registered at index 0 so that the face scan has a camera to
        // open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        File face = png("face");
        // stub.face.image names the image used for the face check, and store puts the same image
        // on the server as the reference face.
        System.setProperty("stub.face.image", face.getPath());
        SettingActivity settings = settings("13600000002");
        server.user("13600000002").put("faceUrl", store(face));

        click(settings.findViewById(R.id.tv_change_phone));
        ChangePhoneFaceCompareActivity scan = next(settings);
        // The scan's camera is a private field of AbstractFaceScanActivity, so it is read by
        // reflection.
        Field camera = AbstractFaceScanActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        // Delivering one preview frame is enough to pass the check and move on to the phone-change
        // screen.
        shadowOf((Camera) camera.get(scan)).invokePreviewCallback(new byte[16]);
        ChangePhoneActivity change = next(scan);
        type(change, R.id.et_phone, "13611112222");
        click(change.findViewById(R.id.get_code));
        await(() -> server.lastCode("13611112222") != null);
        // The code is read from the server after it was requested, so the field gets exactly what
        // was sent.
        type(change, R.id.et_code, server.lastCode("13611112222"));
        click(change.findViewById(R.id.btn_next));
        assertEquals(LoginActivity.class, next(change).getClass());
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The old number's account is gone, and the same userUid now sits under the new number.
        assertNull(server.user("13600000002"));
        assertEquals("u13600000002", server.user("13611112222").get("userUid"));
    }

    @Test
    public void cancellationNoticesDialTheServicePhoneAndClearingEmptiesTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 4096-byte file makes the cache size shown as something other than 0 B.
        Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
        SettingActivity settings = settings("13600000003");
        assertNotEquals("0 B", text(settings, R.id.tv_cache));
        click(settings.findViewById(R.id.ll_cache));
        // Clearing must report success, show 0 B and leave the cache directory empty.
        assertEquals("缓存清理成功 0 B", ShadowToast.getTextOfLatestToast() + " " + text(settings, R.id.tv_cache));
        assertEquals(0, app.getCacheDir().list().length);

        // Cancellation from settings and from the about screen both lead to a notice that dials
        // the service phone.
        click(settings.findViewById(R.id.tv_account_cancellation));
        dialsTheServicePhone(next(settings), "如需注销账号，请拨打客服电话400-000-0000");
        click(settings.findViewById(R.id.tv_about));
        AboutActivity about = next(settings);
        click(about.findViewById(R.id.remove_account));
        dialsTheServicePhone(next(about), "注销账号前请确认账号内没有未结清的工资");
        // Neither path deletes the account on the server.
        assertNotNull(server.user("13600000003"));
    }

    @Test
    public void certificationResultOfACertifiedAndAFailedAccount() {
        // authType "0" is shown as certified, with name, ID number and a re-certify action.
        SettingActivity settings = settings("13600000004");
        assertEquals("已认证", text(settings, R.id.tv_status));
        click(settings.findViewById(R.id.ll_status));
        AuthenticateStateActivity certified = next(settings);
        await(() -> "已完成实名认证！".equals(text(certified, R.id.tv_state)));
        assertEquals("王五 110101199001011234", text(certified, R.id.tv_name) + " " + text(certified, R.id.tv_number));
        assertEquals("再次认证", text(certified, R.id.subtitle));
        click(certified.findViewById(R.id.subtitle));
        assertEquals(CertificationActivity.class.getName(), shadowOf(certified).getNextStartedActivity().getComponent().getClassName());

        // authType "2" gives the failed state, showing the stored authResults as the reason and
        // offering a retry button.
        MeFragment2 me = me("13600000005", "2");
        click(me.getView().findViewById(R.id.authentication));
        AuthenticateStateActivity failed = next(me.getActivity());
        await(() -> "审核失败！".equals(text(failed, R.id.tv_state)));
        assertEquals("身份证照片模糊 true", text(failed, R.id.tv_reason) + " " + failed.findViewById(R.id.btn_again).isShown());
        click(failed.findViewById(R.id.btn_again));
        assertEquals(CertificationActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replaceTheFacePhotoWithAPickedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = png("photo");
        System.setProperty("stub.picture.images", photo.getPath());
        MeFragment2 me = me("13600000006", "0");
        // more_container7 opens the face photo screen.
        click(me.getView().findViewById(R.id.more_container7));
        ChangePhotoActivity change = next(me.getActivity());
        click(change.findViewById(R.id.iv_first));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        back(change, next(change));
        // The picked image is awaited on iv_first before submitting, since submit needs it.
        await(() -> ((ImageView) change.findViewById(R.id.iv_first)).getDrawable() != null);
        click(change.findViewById(R.id.btn_submit));
        await(change::isFinishing);
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        File stored = File.createTempFile("stored", ".png");
        // The temp file is deleted because Files.copy without REPLACE_EXISTING fails when the
        // target already exists.
        stored.delete();
        Files.copy(new URL((String) server.user("13600000006").get("faceUrl")).openStream(), stored.toPath());
        // The faceUrl stored on the server must serve exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(stored.toPath()));
    }

    /** A new account of that auth type (tests here change accounts), logged in, on the 我的 tab once it has loaded. */
    private static MeFragment2 me(String phone, String authType) {
        // userUid is "u" followed by the phone, and the auth map carries the given authType and
        // the failure reason.
        server.list("users").add(BackendServer.obj("phone", phone, "password", "123456", "userUid", "u" + phone, "name", "王五",
                "auth", BackendServer.obj("authType", authType, "name", "王五", "identityCard", "110101199001011234", "authResults", "身份证照片模糊")));
        logIn(phone);
        MeFragment2 me = MeFragment2.newInstance();
        host(me);
        await(() -> "王五".equals(text(me.getView(), R.id.name)));
        return me;
    }

    /** 我的 → 设置 of a new certified account. */
    private static SettingActivity settings(String phone) {
        MeFragment2 me = me(phone, "0");
        click(me.getView().findViewById(R.id.setting));
        return next(me.getActivity());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The notice shows the text and its phone number link dials the service phone. */
    private static void dialsTheServicePhone(Activity notice, String text) {
        TextView content = notice.findViewById(R.id.content);
        // The notice's title must be 账号注销, and its content must contain the expected text.
        assertEquals("账号注销 true", text(notice, R.id.title) + " " + text(content).contains(text));
        Spanned spanned = (Spanned) content.getText();
        // The first clickable span is taken to be the phone link and must start a dial intent for
        // the service number.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);
        Intent dial = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
    }

    /** A small PNG that differs by name. */
    private static File png(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Pixel (0,0) takes the name's hash code, so two names with different hash codes give
        // files with different bytes.
        img.setRGB(0, 0, name.hashCode());
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Stores the file on the server's object store, as the app's uploads do; returns its URL. */
    private static String store(File file) throws Exception {
        // PUTs the file's bytes under jtg-web/face/ref/ plus the file's name, and checks for a 200
        // answer before returning the connection's URL.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url().replace("app/", "jtg-web/face/ref/" + file.getName())).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        assertEquals(200, put.getResponseCode());
        return put.getURL().toString();
    }
}
