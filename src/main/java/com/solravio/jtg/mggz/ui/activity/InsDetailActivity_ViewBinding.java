/*
 * Connects InsDetailActivity's view fields to views in the source hierarchy and sends clicks on
 * eight views to target.onViewClicked. The constructor first looks up every field by id with a
 * type check. It then attaches a debouncing listener to each id in CLICKS and stores that view in
 * clickViews at the same index. unbind must be called exactly once. It nulls the target's fields,
 * detaches the listeners and drops the stored views. A second call throws.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** ButterKnife binding of InsDetailActivity's @BindView fields and @OnClick targets. */
public class InsDetailActivity_ViewBinding implements Unbinder {
  /**
   * These are the ids whose clicks reach onViewClicked. clickViews keeps the view for CLICKS[i] at
   * index i, so adding an id here is enough to both bind it and unbind it. more_action,
   * tv_edit_comment, head and user are also bound to fields above, and looking them up again
   * returns the same views.
   */
  private static final int[] CLICKS = {R.id.back, R.id.more_action, R.id.tv_edit_comment, R.id.ll_like, R.id.ll_forward,
      R.id.ll_comment, R.id.head, R.id.user};
  /**
   * The constructor sets this and unbind nulls it. A null value marks the binding as already
   * cleared.
   */
  private InsDetailActivity target;
  private final View[] clickViews = new View[CLICKS.length];

  @UiThread
  public InsDetailActivity_ViewBinding(final InsDetailActivity target, View source) {
    this.target = target;
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is not of the given class. The activity's layout must therefore contain every one of
    // these ids.
    target.mLikeList = Utils.findRequiredViewAsType(source, R.id.like_list, "field 'mLikeList'", RecyclerView.class);
    target.mMoreAction = Utils.findRequiredViewAsType(source, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mNinePhoto = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'mNinePhoto'", BGANinePhotoLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", RecyclerView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", FlowLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'mTvForward'", TextView.class);
    target.mTvEditComment = Utils.findRequiredViewAsType(source, R.id.tv_edit_comment, "field 'mTvEditComment'", TextView.class);
    target.mLikeTitle = Utils.findRequiredViewAsType(source, R.id.like_title, "field 'mLikeTitle'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", LinearLayout.class);
    // Each clickable view gets its own DebouncingOnClickListener. It ignores a click that arrives
    // before the previous one has been handled, so a fast double tap reaches onViewClicked once.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed through unchanged, so onViewClicked tells the eight sources
          // apart by the view's id.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;
    target.mLikeList = target.mComment = null;
    target.mMoreAction = target.mIvLike = target.mIvMore = null;
    target.mHead = null;
    target.mNinePhoto = null;
    target.mFlow = null;
    target.mEtComment = null;
    target.mSwipeLayout = null;
    target.mUser = null;
    target.mTvName = target.mTvContent = target.mTitle = target.mTvTime = target.mTvLike = target.mTvComment = target.mTvForward
        = target.mTvEditComment = target.mLikeTitle = null;
    // Removing the listeners drops the references they hold to the activity. Nulling the array
    // slots releases the views.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
