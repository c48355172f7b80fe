/*
 * Lets the user pick a nearby place. The activity shows a PeripheralPoiFragment and gives it the
 * first location fix. It returns the chosen address as the "select" extra with RESULT_OK in one of
 * two ways: from the subtitle "done" view, or by passing on the result of a
 * PeripheralPoiSearchActivity opened from the search box.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.mggz.ui.fragment.PeripheralPoiFragment;

public class PeripheralPOIActivity extends LocationBaseActivity {

    private static final String TAG = "PeripheralPOIActivity";
    /**
     * Used both to launch the search screen and to match its reply in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    private PeripheralPoiFragment poiListFragment;
    /**
     * Only the first non-null fix is used. Later fixes are ignored, so the list is not reset as
     * the device moves.
     */
    private boolean firstLocate = true;
    /**
     * Stays null until the first fix arrives. Until then the search box does nothing.
     */
    private LatLng location;

    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, PeripheralPOIActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        if (location != null) {
            if (firstLocate) {
                firstLocate = false;
                this.location = new LatLng(location.getLatitude(), location.getLongitude());
                // This relies on initViews having already created poiListFragment.
                poiListFragment.setLocation(this.location);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Intent intent = new Intent();
            // If the search screen returns OK with no data, this activity still returns OK, but
            // without a "select" extra.
            if (data != null) intent.putExtra("select", data.getStringExtra("select"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.back, R.id.search_container, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.search_container: {
                // Searching needs a center point, so taps before the first fix are ignored.
                if (location != null) {
                    PeripheralPoiSearchActivity.start(mActivity, location, REQUEST_CODE);
                }
                break;
            }
            case R.id.subtitle: {
                Intent intent = new Intent();
                // The fragment supplies the current choice, and this activity closes with it as
                // the result.
                intent.putExtra("select", poiListFragment.getSelectedAddress());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected boolean needPoiList() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peripheral_poi;
    }

    @Override
    protected void onPrepareLayout() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("添加地点");
        mSubtitle.setText("完成");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_color));
        poiListFragment = PeripheralPoiFragment.newInstance();
        // commitAllowingStateLoss commits even after the activity state is saved. In that case the
        // fragment may be missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, poiListFragment)
                .commitAllowingStateLoss();
    }

}
