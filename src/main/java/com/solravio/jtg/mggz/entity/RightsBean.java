/*
 * Complaint request with an ID number, present address, text complaint and a list of VoiceBean
 * recordings.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class RightsBean {

    public String idCardNumber;
    public String presentAddress;
    public String textComplaint;
    public List<VoiceBean> voiceComplaintList;
}
