/*
 * Pairs one message record with a flag telling whether any unread message exists; both fields are
 * read-only here.
 */
package com.solravio.jtg.mggz.entity;

public class DrawerMsgResponse {

    private MessageResponse.DataBean.RecordsBean sysUmsMsg;
    private boolean hasUnRead;

    public MessageResponse.DataBean.RecordsBean getSysUmsMsg() {
        return sysUmsMsg;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }
}
