/*
 * Carries fence points as the BaseResponse list payload; each point gives a latitude and longitude
 * plus the coordinate type those two numbers are expressed in.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class ElcFenceDataResponse extends BaseResponse<List<ElcFenceDataResponse.DataBean>> {

    public static class DataBean {

        private String fenceCoordType;
        private double lat;
        private double lng;

        public String getFenceCoordType() {
            return fenceCoordType;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
