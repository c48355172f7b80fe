package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.g.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressionUtil {
    private static final String TAG = "CompressionUtil";

    /**
     * Exactly one of onError or onSuccess ends each compression; onStart may come first.
     */
    public interface CompressCallback {
        void onStart();
        void onSuccess(File file);
        void onError(String error);
    }

    public static void compressImage(Context context, File sourceFile, CompressCallback callback) {
        // Reports the error synchronously and starts nothing; callback must not be null.
        if (sourceFile == null) {
            callback.onError("源文件不存在");
            return;
        }
        // Shifting right by 10 gives whole KB, e.g. 2,600 bytes logs as 2KB.
        Log.d(TAG, "uploadImage() called with: 图片压缩前大小 = " + (sourceFile.length() >> 10) + "KB");
        List<LocalMedia> compressWaitUploadImgList = new ArrayList<>(1);
        LocalMedia localMedia = new LocalMedia();
        localMedia.A(sourceFile.getPath());
        compressWaitUploadImgList.add(localMedia);

        c_2.p(context)
                .o(compressWaitUploadImgList)
                .j(200)
                .q(getCompressDir())
                .p(new com.luck.picture.lib.g.d_2() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void b() {
                        callback.onStart();
                    }

                    @Override
                    public void c(List<LocalMedia> list) {
                        // A null or empty result list is reported as an error.
                        if (!ListUtil.isNotEmpty(list)) {
                            callback.onError("图片压缩出错，list==null");
                            return;
                        }
                        // Only one image was queued, so only the first result is used.
                        LocalMedia resultMedia = list.get(0);
                        if (TextUtils.isEmpty(resultMedia.b())) {
                            callback.onError("图片压缩出错，压缩后图片路径为null");
                            return;
                        }
                        File resultFile = new File(resultMedia.b());
                        Log.d(TAG, "uploadImage() called with: 图片压缩后大小 = " + (resultFile.length() >> 10) + "KB");
                        callback.onSuccess(resultFile);
                    }
                })
                .k();
    }

    private static String getCompressDir() {
        // The directory is created on every call; mkdirs leaves an existing one as it is.
        String srcDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File srcDirFile = new File(srcDir);
        srcDirFile.mkdirs();
        return srcDir;
    }

}
