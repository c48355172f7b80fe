package com.solravio.jtg.mggz.entity;

/**
 * Public fields with no accessors; any field left unassigned serializes as null or is left out.
 */
public class AddComplaintBean {
    /**
     * corpName :
     * corpJid : 660be174-ce15-45dc-9275-a718f1a8699b
     * projectJid : 0108945266a34abc8ce5533aa2d15f85
     * pmName :
     * pmPhone :
     * labourContractorName :
     * labourContractorPhone :
     * complaintContent : 谁你都投入一游
     */

    public String corpName;
    public String corpJid;
    public String projectJid;
    public String pmName;
    public String pmPhone;
    public String labourContractorName;
    public String labourContractorPhone;
    public String complaintContent;

}
