/*
 * Adapts SearchActivity for looking up places. It supplies a PlaceSearchFragment as the content,
 * forwards every submitted keyword to it, and sets the title, the search hint and an
 * always-visible keyboard. The screen is opened with startActivityForResult under the caller's
 * request code.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.ui.fragment.PlaceSearchFragment;

public class PlaceSearchActivity extends SearchActivity {
    private PlaceSearchFragment searchFragment;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PlaceSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void doSearch(String keyword) {
        // Relies on createFragment having run first, since searchFragment is only assigned there.
        searchFragment.setKeyword(keyword);
    }

    @Override
    protected BaseFragment createFragment() {
        searchFragment = PlaceSearchFragment.newInstance();
        return searchFragment;
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar immersionBar) {
        // Replaces the base configuration rather than extending it, so the keyboard opens with the
        // screen.
        return immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected String getTitleText() {
        return "地点检索";
    }

    @Override
    protected void initView() {
        super.initView();
        setSearchHint("输入地址关键词");
    }

    @Override
    protected void initData() {
    }
}
