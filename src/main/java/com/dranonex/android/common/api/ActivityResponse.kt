/*
 * Holds one activity record with its user, invitee and attendee ids, and attendee details; every
 * field has a non-null default.
 */
package com.dranonex.android.common.api

class ActivityResponse {
    var id: String = ""
    var userId: String = ""
    var phoneNumber: String = ""
    var locationDesc: String = ""
    var memo: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Starts at 2, not 0, when never assigned.
     */
    var numberOfPeople: Int = 2
    var status: String = "0"
    var isVisible: String = "1"
    var mapVisible: String = "1"
    var user: UserResponse = UserResponse()
    var invitee: Array<String> = emptyArray()
    var attendee: Array<String> = emptyArray()
    var attendees: Array<AttendeeResponse> = emptyArray()
}
