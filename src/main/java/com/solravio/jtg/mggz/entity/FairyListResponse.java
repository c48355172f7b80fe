/*
 * Lists levels as the BaseResponse payload, each with a level number, a name and an experience
 * range from expMin to expMax; all fields are read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class FairyListResponse extends BaseResponse<List<FairyListResponse.DataBean>> {

    public static class DataBean {

        private int expMax;
        private int expMin;
        private int level;
        private String name;

        public int getExpMax() {
            return expMax;
        }

        public int getExpMin() {
            return expMin;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }
    }
}
