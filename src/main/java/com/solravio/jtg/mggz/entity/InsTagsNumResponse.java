/*
 * List of tags with their counts as the BaseResponse payload; unlike most beans here every field
 * has a setter, so callers can build or edit entries, and checked marks selection.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsTagsNumResponse extends BaseResponse<List<InsTagsNumResponse.DataBean>> {

    public static class DataBean {

        private String shotTagId;
        /**
         * Plain int stored as given, with no bounds check.
         */
        private int shotTagNum;
        private String shotTagValue;
        private boolean checked;

        public String getShotTagId() {
            return shotTagId;
        }

        public void setShotTagId(String shotTagId) {
            this.shotTagId = shotTagId;
        }

        public int getShotTagNum() {
            return shotTagNum;
        }

        public void setShotTagNum(int shotTagNum) {
            this.shotTagNum = shotTagNum;
        }

        public String getShotTagValue() {
            return shotTagValue;
        }

        public void setShotTagValue(String shotTagValue) {
            this.shotTagValue = shotTagValue;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
