/*
 * Order payment parameters, all strings empty except packageVal, which starts with a fixed value.
 */
package com.dranonex.android.common.api

class WXOrderResponseData{
    var timestamp: Long = 0
    var appid: String = ""
    var partnerId: String = ""
    var prepayId: String = ""
    var packageVal: String = "Sign=WXPay"
    var nonceStr : String = ""
    var sign: String = ""
    var orderNo: String = ""
}
