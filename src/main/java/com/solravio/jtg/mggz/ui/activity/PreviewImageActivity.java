/*
 * Full-screen image viewer. The start methods pack a list of image paths and a start index into
 * the intent; initData feeds them to a pager adapter that builds one zoomable PhotoView per page,
 * and the page indicator follows the pager. Tapping an image closes the screen. Long-pressing
 * offers to save it: the displayed drawable is converted to a bitmap and written through saveImage
 * into the DCIM Camera folder and the system gallery. A missing or empty list closes the screen at
 * once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import cn.baseuilibrary.BaseDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.rd.PageIndicatorView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.app.helper.BitmapFiles;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.widget.PhotoViewPager;
import com.solravio.jtg.mggz.utils.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity {
    private static final String TAG = "PreviewImageActivity";
    @BindView(R.id.photo_view_pager)
    PhotoViewPager mPhotoViewPager;
    @BindView(R.id.indicator_view)
    PageIndicatorView mIndicatorView;

    /**
     * 保存图片到相册
     */
    public static void saveImage(Context context, Bitmap bmp, String fileName) {
        // Builds the DCIM/Camera folder path on external storage. The file is fileName plus a .png
        // extension, so each save needs a distinct name to avoid overwriting.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File appDir = new File(path, fileName + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir.toString());
            // Writes the whole bitmap as a lossless PNG.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, appDir.getName(), null);
        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(appDir);
        // The file URI built from appDir points the scanner at the exact PNG just written.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
    }

    public static void startSingle(Context context, String image) {
        // Wraps the single image in a list so single and multi-image previews share one path,
        // starting at page 0.
        ArrayList<String> images = new ArrayList<>(1);
        images.add(image);
        startAtIndex(context, images, 0);
    }

    public static void startList(Context context, ArrayList<String> images) {
        startAtIndex(context, images, 0);
    }

    public static void startAtIndex(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // Stored under "images", the key initData reads back with getStringArrayListExtra.
        intent.putExtra("images", images);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // With nothing to show, the screen closes instead of displaying an empty pager.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra("index", 0);
        // The adapter must be set before setCurrentItem, which has no effect on a pager without
        // pages.
        mPhotoViewPager.setAdapter(new ImagePagerAdapter(images));
        // An out-of-range index leaves the pager on its first page. For example, 3 in a two-image
        // list, whose valid range is 0..1, is ignored.
        if (index < 0 || index > images.size() - 1) {
            return;
        }
        mPhotoViewPager.setCurrentItem(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding the indicator to the pager lets its dots track the page count and swipes.
        mIndicatorView.setViewPager(mPhotoViewPager);
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar immersionBar) {
        // Keeps the base settings and adds transparent system bars so the image fills the screen.
        return super.configImmersion(immersionBar).transparentBar();
    }

    public class ImagePagerAdapter extends PagerAdapter
            implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Holds the caller's list as given; getCount treats null as zero pages.
         */
        private ArrayList<String> images;

        private ImagePagerAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh PhotoView, which is also the page key that isViewFromObject
            // checks by identity.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(this);
            photoView.setOnLongClickListener(this);
            ImageLoader.loadOriginalImage(container.getContext(), images.get(position), photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            // The finishing check stops a second tap during the close from calling finish again.
            if (!mContext.isFinishing()) {
                mContext.finish();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The cancel button only dismisses the dialog; the confirm button saves the image of
            // the view that was long-pressed.
            DoubleButtonDialog.Builder dialog = new DoubleButtonDialog.Builder(mContext)
                    .setContentText("保存图片到相册")
                    .setCancelText("取消")
                    .setEnsureText("确定");
            dialog.setOnClickListener(R.id.tv_cancel, (d, view) -> d.dismiss());
            dialog.setOnClickListener(R.id.tv_ensure, new SaveImageListener(v));
            dialog.show();
            // Returning true consumes the long press, so it does not also fire the click that
            // closes the screen.
            return true;
        }

        /**
         * 保存当前选中的图片
         */
        class SaveImageListener implements BaseDialog.OnClickListener {
            /**
             * The long-pressed PhotoView. The onClick parameter of the same name is the dialog's
             * button, which is why the code reads this.view.
             */
            final View view;

            SaveImageListener(View v) {
                this.view = v;
            }

            @Override
            @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            public void onClick(BaseDialog dialog, View view) {
                // Uses whatever drawable the view currently shows, so the image is saved as
                // loaded.
                Drawable drawable = ((PhotoView) this.view).getDrawable();
                Bitmap bmp = BitmapFiles.drawableToBitmap(drawable);
                // Uptime in milliseconds serves as the file name; for example, 123456789 gives
                // 123456789.png.
                saveImage(mContext, bmp, SystemClock.uptimeMillis() + "");
                dialog.dismiss();
                showToast("保存成功");
            }
        }
    }
}
