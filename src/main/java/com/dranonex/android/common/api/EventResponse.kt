/*
 * Carries a status and message pair, both defaulting to empty strings.
 */
package com.dranonex.android.common.api

class EventResponse {
    var status: String = ""
    var message: String = ""

}
