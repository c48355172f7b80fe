package com.solravio.jtg.mggz.entity;

import java.util.List;

public class InsLikeListResponse extends BaseResponse<List<InsLikeListResponse.DataBean>> {

    public static class DataBean {

        private String head;

        public String getHead() {
            return head;
        }
    }
}
