/*
 * Compresses one image file with the Luban library and reports back through a three-method
 * callback. compressImage wraps the file in a one-element LocalMedia list and points Luban at a
 * directory under external storage. It then translates Luban's listener calls into onStart,
 * onSuccess with the compressed file, or onError with a message.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.compress.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressionUtil {
    private static final String TAG = "CompressionUtil";

    public interface CompressCallback {
        void onStart();
        void onSuccess(File file);
        void onError(String error);
    }

    public static void compressImage(Context context, File sourceFile, CompressCallback callback) {
        // A null source fails at once through onError, without onStart.
        if (sourceFile == null) {
            callback.onError("源文件不存在");
            return;
        }
        // Shifting right by 10 divides by 1024, so 307200 bytes logs as 300 KB.
        Log.d(TAG, "uploadImage() called with: 图片压缩前大小 = " + (sourceFile.length() >> 10) + "KB");
        List<LocalMedia> compressWaitUploadImgList = new ArrayList<>(1);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(sourceFile.getPath());
        compressWaitUploadImgList.add(localMedia);

        // ignoreBy sets Luban's size threshold in KB, so images of about 200 KB or less are not
        // compressed.
        Luban.with(context)
                .load(compressWaitUploadImgList)
                .ignoreBy(200)
                .setTargetDir(getCompressDir())
                .setCompressListener(new com.luck.picture.lib.compress.OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        // An empty result list or a missing compressed path is reported through
                        // onError rather than onSuccess.
                        if (!ListUtil.isNotEmpty(list)) {
                            callback.onError("图片压缩出错，list==null");
                            return;
                        }
                        LocalMedia resultMedia = list.get(0);
                        if (TextUtils.isEmpty(resultMedia.getCompressPath())) {
                            callback.onError("图片压缩出错，压缩后图片路径为null");
                            return;
                        }
                        File resultFile = new File(resultMedia.getCompressPath());
                        Log.d(TAG, "uploadImage() called with: 图片压缩后大小 = " + (resultFile.length() >> 10) + "KB");
                        callback.onSuccess(resultFile);
                    }
                })
                .launch();
    }

    /**
     * Creates <external storage>/Luban/image/ on each call if it is missing; the returned path
     * keeps its trailing slash.
     */
    private static String getCompressDir() {
        String srcDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File srcDirFile = new File(srcDir);
        srcDirFile.mkdirs();
        return srcDir;
    }

}
