/*
 * Two sign directions keyed by string code.
 */
package app.config.model;

public enum SignDirection {
    IN("1"),
    OUT("0");

    private String code;

    private SignDirection(String code) {
        this.code = code;
    }

    /**
     * A null or unknown code returns IN, so only "0" yields OUT.
     */
    public static SignDirection fromCode(String code) {
        for (SignDirection value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return IN;
    }

    public String getCode() {
        return this.code;
    }
}
