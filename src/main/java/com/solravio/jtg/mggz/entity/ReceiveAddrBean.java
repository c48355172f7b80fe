package com.solravio.jtg.mggz.entity;

/**
 * Mutable shipping-address record with a getter and setter for every field, so one instance can be
 * filled, edited and sent back.
 */
public class ReceiveAddrBean {

    private String address;
    /**
     * countyCode and regionName are set independently, and nothing here keeps them in step, so a
     * caller that changes the area must update both.
     */
    private String countyCode;
    private String id;
    private String name;
    private String phone;
    private String regionName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
