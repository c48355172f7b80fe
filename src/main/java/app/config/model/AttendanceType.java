/*
 * Maps stored integers to attendance kinds. fromValue scans every constant and returns INS for any
 * unmatched number, so it never returns null.
 */
package app.config.model;

public enum AttendanceType {
    INS(0),
    SIGN_IN(1);

    private int value;

    private AttendanceType(int value) {
        this.value = value;
    }

    public static AttendanceType fromValue(int value) {
        for (AttendanceType t : values()) {
            if (t.getValue() == value) {
                return t;
            }
        }
        return INS;
    }

    public int getValue() {
        return this.value;
    }
}
