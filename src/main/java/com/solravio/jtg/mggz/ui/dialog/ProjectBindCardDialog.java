/*
 * Shows a centered dialog listing selectable states in a vertical RecyclerView, with ensure and
 * cancel buttons. The item click listener keeps one item checked by clearing every flag and
 * setting the tapped one, and the adapter colors each row's text from that flag when it rebinds.
 * getCheckedState reads the choice back for the caller's listener, registered with
 * setEnsureListener, and setStates replaces the list.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.ProjectBindCardStateBean;
import com.solravio.jtg.app.helper.ItemDecorationHelper;

import java.util.List;

public class ProjectBindCardDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private RecyclerView recyclerView;

        private TextView ensureView;

        private TextView cancelView;

        private ProjectBindCardAdapter adapter;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_project_bind_card);
            setAnimStyle(AnimStyle.DEFAULT);
            setGravity(Gravity.CENTER);
            setWidth((int) ((double) DensityUtils.getScreenWidth(activity) * 0.8));
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new ItemDecorationHelper(getContext()));
            adapter = new ProjectBindCardAdapter();
            adapter.bindToRecyclerView(recyclerView);
            // Single choice: checking an item unchecks all others
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // Tapping the row that is already checked returns early, so no refresh happens
                    // and a choice cannot be cleared by tapping it again.
                    if (adapter.getItem(position).isChecked()) {
                        return;
                    }
                    // Clearing every flag before setting one keeps a single choice even if
                    // setStates supplied several checked items; with rows A (checked), B and C, a
                    // tap on C leaves only C checked.
                    for (ProjectBindCardStateBean bean : adapter.getData()) {
                        bean.setChecked(false);
                    }
                    adapter.getItem(position).setChecked(true);
                    // A full refresh is needed because both the previously checked row and the
                    // tapped row change color.
                    adapter.notifyDataSetChanged();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public ProjectBindCardStateBean getCheckedState() {
            // Scans in list order and returns the first checked item; the result is null when
            // nothing is checked or the list is empty, so callers must handle null.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isChecked()) {
                    return adapter.getData().get(i);
                }
            }
            return null;
        }

        public Builder setEnsureListener(View.OnClickListener listener) {
            ensureView.setOnClickListener(listener);
            return this;
        }

        public Builder setStates(List<ProjectBindCardStateBean> beans) {
            // The given list is used as is, so any checked flags already in it decide the initial
            // selection and color.
            adapter.setNewData(beans);
            return this;
        }
    }

    private static class ProjectBindCardAdapter extends BaseQuickAdapter<ProjectBindCardStateBean, BaseViewHolder> {

        public ProjectBindCardAdapter() {
            super(R.layout.item_project_bind_card_state);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProjectBindCardStateBean item) {
            helper.setText(R.id.tv_state, item.getText())
                    .setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, item.isChecked() ? R.color.FFF6F0 : R.color.white));
        }
    }
}
