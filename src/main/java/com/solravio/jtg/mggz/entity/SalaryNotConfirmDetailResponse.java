/*
 * Carries one salary entry's detail as plain fields. The class binds BaseResponse's type parameter
 * to the nested DataBean. DataBean holds identifiers, bank card fields, deduction and unpaid
 * fields, pay date and state, planned, actual and protocol salary, signed days, and project and
 * team fields. Every member only reads or writes one field; nothing computes or checks a value.
 */
package com.solravio.jtg.mggz.entity;

/**
 * 验证工资
 */
@SuppressWarnings("unused")
public class SalaryNotConfirmDetailResponse extends BaseResponse<SalaryNotConfirmDetailResponse.DataBean> {

    public static class DataBean {
        /**
         * The Object-typed fields here keep whatever value they are given, including null. A
         * caller must check the runtime type before casting, since a wrong cast throws
         * ClassCastException.
         */
        private Object bankCardName;
        private Object bankCardNumber;
        private Object deductAmount;
        private Object deductReason;
        private String jid;
        private Object month;
        private Object notPayAmount;
        /**
         * payDate is kept as raw text; nothing here parses or validates it as a date.
         */
        private String payDate;
        /**
         * payState and protocolSalaryType are ints with no range check, and read 0 until set.
         */
        private int payState;
        /**
         * The salary figures are doubles. Nothing here ties planSalaryAmount, salaryAmount and
         * protocolSalary together, so any relation between them must be worked out by the caller.
         */
        private double planSalaryAmount;
        private Object projectJid;
        private Object projectName;
        private double protocolSalary;
        private int protocolSalaryType;
        private double salaryAmount;
        /**
         * signedDays is a double, so a fractional count such as 20.5 is kept exactly as given.
         */
        private double signedDays;
        private Object teamJid;
        private Object teamName;

        public Object getBankCardName() {
            return bankCardName;
        }

        public Object getBankCardNumber() {
            return bankCardNumber;
        }

        public Object getDeductAmount() {
            return deductAmount;
        }

        public Object getDeductReason() {
            return deductReason;
        }

        public String getJid() {
            return jid;
        }

        public Object getMonth() {
            return month;
        }

        public Object getNotPayAmount() {
            return notPayAmount;
        }

        public String getPayDate() {
            return payDate;
        }

        public int getPayState() {
            return payState;
        }

        public double getPlanSalaryAmount() {
            return planSalaryAmount;
        }

        public Object getProjectJid() {
            return projectJid;
        }

        public Object getProjectName() {
            return projectName;
        }

        public double getProtocolSalary() {
            return protocolSalary;
        }

        public int getProtocolSalaryType() {
            return protocolSalaryType;
        }

        public double getSalaryAmount() {
            return salaryAmount;
        }

        public double getSignedDays() {
            return signedDays;
        }

        public Object getTeamJid() {
            return teamJid;
        }

        public Object getTeamName() {
            return teamName;
        }

        public void setBankCardName(Object bankCardName) {
            this.bankCardName = bankCardName;
        }

        public void setBankCardNumber(Object bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setDeductAmount(Object deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setDeductReason(Object deductReason) {
            this.deductReason = deductReason;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public void setNotPayAmount(Object notPayAmount) {
            this.notPayAmount = notPayAmount;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public void setPlanSalaryAmount(double planSalaryAmount) {
            this.planSalaryAmount = planSalaryAmount;
        }

        public void setProjectJid(Object projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setProtocolSalary(double protocolSalary) {
            this.protocolSalary = protocolSalary;
        }

        public void setProtocolSalaryType(int protocolSalaryType) {
            this.protocolSalaryType = protocolSalaryType;
        }

        public void setSalaryAmount(double salaryAmount) {
            this.salaryAmount = salaryAmount;
        }

        public void setSignedDays(double signedDays) {
            this.signedDays = signedDays;
        }

        public void setTeamJid(Object teamJid) {
            this.teamJid = teamJid;
        }

        public void setTeamName(Object teamName) {
            this.teamName = teamName;
        }
    }
}
