/*
 * A centred dialog with two choices, taking a photo or picking an existing one, that forwards each
 * tap to a PhotoSelectListener. The listener is set through setListener and may be changed at any
 * time.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

public class PhotoSelectDialog extends BaseCenterDialog {

    private PhotoSelectListener listener;

    public PhotoSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_select_layout;
    }

    @Override
    protected void bindViews(View decorView) {
        decorView.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener is called are ignored rather than failing. This handler
                // itself does not dismiss the dialog.
                if (listener != null) {
                    listener.onTakePhoto();
                }
            }
        });
        decorView.findViewById(R.id.select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectPhoto();
                }
            }
        });
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one method is called per tap, according to which view was touched.
     */
    public interface PhotoSelectListener {

        void onTakePhoto();

        void onSelectPhoto();

    }

}
