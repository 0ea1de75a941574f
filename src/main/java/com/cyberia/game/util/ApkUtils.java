package com.cyberia.game.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyberia.common.commonutils.FileUtil;

import java.io.File;

public class ApkUtils {

    /** True when the package inside the apk is installed on the device. */
    public static boolean isAvailable(Context context, File apk) {
        String packageName = getPackageName(context, apk.getAbsolutePath());
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package name read from the apk archive, or null if it is not a readable apk. */
    public static String getPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    public static void installApk(Context context, File apk) {
        FileUtil.installApk(context, apk);
    }
}
