/*
 * Queries the package manager about installed apps: presence checks for fixed package names, this
 * app's version name, label lookups for lists of package names, and two ways of listing installed
 * packages. Most methods take the package manager from MyApplication.getInstance(), so that
 * application instance must exist before they are called. getPackageInfo is the shared lookup that
 * turns a missing package into null.
 */
package com.solravio.jtg.mggz.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {
    private static final String TAG = "AppUtil";

    /**
     * True if any one of three package names resolves; each miss prints a stack trace through
     * getPackageInfo.
     */
    public static boolean isQqInstalled() {
        return (getPackageInfo("com.tencent.mobileqq") != null
                || getPackageInfo("com.tencent.tim") != null
                || getPackageInfo("com.tencent.qqlite") != null);
    }

    /**
     * Builds the list by probing every uid from 1000 to 19999 (19000 lookups) instead of asking
     * for installed packages directly. A uid shared by several packages adds each of them, and any
     * failing lookup is printed and skipped.
     */
    public static List<PackageInfo> getAllPackages(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> installedPackages = new ArrayList<>();
        for (int i = 1000; i <= 19999; i++) {
            String[] packages = null;
            try {
                packages = pm.getPackagesForUid(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packages != null) {
                for (String packageName : packages) {
                    try {
                        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            installedPackages.add(packageInfo);
                            Log.d(TAG, "forceGetPackageList() called with: context = [" + packageInfo.toString() + "]");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return installedPackages;
    }

    /**
     * Returns "" when the package cannot be found; unlike the Context overload, it prints the
     * stack trace.
     */
    public static String getVersionName() {
        Application application = MyApplication.getInstance();
        PackageManager packageManager = application.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives the same result as the no-argument overload, but for the given context's package and
     * without logging a failure.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * isSystem true keeps every installed package, system or not; false keeps only those whose
     * FLAG_SYSTEM bit is clear. Each entry carries the package name and its loaded label.
     */
    public static List<AppInfo> getInstalledApps(boolean isSystem) {
        Application application = MyApplication.getInstance();
        PackageManager packageManager = application.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<AppInfo> installedApps = new ArrayList<>(installedPackages.size());
        AppInfo appInfo;
        for (PackageInfo info : installedPackages) {
            if (isSystem) {
                appInfo = new AppInfo();
                appInfo.applicationId = info.packageName;
                appInfo.appName = info.applicationInfo.loadLabel(application.getPackageManager()).toString();
                installedApps.add(appInfo);
            } else {
                // 判断非系统应用
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    appInfo = new AppInfo();
                    appInfo.applicationId = info.packageName;
                    appInfo.appName = info.applicationInfo.loadLabel(application.getPackageManager()).toString();
                    installedApps.add(appInfo);
                }
            }
        }
        for (AppInfo v : installedApps) {
            Log.d(TAG, "手机上安装的应用 = [" + v.toString());
        }
        return installedApps;
    }

    /**
     * Packages that are not installed are skipped, so the result can be shorter than the input and
     * its positions need not match the input's.
     */
    public static List<String> getAppNames(List<String> packages){
        List<String> appNames = new ArrayList<>(packages.size());
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        for (String pkg : packages) {
            PackageInfo packageInfo = getPackageInfo(pkg);
            if (packageInfo != null) {
                String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                appNames.add(name);
            }
        }
        return appNames;
    }

    public static PackageInfo getPackageInfo(String pkg){
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            return packageManager.getPackageInfo(pkg, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Walks the list in order and returns the label of the first installed package; it returns
     * null for an empty list or when none is installed.
     */
    public static String getFirstAppName(List<String> packages) {
        PackageInfo packageInfo;
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        for (String pkg : packages) {
            packageInfo = getPackageInfo(pkg);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        }

        return null;
    }
}
