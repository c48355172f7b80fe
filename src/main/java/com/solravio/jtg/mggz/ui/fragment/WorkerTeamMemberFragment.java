/*
 * Shows the members of one team as a five-column grid of names and avatars. newInstance stores the
 * project and team IDs as arguments, and bindViews copies them into fields before loadData sends
 * them to getWorkerList. A successful response replaces the whole list with its records in one
 * page of up to 1000 workers. Each cell loads the avatar URL through ImageLoader, or shows the
 * default head image when the URL is null.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.WorkerListResponse;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkerTeamMemberFragment extends BaseRecyclerFragment<WorkerListResponse.Records> {

    private String projectId;
    private String teamId;

    /**
     * Both IDs travel in the arguments bundle and are read back in bindViews; without arguments
     * they stay null and are sent as null.
     */
    public static WorkerTeamMemberFragment newInstance(String p, String t) {
        WorkerTeamMemberFragment fragment = new WorkerTeamMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", p);
        bundle.putString("teamId", t);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_work_team_member;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Page size 1000 with load-more disabled fetches the whole team at once. The disposable is
        // handed to addDisposable, errors go to onRequestFailed, and hideLoading runs on
        // completion.
        RequestManager.getWorkerList(projectId, teamId, currentPage, 1000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        WorkerTeamMemberFragment.this.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        WorkerTeamMemberFragment.this.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WorkerTeamMemberFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkerListResponse response) {
                        // A null response is ignored; the same happens with a non-zero code or
                        // null data, and the current list stays as it is.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            WorkerListResponse.DataBean data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            teamId = getArguments().getString("teamId");
        }
        // The grid is set here, after super.bindViews, instead of through a createLayoutManager
        // override.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
    }

    @Override
    protected void convertItem(BaseViewHolder holder, WorkerListResponse.Records item) {
        super.convertItem(holder, item);
        holder.setText(R.id.tv_name, item.getWorkerName());
        // Only null is checked, so an empty URL string is still passed to ImageLoader.
        if (item.getHeadImgUrl() != null) {
            ImageLoader.loadImage(context, item.getHeadImgUrl(), (ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Setting the default image explicitly stops a recycled cell from keeping the previous
            // worker's avatar.
            holder.setImageResource(R.id.iv_avatar, R.mipmap.head_def);
        }
    }
}
