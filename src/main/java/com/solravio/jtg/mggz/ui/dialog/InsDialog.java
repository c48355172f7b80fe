/*
 * A centred dialog with two tappable text views, whose click handlers the caller sets after
 * bindViews has looked them up. Its window background is made transparent.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

public class InsDialog extends BaseCenterDialog {

    private TextView knowView;
    private TextView takeView;

    public InsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ins;
    }

    @Override
    protected void bindViews(View decorView) {
        // Clearing the window background leaves only what the layout itself draws visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        knowView = decorView.findViewById(R.id.tv_know);
        takeView = decorView.findViewById(R.id.tv_take);
    }

    /**
     * knowView is assigned in bindViews, so both setters need that to have run first.
     */
    public void setKnowListener(View.OnClickListener listener) {
        knowView.setOnClickListener(listener);
    }

    public void setTakeListener(View.OnClickListener listener) {
        takeView.setOnClickListener(listener);
    }

}
