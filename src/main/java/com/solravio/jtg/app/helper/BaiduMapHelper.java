/*
 * Static helpers around the Baidu map SDK. They add marker, circle and polygon overlays, move the
 * map view, test whether a point lies inside a circle or polygon, and convert coordinates into the
 * SDK's system. The overlay helpers return null or do nothing when given null input. moveMapTo,
 * the containment checks and convertCoordinate pass their arguments straight to the SDK.
 * addPolygon also centres the map on the polygon, using the private vertex average. MapType pairs
 * each map type with a lowercase label.
 */
package com.solravio.jtg.app.helper;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.List;

public class BaiduMapHelper {

    /**
     * 地图类型
     */
    public enum MapType {
        BAIDU("baidu"),
        GAODE("gaode");

        private String label;

        MapType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * 添加标记点
     *
     * @param baiduMap 百度地图对象
     * @param point    坐标点
     * @param icon     标记点图标
     * @return 标记点
     */
    public static Marker addMarker(BaiduMap baiduMap, LatLng point, BitmapDescriptor icon) {
        if (baiduMap == null || point == null || icon == null) {
            return null;
        }

        // The Marker cast works because addOverlay builds a Marker from MarkerOptions. zIndex 9
        // draws it above overlays that have a lower z.
        return (Marker) baiduMap.addOverlay(new MarkerOptions()
                .position(point)
                .draggable(false)
                .icon(icon)
                .perspective(true)
                .zIndex(9));
    }

    /**
     * 添加圆形覆盖物
     *
     * @param baiduMap 百度地图对象
     * @param center   圆心
     * @param radius   圆半径
     * @return 圆
     */
    public static Circle addCircle(BaiduMap baiduMap, LatLng center, int radius) {
        if (baiduMap == null || center == null) {
            return null;
        }

        // Only negative radii are replaced: -10 becomes 50, while 0 is kept as it is.
        if (radius < 0) {
            radius = 50;
        }

        // The colour strings use #AARRGGBB form, so the fill's 66 alpha lets the map show through
        // the circle while the outline stays fully opaque.
        Stroke stroke = new Stroke(2, Color.parseColor("#FF46CB72"));
        return (Circle) baiduMap.addOverlay(new CircleOptions()
                .fillColor(Color.parseColor("#66CAE5CF"))
                .center(center)
                .stroke(stroke)
                .radius(radius));
    }

    /**
     * 添加多边形
     */
    public static void addPolygon(BaiduMap baiduMap, List<LatLng> points) {
        // Fewer than three points cannot enclose an area, so nothing is drawn and the map does not
        // move.
        if (baiduMap == null || points == null || points.size() < 3) {
            return;
        }

        // The colour ints are ARGB: the stroke's 65 alpha is more opaque than the fill's 15, so
        // the outline stands out over a faint fill.
        baiduMap.addOverlay(new PolygonOptions()
                .points(points)
                .stroke(new Stroke(3, 0x652E95DF))
                .fillColor(0x152E95DF));
        //跳转至地图中心
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(calculateCenter(points)));
    }

    /**
     * 地图移动至某个点
     */
    public static void moveMapTo(BaiduMap baiduMap, LatLng point) {
        // Neither argument is checked, so a null map throws here.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
    }

    /**
     * 计算点列表的中心点
     *
     * @param latLngs 点列表
     */
    private static LatLng calculateCenter(List<LatLng> latLngs) {
        // addPolygon only calls this with at least three points, so this null return is never
        // reached from there.
        if (latLngs == null || latLngs.isEmpty()) {
            return null;
        }

        double centerLat = 0.0;
        double centerLng = 0.0;
        LatLng point;
        for (int i = 0; i < latLngs.size(); i++) {
            point = latLngs.get(i);
            centerLat += point.latitude;
            centerLng += point.longitude;
        }

        // Takes the plain mean of the vertices, not the area centroid. For example, (30,120),
        // (32,122) and (31,124) give (31,122). Vertices clustered on one side pull the result
        // toward that side.
        return new LatLng(centerLat / latLngs.size(), centerLng / latLngs.size());
    }

    /**
     * 判断点是否在某个圆形范围内
     *
     * @param circleCenter 圆形中心
     * @param radius       半径
     * @param target       目标点
     * @return true:在范围内
     */
    public static boolean isPointInCircle(LatLng circleCenter, int radius, LatLng target) {
        // Unlike addCircle, a negative radius is not replaced here, so it is passed on unchanged.
        return SpatialRelationUtil.isCircleContainsPoint(circleCenter, radius, target);
    }

    /**
     * 判断点是否在某个多边形内
     *
     * @param points 多边形点列表
     * @param target 目标点
     * @return true：在范围内
     */
    public static boolean isPointInPolygon(List<LatLng> points, LatLng target) {
        return SpatialRelationUtil.isPolygonContainsPoint(points, target);
    }

    /**
     * 坐标转换
     *
     * @param source 要转换的点
     */
    public static LatLng convertCoordinate(LatLng source) {
        CoordinateConverter converter = new CoordinateConverter();
        // Marks the input as the SDK's COMMON coordinate type. convert then returns the point in
        // the SDK's own coordinate system, ready for the overlay helpers above.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(source);
        return converter.convert();
    }
}
