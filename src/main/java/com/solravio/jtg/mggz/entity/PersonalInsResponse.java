/*
 * Models a nested response payload as plain data classes with no logic. The outer type passes
 * DataBean as the type argument of BaseResponse. DataBean holds counters (current, pages, size,
 * total), a searchCount flag and two lists. Each RecordsBean in its records list holds a creator
 * id, head, nick name and a list of SnapShotVosListBean, and each of those holds text fields, a
 * media string list and three untyped values. Every getter returns the stored field and every
 * setter overwrites it with no checks, so any agreement between the counters and the list sizes
 * depends on whatever fills them.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class PersonalInsResponse extends BaseResponse<PersonalInsResponse.DataBean> {
    public static class DataBean {

        /**
         * Unset int fields read as 0 and the boolean as false, so a DataBean that was never filled
         * reports current 0, total 0 and searchCount false rather than failing.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        /**
         * The wildcard lets setOrders take a list of any element type, but elements read through
         * getOrders come out only as Object, and nothing but null can be added through that view.
         */
        private List<?> orders;
        /**
         * Unset, records is null rather than empty, so a loop over getRecords needs a null check.
         */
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

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Returns the same list object that was set, not a copy, so changes made through it show
         * up in this DataBean.
         */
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

        public static class RecordsBean {

            private String createId;
            private String head;
            private String nickName;
            /**
             * Follows the same rule as records: a RecordsBean with no snapshots set returns null
             * here, not an empty list.
             */
            private List<SnapShotVosListBean> snapShotVosList;

            public String getCreateId() {
                return createId;
            }

            public String getHead() {
                return head;
            }

            public String getNickName() {
                return nickName;
            }

            public List<SnapShotVosListBean> getSnapShotVosList() {
                return snapShotVosList;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSnapShotVosList(List<SnapShotVosListBean> snapShotVosList) {
                this.snapShotVosList = snapShotVosList;
            }

            public static class SnapShotVosListBean {

                private String address;
                private String content;
                private String createDate;
                /**
                 * createId, head and nickName are typed Object here, while the same names are
                 * String in RecordsBean, so callers must check the runtime type or call toString
                 * before treating them as text.
                 */
                private Object createId;
                private Object head;
                /**
                 * Keeps the list reference given to setMediaList as is, so a caller that edits its
                 * own list afterwards also changes what getMediaList returns.
                 */
                private List<String> mediaList;
                private Object nickName;
                private String shotSid;
                private String tag;

                public String getAddress() {
                    return address;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public Object getCreateId() {
                    return createId;
                }

                public Object getHead() {
                    return head;
                }

                public List<String> getMediaList() {
                    return mediaList;
                }

                public Object getNickName() {
                    return nickName;
                }

                public String getShotSid() {
                    return shotSid;
                }

                public String getTag() {
                    return tag;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setCreateId(Object createId) {
                    this.createId = createId;
                }

                public void setHead(Object head) {
                    this.head = head;
                }

                public void setMediaList(List<String> mediaList) {
                    this.mediaList = mediaList;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                public void setShotSid(String shotSid) {
                    this.shotSid = shotSid;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }
    }
}
