/*
 * Holds a response whose Result carries only a DemandBaseMigrantWorkerID, alongside the Err, State
 * and Msg strings. Every accessor passes values through unchanged.
 */
package com.solravio.jtg.mggz.entity;

public class CompareResultResponse {

    /**
     * Null until set, so chaining getResult().getDemandBaseMigrantWorkerID() throws
     * NullPointerException when no result was stored.
     */
    private ResultBean Result;
    private String Err;
    /**
     * State and Msg are independent strings; no code here derives one from the other.
     */
    private String State;
    private String Msg;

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

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Single-field result; its ID is null until set.
     */
    public static class ResultBean {

        private String DemandBaseMigrantWorkerID;

        public String getDemandBaseMigrantWorkerID() {
            return DemandBaseMigrantWorkerID;
        }

        public void setDemandBaseMigrantWorkerID(String DemandBaseMigrantWorkerID) {
            this.DemandBaseMigrantWorkerID = DemandBaseMigrantWorkerID;
        }
    }
}
