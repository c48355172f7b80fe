/*
 * Binds AuthenticateActivity's views and click handling with ButterKnife. The constructor looks up
 * each required view and stores it in the activity's fields, then attaches one debouncing listener
 * per id in CLICKS, and every listener calls onViewClicked. unbind drops the target and clears
 * those same listeners through the kept source view. Binding must run on the UI thread after the
 * layout is set, and unbind may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticateActivity_ViewBinding implements Unbinder {
    /**
     * The ids that get a click listener. Both the constructor and unbind loop over this one array,
     * so adding an id here both wires it and later unwires it. Each id must exist in the layout,
     * or findRequiredView fails when binding.
     */
    private static final int[] CLICKS = {R.id.back, R.id.iv_head, R.id.iv_negative, R.id.subtitle, R.id.tv_submit, R.id.iv_positive};
    private AuthenticateActivity target;
    /**
     * Kept so unbind can find the same views again to remove their listeners.
     */
    private final View source;

    @UiThread
    public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
        this.target = target;
        this.source = source;
        // Each lookup throws, naming the field in its message, if the id is missing or the view is
        // not of the given class. A layout change therefore fails loudly at bind time instead of
        // leaving a null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
        target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvNegative = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'mIvNegative'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.tv_issuing_authority, "field 'mTvIssuingAuthority'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
        target.mTvPhotoTips = Utils.findRequiredViewAsType(source, R.id.tv_photo_tips, "field 'mTvPhotoTips'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // Every listed id routes to the same onViewClicked, so the activity tells clicks apart by
        // v's id. The debouncing listener filters rapid repeat clicks.
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (int id : CLICKS) {
            // Looks each view up again by id under source, so the ids in CLICKS must still resolve
            // to views in that tree.
            source.findViewById(id).setOnClickListener(null);
        }
    }
}
