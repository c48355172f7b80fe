/*
 * Shared string key constants, so the code that writes a value and the code that reads it use one
 * identical key.
 */
package app.config.model;

public class IntentKeys {
    public static final String ATTENDANCE_TIME = "attendance_time";
    public static final String ATTEND_LATITUDE = "attend_latitude";
    public static final String ATTEND_LONGITUDE = "attend_longitude";
    /**
     * Some keys mix letter case, as this one and SIGN_DIRECTION do. Lookups are case-sensitive, so
     * always reference the constant rather than retyping the string.
     */
    public static final String COMPANY_ID = "company_Id";
    public static final String COMPLAIN_TYPE = "complain_type";
    public static final String CONSTRUCTION_ID = "construction_id";
    public static final String HEAD_FILE = "headFile";
    public static final String PERSONAL_TYPE = "personal_type";
    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_NAME = "project_name";
    public static final String SIGN_DATA_BEAN = "sign_data_bean";
    public static final String SIGN_DIRECTION = "sign_Direction";
    public static final String WORKER_ID = "worker_id";
    public static final String WORKER_NAME = "worker_name";
}
