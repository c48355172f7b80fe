/*
 * Page of comments nested as DataBean.records; each comment can hold replies in childCommentList,
 * which uses the same record type, so the tree can nest to any depth. All fields are read-only
 * except replayNickName.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsCommentResponse extends BaseResponse<InsCommentResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * Self-referential: each reply is a RecordsBean with its own childCommentList, so code
             * walking it must handle null lists and deeper levels.
             */
            private List<RecordsBean> childCommentList;
            private String comment;
            private String createDate;
            private String createId;
            private String head;
            private String nickName;
            /**
             * The only field with a setter, so callers can fill or replace the replied-to name
             * after the record arrives.
             */
            private String replayNickName;
            private String snapCommentSid;
            private String sourceCommentId;
            private boolean isUserComment;

            public List<RecordsBean> getChildCommentList() {
                return childCommentList;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHead() {
                return head;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReplayNickName() {
                return replayNickName;
            }

            public void setReplayNickName(String replayNickName) {
                this.replayNickName = replayNickName;
            }

            public String getSnapCommentSid() {
                return snapCommentSid;
            }

            public String getSourceCommentId() {
                return sourceCommentId;
            }

            /**
             * Getter doubles the is prefix because the field itself is named isUserComment.
             */
            public boolean isIsUserComment() {
                return isUserComment;
            }
        }
    }
}
