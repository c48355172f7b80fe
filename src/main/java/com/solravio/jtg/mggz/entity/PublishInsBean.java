package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Request body for publishing a post: an address, text content, a list of MediaBean URL wrappers
 * and a list of tag strings. It has setters only, and the lists are stored by reference, so later
 * changes to the caller's list show up here.
 */
public class PublishInsBean {

    private String address;
    private String content;
    private List<MediaBean> media;
    private List<String> tag;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMedia(List<MediaBean> media) {
        this.media = media;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * Wraps a single url string, so each media item goes out as an object rather than a bare
     * string.
     */
    public static class MediaBean {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
