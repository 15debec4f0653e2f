/*
 * Holds a status and message pair, both defaulting to empty strings.
 */
package com.dranonex.android.common.api

class PairUserResponse {
    var status = ""
    var message = ""
}
