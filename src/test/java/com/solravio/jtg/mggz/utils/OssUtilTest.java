package com.solravio.jtg.mggz.utils;

import static org.junit.Assert.assertArrayEquals;

import app.testing.Screens;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OssUtilTest extends Screens {

    @Test
    public void uploadedFileIsServedBackByItsUrl() throws Exception {
        byte[] bytes = "voice clip 0123456789".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("clip", ".mp3");
        Files.write(file.toPath(), bytes);

        String url = OssUtil.getInstance().uploadFile("complaint", file.getPath());

        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }
}
