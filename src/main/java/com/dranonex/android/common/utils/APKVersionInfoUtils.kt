package com.dranonex.android.common.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version name and code, as the manifest gives them.
 */
object APKVersionInfoUtils {
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
