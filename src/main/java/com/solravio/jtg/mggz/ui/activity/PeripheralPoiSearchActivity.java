/*
 * Searches for places near a given point. start passes a LatLng as the "location" extra and waits
 * for a result. createFragment builds a PoiSearchFragment around that point and keeps it, so
 * doSearch can pass each keyword to it. The overrides also turn on keyboard handling for the
 * status bar setup, report that empty keywords are not allowed, and supply the title.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.ui.fragment.PoiSearchFragment;

public class PeripheralPoiSearchActivity extends SearchActivity{

    private PoiSearchFragment fragment;

    /**
     * 请求搜索，并且接收搜索结果
     */
    public static void start(Activity activity, LatLng location, int requestCode) {
        Intent intent = new Intent(activity, PeripheralPoiSearchActivity.class);
        intent.putExtra("location", location);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseFragment createFragment() {
        // The location comes only from the launching intent and is handed to the fragment when the
        // fragment is created.
        LatLng location = getIntent().getParcelableExtra("location");
        fragment = PoiSearchFragment.newInstance(location);
        return fragment;
    }

    @Override
    protected void doSearch(String keyword) {
        // The fragment field is set in createFragment, which must run before any search.
        fragment.setKeyword(keyword);
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar immersionBar) {
        // Turns on keyboard handling in the immersion bar so the input area is not covered.
        return immersionBar.keyboardEnable(true, 53);
    }

    @Override
    protected boolean allowEmptyKeyword() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "添加地址";
    }

}
