package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Request body for a site attendance post: an address, text, coordinates, a media list and the
 * project and team ids. It has setters only, and the media list is stored by reference.
 */
public class SalesAttendBean {

    private String address;
    private String content;
    /**
     * lat and lng are doubles that default to 0.0 when unset. That is a valid coordinate, so an
     * unset location cannot be detected here.
     */
    private double lat;
    private double lng;
    private List<MediaBean> media;
    private String projectJid;
    private String teamJid;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMedia(List<MediaBean> media) {
        this.media = media;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public static class MediaBean {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
