/*
 * Shows one month's attendance for a project team: a list of workers, and in a child
 * SignRecordFragment the sign-in details of the worker currently checked. Arguments supply month,
 * project and team in bindViews; initData fetches the group, checks the first worker and hands it
 * to the detail fragment. Tapping another worker moves the single check and refreshes the
 * work-hours line. setTime lets the host change the month or project later and fetches again.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.AttendanceGroupResponse;
import com.solravio.jtg.mggz.utils.DateUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.AttendanceGroupMemberAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupStatisticsFragment extends BaseFragment {
  private static final String TAG = "GroupStatisticsFragment";
  @BindView(R.id.tv_work_time)
  TextView mTvWorkTime;
  @BindView(R.id.rv_worker)
  RecyclerView mRvWorker;
  @BindView(R.id.ll_empty)
  LinearLayout mLlEmpty;
  @BindView(R.id.ll_body)
  LinearLayout mLlBody;

  /**
   * Filled from arguments in bindViews and replaced by setTime; sent unchanged as the request
   * parameters.
   */
  private String month;
  private String teamId;
  private String projectId;
  private AttendanceGroupMemberAdapter workerAdapter;
  /**
   * Created in bindViews before any data arrives; both the fetch and the item click push the
   * selected worker into it.
   */
  private SignRecordFragment detailFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_group_statistics_layout;
  }

  private void initWorkerList() {
    mRvWorker.setLayoutManager(new LinearLayoutManager(context));
    workerAdapter = new AttendanceGroupMemberAdapter();
    workerAdapter.bindToRecyclerView(mRvWorker);
    // Keeps exactly one worker checked: tapping the checked one does nothing, otherwise all checks
    // are cleared, the tapped one is checked and the whole list is redrawn.
    workerAdapter.setOnItemClickListener((adapter, view, position) -> {
      AttendanceGroupResponse.DataBean dataBean = workerAdapter.getData().get(position);
      if (dataBean.isChecked()) {
        return;
      }
      for (AttendanceGroupResponse.DataBean bean : workerAdapter.getData()) {
        bean.setChecked(false);
      }
      dataBean.setChecked(true);
      // Rule times arrive as HH:mm:ss and are shown as HH:mm, e.g. 08:30:00 becomes 08:30; if
      // either time is missing the previous work-time text stays.
      if (dataBean.getRuleInTime() != null && dataBean.getRuleOutTime() != null) {
        mTvWorkTime.setText(getString(R.string.work_time, DateUtils.convertDateFormat(dataBean.getRuleInTime(), "HH:mm:ss", "HH:mm"), DateUtils.convertDateFormat(dataBean.getRuleOutTime(), "HH:mm:ss", "HH:mm")));
      }
      detailFragment.setAttendanceData(dataBean);
      workerAdapter.notifyDataSetChanged();
    });
  }

  public static GroupStatisticsFragment newInstance(String time, String projectId, String teamId) {
    GroupStatisticsFragment fragment = new GroupStatisticsFragment();
    Bundle args = new Bundle();
    args.putString("month", time);
    args.putString("projectId", projectId);
    args.putString("teamId", teamId);
    fragment.setArguments(args);
    return fragment;
  }

  public void setTime(String month, String projectId, String teamId) {
    // Calls made before the view exists are dropped, since initData touches bound views and the
    // detail fragment.
    if (!isViewCreated) {
      return;
    }

    // A fetch happens only when month or projectId changes; a new teamId with the same month and
    // project is neither stored nor fetched.
    if (this.month.equals(month) && this.projectId.equals(projectId)) {
      return;
    }
    // The loading indicator shown here is hidden by initData's onComplete.
    showLoading();
    this.month = month;
    this.projectId = projectId;
    this.teamId = teamId;
    Log.d(TAG, "setTime() called with: month = [" + month + "], projectId = [" + projectId + "]");
    initData();
  }

  @Override
  protected void initData() {
    Log.d(TAG, "initData() called");
    RequestManager.getAttendanceGroup(month, projectId, teamId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<AttendanceGroupResponse>() {
          @Override
          public void onError(Throwable e) {
            onRequestFailed(e);
          }

          @Override
          public void onComplete() {
            hideLoading();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
          }

          @Override
          public void onNext(AttendanceGroupResponse attendanceGroupResponse) {
            // A null response leaves the views as they were.
            if (attendanceGroupResponse == null) {
              return;
            }
            // Views are reset to the populated state first, so the empty check below can switch
            // them back to the empty layout.
            mRvWorker.setVisibility(View.VISIBLE);
            mLlBody.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            List<AttendanceGroupResponse.DataBean> data = attendanceGroupResponse.getData();
            if (data == null || data.isEmpty()) {
              mRvWorker.setVisibility(View.GONE);
              mLlBody.setVisibility(View.GONE);
              mLlEmpty.setVisibility(View.VISIBLE);
              return;
            }
            AttendanceGroupResponse.DataBean dataBean = data.get(0);
            if (dataBean.getRuleInTime() != null && dataBean.getRuleOutTime() != null) {
              mTvWorkTime.setText(getString(R.string.work_time,
                  DateUtils.convertDateFormat(dataBean.getRuleInTime(), "HH:mm:ss", "HH:mm"),
                  DateUtils.convertDateFormat(dataBean.getRuleOutTime(), "HH:mm:ss", "HH:mm")));
            }
            // The first worker is preselected so the checked row matches what the detail fragment
            // shows and the work-time line above.
            data.get(0).setChecked(true);
            detailFragment.setAttendanceData(dataBean);
            workerAdapter.setNewData(data);
          }
        });
  }

  @Override
  protected void bindViews() {
    super.bindViews();
    // Arguments come from newInstance; without them the three fields stay null.
    if (getArguments() != null) {
      month = getArguments().getString("month");
      projectId = getArguments().getString("projectId");
      teamId = getArguments().getString("teamId");
    }
    detailFragment = SignRecordFragment.newInstance();
    // The child must exist before initData's onNext or an item click calls setAttendanceData on
    // it.
    getChildFragmentManager().beginTransaction().add(R.id.fragment_container, detailFragment).commitAllowingStateLoss();
    initWorkerList();
  }
}
