/*
 * Order reply wrapping a code, timestamp, message and a pre-built data object.
 */
package com.dranonex.android.common.api

class WXOrderResponse{
    var code: Int = 0
    var timestamp: Long = 0
    var message: String = ""
    var data = WXOrderResponseData()
}
