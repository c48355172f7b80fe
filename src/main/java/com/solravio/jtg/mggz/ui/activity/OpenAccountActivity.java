/*
 * Hosts a bundled asset page in a BrowserView and answers the page's file-chooser requests with a
 * photo from the camera or the gallery. onShowFileChooser stores the page's callback in
 * fileCallback, requests camera permission and then shows PhotoSelectDialog. The chosen picker
 * reports back through onActivityResult, which passes the first picked file's Uri to the callback.
 * A pick, an empty result, a dialog cancel, a permission refusal and a non-OK result each answer
 * the pending callback and then clear fileCallback. Lifecycle calls are forwarded to the
 * BrowserView, and back steps through the page history before leaving; the close button uses the
 * same back behavior.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.widget.BrowserView;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.solravio.jtg.app.helper.PictureSelectorHelper;

import java.io.File;
import java.util.List;

public class OpenAccountActivity extends BaseActivity {

    @BindView(R.id.web)
    BrowserView mWeb;
    @BindView(R.id.browser_progress)
    ProgressBar mBrowserProgress;
    /**
     * Holds the page's pending chooser answer. It is set by onShowFileChooser and reset to null
     * once answered, so a result that arrives with nothing pending is ignored.
     */
    ValueCallback<Uri[]> fileCallback;

    public static void start(Context context) {
        Intent starter = new Intent(context, OpenAccountActivity.class);
        context.startActivity(starter);
    }

    public static void startWithHtml(Context context, String html) {
        Intent starter = new Intent(context, OpenAccountActivity.class);
        starter.putExtra("html", html);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_account;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mWeb.setBrowserViewClient(new PageLoadWebViewClient());
        mWeb.setBrowserChromeClient(new FileChooserChromeClient(mWeb));
        // Always loads the same bundled asset page.
        mWeb.loadUrl("file:///android_asset/b.html");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker choices use the same request code, so camera and gallery results are handled
        // alike here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE) {
                if (fileCallback == null) {
                    return;
                }
                // Hand the picked image back to the page's file chooser
                mWeb.post(() -> {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias.size() > 0) {
                        String path = medias.get(0).getPath();
                        fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                    } else {
                        fileCallback.onReceiveValue(null);
                    }
                    // It is cleared after answering so that a later result does not answer the
                    // same callback twice.
                    fileCallback = null;
                });
            }
        } else {
            // A cancelled or failed picker answers null. WebView expects every chooser callback to
            // be answered before it will show another chooser.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and only leaves the activity when there is
        // nothing left to go back to.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The BrowserView is torn down before the activity's own destroy runs.
        mWeb.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mWeb.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWeb.onResume();
        super.onResume();
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        onBackPressed();
    }

    private class PageLoadWebViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar is hidden when a page finishes and shown again at the next
            // onPageStarted.
            mBrowserProgress.setVisibility(View.GONE);
            hideHint();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same view, and returning true tells WebView the
            // URL has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mBrowserProgress.setVisibility(View.VISIBLE);
        }
    }

    class FileChooserChromeClient extends BrowserView.BrowserChromeClient {

        final OpenAccountActivity activity = OpenAccountActivity.this;

        private FileChooserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress, which runs from 0 to 100, is copied straight to the bar.
            mBrowserProgress.setProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // This replaces any earlier pending callback with the new one.
            fileCallback = filePathCallback;
            // The picker dialog appears only once camera permission is granted. A refusal answers
            // null so the page is not left waiting.
            PermissionUtils.requestPermissions(mContext, PermissionUtils.getCameraPermissions(), new PermissionUtils.PermissionGrantedCallback() {
                @Override
                public void onGranted() {
                    PhotoSelectDialog dialog = new PhotoSelectDialog(mContext);
                    dialog.setListener(new PhotoSelectDialog.PhotoSelectListener() {
                        @Override
                        public void onTakePhoto() {
                            // Camera and gallery both report to onActivityResult under
                            // REQUEST_CODE_SELECT_IMAGE. The gallery path is limited to one image.
                            PictureSelector.create(OpenAccountActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE);
                            dialog.dismiss();
                        }

                        @Override
                        public void onSelectPhoto() {
                            PictureSelector.create(OpenAccountActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .forResult(PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE);
                            dialog.dismiss();
                        }
                    });
                    // Cancelling the dialog answers null. dismiss() after choosing a picker does
                    // not count as a cancel, so the callback stays pending until onActivityResult
                    // answers it.
                    dialog.setOnCancelListener(dialog1 -> {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    });
                    dialog.show();
                }

                @Override
                public void onDenied() {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
            });
            // Returning true tells WebView that this client now owns the callback and will answer
            // it.
            return true;
        }
    }
}
