/*
 * A centred dialog at nine tenths of the screen width, offering add and create buttons whose click
 * handlers the caller sets after bindViews has looked them up.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;
import app.insets.DensityUtils;

public class JoinProjectDialog extends BaseCenterDialog {

    private Button addButton;
    private Button createButton;

    public JoinProjectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_join_project;
    }

    @Override
    protected int getDialogWidth() {
        // For example, a 1080 px wide screen gives 972 px.
        return (int) (DensityUtils.getScreenWidth(getContext()) * 0.9d);
    }

    @Override
    protected void bindViews(View decorView) {
        addButton = decorView.findViewById(R.id.add_project);
        createButton = decorView.findViewById(R.id.create_project);
    }

    /**
     * Needs bindViews to have run, since createButton is assigned there.
     */
    public void setCreateListener(View.OnClickListener listener) {
        createButton.setOnClickListener(listener);
    }

    public void setAddListener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

}
