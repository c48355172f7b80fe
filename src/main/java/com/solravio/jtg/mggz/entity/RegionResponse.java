/*
 * Region tree for a cascading picker. The data is a list of RegionBean, each holding a label, a
 * value, a parent id and its own children, so the depth is open-ended.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class RegionResponse extends BaseResponse<List<RegionResponse.RegionBean>> {

    public static class RegionBean implements IPickerViewData {

        /**
         * Recursive: each child is another RegionBean. A null list ends a branch, so tree walks
         * must check it before descending.
         */
        private List<RegionBean> children;
        private String label;
        private String parentId;
        private String value;

        public List<RegionBean> getChildren() {
            return children;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getPickerViewText() {
            // The picker shows label, not value, so value is what a caller sends on after a pick.
            return label;
        }
    }
}
