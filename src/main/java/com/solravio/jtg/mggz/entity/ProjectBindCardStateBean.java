package com.solravio.jtg.mggz.entity;

/**
 * A mutable option for a selectable list: an index string, display text and a checked flag. The UI
 * can change the flag through setChecked.
 */
public class ProjectBindCardStateBean {

    private String index;
    private String text;
    /**
     * Defaults to false, so a new entry starts unselected until setChecked(true) is called.
     */
    private boolean checked;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
