/*
 * Builds a centered picture-source dialog on the base library's builder, sized to 80% of the
 * screen width, and forwards each of its two options to a PictureSelectListener together with the
 * builder itself. The click handlers read the listener field at click time, so the listener can be
 * set after construction, and clicks are ignored while it is null.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;

import com.solravio.jtg.mggz.R;

public class PictureSelectDialog {


    public static class Builder extends BaseDialog.Builder<Builder> {

        private PictureSelectListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_picture_select_layout);

            setWidth((int) (DensityUtils.getScreenWidth(context) * 0.8));
            setGravity(Gravity.CENTER);

            findViewById(R.id.take_photo).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTakePhoto(this);
                }
            });

            findViewById(R.id.select_photo).setOnClickListener(v -> {
                if(listener != null){
                    listener.onSelectPhoto(this);
                }
            });
        }

        public Builder setPictureSelectListener(PictureSelectListener listener){
            this.listener = listener;
            return this;
        }
    }

    public interface PictureSelectListener{

        void onTakePhoto(Builder builder);

        void onSelectPhoto(Builder builder);
    }
}
