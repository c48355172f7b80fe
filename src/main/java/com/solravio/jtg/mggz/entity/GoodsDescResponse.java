/*
 * Detail of one product as the BaseResponse payload, all fields read-only: id, name, title, stock,
 * purchase limits and prices.
 */
package com.solravio.jtg.mggz.entity;

public class GoodsDescResponse extends BaseResponse<GoodsDescResponse.DataBean> {

    public static class DataBean {

        private int buyLimitNum;
        private int buyLimitType;
        private String goldExRmb;
        private String id;
        private String name;
        /**
         * Kept as a String while unitPrice is a double, so comparing the two needs a parse first.
         */
        private String originalPrice;
        private int stock;
        private String title;
        private double unitPrice;

        public int getBuyLimitNum() {
            return buyLimitNum;
        }

        public int getBuyLimitType() {
            return buyLimitType;
        }

        public String getGoldExRmb() {
            return goldExRmb;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getStock() {
            return stock;
        }

        public String getTitle() {
            return title;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
