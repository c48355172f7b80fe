package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * A list of images that can be unlocked. Each gives its gold cost, imgId, a position list, a URL
 * and whether it is already unlocked.
 */
public class UnlockImagesResponse extends BaseResponse<List<UnlockImagesResponse.DataBean>> {

    public static class DataBean {

        private int goldNum;
        private String imgId;
        private List<Integer> position;
        private String url;
        private boolean hasUnlock;

        public int getGoldNum() {
            return goldNum;
        }

        public String getImgId() {
            return imgId;
        }

        public List<Integer> getPosition() {
            return position;
        }

        /**
         * position and hasUnlock are the only settable fields, so a caller can update an entry in
         * place, for example marking it unlocked, without a new fetch.
         */
        public void setPosition(List<Integer> position) {
            this.position = position;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHasUnlock() {
            return hasUnlock;
        }

        public void setHasUnlock(boolean hasUnlock) {
            this.hasUnlock = hasUnlock;
        }
    }
}
