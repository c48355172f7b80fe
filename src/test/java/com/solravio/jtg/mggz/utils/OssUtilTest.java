package com.solravio.jtg.mggz.utils;

import static org.junit.Assert.assertArrayEquals;

import app.testing.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OssUtilTest {

    @Test
    public void uploadedFileIsServedBackByItsUrl() throws Exception {
        BackendServer server = Backend.start(null);
        System.setProperty("oss.endpoint", server.url().replace("/app/", ""));
        byte[] bytes = "voice clip 0123456789".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("clip", ".mp3");
        Files.write(file.toPath(), bytes);

        String url = OssUtil.getInstance().uploadFile2("complaint", file.getPath());

        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
        server.stop();
    }
}
