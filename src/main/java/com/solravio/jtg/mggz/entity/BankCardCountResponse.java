/*
 * Declares the nested DataBean that is given to BaseResponse as its type argument; it holds four
 * int counts with plain accessors.
 */
package com.solravio.jtg.mggz.entity;

public class BankCardCountResponse extends BaseResponse<BankCardCountResponse.DataBean> {


    public static class DataBean {

        /**
         * No rule ties the four counts together: nothing checks that bindCount plus unbindCount
         * equals cardCount, and each is 0 until set.
         */
        private int bindCount;
        private int cardCount;
        private int projectCount;
        private int unbindCount;

        public int getBindCount() {
            return bindCount;
        }

        public int getCardCount() {
            return cardCount;
        }

        public int getProjectCount() {
            return projectCount;
        }

        public int getUnbindCount() {
            return unbindCount;
        }

        public void setBindCount(int bindCount) {
            this.bindCount = bindCount;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public void setProjectCount(int projectCount) {
            this.projectCount = projectCount;
        }

        public void setUnbindCount(int unbindCount) {
            this.unbindCount = unbindCount;
        }
    }
}
