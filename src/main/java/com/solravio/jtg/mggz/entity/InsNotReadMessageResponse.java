/*
 * List of unread notices as the BaseResponse payload, each giving the sender's nickName and head,
 * the post's shotSid and a creation date, all read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/** Unread likes and comments on the user's posts; comment is null for a like. */
public class InsNotReadMessageResponse extends BaseResponse<List<InsNotReadMessageResponse.DataBean>> {

    public static class DataBean {
        private String nickName;
        private String head;
        /**
         * Test for null before showing it, since a like notice carries no text.
         */
        private String comment;
        private String shotSid;
        private String createDate;

        public String getNickName() {
            return nickName;
        }

        public String getHead() {
            return head;
        }

        public String getComment() {
            return comment;
        }

        public String getShotSid() {
            return shotSid;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
