// Stand-in for PictureSelector 2.x's picker screen (see PictureSelector): it "picks" the images the
// setting stub.picture.images names (comma-separated file paths): the camera takes the first, the
// gallery keeps the preselected ones and adds the rest up to the maximum (one in single mode). With
// compress the picks are compressed with Luban; with crop the whole image is the cut. No image given:
// the user backed out.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_RESULT = "extra_result_media";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        ArrayList<LocalMedia> selected = (ArrayList<LocalMedia>) in.getSerializableExtra("selected");
        if (selected != null && !in.getBooleanExtra("camera", false)) picked.addAll(selected);
        int max = in.getBooleanExtra("camera", false) || in.getIntExtra("mode", 2) == 1 ? 1 : in.getIntExtra("max", 9);
        for (String path : System.getProperty("stub.picture.images", "").split(",")) {
            if (!new File(path.trim()).isFile() || picked.size() >= max || contains(picked, path.trim())) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path.trim());
            if (in.getBooleanExtra("crop", false)) media.setCutPath(media.getPath());
            try {
                if (in.getBooleanExtra("compress", false)) Luban.compress(this, media, null, in.getIntExtra("minKb", 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
            picked.add(media);
        }
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
        finish();
    }

    private static boolean contains(ArrayList<LocalMedia> list, String path) {
        for (LocalMedia m : list) if (path.equals(m.getPath())) return true;
        return false;
    }
}
