/*
 * Holds one OAuth token record, reports whether its access token is still usable and whether a
 * refresh token is present, and takes new values from an HwOAuthResponse. copyUpdate overwrites
 * this instance and returns a separate copy made by clone, so later updates leave that copy
 * unchanged.
 */
package com.dranonex.android.hwservice.healthkit.bean

import com.alibaba.fastjson.annotation.JSONField
import com.dranonex.android.common.api.HwOAuthResponse

class HwOAuth {
    var userId: String = ""
    var accessToken: String = ""
    var expiresIn: Long = 0L
    var scope: String = ""
    var tokenType: String = ""
    var idToken: String = ""
    var refreshToken: String = ""
    /**
     * Defaults to true, yet isRefreshTokenValid stays false until refreshToken is non-empty.
     */
    var refreshTokenValid: Boolean = true
    var error: String = ""
    var modifiedAt: Long = 0L
    var createdAt: Long = 0L
    @get:JSONField(serialize = false) // computed: not stored, so the JSON reads back
    val isRefreshTokenValid: Boolean
        get() = (refreshToken.isNotEmpty()) && refreshTokenValid

    // Valid while the token has not expired, allowing offsetSeconds of margin
    fun isValid(offsetSeconds: Long = 60L): Boolean {
        // modifiedAt is in milliseconds and expiresIn in seconds: modifiedAt 1_000_000, expiresIn
        // 3600 and offset 60 give 1_000_000 + 3_540_000 = 4_540_000. If expiresIn is below the
        // offset, the expiry falls before modifiedAt and the token is already invalid.
        val expirationTime = modifiedAt + ((expiresIn - offsetSeconds) * 1000)
        return System.currentTimeMillis() < expirationTime && accessToken.isNotEmpty()
    }

    /**
     * Mutates this object first, so holders of it also see the new token, then hands back a clone.
     */
    fun copyUpdate(hwOAuthResponse: HwOAuthResponse): HwOAuth {
        userId = hwOAuthResponse.userId
        accessToken = hwOAuthResponse.accessToken
        expiresIn = hwOAuthResponse.expiresIn
        scope = hwOAuthResponse.scope
        tokenType = hwOAuthResponse.tokenType
        idToken = hwOAuthResponse.idToken
        refreshToken = hwOAuthResponse.refreshToken
        refreshTokenValid = hwOAuthResponse.isRefreshTokenValid
        error = hwOAuthResponse.error
        modifiedAt = hwOAuthResponse.modifiedAt
        createdAt = hwOAuthResponse.createdAt;
        return clone();
    }

    fun clone(): HwOAuth {
        val hwOAuth = HwOAuth();
        hwOAuth.userId = this.userId;
        hwOAuth.accessToken = this.accessToken;
        hwOAuth.expiresIn = this.expiresIn;
        hwOAuth.scope = this.scope;
        hwOAuth.tokenType = this.tokenType;
        hwOAuth.idToken = this.idToken;
        hwOAuth.refreshToken = this.refreshToken;
        hwOAuth.refreshTokenValid = this.refreshTokenValid;
        hwOAuth.error = this.error;
        hwOAuth.modifiedAt = this.modifiedAt;
        hwOAuth.createdAt = this.createdAt;
        return hwOAuth;
    }
}
