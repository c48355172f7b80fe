/*
 * Drives the application's LocationServiceHelper through the stub.location system property. With
 * the property set, the registered listener receives a location with those coordinates, that
 * address and a city taken from it, and MyApplication.location holds that same object. With the
 * property cleared, a restart yields a TypeCriteriaException location and a diagnostic address
 * text. The activity is pushed on ActivityStack at the start and removed at the end.
 */
package com.solravio.jtg.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceHelperTest {

    @Test
    public void handsOverTheFixOfTheSettingAndNoFixWithoutIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ActivityStack is a shared instance that outlives the test, which is why the activity is
        // removed again at the end.
        ActivityStack.getInstance().push(activity);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationServiceHelper helper = MyApplication.getInstance().locationServiceHelper;
        List<BDLocation> results = new ArrayList<>();
        helper.registerLocationListener(new LocationServiceHelper.BaseLocationListener() {
            @Override
            protected void onLocation(BDLocation bdLocation) {
                results.add(bdLocation);
            }
        });

        System.setProperty("stub.location", "29.8683,121.544,浙江省宁波市鄞州区天童南路588号");
        helper.start();
        // Idling the main looper delivers the location to the listener before the next line reads
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        BDLocation fix = results.get(0);
        assertEquals(29.8683, fix.getLatitude(), 0);
        assertEquals(121.544, fix.getLongitude(), 0);
        assertEquals("浙江省宁波市鄞州区天童南路588号", fix.getAddrStr());
        assertEquals("宁波市", fix.getCity());
        assertSame(fix, MyApplication.getInstance().location);

        // The listener stays registered across stop and start, so the second result lands at index
        // 1.
        helper.stop();
        System.clearProperty("stub.location");
        helper.start();
        shadowOf(Looper.getMainLooper()).idle();
        BDLocation none = results.get(1);
        assertEquals(BDLocation.TypeCriteriaException, none.getLocType());
        // Double.MIN_VALUE is the smallest positive double, not a negative one, and it marks the
        // missing latitude.
        assertEquals(Double.MIN_VALUE, none.getLatitude(), 0);
        assertEquals("诊断结果: 定位失败，无法获取任何有效定位依据\n无法获取任何有效定位依据", helper.getAddress());
        ActivityStack.getInstance().remove(activity);
    }
}
