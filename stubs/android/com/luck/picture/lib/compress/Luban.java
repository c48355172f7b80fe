// Stand-in for PictureSelector 2.x's bundled Luban (com.luck.picture.lib.compress.Luban): images
// larger than ignoreBy KB are scaled down by the factor long side / 1280 and written as JPEG
// (quality 60) into the target directory; smaller ones are kept as they are. Runs on a worker
// thread and reports on the main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class Luban {
    private final Context context;
    private List<LocalMedia> medias;
    private int ignoreBy = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<LocalMedia> medias) { this.medias = medias; return this; }
    public Luban ignoreBy(int kb) { this.ignoreBy = kb; return this; }
    public Luban setTargetDir(String dir) { this.targetDir = dir; return this; }
    public Luban setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                for (LocalMedia media : medias) compress(context, media, targetDir, ignoreBy);
                main.post(() -> listener.onSuccess(medias));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    public static void compress(Context context, LocalMedia media, String dir, int ignoreBy) throws IOException {
        String path = media.getCutPath() != null ? media.getCutPath() : media.getPath();
        String out = path;
        if (new File(path).length() > ignoreBy * 1024L) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File file = new File(dir != null ? dir : context.getCacheDir().getPath(), System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            out = file.getPath();
        }
        media.setCompressPath(out);
        media.setCompressed(true);
    }
}
