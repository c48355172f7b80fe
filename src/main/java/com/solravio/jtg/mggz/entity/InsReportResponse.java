/*
 * List of report reasons, each a name and a value, with a checked flag callers set to mark the
 * chosen reasons.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsReportResponse extends BaseResponse<List<InsReportResponse.DataBean>> {

    public static class DataBean {

        private String name;
        private String value;
        /**
         * Starts false; nothing here limits how many entries are checked.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
