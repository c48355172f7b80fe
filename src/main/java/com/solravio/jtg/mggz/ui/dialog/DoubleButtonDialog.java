/*
 * A builder for a centred dialog at four fifths of the screen width, with a title, content text
 * and cancel and confirm views looked up once in the constructor. Most setters return the builder
 * for chaining; setCancelListener returns void.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.style.DialogStyle;

import com.solravio.jtg.mggz.R;

public class DoubleButtonDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private TextView cancelView;
        private TextView ensureView;
        private TextView titleView;
        private TextView contentView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_double_button);
            setStyle(DialogStyle.STANDARD);
            setGravity(Gravity.CENTER);
            // Width is computed once from the screen width at construction. For example, a 1080 px
            // screen gives 864 px.
            setWidth((int) (DensityUtils.getScreenWidth(context) * 0.8d));

            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
        }

        public Builder setCancelText(String text) {
            cancelView.setText(text);
            return this;
        }

        @Deprecated
        public void setCancelListener(View.OnClickListener listener) {
            cancelView.setOnClickListener(listener);
        }

        public Builder setContentText(String text) {
            contentView.setText(text);
            return this;
        }

        public Builder setEnsureText(String text) {
            ensureView.setText(text);
            return this;
        }

        @Deprecated
        public Builder setEnsureListener(View.OnClickListener listener) {
            ensureView.setOnClickListener(listener);
            return this;
        }

        public Builder setTitleText(String text) {
            // Making the title visible here means it appears only once a title has been set
            // through this call, if the layout hides it to start with.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }

    }
}
