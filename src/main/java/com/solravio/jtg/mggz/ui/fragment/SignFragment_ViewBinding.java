/*
 * Connects a SignFragment to its inflated layout. The constructor looks up each required view by
 * id, type-checks it and stores it on a fragment field. It also wires ten views to the fragment's
 * single onViewClicked handler. Those clickable views are kept in this object's own fields as
 * well, so unbind can later strip their listeners. unbind must run after the constructor and only
 * once: it leaves every bound fragment field null, and a second call throws.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.NonProjectLayout;
import com.solravio.jtg.mggz.ui.widget.PersonalCalendarView;
import com.solravio.jtg.mggz.ui.widget.ScrollInsView;

/**
 * One instance serves one bound fragment; keeping the target reference lets unbind detect a
 * repeated call.
 */
public class SignFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value means the bindings
   * were already released.
   */
  private SignFragment target;

  /**
   * The clickable views below are held only so unbind can call setOnClickListener(null) on each.
   * selectProjectView and moreView have no matching fragment field, so they exist solely for that
   * purpose.
   */
  private View signView;

  private View signRecordView;

  private View attendView;

  private View workTeamLeaderView;

  private View signOutView;

  private View playView;

  private View goodsEnterView;

  private View lottoEnterView;

  private View selectProjectView;

  private View moreView;

  @UiThread
  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not the stated class. A layout change therefore fails at bind time instead of
    // leaving a null field to crash later.
    target.mProjectContainer = Utils.findRequiredViewAsType(source, R.id.project_container, "field 'mProjectContainer'", LinearLayout.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    // The local view is reused for each clickable entry: it is looked up once, cast into the
    // fragment field, kept for unbind, and then given a listener.
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.sign, "field 'mSign'", ImageView.class);
    signView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Each wrapper
    // forwards the clicked view, so onViewClicked must tell the ten sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mProjectState = Utils.findRequiredViewAsType(source, R.id.project_state, "field 'mProjectState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_record, "field 'mSignRecord' and method 'onViewClicked'");
    target.mSignRecord = Utils.castView(view, R.id.sign_record, "field 'mSignRecord'", TextView.class);
    signRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'mProjectAddress'", TextView.class);
    target.mAttendRangeState = Utils.findRequiredViewAsType(source, R.id.attend_range_state, "field 'mAttendRangeState'", RoundTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The same lookup, cast, keep and listen sequence as for the sign view, here for the
    // attendance text.
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'mTvAttend' and method 'onViewClicked'");
    target.mTvAttend = Utils.castView(view, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
    attendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIn = Utils.findRequiredViewAsType(source, R.id.in, "field 'mIn'", TextView.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.out, "field 'mOut'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mAttendRecord = Utils.findRequiredViewAsType(source, R.id.attend_record, "field 'mAttendRecord'", LinearLayout.class);
    target.mTvWorkTeam = Utils.findRequiredViewAsType(source, R.id.tv_work_team, "field 'mTvWorkTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_team_leader, "field 'mTvWorkTeamLeader' and method 'onViewClicked'");
    target.mTvWorkTeamLeader = Utils.castView(view, R.id.tv_work_team_leader, "field 'mTvWorkTeamLeader'", TextView.class);
    workTeamLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "field 'mSignOut' and method 'onViewClicked'");
    target.mSignOut = Utils.castView(view, R.id.sign_out, "field 'mSignOut'", TextView.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mInsTitle = Utils.findRequiredViewAsType(source, R.id.ins_title, "field 'mInsTitle'", LinearLayout.class);
    target.mScrollInsView = Utils.findRequiredViewAsType(source, R.id.scroll_ins_view, "field 'mScrollInsView'", ScrollInsView.class);
    target.mCalendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'mCalendarTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", PersonalCalendarView.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RoundTextView.class);
    target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onViewClicked'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAdvContainer is checked only as a ViewGroup, so any container class in the layout passes.
    target.mNonProject = Utils.findRequiredViewAsType(source, R.id.non_project, "field 'mNonProject'", NonProjectLayout.class);
    target.mAdvContainer = Utils.findRequiredViewAsType(source, R.id.adv_container, "field 'mAdvContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.goods_enter, "field 'mGoodsEnter' and method 'onViewClicked'");
    target.mGoodsEnter = Utils.castView(view, R.id.goods_enter, "field 'mGoodsEnter'", ImageView.class);
    goodsEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lotto_enter, "field 'mLottoEnter' and method 'onViewClicked'");
    target.mLottoEnter = Utils.castView(view, R.id.lotto_enter, "field 'mLottoEnter'", ImageView.class);
    lottoEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_project and more are bound for clicks only; the fragment has no field for either, and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.select_project, "method 'onViewClicked'");
    selectProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target into a local and clears this.target before any other work, so a second call hits
   * the IllegalStateException instead of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the fragment must not touch them
    // after unbind until it is bound again.
    target.mProjectContainer = null;
    target.mStartTime = null;
    target.mSign = null;
    target.mEndTime = null;
    target.mProjectState = null;
    target.mSignRecord = null;
    target.mTvMoney = null;
    target.mTvWorkType = null;
    target.mTvWorkTime = null;
    target.mProjectName = null;
    target.mProjectAddress = null;
    target.mAttendRangeState = null;
    target.mScrollView = null;
    target.mSwipeLayout = null;
    target.mTvAttend = null;
    target.mIn = null;
    target.mOut = null;
    target.mState = null;
    target.mAttendRecord = null;
    target.mTvWorkTeam = null;
    target.mTvWorkTeamLeader = null;
    target.mSignOut = null;
    target.mLlSign = null;
    target.mInsTitle = null;
    target.mScrollInsView = null;
    target.mCalendarTitle = null;
    target.mCalendarView = null;
    target.mLlNotice = null;
    target.mContent = null;
    target.mAudioTime = null;
    target.mAudio = null;
    target.mPlay = null;
    target.mNonProject = null;
    target.mAdvContainer = null;
    target.mGoodsEnter = null;
    target.mLottoEnter = null;

    // Removing the listeners from the kept views stops the anonymous listeners, which capture
    // target, from keeping the fragment reachable; each kept field is then cleared too.
    signView.setOnClickListener(null);
    signView = null;
    signRecordView.setOnClickListener(null);
    signRecordView = null;
    attendView.setOnClickListener(null);
    attendView = null;
    workTeamLeaderView.setOnClickListener(null);
    workTeamLeaderView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    playView.setOnClickListener(null);
    playView = null;
    goodsEnterView.setOnClickListener(null);
    goodsEnterView = null;
    lottoEnterView.setOnClickListener(null);
    lottoEnterView = null;
    selectProjectView.setOnClickListener(null);
    selectProjectView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
