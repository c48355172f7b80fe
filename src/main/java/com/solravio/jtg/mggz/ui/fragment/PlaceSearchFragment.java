/*
 * Shows place suggestions for a typed keyword and hands the chosen coordinate back to the calling
 * activity. setKeyword stores the text and asks the list to refresh; loadData then sends a
 * suggestion query to the search object created in bindViews. The listener registered there drops
 * results without a coordinate, fills the list and hides the loading state. A tap on a row puts
 * the row's LatLng in the activity result and closes the screen, and onDestroy releases the search
 * object.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述 : 地点搜索
 */
public class PlaceSearchFragment extends BaseRecyclerFragment<SuggestionResult.SuggestionInfo> {
    private static final String TAG = "PlaceSearchFragment";

    /**
     * Search text from setKeyword; while it is null or empty, loadData sends no request.
     */
    private String keyword;
    /**
     * Created in bindViews and destroyed in onDestroy, so loadData and onDestroy rely on bindViews
     * having run first.
     */
    private SuggestionSearch suggestionSearch;

    public static PlaceSearchFragment newInstance() {
        return new PlaceSearchFragment();
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        showLoading();
        // The city is fixed to the nationwide value, so suggestions are not limited to one city;
        // results arrive on the listener set in bindViews.
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().city("全国").keyword(keyword));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        suggestionSearch = SuggestionSearch.newInstance();
        // 创建搜索侦听器
        OnGetSuggestionResultListener sugListener = result -> {
            if (result != null && result.getAllSuggestions() != null) {
                // Copies the list and removes entries from the copy while looping over the
                // original, so the list being iterated is never changed during the loop.
                List<SuggestionResult.SuggestionInfo> exSug = new ArrayList<>(result.getAllSuggestions());
                for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                    if (info.getPt() == null) {
                        exSug.remove(info);
                    }
                }
                setData(exSug);
            } else {
                // A null result or a null suggestion list still goes to setData, so the loading
                // state is always cleared below.
                setData(null);
            }
            hideLoading();
        };

        //添加侦听器
        suggestionSearch.setOnGetSuggestionResultListener(sugListener);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            SuggestionResult.SuggestionInfo info = this.adapter.getItem(position);
            // Rows without a coordinate do nothing on tap; the filter above normally keeps them
            // out of the list.
            if (info != null && info.getPt() != null) {
                LatLng latLng = info.getPt();
                // The caller reads the coordinate from the "latlng" extra.
                hostActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("latlng", latLng));
                finishActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        // 释放检索对象
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, SuggestionResult.SuggestionInfo item) {
        super.convertItem(holder, item);
        holder
                .setText(R.id.place, item.getCity() + "\t" + item.getDistrict() + "\t" + item.getKey());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_place_search_layout;
    }
}
