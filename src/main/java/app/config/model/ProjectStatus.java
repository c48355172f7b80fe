/*
 * Project membership states keyed by int; the values 1, 0, 10 and 2 are not in declaration order.
 */
package app.config.model;

public enum ProjectStatus {
    ON_THE_JOB(1, "在职项目"),
    APPLYING(0, "申请中项目"),
    REJECTED(10, "被拒绝项目"),
    RETIRED(2, "已退场项目");

    private String label;
    private int value;

    private ProjectStatus(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Unmatched values fall back to ON_THE_JOB and never to null; for example, 3 returns
     * ON_THE_JOB.
     */
    public static ProjectStatus fromValue(int value) {
        for (ProjectStatus status : values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return ON_THE_JOB;
    }

    public int getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }
}
