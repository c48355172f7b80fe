/*
 * Shows a team's workers in a five-column grid, split into two titled sections, for group sign-in
 * or sign-out. newInstance stores the attendance type and the project and team IDs as arguments,
 * and bindViews reads them back. loadData then fetches the whole team in one request of up to 1000
 * workers and builds a flat list of header items and worker items. The host must be a
 * GroupAttendanceActivity: onAttach casts the context to it, and its scan button is enabled after
 * each successful load. An event with code 7 from the event bus triggers the same reload.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.GroupAttendanceAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.GroupAttendanceMultipleItem;
import com.solravio.jtg.mggz.entity.WorkerListResponse;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.ui.activity.GroupAttendanceActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupPersonFragment extends BaseRecyclerFragment<GroupAttendanceMultipleItem> {

    private static final String TAG = "GroupPersonFragment";

    /**
     * Set only in onAttach by a cast, so attaching this fragment to any other activity throws
     * ClassCastException; onNext relies on it to enable the scan button.
     */
    private GroupAttendanceActivity activity;
    /**
     * 0 selects the sign-in grouping in onNext and any other value selects sign-out; it stays 0
     * when no arguments are present.
     */
    private int attendanceType;
    private String projectId;
    private String teamId;

    /**
     * Values go into the arguments bundle rather than fields, and bindViews copies them back; p
     * and t are passed unchanged to getWorkerList.
     */
    public static GroupPersonFragment newInstance(int i, String p, String t) {
        GroupPersonFragment fragment = new GroupPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("attendanceType", i);
        bundle.putString("projectId", p);
        bundle.putString("teamId", t);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<GroupAttendanceMultipleItem, BaseViewHolder> createAdapter() {
        return new GroupAttendanceAdapter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Page size 1000 with load-more disabled means the whole team is expected in one response.
        // The disposable is handed to addDisposable, errors go to onRequestFailed, and hideLoading
        // runs only on normal completion.
        RequestManager.getWorkerList(projectId, teamId, currentPage, 1000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        GroupPersonFragment.this.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        GroupPersonFragment.this.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        GroupPersonFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkerListResponse response) {
                        // A non-zero code or null data leaves the shown list and the scan button
                        // as they were.
                        if (response.getCode() == 0 && response.getData() != null) {
                            WorkerListResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<WorkerListResponse.Records> records = data.getRecords();
                                if (records != null) {
                                    List<GroupAttendanceMultipleItem> list = new ArrayList<>();
                                    // Example with records A (present), B and C (not present):
                                    // type 0 gives [可签入 header with 2, B, C, 已签入 header with 1,
                                    // A]; type 1 gives [未签出 header with 1, A, 已签出 header with 2,
                                    // B, C].
                                    if (attendanceType == 0) {
                                        // 班组签入
                                        List<GroupAttendanceMultipleItem> unsigninList = new ArrayList<>();
                                        // 未签到 flag true
                                        for (WorkerListResponse.Records record : records) {
                                            // The flag is set on every record, not only the ones
                                            // added here; the second loop sets the same value
                                            // again.
                                            record.setSignIn(true);
                                            if (!record.isHasPresent()) {
                                                // Worker cells use the (1, record) constructor,
                                                // while section headers use the (true, label)
                                                // constructor.
                                                unsigninList.add(new GroupAttendanceMultipleItem(1, record));
                                            }
                                        }
                                        // An empty section still gets a header, with "无" in place
                                        // of the count, so both sections always appear.
                                        if (unsigninList.isEmpty()) {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "可签入", "无")));
                                        } else {
                                            // The count is turned into a string and passed with
                                            // the label into the name_with_num format.
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "可签入", "" + unsigninList.size())));
                                            list.addAll(unsigninList);
                                        }

                                        List<GroupAttendanceMultipleItem> signinList = new ArrayList<>();
                                        // 已签到 flag true
                                        for (WorkerListResponse.Records record : records) {
                                            record.setSignIn(true);
                                            if (record.isHasPresent()) {
                                                signinList.add(new GroupAttendanceMultipleItem(1, record));
                                            }
                                        }
                                        if (signinList.isEmpty()) {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "已签入", "无")));
                                        } else {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "已签入", "" + signinList.size())));
                                            list.addAll(signinList);
                                        }
                                    } else {
                                        // 班组签出
                                        List<GroupAttendanceMultipleItem> unsignoutList = new ArrayList<>();
                                        // 未签出 flag false
                                        for (WorkerListResponse.Records record : records) {
                                            record.setSignIn(false);
                                            // In sign-out mode the present workers are the ones
                                            // still to sign out, so this section holds the workers
                                            // that the sign-in mode lists second.
                                            if (record.isHasPresent()) {
                                                unsignoutList.add(new GroupAttendanceMultipleItem(1, record));
                                            }
                                        }
                                        if (unsignoutList.isEmpty()) {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "未签出", "无")));
                                        } else {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "未签出", "" + unsignoutList.size())));
                                            list.addAll(unsignoutList);
                                        }

                                        List<GroupAttendanceMultipleItem> signoutList = new ArrayList<>();
                                        // 已签出 flag false
                                        for (WorkerListResponse.Records record : records) {
                                            record.setSignIn(false);
                                            if (!record.isHasPresent()) {
                                                signoutList.add(new GroupAttendanceMultipleItem(1, record));
                                            }
                                        }
                                        if (signoutList.isEmpty()) {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "已签出", "无")));
                                        } else {
                                            list.add(new GroupAttendanceMultipleItem(true, getString(R.string.name_with_num, "已签出", "" + signoutList.size())));
                                            list.addAll(signoutList);
                                        }
                                    }
                                    setData(list);
                                    // This is reached even when records is empty, since the two
                                    // headers are still built, so any successful list enables
                                    // scanning.
                                    activity.enableScanButton();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void refreshData() {
        // Reloads through loadData with the same currentPage and replaces the list with a fresh
        // grouping.
        loadData();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Without arguments the IDs stay null and the type stays 0, so the request is sent with
        // null IDs in sign-in mode.
        if (getArguments() != null) {
            attendanceType = getArguments().getInt("attendanceType");
            projectId = getArguments().getString("projectId");
            teamId = getArguments().getString("teamId");
        }

        // Registered here and unregistered in onDestroy, so onEventReceived can fire between those
        // two calls.
        EventBusHelper.register(this);

        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 5);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GroupAttendanceActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (event == null) {
            return;
        }
        // Only code 7 causes a refetch; all other codes are ignored.
        if (event.getEventCode() == 7) {
            refreshData();
        }
    }
}
