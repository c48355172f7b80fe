/*
 * Serializable coordinate pair that also records its coordinate type.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class LatLng implements Serializable {

    private double latitude;
    private double longitude;
    /**
     * Has a setter but no getter, so this class only writes it; set it alongside latitude and
     * longitude so the pair stays interpretable.
     */
    private String coordType;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }
}
