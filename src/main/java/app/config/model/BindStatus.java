/*
 * Binding filter choices, each with a display label and a string code.
 */
package app.config.model;

public enum BindStatus {
    ALL("全部", "0"),
    BIND("已绑定", "1"),
    UNBIND("未绑定", "2");

    private String code;
    private String label;

    private BindStatus(String label, String code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Compares with equals, so the code must match exactly. A null or unknown code returns ALL
     * rather than null; for example, "3" gives ALL.
     */
    public static BindStatus fromCode(String code) {
        for (BindStatus value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return ALL;
    }

    public String getLabel() {
        return this.label;
    }

    public String getCode() {
        return this.code;
    }
}
