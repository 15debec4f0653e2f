/*
 * Holds an OAuth token grant: access, refresh and id tokens with their timing fields and scope,
 * plus an error string.
 */
package com.dranonex.android.common.api

class HwOAuthResponse {
    var createdAt: Long = 0
    var expiresIn: Long = 0
    var modifiedAt: Long = 0
    var userId: String = ""
    var accessToken: String = ""
    var scope: String = ""
    var tokenType: String = ""
    var idToken: String = ""
    var refreshToken: String = ""
    var isRefreshTokenValid: Boolean = true
    var error: String = ""
}
