/*
 * Pairs Android permission name strings with display descriptions. Each description ends in a
 * newline, so several can be concatenated with one per line.
 */
package app.config.model;

public enum PermissionType {
    CAMERA("android.permission.CAMERA", "相机\n"),
    LOCATION("android.permission.ACCESS_COARSE_LOCATION", "定位\n"),
    /**
     * LOCATION and GPS are the coarse and fine location permissions, kept as separate entries.
     */
    GPS("android.permission.ACCESS_FINE_LOCATION", "GPS\n"),
    READ("android.permission.READ_EXTERNAL_STORAGE", "读取手机存储\n"),
    WRITE("android.permission.WRITE_EXTERNAL_STORAGE", "写入手机存储\n");
    
    private String description;
    private String permission;

    private PermissionType(String permission, String description) {
        this.permission = permission;
        this.description = description;
    }

    /**
     * Matches the exact permission string; any permission not listed here, or null, yields null.
     */
    public static String getDescriptionByPermission(String permission) {
        for (PermissionType p : values()) {
            if (p.getPermission().equals(permission)) {
                return p.getDescription();
            }
        }
        return null;
    }

    public String getPermission() {
        return this.permission;
    }

    public String getDescription() {
        return this.description;
    }
}
