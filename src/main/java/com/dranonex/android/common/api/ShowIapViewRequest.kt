/*
 * Request body carrying one non-null string, defaulted to a fixed value.
 */
package com.dranonex.android.common.api

class ShowIapViewRequest {
    var data : String = "tt"
}
