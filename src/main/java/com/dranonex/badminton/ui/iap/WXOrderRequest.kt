package com.dranonex.badminton.ui.iap

import java.math.BigDecimal

/**
 * A WeChat Pay order request, filled by IapActivity.launchWXPay and sent by IapViewModel.purchase
 * as fastjson JSON (the keys are these property names).
 */
class WXOrderRequest {
    var requestId: String = ""
    var userId: String = ""
    var productId: String = ""
    var skuId: String = ""
    var totalAmount: BigDecimal = BigDecimal.ZERO
    var quantity: Int = 0
    var openid: String = ""
}
