/*
 * Builds a share sheet using the bottom animation style, with WeChat, Moments and QQ entries plus
 * a cancel view that dismisses it. None of the three entries does anything until the caller
 * attaches a click listener through the matching setter. These setters return void, so they cannot
 * be chained.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.solravio.jtg.mggz.R;

public class ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TextView weChatView;

        private TextView momentView;

        private TextView qqView;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_share);
            setAnimStyle(AnimStyle.BOTTOM);
            weChatView = findViewById(R.id.we_chat);
            momentView = findViewById(R.id.moment);
            qqView = findViewById(R.id.qq);
            TextView cancelView = findViewById(R.id.tv_dismiss);
            cancelView.setOnClickListener(v -> dismiss());
        }

        public void setMomentListener(View.OnClickListener listener) {
            momentView.setOnClickListener(listener);
        }

        public void setQqListener(View.OnClickListener listener) {
            qqView.setOnClickListener(listener);
        }

        public void setWeChatListener(View.OnClickListener listener) {
            weChatView.setOnClickListener(listener);
        }
    }
}
