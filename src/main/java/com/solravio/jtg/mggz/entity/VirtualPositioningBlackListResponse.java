/*
 * A list of blacklist entries, each an applicationId with a delFlag. The flag stays a raw string,
 * and reading it is up to the caller.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class VirtualPositioningBlackListResponse extends BaseResponse<List<VirtualPositioningBlackListResponse.DataBean>> {

    public static class DataBean {

        private String applicationId;
        private String delFlag;

        public String getApplicationId() {
            return applicationId;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
