/*
 * Returns the URL of an uploaded file inside the BaseResponse payload; the setter lets callers
 * replace it.
 */
package com.solravio.jtg.mggz.entity;

public class FtpUploadResponse extends BaseResponse<FtpUploadResponse.DataBean> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
