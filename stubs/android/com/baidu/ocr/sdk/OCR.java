// Stand-in for the Baidu OCR SDK's OCR (com.baidu.ocr.sdk, not served here): a plain stand-in with no
// recognition service. recognizeIDCard answers on the main thread with the fields in the side file
// "<image file>.properties" (UTF-8 properties named as IDCardResult's getters: name, gender, idNumber,
// birthday, address, ethnic, signDate, expiryDate, issueAuthority, and imageStatus, idCardSide), or with
// an OCRError when there is no such file or it holds no fields.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class OCR {

    private static final OCR INSTANCE = new OCR();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // Answers at once, before returning, with an empty token, where Baidu's OCR first asks its
        // server for a token.
        listener.onResult(new AccessToken());
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Properties fields = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(params.getImageFile().getPath() + ".properties"), StandardCharsets.UTF_8)) {
            fields.load(reader);
        } catch (IOException e) {
            // no side file: nothing recognised, answered below
        }
        handler.post(() -> {
            if (fields.isEmpty()) {
                listener.onError(new OCRError("未识别到身份证信息"));
            } else {
                listener.onResult(new IDCardResult(fields, params.getIdCardSide()));
            }
        });
    }
}
