/*
 * A fixed 100×100 dp loading box that the user cannot cancel and that shows optional text. Its
 * animation starts when the dialog is shown and stops when it is dismissed, so the animation runs
 * only while the dialog is on screen.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.insets.DensityUtils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.LoadingView;

public class LoadingDialog extends AlertDialog {

    private final View rootView;

    private LoadingView loadingView;

    private TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        // Uses the app theme instead of the default dialog theme.
        super(context, R.style.AppTheme);
        rootView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
        loadingView = rootView.findViewById(R.id.loading_view);
        loadingText = rootView.findViewById(R.id.loading_text);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The size is converted from dp, so the box has the same physical size across screen
        // densities.
        attributes.height = DensityUtils.dp2px(getContext(), 100);
        attributes.width = DensityUtils.dp2px(getContext(), 100);
        window.setAttributes(attributes);
        // The back key and taps outside do not close it; only dismiss does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation stops after the window has been removed, whichever code path calls
        // dismiss.
        loadingView.stopAnimation();
    }

    @Override
    public void show() {
        super.show();
        // Starting after super.show ensures the view is attached when the animation begins.
        loadingView.startAnimation();
    }

}
