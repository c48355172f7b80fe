/*
 * Holds one flag, hasOpen, read through isHasOpen. It is false when the payload leaves it out.
 */
package com.solravio.jtg.mggz.entity;

public class ResumeStateResponse extends BaseResponse<ResumeStateResponse.DataBean> {

    public static class DataBean {

        private boolean hasOpen;

        public boolean isHasOpen() {
            return hasOpen;
        }
    }
}
