/*
 * Runs a keyword search for places within one fixed city and returns the tapped result's address
 * to the calling activity. A keyword arrives through setKeyword, which stores it and loads
 * directly. Results from the PoiSearch listener go to setData. A tap puts the address into the
 * result Intent under "select", sets RESULT_OK and finishes the activity.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;

public class PoiSearchFragment extends BaseRecyclerFragment<PoiInfo> {

    /**
     * The coordinate is stored in the arguments and read back in bindViews; loadData needs it to
     * be non-null, though the query below sends only city, page, keyword and page size.
     */
    public static PoiSearchFragment newInstance(LatLng latLng) {
        PoiSearchFragment fragment = new PoiSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("latLng", latLng);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PoiSearch poiSearch;
    private LatLng location;
    private String keyword;

    @Override
    protected void loadData() {
        // Both a location and a non-empty keyword are required; without either, nothing is
        // requested.
        if (location == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        super.loadData();
        // The city is a fixed name, and the 1-based currentPage is sent as the 0-based pageNum, so
        // page 1 becomes 0.
        poiSearch.searchInCity(
                new PoiCitySearchOption()
                        .city("宁波市")
                        .pageNum(currentPage - 1)
                        .keyword(keyword)
                        .pageCapacity(pageSize));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            location = getArguments().getParcelable("latLng");
        }
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result, a null list and an empty list all pass null to setData; only a
                // non-empty list is shown.
                if (poiResult == null || poiResult.getAllPoi() == null) {
                    setData(null);
                } else if (!poiResult.getAllPoi().isEmpty()) {
                    setData(poiResult.getAllPoi());
                } else {
                    setData(null);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);
        adapter.setOnItemClickListener((adapter1, view, index) -> {
            Intent intent = new Intent();
            // The caller receives the tapped PoiInfo's address under "select"; the name is not
            // returned.
            intent.putExtra("select", adapter.getData().get(index).getAddress());
            activity.setResult(Activity.RESULT_OK, intent);
            finishActivity();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper, PoiInfo item) {
        super.convertItem(helper, item);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
    }

    public void setKeyword(String keyword) {
        // An empty keyword is ignored and the previous one is kept. A new keyword calls loadData
        // directly with whatever currentPage currently holds.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        loadData();
    }

    @Override
    protected int getAdapterLayoutId() {
        // Shares the row layout used by PeripheralPoiFragment, which supplies the tv_name and
        // tv_address views bound above.
        return R.layout.item_inverse_geocoding;
    }
}
