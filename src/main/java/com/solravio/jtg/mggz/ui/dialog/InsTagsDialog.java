/*
 * Builds a centered dialog, 80% of screen width, that shows tags as selectable chips in a flow
 * layout with ensure and cancel buttons. setTags stores the list and installs an adapter that
 * inflates one rounded text view per tag. getSelectedTags maps the layout's selected positions
 * back to those same objects, so setTags must run before it. Cancel dismisses the dialog, and the
 * ensure action is left to the caller through setEnsureListener.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsTagsResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InsTagsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TagFlowLayout flowLayout;

        private TextView ensureView;

        private TextView cancelView;

        private TagAdapter adapter;

        private List<InsTagsResponse.DataBean> tags;

        private LayoutInflater inflater;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_ins_tags);
            setAnimStyle(AnimStyle.DEFAULT);
            setGravity(Gravity.CENTER);
            // Width is a fraction of the screen: on a 1080-pixel-wide screen, 1080 × 0.8 = 864,
            // after the int cast truncates any fraction.
            setWidth((int) ((double) DensityUtils.getScreenWidth(activity) * 0.8));
            inflater = activity.getLayoutInflater();
            flowLayout = findViewById(R.id.flow);
            ensureView = findViewById(R.id.tv_ensure);
            cancelView = findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(v -> dismiss());
        }

        public List<InsTagsResponse.DataBean> getSelectedTags() {
            List<InsTagsResponse.DataBean> list = new ArrayList<>();
            // Positions come from the flow layout, so they index into the list last passed to
            // setTags; selected positions 0 and 2 return the first and third tags, in the order
            // the layout yields them.
            for (Integer index : flowLayout.getSelectedList()) {
                list.add(tags.get(index));
            }
            return list;
        }

        public void setTags(List<InsTagsResponse.DataBean> beans) {
            this.tags = beans;
            adapter = new TagAdapter<InsTagsResponse.DataBean>(beans) {

                @Override
                public View getView(FlowLayout parent, int position, InsTagsResponse.DataBean dataBean) {
                    // The inflated layout's root must be a RoundTextView or this cast throws;
                    // passing no parent leaves adding and sizing the chip to the flow layout.
                    RoundTextView tagView = (RoundTextView) inflater.inflate(R.layout.item_ins_detail_tip, null);
                    tagView.setText(dataBean.getValue());
                    return tagView;
                }
            };
            flowLayout.setAdapter(adapter);
        }

        public void setEnsureListener(View.OnClickListener listener) {
            ensureView.setOnClickListener(listener);
        }
    }
}
