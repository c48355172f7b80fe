package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Holds a page of recommended articles. The data wraps pageData, and each entry wraps one article
 * with its id, title, creation time and plain text.
 */
public class RecommendArticleListResponse extends BaseResponse<RecommendArticleListResponse.DataBean> {

    public static class DataBean {

        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean {

            private ArticleBean article;

            public ArticleBean getArticle() {
                return article;
            }

            /**
             * Only ArticleBean is Serializable, so an article can be handed on by itself while its
             * page wrappers cannot.
             */
            public static class ArticleBean implements java.io.Serializable {

                /**
                 * createTime is a raw string; any date handling belongs to the caller.
                 */
                private String createTime;
                private String id;
                private String pureText;
                private String title;

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public String getPureText() {
                    return pureText;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
