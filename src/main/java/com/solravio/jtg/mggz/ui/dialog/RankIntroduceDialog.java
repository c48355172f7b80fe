/*
 * Shows a centered dialog, 90% of screen width with a 0.6 background dim, listing rank levels
 * loaded from the server. The constructor sets up a vertical RecyclerView with a thin white
 * divider, binds the adapter and starts the request. Each response replaces the adapter data, and
 * each row shows the level, its name and its experience range. The close view dismisses the
 * dialog.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.FairyListResponse;
import com.solravio.jtg.app.helper.ItemDecorationHelper;
import com.solravio.jtg.mggz.utils.CommonUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RankIntroduceDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Cast from the constructor's Activity, so the dialog works only when shown from a
         * BaseActivity; it receives the request's Disposable.
         */
        private BaseActivity host;

        private RankAdapter adapter;

        private RecyclerView recyclerView;

        public Builder(Activity activity) {
            super(activity);
            host = (BaseActivity) activity;
            setContentView(R.layout.dialog_rank_introduce_layout);
            setWidth((int) ((double) DensityUtils.getScreenWidth(activity) * 0.9));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setAnimStyle(AnimStyle.DEFAULT);
            setBackgroundDimAmount(0.6f);
            setGravity(Gravity.CENTER);
            recyclerView = findViewById(R.id.rank_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ItemDecorationHelper(getContext(), R.dimen.dimen_2, R.color.white));
            adapter = new RankAdapter();
            adapter.bindToRecyclerView(recyclerView);
            loadRankList();
            setOnClickListener(R.id.close, (dialog, view) -> dialog.dismiss());
        }

        private void loadRankList() {
            RequestManager.getFairyList().compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<FairyListResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The Disposable goes to the host activity's tracked subscriptions
                            // rather than being held by this dialog.
                            host.addDisposable(d);
                        }

                        @Override
                        public void onNext(FairyListResponse fairyListResponse) {
                            // Each response replaces the whole list, while errors are ignored and
                            // the list stays as it was.
                            adapter.setNewData(fairyListResponse.getData());
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        private class RankAdapter extends BaseQuickAdapter<FairyListResponse.DataBean, BaseViewHolder> {

            public RankAdapter() {
                super(R.layout.item_rank_layout);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, FairyListResponse.DataBean item) {
                // The level number passes through CommonUtils.toChineseNumeral and gets the 级
                // suffix. The range excludes its minimum and includes its maximum, so expMin 100
                // and expMax 200 render as "100＜X≦200".
                helper.setText(R.id.rank, CommonUtils.toChineseNumeral(item.getLevel()) + "级")
                        .setText(R.id.name, item.getName())
                        .setText(R.id.level, item.getExpMin() + "＜X≦" + item.getExpMax());
            }
        }
    }
}
