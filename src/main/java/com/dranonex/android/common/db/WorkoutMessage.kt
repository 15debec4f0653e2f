/*
 * Wraps workout data in typed messages whose payload is a JSON string: the builders serialize a
 * BDWorkoutMessage into data, and toString serializes the whole wrapper again.
 */
package com.dranonex.android.common.db

import com.alibaba.fastjson2.JSON
import com.dranonex.badmintonai.BDWorkoutRecordEntry

class WorkoutMessage(val messageType: String, val data: String) {

    companion object {
        /**
         * Shared start and end markers that carry only a type.
         */
        val startMessage = WorkoutMessage("start", "")
        val endMessage = WorkoutMessage("end", "")
        private fun buildMessage(data: BDWorkoutMessage, messageType: String): WorkoutMessage {
            return WorkoutMessage(messageType, data)
        }

        fun buildLiveMessage(data: BDWorkoutRecordEntry): WorkoutMessage {
            return buildMessage(BDWorkoutMessage(data), "badmintonLive")
        }

        fun buildStaticMessage(data: BDWorkoutRecord): WorkoutMessage {
            return buildMessage(BDWorkoutMessage(data), "badmintonStatic")
        }
    }

    /**
     * Serializes the payload at once with fastjson2, so later changes to that object are not
     * reflected.
     */
    constructor(messageType: String, data: BDWorkoutMessage) : this(
        messageType,
        JSON.toJSONString(data)
    )

    override fun toString(): String {
        return JSON.toJSONString(this)
    }
}
