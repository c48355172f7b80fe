/*
 * Returns one snapUserSid string inside the BaseResponse payload, nothing else.
 */
package com.solravio.jtg.mggz.entity;

public class InsUserResponse extends BaseResponse<InsUserResponse.DataBean> {

    public static class DataBean {

        private String snapUserSid;

        public String getSnapUserSid() {
            return snapUserSid;
        }
    }
}
