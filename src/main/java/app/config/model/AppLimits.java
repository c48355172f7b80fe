/*
 * Paging defaults, with pages counted from one, plus a fixed array of preset codes.
 */
package app.config.model;

public class AppLimits {
    public static final int PAGE_NUMBER_START = 1;
    public static final int PAGE_SIZE = 25;
    public static final String[] PRESET_CODES = {"2959489087", "2117260591", "2188362501", "3382920276"};
}
