/*
 * Mutable holder for an amount and two identifier strings, all with defaults.
 */
package com.dranonex.android.common.api

class ProResponse {

    var totalAmount: Float = 298.0f
    var productId = ""
    var skuId = ""
}
