/*
 * Holds the projects a worker belongs to. Unlike the wrapped record responses, the data here is
 * the list itself. Each entry carries the project and company names, the address, the pay amount
 * and its type code, the check-in and check-out rule times, a source type, a state and two flags.
 * Everything is read-only through getters.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class NewProjectListResponse extends BaseResponse<List<NewProjectListResponse.DataBean>> {

    public static class DataBean {

        private String corpName;
        private double payRoll;
        private int payRollType;
        private String projectAddress;
        private String projectJid;
        private String projectName;
        private String projectWorkerJid;
        /**
         * The rule times are kept as raw strings; nothing here parses them, so format checks fall
         * to the reader.
         */
        private String ruleInTime;
        private String ruleOutTime;
        private int sourceType;
        /**
         * The int codes default to 0 when absent, so a missing value cannot be told apart from a
         * real 0.
         */
        private int state;
        /**
         * hasSelect and onJob are primitives and default to false if omitted.
         */
        private boolean hasSelect;
        private boolean onJob;

        public String getCorpName() {
            return corpName;
        }

        public double getPayRoll() {
            return payRoll;
        }

        public int getPayRollType() {
            return payRollType;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectWorkerJid() {
            return projectWorkerJid;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getState() {
            return state;
        }

        public boolean isHasSelect() {
            return hasSelect;
        }

        public boolean isOnJob() {
            return onJob;
        }
    }
}
