/*
 * Holds one product's name, price and currency, which defaults to CNY.
 */
package com.dranonex.badminton.ui.iap

class IapGoods {
    var name: String = ""
    var price: Float = 0f
    var currencyType: String = "CNY"
}
