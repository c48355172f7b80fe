/*
 * Gender options with integer values and display labels; the values are 0, 1 and 9, not
 * contiguous.
 */
package app.config.model;

public enum Gender {
    MAN(0, "男"),
    WOMAN(1, "女"),
    UNLIMITED(9, "不限");

    private String label;
    private int value;

    private Gender(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Returns null for any value that has no constant, such as 2.
     */
    public static String getLabelByValue(int value) {
        for (Gender g : values()) {
            if (g.getValue() == value) {
                return g.getLabel();
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }
}
