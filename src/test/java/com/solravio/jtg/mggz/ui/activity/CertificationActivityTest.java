/*
 * Walks through real-name certification in one pass: both ID sides, then a portrait, then the
 * submitted record. PNGs and their key=value side files are written to a temp directory, and their
 * paths are put in the stub.ocr.front, stub.ocr.back and stub.picture.images system properties.
 * Each tap that starts an activity for a result is completed by returnResult. The final assertions
 * read the auth record the server stored for the user. The properties and permissions are set
 * before the activity is built.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

/** Real-name certification with the OCR camera for both ID sides and a portrait from the picker. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest extends Screens {

    @Test
    @SuppressWarnings("unchecked")
    public void certifyWithBothIdSidesAndAPortrait() throws Exception {
        File dir = Files.createTempDirectory("cert").toFile();
        // The front side carries identity fields and the back side carries validity fields. The
        // portrait gets no side file because it is only picked, not read.
        System.setProperty("stub.ocr.front", image(dir, "front.png", "name=李四\ngender=男\nidNumber=110101199202023456\n"
                + "birthday=19920202\naddress=北京市西城区\nethnic=汉\n"));
        System.setProperty("stub.ocr.back", image(dir, "back.png", "signDate=20150312\nexpiryDate=20350312\nissueAuthority=北京市公安局西城分局\n"));
        System.setProperty("stub.picture.images", image(dir, "head.png", null));
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the screen exists, so its taps go
        // straight to starting the camera or picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13900000000");
        // The activity is started with the "first" extra set to true.
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(app, CertificationActivity.class).putExtra("first", true)).setup().get();

        click(screen.findViewById(R.id.iv_positive));
        // The front-side result fills the name, and the eight-digit birthday is reformatted with
        // year, month and day markers.
        returnResult(screen);
        await(() -> "李四".equals(text(screen, R.id.tv_name)));
        assertEquals("1992年02月02日", text(screen, R.id.tv_birthday));
        click(screen.findViewById(R.id.iv_negative));
        returnResult(screen);
        // The back side's sign and expiry dates are shown as one range, each written with dots and
        // joined by a dash.
        await(() -> "2015.03.12-2035.03.12".equals(text(screen, R.id.tv_time)));
        click(screen.findViewById(R.id.iv_head));
        // The portrait comes from the select_photo choice in the dialog that iv_head opens, not
        // from the camera.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        returnResult(screen);
        await(() -> "请核对信息".equals(ShadowToast.getTextOfLatestToast()));

        // Submitting finishes the screen with RESULT_OK. The record then has authType "3", the two
        // validity dates written with dashes and joined by a comma, and the portrait as a URL on
        // the local address rather than a file path.
        click(screen.findViewById(R.id.tv_submit));
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> auth = (Map<String, Object>) server.user("13900000000").get("auth");
        assertEquals("3", auth.get("authType"));
        assertEquals("李四", auth.get("name"));
        assertEquals("110101199202023456", auth.get("identityCard"));
        assertEquals("2015-03-12,2035-03-12", auth.get("identityExpirationDate"));
        assertTrue(String.valueOf(auth.get("realPhoto")).startsWith("http://127.0.0.1"));
    }

    /** Runs the screen the activity started for a result (picker or OCR camera stand-in) and hands its result back. */
    private static void returnResult(Activity from) {
        // Takes the intent the screen started for a result and builds its target activity only up
        // to create. back then hands that activity's result to the caller.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        back(from, Robolectric.buildActivity(screenClass(started.intent), started.intent).create().get());
    }

    /** A small PNG, with its OCR side file when fields are given; returns its path. */
    private static String image(File dir, String name, String fields) throws Exception {
        File file = new File(dir, name);
        // An 8×8 RGB image whose first pixel comes from the file name's hash, so each written file
        // has different bytes.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, name.hashCode());
        ImageIO.write(img, "png", file);
        // The side file is named after the image plus ".properties", for example
        // front.png.properties. It is skipped when fields is null.
        if (fields != null) Files.write(new File(file + ".properties").toPath(), fields.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
