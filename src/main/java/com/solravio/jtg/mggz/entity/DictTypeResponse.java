/*
 * Holds dictionary entries as the BaseResponse list payload; each entry pairs a label, shown by
 * the picker through getPickerViewText, with a separate value read through getValue.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DictTypeResponse extends BaseResponse<List<DictTypeResponse.DataBean>> {

    public static class DataBean implements IPickerViewData {

        private String label;
        private String value;

        public String getValue() {
            return value;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
