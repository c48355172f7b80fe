/*
 * Offers two choices, single or team, in a centered dialog and forwards the tapped one to a
 * SignWayListener together with the dialog itself.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

public class SignWaySelectDialog extends BaseCenterDialog implements View.OnClickListener {
    private SignWayListener listener;

    public SignWaySelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_way_select_layout;
    }

    @Override
    protected void bindViews(View rootView) {
        rootView.findViewById(R.id.single).setOnClickListener(this);
        rootView.findViewById(R.id.team).setOnClickListener(this);
    }

    public SignWaySelectDialog setOnSignWayListener(SignWayListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Taps made before a listener is set are ignored. The dialog does not dismiss itself, so the
     * listener decides whether to close it.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.single:
                listener.onSingleSelected(this);
                break;
            case R.id.team:
                listener.onTeamSelected(this);
                break;
        }
    }

    public interface SignWayListener {
        void onSingleSelected(SignWaySelectDialog dialog);
        void onTeamSelected(SignWaySelectDialog dialog);
    }
}
