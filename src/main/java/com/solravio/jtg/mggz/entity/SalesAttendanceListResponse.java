/*
 * Carries one page of entries as plain fields in three levels. The class binds BaseResponse's type
 * parameter to the nested DataBean, and DataBean holds paging counters and a list of RecordsBean.
 * Each RecordsBean holds one entry's text, creator fields, counters, location and a list of
 * MediasBean. Each MediasBean holds a sid, a url and related fields. A caller walks data, then
 * records, then medias, and must check each list for null, since none is filled by default. No
 * member computes anything.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 作业圈
 */
@SuppressWarnings("unused")
public class SalesAttendanceListResponse extends BaseResponse<SalesAttendanceListResponse.DataBean> {

    /**
     * Page counters are ints and read 0 until set, so a caller cannot tell an unset total from an
     * empty page.
     */
    public static class DataBean {
        /**
         * current : 1
         * orders : []
         * pages : 0
         * searchCount : false
         * size : 10
         * total : 0
         */

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        private List<?> orders;
        /**
         * getRecords hands back this list itself, so edits through it change the page. It is null
         * until setRecords runs.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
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

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested type, so it can be created without a DataBean; nothing in it validates or
         * derives a field.
         */
        public static class RecordsBean {
            /**
             * check : null
             * commnum : 0
             * content : 访客测试方法法法法法
             * createDate : 2019-12-23 16:34:16
             * likenum : 0
             * likenumf : 0
             * medianum : null
             * medias : [{"createDate":null,"createId":null,"hdUrl":null,"orders":null,"shotSid":null,"sid":"4c79649cd6504a6aab1ca40ac1e51adf","url":"/2019/12/18/6eff205aa542466d84092d7261eb5b87.png"}]
             * orders : 1
             * projectJid : 10
             * sid : 7714c74da3874653a6d927f0d11705c8
             * status : null
             * tag : null
             * teamJid : 18
             * updateDate : null
             * updateId : null
             * version : null
             */

            private String address;
            /**
             * check, status, tag and version are Object fields that keep any value set, including
             * null. Check the runtime type before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object check;
            /**
             * commnum, likenum and likenumf are separate int counters. Each reads 0 until set, and
             * none is derived from another or from the medias list.
             */
            private int commnum;
            private String content;
            /**
             * createDate is raw text, not parsed. Sorting entries by it compares strings, which
             * follows time order only if every value shares one fixed-width format.
             */
            private String createDate;
            private String createId;
            /**
             * lat and lng are Object rather than double. A caller must convert them before doing
             * arithmetic, for example parsing a String with Double.parseDouble.
             */
            private Object lat;
            private int likenum;
            private int likenumf;
            private Object lng;
            /**
             * medianum is an Object kept apart from medias, so its value need not match
             * medias.size().
             */
            private Object medianum;
            private String nickName;
            /**
             * This orders is an int on the entry, while MediasBean.orders is an Object; the two
             * are unrelated fields.
             */
            private int orders;
            /**
             * projectJid and teamJid are Object, so they keep whatever type they were given.
             * Compare with equals instead of assuming String.
             */
            private Object projectJid;
            /**
             * sid is the entry's own String field, separate from the sid on each MediasBean.
             */
            private String sid;
            private Object status;
            private Object tag;
            private Object teamJid;
            private Object updateDate;
            private Object updateId;
            private Object version;
            /**
             * Stored and returned by reference. It is null until setMedias runs, so guard before
             * iterating.
             */
            private List<MediasBean> medias;

            public String getAddress() {
                return address;
            }

            public Object getCheck() {
                return check;
            }

            public int getCommnum() {
                return commnum;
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

            public Object getLat() {
                return lat;
            }

            public int getLikenum() {
                return likenum;
            }

            public int getLikenumf() {
                return likenumf;
            }

            public Object getLng() {
                return lng;
            }

            public Object getMedianum() {
                return medianum;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOrders() {
                return orders;
            }

            public Object getProjectJid() {
                return projectJid;
            }

            public String getSid() {
                return sid;
            }

            public Object getStatus() {
                return status;
            }

            public Object getTag() {
                return tag;
            }

            public Object getTeamJid() {
                return teamJid;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public Object getUpdateId() {
                return updateId;
            }

            public Object getVersion() {
                return version;
            }

            /**
             * Returns the list reference, so adding an item through it changes this entry.
             */
            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCheck(Object check) {
                this.check = check;
            }

            public void setCommnum(int commnum) {
                this.commnum = commnum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setLat(Object lat) {
                this.lat = lat;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }

            public void setLikenumf(int likenumf) {
                this.likenumf = likenumf;
            }

            public void setLng(Object lng) {
                this.lng = lng;
            }

            public void setMedianum(Object medianum) {
                this.medianum = medianum;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setProjectJid(Object projectJid) {
                this.projectJid = projectJid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public void setTeamJid(Object teamJid) {
                this.teamJid = teamJid;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateId(Object updateId) {
                this.updateId = updateId;
            }

            public void setVersion(Object version) {
                this.version = version;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            /**
             * Static nested type holding one media item. All fields but sid and url are Object and
             * keep any value, including null.
             */
            public static class MediasBean {
                /**
                 * createDate : null
                 * createId : null
                 * hdUrl : null
                 * orders : null
                 * shotSid : null
                 * sid : 4c79649cd6504a6aab1ca40ac1e51adf
                 * url : /2019/12/18/6eff205aa542466d84092d7261eb5b87.png
                 */

                private Object createDate;
                private Object createId;
                /**
                 * hdUrl is Object while url is a String. They are set independently, so one can be
                 * null while the other is filled.
                 */
                private Object hdUrl;
                private Object orders;
                private Object shotSid;
                private String sid;
                /**
                 * url is stored exactly as given. Nothing here adds a host or checks the format,
                 * so a caller must build any full address.
                 */
                private String url;

                public Object getCreateDate() {
                    return createDate;
                }

                public Object getCreateId() {
                    return createId;
                }

                public Object getHdUrl() {
                    return hdUrl;
                }

                public Object getOrders() {
                    return orders;
                }

                public Object getShotSid() {
                    return shotSid;
                }

                public String getSid() {
                    return sid;
                }

                public String getUrl() {
                    return url;
                }

                public void setCreateDate(Object createDate) {
                    this.createDate = createDate;
                }

                public void setCreateId(Object createId) {
                    this.createId = createId;
                }

                public void setHdUrl(Object hdUrl) {
                    this.hdUrl = hdUrl;
                }

                public void setOrders(Object orders) {
                    this.orders = orders;
                }

                public void setShotSid(Object shotSid) {
                    this.shotSid = shotSid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
