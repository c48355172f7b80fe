/*
 * A response describing the current project: corporation, project and team names, the team
 * leader's contact, the work type, the rule in and out times, and the pay and state. It also
 * carries a notice, attendance spots and fence points. The boolean flags are read-only. Notice
 * holds the content, duration, type and file URLs. Attendance spots are Serializable so they can
 * be passed between screens; fence points are not.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class CurrentProjectResponse extends BaseResponse<CurrentProjectResponse.DataBean> {

    public static class DataBean {

        private String corpName;
        private Notice notice;
        /**
         * payRoll is a double and payRollType an int; neither is interpreted here.
         */
        private double payRoll;
        private int payRollType;
        private String projectAddress;
        private List<ProjectAttendSpotListBean> projectAttendSpotList;
        private String projectJid;
        private String projectName;
        /**
         * The rule times stay strings in the response's format, and nothing here parses them.
         */
        private String ruleInTime;
        private String ruleOutTime;
        /**
         * 0 when the response omits it.
         */
        private int state;
        private String teamJid;
        private String teamLeaderName;
        private String teamLeaderPhone;
        private String teamName;
        private String workType;
        private String workTypeStr;
        /**
         * Fence points differ from spots in having a coordinate type but no range.
         */
        private List<WorkerElcRailListBean> workerElcRailList;
        /**
         * Plain booleans default to false, so a flag missing from the response reads as false.
         */
        private boolean canRailAttend;
        private boolean hasAttendInElc;
        private boolean hasOutAttend;
        private boolean hasPhoneAttend;
        private boolean hasReplaceTeamLeader;
        private boolean onJob;
        private boolean teamLeader;

        public String getCorpName() {
            return corpName;
        }

        public Notice getNotice() {
            return notice;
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

        public List<ProjectAttendSpotListBean> getProjectAttendSpotList() {
            return projectAttendSpotList;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
        }

        public int getState() {
            return state;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public String getTeamLeaderName() {
            return teamLeaderName;
        }

        public String getTeamLeaderPhone() {
            return teamLeaderPhone;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkTypeStr() {
            return workTypeStr;
        }

        public List<WorkerElcRailListBean> getWorkerElcRailList() {
            return workerElcRailList;
        }

        public boolean isCanRailAttend() {
            return canRailAttend;
        }

        public boolean isHasAttendInElc() {
            return hasAttendInElc;
        }

        public boolean isHasOutAttend() {
            return hasOutAttend;
        }

        public boolean isHasPhoneAttend() {
            return hasPhoneAttend;
        }

        public boolean isHasReplaceTeamLeader() {
            return hasReplaceTeamLeader;
        }

        public boolean isOnJob() {
            return onJob;
        }

        public boolean isTeamLeader() {
            return teamLeader;
        }

        public static class Notice {

            private String noticeContent;
            /**
             * A long from the response; its unit is not fixed here.
             */
            private long noticeDuration;
            private List<NoticeFilesBean> noticeFiles;
            private String noticeJid;
            private int noticeType;

            public String getNoticeContent() {
                return noticeContent;
            }

            public long getNoticeDuration() {
                return noticeDuration;
            }

            public List<NoticeFilesBean> getNoticeFiles() {
                return noticeFiles;
            }

            public String getNoticeJid() {
                return noticeJid;
            }

            public int getNoticeType() {
                return noticeType;
            }

            public static class NoticeFilesBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Serializable, unlike WorkerElcRailListBean, so a spot can go in an Intent or a Bundle;
         * it pairs a point with an int attendRange and a coordinate type string.
         */
        public static class ProjectAttendSpotListBean implements Serializable {

            private int attendRange;
            private double lat;
            private double lng;
            private String spotCoordType;

            public int getAttendRange() {
                return attendRange;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getSpotCoordType() {
                return spotCoordType;
            }
        }

        public static class WorkerElcRailListBean {

            private String fenceCoordType;
            private double lat;
            private double lng;

            public String getFenceCoordType() {
                return fenceCoordType;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
