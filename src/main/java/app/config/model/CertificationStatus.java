/*
 * Certification states keyed by string code, each with a display description.
 */
package app.config.model;

public enum CertificationStatus {
    AUTHENTICATED("0", "已认证"),
    UNCERTIFIED("1", "未认证"),
    OPENACCOUNT("2", "未通过"),
    CERTIFICATION_IN_PROGRESS("3", "认证中"),
    UNDIFINED("-1", "");

    private String code;
    private String description;

    private CertificationStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Unknown or null codes map to UNDIFINED, so callers always get a constant.
     */
    public static CertificationStatus fromCode(String code) {
        for (CertificationStatus value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return UNDIFINED;
    }

    /**
     * Unlike fromCode, this returns null for an unknown code, while "-1" matches UNDIFINED and
     * returns its empty description.
     */
    public static String getDescriptionByCode(String code) {
        for (CertificationStatus value : values()) {
            if (value.getCode().equals(code)) {
                return value.getDescription();
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
}
