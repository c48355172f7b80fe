/*
 * Holds a license name and a group id as static strings that are not final.
 */
package app.config.model;

public class FaceConfig2 {
    public static String LICENSE_NAME = "idl-license.faceexample-face-android-1";
    public static String GROUP_ID = "MGGZ-face-android";
}
