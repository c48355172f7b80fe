package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Holds the team list for the worker. The response data is one object that wraps a records list,
 * and each record names a project and a team with a worker count and two flags. The fields are
 * private and have only getters, so nothing in this class writes them; they can only be filled by
 * reflection, and callers only read them.
 */
public class MyTeamResponse extends BaseResponse<MyTeamResponse.DataBean> {

    public static class DataBean {

        /**
         * Stays null when the payload has no records, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String projectJid;
            private String projectName;
            private String teamJid;
            private String teamName;
            private int workerNumber;
            /**
             * Primitive flags default to false when the payload leaves them out, so "absent" and
             * "false" look the same.
             */
            private boolean hasTeamLeader;
            private boolean teamHasExit;

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getTeamJid() {
                return teamJid;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getWorkerNumber() {
                return workerNumber;
            }

            public boolean isHasTeamLeader() {
                return hasTeamLeader;
            }

            public boolean isTeamHasExit() {
                return teamHasExit;
            }
        }
    }
}
