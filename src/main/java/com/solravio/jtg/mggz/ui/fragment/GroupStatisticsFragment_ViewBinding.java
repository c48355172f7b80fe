/*
 * Looks up four required views in the fragment's layout and assigns them to the fragment's fields,
 * then clears those fields again on unbind. The constructor must run after the layout is inflated,
 * and unbind may be called only once per instance.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class GroupStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value afterwards marks this binding as spent.
     */
    private GroupStatisticsFragment target;

    @UiThread
    public GroupStatisticsFragment_ViewBinding(GroupStatisticsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain all four ids with these types.
        target.mRvWorker = Utils.findRequiredViewAsType(source, R.id.rv_worker, "field 'mRvWorker'", RecyclerView.class);
        target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
        target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupStatisticsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the check above.
        this.target = null;

        target.mRvWorker = null;
        target.mTvWorkTime = null;
        target.mLlBody = null;
        target.mLlEmpty = null;
    }
}
