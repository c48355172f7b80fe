/*
 * Classifies the current connection by querying ConnectivityManager on every call, checking
 * ethernet ahead of the active network, and exposes the result as an enum, booleans and an int.
 * One lazily created NetworkChangeReceiver owns both the listener set and the last type seen. It
 * registers itself on the application context only while at least one listener is present. Each
 * connectivity broadcast is re-read after a delay, and only a change of type is passed on.
 * register and unregister must be paired with the same listener instance, because the system
 * receiver is released only when the set becomes empty.
 */
package com.solravio.jtg.mggz.utils;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.util.HashSet;
import java.util.Set;

/**
 * Static helpers for reading connectivity state, plus one shared receiver that tells registered
 * listeners when the network type changes.
 */
public class NetworkUtils {

    /**
     * NETWORK_NO means no usable active network. NETWORK_UNKNOWN means a network is present but
     * its type is not recognised.
     */
    public enum NetworkType {
        /*** 有线网络 */
        NETWORK_ETHERNET,
        /*** wifi网络 */
        NETWORK_WIFI,
        /*** 4G网络 */
        NETWORK_4G,
        /*** 3G网络 */
        NETWORK_3G,
        /*** 2G网络 */
        NETWORK_2G,
        /*** 未知网络 */
        NETWORK_UNKNOWN,
        /*** 无网络 */
        NETWORK_NO
    }

    /**
     * Callbacks fire only when the detected type differs from the last one seen. Any type other
     * than NETWORK_NO, including NETWORK_UNKNOWN, counts as connected.
     */
    public interface NetworkChangeListener {

        /**
         * Never called with NETWORK_NO; that case goes to onNetworkDisconnected instead.
         */
        void onNetworkConnected(NetworkType networkType);

        void onNetworkDisconnected();
    }

    /**
     * 获取活动网络信息
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static NetworkInfo getActiveNetworkInfo(@NonNull Context context) {
        // The result is null when the service is missing or there is no active network. Callers
        // must handle null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    /**
     * 获取网络类型
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static NetworkType getNetworkType(@NonNull Context context) {
        // Ethernet is checked first, so it wins even when another network is also reported.
        NetworkType networkType;
        if (isEthernetConnected(context)) {
            networkType = NetworkType.NETWORK_ETHERNET;
        } else {
            NetworkInfo info = getActiveNetworkInfo(context);
            // A missing or unavailable active network is reported as NETWORK_NO.
            if (info != null && info.isAvailable()) {
                // Only TYPE_WIFI and TYPE_MOBILE are split further. Every other active type falls
                // through to NETWORK_UNKNOWN below.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = NetworkType.NETWORK_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // getSubtype returns a TelephonyManager.NETWORK_TYPE_* code. For example,
                    // HSPAP gives 3G and EDGE gives 2G.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        // IWLAN is counted as 4G here.
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            networkType = NetworkType.NETWORK_4G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = NetworkType.NETWORK_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            networkType = NetworkType.NETWORK_2G;
                            break;
                        default:
                            // Subtypes not listed above are classified by their subtype name.
                            String subtypeName = info.getSubtypeName();
                            // Names are compared ignoring case, so "wcdma" also gives 3G. Any
                            // other unlisted subtype, such as NETWORK_TYPE_NR, which has no case
                            // above, becomes NETWORK_UNKNOWN.
                            if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                    || subtypeName.equalsIgnoreCase("WCDMA")
                                    || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                networkType = NetworkType.NETWORK_3G;
                            } else {
                                networkType = NetworkType.NETWORK_UNKNOWN;
                            }
                    }
                } else {
                    networkType = NetworkType.NETWORK_UNKNOWN;
                }
            } else {
                networkType = NetworkType.NETWORK_NO;
            }
        }
        return networkType;
    }

    /**
     * @param context 上下文
     * @return {@code true}：是<br>{@code false}：否
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isNetworkConnected(@NonNull Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Unlike getNetworkType, this requires isConnected and reads only the active network,
        // without consulting isEthernetConnected.
        return info != null && info.isConnected();
    }

    /**
     * @param context 上下文
     * @return {@code true}：是<br>{@code false}：否
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isEthernetConnected(@NonNull Context context) {
        // Returns false when the service or the ethernet network info is missing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo ethNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (ethNetInfo == null) return false;
        NetworkInfo.State state = ethNetInfo.getState();
        // CONNECTING already counts as connected.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * @param context 上下文
     * @return {@code true}：是<br>{@code false}：否
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isWifiConnected(@NonNull Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the type of the active network is compared, not its state, so an active wifi
        // network that is still connecting already returns true.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * @param context 上下文
     * @return {@code true}：是<br>{@code false}：否
     */
    @RequiresPermission(ACCESS_WIFI_STATE)
    public static boolean isWifiEnabled(@NonNull Context context) {
        // Looked up through the application context, so the manager does not hold on to the
        // caller's context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 0 = no network, 1 = wifi, 2 = any other connection.
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static int getNetworkState(@NonNull Context context) {
        NetworkType type = getNetworkType(context);
        // Example: NETWORK_ETHERNET, NETWORK_4G and NETWORK_UNKNOWN all give 2; only NETWORK_WIFI
        // gives 1.
        return type == NetworkType.NETWORK_NO ? 0 : type == NetworkType.NETWORK_WIFI ? 1 : 2;
    }

    public static int getSignalLevel(@NonNull Context context) {
        SignalStrength strength = getSignalStrength(context);
        // With no SignalStrength this returns 0, the same as the lowest level, so the two cases
        // cannot be told apart.
        return strength == null ? 0 : strength.getLevel();
    }

    public static int getSignalDbm(@NonNull Context context) {
        SignalStrength strength = getSignalStrength(context);
        // Only the first entry of getCellSignalStrengths is read. With no entries, or no
        // SignalStrength at all, the result is 0.
        return strength == null || strength.getCellSignalStrengths().isEmpty() ? 0 : strength.getCellSignalStrengths().get(0).getDbm();
    }

    /**
     * getSignalStrength may return null when the strength is unknown, and both callers turn that
     * into 0.
     */
    private static SignalStrength getSignalStrength(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSignalStrength();
    }

    /**
     * 打开网络设置页面
     */
    public static void openWirelessSettings(@NonNull Context context) {
        // NEW_TASK lets this start from a non-activity context.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * All listeners share one receiver. Unregister with the same listener instance.
     */
    public static void registerNetworkListener(@NonNull Context context, NetworkChangeListener networkListener) {
        NetworkChangeReceiver.getInstance().register(context, networkListener);
    }

    public static void unregisterNetworkListener(@NonNull Context context, NetworkChangeListener networkListener) {
        NetworkChangeReceiver.getInstance().unregister(context, networkListener);
    }

    /**
     * 网络状态改变广播接收者
     */
    public final static class NetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Last type reported to listeners. It is set when the first listener registers.
         */
        private NetworkType currentNetworkType;

        /**
         * A set, so adding the same listener twice keeps one entry.
         */
        private Set<NetworkChangeListener> listeners = new HashSet<>();

        /**
         * Every register and unregister call reaches this one instance, which is what lets the
         * listener set and currentNetworkType be shared.
         */
        private static NetworkChangeReceiver getInstance() {
            return NetworkChangeReceiver.SingletonHolder.instance;
        }

        /**
         * Holder class: the instance is created on first getInstance call, once, by class
         * initialisation.
         */
        private static class SingletonHolder {
            private static final NetworkChangeReceiver instance = new NetworkChangeReceiver();
        }

        /**
         * The lint permission check for getNetworkType is suppressed, so callers still need
         * ACCESS_NETWORK_STATE at runtime.
         */
        @SuppressLint("MissingPermission")
        public void register(@NonNull Context context, NetworkChangeListener networkListener) {
            if (networkListener == null) return;
            // The system receiver is registered only when the first listener is added. A duplicate
            // add leaves the size unchanged and registers nothing.
            int size = listeners.size();
            listeners.add(networkListener);
            if (size == 0 && listeners.size() == 1) {
                // The type is seeded before registering. The immediate connectivity broadcast then
                // causes no callback unless the type really differs.
                this.currentNetworkType = getNetworkType(context);
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registering on the application context keeps the receiver alive beyond the
                // activity that added the first listener. unregister therefore uses the
                // application context too.
                context.getApplicationContext().registerReceiver(NetworkChangeReceiver.getInstance(), intentFilter);
            }
        }

        /**
         * Package-private, and reached through unregisterNetworkListener.
         */
        void unregister(@NonNull Context context, NetworkChangeListener networkListener) {
            if (networkListener == null) return;
            int size = listeners.size();
            listeners.remove(networkListener);

            // The receiver is released only when the last listener leaves. Removing an unknown
            // listener changes nothing.
            if (size == 1 && listeners.size() == 0) {
                context.getApplicationContext().unregisterReceiver(NetworkChangeReceiver.getInstance());
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Waits 1000 ms so the state can settle before it is read. If several broadcasts
                // arrive in a burst, only the first run that sees a new type notifies.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() binds to the thread running onReceive, which is the main
                        // thread for this registration. The delayed read and the writes to
                        // currentNetworkType therefore happen on one thread.
                        NetworkType networkType = NetworkUtils.getNetworkType(context);
                        // An unchanged type, for example wifi to wifi, notifies no one.
                        if (currentNetworkType == networkType) return;

                        // Example: when wifi drops, currentNetworkType becomes NETWORK_NO and each
                        // listener gets onNetworkDisconnected. A later queued run that also reads
                        // NETWORK_NO returns at the check above.
                        currentNetworkType = networkType;
                        if (networkType == NetworkType.NETWORK_NO) {
                            // A copy is iterated so that a listener may unregister itself inside
                            // its callback without changing the set being looped over.
                            for (NetworkChangeListener listener : new HashSet<>(listeners)) {
                                listener.onNetworkDisconnected();
                            }
                        } else {
                            for (NetworkChangeListener listener : new HashSet<>(listeners)) {
                                listener.onNetworkConnected(networkType);
                            }
                        }

                    }
                }, 1000);

            }
        }
    }

}
