/*
 * Response holding a status code, a message and a list of advertisement entries. The nested
 * DataBean describes one list element: a link, two integer codes and a product id. Both classes
 * are plain getter and setter holders.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class AdvListResponse {


    /**
     * code : 200
     * data : [{"adUrl":"http://ssss/hjhjj.html","forwardCode":0,"positionCode":0,"productId":""},{"adUrl":"http://ssss/hjhjj.html","forwardCode":0,"positionCode":0,"productId":""}]
     * msg :
     */

    private int code;
    private String msg;
    /**
     * data is left null when a response has no data member, so it should be checked before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One advertisement. forwardCode and positionCode are ints and read as 0 when absent, the same
     * value the sample carries.
     */
    public static class DataBean {
        /**
         * adUrl : http://ssss/hjhjj.html
         * forwardCode : 0
         * positionCode : 0
         * productId :
         */

        private String adUrl;
        private int forwardCode;
        private int positionCode;
        private String productId;

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public int getForwardCode() {
            return forwardCode;
        }

        public void setForwardCode(int forwardCode) {
            this.forwardCode = forwardCode;
        }

        public int getPositionCode() {
            return positionCode;
        }

        public void setPositionCode(int positionCode) {
            this.positionCode = positionCode;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
