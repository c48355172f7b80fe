/*
 * Holds an installed application's id and display name, and prints both in toString.
 */
package com.solravio.jtg.mggz.entity;

/**
 * 手机安装应用
 */
public class AppInfo {
    public String applicationId;
    public String appName;

    @Override
    public String toString() {
        return "AppInfo{" +
                "applicationId='" + applicationId + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
