/*
 * Wraps the outcome of a face comparison as the BaseResponse payload: a success flag plus a
 * failure message string.
 */
package com.solravio.jtg.mggz.entity;

public class FaceCompareResponse extends BaseResponse<FaceCompareResponse.DataBean> {

    public static class DataBean {

        private String failmsg;
        private boolean success;

        public String getFailmsg() {
            return failmsg;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
