/*
 * Shows a non-cancelable, undimmed wait dialog whose only content is an optional message line.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solravio.jtg.mggz.R;

public final class WaitDialog {

    public final static class Builder extends cn.baseuilibrary.BaseDialog.Builder<Builder> {
        private final TextView messageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            messageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(@StringRes int messageId) {
            return setMessage(getString(messageId));
        }

        /**
         * A null message hides the text view; any non-null value shows it again, so one builder
         * can switch between the two states.
         */
        public Builder setMessage(CharSequence message) {
            messageView.setText(message);
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);

            return this;
        }
    }
}
