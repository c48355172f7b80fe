package com.solravio.jtg.mggz.entity;

/**
 * One voice recording. Time and url can both be set, but only url can be read back here.
 */
public class VoiceBean {

    private String time;
    private String url;

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
