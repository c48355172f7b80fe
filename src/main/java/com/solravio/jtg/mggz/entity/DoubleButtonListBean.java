/*
 * Mutable row model with a text, an int type and a checked flag; callers set all three and flip
 * checked to track selection.
 */
package com.solravio.jtg.mggz.entity;

public class DoubleButtonListBean {

    private String text;
    private int type;
    /**
     * Defaults to false, so a new bean starts unchecked.
     */
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
