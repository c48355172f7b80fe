/*
 * Holds the result of a worker check. The wrapper has error, message and state strings plus one
 * ResultBean describing the worker. The ResultBean refers to three small lookup beans, for worker
 * type, political status and education degree, and each of these carries a code, an ID and a name.
 * The accessors only read or write their own field, and nothing validates or links the values.
 */
package com.solravio.jtg.mggz.entity;

/**
 * Does not extend BaseResponse, and its status lives in the Err, Msg and State strings rather than
 * in an int code or boolean flag, so any success test on this class works on strings.
 */
public class WorkerCheckResponse {

    /**
     * Field names here start with capitals. A tool that maps by field name sees Err, while one
     * that derives bean properties from getErr sees err, so the two naming schemes differ for this
     * class.
     */
    private String Err;
    private String Msg;
    /**
     * Null until setResult is called, which is the case to guard against before reading any worker
     * detail.
     */
    private ResultBean Result;
    private String State;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setErr(String Err) {
        this.Err = Err;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setState(String State) {
        this.State = State;
    }

    public static class ResultBean {
        /**
         * CertificationStatus and WorkerState are primitive ints that read 0 until set, so an
         * unset value cannot be told from a real 0.
         */
        private int CertificationStatus;
        private String CompanyMGID;
        /**
         * Each lookup field has its own nested type; the shapes match, but they are distinct
         * classes, so one cannot be assigned to another.
         */
        private EducationDegreeBean EducationDegree;
        private String MigrantWorkerID;
        private String Name;
        private String PhotoPath;
        private PoliticalStatusBean PoliticalStatus;
        private int WorkerState;
        private WorkerTypeBean WorkerType;

        public int getCertificationStatus() {
            return CertificationStatus;
        }

        public String getCompanyMGID() {
            return CompanyMGID;
        }

        public EducationDegreeBean getEducationDegree() {
            return EducationDegree;
        }

        public String getMigrantWorkerID() {
            return MigrantWorkerID;
        }

        public String getName() {
            return Name;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public PoliticalStatusBean getPoliticalStatus() {
            return PoliticalStatus;
        }

        public int getWorkerState() {
            return WorkerState;
        }

        public WorkerTypeBean getWorkerType() {
            return WorkerType;
        }

        public void setCertificationStatus(int CertificationStatus) {
            this.CertificationStatus = CertificationStatus;
        }

        public void setCompanyMGID(String CompanyMGID) {
            this.CompanyMGID = CompanyMGID;
        }

        public void setEducationDegree(EducationDegreeBean EducationDegree) {
            this.EducationDegree = EducationDegree;
        }

        public void setMigrantWorkerID(String MigrantWorkerID) {
            this.MigrantWorkerID = MigrantWorkerID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public void setPoliticalStatus(PoliticalStatusBean PoliticalStatus) {
            this.PoliticalStatus = PoliticalStatus;
        }

        public void setWorkerState(int WorkerState) {
            this.WorkerState = WorkerState;
        }

        public void setWorkerType(WorkerTypeBean WorkerType) {
            this.WorkerType = WorkerType;
        }
    }

    /**
     * The three lookup beans share the same Code, ID and Name layout with no common supertype, so
     * a change to one does not carry over to the others.
     */
    public static class WorkerTypeBean {
        private String Code;
        private String ID;
        private String Name;

        public String getCode() {
            return Code;
        }

        /**
         * The bean property derived from getID stays ID rather than iD, because its first two
         * letters are both capitals.
         */
        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    public static class PoliticalStatusBean {
        private String Code;
        private String ID;
        private String Name;

        public String getCode() {
            return Code;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    public static class EducationDegreeBean {
        private String Code;
        private String ID;
        private String Name;

        public String getCode() {
            return Code;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
