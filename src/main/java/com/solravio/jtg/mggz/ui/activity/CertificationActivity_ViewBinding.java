/*
 * Binds CertificationActivity's view fields and click handlers from a view tree by resource id,
 * and clears them again. The constructor looks up each id under the given root, casts it to the
 * field's declared type and stores it on the activity. Five views (head image, the two image
 * slots, submit and back) also get a debounced listener that forwards to the activity's single
 * onViewClicked(View). unbind() must follow construction and may run only once: it nulls the
 * activity's fields and detaches those five listeners.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CertificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), which is also how a second
     * unbind() is detected.
     */
    private CertificationActivity target;

    /**
     * Views that carry a listener are kept so unbind() can detach them; the back view has no field
     * on the activity, so backView is its only reference here.
     */
    private View ivHeadView;
    private View ivPositiveView;
    private View ivNegativeView;
    private View tvSubmitView;
    private View backView;

    /**
     * Convenience form that binds against the window's decor view, so every id in the activity's
     * content can be found.
     */
    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing,
     * and castView throws when the view has another type. A layout change that drops or retypes
     * one of these ids therefore fails here, at bind time, instead of later with a null field.
     */
    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // For a view that is both a field and a click target, the raw view is found once, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass,
        // so a fast double tap calls onViewClicked once; the activity tells the views apart by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_positive, "field 'mIvPositive' and method 'onViewClicked'");
        target.mIvPositive = Utils.castView(view, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
        ivPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_negative, "field 'mIvNegative' and method 'onViewClicked'");
        target.mIvNegative = Utils.castView(view, R.id.iv_negative, "field 'mIvNegative'", ImageView.class);
        ivNegativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.tv_issuing_authority, "field 'mTvIssuingAuthority'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        // Back is bound for its click only, so the description string names just the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the null check reject a repeated call before anything is
        // changed.
        CertificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mIvHead = null;
            target.mIvPositive = null;
            target.mIvNegative = null;
            target.mTvName = null;
            target.mTvSex = null;
            target.mTvIdNumber = null;
            target.mTvAddress = null;
            target.mTvIssuingAuthority = null;
            target.mTvTime = null;
            target.mLlMessage = null;
            target.mTvSubmit = null;
            target.mTvBirthday = null;
            target.mTvNation = null;
            target.mScroll = null;
            // Detaching each listener drops the anonymous class's reference to the activity before
            // the stored view itself is released.
            ivHeadView.setOnClickListener((View.OnClickListener)null);
            ivHeadView = null;
            ivPositiveView.setOnClickListener((View.OnClickListener)null);
            ivPositiveView = null;
            ivNegativeView.setOnClickListener((View.OnClickListener)null);
            ivNegativeView = null;
            tvSubmitView.setOnClickListener((View.OnClickListener)null);
            tvSubmitView = null;
            backView.setOnClickListener((View.OnClickListener)null);
            backView = null;
        }
    }
}
