/*
 * Reports whether a package named com.tencent.mm is installed, scanning the installed list in
 * order and stopping at the first match.
 */
package com.dranonex.android.common.utils

import android.content.Context

class AppUtil {
    companion object {
        fun isWxAvailable(context: Context): Boolean {
            // Flags 0 requests only basic package info.
            val installPackages = context.packageManager.getInstalledPackages(0)
            for (i in installPackages.indices) {
                val packageName = installPackages.get(i).packageName
                if ("com.tencent.mm" == packageName) {
                    return true
                }
            }
            return false
        }
    }
}
