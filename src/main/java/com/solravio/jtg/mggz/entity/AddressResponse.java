/*
 * A response whose data is a list of areas, each read with a code and a name. Each entry also
 * carries checked and firstItem flags; name and checked can be changed on the client, while
 * firstItem is only read.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class AddressResponse extends BaseResponse<List<AddressResponse.DataBean>> {

    public static class DataBean {

        private String code;
        private String name;
        /**
         * Selection state for a row; false when the response gives no value.
         */
        private boolean checked;
        private boolean firstItem;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isFirstItem() {
            return firstItem;
        }
    }
}
