/*
 * Describes a user's membership: active, auto-renew and permanent flags, level data, period types
 * and start and end timestamps.
 */
package com.dranonex.android.common.api

class MembershipResponse {
    var active: Boolean = false
    var autoRenew: Boolean = false
    var level: Int = 0
    var levelExp: Int = 0
    var permanent: Boolean = false
    var startDate: Long = 0
    var userId: String = ""
    var type: String = ""
    var endDate: Long = 1
    var autoRenewPeriodType: String = ""
    var paymentPeriodType: String = ""

}
