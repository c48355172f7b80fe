/*
 * The data is the records list directly. Each record is a post with content, creation date, head
 * image, nick name, tag and media list.
 */
package com.solravio.jtg.mggz.entity;

import java.util.ArrayList;
import java.util.List;

public class SignPageInsListResponse extends BaseResponse<List<SignPageInsListResponse.RecordsBean>> {

    public static class RecordsBean {

        private String content;
        private String createDate;
        private String head;
        /**
         * Declared as ArrayList rather than List, so getMediaList returns the concrete type for
         * callers that need an ArrayList.
         */
        private ArrayList<String> mediaList;
        private String nickName;
        private String tag;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHead() {
            return head;
        }

        public ArrayList<String> getMediaList() {
            return mediaList;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTag() {
            return tag;
        }
    }
}
