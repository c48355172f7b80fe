/*
 * Page of system messages nested as DataBean.records inside the BaseResponse payload. RecordsBean
 * is Serializable and is also used alone by DrawerMsgResponse, so one record can travel outside
 * this page. Only hasRead has a setter, letting callers mark a record as read locally.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class MessageResponse extends BaseResponse<MessageResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {

            private String createTime;
            private String descs;
            private String dsType;
            /**
             * An int rather than a boolean; the setter stores any value without checking it.
             */
            private int hasRead;
            private String imgUrl;
            private String name;
            private String umSid;
            private String workerApplyToProjectJid;

            public String getCreateTime() {
                return createTime;
            }

            public String getDescs() {
                return descs;
            }

            public String getDsType() {
                return dsType;
            }

            public int getHasRead() {
                return hasRead;
            }

            public void setHasRead(int hasRead) {
                this.hasRead = hasRead;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getUmSid() {
                return umSid;
            }

            public String getWorkerApplyToProjectJid() {
                return workerApplyToProjectJid;
            }
        }
    }
}
