/*
 * Describes a single face comparison result by binding BaseResponse's type parameter to the nested
 * DataBean, which holds a success flag, a numeric score, an error code and a failure message, all
 * filled through setters.
 */
package com.solravio.jtg.mggz.entity;

/**
 * 单人脸对比接口返回数据Bean
 */
public class SingleFaceCompareResponse extends BaseResponse<SingleFaceCompareResponse.DataBean> {

    /**
     * score is a primitive double and success a primitive boolean, so a DataBean whose fields were
     * never set reads score 0.0 and success false, the same as an explicit failing result with a
     * zero score.
     */
    public static class DataBean {

        private String errorCode;
        private String failmsg;
        private double score;
        private boolean success;

        public String getErrorCode() {
            return errorCode;
        }

        public String getFailmsg() {
            return failmsg;
        }

        public double getScore() {
            return score;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setFailmsg(String failmsg) {
            this.failmsg = failmsg;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
