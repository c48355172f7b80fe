/*
 * Detail of one post as the BaseResponse payload, with a Serializable DataBean so it can be stored
 * or passed on as one object. Comment count, like count and the like flag have setters, letting
 * callers change them in place; the other fields are read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class InsDetailResponse extends BaseResponse<InsDetailResponse.DataBean> {

    public static class DataBean implements Serializable {

        private int commnum;
        private String content;
        private String createDate;
        private String createId;
        private String head;
        private int likenum;
        /**
         * Plain strings here, unlike InsListResponse, where each media entry is an object with a
         * url.
         */
        private List<String> mediaList;
        private String nickName;
        private String tag;
        private boolean isLike;
        private boolean isUser;

        public int getCommnum() {
            return commnum;
        }

        public void setCommnum(int commnum) {
            this.commnum = commnum;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateId() {
            return createId;
        }

        public String getHead() {
            return head;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public List<String> getMediaList() {
            return mediaList;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTag() {
            return tag;
        }

        public boolean isIsLike() {
            return isLike;
        }

        /**
         * Setting isLike leaves likenum unchanged, so both must be updated to stay consistent.
         */
        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isIsUser() {
            return isUser;
        }
    }
}
