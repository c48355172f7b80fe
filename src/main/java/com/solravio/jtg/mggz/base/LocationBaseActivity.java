/*
 * Base for screens that need Baidu location updates: initView builds a LocationServiceHelper,
 * applies the tracking option with the subclass's POI choice, checks that GPS is on, and forwards
 * each fix to onLocationReceived. When GPS is off, a non-cancelable dialog sends the user to
 * settings, and returning from there runs the check again. showNotification moves location into
 * the foreground with a notification; notifying records that so cancelNotification or onDestroy
 * can undo it.
 */
package com.solravio.jtg.mggz.base;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.app.helper.LocationServiceHelper;
import com.solravio.jtg.mggz.utils.NotificationUtil;

/**
 * 定位基类
 */
public abstract class LocationBaseActivity extends BaseActivity {
    private static final String TAG = "LocationFunActivity";
    private static final int REQUEST_CODE_GPS = 1;

    /**
     * Created in initView and cleared in onDestroy; cancelNotification and showNotification use it
     * without a null check, so they only work between those two.
     */
    private LocationServiceHelper locationHelper;

    private LocationServiceHelper.BaseLocationListener locationListener;
    /**
     * True while foreground location with a notification is on; onDestroy reads it to switch that
     * off before stopping.
     */
    protected boolean notifying;

    private void stopLocation() {
        if (null != this.locationHelper) {
            locationHelper.start();
        }
    }

    protected void cancelNotification() {
        locationHelper.disableLocationInForeground();
        notifying = false;
    }

    public void checkGps() {
        if (!GpsHelper.isGpsEnabled(this)) {
            showGpsDialog();
        } else {
            stopLocation();
        }
    }

    protected void showGpsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("GPS定位未开启")
                .setMessage("当前您手机的GPS定位没有开启，无法获取到当前位置！")
                .setPositiveButton("前往", (dialog, which) -> {
                    // The request code brings the settings screen's result back to
                    // onActivityResult.
                    GpsHelper.openGpsSettings(activity, REQUEST_CODE_GPS);
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    protected void showNotification(Class<?> clazz) {
        notifying = true;
        final Notification notification;
        // On Android O and later NotificationUtil builds the notification; earlier versions build
        // it here with a tap action that opens clazz.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil notificationUtil = new NotificationUtil(this);
            Notification.Builder builder = notificationUtil.buildNotification("防欠薪，防赖账，让考勤有据可查，就用示例应用", "安心工作，快乐生活");
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            Intent notificationIntent = new Intent(this, clazz);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            builder.setContentIntent(pendingIntent)
                    .setContentTitle("防欠薪，防赖账，让考勤有据可查，就用示例应用")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("安心工作，快乐生活")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        notification.defaults = Notification.DEFAULT_SOUND;
        // Ties the notification, under id 1001, to foreground location and then starts updates.
        locationHelper.enableLocationInForeground(1001, notification);
        locationHelper.start();
    }

    protected abstract void onLocationReceived(BDLocation bdLocation);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from GPS settings runs the check again, so the dialog keeps coming back
        // until GPS is on.
        if (requestCode == REQUEST_CODE_GPS) {
            checkGps();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != locationHelper) {
            if (notifying) {
                locationHelper.disableLocationInForeground();
                notifying = false;
            }
            locationHelper.unregisterLocationListener(locationListener);
            locationHelper.stop();
            locationHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        this.locationHelper = new LocationServiceHelper(this.activity.getApplicationContext());
        final LocationClientOption mLocationOption = locationHelper.getTrackingOption();
        // needPoiList is read once here; its value after initView has no effect on the option.
        mLocationOption.setIsNeedLocationPoiList(needPoiList());
        locationHelper.setOption(mLocationOption);
        checkGps();
        // The listener is kept in a field so onDestroy can unregister the same instance.
        locationHelper.registerLocationListener(locationListener = new LocationServiceHelper.BaseLocationListener() {
            @Override
            protected void onLocation(BDLocation location) {
                onLocationReceived(location);
            }
        });
    }

    protected boolean needPoiList() {
        return false;
    }
}
