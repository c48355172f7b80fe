/*
 * Drives the attendance sign-in and sign-out screen for the current project. A refresh (swipe or
 * `triggerRefresh`) asks the presenter for the positioning blacklist and ads once each, and for
 * the current project every time. `showCurrentProject` fills the project views and sets the shared
 * flags (`project`, `hasPhoneAttend`, `isOutAttend`, `isTeamLeader`, `hasAttendRange`, fences and
 * spots), then requests certification data; `showAttendanceMessage` and `showAttendState` follow
 * and derive `signDirection` from the last record. The location listener keeps `location` and
 * `inRail` current through `refreshLocationState`, which re-enables or disables the sign button. A
 * sign tap passes the certification check, then the blacklist scan in
 * `showBlackListForPositioning`, then `sign()`, which leads either to `presenter.signIn` or to
 * face compare or group attendance; an event with code 6 then reloads the state.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.CertificationStatus;
import app.config.model.SignDirection;
import app.attendance.presenter.AttendanceContract;
import app.attendance.presenter.AttendancePresenter;
import app.net.api.RxSchedulers;
import app.insets.DensityUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.AdvListResponse;
import com.solravio.jtg.mggz.entity.AttendRangeBean;
import com.solravio.jtg.mggz.entity.AttendStateResponse;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.entity.CurrentProjectResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.OtherProjectSignInResponse;
import com.solravio.jtg.mggz.entity.ProjectBean;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.mggz.entity.SignPageInsListResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;
import com.solravio.jtg.app.helper.LocationServiceHelper;
import com.solravio.jtg.app.helper.BaiduMapHelper;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.ui.activity.AttendRangeActivity;
import com.solravio.jtg.mggz.ui.activity.CertificationActivity;
import com.solravio.jtg.mggz.ui.activity.FaceCompareActivity;
import com.solravio.jtg.mggz.ui.activity.GameCenterActivity;
import com.solravio.jtg.mggz.ui.activity.GoodsDetailActivity;
import com.solravio.jtg.mggz.ui.activity.GroupAttendanceActivity;
import com.solravio.jtg.mggz.ui.activity.LocationDiagnoseActivity;
import com.solravio.jtg.mggz.ui.activity.MainActivity;
import com.solravio.jtg.mggz.ui.activity.ProjectActivity;
import com.solravio.jtg.mggz.ui.activity.ProjectSearchDialogActivity;
import com.solravio.jtg.mggz.ui.activity.SignRecordActivity;
import com.solravio.jtg.mggz.ui.dialog.AttendanceRecordDialog;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.SignWaySelectDialog;
import com.solravio.jtg.mggz.ui.dialog.PushGoodsDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.ui.service.TrackService;
import com.solravio.jtg.mggz.ui.widget.NonProjectLayout;
import com.solravio.jtg.mggz.ui.widget.PersonalCalendarView;
import com.solravio.jtg.mggz.ui.widget.ScrollInsView;
import com.solravio.jtg.mggz.utils.NotificationUtil;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.AudioPlayerUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.AppUtil;
import com.solravio.jtg.mggz.utils.PhoneCallUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter is built in `bindViews` with this fragment, and each
 * callback below writes shared state fields before touching views, so callbacks must not arrive
 * before `bindViews` has run.
 */
public class SignFragment extends BaseFragment implements AttendanceContract.AttendanceView {

  private final static String TAG = "SignFragment";

  /**
   * Request codes for launched screens. `onActivityResult` acts on certification, group
   * attendance, project and project-search only when the result is RESULT_OK. It acts on the GPS
   * code for any result; the face-compare code has no branch there.
   */
  private final static int REQUEST_CODE_PROJECT             = 1;    //项目列表
  private final static int REQUEST_CODE_FACE_COMPARE        = 2;    //人脸对比
  private final static int REQUEST_CODE_CERTIFICATION       = 4;    //实名认证
  private final static int REQUEST_CODE_GROUP_ATTENDANCE    = 5;    //帮组签到
  private final static int REQUEST_CODE_PROJECT_SEARCH      = 6;    //搜索项目
  private final static int REQUEST_CODE_GPS                 = 7;

  @BindView(R.id.project_name) TextView mProjectName;
  @BindView(R.id.attend_record) LinearLayout mAttendRecord;
  @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeLayout;
  @BindView(R.id.scrollView) ScrollView mScrollView;
  @BindView(R.id.project_address) TextView mProjectAddress;
  @BindView(R.id.tv_work_time) TextView mTvWorkTime;
  @BindView(R.id.tv_work_type) TextView mTvWorkType;
  @BindView(R.id.tv_money) TextView mTvMoney;
  @BindView(R.id.attend_range_state) RoundTextView mAttendRangeState;
  @BindView(R.id.project_container) LinearLayout mProjectContainer;
  @BindView(R.id.tv_work_team) TextView mTvWorkTeam;
  @BindView(R.id.tv_work_team_leader) TextView mTvWorkTeamLeader;
  @BindView(R.id.tv_attend) TextView mTvAttend;
  @BindView(R.id.sign) ImageView mSign;
  @BindView(R.id.sign_record) TextView mSignRecord;
  @BindView(R.id.content) RoundTextView mContent;
  @BindView(R.id.end_time) TextView mEndTime;
  @BindView(R.id.start_time) TextView mStartTime;
  @BindView(R.id.play) ImageView mPlay;
  @BindView(R.id.audio_time) TextView mAudioTime;
  @BindView(R.id.audio) LinearLayout mAudio;
  @BindView(R.id.ll_notice) LinearLayout mLlNotice;
  @BindView(R.id.in) TextView mIn;
  @BindView(R.id.out) TextView mOut;
  @BindView(R.id.non_project) NonProjectLayout mNonProject;
  @BindView(R.id.project_state) TextView mProjectState;
  @BindView(R.id.goods_enter) ImageView mGoodsEnter;
  @BindView(R.id.lotto_enter) ImageView mLottoEnter;
  @BindView(R.id.state) TextView mState;
  @BindView(R.id.ins_title) LinearLayout mInsTitle;
  @BindView(R.id.scroll_ins_view) ScrollInsView mScrollInsView;
  @BindView(R.id.calendar) PersonalCalendarView mCalendarView;
  @BindView(R.id.calendar_title) TextView mCalendarTitle;
  @BindView(R.id.ll_sign) LinearLayout mLlSign;
  @BindView(R.id.sign_out) TextView mSignOut;
  @BindView(R.id.adv_container) ViewGroup mAdvContainer;

  /**
   * Read from the "user_uid" cache entry in `bindViews`; it is an empty string when nothing is
   * cached.
   */
  private String userId;
  /**
   * Set only by `showCurrentProject`; while it is still null, `showAttendanceMessage` skips the
   * attend-state request.
   */
  private String projectJid;
  private String teamJid;
  /**
   * Filled only for audio notices (type 2); the play button does nothing while it is empty.
   */
  private String noticeAudioUrl;
  private SwipeRefreshLayout.OnRefreshListener refreshListener;
  private LocationServiceHelper locationServiceHelper;
  private LocationServiceHelper.BaseLocationListener locationListener;
  private MediaPlayer mediaPlayer;
  /**
   * Latest Baidu fix from the listener registered in `bindViews`; the same object is also stored
   * on MyApplication.currentLocation.
   */
  private BDLocation location; //地理位置
  /**
   * Result code from the last `showAttendState`. A value of 1 swaps the sign button for the
   * sign-out button when phone attendance is on, 3 selects a separate state icon, and 4 makes
   * `sign()` ask for confirmation first.
   */
  private int attendResult;
  /**
   * Fresh copy of the worker's records made on each state load and handed to
   * AttendanceRecordDialog on the sign-record tap.
   */
  private List<AttendStateResponse.DataBean.WorkerAttendanceBean> attendRecords;

  private AttendancePresenter presenter;
  private boolean hasAttendInElc; //是否有电子围栏考勤的权限
  /**
   * Fence vertices converted to Baidu coordinates for the point-in-polygon test.
   * `electricFenceList` keeps the raw coordinates plus their coordinate type, for the track
   * service and group attendance.
   */
  private List<LatLng> fenceLatLngs; //项目电子围栏
  private List<com.solravio.jtg.mggz.entity.LatLng> electricFenceList;
  private ProjectBean project;    //当前项目信息
  private List<AdvListResponse.DataBean> advList; //广告列表
  /**是否有电子考勤*/
  private boolean hasPhoneAttend = false;
  /**是否是班组长*/
  private boolean isTeamLeader = false;
  /**
   * Set true only in `showCurrentProject` when out-attendance is allowed and a range exists; it
   * lets `updateSignState` enable signing even when `inRail` is false.
   */
  public boolean isOutAttend = false;    //是否是管理员设置的外勤打卡
  /**当前是否在考勤范围内*/
  private boolean inRail = false;
  /**是否有定位考勤范围*/
  private boolean hasAttendRange;
  /**实名认证状态*/
  private String certificationStatus;

  /**
   * Circular attendance spots; each one's `getAttendRange()` is the radius used by
   * `refreshLocationState`.
   */
  private List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> attendSpotList;

  /**
   * These two flags are set by their presenter callbacks so that `refreshData` fetches the
   * blacklist and the ads at most once per fragment instance.
   */
  private boolean hasBlackListLoaded;
  private boolean hasAdvLoaded;
  /**
   * 当前签到方向
   */
  private String signDirection = SignDirection.IN.getCode();
  /**
   * Set at refresh time when the direction was OUT. It is cleared when a later state load shows IN
   * again, when the records are empty or null, and in `resetSignState`.
   */
  private boolean pendingSignOut = false;

  /**
   * 定位信息是否缺失
   */
  private boolean isLocationMissing() {
    // Treats a null fix, or one whose latitude and longitude both equal Double.MIN_VALUE, as no
    // location; every signing path and the range banner check this first.
    return location == null ||
            (location.getLatitude() == Double.MIN_VALUE
                    && location.getLongitude() == Double.MIN_VALUE);
  }

  public static SignFragment newInstance() {
    return new SignFragment();
  }


  /**
   * 显示项目状态
   */
  private void showProjectState(String text) {
    mProjectState.setVisibility(View.VISIBLE);
    mProjectState.setText(text);
    mProjectState.setTextColor(ContextCompat.getColor(activity, isOutAttend ? R.color.FF9999 : R.color.FFFF6B));
    Drawable left = ContextCompat.getDrawable(activity, R.mipmap.a001_tx_normal);
    mProjectState.setCompoundDrawablesWithIntrinsicBounds(isOutAttend ? null : left, null, null, null);
  }

  /**
   * 更新签到状态
   */
  private void updateSignState() {
    // The image reflects `signDirection` even when the button ends up disabled. Enabling needs a
    // project and phone attendance, a project state other than 2, and either `inRail` or
    // `isOutAttend`.
    Log.d(TAG, "setSignState() called with: mInRail = [" + inRail + "]");
    if (mSign == null) {
      return;
    }
    mSign.setImageDrawable(ContextCompat.getDrawable(activity, SignDirection.IN.getCode().equals(signDirection) ?
            R.drawable.check_in_img_selector : R.drawable.check_out_img_selector));
    if (project == null || !hasPhoneAttend) {
      mSign.setEnabled(false);
      return;
    }

    // State 2 shows the removed-by-admin message, hides the range banner and the sign-out button,
    // and forces the sign button back into view but disabled.
    if (project.getState() == 2) {
      showProjectState("您已被管理员退场，本项目已无法考勤，请切换项目");
      mAttendRangeState.setVisibility(View.GONE);
      mSignOut.setVisibility(View.GONE);
      mLlSign.setVisibility(View.VISIBLE);
      mSign.setEnabled(false);
    } else if (inRail || isOutAttend) {
      mSign.setEnabled(true);
    } else {
      mSign.setEnabled(false);
    }
  }

  @com.solravio.jtg.mggz.base.aop.Permissions(android.Manifest.permission.CAMERA)
  private void sign() {
    // With attendResult 4, the user must confirm before any signing path continues; confirming
    // goes straight to `chooseSignWay`.
    if (attendResult == 4) {
      DoubleButtonDialog.Builder dialog = new DoubleButtonDialog.Builder(activity);
      dialog.setContentText("现在是上班时间，签出后将影响记工，确定签出吗？");
      dialog.setCancelListener(v -> dialog.dismiss());
      dialog.setEnsureText("确定");
      dialog.setEnsureListener(view -> {
        dialog.dismiss();
        chooseSignWay();
      });
      dialog.show();
      return;
    }

    // A non-leader signing in goes to the presenter first. Sign-outs, and any sign by a team
    // leader, go through `chooseSignWay`, which picks face compare or group attendance.
    if (!isTeamLeader && !signDirection.equals(SignDirection.OUT.getCode())) {
      presenter.signIn(projectJid, userId);
      return;
    }

    chooseSignWay();
  }
  
  private void startTrackService() {
    // Sends the project id and the raw fence list, wrapped in an AttendRangeBean, to TrackService;
    // `startService` is called again on each call.
    Intent intent = new Intent(activity, TrackService.class);
    intent.putExtra("project_id", projectJid);
    AttendRangeBean bean = new AttendRangeBean();
    bean.setElectricFenceList(electricFenceList);
    intent.putExtra("electric_fence_list", bean);
    activity.startService(intent);
  }

  /**
   * 显示考勤范围状态
   */
  private void showRangeState() {
    // Priority: inside the range wins, then a missing fix, then out of range. Example: with
    // `inRail` true but the fix missing, the inside text is still shown.
    String title = inRail ? "您已进入考勤范围，查看考勤点位置" : isLocationMissing() ? "获取定位失败，请点击查看定位详情" : "您当前不在考勤范围，查看考勤点位置";
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(title);

    // The link opens location diagnosis when there is no fix. If GPS is off it shows the GPS
    // prompt and stops any running refresh spinner; otherwise it opens the attendance-range map
    // for the project.
    ClickableSpan span = new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        if (isLocationMissing()) {
          startActivity(new Intent(activity, LocationDiagnoseActivity.class));
        }else if (!GpsHelper.isGpsEnabled(activity)) {
          checkGpsEnabled();
          onPositionChecked();
        }   else {
          AttendRangeActivity.start(activity, projectJid);
        }
      }

      @Override public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
      }
    };
    // Only the trailing link words are styled. The inside text "您已进入考勤范围，查看考勤点位置" has 16
    // characters, so the span covers 11..16 (考勤点位置); the missing-location text takes its last 4
    // characters (定位详情).
    int textLength = isLocationMissing() ? 4 : 5;
    builder.setSpan(span, title.length() - textLength, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
            ContextCompat.getColor(activity, inRail ? R.color.FF6BA3E5 : R.color.F56A00));
    builder.setSpan(colorSpan, title.length() - textLength, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    mAttendRangeState.setText(builder);
    mAttendRangeState.setMovementMethod(LinkMovementMethod.getInstance());
    Drawable drawable = ContextCompat.getDrawable(activity, inRail ? R.mipmap.tx : R.mipmap.a001_tx_normal);
    mAttendRangeState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
  }

  private void stopTrackService() {
    TrackService.stop(activity);
  }

  /**
   * 查找商品入口广告
   */
  private AdvListResponse.DataBean findGoodsAdv() {
    // Returns the first ad with position code 1, the same code `showAdvList` uses for the goods
    // image, or null when the list is null or empty.
    if (ListUtil.isNotEmpty(advList)) {
      for (AdvListResponse.DataBean advListBean : advList) {
        if (advListBean.getPositionCode() == 1) {
          return advListBean;
        }
      }
    }
    return null;
  }

  /******************************** 基础上班操作 start************************************/

  private void startFaceCompare() {
    // A valid fix is required because its latitude, longitude and address go into the
    // SignParamBean. Without one, the user gets a toast and the GPS check.
    if (isLocationMissing()) {
      showToast("定位获取失败");
      checkGpsEnabled();
      return;
    }

    PermissionUtils.requestPermissions(activity, PermissionUtils.getCameraPermissions(), () -> {
      Intent intent = new Intent(activity, FaceCompareActivity.class);
      intent.putExtra("single", true);
      //在首页时传递人脸图片地址
      if (activity instanceof MainActivity) {
        intent.putExtra("faceUrl", ((MainActivity) activity).getFaceUrl());
      }
      // Credit status falls back to 1 when nothing is cached under "credit_status".
      intent.putExtra("credit_status", (int) getCache("credit_status", 1));
      SignParamBean signParamBean = new SignParamBean(signDirection, projectJid, teamJid, userId);
      signParamBean.setLat(location.getLatitude());
      signParamBean.setLng(location.getLongitude());
      signParamBean.setAddress(location.getAddrStr());
      signParamBean.setHasInRail(inRail);
      intent.putExtra("sign_data_bean", signParamBean);
      startActivityForResult(intent, REQUEST_CODE_FACE_COMPARE);
    });
  }

  /**选择签到方式*/
  private void chooseSignWay() {
    // Team leaders choose between signing alone and signing for the team; anyone else goes
    // straight to face compare. A missing fix stops both paths.
    if (isLocationMissing()) {
      showToast("定位获取失败");
      checkGpsEnabled();
      return;
    }

    if (isTeamLeader) {
      new SignWaySelectDialog(activity).setOnSignWayListener(new SignWaySelectDialog.SignWayListener() {
        @Override public void onSingleSelected(SignWaySelectDialog dialog) {
          Log.d(TAG, "singleSign() called with: dialog = [" + dialog + "]");
          // Taps within 600 ms are ignored so that a double tap cannot dismiss the dialog and
          // start two sign flows. Signing in alone calls the presenter, and signing out alone uses
          // face compare.
          if (!DoubleClickHelper.isFastClickWithin(600)) {
            dialog.dismiss();
            if (SignDirection.IN.getCode().equals(signDirection)) {
              presenter.signIn(projectJid, userId);
            } else {
              startFaceCompare();
            }
          }
        }

        @Override public void onTeamSelected(SignWaySelectDialog dialog) {
          Log.d(TAG, "teamSign() called with: dialog = [" + dialog + "]");
          if (!DoubleClickHelper.isFastClickWithin(600)) {
            dialog.dismiss();
            AttendRangeBean attendRangeBean = new AttendRangeBean(electricFenceList, attendSpotList, hasAttendInElc);
            GroupAttendanceActivity.launchForResult(SignFragment.this, projectJid, teamJid,isOutAttend, attendRangeBean, REQUEST_CODE_GROUP_ATTENDANCE);
          }
        }
      }).show();
    } else {
      startFaceCompare();
    }
  }
  /******************************** 基础上班操作 end************************************/






  /******************************** 接口上班结果 start************************************/

  /**
   * 获取考勤状态信息
   */
  @Override
  public void showAttendState(AttendStateResponse.DataBean dataBean) {
    // Any running pull-to-refresh spinner is stopped here, because this is the final callback of
    // the refresh chain.
    onPositionChecked();
    mState.setVisibility(View.VISIBLE);
    mState.setText(dataBean.getMsg());
    attendResult = dataBean.getResult();

    // With result 1 and phone attendance on, only the sign-out button is shown. The range banner
    // appears only when the result is not 1, out-attend is off, a range exists and phone
    // attendance is on.
    mLlSign.setVisibility(attendResult == 1 && hasPhoneAttend ? View.GONE : View.VISIBLE);
    mSignOut.setVisibility(attendResult == 1 && hasPhoneAttend ? View.VISIBLE : View.GONE);
    mAttendRangeState.setVisibility(attendResult != 1 && !isOutAttend && hasAttendRange && hasPhoneAttend ? View.VISIBLE : View.GONE);

    // The project-state line is hidden only for result 1 on a project that can rail-attend and is
    // not in state 2. In the else branch it is shown only when the range banner was just hidden.
    if (attendResult == 1 && project.getState() != 2) {
      if(project.isCanRailAttend()) {
        mProjectState.setVisibility(View.GONE);
      }else {
        mProjectState.setVisibility(View.VISIBLE);
      }
    } else if (mAttendRangeState.getVisibility() == View.GONE){
      mProjectState.setVisibility(View.VISIBLE);
    }

    // 更新打卡记录
    List<AttendStateResponse.DataBean.WorkerAttendanceBean> workerAttendance = dataBean.getWorkerAttendance();
    if (workerAttendance != null) {
      // The next direction is the opposite of the last record's direction. Example: records IN,
      // OUT, IN end with IN, so the direction becomes OUT; IN, OUT gives IN.
      if (!workerAttendance.isEmpty()) {
        // 根据最后一条目，确定当前状态
        signDirection = SignDirection.IN.getCode().equals(workerAttendance.get(workerAttendance.size() - 1).getDirection())
                ? SignDirection.OUT.getCode()
                : SignDirection.IN.getCode();
        // Once the records show the direction back at IN, a sign-out that was pending at refresh
        // time is finished and the flag drops.
        if (SignDirection.IN.getCode().equals(signDirection) && pendingSignOut) {
          pendingSignOut = false;
        }
        mAttendRecord.setVisibility(View.VISIBLE);
      } else {
        signDirection = SignDirection.IN.getCode();
        pendingSignOut = false;
        mAttendRecord.setVisibility(View.GONE);
      }
      // Stores a copy of the records for the record dialog; the record link is enabled and
      // coloured only when at least one record exists.
      attendRecords = new ArrayList<>();
      attendRecords.addAll(workerAttendance);
      mSignRecord.setEnabled(!workerAttendance.isEmpty());
      mSignRecord.setTextColor(ContextCompat.getColor(activity, !workerAttendance.isEmpty() ? R.color.FF6666 : R.color.FFC8C8));
      // The first record goes into the "in" line and the last into the "out" line, each labelled
      // and iconed by its own direction rather than by its slot.
      if(workerAttendance.size() > 0) {
        mIn.setText((SignDirection.IN.getCode().equals(workerAttendance.get(0).getDirection()) ? "签入：" : "签出：")
                + workerAttendance.get(0).getAttendTime());
        Drawable in = ContextCompat.getDrawable(activity,
                SignDirection.IN.getCode().equals(workerAttendance.get(0).getDirection()) ? R.mipmap.a001_ru_normal : R.mipmap.a001_chu_normal);
        mIn.setCompoundDrawablesWithIntrinsicBounds(in, null, null, null);
      }

      // With exactly one record the second line is cleared, so a value left from an earlier,
      // longer list does not stay on screen.
      if(workerAttendance.size() == 1) {
        mOut.setText("");
        mOut.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

      if(workerAttendance.size() > 1) {
        mOut.setText((!SignDirection.IN.getCode().equals(workerAttendance.get(workerAttendance.size() - 1).getDirection()) ? "签出：" : "签入：")
        + workerAttendance.get(workerAttendance.size() - 1).getAttendTime());
        Drawable out = ContextCompat.getDrawable(activity,
                !SignDirection.IN.getCode().equals(workerAttendance.get(workerAttendance.size() - 1).getDirection()) ? R.mipmap.a001_chu_normal : R.mipmap.a001_ru_normal);
        mOut.setCompoundDrawablesWithIntrinsicBounds(out, null, null, null);
      }

    } else {
      // 考勤记录为空
      signDirection = SignDirection.IN.getCode();
      pendingSignOut = false;
    }

    // Runs after `signDirection` is final so the button image and enabled state match the new
    // direction.
    updateSignState();
    Drawable notAttendDrawable = ContextCompat.getDrawable(activity, SignDirection.IN.getCode().equals(signDirection) ? R.mipmap.a002_wqd_normal : R.mipmap.green);
    // Result 3 overrides the direction-based state icon.
    Drawable iconDrawable = attendResult == 3 ? ContextCompat.getDrawable(activity, R.mipmap.icon_sy_qc_normal) : notAttendDrawable;
    mState.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);

    // 设置 签出/词条状态
    if (SignDirection.OUT.getCode().equals(signDirection)) {
      // When signing out is next, location tracking is (re)started and the month calendar replaces
      // the scrolling entries. Otherwise the entries are shown and reloaded.
      startTrackService();
      mInsTitle.setVisibility(View.GONE);
      mScrollInsView.setVisibility(View.GONE);
      mCalendarTitle.setVisibility(View.VISIBLE);
      mCalendarView.setVisibility(View.VISIBLE);
      presenter.loadCalendar(DateUtils.formatDateChina("yyyy-MM", new Date()), userId, projectJid);
    } else {
      mInsTitle.setVisibility(View.VISIBLE);
      mScrollInsView.setVisibility(View.VISIBLE);
      mCalendarTitle.setVisibility(View.GONE);
      mCalendarView.setVisibility(View.GONE);
      presenter.loadSignPageInstances();
    }
  }

  /**
   * 获取实名认证状态后加载考勤状态
   */
  @Override
  public void showAttendanceMessage(String authentication) {
    // A null status is stored as UNCERTIFIED, so the sign tap then shows the certification prompt
    // instead of doing nothing.
    certificationStatus = authentication != null ? authentication : CertificationStatus.UNCERTIFIED.getCode();
    if (projectJid != null) {
      presenter.loadAttendState(userId, projectJid);
    }
  }

  /**
   * 考勤日历
   */
  @Override
  public void showCalendar(AttendanceCalendarResponse.DataBean dataBeans) {
    // Calendar.MONTH counts from zero, hence the +1. The view only updates when the month list is
    // non-null.
    if (dataBeans.getAttendMonthCalendarLists() != null) {
      Calendar calendar = Calendar.getInstance();
      mCalendarView.setYearMonth(DateUtils.formatDateChina("yyyy-MM", new Date()),
              calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
      mCalendarView.setAttendanceData(dataBeans.getAttendMonthCalendarLists(), projectJid, userId);
    }
  }

  /**
   * Filled by `showVirtualPositioningList` and read on each sign or sign-out tap; while it is
   * still null, the scan finds nothing and signing goes ahead.
   */
  public List<VirtualPositioningBlackListResponse.DataBean> blackList;

  /**
   * 检查虚拟定位软件，无则签到
   */
  @Override
  public void showBlackListForPositioning(List<VirtualPositioningBlackListResponse.DataBean> dataBeans) {
    // The installed-app lookup runs inside an Observable composed with the shared RxSchedulers.
    // The loading indicator ends on completion or error, and the subscription is registered
    // through `addDisposable`.
    showLoading();
    Observable.<String>create(e -> {
      String appName = null;
      if (ListUtil.isNotEmpty(dataBeans)) {
        List<String> packageNames = new ArrayList<>();
        for (VirtualPositioningBlackListResponse.DataBean dataBean : dataBeans) {
          // Entries whose delFlag is "1" are left out of the package list that is checked.
          if ("1".equals(dataBean.getDelFlag())) {
            continue;
          }
          packageNames.add(dataBean.getApplicationId());
        }
        appName = AppUtil.getFirstAppName(packageNames);
      }
      // RxJava 2 rejects null in onNext, so an empty string stands for no match.
      e.onNext(appName == null ? "" : appName);
      e.onComplete();
    }).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<String>() {
      @Override
      public void onError(Throwable e) {
        hideLoading();
      }

      @Override
      public void onComplete() {
        hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(String appName) {
        // A match blocks signing: a warning dialog and a system notification are shown. With no
        // match the flow continues into `sign()`.
        if (!TextUtils.isEmpty(appName)) {
          SingleButtonDialog.Builder dialog = new SingleButtonDialog.Builder(activity);
          dialog.showTitleLegacy("重要警示");
          dialog.setContentLegacy(getString(R.string.black_software_list_tip, appName));
          dialog.setEnsureTextLegacy("我知道了");
          dialog.setEnsureListener(view -> dialog.dismiss());
          NotificationUtil.sendNotification(activity, "您疑似使用非法软件篡改考勤定位请立即删除！！！");
          dialog.show();
        } else {
          sign();
        }
      }
    });
  }

  /**
   * Presenter hook that jumps straight to the face-compare screen.
   */
  @Override public void onFaceVerify() {
    startFaceCompare();
  }

  /**
   * 触发refresh，加载数据
   */
  public void triggerRefresh() {
    // Runs the same listener as a swipe, so a programmatic refresh also checks GPS and sets
    // `pendingSignOut`; it does nothing before `bindViews`.
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  @Override
  public void showVirtualPositioningList(List<VirtualPositioningBlackListResponse.DataBean> dataBeans) {
    // Stores the list without scanning it; the scan runs only when the user taps to sign.
    blackList = dataBeans;
    hasBlackListLoaded = true;
  }

  @Override
  public void onPositionChecked() {
    // Guarded because the presenter may call this before the views are bound.
    if (mSwipeLayout !=null && mSwipeLayout.isRefreshing()) {
      mSwipeLayout.setRefreshing(false);
    }
  }

  @Override
  public void showOtherProjectSignIns(List<OtherProjectSignInResponse.DataBean> dataBeans) {
    // If any other project still holds an active sign-in, the user must confirm signing those out
    // through the presenter; with none, face compare starts.
    if (ListUtil.isNotEmpty(dataBeans)) {
      DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(activity);
      builder.setContentText("您当前有其他项目正在务工中，需要先签出（但不记工，需要自己再补工），才能在当前项目签入，确定签出吗？");
      builder.setCancelText("取消");
      builder.setCancelListener(v -> builder.dismiss());
      builder.setEnsureText("确定");
      builder.setEnsureListener(v -> {
        presenter.signOutOtherProjects(dataBeans);
        builder.dismiss();
      });

      builder.show();
    } else {
      startFaceCompare();
    }
  }

  @Override
  public void showProjectSearchResult(ProjectCodeSearchResponse.DataBean projectList) {
    // Opens the search-result dialog screen; on RESULT_OK, `onActivityResult` clears the typed
    // project code.
    ProjectSearchDialogActivity.startFromFragment(SignFragment.this, projectList, REQUEST_CODE_PROJECT_SEARCH);
  }
  /******************************** 接口上班结果 end************************************/

  /**
   * 获取签到页词条信息
   */
  @Override
  public void showSignPageInstances(List<SignPageInsListResponse.RecordsBean> dataBeans) {
    // A null list leaves the current entries in place.
    if (dataBeans != null) {
      mScrollInsView.setData(dataBeans);
    }
  }

  /**
   * 获取广告列表
   */
  @Override
  public void showAdvList(List<AdvListResponse.DataBean> dataBeans) {
    // Both entry images are hidden first, then re-shown for each ad with position 1 (goods) or 2
    // (lotto); with duplicates the later ad's image is loaded last. The container is visible only
    // for a non-empty list.
    hasAdvLoaded = true;
    this.advList = dataBeans;
    if (ListUtil.isNotEmpty(dataBeans)) {
      mGoodsEnter.setVisibility(View.GONE);
      mLottoEnter.setVisibility(View.GONE);
      for (AdvListResponse.DataBean advListBean : dataBeans) {
        if (advListBean.getPositionCode() == 1) {
          ImageLoader.loadOssImageWithPlaceholder(activity, "https://oss.example/" + advListBean.getAdUrl(), mGoodsEnter, -1);
          mGoodsEnter.setVisibility(View.VISIBLE);
        } else if (advListBean.getPositionCode() == 2) {
          ImageLoader.loadOssImageWithPlaceholder(activity, "https://oss.example/" + advListBean.getAdUrl(), mLottoEnter, -1);
          mLottoEnter.setVisibility(View.VISIBLE);
        }
      }
    }
    mAdvContainer.setVisibility(ListUtil.isNotEmpty(dataBeans) ? View.VISIBLE : View.GONE);
  }

  /**
   * 刷新数据
   */
  @Override
  public void refreshData() {
    // The blacklist and the ads load once per fragment, while the current project reloads on every
    // refresh and starts the project, certification and state chain.
    if (!hasBlackListLoaded) {
      presenter.loadVirtualPositioningList();
    }

    if (!hasAdvLoaded) {
      presenter.loadAdvList();
    }

    presenter.loadCurrentProject();
  }

  /** First load once the views are bound (the base fragment calls this after bindViews). */
  @Override
  protected void loadData() {
    // The first load goes through the refresh listener, so it gets the same GPS check as a swipe.
    triggerRefresh();
  }

  /******************************** 基础功能 start************************************/

  @Override
  protected void bindViews() {
    // Order matters: the presenter and the location helper must exist before `checkGpsEnabled`,
    // and the initial `showRangeState` and `updateSignState` run with no fix and no project, so
    // the range banner shows the missing-location text and the sign button is disabled.
    Log.d("kkkk","initView() called");
    super.bindViews();
    EventBusHelper.register(this);
    presenter = new AttendancePresenter(this);
    locationServiceHelper = MyApplication.getInstance().locationServiceHelper;
    checkGpsEnabled();
    showRangeState();
    updateSignState();

    refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        Log.d("kkkk","onRefresh() called");
        checkGpsEnabled();
        // With GPS off, the refresh only stops the spinner; no data is requested.
        if(GpsHelper.isGpsEnabled(activity)) {
          mScrollInsView.refresh();
          refreshData();
          // Remembers that a sign-out was pending when this refresh began.
          pendingSignOut = SignDirection.OUT.getCode().equals(signDirection);
        } else {
          onPositionChecked();
        }
      }
    };

    mSwipeLayout.setOnRefreshListener(refreshListener);
    mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));
    if (mScrollView != null) {
      // The swipe is enabled only at the top of the scroll view, so scrolling up inside the
      // content does not trigger a refresh.
      mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
        mSwipeLayout.setEnabled(mScrollView.getScrollY() == 0);
      });
    }

    // When the entry view reports a scroll position, it asks the presenter for the entries again.
    mScrollInsView.setOnScrollInsListener((adapter, position) -> {
      presenter.loadSignPageInstances();
    });

    // Once a full project code is entered, the presenter searches for it.
    mNonProject.setOnCodeFinishListener(s -> presenter.searchProjectByCode(s));
    userId = (String) getCache("user_uid", "");

    // The listener is kept in a field so that `onDestroy` can unregister the same instance.
    locationServiceHelper.registerLocationListener(locationListener = new LocationServiceHelper.BaseLocationListener() {
      @Override
      protected void onLocation(BDLocation bdLocation) {
        StringBuilder sb = new StringBuilder();
        sb.append("getLongitude = ").append(bdLocation.getLongitude());
        sb.append(",getLatitude=").append(bdLocation.getLatitude());
        sb.append(",getAddrStr=").append(bdLocation.getAddrStr());
        sb.append(",getStreet=").append(bdLocation.getStreet());
        sb.append(",getTown=").append(bdLocation.getTown());
        sb.append(",getStreetNumber=").append(bdLocation.getStreetNumber());
        sb.append(",getAdCode=").append(bdLocation.getAdCode());
        sb.append(",errorCode = ").append(bdLocation.getLocType());
        Log.d("BaseLocationListener", "onLocation() called with: " + sb.toString());
        // Every fix replaces `location`, even a failed one; `isLocationMissing` then decides
        // whether it counts as a fix.
        location = bdLocation;
        MyApplication.getInstance().currentLocation = location;
        refreshLocationState();
      }
    });
  }

  /**
   * 刷新是否在考勤范围内
   */
  public void refreshLocationState() {
    // Does nothing without phone attendance. It expects `location` to be non-null, as it is when
    // called from the listener or from `showCurrentProject`.
    if (hasPhoneAttend) {
      LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
      boolean isInRect = false;

      //是否在固定范围内
      if (ListUtil.isNotEmpty(attendSpotList)) {
        for (CurrentProjectResponse.DataBean.ProjectAttendSpotListBean data : attendSpotList) {
          // Spots stored in Gaode coordinates are converted to Baidu before the distance test,
          // because the user's fix is a Baidu location.
          boolean isGDLatLng = TextUtils.equals(data.getSpotCoordType(), BaiduMapHelper.MapType.GAODE.getLabel());
          LatLng latLng = new LatLng(data.getLat(), data.getLng());
          if (isGDLatLng) {
            latLng = BaiduMapHelper.convertCoordinate(latLng);
          }

          // The loop stops at the first spot whose circle contains the user.
          isInRect = BaiduMapHelper.isPointInCircle(latLng, data.getAttendRange(), myLatLng);
          if (isInRect) {
            break;
          }
        }
      }

      // Reads as (hasAttendInElc && inside polygon) || inside a spot, so the fence counts only
      // with fence permission, and a spot hit alone is enough.
      isInRect = hasAttendInElc && BaiduMapHelper.isPointInPolygon(fenceLatLngs, myLatLng) || isInRect;
      inRail = isInRect;
      // 更新状态；
      updateSignState();
      showRangeState();
    }
  }


  /**
   * 重置签到状态
   */
  public void resetSignState() {
    // Used when switching projects. The direction returns to IN, and every project-bound flag is
    // cleared before the button is disabled and tracking stops.
    if (SignDirection.OUT.getCode().equals(signDirection)) {
      signDirection = SignDirection.IN.getCode();
    }
    pendingSignOut = false;
    isOutAttend = false;
    project = null;
    inRail = false;
    updateSignState();
    stopTrackService();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

    // Certification success reloads the certification data, group attendance reloads the state,
    // and a project change resets and refreshes.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CERTIFICATION) {
        // 获取一次实名制认证状态
        presenter.loadAttendance();
      } else if (requestCode == REQUEST_CODE_GROUP_ATTENDANCE) {
        // 刷新签到状态
        presenter.loadAttendState(userId, projectJid);
      } else if (requestCode == REQUEST_CODE_PROJECT) {
        //切换项目
        resetSignState();
        triggerRefresh();
      } else if (requestCode == REQUEST_CODE_PROJECT_SEARCH) {
        mNonProject.clearCode();
      }
    }

    // Checked for any result code, so coming back from the settings screen either prompts again or
    // starts location.
    if (requestCode == REQUEST_CODE_GPS) {
      checkGpsEnabled();
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters the event subscriber and the location listener, then stops the shared location
    // helper.
    super.onDestroy();
    EventBusHelper.unregister(this);
    if (mediaPlayer != null) {
      AudioPlayerUtil.release();
      mediaPlayer = null;
    }
    if (locationServiceHelper != null) {
      locationServiceHelper.unregisterLocationListener(locationListener);
      locationServiceHelper.stop();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventReceived(Event event) {
    if (event == null) {
      return;
    }

    // 签到成功
    if (event.getEventCode() == 6) {
      // Event code 6 marks a successful sign. Tracking starts first and, for a sign-out, stops
      // again a few lines below.
      startTrackService();
      if (mediaPlayer != null) {
        AudioPlayerUtil.release();
        mediaPlayer = null;
      }

      // `signDirection` still holds the pre-reload value, so the toast and sound match the action
      // just completed.
      showToast(SignDirection.IN.getCode().equals(signDirection) ? "签入成功" : "签出成功");
      int res = SignDirection.IN.getCode().equals(signDirection) ? R.raw.sign_success : R.raw.out_success;
      AudioPlayerUtil.playResource(activity, res);
      if (SignDirection.OUT.getCode().equals(signDirection)) {
        stopTrackService();
      }

      // The handlers play the success sound; the second, shaped like an error listener, releases
      // the player and returns false.
      AudioPlayerUtil.setListeners(mediaPlayer -> AudioPlayerUtil.resume(), (mediaPlayer, i, i1) -> {
        AudioPlayerUtil.release();
        return false;
      }, mediaPlayer -> AudioPlayerUtil.release());
      // Reloading the state flips `signDirection` according to the new last record.
      presenter.loadAttendState(userId, projectJid);

      // Compares "yyyy-MM-dd" strings, whose order matches date order. The dialog shows when today
      // sorts after the cached value, and an empty cached value always sorts lower.
      String recommendGoods = (String) getCache("recommend_goods", "");
      String now = DateUtils.formatDateLocal("yyyy-MM-dd", Calendar.getInstance().getTime());
      if (now.compareTo(recommendGoods) > 0) {
        new PushGoodsDialog.Builder(activity).show();
      }
    }
  }

  /**
   * Any playing audio is released whenever the fragment pauses; `onStop` also resets the play
   * icon.
   */
  @Override public void onPause() {
    super.onPause();
    AudioPlayerUtil.release();
    hideKeyboard();
  }

  @Override public void onStop() {
    super.onStop();
    stopAudio();
  }


  @OnClick({R.id.select_project,R.id.sign, R.id.sign_out,R.id.tv_work_team_leader, R.id.tv_attend, R.id.play, R.id.sign_record, R.id.more, R.id.lotto_enter, R.id.goods_enter})
  public void onViewClicked(View view) {
    // The sign, sign-out, play and attendance-record taps ignore fast repeats through
    // DoubleClickHelper before doing anything.
    switch (view.getId()) {
      // 选择项目
      case R.id.select_project:
        ProjectActivity.startFromFragment(SignFragment.this, true, REQUEST_CODE_PROJECT);
        break;
      case R.id.sign:
        if (DoubleClickHelper.isFastClick()) {
          return;
        }
        // The status comes from `showAttendanceMessage`; before that it is null and matches no
        // branch, so the tap does nothing.
        if (CertificationStatus.UNCERTIFIED.getCode().equals(certificationStatus)
                || CertificationStatus.OPENACCOUNT.getCode().equals(certificationStatus)) {
          // 弹出去认证弹窗
          SingleButtonDialog.Builder dialog = new SingleButtonDialog.Builder(activity)
                  .setGravity(Gravity.CENTER);
          double mAlertDialogWidthScale = 0.8;//提示框宽度缩放比例
          dialog.setWidth((int) (DensityUtils.getScreenWidth(activity) * mAlertDialogWidthScale))
          ;
          dialog.setContentLegacy("该项目是实名制的项目，请先通过实名认证，再来签到");
          dialog.setEnsureTextLegacy("实名认证");
          dialog.setEnsureListener(view1 -> {
            String phone = (String) getCache("phone", "");
            // The certification screen opens only when a phone number is cached; otherwise the
            // dialog stays open.
            if (!TextUtils.isEmpty(phone)) {
              CertificationActivity.launch(activity, true, REQUEST_CODE_CERTIFICATION);
              dialog.dismiss();
            }
          });

          dialog.show();
        } else if (CertificationStatus.AUTHENTICATED.getCode().equals(certificationStatus)) {
          // 已实名认证，检查虚拟定位软件后签到
          showBlackListForPositioning(blackList);

        } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode().equals(certificationStatus)) {
          //认证审核中
          showToast("您的实名认证信息正在审核中，审核通过后就能签到");
        }
        break;
      // The checks run in order: phone attendance off, then no range without out-attend, then
      // inside the range or out-attend, and finally out of range.
      case R.id.sign_out: // 签出
        if (DoubleClickHelper.isFastClick()) {
          return;
        }

        if (!hasPhoneAttend) {
          SingleButtonDialog.Builder dialog = new SingleButtonDialog.Builder(activity);
          dialog.setContentLegacy("您已被关闭手机考勤");
          dialog.setEnsureTextLegacy("我知道了");
          dialog.setEnsureListener(view1 -> dialog.dismiss());
          dialog.show();
        } else if (!isOutAttend && !hasAttendRange) {
          SingleButtonDialog.Builder dialog = new SingleButtonDialog.Builder(activity);
          dialog.setContentLegacy("项目管理员还没设置考勤范围");
          dialog.setEnsureTextLegacy("我知道了");
          dialog.setEnsureListener(view1 -> dialog.dismiss());
          dialog.show();
        } else  if (inRail || isOutAttend) {
          DoubleButtonDialog.Builder dialog = new DoubleButtonDialog.Builder(activity);
          dialog.setContentText("现在是上班时间，签出后将影响记工，确定签出吗？");
          dialog.setCancelListener(v -> dialog.dismiss());
          dialog.setEnsureText("确定");
          dialog.setEnsureListener(view1 -> {
            dialog.dismiss();
            showBlackListForPositioning(blackList);
          });

          dialog.show();
        } else {
          // After the notice, the sign button and range banner return, so the user can see why
          // signing out is blocked.
          SingleButtonDialog.Builder dialog = new SingleButtonDialog.Builder(activity);
          dialog.setContentLegacy("您当前已经不在考勤范围内，无法签出！建议回到考勤范围内签出或明天补工！");
          dialog.setEnsureTextLegacy("我知道了");
          dialog.setEnsureListener(view1 -> {
            dialog.dismiss();
            mLlSign.setVisibility(View.VISIBLE);
            mSignOut.setVisibility(View.GONE);
            mAttendRangeState.setVisibility(View.VISIBLE);
          });
          dialog.show();
        }
        break;
      //点击声音播放按钮
      case R.id.play:
        // A tap while audio plays stops it and resets the icon. Otherwise the notice audio is
        // played, and the animation runs only if playback started.
        if (DoubleClickHelper.isFastClick() || TextUtils.isEmpty(noticeAudioUrl)) {
          return;
        }

        if (AudioPlayerUtil.isPlaying()) {
          mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
          AudioPlayerUtil.release();
          break;
        } else {
          boolean success = AudioPlayerUtil.playUri(activity, noticeAudioUrl);
          if (success) {
            mPlay.setBackground(ContextCompat.getDrawable(activity, R.drawable.voice_animation));
            AnimationDrawable drawable = (AnimationDrawable) mPlay.getBackground();
            drawable.start();
          }
        }

        // Completion releases the player and restores the static icon.
        AudioPlayerUtil.setListeners(mediaPlayer -> AudioPlayerUtil.resume(), (mediaPlayer, i, i1) -> {
          AudioPlayerUtil.release();
          return false;
        }, mediaPlayer -> {
          AudioPlayerUtil.release();
          mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
        });
        break;
      /**点击签到记录*/
      case R.id.sign_record:
        // Records come from the last state load; the link is disabled while there are none.
        new AttendanceRecordDialog(activity).setRecords(attendRecords).show();
        break;
      // 考勤记录
      case R.id.tv_attend:
        if (DoubleClickHelper.isFastClick()) {
          return;
        }
        // The record screen needs the loaded ProjectBean.
        if (project == null) {
          showToast("获取项目信息失败");
          return;
        }

        SignRecordActivity.start(activity, project);
        break;

        /**点击班组长的联系方式*/
      case R.id.tv_work_team_leader:
        // Calls only when a leader phone number exists; the phone icon is shown under the same
        // condition.
        if (project != null && !TextUtils.isEmpty(project.getTeamLeaderPhone())){
          PhoneCallUtils.call(activity, project.getTeamLeaderPhone());
        }
        break;
      case R.id.more: {
        hideKeyboard();
        if (activity instanceof MainActivity) {
          ((MainActivity) activity).jumpToLifeAndRefresh();
        }
      }
        break;
      case R.id.lotto_enter:
        startActivity(new Intent(activity, GameCenterActivity.class));
        break;
      case R.id.goods_enter: {
        AdvListResponse.DataBean advListBean = findGoodsAdv();
        if (advListBean != null) {
          String productId = advListBean.getProductId();
          // Forward code 2 with a product id opens the product page; any other goods ad, or no ad,
          // switches MainActivity to the life tab.
          if (advListBean.getForwardCode() == 2 && !TextUtils.isEmpty(productId)) {
            GoodsDetailActivity.launchForResult(this, productId, 99);
            break;
          }
        }

        if (activity instanceof MainActivity) {
          ((MainActivity) activity).jumpToLifeAndRefresh();
        }
        break;
      }
    }
  }

  /**
   * 没有加入任何一个项目
   */
  @Override
  public void onAttendanceUpdated() {
    // Clears the project and shows the join-by-code layout with default 08:00–18:00 times. The
    // cached project id is emptied, the sign button is disabled, and the entry list is loaded in
    // place of state data.
    project = null;
    mTvAttend.setVisibility(View.GONE);
    mNonProject.setVisibility(View.VISIBLE);    //搜索项目界面显示
    mProjectContainer.setVisibility(View.GONE);     //有项目界面隐藏
    showProjectState("您还没有加入任何一个项目，无法进行考勤操作");
    mStartTime.setText("08:00");
    mEndTime.setText("18:00");
    inRail = false;
    updateSignState();    //更新签到状态
    mAttendRangeState.setVisibility(View.GONE);
    mAttendRecord.setVisibility(View.GONE);


    mState.setVisibility(View.GONE);
    mInsTitle.setVisibility(View.VISIBLE);
    mScrollInsView.setVisibility(View.VISIBLE);     //词条view显示
    mCalendarTitle.setVisibility(View.GONE);
    mCalendarView.setVisibility(View.GONE);
    mSignOut.setVisibility(View.GONE);
    putCache("current_project_id", "");
    presenter.loadSignPageInstances();
  }

  public void stopAudio() {
    AudioPlayerUtil.release();
    if (mPlay != null) {
      mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
    }
  }

  /**加载当前项目信息*/
  @Override
  public void showCurrentProject(CurrentProjectResponse.DataBean dataBean) {
    // Stores the project id and a ProjectBean first, because `updateSignState`,
    // `refreshLocationState` and `showAttendState` all read them.
    projectJid = dataBean.getProjectJid();
    project = new ProjectBean(dataBean);
    putCache("current_project_id", projectJid);

    mNonProject.setVisibility(View.GONE);
    mProjectContainer.setVisibility(View.VISIBLE);
    mProjectName.setText(dataBean.getProjectName());
    mProjectAddress.setText(dataBean.getProjectAddress());
    teamJid = dataBean.getTeamJid();
    mTvAttend.setVisibility(View.VISIBLE);
    if (TextUtils.isEmpty(dataBean.getTeamName())) {
      mTvWorkTeam.setText("暂无");
    } else {
      mTvWorkTeam.setText(dataBean.getTeamName());
    }

    if (TextUtils.isEmpty(dataBean.getTeamLeaderName())) {
      mTvWorkTeamLeader.setText("暂无");
      mTvWorkTeamLeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      mTvWorkTeamLeader.setText(dataBean.getTeamLeaderName());
      Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.icon_kq_dh_normal);
      mTvWorkTeamLeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    // A pay of 0 shows "暂无"; pay type 1 is labelled per work unit and any other type per month.
    if (dataBean.getPayRoll() != 0) {
      if (dataBean.getPayRollType() == 1) {
        mTvMoney.setText(dataBean.getPayRoll() + "元/工");
      } else {
        mTvMoney.setText(dataBean.getPayRoll() + "元/月");
      }
    } else {
      mTvMoney.setText("暂无");
    }

    if(dataBean.getWorkType() == null) {
      mTvWorkType.setText("暂无");
    }else {
      mTvWorkType.setText(dataBean.getWorkTypeStr());
    }

    // The work-time views and push tags are set only when both rule times are present. The times
    // are reformatted from HH:mm:ss to HH:mm, for example 08:30:00 becomes 08:30.
    if (dataBean.getRuleInTime() != null &&
            dataBean.getRuleOutTime() != null) {
      String startTime = DateUtils.convertDateFormat(dataBean.getRuleInTime(), "HH:mm:ss", "HH:mm");
      String endTime = DateUtils.convertDateFormat(dataBean.getRuleOutTime(), "HH:mm:ss", "HH:mm");
      mTvWorkTime.setText(startTime + "~" + endTime);
      mStartTime.setText(startTime);
      mEndTime.setText(endTime);
      // Push tags identify the user, project, team and the in and out times as HHmm (08:30:00
      // gives "in_0830"), and they are sent with sequence 1.
      Set<String> tags = new HashSet<>();
      tags.add("user_" + getCache("user_uid", ""));

      Log.d(TAG, "currentProject() called with: dataBean = " + JPushInterface.getRegistrationID(activity));
      tags.add("prod");
      tags.add("pid_" + projectJid);
      tags.add("tid_" + teamJid);
      tags.add("in_" + DateUtils.convertDateFormat(dataBean.getRuleInTime(), "HH:mm:ss", "HHmm"));
      tags.add("out_" + DateUtils.convertDateFormat(dataBean.getRuleOutTime(), "HH:mm:ss", "HHmm"));
      JPushInterface.setTags(activity, 1, tags);
    }

    // Both a team leader and a replacement leader count as leader; out-attend mode clears this
    // again below.
    isTeamLeader = dataBean.isTeamLeader() || dataBean.isHasReplaceTeamLeader();
    hasAttendInElc = dataBean.isHasAttendInElc();

    //电子围栏记录
    List<CurrentProjectResponse.DataBean.WorkerElcRailListBean> elc = dataBean.getWorkerElcRailList();
    // The two lists are built in parallel, one Baidu-converted for the polygon test and one raw
    // with its coordinate type for the track service and group attendance.
    fenceLatLngs = new ArrayList<>(elc.size());
    electricFenceList = new ArrayList<>(elc.size());
    if (ListUtil.isNotEmpty(elc)) {
      for (int i=0;i<elc.size();i++) {
        CurrentProjectResponse.DataBean.WorkerElcRailListBean data = elc.get(i);
        //是否是高德的地图坐标系
        boolean isGDLatLng = TextUtils.equals(data.getFenceCoordType(), BaiduMapHelper.MapType.GAODE.getLabel());
        //经纬度信息
        LatLng latLng = new LatLng(data.getLat(), data.getLng());
        //如果是高德的地图坐标系，就转化成百度的
        if (isGDLatLng) {
          latLng = BaiduMapHelper.convertCoordinate(latLng);
        }

        fenceLatLngs.add(latLng);
        com.solravio.jtg.mggz.entity.LatLng dd = new com.solravio.jtg.mggz.entity.LatLng();
        dd.setLongitude(data.getLng());
        dd.setLatitude(data.getLat());
        dd.setCoordType(data.getFenceCoordType());
        electricFenceList.add(dd);
      }
    }

    // 考勤点记录
    attendSpotList = new ArrayList<>();
    attendSpotList.addAll(dataBean.getProjectAttendSpotList());
    // A range exists when there is at least one spot, or a fence together with fence permission.
    hasAttendRange = ListUtil.isNotEmpty(attendSpotList) || (hasAttendInElc && ListUtil.isNotEmpty(fenceLatLngs));

    // Project state 2 wins over everything else. Then phone attendance off, then out-attend, then
    // the can-rail-attend check decide the phone-attend and out-attend flags.
    if (project.getState() == 2) {
      mAttendRecord.setVisibility(View.GONE);
      showProjectState("您已被管理员退场，本项目已无法考勤，请切换项目");
      mSignOut.setVisibility(View.GONE);
    } else if (!dataBean.isHasPhoneAttend()) {
      showProjectState("您已被管理员关闭手机考勤功能");
      mSignOut.setVisibility(View.GONE);
      hasPhoneAttend = false;
      isOutAttend = false;
      mState.setVisibility(View.GONE);
    } else {
      // With out-attendance, phone attendance stays on and team-leader signing is turned off.
      // Out-attend mode itself is set only if a range exists.
      if (dataBean.isHasOutAttend()) {
        if (hasAttendRange) {
          isOutAttend = true;
          hasPhoneAttend = true;
          showProjectState("您已被管理员设置为外勤打卡");
          isTeamLeader = false;
        } else {
          hasPhoneAttend = true;
          isOutAttend = false;
          isTeamLeader = false;
        }
      } else if (!dataBean.isCanRailAttend()) {
        // A project that cannot use rail attendance disables phone signing until its fence is
        // redrawn.
        showProjectState("请联系项目管理员，让他重新绘制电子围栏");
        mSignOut.setVisibility(View.GONE);
        hasPhoneAttend = false;
        isOutAttend = false;
        mState.setVisibility(View.GONE);
      } else {
        // Normal mode: phone attendance on, and signing gated only by `inRail`.
        hasPhoneAttend = true;
        isOutAttend = false;
        mProjectState.setVisibility(View.GONE);
      }
    }

    // Re-checks the range with the new project's spots and fences when a fix is already held;
    // otherwise the next location callback does it.
    if (location != null) {
      refreshLocationState();
    }
    // Without a range, state, sign-out and records are hidden whatever the branches above showed.
    if(!hasAttendRange) {
      if(hasPhoneAttend) {
        showProjectState("项目管理员还没设置考勤范围");
      }
      mState.setVisibility(View.GONE);
      mSignOut.setVisibility(View.GONE);
      mAttendRecord.setVisibility(View.GONE);
    }

    // Type 1 shows text, type 2 shows the audio player built from the first attached file; other
    // types leave both views as they were.
    CurrentProjectResponse.DataBean.Notice notice = dataBean.getNotice();
    if (notice == null || TextUtils.isEmpty(notice.getNoticeJid())) {
      mLlNotice.setVisibility(View.GONE);
    } else {
      mLlNotice.setVisibility(View.VISIBLE);
      int type = notice.getNoticeType();
      if (type == 1) {
        // 文字
        mContent.setVisibility(View.VISIBLE);
        mAudio.setVisibility(View.GONE);
        mContent.setText(notice.getNoticeContent());
      } else if (type == 2) {
        mContent.setVisibility(View.GONE);
        mAudio.setVisibility(View.VISIBLE);
        // Only the first file in the notice's file list is used.
        noticeAudioUrl = "https://oss.example/" + notice.getNoticeFiles().get(0).getUrl();
        if (notice.getNoticeDuration() != 0) {
          mAudioTime.setText(DateUtils.formatDuration(notice.getNoticeDuration()));
        }
      }
    }

    // Continues the chain: certification data first, and then the attend state through
    // `showAttendanceMessage`.
    presenter.loadAttendance();
  }

  /**
   * With GPS off, a dialog that cannot be cancelled sends the user to settings. `onActivityResult`
   * re-runs this check, and location starts only once GPS is on.
   */
  public void checkGpsEnabled() {
    if (!GpsHelper.isGpsEnabled(activity)) {
      new AlertDialog.Builder(activity)
          .setTitle("GPS未开启")
          .setMessage("需要打开系统定位开关，用于提供精确的定位服务。")
          .setPositiveButton("前往", (dialog, which) -> {
            GpsHelper.openGpsSettings(SignFragment.this, REQUEST_CODE_GPS);
            dialog.dismiss();
          })
          .setCancelable(false)
          .show();
    } else {
      // Starts the shared location helper on each call while GPS is on.
      locationServiceHelper.start();
    }
  }

  /**
   * 项目选择列表中输入项目码弹窗，点击申请后返回值
   */
  @Override
  public void onRefreshComplete() {
    // Shows the success toast and clears the typed code so another code can be entered.
    showToast("申请成功，等待管理员审核！");
    mNonProject.clearCode();
  }

  /******************************** 基础功能 end************************************/

  @Override
  protected int getLayoutId() {
    // Layout inflated by BaseFragment, whose views are bound by the @BindView fields above.
    return R.layout.fragment_sign;
  }
}
