package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

/**
 * Holds one project looked up by code: its jid, name and link man. DataBean implements
 * Serializable, so the result can be handed on with Java serialization.
 */
public class ProjectCodeSearchResponse extends BaseResponse<ProjectCodeSearchResponse.DataBean> {

    public static class DataBean implements Serializable {

        private String jid;
        private String linkMan;
        private String name;

        public String getJid() {
            return jid;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getName() {
            return name;
        }
    }
}
