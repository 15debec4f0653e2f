/*
 * Hashes the string's UTF-8 bytes with MD5, returning 32 lowercase hex characters.
 */
package com.dranonex.android.common.extensions

val String.MD5 : String
    get() {
        val md = java.security.MessageDigest.getInstance("MD5")
        return md.digest(this.toByteArray())
            .joinToString("") { "%02x".format(it) } }
