// Stand-in for the Baidu OCR UI library's ID-card camera (com.baidu.ocr.ui.camera.CameraActivity, not
// served here): a plain stand-in with no camera. It "takes" the image file named by the system property
// stub.ocr.front or stub.ocr.back (by the content type asked for), copies it and its side file of fields
// ("<image>.properties", see OCR) to the output path, and returns RESULT_OK with the content type;
// without the property (or when the copy fails) it returns RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        // Any content type but IDCardBack, or none, takes the front image; no photo is taken,
        // where the library's activity opens the camera.
        String image = System.getProperty(CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? "stub.ocr.back" : "stub.ocr.front");
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (image != null) {
            try {
                Files.copy(Paths.get(image), Paths.get(output), StandardCopyOption.REPLACE_EXISTING);
                Path fields = Paths.get(image + ".properties");
                Path outputFields = Paths.get(output + ".properties");
                Files.deleteIfExists(outputFields);
                if (Files.exists(fields)) {
                    Files.copy(fields, outputFields);
                }
                setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
