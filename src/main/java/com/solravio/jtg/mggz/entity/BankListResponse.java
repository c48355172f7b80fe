/*
 * A response whose data is a list of banks, each with a display name, a top bank code and a start
 * string. checked is the only mutable field and holds the selection in a list.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class BankListResponse extends BaseResponse<List<BankListResponse.DataBean>> {

    public static class DataBean {

        private String payRollBankName;
        private String payRollTopBankCode;
        private String start;
        private boolean checked;

        public String getPayRollBankName() {
            return payRollBankName;
        }

        public String getPayRollTopBankCode() {
            return payRollTopBankCode;
        }

        public String getStart() {
            return start;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
