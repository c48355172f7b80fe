package app.attendance.presenter;

/**
 * Lets a caller read text without knowing where it comes from.
 */
public interface TextProvider {
    /**
     * 获取文本
     *
     * @return 文本
     */
    String getText();
}
