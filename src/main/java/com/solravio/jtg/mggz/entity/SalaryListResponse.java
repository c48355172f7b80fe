/*
 * Holds a result flag, a code, a message and a list of DataBean entries as its own fields rather
 * than through BaseResponse. Each DataBean pairs a jid with a str text, and that text is the label
 * a pickerview wheel shows for the entry.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class SalaryListResponse {

    /**
     * result : true
     * code : 0
     * msg : null
     * data : [{"jid":"d6a2fbc5f98f446092b80155f80bd2c3","str":"2020年01月"}]
     */


    private boolean result;
    private int code;
    private Object msg;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements the pickerview IPickerViewData contract, so a list of these can be handed to a
     * picker directly.
     */
    public static class DataBean implements IPickerViewData {
        /**
         * jid : d6a2fbc5f98f446092b80155f80bd2c3
         */

        private String jid;
        private String str;

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        @Override
        public String getPickerViewText() {
            // Returns str as the label, so a null str gives the picker a null label.
            return str;
        }
    }
}
