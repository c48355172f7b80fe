/*
 * Response whose data, through the type parameter of BaseResponse, is the nested DataBean: a jid
 * and a set of boolean switches for a project. Each switch is read through an isHas getter.
 * Because the fields are primitives, a switch the response leaves out reads as false.
 */
package com.solravio.jtg.mggz.entity;

public class AttendInElcResponse extends BaseResponse<AttendInElcResponse.DataBean> {


    /**
     * Every boolean here defaults to false, so a missing member cannot be told apart from a switch
     * that was sent as false.
     */
    public static class DataBean {
        private boolean hasAttendInElc;
        private String jid;
        /**
         * When parsed by field name, as Gson does, renaming a field such as hasOpenAttenddance
         * changes the JSON key it reads, and the value then silently stays false.
         */
        private boolean hasOpenAttenddance;
        private boolean hasOpenVideoControl;
        private boolean hasOpenLabourAttendance;
        private boolean hasOpenEnvirSurprise;
        private boolean hasOpenSpecialEquip;
        private boolean hasOpenPanoramaSimulation;
        private boolean hasOpenSynBoard;

        public boolean isHasAttendInElc() {
            return hasAttendInElc;
        }

        public void setHasAttendInElc(boolean hasAttendInElc) {
            this.hasAttendInElc = hasAttendInElc;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public boolean isHasOpenAttenddance() {
            return hasOpenAttenddance;
        }

        public void setHasOpenAttenddance(boolean hasOpenAttenddance) {
            this.hasOpenAttenddance = hasOpenAttenddance;
        }

        public boolean isHasOpenVideoControl() {
            return hasOpenVideoControl;
        }

        public void setHasOpenVideoControl(boolean hasOpenVideoControl) {
            this.hasOpenVideoControl = hasOpenVideoControl;
        }

        public boolean isHasOpenLabourAttendance() {
            return hasOpenLabourAttendance;
        }

        public void setHasOpenLabourAttendance(boolean hasOpenLabourAttendance) {
            this.hasOpenLabourAttendance = hasOpenLabourAttendance;
        }

        public boolean isHasOpenEnvirSurprise() {
            return hasOpenEnvirSurprise;
        }

        public void setHasOpenEnvirSurprise(boolean hasOpenEnvirSurprise) {
            this.hasOpenEnvirSurprise = hasOpenEnvirSurprise;
        }

        public boolean isHasOpenSpecialEquip() {
            return hasOpenSpecialEquip;
        }

        public void setHasOpenSpecialEquip(boolean hasOpenSpecialEquip) {
            this.hasOpenSpecialEquip = hasOpenSpecialEquip;
        }

        public boolean isHasOpenPanoramaSimulation() {
            return hasOpenPanoramaSimulation;
        }

        public void setHasOpenPanoramaSimulation(boolean hasOpenPanoramaSimulation) {
            this.hasOpenPanoramaSimulation = hasOpenPanoramaSimulation;
        }

        public boolean isHasOpenSynBoard() {
            return hasOpenSynBoard;
        }

        public void setHasOpenSynBoard(boolean hasOpenSynBoard) {
            this.hasOpenSynBoard = hasOpenSynBoard;
        }
    }
}
