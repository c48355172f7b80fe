/*
 * List of tags as the BaseResponse payload, each a display name and a value, both read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsTagsResponse extends BaseResponse<List<InsTagsResponse.DataBean>> {

    public static class DataBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
