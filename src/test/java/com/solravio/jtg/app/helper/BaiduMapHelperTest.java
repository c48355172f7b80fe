/*
 * Checks BaiduMapHelper's point-in-polygon test on a concave fence and its point-in-circle test
 * against a 50 m radius.
 */
package com.solravio.jtg.app.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapHelperTest {

    @Test
    public void answersPointInPolygonAndPointInCircle() {
        // an L-shaped fence: its missing corner is outside although it lies within the bounds
        List<LatLng> fence = Arrays.asList(new LatLng(29.86, 121.54), new LatLng(29.86, 121.56), new LatLng(29.87, 121.56),
                new LatLng(29.87, 121.55), new LatLng(29.88, 121.55), new LatLng(29.88, 121.54));
        // The point lies in the western arm of the L. The next point, at 121.555, lies in the
        // cut-out corner bounded by latitudes 29.87 to 29.88 and longitudes 121.55 to 121.56.
        assertTrue(BaiduMapHelper.isPointInPolygon(fence, new LatLng(29.875, 121.545)));
        assertFalse(BaiduMapHelper.isPointInPolygon(fence, new LatLng(29.875, 121.555)));

        // 0.0001 degree of latitude is about 11.1 m
        LatLng spot = new LatLng(29.87, 121.55);
        // 0.0004 degree north is about 44 m, inside 50 m; 0.0005 degree is about 56 m, outside, so
        // the edge falls between the two.
        assertTrue(BaiduMapHelper.isPointInCircle(spot, 50, new LatLng(29.8704, 121.55)));
        assertFalse(BaiduMapHelper.isPointInCircle(spot, 50, new LatLng(29.8705, 121.55)));
    }
}
