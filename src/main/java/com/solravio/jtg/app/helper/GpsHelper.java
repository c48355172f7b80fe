/*
 * Static checks of the location providers, plus a shortcut to the system location settings screen.
 * isLocationOpen also counts network location, so it can be true while isGpsEnabled is false. Both
 * openGpsSettings overloads start the settings screen for a result with the given request code, so
 * the caller's onActivityResult gets that code when the user comes back.
 */
package com.solravio.jtg.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class GpsHelper {

    public static boolean isGpsEnabled(Context context) {
        return getLocationManager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationOpen(Context context) {
        return isGpsEnabled(context) || getLocationManager(context).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void openGpsSettings(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    /**
     * The result goes to the fragment's own onActivityResult.
     */
    public static void openGpsSettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
