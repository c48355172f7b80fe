/*
 * List of image URL entries as the BaseResponse payload, one DataBean per image.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class GoodsPicResponse extends BaseResponse<List<GoodsPicResponse.DataBean>> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
