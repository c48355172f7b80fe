/*
 * String key constants for named settings and session values such as the account, tokens, the
 * current project and read flags. A value can only be found again with exactly the same key, so
 * changing any string here leaves values written under the old string unreachable.
 */
package app.config.model;

public class PreferenceKeys {
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_ID = "account_id";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String APP_VERSION = "app_version";
    public static final String ATTENDANCE_ACCOUNT_ID = "attendance_account_id";
    public static final String ATTENDANCE_PASSWORD = "attendance_password";
    public static final String AUTH_TYPE = "auth_type";
    /**
     * Differs from IntentKeys.COMPANY_ID only by letter case, so the two are distinct keys.
     */
    public static final String COMPANY_ID_KEY = "company_id";
    public static final String CREDIT_STATUS = "credit_status";
    public static final String CURRENT_PROJECT_ID = "current_project_id";
    public static final String INS_HAVE_READ = "ins_have_read";
    public static final String INS_ID = "ins_id";
    /**
     * TOKEN, NEW_TOKEN, JAVA_TOKEN and PUBLIC_TOKEN are separate keys, as are REFRESH_TOKEN and
     * NEW_REFRESH_TOKEN; writing one never updates another.
     */
    public static final String JAVA_TOKEN = "java_token";
    public static final String LOGINED_ACCOUNT = "logined_account";
    public static final String LOGINED_PASSWORD = "logined_password";
    public static final String NAME = "name";
    public static final String NEED_LOGIN_AGAIN = "need_login_again";
    public static final String NEW_REFRESH_TOKEN = "new_refresh_token";
    public static final String NEW_TOKEN = "new_token";
    public static final String NOTIFICATIONS = "notifications";
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";
    public static final String PHONE = "phone";
    public static final String PHONE_NUMBER = "phone_number";
    /**
     * The key string differs from the constant name, so search for the string as well when tracing
     * stored data.
     */
    public static final String PRIVACY_POLICY_READ = "privacy_policy_have_read";
    public static final String PUBLIC_TOKEN = "public_token";
    public static final String RECOMMEND_GOODS = "recommend_goods";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String TOKEN = "token";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_UID = "user_uid";
    public static final String WEB_API_PATH = "web_api_path";
}
