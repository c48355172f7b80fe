/*
 * Reports only whether any unread post message exists, not how many.
 */
package com.solravio.jtg.mggz.entity;

public class InsNotReadMessageCountResponse extends BaseResponse<InsNotReadMessageCountResponse.DataBean> {

    public static class DataBean {

        private boolean hasNewMessage;

        public boolean isHasNewMessage() {
            return hasNewMessage;
        }
    }
}
