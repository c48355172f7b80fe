/*
 * Holds an image id, a deductGoldNum count, a list of integer positions and a hasAll flag, each
 * set and read through its own setter and getter.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class UnlockImageBean {

    private String imgId;
    private int deductGoldNum;
    /**
     * position is a List<Integer>, so reading an element into an int unboxes it and throws
     * NullPointerException if that element is null.
     */
    private List<Integer> position;
    private boolean hasAll;

    public int getDeductGoldNum() {
        return deductGoldNum;
    }

    public String getImgId() {
        return imgId;
    }

    public List<Integer> getPosition() {
        return position;
    }

    public boolean isHasAll() {
        return hasAll;
    }

    public void setDeductGoldNum(int deductGoldNum) {
        this.deductGoldNum = deductGoldNum;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setPosition(List<Integer> position) {
        this.position = position;
    }
}
