/*
 * Page of product summaries nested as DataBean.records inside the BaseResponse payload; each
 * record carries an id, a name, two prices and an image URL.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class GoodsListResponse extends BaseResponse<GoodsListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String name;
            private String originalPrice;
            /**
             * Both prices are Strings here, unlike the double unitPrice in GoodsDescResponse, so
             * they can be shown as received but need parsing for arithmetic.
             */
            private String unitPrice;
            private String windowUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getWindowUrl() {
                return windowUrl;
            }
        }
    }
}
