/*
 * Fixed build-time settings: server and web base URLs, build flags, the package name, and the
 * version code and name. Every member is a static final String, int or boolean, so the compiler
 * inlines each value into its callers, and changing one means rebuilding every class that uses it.
 */
package app.config;

public final class AppConfig {
    public static final String APP_API_URL = "http://203.0.113.10:5003/app/";
    public static final String APP_WEB_URL = "http://app.vendor.example";
    public static final String API_BASE_URL = "https://apiv3.portal.example";
    /**
     * Ends with a query parameter name, so callers append an article id directly with no
     * separator.
     */
    public static final String ARTICLE_SHARE_URL = "http://www.portal.example/wdShare/article.html?articleId=";
    public static final String ATTACH_URL = "http://attach.survey.example/";
    public static final String ATTEND_URL = "http://attend.portal.example";
    public static final String AUTH_URL = "http://auth.vendor.example:8022";
    public static final String BAIDU_MAP_URL = "http://api.map.baidu.com";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final boolean ENABLE_LOG = false;
    public static final String FILE_HOST_URL = "http://file.portal.example";
    public static final String LOTTERY_URL = "http://www.portal.example/lottery/index.html";
    public static final String OAUTH_MOBILE_URL = "http://203.0.113.10:5004/oauth/mobile";
    public static final String PACKAGE_NAME = "com.example.attendance";
    public static final String QUIZ_URL = "http://quiz.survey.example/";
    public static final String RELEASE_VERSION_KEY = "releaseVersion";
    public static final String SERVER_URL_5004 = "http://203.0.113.10:5004";
    public static final String SERVER_URL_8020 = "http://a.vendor.example:8020";
    public static final String SNAPSHOT_SHARE_URL = "http://www.portal.example/publicShare/gysnapshot.html?shotshareId=";
    public static final String TG_URL_81 = "http://tg.portal.example:81";
    /**
     * The trailing slash lets callers append a file name directly.
     */
    public static final String UPLOAD_FILES_URL = "http://p.vendor.example/upload/Files/";
    /**
     * The integer code and the text name are separate values, and nothing here derives one from
     * the other, so both must be changed together.
     */
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "4.4";
    public static final String WEBSITE_URL = "http://www.portal.example";
    public static final String WEB_APP_NAME = "portal-web";
    public static final String WORKER_MANAGE_URL = "http://tg.portal.example:80/worker/manage/";
}
