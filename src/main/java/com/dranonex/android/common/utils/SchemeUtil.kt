/*
 * Builds and parses goodshot login deep links that carry a uuid query parameter. The parsers print
 * scheme, host and path to standard output, then check the path or read the uuid, turning any
 * exception into false or null.
 */
package com.dranonex.android.common.utils

import android.net.Uri
import java.util.UUID

class SchemeUtil {

    companion object {
        fun isLoginAction(action: String) : Boolean{
            try {
                val uri = Uri.parse(action)

                System.out.println("Scheme: " + uri.getScheme())
                System.out.println("Host: " + uri.getHost())
                System.out.println("Path: " + uri.getPath())

                // Only the path is compared, so any scheme or host with path /login gives true; a
                // null path gives false.
                return uri.path.equals("/login")
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        fun getLoginAction() : String {
            return "goodshot://com.dranonex.harwatch.badminton/login?uuid=${UUID.randomUUID().toString()}"
        }

        fun getLoginActionWithUUID(uuid: String) : String {
            return "goodshot://com.dranonex.harwatch.badminton/login?uuid=${uuid}"
        }

        fun getUUIDFromLoginAction(urlScheme: String): String? {
            try {
                val uri = Uri.parse(urlScheme)

                System.out.println("Scheme: " + uri.getScheme())
                System.out.println("Host: " + uri.getHost())
                System.out.println("Path: " + uri.getPath())

                // Returns null when the link has no uuid parameter.
                return uri.getQueryParameter("uuid")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
