/*
 * Describes a paged list of work teams. DataBean is the BaseResponse payload and carries the
 * paging counters plus a list of RecordsBean entries. Each record serves both as a picker item and
 * as a TextProvider, and both roles return the team name, so the same label appears in either
 * place. A checked flag is stored on each record next to its team fields and changes only through
 * its setter.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;
import app.attendance.presenter.TextProvider;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument makes the nested DataBean the payload type of BaseResponse for this response.
 */
public class WorkTeamResponse extends BaseResponse<WorkTeamResponse.DataBean> {
    /**
     * current, size, total and pages are stored as given, and none is derived from another. With
     * total 45 and size 20, pages reads 3 only if it was set to 3, and reads 0 if it was never
     * set.
     */
    public static class DataBean {
        private int current;
        /**
         * Null until setRecords is called; an empty page and a missing list are distinct cases,
         * and iterating the getter's result without a null check fails on the missing one.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;
        private int pages;

        public int getCurrent() {
            return current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Each record has three roles: picker data through getPickerViewText, a TextProvider
         * through getText, and a Serializable object. Its fields are all String, int or boolean,
         * which serialize directly. Because no serialVersionUID is declared, the default derived
         * from the class layout applies, so adding or removing a field changes the serial form.
         */
        public static class RecordsBean implements IPickerViewData, TextProvider, Serializable {
            private String attendName;
            private String corpCode;
            private String corpJid;
            private String corpName;
            private String createDate;
            /**
             * hasExit is a boolean while hasNextDay is an int, so hasNextDay can hold values other
             * than 0 and 1; it reads 0 until set.
             */
            private boolean hasExit;
            private int hasNextDay;
            private String inTime;
            private String jid;
            private String outTime;
            private String projectJid;
            private String remark;
            private String teamLeaderName;
            private String teamName;
            private String teamWorkerType;
            private String teamWorkerTypeStr;
            /**
             * A String here, unlike the int workerNumber of WorkTeamDetailResponse, so arithmetic
             * on it needs parsing first, and parsing fails on non-numeric text.
             */
            private String workerNumber;
            private String teamLeaderPhoneSecret;

            /**
             * A selection state kept on the record rather than a team attribute. It starts false
             * and changes only through setChecked, and because it is not transient it is included
             * when a record is serialized.
             */
            private boolean checked;

            public String getAttendName() {
                return attendName;
            }

            public String getCorpCode() {
                return corpCode;
            }

            public String getCorpJid() {
                return corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public boolean isHasExit() {
                return hasExit;
            }

            public int getHasNextDay() {
                return hasNextDay;
            }

            public String getInTime() {
                return inTime;
            }

            public String getJid() {
                return jid;
            }

            public String getOutTime() {
                return outTime;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getRemark() {
                return remark;
            }

            public String getTeamLeaderName() {
                return teamLeaderName;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamWorkerType() {
                return teamWorkerType;
            }

            public String getTeamWorkerTypeStr() {
                return teamWorkerTypeStr;
            }

            public String getWorkerNumber() {
                return workerNumber;
            }

            public String getTeamLeaderPhoneSecret() {
                return teamLeaderPhoneSecret;
            }

            public void setTeamLeaderPhoneSecret(String teamLeaderPhoneSecret) {
                this.teamLeaderPhoneSecret = teamLeaderPhoneSecret;
            }

            public void setAttendName(String attendName) {
                this.attendName = attendName;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setHasExit(boolean hasExit) {
                this.hasExit = hasExit;
            }

            public void setHasNextDay(int hasNextDay) {
                this.hasNextDay = hasNextDay;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTeamLeaderName(String teamLeaderName) {
                this.teamLeaderName = teamLeaderName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setTeamWorkerType(String teamWorkerType) {
                this.teamWorkerType = teamWorkerType;
            }

            public void setTeamWorkerTypeStr(String teamWorkerTypeStr) {
                this.teamWorkerTypeStr = teamWorkerTypeStr;
            }

            public void setWorkerNumber(String workerNumber) {
                this.workerNumber = workerNumber;
            }

            /**
             * The label for this record in the picker; it returns teamName as is, so a record with
             * no team name yields null.
             */
            @Override
            public String getPickerViewText() {
                return teamName;
            }

            /**
             * Returns the same teamName as getPickerViewText, so both interfaces show identical
             * text; changing only one of them would make the picker and the text provider
             * disagree.
             */
            @Override
            public String getText() {
                return teamName;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes only the local flag and no other field of the record.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
