/*
 * Wraps a Baidu LocationClient that each instance creates in its constructor with a shared default
 * option. Callers register BaseLocationListener subclasses, which receive fixes through onLocation
 * and write diagnostic text back into the owning helper's address field. start and restart do not
 * touch the client directly: they build an AspectJ join point and pass it, with the method's
 * Permissions annotation, to PermissionAspect, which decides whether the guarded start step runs.
 * stop, startIfStopped and restartIfStopped hold the per-instance lock around the started check
 * and the client call. Both option objects are static and so shared by every instance.
 */
package com.solravio.jtg.app.helper;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solravio.jtg.mggz.base.aop.PermissionAspect;
import com.solravio.jtg.mggz.base.aop.Permissions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class LocationServiceHelper {
    private static final String TAG = "LocationServiceHelper";
    private LocationClient client;
    /**
     * Static, so the last option passed to setOption or built by getTrackingOption is shared by
     * all helpers in the process.
     */
    private static LocationClientOption trackingOption;
    private static LocationClientOption defaultOption;
    /**
     * Guards client creation and the started checks in stop, startIfStopped and restartIfStopped;
     * each instance has its own lock.
     */
    private Object lock = new Object();
    /**
     * Written through setAddress; registered listeners put their latest diagnostic text here, and
     * it stays null until one arrives.
     */
    private String address;
    /**
     * The static join point descriptions are built once in initJoinPoints; the matching
     * annotations are looked up on the first start or restart call and then reused.
     */
    private static JoinPoint.StaticPart startJoinPoint = null;
    private static Annotation startAnnotation;
    private static JoinPoint.StaticPart restartJoinPoint = null;
    private static Annotation restartAnnotation;

    public static abstract class BaseLocationListener extends BDAbstractLocationListener {
        private static final String TAG = "BaseLocationListener";
        /**
         * Set by registerLocationListener; a listener never registered that way has no owner, and
         * its diagnostic text is dropped.
         */
        private LocationServiceHelper owner;

        protected void setOwner(LocationServiceHelper owner) {
            this.owner = owner;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息

            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息
            float radius = bdLocation.getRadius();    //获取定位精度
            bdLocation.getAddrStr();

            int errorCode = bdLocation.getLocType();

            int mockGpsStrategy = bdLocation.getMockGpsStrategy();
            double confidence = bdLocation.getMockGpsProbability();
            BDLocation reallLocation = bdLocation.getReallLocation();

            if (mockGpsStrategy > 0 && reallLocation != null) {
                reallLocation.getLatitude();
                reallLocation.getLongitude();
                reallLocation.getAddrStr();
            }
            // The subclass receives the BDLocation unchanged, mock-GPS details included; nothing
            // above filters or edits it.
            onLocation(bdLocation);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Each branch appends a message only for a matching diagnosticType; a known locType
            // with any other type leaves just the prefix label, and an unlisted locType gets the
            // unknown-error text.
            StringBuilder sb = new StringBuilder(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeOffLineLocationNetworkFail) {
                if (diagnosticType == 3) {
                    sb.append("离线定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查GPS是否打开，运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            } else {
                sb.append("未知异常");
            }
            // The finished text replaces the owner's address, so getAddress returns the most
            // recent diagnostic.
            if (owner != null) owner.setAddress(sb.toString());
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        protected abstract void onLocation(BDLocation bdLocation);
    }

    public LocationServiceHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                // A new instance always finds client null here, so each helper owns a fresh client
                // set to the default option.
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    public void disableAssistantLocation() {
        if (client != null) client.disableAssistantLocation();
    }

    public void disableLocationInForeground() {
        client.disableLocInForeground(true);
    }

    public void enableAssistantLocation(WebView webView) {
        if (client != null) client.enableAssistantLocation(webView);
    }

    public void enableLocationInForeground(int id, Notification notification) {
        client.enableLocInForeground(id, notification);
    }

    /**
     * Built lazily on first call; once setOption has run, it returns the option given there
     * instead. It differs from the default by a 1000 ms scan span instead of 3000, location notify
     * turned on, and simulated GPS disabled.
     */
    public LocationClientOption getTrackingOption() {
        if (trackingOption == null) {
            trackingOption = new LocationClientOption();
            trackingOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            trackingOption.setCoorType("bd09ll");
            trackingOption.setScanSpan(1000);
            trackingOption.setIsNeedAddress(true);
            trackingOption.setIsNeedLocationDescribe(true);
            trackingOption.setNeedDeviceDirect(false);
            trackingOption.setLocationNotify(true);
            trackingOption.setIgnoreKillProcess(true);
            trackingOption.setIsNeedLocationDescribe(true);
            trackingOption.setIsNeedLocationPoiList(true);
            trackingOption.SetIgnoreCacheException(false);
            trackingOption.setEnableSimulateGps(false);
            trackingOption.setOpenGps(true);
            trackingOption.setIsNeedAltitude(true);
        }
        return trackingOption;
    }

    /**
     * Built once per process and shared; the constructor applies it to every new client.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(true);
            defaultOption.setIsNeedAltitude(true);
        }
        return defaultOption;
    }

    public String getAddress() {
        return address;
    }

    public String getSdkVersion() {
        if (client != null) {
            return client.getVersion();
        }
        return null;
    }

    public boolean isClientStarted() {
        return client.isStarted();
    }

    /**
     * Sets the owner first so diagnostics from this listener land in this helper; for null it
     * registers nothing and returns false.
     */
    public boolean registerLocationListener(BaseLocationListener listener) {
        if (listener != null) {
            listener.setOwner(this);
            client.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    public boolean requestHotSpotState() {
        return client.requestHotSpotState();
    }

    /**
     * Returns -1 when there is no client, otherwise the SDK's own result code.
     */
    public int requestLocation() {
        if (client != null) return client.requestLocation();
        return -1;
    }

    @Permissions({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void restart() {
        // 交给权限切面检查，通过后执行 restartIfStopped
        try {
            // makeJP pairs the static restart description with this instance; args carries the
            // helper and that join point into RestartLocationTask.
            JoinPoint joinPoint = Factory.makeJP(restartJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RestartLocationTask(args).linkClosureAndJoinPoint(69648);
            // The reflective lookup of the Permissions annotation runs only while
            // restartAnnotation is still null, then the result is cached.
            Annotation annotation = restartAnnotation;
            if (annotation == null) {
                annotation = LocationServiceHelper.class.getDeclaredMethod("restart").getAnnotation(Permissions.class);
                restartAnnotation = annotation;
            }
            aspect.permissionAround(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Anything thrown, checked or not, leaves restart as the same object without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean setOption(LocationClientOption option) {
        if (option != null) {
            // A running client is stopped before the option is applied and is not started again
            // here. The caller has to call start() or restart() afterwards.
            if (client.isStarted()) client.stop();
            // Stored into the static trackingOption, so getTrackingOption on any helper returns
            // this option from then on.
            trackingOption = option;
            client.setLocOption(option);
            return true;
        }
        return false;
    }

    /**
     * Same flow as restart(), but it ends in startIfStopped.
     */
    @Permissions({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void start() {
        // 交给权限切面检查，通过后执行 startIfStopped
        try {
            JoinPoint joinPoint = Factory.makeJP(startJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartLocationTask(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = startAnnotation;
            if (annotation == null) {
                annotation = LocationServiceHelper.class.getDeclaredMethod("start").getAnnotation(Permissions.class);
                startAnnotation = annotation;
            }
            aspect.permissionAround(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void stop() {
        synchronized (lock) {
            // Only a started client is stopped; calling stop twice, or before start, does nothing.
            if (client != null && client.isStarted()) client.stop();
        }
    }

    public void unregisterLocationListener(BaseLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

    // 原样抛出异常，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the type variable T is unchecked and erased, so the compiler treats the
        // throw as unchecked and no throws clause is needed; the RuntimeException return type only
        // lets callers write throw sneakyThrow(...), since the method never returns normally.
        throw (T) throwable;
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static initializer, so both join points exist before restart() or start() is first
     * called.
     */
    private static void initJoinPoints() {
        // The two static parts describe the execution of start and restart, both returning void;
        // each later call combines one with the current instance.
        Factory factory = new Factory("LocationServiceHelper.java", LocationServiceHelper.class);
        startJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "start", "com.solravio.jtg.mggz.helper.LocationServiceHelper", "", "", "", "void"), 214);
        restartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restart", "com.solravio.jtg.mggz.helper.LocationServiceHelper", "", "", "", "void"), 254);
    }

    /**
     * Does nothing while the client is already running, so repeated start() calls do not restart it.
     */
    static final void startIfStopped(LocationServiceHelper helper, JoinPoint joinPoint) {
        // Checked under the lock so a concurrent stop or second start cannot slip in between
        // isStarted and start.
        synchronized (helper.lock) {
            if (helper.client != null && !helper.client.isStarted()) {
                helper.client.start();
            }
        }
    }

    /**
     * Only a stopped client is restarted; while the client is running, restart() has no effect on
     * it.
     */
    static final void restartIfStopped(LocationServiceHelper helper, JoinPoint joinPoint) {
        synchronized (helper.lock) {
            if (helper.client != null && !helper.client.isStarted()) {
                helper.client.restart();
            }
        }
    }
}
