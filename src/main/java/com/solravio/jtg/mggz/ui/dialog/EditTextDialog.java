/*
 * Centered dialog with a title, a subtitle and a single text field. Cancel dismisses. Ensure
 * passes this builder and the current text to the OnInputConfirmListener without dismissing, so
 * the listener judges the input and calls dismiss itself. Outside taps do not close the dialog.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.action.AnimAction;

import com.solravio.jtg.mggz.R;

public class EditTextDialog {

    public static final class EditTextDialogBuilder extends BaseDialog.Builder<EditTextDialogBuilder> {

        private TextView titleView;
        private TextView subTitleView;
        private EditText inputEdit;
        private TextView ensureView;
        private TextView cancelView;

        private OnInputConfirmListener confirmListener;

        public EditTextDialogBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_edit_view);
            setAnimStyle(AnimAction.ANIM_CENTER);
            setGravity(Gravity.CENTER);
            setAmount(0.6f);
            setTouchOutside(false);
            setWidth((int) (DensityUtils.getScreenWidth(activity) * 0.8));

            inputEdit = findViewById(R.id.content);
            titleView = findViewById(R.id.title);
            subTitleView = findViewById(R.id.sub_title);
            ensureView = findViewById(R.id.ensure);
            cancelView = findViewById(R.id.cancel);
            cancelView.setOnClickListener(view -> dismiss());
            // Tapping ensure with no listener set does nothing.
            ensureView.setOnClickListener(view -> {
                if (confirmListener != null) {
                    // Passing the builder lets the listener dismiss it or update other views after
                    // checking the input.
                    confirmListener.onConfirm(this, getInputText());
                }
            });
        }

        public String getInputText() {
            return inputEdit.getText().toString();
        }

        /**
         * Replaces the built-in handler on the view, so cancel no longer dismisses unless the
         * given listener does.
         */
        @Deprecated
        public void setCancelClickListener(View.OnClickListener clickListener) {
            cancelView.setOnClickListener(clickListener);
        }

        /**
         * Replaces the ensure handler, so the OnInputConfirmListener is no longer called.
         */
        @Deprecated
        public void setEnsureClickListener(View.OnClickListener clickListener) {
            ensureView.setOnClickListener(clickListener);
        }

        public EditTextDialogBuilder setHint(String hint) {
            inputEdit.setHint(hint);
            return this;
        }

        public EditTextDialogBuilder setConfirmListener(OnInputConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Setting a subtitle also makes its view visible; no path hides it again.
         */
        public EditTextDialogBuilder setSubTitleText(String subTitle) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
            return this;
        }

        public EditTextDialogBuilder setTitleText(String title) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            return this;
        }
    }

    public interface OnInputConfirmListener {
        void onConfirm(EditTextDialogBuilder dialog, String input);
    }
}
