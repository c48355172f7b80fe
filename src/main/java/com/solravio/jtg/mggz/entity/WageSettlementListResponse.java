/*
 * Holds one page of wage-settlement rows from a list reply. WageSettlementListResponse only
 * supplies DataBean as the type argument of BaseResponse. DataBean holds the paging counters and
 * the list of RecordsBean rows, and each RecordsBean holds one settlement row. Every member is a
 * plain field with a getter and a setter. No code ties the counters to the list contents or checks
 * any value, so the data is only as consistent as whatever fills it.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class WageSettlementListResponse extends BaseResponse<WageSettlementListResponse.DataBean> {

    /**
     * Unlike the user-info DataBean, this one does not implement Serializable, so Java
     * serialization of it fails with NotSerializableException.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are independent ints that default to 0. Nothing keeps
         * them consistent with records.size(): a page holding 3 rows can still report size 10 or
         * total 0 if that is what was set.
         */
        private int current;
        private int pages;
        /**
         * As a primitive boolean, searchCount reads false whenever it was never set. Its getter
         * follows the bean "is" prefix, isSearchCount, rather than a "get" prefix.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Because orders is typed List<?>, its elements read back only as Object, and nothing but
         * null can be added through this reference without a cast.
         */
        private List<?> orders;
        /**
         * records is null until setRecords runs, so callers must check it before iterating; an
         * empty list and a missing list are distinct states.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean's contents.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's reference directly, so later changes the caller makes to that list
         * show up through getRecords.
         */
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

        /**
         * One settlement row. Exactly eight fields have concrete types: payState,
         * planSalaryAmount, protocolSalary, protocolSalaryType, salaryAmount, salaryJid,
         * salaryMonth and signedDays. All other fields are Object and hold whatever instance was
         * stored, so reading them needs instanceof checks and casts.
         */
        public static class RecordsBean {

            /**
             * The bank-related fields are all Object and null until set, so even text-looking
             * values such as bankName may not be Strings.
             */
            private Object bankAgentDate;
            private Object bankBatch;
            private Object bankBatchNo;
            private Object bankCardName;
            private Object bankCardNumber;
            private Object bankCode;
            private Object bankName;
            private Object bankNo;
            private Object canDelete;
            /**
             * deductAmount, notpayAmount and the other not-paid totals are Object, while the
             * salary amounts are double. Combining them needs an explicit conversion, for example
             * through Number.doubleValue() once the value is confirmed to be a Number.
             */
            private Object deductAmount;
            private Object deductReason;
            private Object deductType;
            private Object exceptionState;
            private Object hasNeedConfirm;
            private Object idCardNumber;
            private Object jid;
            private Object judgeState;
            private Object notpayAmount;
            private Object otherTotalNotPayAmount;
            /**
             * payState is a primitive int, so an unset row reads 0, which cannot be told apart
             * from a state explicitly set to 0.
             */
            private int payState;
            /**
             * Amounts held as double use binary floating point, so summing can drift: 0.1 + 0.2
             * evaluates to 0.30000000000000004. Totals shown to users need rounding, or
             * BigDecimal.
             */
            private double planSalaryAmount;
            private Object protocolHourSalary;
            private double protocolSalary;
            /**
             * protocolSalaryType is an int that defaults to 0, and no code here restricts its
             * range.
             */
            private int protocolSalaryType;
            private Object reason;
            private Object rebackState;
            private Object rebackTime;
            private Object remark;
            private double salaryAmount;
            /**
             * salaryJid and salaryMonth are kept as raw strings with no format enforced; anything
             * that sorts or compares months must parse them first.
             */
            private String salaryJid;
            private String salaryMonth;
            /**
             * signedDays is a double, so it can carry a fractional count such as 2.5. workDays and
             * workHours below are Object, so the three cannot be compared directly.
             */
            private double signedDays;
            private Object teamJid;
            private Object teamName;
            private Object totalNotPayAmount;
            private Object workDays;
            private Object workHours;
            /**
             * workerConfirm and workerConfirmState are separate Object fields, and nothing keeps
             * them consistent with each other or with hasNeedConfirm.
             */
            private Object workerConfirm;
            private Object workerConfirmState;
            private Object workerJid;
            private Object workerName;

            public Object getBankAgentDate() {
                return bankAgentDate;
            }

            public Object getBankBatch() {
                return bankBatch;
            }

            public Object getBankBatchNo() {
                return bankBatchNo;
            }

            public Object getBankCardName() {
                return bankCardName;
            }

            public Object getBankCardNumber() {
                return bankCardNumber;
            }

            public Object getBankCode() {
                return bankCode;
            }

            public Object getBankName() {
                return bankName;
            }

            public Object getBankNo() {
                return bankNo;
            }

            public Object getCanDelete() {
                return canDelete;
            }

            public Object getDeductAmount() {
                return deductAmount;
            }

            public Object getDeductReason() {
                return deductReason;
            }

            public Object getDeductType() {
                return deductType;
            }

            public Object getExceptionState() {
                return exceptionState;
            }

            public Object getHasNeedConfirm() {
                return hasNeedConfirm;
            }

            public Object getIdCardNumber() {
                return idCardNumber;
            }

            public Object getJid() {
                return jid;
            }

            public Object getJudgeState() {
                return judgeState;
            }

            public Object getNotpayAmount() {
                return notpayAmount;
            }

            public Object getOtherTotalNotPayAmount() {
                return otherTotalNotPayAmount;
            }

            /**
             * Returns the primitive directly, never null, so an absent state shows up as 0.
             */
            public int getPayState() {
                return payState;
            }

            public double getPlanSalaryAmount() {
                return planSalaryAmount;
            }

            public Object getProtocolHourSalary() {
                return protocolHourSalary;
            }

            public double getProtocolSalary() {
                return protocolSalary;
            }

            public int getProtocolSalaryType() {
                return protocolSalaryType;
            }

            public Object getReason() {
                return reason;
            }

            public Object getRebackState() {
                return rebackState;
            }

            public Object getRebackTime() {
                return rebackTime;
            }

            public Object getRemark() {
                return remark;
            }

            /**
             * Reads back the same double that setSalaryAmount stored, with no rounding applied.
             */
            public double getSalaryAmount() {
                return salaryAmount;
            }

            public String getSalaryJid() {
                return salaryJid;
            }

            public String getSalaryMonth() {
                return salaryMonth;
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

            public Object getTotalNotPayAmount() {
                return totalNotPayAmount;
            }

            public Object getWorkDays() {
                return workDays;
            }

            public Object getWorkHours() {
                return workHours;
            }

            public Object getWorkerConfirm() {
                return workerConfirm;
            }

            public Object getWorkerConfirmState() {
                return workerConfirmState;
            }

            public Object getWorkerJid() {
                return workerJid;
            }

            public Object getWorkerName() {
                return workerName;
            }

            public void setBankAgentDate(Object bankAgentDate) {
                this.bankAgentDate = bankAgentDate;
            }

            public void setBankBatch(Object bankBatch) {
                this.bankBatch = bankBatch;
            }

            public void setBankBatchNo(Object bankBatchNo) {
                this.bankBatchNo = bankBatchNo;
            }

            public void setBankCardName(Object bankCardName) {
                this.bankCardName = bankCardName;
            }

            public void setBankCardNumber(Object bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public void setBankCode(Object bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public void setBankNo(Object bankNo) {
                this.bankNo = bankNo;
            }

            public void setCanDelete(Object canDelete) {
                this.canDelete = canDelete;
            }

            public void setDeductAmount(Object deductAmount) {
                this.deductAmount = deductAmount;
            }

            public void setDeductReason(Object deductReason) {
                this.deductReason = deductReason;
            }

            public void setDeductType(Object deductType) {
                this.deductType = deductType;
            }

            public void setExceptionState(Object exceptionState) {
                this.exceptionState = exceptionState;
            }

            public void setHasNeedConfirm(Object hasNeedConfirm) {
                this.hasNeedConfirm = hasNeedConfirm;
            }

            public void setIdCardNumber(Object idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public void setJid(Object jid) {
                this.jid = jid;
            }

            public void setJudgeState(Object judgeState) {
                this.judgeState = judgeState;
            }

            public void setNotpayAmount(Object notpayAmount) {
                this.notpayAmount = notpayAmount;
            }

            public void setOtherTotalNotPayAmount(Object otherTotalNotPayAmount) {
                this.otherTotalNotPayAmount = otherTotalNotPayAmount;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setPlanSalaryAmount(double planSalaryAmount) {
                this.planSalaryAmount = planSalaryAmount;
            }

            public void setProtocolHourSalary(Object protocolHourSalary) {
                this.protocolHourSalary = protocolHourSalary;
            }

            public void setProtocolSalary(double protocolSalary) {
                this.protocolSalary = protocolSalary;
            }

            public void setProtocolSalaryType(int protocolSalaryType) {
                this.protocolSalaryType = protocolSalaryType;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public void setRebackState(Object rebackState) {
                this.rebackState = rebackState;
            }

            public void setRebackTime(Object rebackTime) {
                this.rebackTime = rebackTime;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSalaryAmount(double salaryAmount) {
                this.salaryAmount = salaryAmount;
            }

            public void setSalaryJid(String salaryJid) {
                this.salaryJid = salaryJid;
            }

            public void setSalaryMonth(String salaryMonth) {
                this.salaryMonth = salaryMonth;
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

            public void setTotalNotPayAmount(Object totalNotPayAmount) {
                this.totalNotPayAmount = totalNotPayAmount;
            }

            public void setWorkDays(Object workDays) {
                this.workDays = workDays;
            }

            public void setWorkHours(Object workHours) {
                this.workHours = workHours;
            }

            public void setWorkerConfirm(Object workerConfirm) {
                this.workerConfirm = workerConfirm;
            }

            public void setWorkerConfirmState(Object workerConfirmState) {
                this.workerConfirmState = workerConfirmState;
            }

            public void setWorkerJid(Object workerJid) {
                this.workerJid = workerJid;
            }

            /**
             * As with every RecordsBean setter, the value is stored unchecked, so null replaces
             * any earlier name.
             */
            public void setWorkerName(Object workerName) {
                this.workerName = workerName;
            }
        }
    }
}
