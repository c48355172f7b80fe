/*
 * Lists points of interest around a given coordinate using the map SDK's reverse geocoder, one
 * page per request, and lets the user mark one of them as the selected place. setLocation stores
 * the coordinate and triggers a refresh. loadData fills the shared ReverseGeoCodeOption with page
 * and location and starts the lookup. The listener wraps each returned PoiInfo in an unchecked
 * InverseGeocodingResponse before passing the list to setData. The chosen entry's address, or its
 * name when the address is empty, is exposed through getSelectedAddress.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.InverseGeocodingResponse;

import java.util.ArrayList;
import java.util.List;

public class PeripheralPoiFragment extends BaseRecyclerFragment<InverseGeocodingResponse> {

    private static final String TAG = "PeripheralPoiFragment";
    /**
     * geoCoder and geoCodeOption are created in bindViews and reused for every page; loadData and
     * onDestroy dereference them, so both depend on bindViews having run first.
     */
    private GeoCoder geoCoder;
    private LatLng location;
    private ReverseGeoCodeOption geoCodeOption;

    private String selectedAddress;

    public static PeripheralPoiFragment newInstance() {
        return new PeripheralPoiFragment();
    }

    @Override
    protected void loadData() {
        // Nothing loads until setLocation has supplied a coordinate, so an earlier refresh is a
        // no-op and no loading indicator is shown.
        if (location == null) {
            return;
        }
        super.loadData();
        showLoading();
        // currentPage counts from 1 while the SDK's pageNum counts from 0, so page 1 is sent as
        // pageNum 0 and page 2 as pageNum 1.
        geoCodeOption.pageNum(currentPage - 1)
                .pageSize(pageSize)
                .location(location);
        geoCoder.reverseGeoCode(geoCodeOption);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        geoCodeOption = new ReverseGeoCodeOption();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                hideLoading();
                // A missing POI list is reported through onRequestFailed rather than shown as an empty
                // page.
                if (reverseGeoCodeResult.getPoiList() != null) {
                    List<InverseGeocodingResponse> dataList = new ArrayList<>();
                    for (PoiInfo poiInfo : reverseGeoCodeResult.getPoiList()) {
                        InverseGeocodingResponse response = new InverseGeocodingResponse();
                        response.setChecked(false);
                        response.setPoiInfo(poiInfo);
                        dataList.add(response);
                    }
                    setData(dataList);
                } else {
                    onRequestFailed(null);
                }
            }
        });
        // The 5000 radius and newVersion(1) are set once here and stay on the shared option for
        // every later page request.
        geoCodeOption.radius(5000)
                .newVersion(1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the row that is already checked does nothing. Otherwise every row is
            // unchecked first, so at most one stays checked, and the whole list is redrawn to move
            // the check mark.
            if (adapter.getData().get(position).isChecked()) {
                return;
            }
            for (InverseGeocodingResponse record : adapter.getData()) {
                record.setChecked(false);
            }
            adapter.getData().get(position).setChecked(true);
            selectedAddress = adapter.getData().get(position).getPoiInfo().getAddress();
            if (TextUtils.isEmpty(selectedAddress)) {
                selectedAddress = adapter.getData().get(position).getPoiInfo().getName();
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper, InverseGeocodingResponse item) {
        super.convertItem(helper, item);
        helper.setText(R.id.tv_name, item.getPoiInfo().getName())
                .setText(R.id.tv_address, item.getPoiInfo().getAddress())
                .setGone(R.id.tv_address, !TextUtils.isEmpty(item.getPoiInfo().getAddress()))
                .setVisible(R.id.iv_check, item.isChecked());
    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setLocation(LatLng location) {
        this.location = location;
        refreshData();
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_inverse_geocoding;
    }
}
