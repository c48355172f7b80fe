/*
 * A response whose data carries a single field, snapUserSid, read through its getter.
 */
package com.solravio.jtg.mggz.entity;

public class CreateInsUserResponse extends BaseResponse<CreateInsUserResponse.DataBean> {

    public static class DataBean {

        private String snapUserSid;

        public String getSnapUserSid() {
            return snapUserSid;
        }
    }
}
