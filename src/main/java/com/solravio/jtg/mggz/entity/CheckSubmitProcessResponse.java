/*
 * Holds a response made of a result record plus a list of sign records, all as plain mutable
 * objects. The outer object carries Result, Err and Status. ResultBean carries totals and three
 * lists, and each SignedRecordListBean carries one entry's fields. Every accessor reads or writes
 * its field directly, with no validation, copying or derived value, so whatever a caller or mapper
 * sets comes back unchanged. Reference fields stay null and numeric or boolean fields stay at zero
 * or false until set, so an unset value cannot be told apart from an explicit zero or false.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Outer wrapper whose Result stays null until setResult is called, so callers must check it before
 * reading any nested value.
 */
public class CheckSubmitProcessResponse {

    private ResultBean Result;
    /**
     * Err and Status are independent strings; no code here links them, so a non-null Err can sit
     * beside any Status value.
     */
    private String Err;
    private String Status;

    /**
     * Returns the stored reference itself, so changes made through the returned object alter this
     * response's nested record.
     */
    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getErr() {
        return Err;
    }

    public void setErr(String Err) {
        this.Err = Err;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Result record: two numeric totals, a workflow state, two strings and three lists, each
     * passed through its accessors untouched.
     */
    public static class ResultBean {

        private String ID;
        /**
         * WorkHours and WorkDays are doubles defaulting to 0.0. Fractional values such as 7.5 or
         * 0.5 are kept as given, and nothing here computes one from the other.
         */
        private double WorkHours;
        private double WorkDays;
        /**
         * Defaults to 0 when never set; nothing here limits its range or maps values to meanings.
         */
        private int WorkflowState;
        private String SupplementReason;
        /**
         * Held as text with no parsing or format check, so any string, including an empty one, is
         * accepted.
         */
        private String SignedDate;
        /**
         * The two supplement lists use a wildcard element type. Elements can only be read as
         * Object, and nothing but null can be added through these references.
         */
        private List<?> SignedInSupplementDetaiList;
        private List<?> SignedOutSupplementDetaiList;
        /**
         * Typed list of sign records; null until set, so callers iterating it must check for null
         * first.
         */
        private List<SignedRecordListBean> SignedRecordList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getWorkHours() {
            return WorkHours;
        }

        public void setWorkHours(double WorkHours) {
            this.WorkHours = WorkHours;
        }

        public double getWorkDays() {
            return WorkDays;
        }

        public void setWorkDays(double WorkDays) {
            this.WorkDays = WorkDays;
        }

        public int getWorkflowState() {
            return WorkflowState;
        }

        public void setWorkflowState(int WorkflowState) {
            this.WorkflowState = WorkflowState;
        }

        public String getSupplementReason() {
            return SupplementReason;
        }

        public void setSupplementReason(String SupplementReason) {
            this.SupplementReason = SupplementReason;
        }

        public String getSignedDate() {
            return SignedDate;
        }

        public void setSignedDate(String SignedDate) {
            this.SignedDate = SignedDate;
        }

        /**
         * Returns the wildcard list as stored; any cast of its elements is left to the caller.
         */
        public List<?> getSignedInSupplementDetaiList() {
            return SignedInSupplementDetaiList;
        }

        public void setSignedInSupplementDetaiList(List<?> SignedInSupplementDetaiList) {
            this.SignedInSupplementDetaiList = SignedInSupplementDetaiList;
        }

        public List<?> getSignedOutSupplementDetaiList() {
            return SignedOutSupplementDetaiList;
        }

        public void setSignedOutSupplementDetaiList(List<?> SignedOutSupplementDetaiList) {
            this.SignedOutSupplementDetaiList = SignedOutSupplementDetaiList;
        }

        public List<SignedRecordListBean> getSignedRecordList() {
            return SignedRecordList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through this bean;
         * null is accepted and returned as is.
         */
        public void setSignedRecordList(List<SignedRecordListBean> SignedRecordList) {
            this.SignedRecordList = SignedRecordList;
        }

        /**
         * One sign record with about thirty independent fields. No field is derived from another,
         * and no pair is checked for consistency.
         */
        public static class SignedRecordListBean {

            private String ID;
            private String CompanyID;
            /**
             * Company and several other fields below are typed Object. Readers must check the
             * runtime type before casting, since a cast to the wrong type throws
             * ClassCastException.
             */
            private Object Company;
            /**
             * SignedDay, SignedTime and TimeStamp are separate strings; nothing here parses them
             * or checks that they agree.
             */
            private String SignedDay;
            private String SignedTime;
            private String TimeStamp;
            /**
             * SignedType and SignedState are plain ints that read 0 when never set, the same as an
             * explicit 0.
             */
            private int SignedType;
            private int SignedState;
            /**
             * The four flags below default to false, so a missing value reads as false.
             */
            private boolean IsLastDay;
            private boolean IsSynchToAdminPlat;
            private boolean IsAutoSigned;
            private boolean IsAgentSigned;
            /**
             * SignedSupplementID and IsSupplement are set independently; nothing here keeps a
             * non-null ID in step with the flag.
             */
            private Object SignedSupplementID;
            private boolean IsSupplement;
            /**
             * Separate from ResultBean's WorkflowState; nothing copies or syncs one to the other.
             */
            private int WorkflowState;
            private String CreateUserID;
            private Object CreateUser;
            private String CreateTime;
            private String LastUpdateUserID;
            private Object LastUpdateUser;
            private String LastUpdateTime;
            private Object Notes;
            /**
             * ImageWebBase64 and ImageWebUrl are both Object and independent; neither, either or
             * both may be set.
             */
            private Object ImageWebBase64;
            private Object DemandBaseMigrantWorker;
            /**
             * The string ID and the Object DemandBaseMigrantWorker above are stored separately,
             * with no check that they refer to the same thing.
             */
            private String DemandBaseMigrantWorkerID;
            /**
             * BeginTime and EndTime are unparsed strings, so nothing prevents EndTime from being
             * earlier than BeginTime or empty.
             */
            private String BeginTime;
            private String EndTime;
            private String WorkTimeQuantumName;
            private Object OrderNo;
            private Object ImageWebUrl;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyID() {
                return CompanyID;
            }

            public void setCompanyID(String CompanyID) {
                this.CompanyID = CompanyID;
            }

            public Object getCompany() {
                return Company;
            }

            public void setCompany(Object Company) {
                this.Company = Company;
            }

            public String getSignedDay() {
                return SignedDay;
            }

            public void setSignedDay(String SignedDay) {
                this.SignedDay = SignedDay;
            }

            public String getSignedTime() {
                return SignedTime;
            }

            public void setSignedTime(String SignedTime) {
                this.SignedTime = SignedTime;
            }

            public String getTimeStamp() {
                return TimeStamp;
            }

            public void setTimeStamp(String TimeStamp) {
                this.TimeStamp = TimeStamp;
            }

            public int getSignedType() {
                return SignedType;
            }

            public void setSignedType(int SignedType) {
                this.SignedType = SignedType;
            }

            public int getSignedState() {
                return SignedState;
            }

            public void setSignedState(int SignedState) {
                this.SignedState = SignedState;
            }

            /**
             * Boolean getters put an "is" prefix before the field name as written and return the
             * stored flag, false if never set.
             */
            public boolean isIsLastDay() {
                return IsLastDay;
            }

            public void setIsLastDay(boolean IsLastDay) {
                this.IsLastDay = IsLastDay;
            }

            public boolean isIsSynchToAdminPlat() {
                return IsSynchToAdminPlat;
            }

            public void setIsSynchToAdminPlat(boolean IsSynchToAdminPlat) {
                this.IsSynchToAdminPlat = IsSynchToAdminPlat;
            }

            public boolean isIsAutoSigned() {
                return IsAutoSigned;
            }

            public void setIsAutoSigned(boolean IsAutoSigned) {
                this.IsAutoSigned = IsAutoSigned;
            }

            public boolean isIsAgentSigned() {
                return IsAgentSigned;
            }

            public void setIsAgentSigned(boolean IsAgentSigned) {
                this.IsAgentSigned = IsAgentSigned;
            }

            /**
             * Returns Object; the caller must check the actual type before using it.
             */
            public Object getSignedSupplementID() {
                return SignedSupplementID;
            }

            public void setSignedSupplementID(Object SignedSupplementID) {
                this.SignedSupplementID = SignedSupplementID;
            }

            public boolean isIsSupplement() {
                return IsSupplement;
            }

            public void setIsSupplement(boolean IsSupplement) {
                this.IsSupplement = IsSupplement;
            }

            public int getWorkflowState() {
                return WorkflowState;
            }

            public void setWorkflowState(int WorkflowState) {
                this.WorkflowState = WorkflowState;
            }

            public String getCreateUserID() {
                return CreateUserID;
            }

            public void setCreateUserID(String CreateUserID) {
                this.CreateUserID = CreateUserID;
            }

            public Object getCreateUser() {
                return CreateUser;
            }

            public void setCreateUser(Object CreateUser) {
                this.CreateUser = CreateUser;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getLastUpdateUserID() {
                return LastUpdateUserID;
            }

            public void setLastUpdateUserID(String LastUpdateUserID) {
                this.LastUpdateUserID = LastUpdateUserID;
            }

            public Object getLastUpdateUser() {
                return LastUpdateUser;
            }

            public void setLastUpdateUser(Object LastUpdateUser) {
                this.LastUpdateUser = LastUpdateUser;
            }

            public String getLastUpdateTime() {
                return LastUpdateTime;
            }

            public void setLastUpdateTime(String LastUpdateTime) {
                this.LastUpdateTime = LastUpdateTime;
            }

            public Object getNotes() {
                return Notes;
            }

            public void setNotes(Object Notes) {
                this.Notes = Notes;
            }

            public Object getImageWebBase64() {
                return ImageWebBase64;
            }

            public void setImageWebBase64(Object ImageWebBase64) {
                this.ImageWebBase64 = ImageWebBase64;
            }

            public Object getDemandBaseMigrantWorker() {
                return DemandBaseMigrantWorker;
            }

            public void setDemandBaseMigrantWorker(Object DemandBaseMigrantWorker) {
                this.DemandBaseMigrantWorker = DemandBaseMigrantWorker;
            }

            public String getDemandBaseMigrantWorkerID() {
                return DemandBaseMigrantWorkerID;
            }

            public void setDemandBaseMigrantWorkerID(String DemandBaseMigrantWorkerID) {
                this.DemandBaseMigrantWorkerID = DemandBaseMigrantWorkerID;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getWorkTimeQuantumName() {
                return WorkTimeQuantumName;
            }

            public void setWorkTimeQuantumName(String WorkTimeQuantumName) {
                this.WorkTimeQuantumName = WorkTimeQuantumName;
            }

            public Object getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(Object OrderNo) {
                this.OrderNo = OrderNo;
            }

            public Object getImageWebUrl() {
                return ImageWebUrl;
            }

            public void setImageWebUrl(Object ImageWebUrl) {
                this.ImageWebUrl = ImageWebUrl;
            }
        }
    }
}
