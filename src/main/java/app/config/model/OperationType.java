/*
 * Operation kinds, each with an int value and a display label.
 */
package app.config.model;

public enum OperationType {
    DELETE(0, "删除"),
    REPORT(0, "举报");
    
    private String label;
    private int value;

    private OperationType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Setters change the shared enum constant itself, so a new label or value is seen everywhere
     * that constant is used.
     */
    void setLabel(String label) {
        this.label = label;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
