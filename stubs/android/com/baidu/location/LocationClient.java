// Stand-in for the Baidu Location SDK's client (not served here). The device is the setting `stub.location`
// (Java system property, "lat,lng,address[,adcode]", coordinates in the type the option asks for, e.g. bd09ll):
// start(), restart() and requestLocation() each hand one result to the registered listeners on the main thread, and
// while started with a scanSpan of 1000 ms or more it is handed again every scanSpan ms until stop(). Without
// the setting there is no fix: listeners get a TypeCriteriaException result (coordinates Double.MIN_VALUE) and the
// matching diagnostic message, as the SDK reports a failed fix.
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationClient {

    private static final Pattern REGIONS = Pattern.compile("(.+?(?:省|自治区))?(.+?市)?(.+?[区县])?(.*)");
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable repeat = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int foregroundId;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }
    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }
    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }
    public boolean isStarted() { return started; }
    public void stop() { started = false; main.removeCallbacks(repeat); }
    /**
     * Returns a fixed text here, where the SDK returns its own version number.
     */
    public String getVersion() { return "stand-in"; }

    public void start() {
        started = true;
        deliver();
    }

    public void restart() {
        start();
    }

    /** 0 when a result is on its way, 1 when the client is not started (the SDK's codes). */
    public int requestLocation() {
        if (!started) return 1;
        deliver();
        return 0;
    }

    /** The stand-in device knows no hotspot, so no request is made. */
    public boolean requestHotSpotState() { return false; }

    /**
     * Only the notification is posted under the id; nothing runs in the foreground, unlike the
     * SDK, which keeps locating in a foreground service that shows this notification.
     */
    public void enableLocInForeground(int id, Notification notification) {
        foregroundId = id;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    public void disableLocInForeground(boolean removeNotification) {
        if (removeNotification) ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(foregroundId);
    }

    // H5 assistant location has no device behind it here.
    public void enableAssistantLocation(WebView webView) { }
    public void disableAssistantLocation() { }

    private void deliver() {
        String setting = System.getProperty("stub.location");
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (setting == null || setting.trim().isEmpty()) {
            location.locType = BDLocation.TypeCriteriaException;
        } else {
            String[] parts = setting.split(",", 4);
            location.locType = BDLocation.TypeGpsLocation;
            // The setting's numbers are used as they stand and coorType is never applied, where
            // the SDK converts its fix into the coordinate type the option names.
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            Matcher m = REGIONS.matcher(parts.length > 2 ? parts[2].trim() : "");
            if (option.isNeedAddress && m.matches()) {
                location.setAddr(new Address.Builder().province(m.group(1)).city(m.group(2)).district(m.group(3))
                        .street(m.group(4)).adcode(parts.length > 3 ? parts[3].trim() : null).build());
            }
        }
        main.removeCallbacks(repeat);
        if (started && option.scanSpan >= 1000) main.postDelayed(repeat, option.scanSpan);
        main.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                if (location.locType == BDLocation.TypeCriteriaException) {
                    l.onLocDiagnosticMessage(location.locType, 4, "无法获取任何有效定位依据");
                }
                l.onReceiveLocation(location);
            }
        });
    }
}
