/*
 * Page of posts nested as DataBean.records inside the BaseResponse payload. Each record carries
 * author, content, tag and media, plus comment and like counters and a like flag that have
 * setters, so a list row can be updated in place. Media entries are objects that expose a url.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsListResponse extends BaseResponse<InsListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int commnum;
            private String content;
            private String createDate;
            private String createId;
            private String fairyUrl;
            private String head;
            private int likenum;
            /**
             * Each entry is a MediaListBean, so read urls through getUrl; InsDetailResponse holds
             * media as plain strings instead.
             */
            private List<MediaListBean> mediaList;
            private String nickName;
            private String shotSid;
            private String tag;
            private boolean isLike;
            private boolean isMine;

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

            public String getFairyUrl() {
                return fairyUrl;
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

            public List<MediaListBean> getMediaList() {
                return mediaList;
            }

            public String getNickName() {
                return nickName;
            }

            public String getShotSid() {
                return shotSid;
            }

            public String getTag() {
                return tag;
            }

            public boolean isIsLike() {
                return isLike;
            }

            /**
             * Flipping isLike leaves likenum alone; update both so the count matches the flag.
             */
            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            /**
             * Named isIsMine because the field itself starts with is.
             */
            public boolean isIsMine() {
                return isMine;
            }

            /**
             * Wrapper for one media item; only the url is kept.
             */
            public static class MediaListBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
