/*
 * Uploads local files to a fixed OSS bucket, and can stream an object down, through one shared
 * client built from an access key pair in the app's manifest meta-data. Every upload names its
 * object as the caller's prefix, a date folder, a dashless random UUID and the source file's
 * extension, and records those parts in an OssUploadBean. uploadFile blocks and returns a
 * presigned URL. uploadFileAsync hands the request to the SDK and relays progress, success and
 * failure to the main looper through mainHandler. uploadFilesAsync runs one async upload per path
 * and gathers the beans. getInstance, or the constructor, must run before any upload, since it
 * creates the client and the handler.
 */
package com.solravio.jtg.mggz.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.OssUploadBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OssUtil {

    private static final String TAG = "OssUtil";

    /**
     * Created lazily by getInstance; the second null check under the class lock keeps two racing
     * first callers from both constructing.
     */
    private static OssUtil instance;

    /**
     * Read only by uploadFile; while it is null, no one is notified.
     */
    private UploadListener uploadListener;

    /**
     * Notified only by uploadFile, after a successful synchronous upload.
     */
    public static interface UploadListener {
        void onUploaded(OssUploadBean bean);
    }

    /**
     * All callbacks are posted to the main looper. Overriding onProgress is optional.
     */
    public abstract static class UploadCallback {
        public void onProgress(long currentSize, long totalSize) {
        }

        public abstract void onSuccess(OssUploadBean bean);

        public abstract void onFailure(String errMsg);
    }

    public abstract static class MultiUploadCallback {
        public abstract void onSuccess(List<OssUploadBean> bean);

        public abstract void onFailure(String errMsg);
    }

    /**
     * Static, so every OssUtil shares one client, and each construction replaces it with a new
     * one.
     */
    static OSS ossClient;
    /**
     * Set only when the constructor's meta-data lookup succeeds.
     */
    Handler mainHandler;

    public static OssUtil getInstance() {
        if (instance == null) {
            synchronized (OssUtil.class) {
                if (instance == null) {
                    instance = new OssUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the key id and secret from the application's meta-data and builds the client with
     * them. The endpoint comes from the oss.endpoint system property when it is set, otherwise
     * from a built-in default. If getApplicationInfo throws NameNotFoundException, the stack trace
     * is printed, mainHandler stays null and ossClient keeps any earlier value.
     */
    public OssUtil() {
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(MyApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
            //获取 application 节点下的 meta-data
            Bundle metaData = applicationInfo.metaData;
            // String.valueOf turns a missing meta-data key into the text "null" rather than
            // failing here.
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(String.valueOf(metaData.get("OSS_APP_KEY_ID")), String.valueOf(metaData.get("OSS_APP_KEY_SECRET")));
            //设置网络参数
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            //初始化 oss 对象
            ossClient = new OSSClient(MyApplication.getContext(), System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf);
            mainHandler = new Handler(Looper.getMainLooper());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the suffix from the last dot, dot included, when at least one character follows it:
     * "a/photo.jpg" gives ".jpg". Null, empty or dotless input, or input ending in a dot such as
     * "file.", comes back unchanged.
     */
    public static String getFileExtension(String fileName) {
        if ((fileName != null) && (fileName.length() > 0)) {
            int dotIndex = fileName.lastIndexOf('.');
            if ((dotIndex > -1) && (dotIndex < (fileName.length() - 1))) {
                fileName = fileName.substring(dotIndex);
            }
        }
        return fileName;
    }

    /**
     * Starts an asynchronous get of objectKey from the fixed bucket and returns at once. On
     * success the body is read to its end in 2048-byte chunks and dropped; on failure, whichever
     * exceptions are non-null are logged. Unlike the upload callbacks, nothing here is posted to
     * mainHandler, and the caller gets no result.
     */
    public void downloadObject(String objectKey) {
        GetObjectRequest get = new GetObjectRequest("jtg-web", objectKey);
        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                Log.d("asyncGetObject", "DownloadSuccess");
                Log.d("Content-Length", "" + result.getContentLength());
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                try {
                    // 读完数据流，内容不做处理
                    while (inputStream.read(buffer) != -1) {
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Builds the key prefix from bucketName, a slash and today's local date as yyyyMMdd, so
     * "avatar" becomes "avatar/" plus eight digits. The argument becomes only the first path
     * segment; every request uses the fixed bucket.
     */
    public String getObjectDirectory(String bucketName) {
        Date date = new Date();
        return bucketName + "/" + DateUtils.formatDateLocal("yyyyMMdd", date);
    }

    /**
     * Gives 32 hex characters: a random UUID with its four dashes removed.
     */
    public String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * 同步上传
     */
    public String uploadFile(String bucketName, final String path) {
        // Blocks the calling thread in putObject until the upload ends. Returns a presigned public
        // URL for the new key, or null after printing any exception. uploadListener is called on
        // this same thread just before the URL is returned.
        String fileName = generateUuid();
        // For "/sdcard/a.png" under "avatar", the key is avatar/<yyyyMMdd>/<uuid>.png.
        final String objectKey = getObjectDirectory(bucketName) + "/" + fileName + getFileExtension(path);

        final OssUploadBean uploadBean = new OssUploadBean();
        // The bean holds the directory part and the file name separately, matching the two halves
        // of objectKey; original is the literal word plus the extension.
        uploadBean.setBucketName(getObjectDirectory(bucketName));
        uploadBean.setName(fileName + getFileExtension(path));
        uploadBean.setOriginal("original" + getFileExtension(path));

        PutObjectRequest put = new PutObjectRequest("jtg-web", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("OssUtil", "onProgress() called with: request = [" + request + "], currentSize = [" + currentSize + "], totalSize = [" + totalSize + "]");
                // The bean's size is the totalSize from the most recent progress report.
                uploadBean.setSize(totalSize);
            }
        });

        try {
            PutObjectResult result = ossClient.putObject(put);
            Log.d("OssUtil", "uploadFile() called with: name = [" + result + "]");

            String objectURL = ossClient.presignPublicObjectURL("jtg-web", objectKey);

            if (uploadListener != null) {
                uploadListener.onUploaded(uploadBean);
            }
            return objectURL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the same key and bean as uploadFile, but returns right after queueing the request,
     * and the result arrives later through callback. callback must be non-null, because the
     * progress, success and failure paths all call it without a check.
     */
    public void uploadFileAsync(String bucketName, final String path, final UploadCallback callback) {
        String name = generateUuid();
        String objectKey = getObjectDirectory(bucketName) + "/" + name + getFileExtension(path);

        final OssUploadBean uploadBean = new OssUploadBean();
        uploadBean.setBucketName(getObjectDirectory(bucketName));
        uploadBean.setName(name + getFileExtension(path));
        uploadBean.setOriginal("original" + getFileExtension(path));

        PutObjectRequest put = new PutObjectRequest("jtg-web", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                uploadBean.setSize(totalSize);
                // Progress is forwarded through mainHandler so onProgress runs on the main
                // looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(currentSize, totalSize);
                    }
                });
            }
        });
        // The key, callback and bean are carried into UploadCompletedCallback because the SDK
        // invokes it after this method has returned.
        ossClient.asyncPutObject(put, new UploadCompletedCallback(objectKey, callback, uploadBean));
    }

    /**
     * An inner, non-static class, so it can reach the enclosing instance's mainHandler. It turns
     * each SDK completion into one posted onSuccess or onFailure on callback.
     */
    class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        private final String objectKey;
        private final UploadCallback callback;
        private final OssUploadBean uploadBean;

        UploadCompletedCallback(String objectKey, UploadCallback callback, OssUploadBean bean) {
            this.objectKey = objectKey;
            this.callback = callback;
            this.uploadBean = bean;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            ossClient.presignPublicObjectURL("jtg-web", objectKey);
            // Posting moves the notification onto the main looper; callback receives the bean, not
            // a URL.
            mainHandler.post(new NotifySuccessRunnable());
        }

        class NotifySuccessRunnable implements Runnable {

            @Override
            public void run() {
                callback.onSuccess(uploadBean);
            }
        }


        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // Uses the client exception's message when it is non-empty, else the service
            // exception's message, else null. For example, a null client exception plus a service
            // error with message M yields M, and two nulls pass null to onFailure.
            String errMsg = (clientException == null || TextUtils.isEmpty(clientException.getMessage()))
                    ? (serviceException == null ? null : serviceException.getMessage())
                    : clientException.getMessage();
            mainHandler.post(new NotifyFailureRunnable(errMsg));
        }

        class NotifyFailureRunnable implements Runnable {
            private final String message;

            NotifyFailureRunnable(String message) {
                this.message = message;
            }

            @Override
            public void run() {
                callback.onFailure(message);
            }

        }
    }

    /**
     * Results keep the order of paths, whatever the completion order. Each failed file calls
     * onFailure separately. An empty list starts nothing and calls nothing.
     */
    public void uploadFilesAsync(String bucketName, List<String> paths, MultiUploadCallback callback) {
        // Both collections are touched only from callbacks that uploadFileAsync posts to the main
        // looper, so their updates run one at a time. uploaded counts completions, and results
        // keeps one slot per path index.
        final List<OssUploadBean> uploaded = new ArrayList<>();
        OssUploadBean[] results = new OssUploadBean[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            final String path = paths.get(i);
            final int index = i;
            uploadFileAsync(bucketName, path, new UploadCallback() {
                @Override
                public void onSuccess(OssUploadBean bean) {
                    results[index] = bean;
                    uploaded.add(bean);
                    // With three paths, the post happens on the third success. A single failed
                    // upload keeps the count below paths.size(), so that batch never reaches
                    // onSuccess, only onFailure.
                    if (uploaded.size() == paths.size()) {
                        // The final report is posted once more, so it runs after the current
                        // main-looper message.
                        mainHandler.post(() -> {
                            if (!uploaded.contains(null)) {
                                callback.onSuccess(Arrays.asList(results));
                            } else {
                                callback.onFailure("文件上传出错，请重试");
                            }
                        });
                    }

                }

                @Override
                public void onFailure(String errMsg) {
                    callback.onFailure(errMsg);
                }
            });
        }
    }
}
