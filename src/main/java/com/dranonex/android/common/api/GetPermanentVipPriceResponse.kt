/*
 * Wraps a ProResponse payload with a numeric code, timestamp and message.
 */
package com.dranonex.android.common.api

class GetPermanentVipPriceResponse {
    var code: Int = 0
    var timestamp: Long = 0
    var message: String = ""
    var data: ProResponse = ProResponse()
}
