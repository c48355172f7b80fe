/*
 * Carries a list response with its own code, data and msg fields rather than extending a shared
 * base. Its DataBean holds counters, a flag and a list of RecordsBean, each describing one bank
 * card and the project it is bound to. Nothing here derives or checks values: getters return the
 * stored fields and setters replace them.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectBindBankCardListResponse {
	
    public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public DataBean getData() {
		return data;
	}
	public void setData(DataBean data) {
		this.data = data;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * code reads 0 and data and msg read null until set, so a caller reaching
	 * getData().getRecords() must guard both levels against null.
	 */
	private int code;
    private DataBean data;
    private String msg;
    
    public static class DataBean {

        private int current;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        /**
         * As a List<?>, orders can be read only as Object elements, and only null can be added
         * through it.
         */
        private List<?> orders;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        /**
         * Returns the stored total with no tie to records. For example, total may be 30 while
         * records holds 10 entries, and nothing here treats that as an error.
         */
        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Only this nested class implements Serializable. Its fields are Strings and an int, so a
         * single record can be written by Java serialization on its own, while the enclosing
         * DataBean and response cannot.
         */
        public static class RecordsBean implements Serializable {

            private String bankName;
            private String bindProjectJid;
            private String cardNumber;
            /**
             * A plain int with no allowed range checked here; it reads 0 when never set.
             */
            private int cardType;
            private String jid;
            private String projectName;
            /**
             * The three special fields are stored independently of bankName, so a record may carry
             * both sets of bank details, either one, or neither.
             */
            private String specialBankCode;
            private String specialBankName;
            private String specialBindDesc;

            public String getBankName() {
                return bankName;
            }

            public String getBindProjectJid() {
                return bindProjectJid;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public String getJid() {
                return jid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getSpecialBankCode() {
                return specialBankCode;
            }

            public String getSpecialBankName() {
                return specialBankName;
            }

            public String getSpecialBindDesc() {
                return specialBindDesc;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBindProjectJid(String bindProjectJid) {
                this.bindProjectJid = bindProjectJid;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setSpecialBankCode(String specialBankCode) {
                this.specialBankCode = specialBankCode;
            }

            public void setSpecialBankName(String specialBankName) {
                this.specialBankName = specialBankName;
            }

            public void setSpecialBindDesc(String specialBindDesc) {
                this.specialBindDesc = specialBindDesc;
            }
        }
    }
}
