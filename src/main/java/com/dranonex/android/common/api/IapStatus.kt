/*
 * Tracks three purchase flags and round-trips them through fastjson: toString serializes the whole
 * object and fromJsonString parses it back.
 */
package com.dranonex.android.common.api

import com.alibaba.fastjson.JSON

class IapStatus {
    /**
     * True when any one of the three flags is set, so a monthly-only purchase still counts as
     * active.
     */
    fun isActive(): Boolean {
        return pro || monthly || yearly
    }

    var pro: Boolean = false
    var monthly: Boolean = false
    var yearly: Boolean = false

    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    companion object {
        fun fromJsonString(iapStatusJsonString: String): IapStatus? {
            return try {
                JSON.parseObject(iapStatusJsonString, IapStatus::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
