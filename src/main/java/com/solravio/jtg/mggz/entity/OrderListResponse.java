/*
 * Holds a page of orders. The data wraps a records list, and each record gives the order id and
 * code, the product name, pay amount, pay and refund times, a delivery status and a window URL.
 * Only deliveryStatus has a setter, so it is the one field a caller can change after the data
 * arrives.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class OrderListResponse extends BaseResponse<OrderListResponse.DataBean> {

    public static class DataBean {

        /**
         * Null when the payload omits it; callers must check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int deliveryStatus;
            private String id;
            private String orderCode;
            /**
             * paidTime is a long while payTime is a string; the two are separate fields, and
             * neither is derived from the other here.
             */
            private long paidTime;
            /**
             * Kept as a string, so amount arithmetic needs parsing by the caller.
             */
            private String payAmount;
            private String payTime;
            private String productName;
            private String refundTime;
            private String windowUrl;

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            /**
             * This lets a caller update a record's delivery status in place, so a list showing the
             * record can change without a new fetch.
             */
            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public String getId() {
                return id;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public long getPaidTime() {
                return paidTime;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getProductName() {
                return productName;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public String getWindowUrl() {
                return windowUrl;
            }
        }
    }
}
