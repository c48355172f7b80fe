/*
 * Read-only record of one setting: an id, an awardId and a goldNum count; not wrapped in
 * BaseResponse.
 */
package com.solravio.jtg.mggz.entity;

public class LotterSettingResponse {

    private String awardId;
    private int goldNum;
    private String id;

    public String getAwardId() {
        return awardId;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public String getId() {
        return id;
    }
}
