package com.dranonex.android.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the package manager reports it. Both return null when the
 * package cannot be read.
 */
public class APKVersionInfoUtils {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static Long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.getLongVersionCode();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
