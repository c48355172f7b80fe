/*
 * Centered dialog with a title, a single-choice list and two buttons. Tapping a row makes it the
 * only checked bean and redraws the list so the checked row gets the highlight colour. Callers
 * read the choice with getCheckedItem, usually from the ensure button's listener. The buttons have
 * no behaviour of their own, so dismissing is left to the listeners passed in.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.action.AnimAction;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.DoubleButtonListBean;
import com.solravio.jtg.app.helper.ItemDecorationHelper;

import java.util.List;

public class DoubleButtonListDialog {
    public static final class DoubleButtonListBuilder extends BaseDialog.Builder<DoubleButtonListBuilder> {

        private TextView titleView;
        private TextView ensureView;
        private TextView cancelView;
        private RecyclerView recyclerView;
        /**
         * Created once in the constructor. The item click handler and getCheckedItem both work on
         * its data list, which setItems replaces.
         */
        private final DoubleButtonAdapter adapter;

        public DoubleButtonListBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_double_button_list);
            setAnimStyle(AnimAction.ANIM_CENTER);
            setGravity(Gravity.CENTER);
            setWidth((int) (DensityUtils.getScreenWidth(activity) * 0.8));

            titleView = findViewById(R.id.title);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new ItemDecorationHelper(getContext()));
            adapter = new DoubleButtonAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Tapping the row that is already checked changes nothing and skips the redraw.
                if (adapter.getItem(position).isChecked()) {
                    return;
                }
                // Every bean is cleared first so at most one stays checked, e.g. checking row 2
                // after row 0 leaves only row 2 true.
                for (DoubleButtonListBean bean : adapter.getData()) {
                    bean.setChecked(false);
                }
                adapter.getItem(position).setChecked(true);
                // A full redraw is needed because both the old and the new checked rows change
                // colour.
                adapter.notifyDataSetChanged();
            });
        }

        /**
         * Returns the first checked bean, or null when none is checked, e.g. before any tap if no
         * bean started checked.
         */
        public DoubleButtonListBean getCheckedItem() {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isChecked()) {
                    return adapter.getData().get(i);
                }
            }
            return null;
        }

        public DoubleButtonListBuilder setCancelText(String cancelText) {
            cancelView.setText(cancelText);
            return this;
        }

        public DoubleButtonListBuilder setCancelClickListener(View.OnClickListener clickListener) {
            cancelView.setOnClickListener(clickListener);
            return this;
        }

        /**
         * The beans themselves are kept, so their checked flags are the selection state, and a
         * bean already marked checked shows as selected.
         */
        public DoubleButtonListBuilder setItems(List<DoubleButtonListBean> items) {
            adapter.setNewData(items);
            return this;
        }

        public DoubleButtonListBuilder setEnsureText(String ensureText) {
            ensureView.setText(ensureText);
            return this;
        }

        public DoubleButtonListBuilder setEnsureClickListener(View.OnClickListener clickListener) {
            ensureView.setOnClickListener(clickListener);
            return this;
        }

        /**
         * Also makes the title visible; no path in this builder hides it again.
         */
        public DoubleButtonListBuilder setTitleText(String title) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            return this;
        }

        private static class DoubleButtonAdapter extends BaseQuickAdapter<DoubleButtonListBean, BaseViewHolder> {

            public DoubleButtonAdapter() {
                super(R.layout.item_double_button_list);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHelper, DoubleButtonListBean item) {
                // The row background is the checked colour resource when the bean is selected and
                // white otherwise, reapplied on every rebind.
                baseViewHelper.setText(R.id.state, item.getText())
                        .setBackgroundColor(R.id.state, item.isChecked() ? androidx.core.content.ContextCompat.getColor(mContext, R.color.FFF1E7) :
                                androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }
}
