/*
 * Builds a centered dialog, 80% of screen width, with an optional title, a content text and one
 * confirm button. The chained setters return the builder so calls can be strung together, while
 * the deprecated Legacy variants do the same work but return void. No click handler is wired here,
 * so the button does nothing, not even dismiss, until setEnsureListener supplies one.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.solravio.jtg.mggz.R;

public class SingleButtonDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TextView ensureView;

        private TextView contentView;

        private TextView titleView;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_single_button);
            setAnimStyle(AnimStyle.DEFAULT);
            setGravity(Gravity.CENTER);
            setWidth((int) ((double) DensityUtils.getScreenWidth(activity) * 0.8));
            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            ensureView = findViewById(R.id.tv_ensure);
        }

        public Builder setEnsureText(String text) {
            ensureView.setText(text);
            return this;
        }

        @Deprecated
        public void setContentLegacy(String content) {
            contentView.setText(content);
        }

        public Builder setContentChained(String content) {
            contentView.setText(content);
            return this;
        }

        public Builder showTitle(String title) {
            // Visibility is set explicitly along with the text, so the title shows even if the
            // layout hides it by default.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            return this;
        }

        @Deprecated
        public void setEnsureTextLegacy(String text) {
            ensureView.setText(text);
        }

        /**
         * The listener replaces any earlier one, and it must dismiss the dialog itself if the
         * button should close it.
         */
        public void setEnsureListener(View.OnClickListener listener) {
            ensureView.setOnClickListener(listener);
        }

        @Deprecated
        public void showTitleLegacy(String title) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
