/*
 * Connects MeFragment2's view fields to the fragment's views and sends clicks on seventeen views
 * to target.onViewClicked. The constructor looks up each field by id with a type check. It then
 * attaches a debouncing listener to every id in the inline array and collects those views in
 * clickViews. unbind must be called exactly once. It nulls the fields, removes the listeners and
 * empties the list. A second call throws.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.DragImageView;
import com.solravio.jtg.mggz.ui.widget.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MeFragment2_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind nulls it. A null value marks the binding as cleared.
     */
    private MeFragment2 target;

    /**
     * Holds the views that received a click listener, in the order of the id array, so unbind can
     * remove every listener.
     */
    private final List<View> clickViews = new ArrayList<>();

    @UiThread
    public MeFragment2_ViewBinding(MeFragment2 target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the given class. The fragment's layout must contain all sixteen ids.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mAuthentication = Utils.findRequiredViewAsType(source, R.id.authentication, "field 'mAuthentication'", TextView.class);
        target.mAStatus = Utils.findRequiredViewAsType(source, R.id.a_status, "field 'mAStatus'", ImageView.class);
        target.mSalaryCount = Utils.findRequiredViewAsType(source, R.id.salary_num, "field 'mSalaryCount'", MsgView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ViewGroup.class);
        target.mIvService = Utils.findRequiredViewAsType(source, R.id.service, "field 'mIvService'", DragImageView.class);
        target.mCurLevel = Utils.findRequiredViewAsType(source, R.id.cur_level, "field 'mCurLevel'", TextView.class);
        target.mNextLevel = Utils.findRequiredViewAsType(source, R.id.next_level, "field 'mNextLevel'", TextView.class);
        // The id and the field name differ here. The check is only that the view is a ProgressBar,
        // so any subclass of it passes.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mProgressBar'", ProgressBar.class);
        target.mDiffValue = Utils.findRequiredViewAsType(source, R.id.diff_value, "field 'mDiffValue'", TextView.class);
        target.mFq = Utils.findRequiredViewAsType(source, R.id.fq, "field 'mFq'", ImageView.class);
        target.mFqImg = Utils.findRequiredViewAsType(source, R.id.fq_img, "field 'mFqImg'", ImageView.class);
        target.mCoinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'mCoinNum'", ShapeTextView.class);
        // authentication, service, coin_num and head are also bound to fields above. Looking them
        // up again by id returns the same views, so those views both fill a field and report
        // clicks.
        for (int id : new int[] {R.id.authentication, R.id.setting, R.id.core_container1, R.id.core_container2, R.id.core_container3,
                R.id.core_container4, R.id.more_container1, R.id.more_container2, R.id.more_container3, R.id.more_container4,
                R.id.more_container5, R.id.more_container6, R.id.more_container7, R.id.service, R.id.coin_num, R.id.rank_introduce, R.id.head}) {
            View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed through unchanged, so onViewClicked tells the
                    // seventeen sources apart by the view's id.
                    target.onViewClicked(p0);
                }
            });
            clickViews.add(view);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.mSwipeLayout = null;
        target.mHead = null;
        target.mName = null;
        target.mAuthentication = null;
        target.mAStatus = null;
        target.mSalaryCount = null;
        target.mScroll = null;
        target.mTitleBar = null;
        target.mIvService = null;
        target.mCurLevel = null;
        target.mNextLevel = null;
        target.mProgressBar = null;
        target.mDiffValue = null;
        target.mFq = null;
        target.mFqImg = null;
        target.mCoinNum = null;

        // Removing the listeners drops their references to the fragment. Clearing the list
        // releases the views.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews.clear();
    }
}
