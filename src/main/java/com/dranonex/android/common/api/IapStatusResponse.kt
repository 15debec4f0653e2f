/*
 * Wraps an IapStatus payload with a numeric code, timestamp and message.
 */
package com.dranonex.android.common.api

class IapStatusResponse {
    var code: Int = 0
    var timestamp: Long = 0
    var message: String = ""
    var data: IapStatus = IapStatus()
}
